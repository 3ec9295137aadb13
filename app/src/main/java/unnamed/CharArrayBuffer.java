package unnamed;

import java.util.Arrays;

/**
 * length counts the chars in use, while chars.length is the capacity.
 */
public final class CharArrayBuffer extends xo2 {
    public char[] chars;
    public int length;

    @Override //xo2
    public final Object a() {
        // The copy is trimmed to length, so later writes to chars do not change it.
        return Arrays.copyOf(chars, length);
    }

    // Grows the buffer to at least the requested size, at least doubling it.
    @Override //xo2
    public final void b(int newIndex) {
        if (chars.length < newIndex) {
            chars = Arrays.copyOf(chars, Math.max(newIndex, chars.length * 2));
        }
    }

    @Override //xo2
    public final int d() {
        return length;
    }
}
