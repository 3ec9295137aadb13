/*
 * Implements four composable bodies behind one two-argument invoke, chosen by classId, and each
 * branch reads value as a different type. Case 0 shows a name for a CarVariant id. Case 1 builds a
 * box that constrains a dialog and labels it for accessibility. Case 2 lays out value's content in
 * a row, and any other classId shows a label for a ChartFilter. Every branch first asks the
 * composer whether work is needed and otherwise skips to the group end; each returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import com.fentevel.R;
import kotlin.Unit;
import com.fentevel.domain.model.CarVariant;

public final class ContentLambda2 implements SuspendFunction2 {
    /**
     * classId is fixed at construction, and value must have the type that the chosen branch casts
     * it to, or invoke throws ClassCastException.
     */
    public final int classId;
    public final Object value;

    public ContentLambda2(int i, Object obj) {
        this.classId = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Modifier2 emptyModifier = Modifier2.Companion;
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        // Always false; in case 2 it only supplies the false outcome of the flag test, so that
        // branch behaves like the others.
        boolean fallback = false;
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Work is requested unless the low two flag bits equal 2: a value of 2 gives
                    // false, while 0, 1 and 3 give true.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        String id = ((CarVariant) value).getId();
                        // A switch on a String compares with equals, so ids must match exactly,
                        // including case; a null id would throw NullPointerException.
                        switch (id) {
                            case "m3":
                                // Each known id uses its own group key and string resource, so the
                                // shown text comes from resources rather than from the raw id.
                                id = CardInfoRowKt.groupedString(composer, -482831111, R.string.car_variant_m3_legacy, composer, false);
                                break;
                            case "my":
                                id = CardInfoRowKt.groupedString(composer, -482839591, R.string.car_variant_my_legacy, composer, false);
                                break;
                            case "m3h":
                                id = CardInfoRowKt.groupedString(composer, -482829061, R.string.car_variant_m3_highland, composer, false);
                                break;
                            case "myj":
                                id = CardInfoRowKt.groupedString(composer, -482835398, R.string.car_variant_my_premium, composer, false);
                                break;
                            case "m3hp":
                                id = CardInfoRowKt.groupedString(composer, -482826912, R.string.car_variant_m3_highland_perf, composer, false);
                                break;
                            case "myjp":
                                id = CardInfoRowKt.groupedString(composer, -482833282, R.string.car_variant_my_performance, composer, false);
                                break;
                            case "myjs":
                                id = CardInfoRowKt.groupedString(composer, -482837509, R.string.car_variant_my_standard, composer, false);
                                break;
                            default:
                                // Unknown variants show their raw id
                                composer.startReplaceGroup(-482824716);
                                composer.endReplaceGroup();
                                break;
                        }
                        // id now holds either the resolved name or, for an unknown variant, the
                        // untouched id, and it is drawn in the theme's labelLarge style.
                        StringBuilderUtils.text(id, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(ThemeLocal.local)).getLabelLarge(), composer, 0, 0,
                                131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    DialogContent dialogContent = (DialogContent) value;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        String paneTitle = StringResources.stringResource(R.string.m3c_dialog, composer);
                        Modifier modifier = (Modifier) dialogContent.modifier;
                        DialogSpec dialogSpec = DialogDefaults.spec;
                        // The dialog modifier is constrained with the values 280, 0 and 560 before
                        // semantics are attached.
                        Modifier sized = ModifierHelpers.sizeIn(modifier, 280.0F, 0.0F, 560.0F, 10);
                        // The pane-title semantics object is cached in the composition. It is
                        // rebuilt only when the title string changed or when the slot still holds
                        // the EmptyValue marker, as on first composition.
                        boolean changed = composer.changed(paneTitle);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptyValue.INSTANCE) {
                            remembered = new PaneTitleSemantics(paneTitle, 8);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier withSemantics = sized.then(SemanticsModifiers.semantics(emptyModifier, false, (ComposeFunction1) remembered));
                        BoxMeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(TransitionConstants.boxAlignment, true);
                        int keyHash = ChargeComposablesKt.currentCompositeKeyHash(composer);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = CoroutineUtilsKt.materialize(composer, withSemantics);
                        ComposeUiNode.Companion.getClass();
                        Attr attr = ComposeNodeHelpers.nodeConstructor;
                        // On first composition a node is created from the shared constructor; on
                        // recomposition the existing node is reused.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(attr);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeHelpers.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, ComposeNodeHelpers.setLocalMap, currentCompositionLocalMap);
                        BitmapFactory setKeyHash = ComposeNodeHelpers.setKeyHash;
                        // The key hash is written only when inserting or when it differs from the
                        // remembered value, which avoids redundant writes on recomposition.
                        if (composer.getInserting() || !ChargeComposablesKt.nullSafeEquals(composer.rememberedValue(), keyHash)) {
                            CardInfoRowKt.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeHelpers.setModifier, materialized);
                        // The dialog content is composed inside this box through
                        // invokeContentAndEnd, which receives the composer that owns the open
                        // node.
                        CardInfoRowKt.invokeContentAndEnd(0, (ComposableLambda) dialogContent.content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : fallback, intValue & 1)) {
                        RowArrangement arrangement = ArrayUtils.contentRowArrangement;
                        VerticalAlignment vertical = TransitionConstants.rowVerticalAlignment;
                        ComposableFunction content = ((StateHolderCarrier) value).content;
                        // Builds a row policy from contentRowArrangement and the shared vertical
                        // alignment; the same node setup sequence as the dialog box follows.
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(arrangement, vertical, composer, 54);
                        int keyHash = ChargeComposablesKt.currentCompositeKeyHash(composer);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        // The row is built on the empty modifier, so it adds no size or padding of
                        // its own.
                        Modifier materialized = CoroutineUtilsKt.materialize(composer, emptyModifier);
                        ComposeUiNode.Companion.getClass();
                        Attr attr = ComposeNodeHelpers.nodeConstructor;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(attr);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeHelpers.setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, ComposeNodeHelpers.setLocalMap, currentCompositionLocalMap);
                        BitmapFactory setKeyHash = ComposeNodeHelpers.setKeyHash;
                        if (composer.getInserting() || !ChargeComposablesKt.nullSafeEquals(composer.rememberedValue(), keyHash)) {
                            CardInfoRowKt.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeHelpers.setModifier, materialized);
                        Integer changedFlags = 6;
                        // The content is called as a RowScope body with flags 6, and then the row
                        // node is closed.
                        content.invoke(RowScopeInstance.INSTANCE, composer, changedFlags);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any classId other than 0, 1 and 2 lands here, so value must then be a ChartFilter.
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Ordinals 0, 1 and 2 map to the last-six-months, last-year and all-time
                        // labels. Any other ordinal makes noBranchMatched produce an exception,
                        // which is thrown here.
                        int ordinal = ((ChartFilter) value).ordinal();
                        String label;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw ComposeErrors.noBranchMatched(2007407062, composer, false);
                                }
                                label = CardInfoRowKt.groupedString(composer, 2007414000, R.string.filter_all_time, composer, false);
                            } else {
                                label = CardInfoRowKt.groupedString(composer, 2007411441, R.string.filter_last_year, composer, false);
                            }
                        } else {
                            label = CardInfoRowKt.groupedString(composer, 2007408725, R.string.filter_last_6_months, composer, false);
                        }
                        // The filter label uses default styling, unlike the car variant text,
                        // which sets labelLarge.
                        StringBuilderUtils.text(label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
