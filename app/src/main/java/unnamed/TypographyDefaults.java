package unnamed;

import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.ui.text.TextStyle;

/** The base text style every Material 3 style copies (Typography.java): material3's DefaultTextStyle. */
public final class TypographyDefaults {
    public static final TextStyle baseStyle = TypographyTokensKt.getDefaultTextStyle();

    private TypographyDefaults() {
    }
}
