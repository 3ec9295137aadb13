package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** TripSummaryContent3: ComposeUiNode's companion, which the first commit touches before a node's constructor. */
public final class UiNodeHost {
    private UiNodeHost() {
    }

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
