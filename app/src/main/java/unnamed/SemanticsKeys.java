package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose's semantics action keys. */
public final class SemanticsKeys {
    public static final SemanticsPropertyKey DISMISS = SemanticsActions.INSTANCE.getDismiss();
    public static final SemanticsPropertyKey EXPAND = SemanticsActions.INSTANCE.getExpand();
    public static final SemanticsPropertyKey COLLAPSE = SemanticsActions.INSTANCE.getCollapse();

    private SemanticsKeys() {
    }
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** The semantics keys ToggleSwitchSemantics sets: the role and the autofill value. */
public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    public static final SemanticsPropertyKey Role = SemanticsProperties.role;

    public static final SemanticsPropertyKey Value = SemanticsProperties.autofillValue;
}
