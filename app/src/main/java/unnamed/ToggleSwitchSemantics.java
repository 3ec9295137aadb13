/*
 * Semantics node for a switch-style toggle. The constructor hands the base class a ToggleCallback
 * built from the initial checked value and change callback. The semantics method publishes the
 * toggle state, the switch role, an autofill toggle value and a toggle action, all derived from
 * the current checked field.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import android.view.autofill.AutofillValue;

public final class ToggleSwitchSemantics extends ToggleBase {
    public boolean checked;
    public ComposeFunction1 onCheckedChange;
    public final ToggleActionHandler toggleAction;

    public ToggleSwitchSemantics(boolean checked, MutableInteractionSource flowSource, boolean enabled, ChargeDetailAction layoutChange, ComposeFunction1 onCheckedChange) {
        super(flowSource, null, false, enabled, null, layoutChange, new ToggleCallback(onCheckedChange, checked, 1));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.toggleAction = new ToggleActionHandler(1, this);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver scope) {
        // Maps checked to On or Off only; this node never reports Indeterminate.
        ToggleableState toggleState = this.checked ? ToggleableState.On : ToggleableState.Off;
        SemanticsProperties.setToggleState(scope, toggleState);
        Object roleValue = SemanticsRoles.SWITCH;
        SemanticsPropertyKey roleKey = SemanticsKeys.Role;
        scope.set(roleKey, roleValue);

        // The same checked value is also exposed as an autofill toggle value, so autofill and
        // accessibility see one state.
        ToggleValue val = new ToggleValue(AutofillValue.forToggle(checked));
        SemanticsPropertyKey valueKey = SemanticsKeys.Value;
        scope.set(valueKey, val);

        SemanticsProperties.setToggleAction(scope, new ToggleOnClick(scope, 1));
    }
}
