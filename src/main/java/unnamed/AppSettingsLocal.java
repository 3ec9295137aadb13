package unnamed;

public abstract class AppSettingsLocal {
    public static final v70 LocalAppSettings;

    static {
        ListCache listCache = new ListCache(18);
        LocalAppSettings = new v70(listCache);
    }

    /**
     * Returns null when the local holds no settings. Otherwise it returns an i9 built from the
     * four settings values, reused until the settings change.
     */
    public static final i9 rememberAppSettings(d70 composer) {
        composer.Z(282942128);
        j9 settings = (j9) composer.k(LocalAppSettings);
        if (settings == null) {
            // Each return path ends with the same q(false) call that follows Z above; keep them
            // paired when adding exits.
            composer.q(false);
            return null;
        }
        // Rebuilds the remembered value whenever the provided settings change.
        boolean changed = composer.g(settings);
        Object cached = composer.M();
        if (changed || cached == x60.a) {
            cached = new i9(settings.a, settings.b, settings.c, settings.d);
            composer.k0(cached);
        }
        i9 result = (i9) cached;
        composer.q(false);
        return result;
    }
}
