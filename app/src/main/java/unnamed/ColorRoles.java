package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition locals of the material3 theme under the names the first commit's Java files use (ComposeForwarding.kt). */
public final class ColorRoles {
    public static final ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> localColors = ColorSchemeKt.getLocalColorScheme();

    private ColorRoles() {
    }
}
