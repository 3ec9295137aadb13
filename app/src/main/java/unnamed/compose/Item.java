package unnamed.compose;

/** The element an ItemRef points at (ItemRef reads no member of it). */
public class Item {
}
