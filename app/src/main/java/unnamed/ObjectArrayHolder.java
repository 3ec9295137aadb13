/*
 * Stores objects by index in an AtomicReferenceArray that grows on demand. get returns null past
 * the end. A set beyond the end copies into a new array of max(index + 1, twice the length) and
 * then publishes it through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ObjectArrayHolder {
    private volatile AtomicReferenceArray<Object> array;

    public ObjectArrayHolder(int initialCapacity) {
        array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int length() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> localArray = array;
        if (index < localArray.length()) {
            return localArray.get(index);
        }
        return null;
    }

    public final void set(int index, Object value) {
        AtomicReferenceArray<Object> localArray = array;
        int localLength = localArray.length();
        if (index < localLength) {
            localArray.set(index, value);
        } else {
            // With length 4, set(5) grows the array to 8 and set(9) grows it to 10.
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(Math.max(index + 1, localLength * 2));

            for (int i = 0; i < localLength; i++) {
                newArray.set(i, localArray.get(i));
            }

            newArray.set(index, value);
            array = newArray;
        }
    }
}
