/*
 * Builds Jetpack Compose pieces for charge and trip data: thin progress lines, two chart cards
 * that both hand off to ChartCore.ChartBlock1, a delayed pulse overlay, statistic, charge-count,
 * labelled-value and date-range sections, and a screen host that resolves a TripsViewModel and
 * refreshes it by id. Each composable has the same shape. It opens a restart group, folds the
 * caller's changed bits and its own comparisons into a dirty word, and skips when every slot reads
 * "same". It then fills defaults, reuses values kept with rememberedValue until Markers.Empty or a
 * changed input forces a rebuild, and finally stores a block that can re-run it with the same
 * arguments. Plain helpers sit beside them: charge statistics from charge points, a phase check,
 * trip titles and short addresses, cached vector icons, coroutine exception routing and 4x4 matrix
 * inversion. The only shared state is the static icon caches, filled on first use, and the content
 * blocks created once in the static initializer.
 */
package unnamed;

import android.graphics.PathMeasure;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineExceptionHandler;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentevel.data.api.models.ChargeDetail;
import com.fentevel.data.api.models.ChargePoint;
import com.fentevel.data.api.models.ChargerDetails;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.Trip;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract and made only of static members, so callers use everything through the class name and
 * no instance state exists.
 */
public abstract class UiComposablesKt {
    /**
     * Icon caches stay null until the matching builder (arrowBackIcon, calendarMonthIcon,
     * closeIcon) runs once; from then on that builder returns the stored instance without
     * rebuilding its path.
     */
    public static VectorIcon arrowBackIconCache;
    public static VectorIcon secondaryIconCache;
    public static VectorIcon calendarMonthIconCache;
    public static VectorIcon closeIconCache;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_OFFSET;
    public static VectorIcon auxiliaryIconCache;
    public static final TypographyKeyTokens titleToken;
    /**
     * Content blocks are created once in the static initializer and then shared by every user of
     * these fields. Each one wraps its own lambda holder together with false and a fixed integer
     * key.
     */
    public static final ComposableBlock screenContent4;
    public static final ComposableBlock screenContent5;
    public static final ComposableBlock spacingContent3;
    public static final ComposableBlock listContent6;
    public static final ComposableBlock screenContent27;
    public static final ComposableBlock chartContent12;
    public static final ComposableBlock chartContent13;
    public static final ComposableBlock chartContent14;
    /**
     * Two distinct zero-length arrays, also created once at class load.
     */
    public static final StackTraceElement[] emptyStackTrace;
    public static final ColorRole scrimRole;
    public static final StackTraceElement[] noStackTrace;

    static {
        DEFAULT_OFFSET = 0;
        titleToken = TypographyKeyTokens.TitleLarge;
        ScreenLambdas screenLambda4 = new ScreenLambdas(4);
        screenContent4 = new ComposableBlockImpl(screenLambda4, false, 307050863);
        ScreenLambdas screenLambda5 = new ScreenLambdas(5);
        screenContent5 = new ComposableBlockImpl(screenLambda5, false, 1595178524);
        SpacingLambdas spacingLambda = new SpacingLambdas(3);
        spacingContent3 = new ComposableBlockImpl(spacingLambda, false, -1480268859);
        ListLambdas listLambda = new ListLambdas(6);
        listContent6 = new ComposableBlockImpl(listLambda, false, 1671337435);
        ScreenLambdas screenLambda27 = new ScreenLambdas(27);
        screenContent27 = new ComposableBlockImpl(screenLambda27, false, -936981862);
        ChartLambdas chartLambda12 = new ChartLambdas(12);
        chartContent12 = new ComposableBlockImpl(chartLambda12, false, 1262562219);
        ChartLambdas chartLambda13 = new ChartLambdas(13);
        chartContent13 = new ComposableBlockImpl(chartLambda13, false, 1428582155);
        ChartLambdas chartLambda14 = new ChartLambdas(14);
        chartContent14 = new ComposableBlockImpl(chartLambda14, false, 489851936);
        emptyStackTrace = new StackTraceElement[0];
        scrimRole = ColorRole.Scrim;
        noStackTrace = new StackTraceElement[0];
    }

    /**
     * Looks up SlotKey.LOCAL_PROBE in ref.map, with null as the fallback, and returns true
     * whatever the lookup yields. A null ref or a null map throws NullPointerException before the
     * return.
     */
    public static final boolean probeCompositionLocal(LocalRef ref) {
        LocalValue value = (LocalValue) ref.map.getOrDefault(SlotKey.LOCAL_PROBE, null);
        return true;
    }

