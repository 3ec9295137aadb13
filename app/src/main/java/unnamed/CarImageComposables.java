/*
 * Builds the car picture section. It maps the exterior colour, then asks CarImageResolver for the
 * variants and the detected default. The chosen variant and wheel code are kept in remembered
 * state objects that survive recomposition. The wheel list comes from the selected variant, and an
 * effect is launched keyed on that variant. Both lists and both states go to a renderer inside
 * EmptyState, or a no-variants message is shown when the list is empty. ListCard and
 * CarImageWithScale lay items out in lazy rows, and WheelOptionItem draws one wheel card from an
 * asynchronously produced bitmap or a "?" placeholder. Every function reads and writes remembered
 * slots in a fixed sequence, so the order of rememberedValue calls must stay the same between
 * compositions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.fentevel.domain.model.CarImageResolver;
import com.fentevel.domain.model.CarVariant;
import com.fentevel.domain.model.WheelOption;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Car image display composables with variant selection and wheel options.
 */
public abstract class CarImageComposables {

    /**
     * A car image section with variant selector and wheel options
     */
    public static final void CarImageSection(
            String model,
            String exterior,
            String options,
            String selectedRoof,
            CarSelection defaultSelection,
            ComposeAction modifier,
            QueryFunction carImageBlock,
            ComposeAction backgroundColor,
            UiComposer composer,
            int i3
    ) {
        // Each of these three calls throws a NullPointerException at once if its function argument
        // is null.
        modifier.getClass();
        carImageBlock.getClass();
        backgroundColor.getClass();
        composer.startRestartGroup(-123144284);
        // Each parameter gets a three-bit slot in i1, starting at bit 1 for model. Code 4 means
        // the value changed since the last composition and 2 means it did not. When the caller's
        // i3 already fills the slot (mask 6 for model), that answer is reused; otherwise
        // composer.changed decides. Example: a new model string with i3 = 0 gives i1 = 4.
        int i1 = (i3 & 6) == 0 ? (composer.changed(model) ? 4 : 2) | i3 : i3;
        if ((i3 & 48) == 0) i1 |= composer.changed(exterior) ? 32 : 16;
        if ((i3 & 384) == 0) i1 |= composer.changed(options) ? 256 : 128;
        if ((i3 & 3072) == 0) i1 |= composer.changed(selectedRoof) ? 2048 : 1024;
        if ((i3 & 24576) == 0) i1 |= composer.changed(defaultSelection) ? 16384 : 8192;
        // The three function-typed parameters are compared by instance through changedInstance,
        // not by value.
        if ((i3 & 196608) == 0) i1 |= composer.changedInstance(modifier) ? 131072 : 65536;
        if ((i3 & 1572864) == 0) i1 |= composer.changedInstance(carImageBlock) ? 1048576 : 524288;
        if ((i3 & 12582912) == 0) i1 |= composer.changedInstance(backgroundColor) ? 8388608 : 4194304;

        // The mask keeps bit 0 and the "unchanged" bit of all eight slots. The body runs when that
        // pattern differs from the all-unchanged value, so one changed argument is enough.
        // Otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(i1 & 1, (i1 & 4793491) != 4793490)) {
            // remember current mapped color
            int exteriorFlags = i1 & 112;
            Object exterior2 = composer.rememberedValue();
            Object empty = Markers.empty;
            // The mapped colour is recomputed when exterior changed (slot code 32) or the slot is
            // still empty on first composition; otherwise the remembered string is reused.
            if (exteriorFlags == 32 || exterior2 == empty) {
                exterior2 = CarImageResolver.INSTANCE.mapColor(exterior);
                composer.updateRememberedValue(exterior2);
            }
            String mappedColor = (String) exterior2;

            int modelFlags = i1 & 14;
            int roofFlags = i1 & 7168;
            int optionsFlags = i1 & 896;
            // Variants depend on model, the mapped colour, roof and options. mappedColor is
            // checked through composer.changed because it is derived and has no parameter slot of
            // its own.
            boolean variantsChanged = modelFlags == 4 | composer.changed(mappedColor);
            variantsChanged = variantsChanged | roofFlags == 2048 | optionsFlags == 256;
            Object variantsValue = composer.rememberedValue();
            if (variantsChanged || variantsValue == empty) {
                variantsValue = CarImageResolver.INSTANCE.getVariantsForModel(model, mappedColor, selectedRoof, options);
                composer.updateRememberedValue(variantsValue);
            }
            List variants = (List) variantsValue;

            // The detected default is keyed on the raw exterior rather than the mapped colour,
            // matching the raw value passed to getDetectedDefault below.
            boolean defaultChanged = modelFlags == 4 | exteriorFlags == 32 | optionsFlags == 256 | roofFlags == 2048;
            Object defaultValue = composer.rememberedValue();
            if (defaultChanged || defaultValue == empty) {
                defaultValue = CarImageResolver.INSTANCE.getDetectedDefault(model, exterior, options, selectedRoof);
                composer.updateRememberedValue(defaultValue);
            }
            CarImageResolver.DetectedDefault detectedDefault = (CarImageResolver.DetectedDefault) defaultValue;

            // With no variants there is nothing to select, so only the message is shown. The
            // function returns before any selection or wheel state is created.
            if (variants.isEmpty()) {
                composer.startReplaceGroup(-688358619);
                // i1 >> 15 & 14 moves the modifier's slot from bits 16–18 down to bits 1–3, where
                // EmptyState reads its first argument.
                ProfileKt.EmptyState(modifier, null,
                        ComposableLambdas.rememberComposableLambda(-1962936106,
                                new CarImageNoVariants(modifier), composer),
                        composer, (i1 >> 15 & 14) | 384, 2);
                composer.end(false);
                // The early return must still close the restart group and register a restart
                // block. Without this, the group stack would be unbalanced and this call could not
                // be recomposed on its own.
                RestartScope handle = composer.endRestartGroup();
                if (handle != null) {
                    handle.block = new CarImageSectionUpdate(
                            model, exterior, options, selectedRoof, defaultSelection, modifier, carImageBlock, backgroundColor, i3, 0);
                }
                return;
            }

            // An empty replace group with its own key keeps this branch's group structure distinct
            // from the empty-list branch, which uses a different key.
            composer.startReplaceGroup(-687442786);
            composer.end(false);

            int selectionFlags = i1 & 57344;
            // The variant state is rebuilt when defaultSelection changes (code 16384) or the
            // variants list changes. Otherwise the same state object is returned, so a value
            // written into it persists across recompositions.
            boolean shouldResetVariant = selectionFlags == 16384 | composer.changed(variants);
            Object selectedRoofState2 = composer.rememberedValue();
            if (shouldResetVariant || selectedRoofState2 == empty) {
                String defaultVariant = null;
                // keep the requested variant only if it is among the available ones
                label31:
                {
                    // The requested variant id is kept only when some variant's id equals it.
                    // Otherwise, including when defaultSelection or its variantId is null, the
                    // detected default's variant is used. Example: a request for "B" with ids [A,
                    // B] keeps "B", while ids [A, C] fall back to the detected default.
                    String requested = defaultSelection != null ? defaultSelection.variantId : null;
                    if (requested != null) {
                        if (!variants.isEmpty()) {
                            Iterator iterator = variants.iterator();

                            while (iterator.hasNext()) {
                                CarVariant it = (CarVariant) iterator.next();
                                if (ChargeComposablesKt.nullSafeEquals(it.getId(), requested)) {
                                    defaultVariant = requested;
                                    // Leaving the labelled block skips the fallback assignment
                                    // below it.
                                    break label31;
                                }
                            }
                        }
                    }

                    defaultVariant = detectedDefault.getVariant();
                }

                selectedRoofState2 = StateHelpers.mutableStateOf(defaultVariant);

                composer.updateRememberedValue(selectedRoofState2);
            }
            i62 selectedVariant = (i62) selectedRoofState2;

            // Reading the selected variant here makes the wheel list follow the selection. Wheels
            // are also recomputed when the mapped colour or options change.
            boolean wheelsChanged = composer.changed((String) selectedVariant.getValue()) | composer.changed(mappedColor) | optionsFlags == 256;
            Object wheelsValue = composer.rememberedValue();
            if (wheelsChanged || wheelsValue == empty) {
                wheelsValue = CarImageResolver.INSTANCE.getWheelsForVariant(
                        (String) selectedVariant.getValue(), mappedColor, options);
                composer.updateRememberedValue(wheelsValue);
            }
            List wheels = (List) wheelsValue;

            // The wheel state resets under the same defaultSelection key and whenever the wheel
            // list changes. A variant that yields a different list therefore replaces the earlier
            // wheel choice with a fresh default.
            boolean shouldResetWheel = selectionFlags == 16384 | composer.changed(wheels);
            Object wheelCode = composer.rememberedValue();
            if (shouldResetWheel || wheelCode == empty) {
                String defaultWheel = null;
                String requestedWheel;

                // A requested wheelCode is taken as is. Otherwise the detected default wheel is
                // used, but only while the selected variant equals the detected default variant.
                // In every other case the state starts as null.
                if (defaultSelection != null && (requestedWheel = defaultSelection.wheelCode) != null) {
                    defaultWheel = requestedWheel;
                } else if (ChargeComposablesKt.nullSafeEquals((String) selectedVariant.getValue(), detectedDefault.getVariant())) {
                    defaultWheel = detectedDefault.getWheelCode();
                }

                wheelCode = StateHelpers.mutableStateOf(defaultWheel);
                composer.updateRememberedValue(wheelCode);
            }

            i62 selectedWheelCode = (i62) wheelCode;
            String variantValue = (String) selectedVariant.getValue();

            // The effect object captures both state holders, so it is rebuilt when either holder
            // changes. The mapped colour, options and the detected default are also keys.
            boolean effectChanged = composer.changed(selectedVariant) | composer.changed(mappedColor) | optionsFlags == 256 | composer.changed(selectedWheelCode) | composer.changed(detectedDefault);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                WheelSelectionAction action = new WheelSelectionAction(
                        mappedColor,
                        options,
                        detectedDefault,
                        selectedVariant,
                        selectedWheelCode,
                        null);

                composer.updateRememberedValue(action);
                effect = action;
            }

