package unnamed;

public final class DrawCallbackNode extends State implements DriveEventSink {
    public ComposeFunction1 drawBlock;

    @Override
    public final void draw(DrawScope scope) {
        // drawBlock runs before drawContent, so its output lies beneath the content.
        drawBlock.invoke(scope);
        scope.drawContent();
    }
}
