package unnamed;

/** A lazy list's item provider: the key of each item and, through its intervals, each item's content type. */
public class ItemProvider {
    public final ItemIntervals intervals;

    public ItemProvider(ItemIntervals intervals) {
        this.intervals = intervals;
    }

    /** The item's key: the interval's key for it, else the index itself. */
    public Object getKey(int index) {
        return intervals.getKey(index);
    }
}
