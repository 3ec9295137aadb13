/*
 * Items fill the first size slots of an array that doubles when full; removal shifts later items
 * left and clears the last slot.
 */
package unnamed;

/** A growable array (Compose's MutableVector): content and size in view. */
public final class ItemVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            // Full at 16 items, the 17th add grows the array to 32.
            content = java.util.Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }
}
