package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Theme composition locals as the first commit's Java reads them (drives): material3's LocalTypography. */
public final class ThemeLocals {
    private ThemeLocals() {
    }

    public static final ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
}
