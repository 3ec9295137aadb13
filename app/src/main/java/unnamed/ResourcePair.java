/*
 * Immutable holder pairing a primary and a secondary resource as given.
 */
package unnamed;

public final class ResourcePair {
    public ResourcePair(PrimaryResource left, SecondaryResource right) {
        this.left = left;
        this.right = right;
    }

    public final PrimaryResource left;
    public final SecondaryResource right;
}
