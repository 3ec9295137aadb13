package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;

/**
 * The clickable node CheckboxNode builds on (Compose's ClickableNode, whose constructor Java cannot call): it keeps
 * the interaction source, indication, enabled flag, click label, role and click action; the subclass gives the
 * semantics.
 */
public abstract class BaseCheckboxNode extends Modifier.Node implements SemanticsModifierNode {
    public MutableInteractionSource interactionSource;
    public IndicationNodeFactory indicationNodeFactory;
    public boolean useLocalIndication;
    public boolean enabled;
    public String onClickLabel;
    public Object role;
    public ComposeAction onClick;

    public BaseCheckboxNode(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory,
            boolean useLocalIndication, boolean enabled, String onClickLabel, Object role, ComposeAction onClick) {
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }
}
