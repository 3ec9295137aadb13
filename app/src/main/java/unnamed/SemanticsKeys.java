package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** The semantics keys ToggleSwitchSemantics sets: the role and the autofill value. */
public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    public static final SemanticsPropertyKey Role = SemanticsProperties.role;

    public static final SemanticsPropertyKey Value = SemanticsProperties.autofillValue;
}
