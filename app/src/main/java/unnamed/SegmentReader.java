package unnamed;

/** Reads segments from a cursor. */
public final class SegmentReader {
    private SegmentReader() {
    }

    /** The cursor's segments starting at or after the position. */
    public static java.util.List read(SegmentCursor cursor, Object from, int position, Object to) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Segment segment : cursor.segments) {
            if (segment.start >= position) {
                result.add(segment);
            }
        }
        return result;
    }
}
