/*
 * Collects semantics keys as static fields: the dismiss, expand and collapse action keys from
 * Compose's SemanticsActions, plus the role and value keys taken from SemanticsProperties.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose's semantics keys: the sheet's action keys (ModalSheetSemantics) and the keys ToggleSwitchSemantics sets. */
public final class SemanticsKeys {
    public static final SemanticsPropertyKey DISMISS = SemanticsActions.INSTANCE.getDismiss();
    public static final SemanticsPropertyKey EXPAND = SemanticsActions.INSTANCE.getExpand();
    public static final SemanticsPropertyKey COLLAPSE = SemanticsActions.INSTANCE.getCollapse();

    public static final SemanticsPropertyKey Role = SemanticsProperties.role;

    /**
     * The app's own autofill key, whose merge keeps a parent's non-null value over a child's.
     */
    public static final SemanticsPropertyKey Value = SemanticsProperties.autofillValue;

    private SemanticsKeys() {
    }
}
