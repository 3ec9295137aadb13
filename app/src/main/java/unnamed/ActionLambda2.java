package unnamed;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** A sheet's semantics action by id (24: collapse). */
public final class ActionLambda2 implements Function0<Boolean> {
    public final int id;
    public final SheetController sheet;
    public final CoroutineScope scope;

    public ActionLambda2(int id, SheetController sheet, CoroutineScope scope) {
        this.id = id;
        this.sheet = sheet;
        this.scope = scope;
    }

    /** Id 24 (collapse): moves the sheet to partially expanded when the change is confirmed. */
    @Override
    public Boolean invoke() {
        if ((Boolean) sheet.anchors.confirmChange.invoke(SheetValue.PartiallyExpanded)) {
            Launchers.launchJob(scope, null, null, new SheetTask(sheet, null, 24), 3);
        }
        return Boolean.TRUE;
    }
}
