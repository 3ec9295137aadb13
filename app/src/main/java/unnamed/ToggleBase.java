/*
 * Abstract clickable base for toggle nodes. It passes every constructor argument unchanged to
 * BaseCheckboxNode and adds no state or behaviour of its own.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/** The clickable node a toggle (ToggleSwitchSemantics) builds on; see BaseCheckboxNode. */
public abstract class ToggleBase extends BaseCheckboxNode {
    public ToggleBase(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory,
            boolean useLocalIndication, boolean enabled, String onClickLabel, Object role, ComposeAction onClick) {
        super(interactionSource, indicationNodeFactory, useLocalIndication, enabled, onClickLabel, role, onClick);
    }
}
