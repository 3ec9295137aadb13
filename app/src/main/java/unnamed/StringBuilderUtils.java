package unnamed;

/** The renamer's facade for the end of a data class's toString: the last value, then the closing text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    // trips: ForecastCardContent's node key, and the end of a row followed by a gap
    static void setKeyAndHook(int hash, androidx.compose.runtime.Composer composer, Object setter, androidx.compose.runtime.Composer same, Object hook) {
        NodeUpdater.setKey(composer, hash, setter);
    }

    static void closeAndSpace(androidx.compose.runtime.Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer same) {
        ChargeComposeHelpers.INSTANCE.endNodeWithSpacer(composer, node, modifier, height, same);
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    // settings: material3 Text with only text and style given (ContentLambda2)
    public static void text(String text, Object modifier, long color, Object fontSize, long letterSpacing, Object weight, long size,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.ui.text.TextStyle style,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        TextWithStyle.text(text, style, composer, 0);
    }

    // drives: DriveEdgeCoordinateResult's toString
    public static void appendDouble(StringBuilder sb, String label, double value, String next) {
        sb.append(label).append(value).append(next);
    }

    // dashboard: a layout node's compound key hash, remembered and applied to the node (StatusCardComposables)
    @SuppressWarnings("unchecked")
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, KeyHashUpdater setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (kotlin.jvm.functions.Function2) setter.setter);
    }

    // drives: a layout node's compound key hash, then its reconcile callback (RouteMapContent)
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
            androidx.compose.runtime.Composer nodeComposer, kotlin.jvm.functions.Function1 callback) {
        NodeUpdates.set(composer, setter, hash);
        NodeUpdates.reset(nodeComposer, callback);
    }

    // ChartCard: material3 Text(text, fontWeight, style) with the other parameters at their defaults (their
    // packed values and masks are the first commit's)
    public static void text(String text, Object modifier, long color, Object fontSize, long fontStyle, androidx.compose.ui.text.font.FontWeight weight,
            long fontFamily, Object letterSpacing, long decoration, int align, boolean softWrap, int overflow, int maxLines,
            androidx.compose.ui.text.TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        DashCompose.text(text, color == 0L ? StatsChartContentKt.UNSPECIFIED_COLOR : color, weight, style, composer);
    }

    // ComposeSectionRenderer: the row's end and a gap; a string read in a replace group; a node's key hash and init
    public static void space(androidx.compose.runtime.Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height,
                             androidx.compose.runtime.Composer same) {
        closeAndSpace(composer, node, modifier, height, same);
    }

    public static String stringRes(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer same, boolean unused) {
        return ComposeShortcuts.groupedString(composer, key, id, same, unused);
    }

    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
                                     androidx.compose.runtime.Composer same, kotlin.jvm.functions.Function1 init) {
        ar1.n(composer, hash, setter);
        ar1.v(same, init);
    }
    // TripSummaryContent3: a node's key hash then its reconcile step; the end of a row followed by a gap; a
    // string resource in its own group
    public static void setHashAndApply(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
            androidx.compose.runtime.Composer nodeComposer, kotlin.jvm.functions.Function1 callback) {
        setCompositeKeyHash(hash, composer, setter, nodeComposer, callback);
    }

    public static void endNodeAndSpace(androidx.compose.runtime.Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer same) {
        closeAndSpace(composer, node, modifier, height, same);
    }

    public static String groupedString(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer same, boolean unused) {
        return ComposeShortcuts.groupedString(composer, key, id, same, unused);
    }
}
