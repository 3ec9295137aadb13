/*
 * Base type that holds one int index, fixed at construction, for its subclasses.
 */
package unnamed;

public abstract class IndexedBase {

    public final int index;

    public IndexedBase(int i) {
        this.index = i;
    }
}
