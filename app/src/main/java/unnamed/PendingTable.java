package unnamed;

/** A composer's pending group changes. */
public final class PendingTable {
}
