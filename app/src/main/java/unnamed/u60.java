package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion under its R8 name (MileageStatsKt reads it before emitting a layout node). */
public final class u60 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private u60() {
    }
}
