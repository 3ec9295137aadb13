package unnamed;

import java.util.Objects;

/** The renamer's facade name for kotlin.jvm.internal.Intrinsics.areEqual (equality that takes nulls). */
public final class ChargeComposablesKt {
    /** Settings (ContentLambda2): the composer's compound key hash. */
    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    // ScreenContentLambda's car image and charge timeline (composables in ScreenContentCards.kt, called with its composer)

    public static void CarImage(String model, String color, String wheels, String trim, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        ScreenContentCardsKt.CarImageCard(model, color, wheels, trim, modifier, composer, changed);
    }

    public static void ChargeTimelineCard(java.util.List<?> first, java.util.List<?> second, DrawingSpec spec, String title,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        ScreenContentCardsKt.ChargeTimelineCardContent(first, second, spec, title, modifier, composer, changed);
    }

    /**
     * RetryContinuation's function: runs [callback] on [scope] (the transaction body); re-entered by its frame, it
     * returns the value the frame resumed with.
     */
    public static Object runInTransactionWithFlags(kotlin.coroutines.Continuation continuation, RetryScope scope,
            ComposeFunction1 callback, boolean forceRefresh, boolean silent) {
        if (continuation instanceof RetryContinuation && ((RetryContinuation) continuation).label < 0) {
            return ((RetryContinuation) continuation).result;
        }
        return callback != null ? callback.invoke(scope) : kotlin.Unit.INSTANCE;
    }

    // ChartCard's chart (StatsChartContent.kt); its flags are for the first commit's parameter list, so the chart recomposes in full
    public static void chart(java.util.List entries, androidx.compose.ui.Modifier modifier, long color, String label, boolean compact,
            kotlin.Pair range, java.util.List marks, Object unused, Float maxValue, ComposeFunction1 onTap, ComposeFunction1 onLongTap,
            Object unused2, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        StatsChartContentKt.ChartCardBars(entries, modifier, color, label, range, marks, maxValue, onTap, onLongTap, composer, 0);
    }

    // ComposeContentFunction's row (StatsChartContent.kt)
    public static void WeightedSingleLineRow(float weight, m61 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        StatsChartContentKt.WeightedSingleLineRow(weight, content, composer, changed, defaults);
    }

    // UiComposablesKt: ComposeNode's applier check, and a StateFlow collected as state
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public static androidx.compose.runtime.MutableState collectAsState(kotlinx.coroutines.flow.StateFlow flow, androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.MutableState) ItemProviderCompose.INSTANCE.collectAsState(flow, composer);
    }
}
