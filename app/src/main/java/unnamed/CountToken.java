package unnamed;

/** The tag a user of a CountedResource took its count under. */
public final class CountToken {
    public final int tag;

    public CountToken(int tag) {
        this.tag = tag;
    }
}
