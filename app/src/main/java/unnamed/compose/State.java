package unnamed.compose;

import androidx.compose.ui.Modifier;

/** The modifier node LegacyTextInputElement creates and updates (androidx.compose.ui.Modifier.Node). */
public abstract class State extends Modifier.Node {
}
