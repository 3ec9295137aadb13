/*
 * Renders one row of a lazy list for a given index, choosing between two row kinds by mode. Mode 0
 * shows a DriveData through DrivesTabKt.DriveItem, and any other mode shows a BatteryRow through
 * TableInfoReader.BatteryItem. The generic entry point i unboxes its arguments and calls invoke.
 * invoke works out the Compose change flags and skips the row when they allow. Otherwise it
 * remembers a click callback bound to the row's item, rebuilding it only when the handler or the
 * item changes.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.fentevel.data.api.models.DriveData;
import com.fentevel.data.api.models.Units;

import java.util.List;

public final class DriveItemsFunction implements d71 {
    public final DrawingSpec callback;
    public final List items;
    public final int mode;
    public final x61 onClick;
    public final Units units;

    /**
     * Argument order picks the mode: units before callback gives drive rows (mode 0), while the
     * other constructor, with callback before units, gives battery rows (mode 1).
     */
    public DriveItemsFunction(List list, Units units, DrawingSpec callback, x61 onClick) {
        this.mode = 0;
        this.items = list;
        this.onClick = onClick;
        this.units = units;
        this.callback = callback;
    }

    public DriveItemsFunction(List list, DrawingSpec callback, Units units, x61 onClick) {
        this.mode = 1;
        this.items = list;
        this.callback = callback;
        this.units = units;
        this.onClick = onClick;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return p24.a;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        // Bits 0x6 describe scope and bits 0x30 describe index. When the caller left a slot at 0,
        // it is filled from composer.changed: 4 or 32 for changed, 2 or 16 for unchanged. With
        // changed 0 and nothing changed, flags become 18; 18 & 0x93 is 18, not 146, so the body
        // runs.
        int flags = changed;
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(scope) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        Object empty = x60.a;
        x61 clickHandler = onClick;
        switch (mode) {
            case 0:
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    // items must hold DriveData in mode 0 and BatteryRow otherwise, or this cast
                    // throws ClassCastException.
                    DriveData data = (DriveData) items.get(index);
                    composer.startReplaceGroup(-1693122775);
                    boolean inputsChanged = composer.changed(clickHandler) | composer.changed(data);
                    Object remembered = composer.rememberedValue();
                    // A remembered value equal to the x60.a sentinel means nothing is stored yet,
                    // so a callback is also created on first composition.
                    if (inputsChanged || remembered == empty) {
                        remembered = new ClickCallback(clickHandler, data, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    DrivesTabKt.DriveItem(data, units, callback, (m61) remembered, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    BatteryRow batteryRow = (BatteryRow) items.get(index);
                    composer.startReplaceGroup(-967947339);
                    boolean inputsChanged = composer.changed(clickHandler) | composer.changed(batteryRow);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == empty) {
                        remembered = new SelectionCallback(clickHandler, batteryRow, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    TableInfoReader.BatteryItem(batteryRow, callback, units, (m61) remembered, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