    public static final CompositionLocalsMap provideLocals(LocalProvider... providers) {
        ArrayList list = new ArrayList<>(providers.length);
        if (providers.length > 0) {
            LocalProvider first = providers[0];
            throw null;
        }
        // Converts the collected pairs to an array, copies it and loads the copy into a
        // LinkedHashMap sized by MapUtils.mapCapacity, so the resulting CompositionLocalsMap
        // iterates in provider order. With zero providers the list stays empty and so does the
        // map.
        DateRange[] pairs = (DateRange[]) list.toArray(new DateRange[0]);
        DateRange[] copy = Arrays.copyOf(pairs, pairs.length);
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(copy.length));
        MapUtils.putAll(map, copy);
        return new CompositionLocalsMap(map);
    }

    /**
     * Returns a remembered boolean that starts false and is driven by a StateDelayAction launched
     * for value. The caller sees false until that action changes the state, and the state outlives
     * recompositions because it sits in the first remember slot.
     */
    public static final boolean rememberBooleanState(int changed, Composer composerArg, boolean value) {
        UiComposer composer = UiComposer.of(composerArg);
        // First remember slot. It reads Markers.Empty only on the first composition, when a fresh
        // MutableState holding false is stored; later passes get the same state back. The two
        // rememberedValue calls must stay in this order on every pass, because stored values are
        // matched by position.
        Object state = composer.rememberedValue();
        Object emptyMarker = Markers.Empty;
        if (state == emptyMarker) {
            state = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(state);
        }
        MutableState result = (MutableState) state;
        Boolean key = value;
        // Rebuild flag for the effect. Each half reads one 3-bit slot. If the caller's bits are
        // not already a settled state, the composer compares the value itself; otherwise a slot
        // equal to 4 (slot 0) or 32 (slot 1) means changed. Slot 1 is compared against the
        // constant 200L.
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.changedBoolean(value) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changedLong(200L) || (changed & 0x30) == 32 ? 1 : 0);
        Object effect = composer.rememberedValue();
        // A new StateDelayAction capturing value and the shared state replaces the stored one on
        // the first composition or when value changes; otherwise the stored action is reused.
        if (invalid != 0 || effect == emptyMarker) {
            effect = new StateDelayAction(value, result, null);
            composer.updateRememberedValue(effect);
        }
        // The key passed here is value, the same input that forces the action to be rebuilt above.
        ItemProviderBase.LaunchedEffect(composer, (SuspendFunction2) effect, key);
        // Reads the MutableState during composition, so a later change made by the action makes
        // this caller recompose and return the new value.
        return (Boolean) result.getValue();
    }

    // Rounds to one decimal place.
    public static final String formatFloat(float f) {
        // NaN and the infinities are handled before scaling, because multiplying by ten and
        // casting to int would turn them into 0 or the int limits instead of a readable string.
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        // Math.max(1, 0) is 1, so pow is 10 and the result keeps one decimal place.
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0d, max);
        float scaled = f * pow;
        // The int cast truncates toward zero, so a negative input leaves a negative remainder:
        // -2.25f scales to -22.5, truncates to -22 and keeps -0.5.
        int truncated = (int) scaled;
        // A fraction of exactly one half rounds away from zero. 2.25f scales to 22.5, truncates to 22, becomes
        // 23 and gives "2.3". 3.14159f scales to 31.4159, stays 31 and gives "3.1".
        if (scaled - truncated >= 0.5f) {
            truncated++;
        } else if (scaled - truncated <= -0.5f) {
            truncated--;
        }
        float rounded = truncated / pow;
        // With max fixed at 1 the float branch is taken, and String.valueOf prints the float's
        // shortest form: 23 / 10f gives "2.3" and 30 / 10f gives "3.0".
        return max > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * Returns a new scale of 1 on both axes on each call.
     */
    public static ScaleFactor unitScale() {
        return new ScaleFactor(1.0f, 1.0f);
    }

    /**
     * Draws a full-width horizontal line. Defaults bit 1 makes the modifier Modifier3.instance,
     * and bit 4 takes the color from ColorToken.Divider. The remembered CircularProgressDrawer
     * (variant 2) goes to ColorHelper.drawCanvas and is rebuilt only when the color changes.
     */
    public static final void ProgressBackground(Modifier modifier, float thickness, long color, Composer composerArg, int changed,
            int defaults) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(75144485);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        // Slot 0 holds the modifier. A defaulted modifier is marked 6, the fixed pattern, so it is
        // never compared. Otherwise an unsettled caller state is resolved by composer.changed into
        // 4 (changed) or 2 (same).
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // 0x30 pins the thickness slot to the fixed pattern, so thickness never counts as changed.
        // The color slot becomes 256 when the color changed, and 128 when it is the same or
        // defaulted.
        int flags = dirty | 0x30 | ((defaults & 4) == 0 && composer.changedLong(color) ? 256 : 128);
        int colorChanged = 1;
        // 146 is 2 + 16 + 128, the "same" value in each of the three slots. Because the mask 0x93
        // also keeps bit 0, the caller's force flag, the second argument is false only when all
        // three slots read "same" and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            composer.startDefaults();
            // On a forced run whose stored defaults are still valid, defaults are not recomputed.
            // The color slot is cleared if color was defaulted, so the carried value is not read
            // as changed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    flags &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier3.instance;
                }
                // Whenever defaults are computed, thickness is set to Dimens.DefaultWidth whatever
                // the argument, while the modifier and color take defaults only when their bits
                // are set.
                thickness = Dimens.DefaultWidth;
                if ((defaults & 4) != 0) {
                    color = CompositionLocals.colorFor(ColorToken.Divider, composer);
                    flags &= ~0x380;
                }
            }
            composer.endDefaults();
            // The line stretches across the width and uses the thickness as its height;
            // ProgressIndicatorBar builds the vertical counterpart.
            Modifier sized = SizeModifiers.height(SizeModifiers.fillMaxWidth(currentModifier, 1.0f), thickness);
            // Applies the usual slot rule to the color slot (mask 0x380): ask the composer when
            // the caller's state is unsettled, otherwise 256 means changed. Thickness cannot
            // trigger a rebuild because its slot is pinned.
            int invalid = ((flags & 0x380 ^ 0x180) <= 256 || !composer.changedLong(color)) && (flags & 0x180) != 256
                    ? 0 : colorChanged;
            Object drawer = composer.rememberedValue();
            if (invalid != 0 || drawer == Markers.Empty) {
                drawer = new CircularProgressDrawer(thickness, 2, color);
                composer.updateRememberedValue(drawer);
            }
            ColorHelper.drawCanvas(sized, (ComposeFunction1) drawer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it gets a ProgressBackgroundBlock with the resolved modifier,
        // thickness and color plus the original changed and defaults words. That lets the function
        // be invoked again with the same inputs.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ProgressBackgroundBlock(currentModifier, thickness, color, changed, defaults);
        }
    }

    /**
     * Emits one reusable layout node of kind LayoutNodeKind.DEFAULT and writes slot, props, a
     * LineCount and style into it through TripMerger.set under four SlotKeys. Defaults bit 8 sets
     * lines to 1, and bit 16 sets style to null.
     */
    public static final void ProvideContentStyle(ContentSlot slot, Modifier2 props, int lines, ContentStyle style,
            Composer composerArg, int changed, int defaults) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(491792371);
        // slot goes in slot 0 and props in slot 2, each 4 when changed and 2 when the same. lines
        // (slot 3) and style (slot 4) get the fixed pattern when defaulted.
        int dirty = (composer.changed(slot) ? 4 : 2) | changed | (composer.changed(props) ? 256 : 128);
        int linesDefault = defaults & 8;
        int withLines;
        if (linesDefault != 0) {
            withLines = dirty | 0xc00;
        } else {
            withLines = dirty | (composer.changedInt(lines) ? 2048 : 1024);
        }
        int styleDefault = defaults & 0x10;
        int withStyle;
        if (styleDefault != 0) {
            withStyle = withLines | 0x6000;
        } else {
            int styleMask = 0x8000 & changed;
            withStyle = withLines | (composer.changed(style) ? 16384 : 8192);
        }
        // 0x2493 keeps the force bit plus the low bit of slots 0 to 4. 9362 is 2 + 16 + 128 + 1024
        // + 8192, so the node is left untouched only when every such slot reads "same", bit 0 is
        // clear and the composer is skipping.
        if ((withStyle & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (linesDefault != 0) {
                lines = 1;
            }
            if (styleDefault != 0) {
                style = null;
            }
            composer.startReplaceableGroup(135631275);
            composer.end(false);
            LayoutNodeKind kind = LayoutNodeKind.DEFAULT;
            composer.startReplaceableGroup(-1115894518);
            composer.startReplaceableGroup(1886828752);
            // A node can be created here only under an Applier. Any other applier goes to
            // ChargeComposablesKt.invalidApplier, and the throw ends the call.
            if (!(composer.getApplier() instanceof Applier)) {
                ChargeComposablesKt.invalidApplier();
                throw null;
            }
            // On first insertion a new node is made through NodeConstructor with the chosen kind.
            // On later passes the existing node is reused, and only the property writes below
            // apply to it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(new NodeConstructor(0, kind));
            } else {
                composer.useNode();
            }
            // The property writes must come after the node is created or reused and before
            // composer.end(true) closes it. Each write targets its own SlotKey.
            TripMerger.set(composer, SlotKey.CONTENT_SLOT, slot);
            TripMerger.set(composer, SlotKey.CONTENT_PADDING, props);
            LineCount lineCount = new LineCount(lines);
            TripMerger.set(composer, SlotKey.CONTENT_LINES, lineCount);
            TripMerger.set(composer, SlotKey.CONTENT_ALIGNMENT, style);
            // Closes the node with true, then the two replaceable groups opened before it with
            // false, in the reverse order of opening.
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        ContentStyle currentStyle = style;
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContentStyleBlock(slot, props, lines, currentStyle, changed, defaults);
        }
    }

    /**
     * Bar chart wrapper. It resolves defaults for the modifier (bit 1), list state (bit 2) and
     * padding (bit 4) and calls ChartCore.ChartBlock1 with true, passing axis and labels into the
     * positions LineChartCard leaves null. Whenever defaults are computed, labels, style and
     * colors are replaced and scrollEnabled stays true.
     */
    public static final void BarChartCard(Modifier modifier, LazyListState model, PainterSpec padding, Arrangement.Vertical axis,
            Alignment.Horizontal labels, FlingBehavior style, boolean scrollEnabled, OverscrollEffect colors, ComposeFunction1 content,
            Composer composerArg, int changed, int defaults) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(53695811);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // Slot 1 holds the model. A defaulted model is marked 16 without comparing, since its
        // value is replaced below.
        LazyListState currentModel;
        if ((changed & 0x30) == 0) {
            int modelBits;
            if ((defaults & 2) == 0) {
                currentModel = model;
                if (composer.changed(model)) {
                    modelBits = 32;
                } else {
                    modelBits = 16;
                }
            } else {
                currentModel = model;
                modelBits = 16;
            }
            dirty |= modelBits;
        } else {
            currentModel = model;
        }
        int paddingDefault = defaults & 4;
        PainterSpec currentPadding;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            currentPadding = padding;
        } else if ((changed & 0x180) == 0) {
            currentPadding = padding;
            dirty |= composer.changed(padding) ? 256 : 128;
        } else {
            currentPadding = padding;
        }
        // 0xc00 pins slot 3 to the fixed pattern. axis is compared in slot 4 only when the caller
        // left it unsettled, giving 16384 when changed and 8192 when the same.
        int withAxis = dirty | 0xc00;
        if ((changed & 0x6000) == 0) {
            withAxis |= composer.changed(axis) ? 16384 : 8192;
        }
        // Slots 5 and 7 are pinned (0x30000, 0xc00000). Slots 6 and 8 are set to "same" (0x80000,
        // 0x2000000) when the caller left them unsettled, so those parameters never mark the call
        // as changed on their own.
        int withStyle = 0x30000 | withAxis;
        if ((0x180000 & changed) == 0) {
            withStyle = 0xb0000 | withAxis;
        }
        int flags = 0xc00000 | withStyle;
        if ((0x6000000 & changed) == 0) {
            flags = 0x2c00000 | withStyle;
        }
        // content sits in slot 9: 0x20000000 when changedInstance reports a new lambda, otherwise
        // 0x10000000.
        if ((0x30000000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        boolean currentScrollEnabled = true;
        Alignment.Horizontal currentLabels;
        OverscrollEffect currentColors;
        FlingBehavior currentStyle;
        // 0x12492493 keeps bit 0 and the low bit of all ten slots, and 306783378 is 0x12492492,
        // "same" in every slot. So the second argument is false only when nothing changed and no
        // run is forced.
        if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.startDefaults();
            int finalFlags;
            // On a forced run with valid defaults, the caller's labels, style, scrollEnabled and
            // colors are kept. The model slot is dropped if the model was defaulted, and the mask
            // 0xf1c7ffff clears the 0x380000 and 0xe000000 slot bits.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentLabels = labels;
                currentStyle = style;
                currentScrollEnabled = scrollEnabled;
                finalFlags = ((defaults & 2) != 0 ? flags & ~0x70 : flags) & 0xf1c7ffff;
                currentColors = colors;
            } else {
                // On the defaults path, the modifier and padding fall back only when their bits
                // are set, while labels become TransitionConstants.Start and colors come from
                // OverscrollDefaults.rememberOverscroll in every case.
                currentModifier = modifierDefault != 0 ? Modifier3.instance : currentModifier;
                if ((defaults & 2) != 0) {
                    currentModel = ChartDefaults.defaultModel(0, 0, composer, 0, 3);
                    flags &= ~0x70;
                }
                if (paddingDefault != 0) {
                    currentPadding = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
                }
                HorizontalBias start = TransitionConstants.Start;
                // The fling behaviour is remembered and rebuilt only when the decay animation from
                // rememberSplineDecay changes, so repeated passes hand ChartBlock1 the same
                // DefaultChartStyle instance.
                DecayAnimation decay = DecaySpecs.rememberSplineDecay(composer);
                boolean decayChanged = composer.changed(decay);
                Object fling = composer.rememberedValue();
                if (decayChanged || fling == Markers.Empty) {
                    fling = new DefaultChartStyle(decay);
                    composer.updateRememberedValue(fling);
                }
                currentStyle = (DefaultChartStyle) fling;
                currentColors = OverscrollDefaults.rememberOverscroll(composer);
                finalFlags = flags & 0xf1c7ffff;
                currentLabels = start;
            }
            composer.endDefaults();
            // The boolean after padding is true for this bar card. The first word passes slots 0
            // to 3 through, pins slot 4 with 0x6000, moves slot 7 to slot 6 (>> 3) and lifts slot
            // 5 to slot 9 (<< 12). The second word carries slot 4 (axis) into slot 0 and slot 9
            // (content) into slot 3.
            ChartCore.ChartBlock1(currentModifier, currentModel, currentPadding, true, currentStyle, currentScrollEnabled,
                    currentColors, currentLabels, axis, null, null, content, composer,
                    finalFlags & 0xe | 0x6000 | finalFlags & 0x70 | finalFlags & 0x380 | finalFlags & 0x1c00
                    | finalFlags >> 3 & 0x380000 | finalFlags << 12 & 0x70000000,
                    finalFlags >> 12 & 0xe | finalFlags >> 18 & 0x1c00, 6400);
        } else {
            composer.skipToGroupEnd();
            currentLabels = labels;
            currentScrollEnabled = scrollEnabled;
            currentColors = colors;
            currentStyle = style;
        }
        // ChartBlock also serves LineChartCard; its last argument is 2 here and 1 there.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ChartBlock(currentModifier, currentModel, currentPadding, axis, currentLabels,
                    currentStyle, currentScrollEnabled, currentColors, content, changed, defaults, 2);
        }
    }

    /**
     * Line chart wrapper. Unlike BarChartCard, it passes false to ChartBlock1 and fills the
     * alignment and border positions instead of axis and labels. border defaults (bit 16) to
     * ArrayUtils.StartArrangement, style (bit 64) to a remembered DefaultChartStyle, alignment to
     * TransitionConstants.Top, and scrollEnabled is forced true on the defaults path.
     */
    public static final void LineChartCard(Modifier modifier, LazyListState model, PainterSpec padding, ChartBorder border,
            ChartAlignment alignment, FlingBehavior style, boolean scrollEnabled, OverscrollEffect colors,
            ComposeFunction1 content, Composer composerArg, int changed, int defaults) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-1884325601);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        LazyListState currentModel;
        if ((changed & 0x30) == 0) {
            int modelBits;
            if ((defaults & 2) == 0) {
                currentModel = model;
                if (composer.changed(model)) {
                    modelBits = 32;
                } else {
                    modelBits = 16;
                }
            } else {
                currentModel = model;
                modelBits = 16;
            }
            dirty |= modelBits;
        } else {
            currentModel = model;
        }
        int paddingDefault = defaults & 4;
        PainterSpec currentPadding;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            currentPadding = padding;
        } else if ((changed & 0x180) == 0) {
            currentPadding = padding;
            dirty |= composer.changed(padding) ? 256 : 128;
        } else {
            currentPadding = padding;
        }
        int withBorder = dirty | 0xc00;
        ChartBorder currentBorder;
        if ((changed & 0x6000) == 0) {
            int borderBits;
            // Like model and style, a defaulted border is marked 8192 without being compared.
            if ((defaults & 0x10) == 0) {
                currentBorder = border;
                if (composer.changed(border)) {
                    borderBits = 16384;
                } else {
                    borderBits = 8192;
                }
            } else {
                currentBorder = border;
                borderBits = 8192;
            }
            withBorder |= borderBits;
        } else {
            currentBorder = border;
        }
        int withStyle = withBorder | 0x30000;
        FlingBehavior currentStyle;
        if ((0x180000 & changed) == 0) {
            int styleBits;
            if ((defaults & 0x40) == 0) {
                currentStyle = style;
                if (composer.changed(style)) {
                    styleBits = 1048576;
                } else {
                    styleBits = 524288;
                }
            } else {
                currentStyle = style;
                styleBits = 524288;
            }
            withStyle |= styleBits;
        } else {
            currentStyle = style;
        }
        int flags = 0xc00000 | withStyle;
        if ((0x6000000 & changed) == 0) {
            flags = 0x2c00000 | withStyle;
        }
        if ((0x30000000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        OverscrollEffect currentColors;
        ChartAlignment currentAlignment;
        if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.startDefaults();
            int finalFlags;
            // On a forced run with valid defaults, the model, border and style slots are cleared
            // when those were defaulted, and 0xf1ffffff drops the 0xe000000 slot bits.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    flags &= ~0x70;
                }
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
                currentAlignment = alignment;
                finalFlags = ((defaults & 0x40) != 0 ? flags & ~0x380000 : flags) & 0xf1ffffff;
                currentColors = colors;
            } else {
                currentModifier = modifierDefault != 0 ? Modifier3.instance : currentModifier;
                if ((defaults & 2) != 0) {
                    currentModel = ChartDefaults.defaultModel(0, 0, composer, 0, 3);
                    flags &= ~0x70;
                }
                if (paddingDefault != 0) {
                    currentPadding = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
                }
                if ((defaults & 0x10) != 0) {
                    StartChartBorder start = ArrayUtils.StartArrangement;
                    flags &= ~0xe000;
                    currentBorder = start;
                }
                currentAlignment = TransitionConstants.Top;
                // Only a defaulted style takes the remembered DefaultChartStyle; an explicit style
                // is kept as passed.
                if ((defaults & 0x40) != 0) {
                    DecayAnimation decay = DecaySpecs.rememberSplineDecay(composer);
                    boolean decayChanged = composer.changed(decay);
                    Object fling = composer.rememberedValue();
                    if (decayChanged || fling == Markers.Empty) {
                        fling = new DefaultChartStyle(decay);
                        composer.updateRememberedValue(fling);
                    }
                    DefaultChartStyle defaultStyle = (DefaultChartStyle) fling;
                    flags &= ~0x380000;
                    currentStyle = defaultStyle;
                }
                currentColors = OverscrollDefaults.rememberOverscroll(composer);
                finalFlags = flags & 0xf1ffffff;
                // The scrollEnabled parameter is overwritten here, so the passed value survives
                // only a forced run with valid defaults or a skipped pass.
                scrollEnabled = true;
            }
            composer.endDefaults();
            int shifted = finalFlags >> 3;
            // Slots 0 to 3 pass through, 0x6000 pins slot 4, and finalFlags >> 3 moves slots 6 and
            // 7 down one place. The second word carries slots 5, 4 and 9 into slots 1, 2 and 3 for
            // ChartBlock1's later parameters.
            ChartCore.ChartBlock1(currentModifier, currentModel, currentPadding, false, currentStyle, scrollEnabled,
                    currentColors, null, null, currentAlignment, currentBorder, content, composer,
                    shifted & 0x380000 | (finalFlags & 0xe | 0x6000 | finalFlags & 0x70 | finalFlags & 0x380
                    | finalFlags & 0x1c00 | 0x70000 & shifted),
                    finalFlags >> 12 & 0x70 | finalFlags >> 6 & 0x380 | finalFlags >> 18 & 0x1c00, 1792);
        } else {
            composer.skipToGroupEnd();
            currentAlignment = alignment;
            currentColors = colors;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ChartBlock(currentModifier, currentModel, currentPadding, currentBorder,
                    currentAlignment, currentStyle, scrollEnabled, currentColors, content, changed, defaults, 1);
        }
    }

    /**
     * Shows a pulse over its area after a delay. A remembered visible flag starts false, and an
     * AnimatedVisibilityState is given delay and the flag and launched with UnitValue.INSTANCE as
     * key. While the flag is true, the box gains a background and draws PulsingIcon in color.
     */
    public static final void AnimatedVisibilityCard(long color, long delay, Modifier modifier, Composer composerArg,
            int changed, int defaults) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-1807882987);
        int colorBits;
        // Slot 0 holds the color and is compared only when the color is not defaulted. A defaulted
        // color counts as the same (2), since the scheme's primary replaces it.
        if ((defaults & 1) == 0 && composer.changedLong(color)) {
            colorBits = 4;
        } else {
            colorBits = 2;
        }
        int dirty = changed | colorBits;
        // Delay is pinned by 0x30. With a defaulted modifier, 0x1b0 pins both delay (0x30) and the
        // modifier (0x180).
        int withDelay = dirty | 0x30;
        int modifierDefault = defaults & 4;
        int flags;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            flags = dirty | 0x1b0;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            flags = withDelay | (composer.changed(modifier) ? 256 : 128);
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            composer.startDefaults();
            Modifier empty = Modifier3.instance;
            // On a forced run with valid defaults, only the color slot is cleared, and only when
            // the color was defaulted; delay and the modifier keep the caller's values.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    flags &= ~0xe;
                }
            } else {
                if ((defaults & 1) != 0) {
                    color = ((SchemeColors) composer.consume(CompositionLocals.LocalColorScheme)).primary;
                    flags &= ~0xe;
                }
                if (modifierDefault != 0) {
                    currentModifier = empty;
                }
                // Whenever defaults are computed, delay is set to 200 whatever the caller passed.
                delay = 200L;
            }
            composer.endDefaults();
            Object state = composer.rememberedValue();
            Object emptyMarker = Markers.Empty;
            if (state == emptyMarker) {
                state = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(state);
            }
            MutableState visible = (MutableState) state;
            // The effect object is remembered once with no input check, so later changes to delay
            // do not rebuild it.
            Object effect = composer.rememberedValue();
            if (effect == emptyMarker) {
                AnimatedVisibilityState animatedVisibilityState = new AnimatedVisibilityState(delay, visible, null, 1);
                composer.updateRememberedValue(animatedVisibilityState);
                effect = animatedVisibilityState;
            }
            ItemProviderBase.LaunchedEffect(composer, (SuspendFunction2) effect, UnitValue.INSTANCE);
            // The overlay fills the width. When visible is true, a rectangle-shaped background
            // from a copy of ColorItem.Unspecified is added; otherwise the empty modifier leaves
            // the chain as it is.
            Modifier overlay = currentModifier.then(SizeModifiers.FillWidth)
                    .then(((Boolean) visible.getValue()).booleanValue()
                    ? ItemProviderBase.backgroundColor(empty,
                            ColorItem.copy(ColorItem.Unspecified, 0.45f, 0.0f, 0.0f, 0.0f, 14),
                            ModifierExtensions.RectangleShape)
                    : empty);
            // A centred box layout hosts the icon. The node below is created on insertion or
            // reused, then receives the policy, locals, key hash, reuse hook and modifier in that
            // order before any child is emitted.
            MeasurePolicy policy = MeasurePolicies.boxPolicy(TransitionConstants.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionRef currentCompositionRef = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtilsKt.materializeModifier(composer, overlay);
            ComposeNode.Companion.getClass();
            NodeFactory nodeFactory = NodeOps.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, NodeOps.setMeasurePolicy, policy);
            TripMerger.set(composer, NodeOps.setLocals, currentCompositionRef);
            TripMerger.setHash(composer, hashCode, NodeOps.setKeyHash);
            TripMerger.reconcile(composer, NodeOps.applyOnReuse);
            TripMerger.set(composer, NodeOps.setModifier, materialized);
            // Both branches open a replace group with its own key, so switching between showing
            // and hiding the icon swaps whole groups rather than mismatching stored values.
            if ((Boolean) visible.getValue()) {
                composer.startReplaceGroup(855559223);
                // flags << 3 & 0x70 moves this call's color slot (0xe) into PulsingIcon's slot 1,
                // where its color parameter sits, so 4 (changed) becomes 32.
                PulsingIcon(null, color, 0L, 0.0f, 0.0f, 0, composer, flags << 3 & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(855616883);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AnimatedVisibilityBlock(color, delay, currentModifier, changed, defaults);
        }
    }

    /**
     * Draws an animated stroke along a fixed outline. The outline is parsed once into a remembered
     * Path, and a remembered PathMeasure gives its length. An infinite linear transition moves
     * progress from 0 to 1 every durationMillis, and a PulsingIconBlock draws with the path,
     * colors, stroke fraction, length and progress.
     */
    public static final void PulsingIcon(Modifier modifier, long color, long accentColor, float size,
            float strokeFraction, int durationMillis, Composer composerArg, int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-2040033436);
        int withModifier = changed | 6;
        // Slot 0 is pinned (6). Slot 1 is color, 32 when changed and 16 when the same. 0x36d80 is
        // 0x180 | 0xc00 | 0x6000 | 0x30000, which pins slots 2 to 5 (accent, size, stroke
        // fraction, duration).
        int flags = ((changed & 0x30) == 0 ? withModifier | (composer.changedLong(color) ? 32 : 16) : withModifier)
                | 0x36d80;
        float finalStroke;
        Modifier currentModifier;
        long finalAccent;
        // 74898 is 0x12492, "same" in slots 0 to 5.
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentModifier = modifier;
            } else {
                // Whenever defaults are computed, every parameter except color is replaced: the
                // accent becomes ColorItem.DefaultColor, the modifier Modifier3.instance, size
                // 110, stroke fraction 0.55 and duration 1700 ms. The passed values count only on
                // a forced run with valid defaults.
                accentColor = ColorItem.DefaultColor;
                currentModifier = Modifier3.instance;
                size = 110.0f;
                strokeFraction = 0.55f;
                durationMillis = 1700;
            }
            composer.endDefaults();
            // The path is built only on the first composition and never rebuilt, since this
            // remember slot has no inputs.
            Object remembered = composer.rememberedValue();
            Object emptyMarker = Markers.Empty;
            if (remembered == emptyMarker) {
                PathStringParser parser = new PathStringParser(7);
                ArrayList nodes = (ArrayList) parser.nodes;
                // The parser's node list is created if absent and cleared otherwise, so parsing
                // always starts from an empty list.
                if (nodes == null) {
                    nodes = new ArrayList<>();
                    parser.nodes = nodes;
                } else {
                    nodes.clear();
                }
                // Outline that the pulse travels along.
                parser.parsePathString("M712.43157,201.18078 c -74,0 -158,0 -183.83594,-0.0784 -30.58986,-0.2759 -61.63101,-2.4233 -83.51562,31.15342 -25.91193,40.17431 -51.60515,80.89689 -77.45508,121.00419 -19.14598,29.70584 -36.82647,61.2458 -56.56445,89.82494 -43.59193,-65.57912 -86.18955,-133.77835 -127.8125,-201.15829 -22.31911,-36.13056 -51.86264,-40.75785 -83.19141,-40.84231 -4.529859,-0.0118 -12.155849,0.035 -16.545399,0.0681 -25.56896,0.38492 -51.71493,0.0301 -77.0500097,0.0185 9.6973997,18.28288 19.3228497,33.03563 27.0558697,53.72417 4.15911,17.05987 6.78612,37.64291 6.92696,68.13401 -0.16371,164.31073 0.0158,335.83058 -0.0382,499.99213 28.06346,-0.0477 79.025789,-0.0154 107.025789,-0.0154 0,-162.01399 -0.0644,-145.35238 0,-458.97416 29,49.37568 31.29561,47.86444 57.45702,89.43405 35.45351,55.23366 69.53532,112.58067 106.14258,166.03418 24.41521,-33.77529 45.83638,-72.21555 69.19141,-107.67479 37.94805,-61.44022 69.20899,-106.96966 109.20899,-174.86124 4,-7.71495 6,-12.34392 12,-16.9729 103,0 204.00242,-1.26635 308.94726,-0.50323 28.92681,0.38342 41.14668,10.6598 64.00976,39.41857 22.81344,28.52885 34.84171,73.85136 35.28906,118.63849 1.64015,56.59747 0.0992,120.63534 -26.19336,164.73229 -26.78959,44.63368 -50.57717,54.67283 -88.05272,55.74652 -69.98827,0.75942 -121,0 -191,0 V 397.14057 c -30.21905,0.0769 -79.78098,-0.0771 -110,0 0.39786,139.42294 0.19873,286.44245 0,425.86533 h 296 c 33.68301,-0.0839 101.75887,-11.01515 145.44723,-51.27727 46.72021,-41.56618 74.99949,-121.86062 79.91999,-203.38241 3.827,-75.30985 2.9834,-154.75859 -19.73054,-223.54977 -18.2408,-61.81237 -55.8662,-105.37383 -97.11914,-125.85014 -65.51754,-20.8515 -114.51754,-17.76553 -159.51754,-17.76553 z",
                        nodes);
                // If the parser left a node list, ChartCore.toPath converts it into target; with
                // no list, an empty Path is stored instead.
                Path target = PathFactory.create();
                ArrayList parsed = (ArrayList) parser.nodes;
                if (parsed != null) {
                    remembered = ChartCore.toPath(parsed, target);
                } else {
                    remembered = PathFactory.create();
                }
                composer.updateRememberedValue(remembered);
            }
            Path path = (Path) remembered;
            // The measure holder is rebuilt when the path instance changes. setPath runs before
            // the holder is stored, so the first length read already covers the path.
            boolean pathChanged = composer.changed(path);
            Object rememberedHolder = composer.rememberedValue();
            if (pathChanged || rememberedHolder == emptyMarker) {
                PathMeasureHolder newHolder = new PathMeasureHolder(new PathMeasure());
                rememberedHolder = newHolder;
                newHolder.setPath(path);
                composer.updateRememberedValue(rememberedHolder);
            }
            PathMeasureHolder holder = (PathMeasureHolder) rememberedHolder;
            float length = holder.measure.getLength();
            // Progress runs from 0 to 1 over durationMillis with linear easing and repeats without
            // end. The two strings only label the transition and the animation.
            PathProgress progress = ColorHelper.animateFloat(
                    ColorHelper.rememberInfiniteTransition("fentevelPulse", composer, 0), 0.0f, 1.0f,
                    AnimationSpecFactory.infiniteRepeatable(AnimationSpecFactory.tween(durationMillis, 2, Easings.Linear), 4),
                    "fentevelPulseProgress", composer, 29112, 0);
            Modifier sized = SizeModifiers.size(currentModifier, size);
            // The draw block is rebuilt when the path instance, the accent or stroke slots, the
            // length, the progress, the holder or the color changes.
            boolean invalid = composer.changedInstance(path) | (flags & 0x380) == 256 | (0xe000 & flags) == 16384
                    | composer.changedFloat(length) | composer.changed(progress) | composer.changedInstance(holder)
                    | ((flags & 0x70 ^ 0x30) > 32 && composer.changedLong(color) || (flags & 0x30) == 32);
            Object rememberedBlock = composer.rememberedValue();
            Object drawBlock;
            // On the reuse path, the stored block keeps the values it was created with, while
            // finalAccent and finalStroke are still taken from the parameters for the restart
            // block.
            if (!invalid && rememberedBlock != emptyMarker) {
                finalStroke = strokeFraction;
                drawBlock = rememberedBlock;
                finalAccent = accentColor;
            } else {
                drawBlock = new PulsingIconBlock(path, finalAccent = accentColor, finalStroke = strokeFraction, length,
                        holder, color, progress);
                composer.updateRememberedValue(drawBlock);
            }
            ColorHelper.drawCanvas(sized, (ComposeFunction1) drawBlock, composer, 0);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            finalAccent = accentColor;
            finalStroke = strokeFraction;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the modifier, accent, size, stroke and duration as
            // resolved in this pass, together with the original changed word.
            endRestartGroup.updateBlock = new PulsingIconBlock2(currentModifier, color, finalAccent, size, finalStroke,
                    durationMillis, changed);
        }
    }

    /**
     * Shows a full-width card colored from drawingSpec.container. Its content is a
     * StatisticRowContent holding both count/value pairs, the units and the spec. All six inputs
     * feed the dirty word, so a change to any of them re-runs the card.
     */
    public static final void StatisticRow(int firstCount, double firstValue, int secondCount, double secondValue,
            Units units, DrawingSpec drawingSpec, Composer composerArg, int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-1383368062);
        // Each input fills its own slot: 4, 32, 256, 2048, 16384 or 131072 when changed, and half
        // that when the same.
        int dirty = changed | (composer.changedInt(firstCount) ? 4 : 2) | (composer.changedDouble(firstValue) ? 32 : 16)
                | (composer.changedInt(secondCount) ? 256 : 128) | (composer.changedDouble(secondValue) ? 2048 : 1024)
                | (composer.changed(units) ? 16384 : 8192) | (composer.changed(drawingSpec) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            CardComponents.Card(SizeModifiers.fillMaxWidth(Modifier3.instance, 1.0f), null,
                    AnimationSpecFactory.cardColors(drawingSpec.container, composer, 0), null,
                    ComposableLambdas.composableLambda(-1072317836,
                            new StatisticRowContent(drawingSpec, firstCount, firstValue, units, secondCount, secondValue),
                            composer),
                    composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StatisticRowBlock(firstCount, firstValue, secondCount, secondValue, units,
                    drawingSpec, changed);
        }
    }

    /**
     * Card listing a trip's charges. A list from TripChargeFilter.visibleCharges, remembered
     * against trip, set and showAll, goes to TripChargesContent together with a count of charges.
     * Tapping the card calls onClick.
     */
    public static final void TripChargesSection(Trip trip, Units units, DrawingSpec drawingSpec, Set set,
            boolean showAll, ComposeAction onClick, Composer composerArg, int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-683151557);
        int dirty = changed | (composer.changed(trip) ? 4 : 2) | (composer.changed(units) ? 32 : 16)
                | (composer.changed(drawingSpec) ? 256 : 128) | (composer.changedInstance(set) ? 2048 : 1024)
                | (composer.changedBoolean(showAll) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        boolean showAllChanged = true;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The list is recomputed when the trip slot reads 4, when the set compares as changed,
            // or when the showAll slot reads 16384.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(set) | ((dirty & 0xe000) != 16384 ? false : showAllChanged);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Markers.Empty) {
                rememberedValue = TripChargeFilter.visibleCharges(trip, set, showAll);
                composer.updateRememberedValue(rememberedValue);
            }
            List list = (List) rememberedValue;
            List<ChargeEntity> charges = trip.getCharges();
            int size;
            // With showAll, the count is every charge. Otherwise only charges whose energy added
            // exceeds DriveFilterRules.minimumEnergy count, and a minimum of 0 or below counts
            // every charge. For example, a minimum of 1.0 with energies 0.5, 2.0 and 3.0 gives 2.
            if (showAll) {
                size = charges.size();
            } else if (charges != null && charges.isEmpty()) {
                size = 0;
            } else {
                Iterator<ChargeEntity> iterator = charges.iterator();
                size = 0;
                while (iterator.hasNext()) {
                    ChargeEntity charge = iterator.next();
                    charge.getClass();
                    List rules = DriveFilterRules.RULES;
                    double energy = charge.getEnergyAdded();
                    // ++size < 0 detects wraparound past Integer.MAX_VALUE;
                    // ArrayUtils.throwCountOverflow handles it, and the throw ends the loop.
                    if ((DriveFilterRules.minimumEnergy <= 0.0 || energy > DriveFilterRules.minimumEnergy) && ++size < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // The clickable card spans the full width, and its container color is the scheme's
            // surfaceVariant passed through ColorItem.copy with 0.5.
            CardComponents.Card(
                    ModifierExtensions.clickable(SizeModifiers.fillMaxWidth(Modifier3.instance, 1.0f), false, null, onClick, 15),
                    null,
                    AnimationSpecFactory.cardColors(ColorItem.copy(
                            ((SchemeColors) composer.consume(CompositionLocals.LocalColorScheme)).surfaceVariant,
                            0.5f, 0.0f, 0.0f, 0.0f, 14), composer, 0),
                    null,
                    ComposableLambdas.composableLambda(1883372205,
                            new TripChargesContent(list, drawingSpec, trip, units, size), composer),
                    composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TripChargesBlock(trip, units, drawingSpec, set, showAll, onClick, changed);
        }
    }

    /**
     * Row of a small circular badge holding number in bold accent color, a 12-unit gap, and label
     * in the scheme's onSurfaceVariant. Two nested layout nodes are emitted: the row and the badge
     * box.
     */
    public static final void LabeledValue(int number, String label, DrawingSpec drawingSpec, Composer composerArg,
            int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-1562841282);
        int dirty = changed | (composer.changed(label) ? 32 : 16) | (composer.changed(drawingSpec) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ChartAlignment centerVertically = TransitionConstants.CenterVertically;
            // Row children are placed from the start and centred vertically.
            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(ArrayUtils.StartArrangement,
                    centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionRef currentCompositionRef = composer.currentCompositionLocalMap();
            Modifier companion = Modifier3.instance;
            Modifier rowModifier = CoroutineUtilsKt.materializeModifier(composer, companion);
            ComposeNode.Companion.getClass();
            NodeFactory nodeFactory = NodeOps.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SlotKey setMeasurePolicy = NodeOps.setMeasurePolicy;
            TripMerger.set(composer, setMeasurePolicy, rowPolicy);
            SlotKey setLocals = NodeOps.setLocals;
            TripMerger.set(composer, setLocals, currentCompositionRef);
            Integer hash = hashCode;
            SlotKey setKeyHash = NodeOps.setKeyHash;
            TripMerger.setHash(composer, hash, setKeyHash);
            ReuseAction applyOnReuse = NodeOps.applyOnReuse;
            TripMerger.reconcile(composer, applyOnReuse);
            SlotKey setModifier = NodeOps.setModifier;
            TripMerger.set(composer, setModifier, rowModifier);
            // The badge is 24 units square with a circle background from the accent passed through
            // ColorItem.copy with 0.16, and a box policy centres its text.
            Modifier badge = ItemProviderBase.backgroundColor(SizeModifiers.size(companion, 24.0f),
                    ColorItem.copy(drawingSpec.accent, 0.16f, 0.0f, 0.0f, 0.0f, 14), ShapeStyles.CircleShape);
            MeasurePolicy boxPolicy = MeasurePolicies.boxPolicy(TransitionConstants.Center, false);
            int badgeHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef badgeCompositionRef = composer.currentCompositionLocalMap();
            Modifier badgeModifier = CoroutineUtilsKt.materializeModifier(composer, badge);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, setMeasurePolicy, boxPolicy);
            TripMerger.set(composer, setLocals, badgeCompositionRef);
            // The badge node's writes come in the same order as the row's: policy, locals, then
            // key hash and reuse hook through setHashAndReuse, then the modifier.
            ComposeHelpers.setHashAndReuse(badgeHash, composer, setKeyHash, composer, applyOnReuse);
            TripMerger.set(composer, setModifier, badgeModifier);
            String numberText = String.valueOf(number);
            CompositionLocalKey typographyKey = LocalTypography.key;
            TextStyleSpec labelSmall = ((TextStyles) composer.consume(typographyKey)).labelSmall;
            ChartStyleOptions bold = ChartStyleOptions.Bold;
            TextBlock.Text(numberText, null, drawingSpec.accent, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, labelSmall,
                    composer, 1572864, 0, 131002);
            // Closes the badge node before the spacer and label, so both become children of the
            // row rather than of the badge.
            composer.end(true);
            ChartCore.Spacer(composer, SizeModifiers.width(companion, 12.0f));
            TextStyleSpec bodySmall = ((TextStyles) composer.consume(typographyKey)).bodySmall;
            // dirty >> 3 & 0xe moves label's slot 1 bits into Text's slot 0, where the string
            // parameter sits, so 32 (changed) becomes 4.
            TextBlock.Text(label, null, ((SchemeColors) composer.consume(CompositionLocals.LocalColorScheme)).onSurfaceVariant,
                    null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LabeledValueBlock(number, label, drawingSpec, changed);
        }
    }

    /**
     * Scrollable charge chart with a side scroll indicator. A box holds BarChartCard, whose
     * content is a remembered ChartDataBlock built from all chart inputs. It also holds
     * ArrayUtils.ScrollIndicator, aligned centre-end and given the same LazyListState, so the
     * indicator follows the chart's scrolling.
     */
    public static final void ChargeChartSection(List items, double total, int count, double average, List years,
            Integer selectedYear, boolean allTime, LocalDate startDate, LocalDate endDate, ComposeFunction1 onSelect,
            SuspendFunction2 onRangeChange, Units units, DrawingSpec drawingSpec, Set set, boolean expanded,
            ComposeFunction1 onOpen, Composer composerArg, int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(1668714217);
        // One int holds bit 0 plus ten 3-bit slots (31 bits), so the first ten inputs go into
        // flags and the other six into flags2. The restart block passes only changed, so flags2 is
        // rebuilt from comparisons on each pass.
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2) | (composer.changedDouble(total) ? 32 : 16)
                | (composer.changedInt(count) ? 256 : 128);
        int withAverage = dirty | (composer.changedDouble(average) ? 2048 : 1024);
        int withYears = withAverage | (composer.changedInstance(years) ? 16384 : 8192);
        int withDates = withYears | (composer.changed(selectedYear) ? 131072 : 65536)
                | (composer.changedBoolean(allTime) ? 1048576 : 524288)
                | (composer.changedInstance(startDate) ? 8388608 : 4194304)
                | (composer.changedInstance(endDate) ? 67108864 : 33554432);
        int flags = withDates | (composer.changedInstance(onSelect) ? 536870912 : 268435456);
        int flags2 = (composer.changedInstance(onRangeChange) ? 4 : 2) | (composer.changed(units) ? 32 : 16)
                | (composer.changed(drawingSpec) ? 256 : 128) | (composer.changedInstance(set) ? 2048 : 1024)
                | (composer.changedBoolean(expanded) ? 16384 : 8192) | (composer.changedInstance(onOpen) ? 131072 : 65536);
        // The second argument is true when any slot of either word differs from "same" or when bit
        // 0 is set.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (0x12493 & flags2) != 74898)) {
            LazyListState model = ChartDefaults.defaultModel(0, 0, composer, 0, 3);
            int headerCount;
            // headerCount is 3 when more than one year is offered and 2 otherwise; it goes to
            // ColumnBlock together with 3 and items.
            if (years.size() > 1) {
                headerCount = 1;
            } else {
                headerCount = 0;
            }
            headerCount += 2;
            FillModifier fill = SizeModifiers.FillWidth;
            MeasurePolicy boxPolicy = MeasurePolicies.boxPolicy(TransitionConstants.TopStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionRef currentCompositionRef = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtilsKt.materializeModifier(composer, fill);
            ComposeNode.Companion.getClass();
            NodeFactory nodeFactory = NodeOps.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            TripMerger.set(composer, NodeOps.setMeasurePolicy, boxPolicy);
            TripMerger.set(composer, NodeOps.setLocals, currentCompositionRef);
            TripMerger.setHash(composer, hashCode, NodeOps.setKeyHash);
            TripMerger.reconcile(composer, NodeOps.applyOnReuse);
            TripMerger.set(composer, NodeOps.setModifier, materialized);
            // BarChartCard receives 16 units of padding on every side and a ChartFrame built with
            // 12.
            PaddingValues padding = new PaddingValues(16.0f, 16.0f, 16.0f, 16.0f);
            ChartFrame ah1 = new ChartFrame(12.0f, true, new SpacingLambdas(1));
            // Any changed slot in either word, or a new instance of years, either date, items or
            // set, rebuilds the content block; otherwise the remembered ChartDataBlock is passed
            // again.
            boolean invalid = (flags & 0x1c00) == 2048 | (composer.changedInstance(years) | (flags & 0x70000) == 131072
                    | (0x380000 & flags) == 1048576 | composer.changedInstance(startDate)
                    | composer.changedInstance(endDate) | (flags2 & 0x380) == 256 | (0x70000000 & flags) == 536870912
                    | (flags2 & 0xe) == 4 | composer.changedInstance(items) | (flags & 0x70) == 32
                    | (flags & 0x380) == 256) | (flags2 & 0x70) == 32 | composer.changedInstance(set)
                    | (0xe000 & flags2) == 16384 | (flags2 & 0x70000) == 131072;
            Object rememberedValue = composer.rememberedValue();
            Object emptyMarker = Markers.Empty;
            if (invalid || rememberedValue == emptyMarker) {
                ChartDataBlock chartDataBlock = new ChartDataBlock(years, items, selectedYear, allTime, startDate,
                        endDate, drawingSpec, onSelect, onRangeChange, total, count, average, units, set, expanded, onOpen);
                composer.updateRememberedValue(chartDataBlock);
                rememberedValue = chartDataBlock;
            }
            // 488 & 7 is 0, so BarChartCard's default bits for modifier, model and padding are
            // clear and it uses the fill modifier, this LazyListState and the 16-unit padding as
            // given.
            BarChartCard(fill, model, padding, ah1, null, null, false, null, (ComposeFunction1) rememberedValue,
                    composer, 24966, 488);
            // The indicator content is rebuilt only when headerCount or the items instance
            // changes.
            boolean indicatorChanged = composer.changedInt(headerCount) | composer.changedInstance(items);
            Object rememberedValue2 = composer.rememberedValue();
            if (indicatorChanged || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new ColumnBlock(headerCount, 3, items);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeFunction1 indicatorContent = (ComposeFunction1) rememberedValue2;
            long accent = drawingSpec.accent;
            BiasAlignment centerEnd = TransitionConstants.CenterEnd;
            // The indicator shares model with the chart, takes its accent from drawingSpec and is
            // aligned to the centre end of the box.
            ArrayUtils.ScrollIndicator(model, indicatorContent, accent,
                    ChartAnimation.INSTANCE.align(Modifier3.instance, centerEnd), 0, 84.0f, composer, 196608, 16);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ChartBlock2(items, total, count, average, years, selectedYear, allTime,
                    startDate, endDate, onSelect, onRangeChange, units, drawingSpec, set, expanded, onOpen, changed);
        }
    }

    /**
     * Screen host. It resolves a TripsViewModel from the current ViewModelStoreOwner, collects its
     * uiState, and derives a DrawingSpec from prefix and the dark-theme flag. It then launches
     * TripsRefreshCoroutine against id, registers a lifecycle observer, and lays out a Scaffold
     * whose body is a ScreenLambda over the spec, state, view model and content.
     */
    public static final void ViewModelHost(int id, String prefix, ComposeAction onNavBack, ComposeFunction1 content,
            ComposeAction onAction, TripsViewModel viewModelHolder, Composer composerArg, int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(972356454);
        // 0x10000 fills slot 5, the view model, without comparing, because that value is resolved
        // below rather than passed in.
        int dirty = changed | (composer.changedInt(id) ? 4 : 2) | (composer.changed(prefix) ? 32 : 16)
                | (composer.changedInstance(onNavBack) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192) | 0x10000;
        boolean idChanged = true;
        TripsViewModel viewModelHolder2;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            int flags;
            // On a forced run with valid defaults, the view model passed in is reused and its slot
            // bits (0x70000) are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x70000;
                viewModelHolder2 = viewModelHolder;
            } else {
                ViewModelStoreOwner current = ViewModelLocals.current(composer);
                // Without an owner, the error is logged, defaults and the restart group are
                // closed, and a restart block with the original arguments is installed before
                // returning. No UI is emitted on this pass, but the function can run again.
                if (current == null) {
                    Logger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    composer.endDefaults();
                    RestartScope earlyScope = composer.endRestartGroup();
                    if (earlyScope != null) {
                        earlyScope.updateBlock = new ViewModelHostBlock(id, prefix, onNavBack, content, onAction,
                                viewModelHolder, changed, 10);
                    }
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.defaultFactory(current, composer);
                // Owners that provide default creation extras pass them to the factory; others use
                // EmptyCreationExtras.INSTANCE.
                CreationExtras extras = current instanceof HasDefaultCreationExtras
                        ? ((HasDefaultCreationExtras) current).getDefaultCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
                viewModelHolder2 = (TripsViewModel) ViewModelUtils.getViewModel(
                        ClassReferences.kotlinClass(TripsViewModel.class), current, factory, extras, composer);
                flags = dirty & ~0x70000;
            }
            composer.endDefaults();
            MutableState uiState = ChargeComposablesKt.collectAsState(viewModelHolder2.uiState, composer);
            // The spec depends on prefix and the current theme, and is recomputed on every pass
            // that reaches this line.
            DrawingSpec spec = PathBuilderFactory.forPrefix(prefix, ThemeUtils.isDarkTheme(composer));
            Integer key = id;
            // The refresh coroutine is rebuilt when the view model instance changes or the id slot
            // reads 4; the key passed below is id as well.
            boolean invalid = composer.changedInstance(viewModelHolder2) | ((flags & 0xe) != 4 ? false : idChanged);
            Object rememberedValue = composer.rememberedValue();
            Object emptyMarker = Markers.Empty;
            if (invalid || rememberedValue == emptyMarker) {
                rememberedValue = new TripsRefreshCoroutine(viewModelHolder2, id, null);
                composer.updateRememberedValue(rememberedValue);
            }
            ItemProviderBase.LaunchedEffect(composer, (SuspendFunction2) rememberedValue, key);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.LocalLifecycleOwner);
            boolean observerChanged = composer.changedInstance(viewModelHolder2) | composer.changedInstance(lifecycleOwner);
            Object rememberedValue2 = composer.rememberedValue();
            if (observerChanged || rememberedValue2 == emptyMarker) {
                // The observer effect is rebuilt when the view model or lifecycle owner changes,
                // and it is handed to DisposableEffect with that lifecycle owner.
                rememberedValue2 = new LifecycleObserverEffect(14, lifecycleOwner, viewModelHolder2);
                composer.updateRememberedValue(rememberedValue2);
            }
            ItemProviderBase.DisposableEffect(lifecycleOwner, (ComposeFunction1) rememberedValue2, composer);
            // The Scaffold gets three lambdas: one built from onNavBack, one from onAction with
            // the spec, and the body over state and view model.
            ScaffoldComponents.Scaffold(null,
                    ComposableLambdas.composableLambda(400371498, new ProbeBlock(onNavBack, 19, (byte) 0), composer),
                    null, null,
                    ComposableLambdas.composableLambda(-997907347, new ComposeActionBlock(onAction, spec), composer),
                    0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(623609653,
                            new ScreenLambda(spec, uiState, viewModelHolder2, content, 4), composer),
                    composer, 805330992, 493);
        } else {
            composer.skipToGroupEnd();
            viewModelHolder2 = viewModelHolder;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ViewModelHostBlock(id, prefix, onNavBack, content, onAction, viewModelHolder2,
                    changed, 10);
        }
    }

    /**
     * Vertical counterpart of ProgressBackground: it fills the height, uses the thickness as width
     * and draws with CircularProgressDrawer variant 1.
     */
    public static final void ProgressIndicatorBar(Modifier modifier, float thickness, long color, Composer composerArg,
            int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-1534852205);
        // 0x36 pins slot 0 (6) and slot 1 (0x30), so only color can mark the call as changed.
        int dirty = changed | 0x36 | (composer.changedLong(color) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Whenever defaults are computed, thickness and modifier are both replaced, the
                // modifier with Modifier3.instance, whatever the caller passed.
                thickness = Dimens.DefaultWidth;
                modifier = Modifier3.instance;
            }
            composer.endDefaults();
            Modifier sized = SizeModifiers.width(modifier.then(SizeModifiers.FillHeight), thickness);
            // Rebuilds the drawer only on a color change: the composer compares when the color
            // slot is unsettled, otherwise 256 means changed.
            int invalid = (dirty & 0x380 ^ 0x180) > 256 && composer.changedLong(color) || (dirty & 0x180) == 256 ? 1 : 0;
            Object drawer = composer.rememberedValue();
            if (invalid != 0 || drawer == Markers.Empty) {
                drawer = new CircularProgressDrawer(thickness, 1, color);
                composer.updateRememberedValue(drawer);
            }
            ColorHelper.drawCanvas(sized, (ComposeFunction1) drawer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        Modifier currentModifier = modifier;
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ProgressIndicatorBlock(currentModifier, thickness, color, changed);
        }
    }

    /**
     * Date range card. It is a LineChartCard whose content, a DateRangeBlockLambda, receives the
     * list, the selected entry, allTime, the two dates and a remembered picker flag. While the
     * flag is true, a DateRangePickerDialog is shown whose confirm callback is built from
     * multiplier.
     */
    public static final void DateRangeSection(List list, Integer num, boolean allTime, LocalDate localDate,
            LocalDate localDate2, DrawingSpec drawingSpec, ComposeFunction1 input, SuspendFunction2 multiplier,
            Composer composerArg, int changed) {
        UiComposer composer = UiComposer.of(composerArg);
        composer.startRestartGroup(-905147159);
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(num) ? 32 : 16)
                | (composer.changedBoolean(allTime) ? 256 : 128) | (composer.changedInstance(localDate) ? 2048 : 1024)
                | (composer.changedInstance(localDate2) ? 16384 : 8192) | (composer.changed(drawingSpec) ? 131072 : 65536)
                | (composer.changedInstance(input) ? 1048576 : 524288);
        int flags = (composer.changedInstance(multiplier) ? 8388608 : 4194304) | dirty;
        // 0x492493 keeps bit 0 and slots 0 to 7, and 4793490 is 0x492492, "same" in all eight.
        if (composer.shouldExecute(flags & 1, (0x492493 & flags) != 4793490)) {
            Object rememberedValue = composer.rememberedValue();
            Object emptyMarker = Markers.Empty;
            // pickerVisible starts false and persists across passes. The content block, the
            // dismiss lambda and the confirm callback all share it.
            if (rememberedValue == emptyMarker) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState pickerVisible = (MutableState) rememberedValue;
            ChartFrame ah1 = new ChartFrame(8.0f, true, new SpacingLambdas(1));
            // The content lambda is rebuilt when the num, allTime, input or drawingSpec slot reads
            // "changed", or when the list or either date is a new instance.
            boolean invalid = (flags & 0x70) == 32 | (flags & 0x380) == 256 | (0x380000 & flags) == 1048576
                    | (0x70000 & flags) == 131072 | composer.changedInstance(list) | composer.changedInstance(localDate)
                    | composer.changedInstance(localDate2);
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new DateRangeBlockLambda(list, num, allTime, input, drawingSpec, localDate, localDate2,
                        pickerVisible);
                composer.updateRememberedValue(rememberedValue2);
            }
            // 495 & 7 is 7, so modifier, model and padding take LineChartCard's defaults. 495 &
            // 0x10 is 0, so the ChartFrame built with 8 is used as the border. 495 & 0x40 is set,
            // so the style defaults.
            LineChartCard(null, null, null, ah1, null, null, false, null, (ComposeFunction1) rememberedValue2, composer,
                    24576, 495);
            // Each branch opens its own replace group, so the dialog's remembered lambdas live in
            // a group that is dropped when the picker closes.
            if ((Boolean) pickerVisible.getValue()) {
                composer.startReplaceGroup(-1432264724);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == emptyMarker) {
                    // The dismiss lambda is remembered once; it only needs pickerVisible, which is
                    // itself remembered once and never replaced.
                    rememberedValue3 = new DateRangeLambda(pickerVisible, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                ComposeAction onDismiss = (ComposeAction) rememberedValue3;
                // The confirm callback is rebuilt when the multiplier slot (0x1c00000) reads
                // 8388608, the "changed" value.
                int rangeChanged = (0x1c00000 & flags) == 8388608 ? 1 : 0;
                Object rememberedValue4 = composer.rememberedValue();
                if (rangeChanged != 0 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new DateRangeCallback(2, multiplier, pickerVisible);
                    composer.updateRememberedValue(rememberedValue4);
                }
                SuspendFunction2 onConfirm = (SuspendFunction2) rememberedValue4;
                int shifted = flags >> 3;
                // flags >> 3 shifts localDate's slot (0x1c00) to 0x380 and localDate2's slot
                // (0xe000) to 0x1c00, matching the dialog's third and fourth parameters, and 6
                // pins onDismiss.
                ColorHelper.DateRangePickerDialog(onDismiss, onConfirm, localDate, localDate2, composer,
                        shifted & 0x380 | 6 | shifted & 0x1c00);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1431944711);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DateRangeBlock(list, num, allTime, localDate, localDate2, drawingSpec, input,
                    multiplier, changed);
        }
    }

    /**
     * Aggregates one charge into ChargeStats. Power, voltage and current follow one rule: non-null
     * readings are collected, the maximum and average use all of them, the minimum uses only
     * positive ones, and each falls back to 0 when nothing qualifies. For example, powers 0, 11, 7
     * and a null give a max of 11, a min of 7 and an average of 6.0.
     */
    public static ChargeStats computeChargeStats(ChargeDetail detail) {
        // detail.getClass() makes a null detail throw NullPointerException at once.
        detail.getClass();
        Iterable chargePoints = detail.getChargePoints();
        // A missing point list is treated as empty, so every point-based value falls to its
        // fallback.
        if (chargePoints == null) {
            chargePoints = EmptyCollections.EMPTY_LIST;
        }
        ArrayList powers = new ArrayList<>();
        for (ChargePoint point : (Iterable<ChargePoint>) chargePoints) {
            Integer chargerPower = point.getChargerPower();
            if (chargerPower != null) {
                powers.add(chargerPower);
            }
        }
        Integer maxPowerValue = (Integer) CollectionUtils.maxOrNull(powers);
        int maxPower = maxPowerValue != null ? maxPowerValue.intValue() : 0;
        ArrayList positivePowers = new ArrayList<>();
        int powerCount = powers.size();
        int powerIndex = 0;
        while (powerIndex < powerCount) {
            Object value = powers.get(powerIndex);
            powerIndex++;
            if (((Number) value).intValue() > 0) {
                positivePowers.add(value);
            }
        }
        Integer minPowerValue = (Integer) CollectionUtils.minOrNull(positivePowers);
        int minPower = minPowerValue != null ? minPowerValue.intValue() : 0;
        // The isEmpty guard keeps averageOfInts away from an empty list; zero and negative
        // readings still count toward the average.
        double averagePower = !powers.isEmpty() ? CollectionUtils.averageOfInts(powers) : 0.0;
        ArrayList voltages = new ArrayList<>();
        for (ChargePoint point : (Iterable<ChargePoint>) chargePoints) {
            Integer chargerVoltage = point.getChargerVoltage();
            if (chargerVoltage != null) {
                voltages.add(chargerVoltage);
            }
        }
        Integer maxVoltageValue = (Integer) CollectionUtils.maxOrNull(voltages);
        int maxVoltage = maxVoltageValue != null ? maxVoltageValue.intValue() : 0;
        ArrayList positiveVoltages = new ArrayList<>();
        int voltageCount = voltages.size();
        int voltageIndex = 0;
        while (voltageIndex < voltageCount) {
            Object value = voltages.get(voltageIndex);
            voltageIndex++;
            if (((Number) value).intValue() > 0) {
                positiveVoltages.add(value);
            }
        }
        Integer minVoltageValue = (Integer) CollectionUtils.minOrNull(positiveVoltages);
        int minVoltage = minVoltageValue != null ? minVoltageValue.intValue() : 0;
        double averageVoltage = !voltages.isEmpty() ? CollectionUtils.averageOfInts(voltages) : 0.0;
        ArrayList currents = new ArrayList<>();
        for (ChargePoint point : (Iterable<ChargePoint>) chargePoints) {
            Integer chargerCurrent = point.getChargerCurrent();
            if (chargerCurrent != null) {
                currents.add(chargerCurrent);
            }
        }
        Integer maxCurrentValue = (Integer) CollectionUtils.maxOrNull(currents);
        int maxCurrent = maxCurrentValue != null ? maxCurrentValue.intValue() : 0;
        ArrayList positiveCurrents = new ArrayList<>();
        int currentCount = currents.size();
        int currentIndex = 0;
        while (currentIndex < currentCount) {
            Object value = currents.get(currentIndex);
            currentIndex++;
            if (((Number) value).intValue() > 0) {
                positiveCurrents.add(value);
            }
        }
        Integer minCurrentValue = (Integer) CollectionUtils.minOrNull(positiveCurrents);
        int minCurrent = minCurrentValue != null ? minCurrentValue.intValue() : 0;
        double averageCurrent = !currents.isEmpty() ? CollectionUtils.averageOfInts(currents) : 0.0;
        ArrayList temperatures = new ArrayList<>();
        for (ChargePoint point : (Iterable<ChargePoint>) chargePoints) {
            Double outsideTemp = point.getOutsideTemp();
            if (outsideTemp != null) {
                temperatures.add(outsideTemp);
            }
        }
        // Temperatures fall back differently. When no point reports one, max, min and average all
        // take detail.getOutsideTempAvg(), and 0.0 only when that is also null. Here the minimum
        // covers every reading, negatives included.
        Double maxTempValue = CollectionUtils.maxOfDoublesOrNull(temperatures);
        double maxTemp;
        if (maxTempValue == null && (maxTempValue = detail.getOutsideTempAvg()) == null) {
            maxTemp = 0.0;
        } else {
            maxTemp = maxTempValue;
        }
        Double minTempValue = CollectionUtils.minOfDoublesOrNull(temperatures);
        double minTemp;
        if (minTempValue == null && (minTempValue = detail.getOutsideTempAvg()) == null) {
            minTemp = 0.0;
        } else {
            minTemp = minTempValue;
        }
        double averageTemp;
        if (!temperatures.isEmpty()) {
            averageTemp = CollectionUtils.averageOfDoubles(temperatures);
        } else {
            Double outsideTempAvg = detail.getOutsideTempAvg();
            averageTemp = outsideTempAvg != null ? outsideTempAvg.doubleValue() : 0.0;
        }
        ArrayList batteryLevels = new ArrayList<>();
        for (ChargePoint point : (Iterable<ChargePoint>) chargePoints) {
            Integer batteryLevel = point.getBatteryLevel();
            if (batteryLevel != null) {
                batteryLevels.add(batteryLevel);
            }
        }
        // The start and end levels come from the first and last points that have a level, in list
        // order, then from getStartBatteryLevel and getCurrentOrEndBatteryLevel, and finally 0.
        Integer firstLevel = (Integer) CollectionUtils.firstOrNull(batteryLevels);
        int startLevel;
        if (firstLevel == null && (firstLevel = detail.getStartBatteryLevel()) == null) {
            startLevel = 0;
        } else {
            startLevel = firstLevel;
        }
        Integer lastLevel = (Integer) CollectionUtils.lastOrNull(batteryLevels);
        int endLevel;
        if (lastLevel == null && (lastLevel = detail.getCurrentOrEndBatteryLevel()) == null) {
            endLevel = 0;
        } else {
            endLevel = lastLevel;
        }
        // Can be negative when the end level is below the start: 80 to 75 gives -5.
        int levelGain = endLevel - startLevel;
        Double chargeEnergyAdded = detail.getChargeEnergyAdded();
        double energyAdded;
        if (chargeEnergyAdded != null) {
            energyAdded = chargeEnergyAdded;
        } else {
            energyAdded = 0.0;
        }
        Double chargeEnergyUsed = detail.getChargeEnergyUsed();
        double energyUsed;
        if (chargeEnergyUsed != null) {
            energyUsed = chargeEnergyUsed;
        } else {
            // A missing energy-used value falls back to energy added, which makes the efficiency
            // exactly 100.
            energyUsed = energyAdded;
        }
        // The percentage of used energy that was added: 45 added and 50 used give 90.0. A used
        // value of 0 or below yields 100 and so never divides by zero.
        double efficiency = energyUsed > 0.0 ? 100.0 * (energyAdded / energyUsed) : 100.0;
        Integer durationMin;
        // A missing duration becomes 0, and the cost is passed through exactly as detail.getCost()
        // returns it.
        return new ChargeStats(maxPower, minPower, averagePower, maxVoltage, minVoltage, averageVoltage, maxCurrent,
                minCurrent, averageCurrent, maxTemp, minTemp, averageTemp, startLevel, endLevel, levelGain, energyAdded,
                energyUsed, efficiency, (durationMin = detail.getDurationMin()) != null ? durationMin.intValue() : 0,
                detail.getCost());
    }

    /**
     * Returns resultHolder.getResult() unchanged. descriptor and globalLambda are only checked for
     * null through getClass, and index is not read.
     */
    public static Object resultOf(ResultHolder resultHolder, ElementDescriptor descriptor, int index,
            GlobalLambda globalLambda) {
        descriptor.getClass();
        globalLambda.getClass();
        return resultHolder.getResult();
    }

    // True when charge points exist but none reports a positive phase count.
    public static boolean hasNoChargerPhases(ChargeDetail detail) {
        // Finds the most common positive phase count across the points and treats a missing one as
        // the positive case; a null point list returns false. For example, phases 3, 3, 1 count as
        // {3: 2, 1: 1}, the mode is 3 and the result is false.
        Iterable chargePoints = detail.getChargePoints();
        if (chargePoints != null) {
            ArrayList phases = new ArrayList<>();
            Iterator iterator = chargePoints.iterator();
            Integer phaseCount;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // phaseCount is reset to null before each check, so it is null when the loop ends;
                // that null is the fallback used at the return.
                phaseCount = null;
                if (!hasNext) {
                    break;
                }
                // Points without charger details, or whose details have no phase count, are
                // skipped.
                ChargerDetails chargerDetails = ((ChargePoint) iterator.next()).getChargerDetails();
                if (chargerDetails != null) {
                    phaseCount = chargerDetails.getChargerPhases();
                }
                if (phaseCount != null) {
                    phases.add(phaseCount);
                }
            }
            ArrayList positivePhases = new ArrayList<>();
            int size = phases.size();
            int index = 0;
            while (index < size) {
                Object value = phases.get(index);
                index++;
                if (((Number) value).intValue() > 0) {
                    positivePhases.add(value);
                }
            }
            // Counts each positive phase value in a LinkedHashMap of IntCounter, keeping
            // first-seen order. A key missing from the map gets a new counter, which put then
            // stores.
            LinkedHashMap counts = new LinkedHashMap<>();
            int positiveSize = positivePhases.size();
            int positiveIndex = 0;
            while (positiveIndex < positiveSize) {
                Object value = positivePhases.get(positiveIndex);
                positiveIndex++;
                Integer key = ((Number) value).intValue();
                Object existing = counts.get(key);
                if (existing == null && !counts.containsKey(key)) {
                    existing = new IntCounter();
                }
                IntCounter counter = (IntCounter) existing;
                counter.count++;
                counts.put(key, counter);
            }
            // Replaces each counter with its plain count in place, so the map's values are
            // Integers before the search for the maximum.
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                entry.getClass();
                // Entries marked read-only are rejected with a cast error before the write through
                // setValue.
                if (entry instanceof ReadOnlyMarker && !(entry instanceof MutableEntryMarker)) {
                    TypeChecks.throwCastException("kotlin.collections.MutableMap.MutableEntry", entry);
                    throw null;
                }
                entry.setValue(((IntCounter) entry.getValue()).count);
            }
            // Picks the entry with the highest count. Only a strictly greater count replaces the
            // current best, so on a tie the value seen first wins: {1: 2, 3: 2} keeps 1.
            Iterator entries = ((Iterable) TypeChecks.asMutableMap(counts).entrySet()).iterator();
            Object best;
            if (!entries.hasNext()) {
                best = null;
            } else {
                best = entries.next();
                if (entries.hasNext()) {
                    int bestCount = ((Number) ((Map.Entry) best).getValue()).intValue();
                    do {
                        Object candidate = entries.next();
                        int candidateCount = ((Number) ((Map.Entry) candidate).getValue()).intValue();
                        if (bestCount < candidateCount) {
                            best = candidate;
                            bestCount = candidateCount;
                        }
                    } while (entries.hasNext());
                }
            }
            Map.Entry mostCommon = (Map.Entry) best;
            // With no positive phase there is no best entry and phaseCount is null, so the
            // comparison yields true. Otherwise the mode's key is a non-null Integer and the
            // result is false.
            return (mostCommon != null ? (Integer) mostCommon.getKey() : phaseCount) == null;
        }
        return false;
    }

    /**
     * Uses the trip's name unless it is null or blank. Otherwise it passes the shortened start and
     * end addresses, with an arrow separator, to ComposeHelpers.joinRoute.
     */
    public static final String tripTitle(Trip trip) {
        trip.getClass();
        String name = trip.getName();
        if (name != null) {
            if (StringHelpers.isBlank(name)) {
                name = null;
            }
            if (name != null) {
                return name;
            }
        }
        return ComposeHelpers.joinRoute(shortenAddress(trip.getStartAddress()), " \u2192 ",
                shortenAddress(trip.getEndAddress()));
    }

    /**
     * Stacks children vertically: each child's item draws at the current origin, then the canvas
     * moves by that item's height. The translation is not undone, so after the loop the canvas is
     * offset by the sum of all heights; heights of 20 and 30 leave it 50 lower.
     */
    public static final void drawChildren(RenderScope renderScope, ChartCanvas chartCanvas, ChartPainter chartPainter,
            float f, ChartMeasure chartMeasure, ChartMeasureSpec chartMeasureSpec, ChartHelper chartHelper) {
        ArrayList arrayList = renderScope.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ChildItem childItem = (ChildItem) arrayList.get(i);
            childItem.item.draw(chartCanvas, chartPainter, f, chartMeasure, chartMeasureSpec, chartHelper);
            chartCanvas.translate(0.0f, childItem.item.getHeight());
        }
    }

    // Keeps only the last comma-separated part when there are several.
    public static final String shortenAddress(String str) {
        // A null str throws NullPointerException here. The split uses the exact two-character ", "
        // separator, so "A, B, C" yields "C", while "A,B" has no match and is returned whole.
        str.getClass();
        List parts = StringHelpers.split(str, new String[]{", "});
        return parts.size() >= 2 ? (String) CollectionUtils.last(parts) : str;
    }

    /**
     * When enabled is false, Modifier3.instance is appended instead of a NodeElement, so callers
     * always get a chained modifier back.
     */
    public static final Modifier thenIf(Modifier modifier, boolean enabled, NodeSpec spec) {
        return modifier.then(enabled ? new NodeElement(spec) : Modifier3.instance);
    }

    /**
     * Built on the first call and cached in arrowBackIconCache; later calls return that instance.
     * The 24 by 24 path is filled with a SolidColorBrush of ColorItem.Unspecified, and unlike
     * calendarMonthIcon and closeIcon, the builder gets true as its boolean argument.
     */
    public static final VectorIcon arrowBackIcon() {
        VectorIcon cached = UiComposablesKt.arrowBackIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f,
                0L, 0, true, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidColorBrush fill = new SolidColorBrush(ColorItem.Unspecified);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(20.0f, 11.0f);
        path.horizontalLineTo(7.83f);
        path.lineToRelative(5.59f, -5.59f);
        path.lineTo(12.0f, 4.0f);
        path.lineToRelative(-8.0f, 8.0f);
        path.lineToRelative(8.0f, 8.0f);
        path.lineToRelative(1.41f, -1.41f);
        path.lineTo(7.83f, 13.0f);
        path.horizontalLineTo(20.0f);
        path.verticalLineToRelative(-2.0f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, 2, 1.0f);
        return UiComposablesKt.arrowBackIconCache = builder.build();
    }

    /**
     * Uses the same caching as arrowBackIcon, in calendarMonthIconCache. One path holds several
     * closed sub-paths, each started by moveTo: the outer shape, an inner rectangle and six 2 by 2
     * squares in two rows of three.
     */
    public static final VectorIcon calendarMonthIcon() {
        VectorIcon cached = UiComposablesKt.calendarMonthIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidColorBrush fill = new SolidColorBrush(ColorItem.Unspecified);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(19.0f, 4.0f);
        path.horizontalLineToRelative(-1.0f);
        path.verticalLineTo(2.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineTo(8.0f);
        path.verticalLineTo(2.0f);
        path.horizontalLineTo(6.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineTo(5.0f);
        path.curveTo(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
        path.lineTo(3.0f, 20.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(6.0f);
        path.curveTo(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
        path.close();
        path.moveTo(19.0f, 20.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineTo(10.0f);
        path.horizontalLineToRelative(14.0f);
        path.verticalLineTo(20.0f);
        path.close();
        path.moveTo(9.0f, 14.0f);
        path.horizontalLineTo(7.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(13.0f, 14.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(17.0f, 14.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(9.0f, 18.0f);
        path.horizontalLineTo(7.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(18.0f);
        path.close();
        path.moveTo(13.0f, 18.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(18.0f);
        path.close();
        path.moveTo(17.0f, 18.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(18.0f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, 2, 1.0f);
        return UiComposablesKt.calendarMonthIconCache = builder.build();
    }

    /**
     * Uses the same caching as arrowBackIcon, in closeIconCache, and draws a single closed outline
     * through twelve points.
     */
    public static final VectorIcon closeIcon() {
        VectorIcon cached = UiComposablesKt.closeIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidColorBrush fill = new SolidColorBrush(ColorItem.Unspecified);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(19.0f, 6.41f);
        path.lineTo(17.59f, 5.0f);
        path.lineTo(12.0f, 10.59f);
        path.lineTo(6.41f, 5.0f);
        path.lineTo(5.0f, 6.41f);
        path.lineTo(10.59f, 12.0f);
        path.lineTo(5.0f, 17.59f);
        path.lineTo(6.41f, 19.0f);
        path.lineTo(12.0f, 13.41f);
        path.lineTo(17.59f, 19.0f);
        path.lineTo(19.0f, 17.59f);
        path.lineTo(13.41f, 12.0f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, 2, 1.0f);
        return UiComposablesKt.closeIconCache = builder.build();
    }

    /**
     * Routes a coroutine failure. A CoroutineExceptionHandler found in context handles it; when
     * there is none, or when the handler itself throws, CoroutineUtilsKt.handleUncaughtException
     * receives the exception.
     */
    public static final void handleCoroutineException(CoroutineContextRef context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(TransitionConstants.ExceptionHandlerKey);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable thrown) {
            // A different throwable from the handler is wrapped in a RuntimeException with the
            // original added as suppressed, so both reach the fallback; if the handler rethrew the
            // same object, that object is passed on unwrapped.
            if (exception != thrown) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception",
                        thrown);
                AnimationSpecFactory.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineUtilsKt.handleUncaughtException(context, exception);
            return;
        }
        CoroutineUtilsKt.handleUncaughtException(context, exception);
    }

    // Inverts a 4x4 matrix into inverse; returns false when it is singular or either array is too short.
    public static final boolean invertMatrix(float[] matrix, float[] inverse) {
        // Both arrays need at least 16 floats; otherwise false is returned and inverse is
        // untouched. inverse is written only when the determinant is non-zero, so a singular
        // matrix also leaves it as it was.
        if (matrix.length >= 16 && inverse.length >= 16) {
            float m00 = matrix[0];
            float m01 = matrix[1];
            float m02 = matrix[2];
            float m03 = matrix[3];
            float m10 = matrix[4];
            float m11 = matrix[5];
            float m12 = matrix[6];
            float m13 = matrix[7];
            float m20 = matrix[8];
            float m21 = matrix[9];
            float m22 = matrix[10];
            float m23 = matrix[11];
            float m30 = matrix[12];
            float m31 = matrix[13];
            float m32 = matrix[14];
            float m33 = matrix[15];
            // a0 to a5 are the six 2x2 minors of the first two rows (elements 0 to 7), and b0 to
            // b5 are those of the last two rows. Pairing them by Laplace expansion gives the
            // determinant and every cofactor without forming 3x3 minors.
            float a0 = m00 * m11 - m01 * m10;
            float a1 = m00 * m12 - m02 * m10;
            float a2 = m00 * m13 - m03 * m10;
            float a3 = m01 * m12 - m02 * m11;
            float a4 = m01 * m13 - m03 * m11;
            float a5 = m02 * m13 - m03 * m12;
            float b0 = m20 * m31 - m21 * m30;
            float b1 = m20 * m32 - m22 * m30;
            float b2 = m20 * m33 - m23 * m30;
            float b3 = m21 * m32 - m22 * m31;
            float b4 = m21 * m33 - m23 * m31;
            float b5 = m22 * m33 - m23 * m32;
            // det = a0·b5 − a1·b4 + a2·b3 + a3·b2 − a4·b1 + a5·b0. For the identity only a0 and b5
            // are 1, so det is 1; a uniform scale by 2 gives a0 = b5 = 4 and det 16.
            float det = a5 * b0 + (a3 * b2 + (a2 * b3 + (a0 * b5 - a1 * b4)) - a4 * b1);
            if (det != 0.0f) {
                float invDet = 1.0f / det;
                // Each output is a cofactor expression times 1/det, that is, the scaled adjugate.
                // Since inverting a transpose transposes the inverse, the same formulas hold for
                // row-major or column-major storage as long as both arrays use the same order.
                inverse[0] = (m13 * b3 + (m11 * b5 - m12 * b4)) * invDet;
                inverse[1] = (m02 * b4 + -m01 * b5 - m03 * b3) * invDet;
                inverse[2] = (m33 * a3 + (m31 * a5 - m32 * a4)) * invDet;
                inverse[3] = (m22 * a4 + -m21 * a5 - m23 * a3) * invDet;
                float negM10 = -m10;
                inverse[4] = (m12 * b2 + negM10 * b5 - m13 * b1) * invDet;
                inverse[5] = (m03 * b1 + (b5 * m00 - m02 * b2)) * invDet;
                float negM30 = -m30;
                inverse[6] = (m32 * a2 + negM30 * a5 - m33 * a1) * invDet;
                inverse[7] = (m23 * a1 + (a5 * m20 - m22 * a2)) * invDet;
                inverse[8] = (m13 * b0 + (m10 * b4 - m11 * b2)) * invDet;
                inverse[9] = (b2 * m01 + -m00 * b4 - m03 * b0) * invDet;
                inverse[10] = (m33 * a0 + (m30 * a4 - m31 * a2)) * invDet;
                inverse[11] = (a2 * m21 + -m20 * a4 - m23 * a0) * invDet;
                inverse[12] = (m11 * b1 + negM10 * b3 - m12 * b0) * invDet;
                inverse[13] = (m02 * b0 + (m00 * b3 - m01 * b1)) * invDet;
                inverse[14] = (m31 * a1 + negM30 * a3 - m32 * a0) * invDet;
                inverse[15] = (m22 * a0 + (m20 * a3 - m21 * a1)) * invDet;
            }
            return !(det == 0.0f);
        }
        return false;
    }
}
