/*
 * Keeps long keys and their values in parallel arrays ordered by key and never changes them after
 * construction. indexOfKey binary-searches the first size keys, and put builds and returns a new,
 * larger instance. While copying, put skips every entry whose value is null, so a null value works
 * as a removed slot and drops out of the copy.
 */
package unnamed;

public final class ImmutableLongSparseArray {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ImmutableLongSparseArray(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; negative when the key is absent.
    public final int indexOfKey(long key) {
        // An empty array has no keys to search, so -1 is returned at once.
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        }
        int low = 0;
        if (high == 0) {
            long first = this.keys[0];
            if (first == key) {
                return 0;
            }
            return first > key ? -2 : -1;
        }
        while (low <= high) {
            // The unsigned shift halves the sum without turning negative if low + high overflows
            // int.
            int mid = (low + high) >>> 1;
            long difference = this.keys[mid] - key;
            if (difference < 0) {
                low = mid + 1;
            } else {
                if (difference <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // The insertion point is encoded as -(point + 1). For keys 10, 20, 30 and key 25, the loop
        // ends with low = 2 and returns -3.
        return -(low + 1);
    }

    public final ImmutableLongSparseArray put(long key, Object value) {
        Object[] currentValues = this.values;
        // Counts the non-null values so the result can be sized at one more than that.
        int count = 0;
        for (Object item : currentValues) {
            if (item != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int out = 0;
            int in = 0;
            long[] currentKeys;
            int currentSize;
            while (true) {
                currentKeys = this.keys;
                currentSize = this.size;
                if (out >= newSize || in >= currentSize) {
                    break;
                }
                long existingKey = currentKeys[in];
                Object existingValue = currentValues[in];
                // The new pair goes in before the first larger key, and keys not larger than it
                // are copied first, so the result stays sorted.
                if (existingKey > key) {
                    newKeys[out] = key;
                    newValues[out] = value;
                    out++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[out] = existingKey;
                    newValues[out] = existingValue;
                    out++;
                }
                in++;
            }
            // If every old entry was used up without meeting a larger key, the new pair goes last.
            // Keys 10 and 30 with key 40 give 10, 30, 40, while key 20 is placed between them by
            // the loop and the tail copy below.
            if (in == currentSize) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                while (out < newSize) {
                    long existingKey = currentKeys[in];
                    Object existingValue = currentValues[in];
                    if (existingValue != null) {
                        newKeys[out] = existingKey;
                        newValues[out] = existingValue;
                        out++;
                    }
                    in++;
                }
            }
        } else {
            // With no non-null value present, the result holds only the new pair.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new ImmutableLongSparseArray(newSize, newKeys, newValues);
    }
}
