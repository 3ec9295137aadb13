/*
 * Holds a scope function, a content function and a measurePolicy value fixed at construction. Only
 * content is exposed through ContentProvider; getKey always returns null.
 */
package unnamed;

public final class ScopedContent implements ContentProvider {
    public final SuspendFunction2 scope;
    public final ComposeFunction1 content;
    public final DensityValue measurePolicy;

    public ScopedContent(SuspendFunction2 scope, ComposeFunction1 content, DensityValue measurePolicy) {
        this.scope = scope;
        this.content = content;
        this.measurePolicy = measurePolicy;
    }

    @Override // unnamed.ContentProvider
    public final ComposeFunction1 getContent() {
        return this.content;
    }

    @Override // unnamed.ContentProvider
    public final ComposeFunction1 getKey() {
        return null;
    }
}
