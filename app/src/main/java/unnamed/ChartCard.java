/*
 * Renders a card body inside a ColumnScope: a padded column holding a header row (a tinted icon, a
 * spacer and the title) and then a full-width chart. The same color tints both the icon and the
 * chart. Each layout node is opened, configured through the node setters and closed, and the row
 * must be closed before the chart is emitted into the column.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChartCard implements ComposableFunction {
    public final List entries;
    public final long color;
    public final String label;
    public final Pair range;
    public final List marks;
    public final Float maxValue;
    public final ComposeFunction1 onTap;
    public final ComposeFunction1 onLongTap;
    public final ImageVector stateRef;
    public final String title;

    public ChartCard(List list, long j, String str, Pair dateRange, List list2, Float f, ComposeFunction1 function1, ComposeFunction1 function12, ImageVector stateRef, String str2) {
        this.entries = list;
        this.color = j;
        this.label = str;
        this.range = dateRange;
        this.marks = list2;
        this.maxValue = f;
        this.onTap = function1;
        this.onLongTap = function12;
        this.stateRef = stateRef;
        this.title = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope composeScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Calling getClass() on the scope throws NullPointerException if the scope is null, so a
        // missing scope fails before any node is emitted.
        composeScope.getClass();
        // The masked flags decide whether work is requested: with intValue 16 the test is false,
        // and with 0 or 17 it is true. The low bit is passed to shouldExecute as a separate
        // argument.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier modifier2 = Modifier.Companion;
            // The outer column gets 16 of padding, and this modifier is materialized against the
            // composer before the node exists.
            Modifier paddedModifier = AsyncKt.paddingAll(modifier2, 16.0f);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ArrayUtils.defaultColumnArrangement, TransitionConstants.columnHorizontalAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CoroutineUtilsKt.materialize(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 attr = ComposeNodeHelpers.nodeConstructor;
            composer.startNode();
            // On first composition a new node is built from the shared constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(attr);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeHelpers.setMeasurePolicy;
            // The node is configured in a fixed order: measure policy, composition locals, key
            // hash, reconcile callback, then the materialized modifier.
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeNodeHelpers.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeNodeHelpers.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
            NodeCallback reconcile = ComposeNodeHelpers.reconcile;
            NodeUpdater.reconcile(composer, reconcile);
            Function2 setModifier = ComposeNodeHelpers.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            Alignment.Vertical vertical = TransitionConstants.rowVerticalAlignment;
            // Only the fourth padding argument is non-zero (12), which separates the header row
            // from the chart below it.
            Modifier bottomPadded = AsyncKt.paddingOf(modifier2, 0.0f, 0.0f, 0.0f, 12.0f, 7);
            MeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(ArrayUtils.defaultRowArrangement, vertical, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = CoroutineUtilsKt.materialize(composer, bottomPadded);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(attr);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set(composer, setLocalMap, currentCompositionLocalMap2);
            // This one helper call covers the key-hash and reconcile steps that the column
            // performed with two separate NodeUpdater calls.
            CardInfoRowKt.setHashAndReconcile(hashCode2, composer, setKeyHash, composer, reconcile);
            NodeUpdater.set(composer, setModifier, materializedRow);
            Modifier iconModifier = ModifierHelpers.size(modifier2, 20.0f);
            long color = this.color;
            // The icon from stateRef is drawn at size 20 in the card color.
            IconBadge.render(432, 0, color, composer, this.stateRef, iconModifier, null);
            Dividers.spacer(composer, ModifierHelpers.width(modifier2, 8.0f));
            TextStyle titleStyle = ((Typography) composer.consume(ThemeLocal.local)).getTitleMedium();
            FontWeight weight = TextWeight.titleWeight;
            StringBuilderUtils.text(this.title, null, 0L, null, 0L, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            // Closes the header row, so the chart that follows becomes its sibling inside the
            // column.
            composer.endNode();
            Modifier chartModifier = ModifierHelpers.fillMaxWidth(modifier2, 1.0f);
            // The chart fills the width and receives the entries, label, range, marks, optional
            // maximum and both tap callbacks unchanged.
            ChargeComposablesKt.chart(this.entries, chartModifier, color, this.label, false, this.range, this.marks, null, this.maxValue, this.onTap, this.onLongTap, null, composer, 48, 2176);
            composer.endNode();
        } else {
            // When no work is needed, the composer skips past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
