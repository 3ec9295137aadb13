package unnamed;

/** A lazy list's item provider: the key of each item and, through its intervals, each item's content type. */
public abstract class ItemProvider {
    public final ItemIntervals intervals;

    public ItemProvider(ItemIntervals intervals) {
        this.intervals = intervals;
    }

    /** The item's key: the interval's key for it, else the index itself. */
    public Object getKey(int index) {
        return intervals.getKey(index);
    }

    /** Composes the item at [index] (CarStatusComposables.skippableItem). */
    public abstract void Item(int index, Object key, androidx.compose.runtime.Composer composer, int changed);

    /** The group holding [index] (ItemProviderBase). */
    public abstract ItemGroup findGroup(int index);
}
