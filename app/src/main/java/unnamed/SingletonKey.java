/*
 * All instances are equal to each other and all hash to 1.
 */
package unnamed;

public final class SingletonKey {

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SingletonKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0x1;
    }
}