            // The remembered effect is launched with the current variant string as its key.
            ComposeUtils.launchedEffect(composer, (kotlin.jvm.functions.Function2) effect, variantValue);

            // The same EmptyState container wraps the real content here, with LayoutOptions(3)
            // where the empty message passed null. The renderer receives both lists and both state
            // holders.
            ProfileKt.EmptyState(
                    modifier,
                    new LayoutOptions(3),
                    ComposableLambdas.rememberComposableLambda(650636091,
                            new ComposeSectionRenderer(
                                    variants,
                                    selectedVariant,
                                    wheels,
                                    selectedWheelCode,
                                    (x61) carImageBlock,
                                    (m61) modifier,
                                    (m61) backgroundColor,
                                    0),
                            composer),
                    composer,
                    i1 >> 15 & 14 | 432,
                    0);
        } else {
            // The arguments are unchanged and skipping is allowed, so the previously emitted UI is
            // kept as it is.
            composer.skipToGroupEnd();
        }

        // The restart block re-invokes this section with the original arguments and i3. Its last
        // argument is 1 here and 0 on the empty-list return.
        RestartScope handle = composer.endRestartGroup();
        if (handle != null) {
            handle.block = new CarImageSectionUpdate(
                    model, exterior, options, selectedRoof, defaultSelection, modifier, carImageBlock, backgroundColor, i3, 1);
        }
    }

    /**
     * A lazy list of selectable items.
     */
    public static final void ListCard(
            List list,
            String selectedId,
            Function1 content,
            UiComposer composer,
            int n) {
        // list and content are compared by instance and selectedId by value. Their changed codes
        // are 4, 32 and 256, ORed onto n without first checking whether n already fills those
        // slots.
        composer.startRestartGroup(-2108576701);
        int i = n | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(selectedId) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128);
        // 147 keeps bit 0 and the unchanged bit of the three slots, so the row is emitted again
        // unless all three report unchanged.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            CardShape sh = new CardShape(8.0F, true, new ObjectPool(1));
            ContentPadding padding = AsyncKt.paddingValues(4.0F, 2);
            // The item lambda captures list, selectedId and content, so it is rebuilt when any of
            // them changes; otherwise the remembered one is reused.
            boolean b = (i & 112) == 32 | composer.changedInstance(list) | (i & 896) == 256;
            Object obj = composer.rememberedValue();
            if (b || obj == Markers.empty) {
                obj = new ListCardLambda(list, selectedId, content, 5);
                composer.updateRememberedValue(obj);
            }
            // No list state is passed to this row, unlike CarImageWithScale, which hands its
            // remembered state to lazyRow.
            LazyLists.lazyRow(null, null, padding, sh, null, null, false, null, (QueryFunction) obj, composer, 24960, 491);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope rh = composer.endRestartGroup();
        if (rh != null) {
            rh.block = new ListCardUpdate(list, selectedId, content, n, 3);
        }
    }

    /**
     * A lazy list of wheel options scaled by the factor of the given car variant.
     */
    public static final void CarImageWithScale(
            int i2,
            UiComposer composer,
            Function1 content,
            String exterior,
            String model,
            List list
    ) {
        composer.startRestartGroup(-727180933);
        // Slots follow the order list, exterior, content, model (codes 4, 32, 256, 2048), not the
        // order of the Java parameters.
        int i = i2 | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(exterior) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128) | (composer.changed(model) ? 2048 : 1024);
        if (composer.shouldExecute(i & 1, (i & 1171) != 1170)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // The remembered list state is shared by the scroll effect and the row below, so both
            // act on the same scroll position.
            LazyListState rect = ListStateKt.rememberListState(0, 0, composer, 0, 3);

            int bool = i & 112;
            // The scroll effect captures exterior, list and the list state, and is rebuilt when
            // any of them changes.
            boolean l = bool == 32 | composer.changedInstance(list) | composer.changed(rect);
            Object obj = composer.rememberedValue();
            Object empty = Markers.empty;
            if (l || obj == empty) {
                ListScrollEffect holder = new ListScrollEffect(exterior, list, rect, null, 10);
                composer.updateRememberedValue(holder);
                obj = holder;
            }
            // The effect is launched with exterior as its key.
            ComposeUtils.launchedEffect(composer, (SuspendFunction2) obj, exterior);

            // The scale factor depends only on model, so only model's slot code 2048 invalidates
            // the remembered value.
            boolean scaleChanged = (i & 7168) == 2048;
            Object scaleValue = composer.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = CarImageResolver.INSTANCE.getScaleFactorForVariant(model);
                composer.updateRememberedValue(scaleValue);
            }
            float model2 = ((Number) scaleValue).floatValue();
            CardShape s2 = new CardShape(16.0F, true, new ObjectPool(1));

            ContentPadding padding = AsyncKt.paddingValues(4.0F, 2);

            // The item builder is rebuilt when list, exterior, the scale factor or content
            // changes. The float goes through composer.changed because it is derived, not a
            // parameter.
            boolean b = composer.changedInstance(list) | bool == 32 | composer.changed(model2) | (i & 896) == 256;
            Object content1 = composer.rememberedValue();
            if (b || content1 == empty) {
                content1 = new WheelListContent(list, exterior, model2, content);
                composer.updateRememberedValue(content1);
            }

            // rect is passed as the row's state, the same object the scroll effect holds.
            LazyLists.lazyRow(null, rect, padding, s2, null, null, false, null, (QueryFunction) content1, composer, 24960, 489);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope rh = composer.endRestartGroup();
        if (rh != null) {
            rh.block = new CarImageWithScaleUpdate(list, exterior, content, model, i2, 2);
        }
    }

    /**
     * A selectable wheel option card showing wheel image and name.
     */
    public static final void WheelOptionItem(
            WheelOption option,
            boolean isSelected,
            float scaleFactor,
            ComposeAction modifier,
            UiComposer composer,
            int n) {
        composer.startRestartGroup(1903565188);
        // Slot codes for changed values: option 4, isSelected 32, scaleFactor 256, modifier 2048.
        int i = n | (composer.changed(option) ? 4 : 2) | (composer.changed(isSelected) ? 32 : 16) | (composer.changed(scaleFactor) ? 256 : 128) | (composer.changedInstance(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(i & 1, (i & 1171) != 1170)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            String wheelAssetPath = option.getAssetPath();
            // A new loader is created when the context instance changes or option changed (code
            // 4); otherwise the remembered loader is reused.
            boolean isCurrentContext = composer.changedInstance(context) | (i & 14) == 4;
            Object wheelAssetPathL = composer.rememberedValue();
            Object empty = Markers.empty;
            if (isCurrentContext || wheelAssetPathL == empty) {
                wheelAssetPathL = new WheelBitmapLoader(context, option);
                composer.updateRememberedValue(wheelAssetPathL);
            }

            // The produced state is keyed on the asset path, and the bitmap is treated as absent
            // while the value is null, which selects the placeholder branch below.
            Bitmap wheelBitmap = (Bitmap) StateHelpers.produceState(wheelAssetPath, (SuspendFunction2) wheelAssetPathL, composer).getValue();

            long borderColor;
            // Each colour branch sits in a replace group with its own key, so toggling isSelected
            // swaps groups instead of mixing their slots.
            if (isSelected) {
                composer.startReplaceGroup(-1636893331);
                borderColor = ((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1636838182);
                borderColor = ColorItem.copy(((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).outline, 0.3F, 0.0F, 0.0F, 0.0F, 14);
                composer.end(false);
            }

            // Selected cards get a 3.0 border, others 1.0, alongside the colour chosen above.
            float borderWidth = isSelected ? 3.0F : 1.0F;
            HorizontalAlignment alignment = TransitionConstants.centerHorizontally;
            LayoutSpec root = ModifierRoot.INSTANCE;
            // The card is 220 wide and is clipped and bordered with the same 16 radius, so
            // background and border follow the rounded corners.
            LayoutSpec bordered = ComposeUtils.border(ComposableLambdas.clip(SizeModifiers.width(root, 220.0F), CornerShapes.rounded(16.0F)), borderWidth, borderColor, CornerShapes.rounded(16.0F));

            long backgroundColor;
            if (isSelected) {
                composer.startReplaceGroup(-1636414567);
                backgroundColor = ColorItem.copy(((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).primaryContainer, 0.3F, 0.0F, 0.0F, 0.0F, 14);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1636309291);
                backgroundColor = ((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).surface;
                composer.end(false);
            }

            // Background is applied before clickable, and padding last, so the whole bordered card
            // responds to clicks while content sits 12 inside it.
            Modifier modifier4 = AsyncKt.padding(AsyncKt.clickable(ComposeUtils.background(bordered, backgroundColor, AsyncKt.rectangleShape), false, null, modifier, 15), 12.0F);

            // card column
            MeasurePolicy columnPolicy = Columns.measurePolicy(ListUtils.arrangementTop, alignment, composer, 48);
            // The compound key hash of this position is stored on the node through setKeyHash
            // below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier set = Materializers.materialize(composer, modifier4);
            UiNodes.companion.getClass();
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            // On first composition the column node is created; on later passes the existing node
            // is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are applied in this order, with the
            // reuse check run after the key and before the modifier.
            NodeUpdates.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            NodeUpdates.update(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.updateKey(composer, keyHash, setKeyHash);
            NodeAction reuseCheck = NodeOps.reuseCheck;
            NodeUpdates.applyCheck(composer, reuseCheck);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdates.update(composer, setModifier, set);

            // image box
            Modifier imageBox = SizeModifiers.height(SizeModifiers.width(root, 200.0F), 120.0F);
            // The 200×120 image box centres its single child, whether bitmap or placeholder.
            Alignment center = TransitionConstants.center;
            BoxPolicy boxPolicy = Boxes.measurePolicy(center, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            Modifier set2 = Materializers.materialize(composer, imageBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(composer, setMeasurePolicy, boxPolicy);
            NodeUpdates.update(composer, setLocalMap, localMap1);
            ComposeShortcuts.updateKeyHash(hashCode1, composer, setKeyHash, composer, reuseCheck);
            NodeUpdates.update(composer, setModifier, set2);

            if (wheelBitmap != null) {
                composer.startReplaceGroup(1322600456);
                ImageHolder painter = new ImageHolder(wheelBitmap);
                String name = option.getDisplayName();
                Modifier outer = SizeModifiers.height(SizeModifiers.width(root, 200.0F), 120.0F);
                // The scale layer is rebuilt only when scaleFactor changed (code 256).
                boolean scaleChanged = (i & 896) == 256;
                Object layer = composer.rememberedValue();
                if (scaleChanged || layer == empty) {
                    layer = new ScaleLayer(scaleFactor, 1);
                    composer.updateRememberedValue(layer);
                }
                // The bitmap is drawn at 200×120 through a graphics layer built from scaleFactor,
                // with the display name as its description.
                Graphics.image(painter, name, Graphics.graphicsLayer(outer, (QueryFunction) layer), null, composer, 24576, 232);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1323114777);
                // placeholder when the wheel image is not available
                Modifier rect6 = SizeModifiers.height(SizeModifiers.width(root, 160.0F), 96.0F);
                CompositionLocalKey colorRolesLocal = ColorSchemeLocals.LOCAL;
                // The placeholder is 160×96, smaller than the 200×120 box, so it shows centred
                // with space around it.
                LayoutSpec placeholder = ComposeUtils.background(rect6, ((SchemeColors) composer.consume(colorRolesLocal)).surfaceVariant, CornerShapes.rounded(8.0F));
                BoxPolicy placeholderPolicy = Boxes.measurePolicy(center, false);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap2 = composer.currentLocalMap();
                Modifier rect2 = Materializers.materialize(composer, placeholder);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.update(composer, setMeasurePolicy, placeholderPolicy);
                NodeUpdates.update(composer, setLocalMap, localMap2);
                ComposeShortcuts.updateKeyHash(hashCode2, composer, setKeyHash, composer, reuseCheck);
                NodeUpdates.update(composer, setModifier, rect2);
                TextStyle placeholderStyle = ((Typography) composer.consume(TextStyleLocals.localTextStyles)).getTitleLarge();
                Texts.text("?", null, ((SchemeColors) composer.consume(colorRolesLocal)).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, placeholderStyle, composer, 6, 0, 131066);
                // end(true) closes the placeholder node and end(false) its replace group,
                // mirroring the two opens above.
                composer.end(true);
                composer.end(false);
            }

            // The image box is closed here, before the name text; 8.0 is passed along with the
            // root modifier.
            ComposeShortcuts.endWithSpacer(composer, true, root, 8.0F, composer);

            String cs = option.getDisplayName();

            TextStyle s211 = ((Typography) composer.consume(TextStyleLocals.localTextStyles)).getBodySmall();

            // Bold weight and primary colour mark the selected card's name; others use normal
            // weight and onSurface.
            FontWeight weight = isSelected ? WeightValue.bold : WeightValue.normal;

            long textColor;
            if (isSelected) {
                composer.startReplaceGroup(851491527);
                textColor = ((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(851562021);
                textColor = ((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).onSurface;
                composer.end(false);
            }

            Texts.text(cs, null, textColor, null, 0L, weight, 0L, new TextAlignValue(3), 0L, 0, false, 1, 0, s211, composer, 0, 24576, 113594);
            // Closes the card column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope rh = composer.endRestartGroup();
        if (rh != null) {
            // The restart block re-invokes this item with the original arguments and n.
            rh.block = new WheelOptionItemUpdate(option, isSelected, scaleFactor, modifier, n);
        }
    }
}
