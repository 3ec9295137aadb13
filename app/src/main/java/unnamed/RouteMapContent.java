/*
 * Composes a padded column headed by a semibold route-map title, followed by a full-width box 250
 * high, clipped to rounded corners, that hands a content lambda built from items to
 * EmbeddedViews.embed. The lambda is remembered with items and index as keys, so recomposition
 * reuses it until either changes. Two nodes are opened with startReusableNode and closed in
 * reverse order, box first and then the column. The method returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.fentevel.R;
import kotlin.Unit;

import java.util.List;

public final class RouteMapContent implements ComposableFunction {
    /**
     * Passed into ItemsContent and used as a remember key.
     */
    public final List items;
    /**
     * Passed into ItemsContent with items and also used as a remember key.
     */
    public final int index;

    public RouteMapContent(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        ColumnScope scope = (ColumnScope) scopeObj;
        Composer composer = (Composer) composerObj;
        // Unboxing throws NullPointerException if no flags are passed.
        int changed = (Integer) changedObj;

        scope.getClass();

        // Skips only when changed & 17 equals 16: flags 16 skip, while 17 or 0 compose.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        final Modifier modifier = Modifier.Companion;
        Modifier padded = CommonExtensions.padding(modifier, 16.0f);

        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // Captured before the column node opens, so the hash belongs to this position.
        int hash = Long.hashCode(composer.getCompoundKeyHash());
        CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
        Modifier paddedModifier = ComposedModifierKt.materializeModifier(composer, padded);

        NodeFactory factory = ComposeNode.factory;
        NodeDefaults.instance.getClass();
        // First composition creates the node with the factory, and later passes reuse the node
        // already at this position.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        NodeSetter setPolicy = ComposeNode.setMeasurePolicy;
        TripMerger.set(composer, setPolicy, columnPolicy);

        NodeSetter setDensity = ComposeNode.setDensity;
        TripMerger.set(composer, setDensity, density);

        NodeSetter setHash = ComposeNode.setCompositeKeyHash;
        // The key hash is stored and the skip pass reset before the modifier is set last.
        TripMerger.update(composer, hash, setHash);

        NodeCallback setSkipPass = ComposeNode.skipPass;
        TripMerger.reset(composer, setSkipPass);

        NodeSetter setModifier = ComposeNode.setModifier;
        TripMerger.set(composer, setModifier, paddedModifier);

        // Title text
        String title = ContentModifier.stringResource(R.string.route_map, composer);

        TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(ThemeLocals.typography)).getTitleMedium();
        // Only the fourth padding value, 12, is nonzero.
        Modifier titleWithPadding = CommonExtensions.withPadding(modifier, 0.0f, 0.0f, 0.0f, 12.0f, 7);
        FontWeight titleStyle = FontWeight.Companion.getSemiBold();

        // Uses titleMedium from the theme typography, with the weight overridden to SemiBold.
        ContentBlock.text(title, titleWithPadding, 0L,
                null, 0L, titleStyle, 0L,
                null, 0L, 0, false, 0, 0,
                textStyle, composer, 1572912, 0, 131004);

        // Full width and height 250, clipped to a rounded shape of 8.
        Modifier mapPlaceholder = Modifiers.clip(Modifiers.height(Modifiers.fillMaxWidth(modifier, 1.0f), 250.0f), Shapes.rounded(8.0F));

        // Serves as the inner node's measure policy, with top-start alignment.
        MeasurePolicy scrollPosition = ScrollHelper.rememberScroll(Alignment.Companion.getTopStart(), false);
        int colHash = Long.hashCode(composer.getCompoundKeyHash());
        CompositionLocalMap colDensity = composer.getCurrentCompositionLocalMap();
        Modifier colPlaceholderSpec = ComposedModifierKt.materializeModifier(composer, mapPlaceholder);

        // Opens the box node nested inside the column.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        TripMerger.set(composer, setPolicy, scrollPosition);
        TripMerger.set(composer, setDensity, colDensity);
        StringBuilderUtils.setCompositeKeyHash(colHash, composer, setHash, composer, setSkipPass);
        TripMerger.set(composer, setModifier, colPlaceholderSpec);

        Modifier columnArrangement = SizeModifiers.fillMaxSize;
        // Uses | rather than || so both changed calls always run, which keeps the composer's
        // recorded comparisons in the same order on every pass.
        boolean keyChanged = composer.changed(items) | composer.changed(index);
        Object lastComposable = composer.rememberedValue();
        // Creates a new ItemsContent only on first composition or when items or index changed.
        if (keyChanged || lastComposable == Markers.EMPTY) {
            lastComposable = new ItemsContent(index, items);
            composer.updateRememberedValue(lastComposable);
        }

        ComposeFunction1 columnContent = (ComposeFunction1) lastComposable;

        // The embedded content fills the whole box.
        EmbeddedViews.embed(columnArrangement, null, false, false, columnContent, null, composer, 6, 46);

        // Closes the box node, then the column node.
        composer.endNode();
        composer.endNode();

        return Unit.INSTANCE;
    }
}
