/*
 * Supplies a set of int arrays taken from ProfileKt.intArraySet.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {

    public static Set<int[]> emptyIntArraySet() {
        return ProfileKt.intArraySet();
    }
}
