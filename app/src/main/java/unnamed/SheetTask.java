package unnamed;

import androidx.compose.material3.SheetValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine block that moves a sheet to another value. */
public final class SheetTask implements Function2<Object, Object, Object> {
    public final SheetController sheet;
    public final int id;

    public SheetTask(SheetController sheet, Continuation<?> continuation, int id) {
        this.sheet = sheet;
        this.id = id;
    }

    /** Id 6 expands the sheet; any other id moves it to partially expanded. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        sheet.anchors.settle(id == 6 ? SheetValue.Expanded : SheetValue.PartiallyExpanded);
        return Unit.INSTANCE;
    }
}
