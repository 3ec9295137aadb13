package unnamed;

/** An item placed at a packed offset (float bits, x high). */
public interface PositionedItem {
    long getOffset();
}
