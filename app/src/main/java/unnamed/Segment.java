package unnamed;

/** A segment: its start, a middle value and its group. */
public final class Segment {
    public final int start;
    public final Object middle;
    public final Integer group;

    public Segment(int start, Object middle, Integer group) {
        this.start = start;
        this.middle = middle;
        this.group = group;
    }
}
