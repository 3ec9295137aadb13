package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme around content (missing from the first commit; written from its caller MainActivityContent, which
 * passes its changed flags, the content, the composer and darkTheme): Material 3 colours, the text styles of
 * Typography.java, the default shapes.
 */
public final class AppTheme {
    /** The fifteen text styles of Typography.java. */
    private static final androidx.compose.material3.Typography TYPOGRAPHY = new androidx.compose.material3.Typography(
            Typography.displayLarge, Typography.displayMedium, Typography.displaySmall, Typography.headlineLarge,
            Typography.headlineMedium, Typography.headlineSmall, Typography.titleLarge, Typography.titleMedium,
            Typography.titleSmall, Typography.bodyLarge, Typography.bodyMedium, Typography.bodySmall,
            Typography.labelLarge, Typography.labelMedium, Typography.labelSmall);

    private AppTheme() {
    }

    public static void render(int changed, Function2 content, Composer composer, boolean darkTheme) {
        // The content's changed bits move from slot 2 here to MaterialTheme's slot 3; the shapes default.
        MaterialThemeKt.MaterialTheme(darkTheme ? ThemeColors.dark() : ThemeColors.light(), null, TYPOGRAPHY, content, composer,
                (changed & 0x380) << 3, 2);
    }
}
