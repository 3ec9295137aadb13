/*
 * Draws by running drawBlock on the scope first and then drawing the node's own content, so
 * anything drawBlock draws lies beneath that content.
 */
package unnamed;

public final class DrawCallbackNode extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.DrawModifierNode {
    public ComposeFunction1 drawBlock;

    @Override
    public final void draw(androidx.compose.ui.graphics.drawscope.ContentDrawScope scope) {
        drawBlock.invoke(scope);
        scope.drawContent();
    }
}
