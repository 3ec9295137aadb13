package unnamed;

/** The renamer's facade for the end of a data class's toString: the last value, then the closing text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    // trips (issue 10): ForecastCardContent's node key, and the end of a row followed by a gap
    static void setKeyAndHook(int hash, androidx.compose.runtime.Composer composer, Object setter, androidx.compose.runtime.Composer same, Object hook) {
        NodeUpdater.setKey(composer, hash, setter);
    }

    static void closeAndSpace(androidx.compose.runtime.Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer same) {
        ComposeHelpers.INSTANCE.endNodeWithSpacer(composer, node, modifier, height, same);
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
}
