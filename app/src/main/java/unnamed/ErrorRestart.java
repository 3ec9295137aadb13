/*
 * Keeps the message, details and change flags from ErrorMessage's first call, so Compose can rerun
 * ErrorMessage with a new composer when the scope recomposes.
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

/** Restarts AppComposeUtils.ErrorMessage with the same arguments (recomposition). */
final class ErrorRestart implements Function2 {
    private final String message;
    private final String details;
    private final int changed;

    ErrorRestart(int changed, String message, String details) {
        this.changed = changed;
        this.message = message;
        this.details = details;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is unused; OR-ing 1 into changed marks the restarted call as forced
        // before updateChangedFlags adjusts the flags.
        AppComposeUtils.ErrorMessage(message, details, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
