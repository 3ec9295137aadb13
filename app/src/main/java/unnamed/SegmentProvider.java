package unnamed;

/** Gives the segments following a group. */
public interface SegmentProvider {
    java.util.List segmentsFor(Integer group);
}
