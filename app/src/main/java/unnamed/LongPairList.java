/*
 * Appends pairs of longs into a list that keeps its LongPair objects. size counts the live pairs,
 * while items may hold more already-allocated pairs beyond it, which later adds overwrite.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongPairList implements Iterable {
    public int size;
    public final ArrayList<LongPair> items = new ArrayList<>();

    @Override // java.util.Iterable
    public final Iterator iterator() {
        return new PairListIterator(this, 0);
    }

    // Reuses previously allocated pairs before allocating new ones.
    public final void add(long timeStamp, long pairCount) {
        LongPair pair;
        int index = size;
        ArrayList<LongPair> pairs = this.items;
        // When index has reached items.size(), no spare pair is left to reuse.
        if (index >= pairs.size()) {
            pair = new LongPair();
            pairs.add(pair);
        } else {
            pair = pairs.get(size);
        }
        size++;
        pair.first = timeStamp;
        pair.second = pairCount;
    }
}
