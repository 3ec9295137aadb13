/*
 * Captures the arguments of an AppComposeUtils.StyledCard call so the card can be run again with
 * the same values. On each invoke, the composer it receives is wrapped by UiComposer.of and passed
 * to StyledCard along with the stored fields.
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

/** Restarts AppComposeUtils.StyledCard with the same arguments (recomposition). */
final class StyledCardRestart implements Function2 {
    private final NullaryCallback header;
    private final LayoutSpec layoutSpec;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long contentColor;
    private final ButtonElevation elevation;
    private final int changed;

    StyledCardRestart(NullaryCallback header, LayoutSpec layoutSpec, ShapeSpec shape, long containerColor, long contentColor, ButtonElevation elevation, int changed) {
        this.header = header;
        this.layoutSpec = layoutSpec;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Sets bit 0 of the saved changed mask and passes it through updateChangedFlags before the
        // call. The second argument is ignored, and Unit is returned as Function2 requires.
        AppComposeUtils.StyledCard(header, layoutSpec, shape, containerColor, contentColor, elevation, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
