/*
 * Adds checkbox semantics on top of BaseCheckboxNode. The constructor hands all seven arguments to
 * the base class, and this class adds only the state field, which applySemantics reads each time
 * it writes toggle state, role, autofill value and click action into the receiver.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import android.view.autofill.AutofillValue;

/**
 * Exposes a toggle state, the checkbox role, an autofill toggle value and a click action to
 * semantics.
 */
public final class CheckboxNode extends BaseCheckboxNode {
    /**
     * Public and mutable. It is not set here, so it stays null until other code assigns it.
     */
    public ToggleableState state;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver m) {
        SemanticsPropertiesKt.setToggleableState(m, this.state);
        Object role = TransitionConstants.checkboxRole;
        SemanticsPropertyKey roleKey = SemanticsProperties.role;
        PropertyRef[] properties = SemanticsPropertiesKt.properties;
        PropertyRef roleProperty = properties[9];
        m.set(roleKey, role);
        // Only On maps to a checked autofill toggle. Off and Indeterminate both give false.
        boolean z = this.state == ToggleableState.On;
        ToggleValue l = new ToggleValue(AutofillValue.forToggle(z));
        SemanticsPropertyKey autofillKey = SemanticsProperties.autofillValue;
        PropertyRef autofillProperty = properties[10];
        m.set(autofillKey, l);
        // The click action is registered last, after role and autofill are set.
        SemanticsPropertiesKt.setClickAction(m, new ClearAndSetLambda(m, 2));
    }

    public CheckboxNode(MutableInteractionSource source, IndicationNodeFactory interactionSource, boolean focusable, boolean enabled, String onClickLabel, Role role, ComposeAction onClick) {
        super(source, interactionSource, focusable, enabled, onClickLabel, role, onClick);
    }
}
