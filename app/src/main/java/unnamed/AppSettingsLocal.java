/*
 * Exposes a Compose composition local for app settings and a composable reader for it. The reader
 * returns null when the provided j9 is null. Otherwise it builds an i9 from the j9's four fields,
 * only when the provided object changed or the remembered slot still holds x60.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppSettingsLocal {
    public static final ProvidableCompositionLocal LocalAppSettings;

    static {
        ListCache listCache = new ListCache(18);
        LocalAppSettings = AppLocals.v70(listCache);
    }

    public static final i9 rememberAppSettings(Composer composer) {
        composer.startReplaceGroup(282942128);
        j9 settings = (j9) composer.consume(LocalAppSettings);
        if (settings == null) {
            // The group opened above must be closed on this early return too, or the composer's
            // group structure is left unbalanced.
            composer.endReplaceGroup();
            return null;
        }
        // Rebuilds the remembered value whenever the provided settings change.
        boolean changed = composer.changed(settings);
        Object cached = composer.rememberedValue();
        if (changed || cached == x60.a) {
            cached = new i9(settings.a, settings.b, settings.c, settings.d);
            composer.updateRememberedValue(cached);
        }
        i9 result = (i9) cached;
        composer.endReplaceGroup();
        return result;
    }
}
