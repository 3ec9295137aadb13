/*
 * Forwards toggle state and click actions to Compose's semantics setters under static names, and
 * lists fourteen semantics property names in an array read by position.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function0;

/** Compose's semantics setters (androidx.compose.ui.semantics.SemanticsPropertiesKt) as CheckboxNode calls them. */
public final class SemanticsPropertiesKt {
    /**
     * No instances are made; callers use only the static members.
     */
    private SemanticsPropertiesKt() {
    }

    /** The delegated semantics properties in declaration order; 9 is the role, 10 the autofill value. */
    public static final PropertyRef[] properties = {
        new PropertyRef("stateDescription"), new PropertyRef("progressBarRangeInfo"), new PropertyRef("paneTitle"),
        new PropertyRef("liveRegion"), new PropertyRef("focused"), new PropertyRef("isContainer"),
        new PropertyRef("isTraversalGroup"), new PropertyRef("isSensitiveData"), new PropertyRef("contentType"),
        new PropertyRef("role"), new PropertyRef("autofillValue"), new PropertyRef("traversalIndex"),
        new PropertyRef("horizontalScrollAxisRange"), new PropertyRef("verticalScrollAxisRange"),
    };

    /**
     * Writes state straight through to Compose, replacing any toggleable state set earlier on the
     * same receiver.
     */
    public static void setToggleableState(SemanticsPropertyReceiver receiver, ToggleableState state) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setToggleableState(receiver, state);
    }

    /**
     * Registers action as the click action with a null label; Compose's onClick reads the returned
     * Boolean as whether the click was handled.
     */
    public static void setClickAction(SemanticsPropertyReceiver receiver, Function0<Boolean> action) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.onClick(receiver, null, action);
    }
}
