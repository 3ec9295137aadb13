package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme around content (missing from the first commit; written from its caller MainActivityContent, which
 * passes its changed flags, the content, the composer and darkTheme): Material 3 with its default shapes and type.
 */
public final class AppTheme {
    private AppTheme() {
    }

    public static void render(int changed, Function2 content, Composer composer, boolean darkTheme) {
        // The content's changed bits move from slot 2 here to MaterialTheme's slot 3; shapes and typography default.
        MaterialThemeKt.MaterialTheme(darkTheme ? ThemeColors.dark() : ThemeColors.light(), null, null, content, composer,
                (changed & 0x380) << 3, 6);
    }
}
