package unnamed.compose;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/** The node of ModifierElement: holds the interaction source; reset() ends a hover still reported on it. */
public final class FlowSourceNode extends ElementNode {
    public MutableInteractionSource source;
    public HoverInteraction.Enter hoverInteraction;

    public final void reset() {
        if (hoverInteraction != null && source != null) {
            source.tryEmit(new HoverInteraction.Exit(hoverInteraction));
        }
        hoverInteraction = null;
    }
}
