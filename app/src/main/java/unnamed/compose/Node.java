package unnamed.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * A modifier element (androidx.compose.ui.node.ModifierNodeElement): create() builds its node, update(node)
 * brings an existing node up to date. Subclasses override the update for the node type they create.
 */
public abstract class Node extends ModifierNodeElement<Modifier.Node> {
    public void update(ElementNode node) {
    }

    public void update(State node) {
    }

    @Override
    public final void update(Modifier.Node node) {
        if (node instanceof ElementNode) {
            update((ElementNode) node);
        } else {
            update((State) node);
        }
    }
}
