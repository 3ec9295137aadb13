package unnamed;

import java.util.HashMap;

/** Tile URLs that failed lately, each with its UrlBackoff. */
public final class UrlFailureCache {
    public final HashMap<String, UrlBackoff> entries = new HashMap<>();
}
