/*
 * Forwards each gesture event it receives to the content function.
 */
package unnamed;

public final class LambdaContentHolder extends NodeLink implements GestureSink {
    public QueryFunction content;

    @Override
    public final void onEvent(GestureEvent event) {
        this.content.invoke(event);
    }
}
