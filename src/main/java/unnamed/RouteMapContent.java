package unnamed;

import com.fentevel.R;

import java.util.List;

/**
 * Card body with a route map title above a full-width box that embeds the item content.
 */
public final class RouteMapContent implements ComposableFunction {
    public final List items;
    public final int index;

    public RouteMapContent(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        ComposeScope scope = (ComposeScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;

        scope.getClass();

        // Nothing changed, so the whole card is skipped and the group structure kept.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        final Modifier3 modifier = Modifier3.INSTANCE;
        LayoutSpec padded = CommonExtensions.padding(modifier, 16.0f);

        LayoutPolicy columnPolicy = BoxLayouts.columnMeasurePolicy(ArrayUtils.columnArrangement, TransitionConstants.columnAlignment, composer, 0);
        int hash = Long.hashCode(composer.compoundKeyHash);
        Density density = composer.currentCompositionLocalScope();
        LayoutSpec paddedModifier = CoroutineUtilsKt.materializeModifier(composer, padded);

        NodeFactory factory = ComposeNode.factory;
        NodeDefaults.instance.getClass();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        NodeSetter setPolicy = ComposeNode.setMeasurePolicy;
        TripMerger.set(composer, setPolicy, columnPolicy);

        NodeSetter setDensity = ComposeNode.setDensity;
        TripMerger.set(composer, setDensity, density);

        NodeSetter setHash = ComposeNode.setCompositeKeyHash;
        TripMerger.update(composer, hash, setHash);

        NodeCallback setSkipPass = ComposeNode.skipPass;
        TripMerger.reset(composer, setSkipPass);

        NodeSetter setModifier = ComposeNode.setModifier;
        TripMerger.set(composer, setModifier, paddedModifier);

        // Title text
        String title = ContentModifier.stringResource(R.string.route_map, composer);

        TextStyle textStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).titleStyle;
        // The title gets a padding of 12 in the fourth position only. The other three positions
        // are 0.
        LayoutSpec titleWithPadding = CommonExtensions.withPadding(modifier, 0.0f, 0.0f, 0.0f, 12.0f, 7);
        TextStyles titleStyle = TextStyles.DEFAULT;

        ContentBlock.text(title, titleWithPadding, 0L,
                null, 0L, titleStyle, 0L,
                null, 0L, 0, false, 0, 0,
                textStyle, composer, 1572912, 0, 131004);

        // The box is full width and 250dp tall, with corners clipped to a radius of 8.
        LayoutSpec mapPlaceholder = Modifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 250.0f), Shapes.rounded(8.0F));

        ScrollPosition scrollPosition = ScrollHelper.rememberScroll(TransitionConstants.boxAlignment, false);
        int colHash = Long.hashCode(composer.compoundKeyHash);
        Density colDensity = composer.currentCompositionLocalScope();
        LayoutSpec colPlaceholderSpec = CoroutineUtilsKt.materializeModifier(composer, mapPlaceholder);

        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        TripMerger.set(composer, setPolicy, scrollPosition);
        TripMerger.set(composer, setDensity, colDensity);
        StringBuilderUtils.setCompositeKeyHash(colHash, composer, setHash, composer, setSkipPass);
        TripMerger.set(composer, setModifier, colPlaceholderSpec);

        Arrangement columnArrangement = SizeModifiers.TOP;
        // The non-short-circuit | records both keys with the composer. The content lambda is
        // rebuilt when either one changes.
        boolean keyChanged = composer.changed(items) | composer.changed(index);
        Object lastComposable = composer.rememberedValue();
        // Markers.EMPTY means nothing has been remembered yet, which is the case on the first
        // composition.
        if (keyChanged || lastComposable == Markers.EMPTY) {
            lastComposable = new ItemsContent(index, items);
            composer.updateRememberedValue(lastComposable);
        }

        ComposeFunction1 columnContent = (ComposeFunction1) lastComposable;

        EmbeddedViews.embed(columnArrangement, null, false, false, columnContent, null, composer, 6, 46);

        // Closes the map box node, then the outer column node.
        composer.endGroup(true);
        composer.endGroup(true);

        return Unit.INSTANCE;
    }
}
