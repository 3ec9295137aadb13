/*
 * A LinkedHashMap in access order whose removeEldestEntry always returns false, so it never drops
 * its own entries. Once its size passes the limit, each insertion instead makes the owner release
 * one tracked item from owner.d.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruEvictionMap extends LinkedHashMap {
    public final int $limit;
    public final wy1 this$0;

    public LruEvictionMap(wy1 owner, int initialCapacity, int limit) {
        super(initialCapacity, 0.1f, true);
        this.this$0 = owner;
        this.$limit = limit;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        wy1 owner = this.this$0;
        LinkedHashMap linkedHashMap = owner.d;
        // Example: with limit 3, the fourth insertion gives size 4 and starts one scan of owner.d
        // in iteration order. The first key that is absent from owner.c and has a non-null item is
        // released, and the scan stops.
        if (size() > this.$limit) {
            // Evict the first tracked item that is not currently in use
            for (Long key : (Set<Long>) linkedHashMap.keySet()) {
                long keyValue = key;
                if (!owner.c.containsKey(key)) {
                    az1 item = (az1) linkedHashMap.get(key);
                    if (item != null) {
                        owner.h(keyValue);
                        zy1 target = (zy1) item.c;
                        target.g(1);
                        c80.v().getClass();
                        target.h(item.b);
                        return false;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
