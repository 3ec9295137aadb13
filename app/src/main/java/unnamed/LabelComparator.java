/*
 * Orders item references by display name. Each side's name comes from
 * TripMerger.Companion.lookupItemName, using the labels map and a shared insertion-ordered cache,
 * and a missing name counts as an empty string. CardsKt.compareText then decides the order. All
 * three sortMode branches run the same lookup and comparison.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LabelComparator implements Comparator {
    public final TripMerger resolver;
    public final Map labels;
    /**
     * Passed to every lookup, so one cache instance is shared across all comparisons made with
     * this comparator.
     */
    public final LinkedHashMap cache;
    public final int sortMode;

    @Override
    public final int compare(Object p0, Object p1) {
        int sortMode = this.sortMode;
        LinkedHashMap displayCache = this.cache;
        Map labelResources = this.labels;
        TripMerger candidateResolver = this.resolver;

        switch (sortMode) {
            case 0:
                String lhsModel = TripMerger.Companion.lookupItemName((ItemRef) p0, labelResources, displayCache);
                // A null name becomes "", so an unnamed item compares as the empty string; for
                // example, null against "Alpha" compares "" with "Alpha".
                if (lhsModel == null) {
                    lhsModel = "";
                }
                String rhsModel = TripMerger.Companion.lookupItemName((ItemRef) p1, labelResources, displayCache);
                if (rhsModel == null) {
                    rhsModel = "";
                }
                return CardsKt.compareText(lhsModel, rhsModel);
            case 1:
                String lhsDevice = TripMerger.Companion.lookupItemName((ItemRef) p0, labelResources, displayCache);
                if (lhsDevice == null) {
                    lhsDevice = "";
                }
                String rhsDevice = TripMerger.Companion.lookupItemName((ItemRef) p1, labelResources, displayCache);
                if (rhsDevice == null) {
                    rhsDevice = "";
                }
                return CardsKt.compareText(lhsDevice, rhsDevice);
            // Any sortMode other than 0 or 1 ends here.
            default:
                String lhsBrand = TripMerger.Companion.lookupItemName((ItemRef) p0, labelResources, displayCache);
                if (lhsBrand == null) {
                    lhsBrand = "";
                }
                String rhsBrand = TripMerger.Companion.lookupItemName((ItemRef) p1, labelResources, displayCache);
                if (rhsBrand == null) {
                    rhsBrand = "";
                }
                return CardsKt.compareText(lhsBrand, rhsBrand);
        }
    }

    public LabelComparator(TripMerger resolver, Map labels, LinkedHashMap cache, int sortMode) {
        this.sortMode = sortMode;
        this.resolver = resolver;
        this.labels = labels;
        this.cache = cache;
    }
}
