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

    // dashboard (issue 4): a layout node's compound key hash, remembered and applied to the node (StatusCardComposables)
    @SuppressWarnings("unchecked")
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, KeyHashUpdater setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (kotlin.jvm.functions.Function2) setter.setter);
    }

    // drives (issue 7): a layout node's compound key hash, then its reconcile callback (RouteMapContent)
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
            androidx.compose.runtime.Composer nodeComposer, kotlin.jvm.functions.Function1 callback) {
        NodeUpdates.set(composer, setter, hash);
        NodeUpdates.reset(nodeComposer, callback);
    }
}
