/*
 * Holds an insertion-ordered map that starts empty for each instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResultCache extends BaseHolder {

    public final LinkedHashMap cache;

    public ResultCache() {
        this.cache = new LinkedHashMap();
    }
}
