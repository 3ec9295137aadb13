package unnamed;

/** A position a segment cursor moves to. */
public final class Anchor {
    public final int position;

    public Anchor(int position) {
        this.position = position;
    }
}
