package unnamed.compose;

import androidx.compose.ui.Modifier;

/** A modifier node that a Node element creates and updates (androidx.compose.ui.Modifier.Node). */
public abstract class ElementNode extends Modifier.Node {
}
