package unnamed;

/** A bring-into-view requester attached to its scrolling viewport. */
public final class ViewRequestNode {
    public final ViewportNode viewport;

    public ViewRequestNode(ViewportNode viewport) {
        this.viewport = viewport;
    }

    /** The source's bounds in the target, or null when there is no source. */
    public static BoundsRect resolveBounds(ViewRequestNode node, LayoutTarget target, BoundsSource source) {
        return source == null ? null : source.boundsIn(target);
    }
}
