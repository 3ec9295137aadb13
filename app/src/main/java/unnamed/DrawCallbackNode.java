package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public final class DrawCallbackNode extends Modifier.Node implements DrawModifierNode {
    public ComposeFunction1 drawBlock;

    @Override
    public final void draw(ContentDrawScope scope) {
        // drawBlock runs before drawContent, so its output lies beneath the content.
        drawBlock.invoke(scope);
        scope.drawContent();
    }
}
