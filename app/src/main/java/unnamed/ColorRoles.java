package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition locals of the material3 theme under the names the first commit's Java files use (ComposeForwarding.kt). */
public final class ColorRoles {
    public static final ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> localColors = ColorSchemeKt.getLocalColorScheme();

    public static final ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> LocalThemeScope = localColors;

    /** The colour (raw bits) that the scheme gives the role (ButtonDefaults, r8). */
    public static long resolve(androidx.compose.material3.ColorScheme scheme, ColorRole role) {
        return role.of(scheme);
    }

    private ColorRoles() {
    }
}
