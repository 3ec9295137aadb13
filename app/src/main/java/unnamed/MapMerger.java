/*
 * Returns primary with secondary's entries put over it. If secondary is empty, primary is returned
 * untouched. An immutable primary is swapped for primary.mutableCopy() before putAll.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {

    public static FreezableMap mergeMaps(Object primaryMap, Object secondaryMap) {
        FreezableMap primary = (FreezableMap) primaryMap;
        AbstractMap additions = (FreezableMap) secondaryMap;
        if (!additions.isEmpty()) {
            if (!primary.mutable) {
                primary = primary.mutableCopy();
            }
            primary.checkMutable();
            if (!additions.isEmpty()) {
                primary.putAll(additions);
            }
        }
        return primary;
    }
}
