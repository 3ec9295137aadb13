package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSwitchSemantics extends ToggleBase {
    public boolean checked;
    public ComposeFunction1 onCheckedChange;
    public final ToggleActionHandler toggleAction;

    public ToggleSwitchSemantics(boolean checked, FlowSource flowSource, boolean enabled, ChargeDetailAction layoutChange, ComposeFunction1 onCheckedChange) {
        super(flowSource, null, false, enabled, null, layoutChange, new ToggleCallback(onCheckedChange, checked, 1));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.toggleAction = new ToggleActionHandler(1, this);
    }

    @Override
    public final void applySemantics(SemanticsScope scope) {
        // The semantics read the current checked field, so changing checked alters the reported
        // state the next time they are applied.
        ToggleState toggleState = this.checked ? ToggleState.On : ToggleState.Off;
        SemanticsProperties.setToggleState(scope, toggleState);
        SemanticsRole roleValue = SemanticsRoles.SWITCH;
        SemanticsKey roleKey = SemanticsKeys.Role;
        scope.set(roleKey, roleValue);

        // The autofill value is built from the same checked flag as the toggle state, so the two
        // always agree.
        ToggleValue val = new ToggleValue(AutofillValue.forToggle(checked));
        SemanticsKey valueKey = SemanticsKeys.Value;
        scope.set(valueKey, val);

        SemanticsProperties.setToggleAction(scope, new ToggleOnClick(scope, 1));
    }
}
