/*
 * Binary min-heap of long keys in which each insert returns a stable id that keeps pointing at its
 * key as entries move. keys and heapIndex are parallel arrays indexed by heap position, and
 * positions maps each id back to its position. Unused ids form a free list threaded through
 * positions, starting at freeHead. swap keeps all three arrays consistent.
 */
package unnamed;

public final class IndexedLongHeap {
    public int size;
    public long[] keys;
    public int[] heapIndex;
    public int[] positions;
    public int freeHead;

    public final int insert(long key) {
        int size1 = this.size + 1;
        long[] oldKeys = this.keys;
        if (size1 > oldKeys.length) {
            int newCap = oldKeys.length * 2;
            long[] newKeys = new long[newCap];
            int[] newHeap = new int[newCap];
            ArrayCopies.copyLongs(oldKeys, newKeys, 0, 0, oldKeys.length);
            int[] oldHeap = this.heapIndex;
            ArrayCopies.copyInts(oldHeap, newHeap, 0, 0, 14);
            this.keys = newKeys;
            this.heapIndex = newHeap;
        }
        int index = this.size;
        this.size = index + 1;
        int head = this.freeHead;
        int[] map = this.positions;
        // freeHead reaching the array length means no free id is left, so the id map is doubled.
        if (head >= map.length) {
            int newCap2 = map.length * 2;
            int[] newMap = new int[newCap2];
            // each free slot points to the next one
            for (int slot = 0; slot < newCap2; slot++) {
                newMap[slot] = slot + 1;
            }
            int[] oldMap = this.positions;
            ArrayCopies.copyInts(oldMap, newMap, 0, 0, 14);
            this.positions = newMap;
        }
        int id = this.freeHead;
        int[] currentMap = this.positions;
        int nextFree = currentMap[id];
        this.freeHead = nextFree;
        this.keys[index] = key;
        this.heapIndex[index] = id;
        currentMap[id] = index;
        while (index > 0) {
            // The parent of position i is (i+1)/2-1, so positions 1 and 2 share parent 0. Example:
            // with keys 3 and 7 at positions 0 and 1, inserting 1 lands at position 2; its parent
            // 0 holds 3, which is greater than 1, so they swap and the loop stops at the root.
            int parent = ((index + 1) >> 1) - 1;
            long pk = this.keys[parent];
            if (Long.compare(pk, key) > 0) {
                swap(parent, index);
                index = parent;
            } else {
                break;
            }
        }
        return id;
    }

    public final void swap(int first, int second) {
        long[] keys = this.keys;
        int[] heapIndex = this.heapIndex;
        int[] positions = this.positions;
        long tmp = keys[first];
        keys[first] = keys[second];
        keys[second] = tmp;
        int firstId = heapIndex[first];
        int secondId = heapIndex[first] = heapIndex[second];
        heapIndex[second] = firstId;
        positions[secondId] = first;
        positions[firstId] = second;
    }
}
