/*
 * Emits a labeled block of items as a composable lambda. Invoked with a column scope, a composer
 * and change flags, it builds a padded column node holding a header row of icon, bold label and
 * optional progress indicator, then one row node per chunk of items. The fields are set once at
 * construction and only read during composition. Each node is opened with startReusableNode and
 * closed with endNode in nesting order, and every replace group ends before its parent node does,
 * so the composer's group stack stays balanced on each branch.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.List;

/**
 * Column with an icon header and its items laid out in rows of a fixed size.
 */
public final class LabeledItemRow implements ListLambda {
    /**
     * Chunked by itemsPerRow on each composition; its elements are cast to LabelValue when the
     * rows are drawn.
     */
    public final List items;
    /**
     * Sets both the chunk size and the number of weighted slots every row is filled to, so all
     * rows share one column grid.
     */
    public final int itemsPerRow;
    public final ImageVector icon;
    public final String label;
    public final boolean showSpacer;

    public LabeledItemRow(List items, int itemsPerRow, ImageVector icon, String label, boolean showSpacer) {
        this.items = items;
        this.itemsPerRow = itemsPerRow;
        this.icon = icon;
        this.label = label;
        this.showSpacer = showSpacer;
    }

    /**
     * Draws a padded column with a header row of icon and label. The items follow, chunked into
     * rows of itemsPerRow with 8 dp gaps between rows.
     */
    @Override
    public final Object invoke(Object scope, Object content, Object objectOld) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) content;
        // The flags arrive boxed as the third argument; unboxing a null here throws.
        int dirty = (Integer) objectOld;
        // Throws on a null scope before any group or node is opened.
        columnScope.getClass();
        // The body runs unless bit 0 is clear and the masked bits equal 16.
        if (composer.shouldExecute((dirty & 17) != 16, dirty & 1)) {
            // Every child modifier below starts from this empty base rather than from a
            // caller-supplied modifier.
            Modifier modifier = Modifier.Companion;
            Modifier padded = AsyncKt.padding(modifier, 16.0F);
            MeasurePolicy columnPolicy = Columns.measurePolicy(ListUtils.arrangementTop, TransitionConstants.start, composer, 0);
            // The key hash, local map and materialized modifier are captured before the node is
            // opened, then written into it by the update calls that follow.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Materializers.materialize(composer, padded);
            UiNodes.companion.getClass();
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            // On first composition a new node is created; on later passes the existing node at
            // this position is reused and only its properties are refreshed.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            NodeUpdates.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            NodeUpdates.update(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.updateKey(composer, keyHash, setKeyHash);
            NodeAction reuseCheck = NodeOps.reuseCheck;
            NodeUpdates.applyCheck(composer, reuseCheck);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdates.update(composer, setModifier, materialized);

            // header row: icon and label
            Alignment.Vertical centerVertically = TransitionConstants.centerVertically;
            Modifier headerModifier = AsyncKt.paddingOf(modifier, 0.0F, 0.0F, 0.0F, 12.0F, 7);
            MeasurePolicy headerPolicy = Rows.measurePolicy(ListUtils.arrangementStart, centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = Materializers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(composer, setMeasurePolicy, headerPolicy);
            NodeUpdates.update(composer, setLocalMap, localMap1);
            ComposeShortcuts.updateKeyHash(hashCode1, composer, setKeyHash, composer, reuseCheck);
            NodeUpdates.update(composer, setModifier, materialized1);

            // The icon is drawn at 20 dp and tinted with the scheme's primary color, followed by
            // an 8 dp gap before the label.
            Modifier iconModifier = SizeModifiers.size(modifier, 20.0F);
            IconViews.icon(432, 0, ThemeScope.primaryColor((ColorScheme) composer.consume(ColorRoleLocals.localColorRoles)), composer, this.icon, iconModifier, null);
            Spacers.spacer(composer, SizeModifiers.width(modifier, 8.0F));

            TextStyle style15 = ((Typography) composer.consume(TextStyleLocals.localTextStyles)).getTitleMedium();
            FontWeight weight = WeightValue.bold;
            // The label uses the theme's titleMedium style with bold weight.
            Texts.text(this.label, null, 0L, null, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style15, composer, 1572864, 0, 131006);
            // showSpacer adds a 6 dp gap and an 18 dp progress indicator after the label. The
            // empty else group keeps the two branches as distinct groups.
            if (this.showSpacer) {
                composer.startReplaceGroup(1988606214);
                Spacers.spacer(composer, SizeModifiers.width(modifier, 6.0F));
                ListUtils.circularProgress(18.0F, null, composer, 6, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1988734988);
                composer.endReplaceGroup();
            }
            // Closes the header row node.
            composer.endNode();

            List items15 = this.items;
            int itemsPerRow20 = this.itemsPerRow;
            // For example, 5 items with 3 per row give rows of 3 and 2.
            ArrayList list2 = CollectionUtils.chunked(items15, itemsPerRow20);
            composer.startReplaceGroup(-576665449);
            // The chunk count is read once; list2 is a local list built just above and not changed
            // during the loop.
            int size = list2.size();
            int i = 0;
            int rowIndex = 0;
            // i walks the chunks while rowIndex counts drawn rows; both start at 0 and advance
            // together, so rowIndex is the current row's index.
            while (i < size) {
                Object row = list2.get(i);
                i++;
                int nextIndex = rowIndex + 1;
                // Guards the row counter against int overflow before it is used.
                if (rowIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                List rowItems = (List) row;
                Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                // Each row fills the full width with a spaced arrangement and top-aligned
                // children.
                MeasurePolicy rowPolicy = Rows.measurePolicy(ListUtils.arrangementSpaced, TransitionConstants.top, composer, 6);
                int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = Materializers.materialize(composer, rowModifier);
                UiNodes.companion.getClass();
                NodeFactory rowFactory = NodeOps.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.update(composer, NodeOps.setMeasurePolicy, rowPolicy);
                NodeUpdates.update(composer, NodeOps.setLocalMap, localMap2);
                NodeUpdates.updateKey(composer, hashCode2, NodeOps.setKeyHash);
                NodeUpdates.applyCheck(composer, NodeOps.reuseCheck);
                NodeUpdates.update(composer, NodeOps.setModifier, materialized2);
                // Items and padding spacers sit in separate replace groups, so a row whose item
                // count changes keeps its structure stable for the composer.
                composer.startReplaceGroup(400374545);
                // Every item must be a LabelValue. Each takes weight 1, so the items in a row
                // share the width equally.
                for (LabelValue entry : (List<LabelValue>) rowItems) {
                    ListUtils.InfoItem(entry.label, entry.value, Weights.weight(1.0F), composer, 0);
                }
                composer.endReplaceGroup();
                // fill the missing slots of the last row
                int emptySlots = itemsPerRow20 - rowItems.size();
                // A full row gives 0 and takes the empty group instead.
                if (emptySlots > 0) {
                    composer.startReplaceGroup(-472936878);
                    for (int slot = 0; slot < emptySlots; slot++) {
                        Spacers.spacer(composer, Weights.weight(1.0F));
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-472782157);
                    composer.endReplaceGroup();
                }
                // Closes this row's node before the gap spacer, so the gap is a child of the outer
                // column and not of the row.
                composer.endNode();
                // No gap is added after the last row.
                if (rowIndex < list2.size() - 1) {
                    composer.startReplaceGroup(1973625255);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1973702135);
                    composer.endReplaceGroup();
                }
                rowIndex = nextIndex;
            }
            // Closes the rows replace group, then the outer column node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Nothing changed and no run was forced, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        // The lambda returns the Unit instance whichever branch ran.
        return UnitResult.INSTANCE;
    }
}
