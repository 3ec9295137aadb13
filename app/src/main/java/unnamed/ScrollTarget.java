package unnamed;

/** What a viewport scrolls towards. */
public final class ScrollTarget {
    public final BoundsRect bounds;

    public ScrollTarget(BoundsRect bounds) {
        this.bounds = bounds;
    }
}
