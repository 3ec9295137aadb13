/*
 * Holds every argument of one ChargeProgressBar call so Compose can run that call again when its
 * scope recomposes. invoke hands the same values back with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.fentevel.data.api.models.*;
import com.fentevel.domain.model.*;
import android.content.Intent;

/** Restarts AppComposeUtils.ChargeProgressBar with the same arguments (recomposition). */
final class ProgressBarRestart implements Function2 {
    /**
     * Kept exactly as the first call received them, in ChargeProgressBar's parameter order.
     * changed and changed1 are its two change masks.
     */
    private final NullaryCallback header;
    private final TextStyleSpec textStyle;
    private final float minHeight;
    private final LayoutSpec layoutSpec;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long contentColor;
    private final ButtonElevation elevation;
    private final int changed;
    private final int changed1;

    ProgressBarRestart(NullaryCallback header, TextStyleSpec textStyle, float minHeight, LayoutSpec layoutSpec, ShapeSpec shape, long containerColor, long contentColor, ButtonElevation elevation, int changed, int changed1) {
        this.header = header;
        this.textStyle = textStyle;
        this.minHeight = minHeight;
        this.layoutSpec = layoutSpec;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the first mask gets bit 0 set before updateChangedFlags, which is Compose's force
        // flag, so the restart runs the body instead of skipping it. changed1 goes through
        // updateChangedFlags without it, and the second invoke argument is ignored.
        AppComposeUtils.ChargeProgressBar(header, textStyle, minHeight, layoutSpec, shape, containerColor, contentColor, elevation, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
