/*
 * Builds a one-entry list from one object, including null.
 */
package unnamed;

/** kotlin.collections' listOf(element). */
public final class ListFactory {
    private ListFactory() {
    }

    public static java.util.List listOf(Object item) {
        // The returned list throws UnsupportedOperationException on add, remove or set.
        return java.util.Collections.singletonList(item);
    }
}
