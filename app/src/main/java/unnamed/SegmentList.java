package unnamed;

/** A list of segments. */
public final class SegmentList {
    public final java.util.List segments;

    public SegmentList(java.util.List segments) {
        this.segments = segments;
    }
}
