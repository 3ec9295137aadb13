/*
 * Pairs a segment list with a mutable position; advance adds a signed step, and positionOf reads
 * the anchor's own position, not the cursor's.
 */
package unnamed;

/** A cursor over segments. */
public final class SegmentCursor {
    public final java.util.List<Segment> segments;
    public int position;

    public SegmentCursor(java.util.List<Segment> segments) {
        this.segments = segments;
    }

    public void advance(int by) {
        position += by;
    }

    public int positionOf(Anchor anchor) {
        return anchor.position;
    }
}
