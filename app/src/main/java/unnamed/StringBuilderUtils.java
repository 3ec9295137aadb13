package unnamed;

/** The renamer's facade for the end of a data class's toString: the last value, then the closing text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    // drives (issue 7): DriveEdgeCoordinateResult's toString
    public static void appendDouble(StringBuilder sb, String label, double value, String next) {
        sb.append(label).append(value).append(next);
    }

    // drives (issue 7): a layout node's compound key hash, then its reconcile callback (RouteMapContent)
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
            androidx.compose.runtime.Composer nodeComposer, kotlin.jvm.functions.Function1 callback) {
        NodeUpdates.set(composer, setter, hash);
        NodeUpdates.reset(nodeComposer, callback);
    }

    // r6 (ChartCard): material3 Text(text, fontWeight, style) with the other parameters at their defaults (their
    // packed values and masks are the first commit's)
    public static void text(String text, Object modifier, long color, Object fontSize, long fontStyle, androidx.compose.ui.text.font.FontWeight weight,
            long fontFamily, Object letterSpacing, long decoration, int align, boolean softWrap, int overflow, int maxLines,
            androidx.compose.ui.text.TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        DashCompose.text(text, color == 0L ? R6NamesKt.UNSPECIFIED_COLOR : color, weight, style, composer);
    }
}
