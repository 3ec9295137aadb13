/*
 * Holds a list of items with a timestamp and a source; index is mutable and starts at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemSequence {
    public final List items;
    public final long timestamp;
    public final GroupSource source;
    public int index;

    public ItemSequence(long timestamp, ArrayList families, GroupSource inherited) {
        this.items = families;
        this.timestamp = timestamp;
        this.source = inherited;
    }
}
