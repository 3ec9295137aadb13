package unnamed;

/**
 * Wraps one StateHolder and exposes a shared DEFAULT_SPEC, built once at class load from an
 * IndexedFactory and a ListCache, each created with 24.
 */
public final class ThemeHolder {
    public final StateHolder theme;

    public static final SpecHolder DEFAULT_SPEC = new SpecHolder(new IndexedFactory(24), new ListCache(24));

    public ThemeHolder(StateHolder theme) {
        this.theme = theme;
    }
}
