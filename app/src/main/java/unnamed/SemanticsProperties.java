package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function0;

/**
 * Semantics keys and setters as the toggle nodes use them: role is Compose's role key; autofillValue (a toggle's
 * value for autofill, which this Compose version has no key for) is a key of the app's own.
 */
public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    public static final SemanticsPropertyKey role = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getRole();

    public static final SemanticsPropertyKey autofillValue = new SemanticsPropertyKey<Object>("AutofillValue",
            (parent, child) -> parent != null ? parent : child);

    public static void setToggleState(SemanticsPropertyReceiver receiver, ToggleableState state) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setToggleableState(receiver, state);
    }

    public static void setToggleAction(SemanticsPropertyReceiver receiver, Function0<Boolean> action) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.onClick(receiver, null, action);
    }
}
