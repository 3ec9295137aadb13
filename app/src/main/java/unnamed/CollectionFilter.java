/*
 * Applies a test chosen by mode to one argument. Modes 0 and 1 both return whether the collection
 * contains it. Any other mode casts it to a List and returns whether retainAll changed that list,
 * which removes its elements missing from the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements kotlin.jvm.functions.Function1 {
    public final Collection collection;
    public final int mode;

    public CollectionFilter(int i, Collection collection) {
        this.mode = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.mode;
        Collection collection = this.collection;
        boolean contains;
        switch (i) {
            case 0:
                contains = collection.contains(p1);
                break;
            case 1:
                contains = collection.contains(p1);
                break;
            default:
                contains = ((List) p1).retainAll(collection);
                break;
        }
        return contains;
    }
}
