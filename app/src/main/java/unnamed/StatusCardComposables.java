/*
 * Draws a status card in Compose. StatusCard fills in colors and size from the palette and the
 * card defaults, then hands off to StatusCardContent, which builds a minimum-height, layered,
 * background-shaded Box node and runs the content lambda inside it. Both methods follow the
 * restartable pattern: they fold the caller's changed mask into a dirty mask, skip their body when
 * nothing relevant changed, and register a restart lambda holding their arguments. The layer block
 * and the layout lambda live in remembered slots. The layout lambda is rebuilt only when status,
 * selection, size, stroke or shape change, or when none is stored yet.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

public final class StatusCardComposables {
    public static final StatusCardComposables INSTANCE = new StatusCardComposables();
    /**
     * Rounded shape used when StatusCardContent computes its defaults.
     */
    public static final Shape defaultBorder = Shapes.rounded(16.0f);
    public static final float cardWidth = 80.0f;
    /**
     * Default card size that StatusCard applies when it computes defaults.
     */
    public static final float cardHeight = 80.0f;
    public static final float strokeWidth = 3.0f;

    public final void StatusCard(CardStatus status, boolean selected, Modifier modifier, long containerColor, long contentColor, float size, Composer composer, int changed) {
        composer.startRestartGroup(-1076870256);
        // Status, selected and modifier each add a changed bit (4, 32, 256) or an unchanged bit
        // (2, 16, 128) to the caller's mask.
        int dirty = changed | (composer.changed(status) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 0x12400;
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            composer.startDefaults();
            int defaultsDirty;
            // When the caller set bit 1 and the defaults are still valid, the defaults group is
            // skipped and the passed colors and size are kept; otherwise the passed values are
            // overwritten.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x7fc00;
            } else {
                // Colors and size fall back to the palette and the card defaults
                ProvidableCompositionLocal paletteKey = ColorRoles.localColors;
                containerColor = DashColors.surfaceVariant(composer.consume(paletteKey));
                contentColor = DashColors.onSurfaceVariant(composer.consume(paletteKey));
                defaultsDirty = dirty & ~0x7fc00;
                size = StatusCardComposables.cardHeight;
            }
            composer.endDefaults();
            // Passes a null shape and zero stroke, which StatusCardContent replaces with
            // defaultBorder and strokeWidth whenever its own defaults branch runs. The content
            // lambda is built from selected, contentColor and status.
            StatusCardContent(status, selected, modifier, size, null, containerColor, 0.0F,
                    ComposableLambdas.rememberLambda(298232649, new StatusCardBody(selected, contentColor, status), composer), composer,
                    defaultsDirty & 0x380 | (defaultsDirty & 0xe | 0xc00000 | defaultsDirty & 0x70) | 0x6000000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the colors and size after defaulting, together with the
            // original changed mask.
            scope.updateScope(new StatusCardRestart(this, status, selected, modifier, containerColor, contentColor, size, changed));
        }
    }

    public final void StatusCardContent(CardStatus status, boolean selected, Modifier modifier, float size, Shape shape, long color, float stroke, Function3 content, Composer composer, int changed) {
        composer.startRestartGroup(-1341144489);
        // Each argument owns a group of bits telling whether it is known to be unchanged
        int dirty;
        // When the caller left the status bits at zero, status is compared and adds 4 if it
        // changed or 2 if not; otherwise the caller's bits are used as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(size) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Shape and stroke are never compared here. Their slots get the unchanged value, 2
            // shifted to their position, as 0x2000 is for shape.
            dirty |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(color) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(this) ? 67108864 : 33554432;
        }
        Shape resultShape;
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            composer.startDefaults();
            Shape shapeValue;
            int defaultsDirty;
            // Skipping the defaults keeps the passed shape and stroke; otherwise both are replaced
            // by the class defaults, even if the caller passed others.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x38e000;
                shapeValue = shape;
            } else {
                defaultsDirty = dirty & ~0x38e000;
                shapeValue = StatusCardComposables.defaultBorder;
                stroke = StatusCardComposables.strokeWidth;
            }
            composer.endDefaults();
            // The card is at least 40 tall before the layer and the background are added.
            Modifier sized = DashModifiers.minHeight(modifier, 40.0F);
            // The layer block is created only while the remembered slot is still empty, and later
            // compositions reuse it.
            Object layerBlock = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (layerBlock == empty) {
                layerBlock = new SharedLambda(23);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier layered = LayerModifiers.withLayer(sized, (ComposeFunction1) layerBlock);
            // Status, selected and size are judged from the dirty bits, with size falling back to
            // a comparison when its bits are uncertain. The bitwise | evaluates every operand, so
            // the changed calls for stroke and shape always run and keep their remembered slots in
            // step.
            boolean invalid = (defaultsDirty & 0x70) == 32 | (defaultsDirty & 0xe) == 4
                    | ((defaultsDirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(size) || (defaultsDirty & 0xc00) == 2048)
                    | composer.changed(stroke) | composer.changed(shapeValue);
            Object layoutBlock = composer.rememberedValue();
            // The stored layout lambda is reused only when nothing it captures changed and a
            // lambda is already stored.
            if (!invalid && layoutBlock != empty) {
                resultShape = shapeValue;
            } else {
                CardBackgroundLambda lambda = new CardBackgroundLambda(status, selected, size, stroke, resultShape = shapeValue);
                composer.updateRememberedValue(lambda);
                layoutBlock = lambda;
            }
            // The background uses the given color and the resolved shape, and is applied on top of
            // the layout modifier.
            Modifier styled = Backgrounds.background(LayoutModifiers.layout(layered, (ComposableFunction) layoutBlock), color, resultShape);
            Alignment alignment = TransitionConstants.CENTER;
            int contentDirty = defaultsDirty >> 12 & 0x1c00 | 0x30;
            MeasurePolicy policy = LayoutPolicies.boxPolicy(alignment, false);
            int keyHash = ValueChecks.compositeKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CoroutineUtilsKt.materialize(composer, styled);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // A node is created when inserting and reused otherwise. Its measure policy,
            // composition locals, key hash and modifier are then set in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            TripMerger.updateNode(composer, NodeOps.SET_MEASURE_POLICY, policy);
            TripMerger.updateNode(composer, NodeOps.SET_LOCAL_MAP, locals);
            KeyHashUpdater setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written only when inserting or when the stored value differs from
            // the current one.
            if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            TripMerger.updateNode(composer, NodeOps.SET_MODIFIER, materialized);
            Integer contentFlags = contentDirty >> 6 & 0x70 | 6;
            // The content lambda runs inside the node, with the box scope as its receiver, before
            // the node is closed.
            content.invoke(BoxContentScope.INSTANCE, composer, contentFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the caller's shape is passed unchanged to the restart
            // lambda.
            resultShape = shape;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved shape and stroke, so a restart reuses the
            // defaults chosen in this pass.
            scope.updateScope(new StatusCardContentRestart(this, status, selected, modifier, size, resultShape, color, stroke, content, changed));
        }
    }
}
