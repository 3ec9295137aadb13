/*
 * Declares read, taking an IntBounds, a long and an int, and returning an int.
 */
package unnamed;

public interface ReadStep {
    int read(IntBounds intBounds, long j, int i);
}
