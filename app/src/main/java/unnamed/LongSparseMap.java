package unnamed;

import java.util.Arrays;

/**
 * Sorted map from long keys to objects. Removals only mark slots, and the marked slots are
 * squeezed out later, when an index-based call or a full array needs it.
 */
public final class LongSparseMap implements Cloneable {
    /**
     * Set by remove() once a slot holds the removal marker. Cleared only by a compaction pass or
     * clear().
     */
    public boolean garbage;

    /**
     * Only the first count slots are in use, in ascending key order. put() relies on a negative
     * search result being the complement of the insertion point.
     */
    public long[] keys;
    public Object[] values;
    /**
     * Counts used slots, including ones still marked as removed. Use size() for the number of live
     * mappings.
     */
    public int count;

    /**
     * Creates a new LongSparseMap with room for 10 mappings.
     */
    public LongSparseMap() {
        // Rounded up by the other constructor, so the arrays actually get 14 slots.
        this(10);
    }

    /**
     * Creates a new LongSparseMap containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public LongSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = qh0.s;
            values = qh0.t;
        } else {
            // Round the capacity up to an allocation-friendly array size
            int bytes = initialCapacity * 8;
            // Picks the smallest (2^shift - 12) byte count that fits. For example, 10 entries
            // means 80 bytes, which rounds to 116 bytes, giving 14 slots.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            initialCapacity = bytes / 8;
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Removes all key-value mappings
     */
    public void clear() {
        // Only values are nulled so the objects can be collected. Keys are primitives and are
        // simply overwritten later.
        int n = count;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        this.count = 0;
        this.garbage = false;
    }

    /**
     * Returns whether the specified key has a mapping in the map
     */
    public boolean containsKey(long key) {
        // Squeezes marked slots out first, so the search only sees live entries. Survivors keep
        // their order and vacated value slots are nulled.
        if (garbage) {
            int n = count;
            long[] keys = this.keys;
            Object[] values = this.values;

            int o = 0;
            for (int i = 0; i < n; i++) {
                Object value = values[i];
                if (value != vw1.v) {
                    if (i != o) {
                        keys[o] = keys[i];
                        values[o] = value;
                        values[i] = null;
                    }
                    o++;
                }
            }

            this.garbage = false;
            count = o;
        }

        return qh0.r(keys, count, key) >= 0;
    }

    /**
     * Returns the value for the mapping with the specified key in the map, or null if the key has
     * no mapping
     */
    public Object get(long key) {
        int i = qh0.r(keys, count, key);
        if (i >= 0) {
            Object obj = values[i];
            // A slot marked by remove() is treated as absent.
            if (obj != vw1.v) {
                return obj;
            }
        }

        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        LongSparseMap clone = (LongSparseMap) super.clone();
        // Both arrays are copied so the clone can be changed independently, but the stored value
        // objects are shared.
        clone.keys = keys.clone();
        clone.values = values.clone();
        return clone;
    }

    /**
     * Returns the key at the specified index
     */
    public long keyAt(int index) {
        if (index >= 0 && index < count) {
            // Compacts before indexing so that positions count live entries only.
            if (garbage) {
                int n = count;
                long[] keys = this.keys;
                Object[] values = this.values;

                int o = 0;
                for (int i = 0; i < n; i++) {
                    Object value = values[i];
                    if (value != vw1.v) {
                        if (i != o) {
                            keys[o] = keys[i];
                            values[o] = value;
                            values[i] = null;
                        }
                        o++;
                    }
                }

                garbage = false;
                count = o;
            }

            return keys[index];
        }

        f.o(u71.n("Expected index to be within 0..size()-1, but was ", index));
        return 0L;
    }


    /**
     * Adds a mapping from the specified key to the specified value, replacing the previous mapping
     * from the specified key if there was one
     */
    public void put(long key, Object value) {
        Object tombstone = vw1.v;

        // A hit overwrites the value in place, including reviving a slot marked by remove().
        int i = qh0.r(keys, count, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // A marked slot at the insertion point lies between the right neighbours, so reusing
            // it keeps the keys sorted with no shifting.
            if (i < count && values[i] == tombstone) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacts only when the array is full. Compaction moves entries, so the insertion
            // point must be searched again.
            if (garbage && count >= keys.length) {
                int n = count;
                long[] keys = this.keys;
                Object[] values = this.values;

                int o = 0;
                for (int ii = 0; ii < n; ii++) {
                    Object value2 = values[ii];
                    if (value2 != tombstone) {
                        if (ii != o) {
                            keys[o] = keys[ii];
                            values[o] = value2;
                            values[ii] = null;
                        }
                        o++;
                    }
                }

                this.garbage = false;
                this.count = o;
                i = qh0.r(this.keys, count, key);
                i = ~i;
            }

            // Grows to the next (2^shift - 12) size. For example, a full array of 14 means 120
            // bytes, which rounds to 244 bytes, giving 30 slots.
            if (count >= keys.length) {
                // Grow to the next allocation-friendly array size
                int bytes = (count + 1) * 8;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (bytes <= candidate) {
                        bytes = candidate;
                        break;
                    }
                }
                int n = bytes / 8;

                this.keys = Arrays.copyOf(this.keys, n);
                this.values = Arrays.copyOf(this.values, n);
            }

            // When inserting at the end (i == count), nothing needs to move.
            if (count - i != 0) {
                nh.d0(keys, keys, i + 1, i, count);
                nh.e0(values, values, i + 1, i, count);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any
     */
    public void remove(long key) {
        int i = qh0.r(keys, count, key);
        // Removing an absent or already-removed key changes nothing and leaves garbage as it is.
        if (i >= 0 && values[i] != vw1.v) {
            // The slot keeps its key, which lets a later put() of the same key reuse it.
            values[i] = vw1.v;
            garbage = true;
        }
    }

    /**
     * Returns the number of key-value mappings, compacting removed entries first.
     */
    public int size() {
        if (garbage) {
            int n = count;
            long[] keys = this.keys;
            Object[] values = this.values;

            int o = 0;
            for (int i = 0; i < n; i++) {
                Object value = values[i];
                if (value != vw1.v) {
                    if (i != o) {
                        keys[o] = keys[i];
                        values[o] = value;
                        values[i] = null;
                    }
                    o++;
                }
            }

            garbage = false;
            count = o;
        }

        return count;
    }


    /**
     * Returns the value at the specified index
     */
    public Object valueAt(int index) {
        if (index >= 0 && index < count) {
            if (garbage) {
                int n = count;
                long[] keys = this.keys;
                Object[] values = this.values;

                int o = 0;
                for (int i = 0; i < n; i++) {
                    Object value = values[i];
                    if (value != vw1.v) {
                        if (i != o) {
                            keys[o] = keys[i];
                            values[o] = value;
                            values[i] = null;
                        }
                        o++;
                    }
                }

                garbage = false;
                count = o;
            }

            return values[index];
        }

        f.o(u71.n("Expected index to be within 0..size()-1, but was ", index));
        return null;
    }

    /**
     * Returns a string representation of the map.
     */
    @Override
    public String toString() {
        // size() compacts, so keyAt() and valueAt() below do no further compaction and count
        // equals the live size.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
