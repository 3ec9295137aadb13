/*
 * Renders a vehicle status panel with Jetpack Compose and also holds assorted static helpers.
 * CarStatusContent reads a CarStatus's state, lock, sentry, plug and climate fields and builds a
 * column of rows. Each status flag is drawn through statusIndicator, which wraps an icon in a
 * tooltip, while scaffold and scaffoldLayout build a slot-based screen frame. Every composable
 * here follows one protocol: open a restart group, fold per-parameter change bits into a dirty
 * mask, run or skip the body, then register a restart lambda that replays the call with the same
 * arguments. Lazily built vector icons are cached in static fields of other classes and shared
 * across calls. The remaining helpers cover coroutine bridges for futures and database
 * transactions, clamping and integer ranges, autofill structure filling, trace checks and reading
 * a metadata table out of a font buffer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Trace;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fentevel.R;
import com.fentevel.data.api.models.CarStatus;
import com.fentevel.data.api.models.Units;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import org.xmlpull.v1.XmlPullParser;

/**
 * All members are static, so the class works as a namespace for composables and helpers even
 * though it declares StatusContent.
 */
public abstract class CarStatusComposables implements StatusContent {

    public static final int ZERO = 0;
    public static ImageVector cachedIcon;
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection on the first pre-API-29 call to
     * isTracingEnabled and passed back into isTagEnabled on every later call.
     */
    public static long traceTagApp;
    /**
     * Cached reflective handle to Trace.isTagEnabled(long); it stays null until a lookup succeeds,
     * and its being null is what makes isTracingEnabled repeat the reflective lookup.
     */
    public static Method isTagEnabledMethod;
    public static Method debugMethod;
    public static Method fallbackMethod;
    public static final int SPACING_SMALL = 9;
    public static final int SPACING_MEDIUM = 6;
    public static final int SPACING_LARGE = 10;
    public static final int SPACING_XLARGE = 5;
    public static final int SPACING_XXLARGE = 15;

    /**
     * Screen frame composable: resolves defaults for the optional slots and colors, remembers an
     * insets state and its change consumer, then draws a surface whose content lambda lays out the
     * top bar, content, snackbar host, floating button and bottom bar. The defaults bitmask marks
     * which arguments are to be replaced by defaults: bit 1 modifier, bit 4 bottom bar, bit 8
     * snackbar host, bit 0x10 floating button, bit 0x40 container color. topBar has no default
     * bit.
     */
    public static final void scaffold(LayoutSpec modifier, ComposeFunction2 topBar, ComposeFunction2 bottomBar,
            ComposeFunction2 snackbarHost, ComposeFunction2 floatingActionButton, int fabPosition, long containerColor,
            long contentColor, InsetsSpec contentWindowInsets, ComposeFunction2 content, Composer composer,
            int changed, int defaults) {
        // The restart group opened here is closed by endRestartGroup on both the run and the skip
        // path, which keeps the composer's group stack balanced.
        composer.startRestartGroup(-1211482744);
        int modifierDefault = defaults & 1;
        int dirty;
        LayoutSpec modifierValue;
        if (modifierDefault != 0) {
            // Each parameter owns a three-bit slot in the change mask; a defaulted parameter is
            // marked static (both low bits set, 6 for the first slot) so it never counts as
            // changed. Only when the caller passed no knowledge for a slot, both bits clear, is
            // the composer asked, giving 4 for changed and 2 for unchanged.
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // topBar is compared by instance; 32 marks it changed and 16 unchanged, one slot above
            // the modifier's bits.
            dirty |= composer.changedInstance(topBar) ? 32 : 16;
        }
        int bottomBarDefault = defaults & 4;
        ComposeFunction2 bottomBarValue;
        if (bottomBarDefault != 0) {
            dirty |= 0x180;
            bottomBarValue = bottomBar;
        } else if ((changed & 0x180) == 0) {
            bottomBarValue = bottomBar;
            dirty |= composer.changedInstance(bottomBar) ? 256 : 128;
        } else {
            bottomBarValue = bottomBar;
        }
        int snackbarDefault = defaults & 8;
        ComposeFunction2 snackbarValue;
        if (snackbarDefault != 0) {
            dirty |= 0xc00;
            snackbarValue = snackbarHost;
        } else if ((changed & 0xc00) == 0) {
            snackbarValue = snackbarHost;
            dirty |= composer.changedInstance(snackbarHost) ? 2048 : 1024;
        } else {
            snackbarValue = snackbarHost;
        }
        int fabDefault = defaults & 0x10;
        ComposeFunction2 fabValue;
        if (fabDefault != 0) {
            dirty |= 0x6000;
            fabValue = floatingActionButton;
        } else if ((changed & 0x6000) == 0) {
            fabValue = floatingActionButton;
            dirty |= composer.changedInstance(floatingActionButton) ? 16384 : 8192;
        } else {
            fabValue = floatingActionButton;
        }
        // 0x30000 marks the fabPosition slot static, so fabPosition alone never makes the body
        // rerun.
        int dirtyAll = dirty | 0x30000;
        if ((0x180000 & changed) == 0) {
            // A defaulted container color is recorded as unchanged without asking the composer,
            // because its real value is only known after the palette is read below.
            dirtyAll |= (defaults & 0x40) == 0 && composer.changed(containerColor) ? 1048576 : 524288;
        }
        // contentColor and contentWindowInsets are recorded as unchanged without a comparison;
        // both are recomputed inside the body when defaults are evaluated.
        if ((changed & 0xc00000) == 0) {
            dirtyAll |= 0x400000;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyAll |= 0x2000000;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        InsetsSpec insetsValue;
        // The masked comparison passes unless every slot reads unchanged; shouldExecute also
        // receives bit 0 so a forced recomposition still runs the body.
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            composer.startDefaults();
            int effectiveDirty;
            // On a forced restart with valid defaults, the arguments replayed by the restart
            // lambda already hold resolved defaults, so the default expressions are skipped and
            // the passed insets are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // The container color slot is cleared when it was defaulted, and the mask
                // 0xf03fffff clears the contentColor and insets slots, which are derived values,
                // before the bits are shifted into the surface call.
                effectiveDirty = ((defaults & 0x40) != 0 ? dirtyAll & ~0x380000 : dirtyAll) & 0xf03fffff;
                insetsValue = contentWindowInsets;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyModifier.INSTANCE;
                }
                if (bottomBarDefault != 0) {
                    bottomBarValue = EmptySlots.BOTTOM_BAR;
                }
                if (snackbarDefault != 0) {
                    snackbarValue = EmptySlots.SNACKBAR_HOST;
                }
                if (fabDefault != 0) {
                    fabValue = EmptySlots.FLOATING_BUTTON;
                }
                if ((defaults & 0x40) != 0) {
                    // A defaulted container color comes from the background color of the palette
                    // provided through PaletteLocals.LOCAL_PALETTE, read with composer.consume so
                    // a palette change invalidates this scope.
                    containerColor = ThemeScope.backgroundColor((ColorScheme) composer.consume(PaletteLocals.LOCAL_PALETTE));
                    dirtyAll &= ~0x380000;
                }
                // Whenever defaults are evaluated, contentColor is derived from the final
                // containerColor, so the two stay consistent even when only the container color
                // was passed.
                contentColor = PaletteLocals.contentColorFor(containerColor, composer);
                WeakHashMap viewMap = InsetsRegistry.VIEW_MAP;
                PlatformInsets barInsets = InsetsLookup.current(composer).barInsets;
                PlatformInsets cutoutInsets = InsetsLookup.current(composer).cutoutInsets;
                // Default insets are the union of the current bar insets and cutout insets looked
                // up from the composer.
                UnionInsets defaultInsets = new UnionInsets(barInsets, cutoutInsets);
                effectiveDirty = dirtyAll & 0xf03fffff;
                fabPosition = 2;
                insetsValue = defaultInsets;
            }
            composer.endDefaults();
            // The InsetsState is keyed on the insets value: a new one is built on first
            // composition or when insetsValue differs from last time, otherwise the same instance
            // survives recompositions.
            boolean insetsChanged = composer.changed(insetsValue);
            Object rememberedState = composer.rememberedValue();
            // EMPTY is what rememberedValue returns for a slot that has never stored anything, so
            // comparing against it detects first composition.
            Object emptyMarker = RememberMarkers.EMPTY;
            if (insetsChanged || rememberedState == emptyMarker) {
                rememberedState = new InsetsState(insetsValue);
                composer.updateRememberedValue(rememberedState);
            }
            InsetsState insetsState = (InsetsState) rememberedState;
            // The non-short-circuit | makes both composer.changed calls run every time; each call
            // occupies a slot in the composition, and skipping one would shift every later
            // remembered read.
            boolean consumerChanged = composer.changed(insetsState) | composer.changed(insetsValue);
            Object rememberedConsumer = composer.rememberedValue();
            if (consumerChanged || rememberedConsumer == emptyMarker) {
                // The consumer lambda is rebuilt only when the state instance or the insets value
                // changes, so the modifier below sees a stable object across ordinary
                // recompositions.
                rememberedConsumer = new InsetsConsumeLambda(24, insetsState, insetsValue);
                composer.updateRememberedValue(rememberedConsumer);
            }
            // The remembered consumer is attached to the caller's modifier through
            // onInsetsChanged, and the content lambda is remembered under a fixed key so the
            // surface receives the same lambda instance while its captured values are equal.
            SurfaceBox.surface(InsetsModifiers.onInsetsChanged(modifierValue, (ComposeFunction1) rememberedConsumer), null,
                    containerColor, contentColor, 0.0F, 0.0F,
                    ComposableLambdas.rememberLambda(848889571, new ScaffoldContentLambda(fabPosition, topBar, content,
                            snackbarValue, fabValue, insetsState, bottomBarValue), composer),
                    composer, effectiveDirty >> 12 & 0x380 | 0xc00000, 114);
        } else {
            composer.skipToGroupEnd();
            insetsValue = contentWindowInsets;
        }
        // endRestartGroup returns null when nothing in the group can invalidate it; otherwise the
        // lambda lets the runtime rerun just this call.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda receives the resolved values (modifierValue, slot values,
            // computed colors and insets) rather than the raw parameters, together with the
            // original changed and defaults masks.
            restartScope.updateScope(new ScaffoldRestartLambda(modifierValue, topBar, bottomBarValue, snackbarValue,
                    fabValue, fabPosition, containerColor, contentColor, insetsValue, content, changed, defaults));
        }
    }

    /**
     * Slot layout behind scaffold: wraps every slot composable in a remembered SlotComposable,
     * remembers one measure lambda built from all of them, and hands it to subcomposeLayout.
     * Unlike scaffold it has no defaults mask; every parameter is compared on each call.
     */
    public static final void scaffoldLayout(int fabPosition, ComposeFunction2 topBar, ComposeFunction2 content,
            ComposeFunction2 snackbarHost, ComposeFunction2 floatingActionButton, InsetsSpec contentWindowInsets,
            ComposeFunction2 bottomBar, Composer composer, int changed) {
        composer.startRestartGroup(-280287501);
        int dirty = changed | (composer.changed(fabPosition) ? 4 : 2) | (composer.changedInstance(topBar) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128) | (composer.changedInstance(snackbarHost) ? 2048 : 1024)
                | (composer.changedInstance(floatingActionButton) ? 16384 : 8192)
                | (composer.changed(contentWindowInsets) ? 131072 : 65536)
                | (composer.changedInstance(bottomBar) ? 1048576 : 524288);
        // The mask 0x92493 covers bit 0 and the low bit of each of the seven slots; the body is
        // skipped only when all seven read unchanged.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Object rememberedPlacement = composer.rememberedValue();
            Object emptyMarker = RememberMarkers.EMPTY;
            if (rememberedPlacement == emptyMarker) {
                // The FabPlacementHolder is created once per position in the composition and then
                // reused; the same instance goes to the content slot and to the measure lambda,
                // which ties them together across recompositions.
                rememberedPlacement = new FabPlacementHolder();
                composer.updateRememberedValue(rememberedPlacement);
            }
            FabPlacementHolder fabPlacement = (FabPlacementHolder) rememberedPlacement;
            // True only when topBar's slot reads changed (32); an unchanged (16) or static (48)
            // slot keeps the remembered wrapper. For example, passing the same lambda instance
            // again yields 16 and no new SlotComposable is built.
            boolean topBarChanged = (dirty & 0x70) == 32;
            Object rememberedTopBar = composer.rememberedValue();
            if (topBarChanged || rememberedTopBar == emptyMarker) {
                TopBarLambda topBarLambda = new TopBarLambda(topBar, 3);
                rememberedTopBar = new SlotComposable(topBarLambda, true, 605195056);
                composer.updateRememberedValue(rememberedTopBar);
            }
            ComposeFunction2 topBarSlot = (ComposeFunction2) rememberedTopBar;
            // Same rule for the snackbar host: 2048 in its slot means changed and forces a fresh
            // wrapper, anything else reuses the remembered one.
            boolean snackbarChanged = (dirty & 0x1c00) == 2048;
            Object rememberedSnackbar = composer.rememberedValue();
            if (snackbarChanged || rememberedSnackbar == emptyMarker) {
                SlotLambda slotLambda = new SlotLambda(7, snackbarHost);
                rememberedSnackbar = new SlotComposable(slotLambda, true, 418899191);
                composer.updateRememberedValue(rememberedSnackbar);
            }
            ComposeFunction2 snackbarSlot = (ComposeFunction2) rememberedSnackbar;
            boolean fabChanged = (0xe000 & dirty) == 16384;
            Object rememberedFab = composer.rememberedValue();
            if (fabChanged || rememberedFab == emptyMarker) {
                SlotLambda slotLambda = new SlotLambda(6, floatingActionButton);
                rememberedFab = new SlotComposable(slotLambda, true, 338600263);
                composer.updateRememberedValue(rememberedFab);
            }
            ComposeFunction2 fabSlot = (ComposeFunction2) rememberedFab;
            // The content wrapper also captures fabPlacement, so it is rebuilt only when the
            // content lambda changes, never because of the holder, which is fixed.
            boolean contentChanged = (dirty & 0x380) == 256;
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == emptyMarker) {
                ContentSlotLambda contentLambda = new ContentSlotLambda(11, content, fabPlacement);
                rememberedContent = new SlotComposable(contentLambda, true, -1776388365);
                composer.updateRememberedValue(rememberedContent);
            }
            ComposeFunction2 contentSlot = (ComposeFunction2) rememberedContent;
            boolean bottomBarChanged = (dirty & 0x380000) == 1048576;
            Object rememberedBottomBar = composer.rememberedValue();
            if (bottomBarChanged || rememberedBottomBar == emptyMarker) {
                SlotLambda slotLambda = new SlotLambda(5, bottomBar);
                rememberedBottomBar = new SlotComposable(slotLambda, true, -1731662488);
                composer.updateRememberedValue(rememberedBottomBar);
            }
            ComposeFunction2 bottomBarSlot = (ComposeFunction2) rememberedBottomBar;
            // The measure lambda is rebuilt when the insets slot reads changed, when fabPosition's
            // slot reads 4, or when any slot wrapper is a different object; every changed call
            // runs because | does not short-circuit, keeping the slot reads in order.
            boolean policyChanged = (dirty & 0x70000) == 131072 | composer.changed(topBarSlot)
                    | composer.changed(snackbarSlot) | composer.changed(fabSlot) | (dirty & 0xe) == 4
                    | composer.changed(bottomBarSlot) | composer.changed(contentSlot);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == emptyMarker) {
                ScaffoldMeasureLambda measureLambda = new ScaffoldMeasureLambda(contentWindowInsets, topBarSlot,
                        snackbarSlot, fabSlot, fabPosition, bottomBarSlot, fabPlacement, contentSlot);
                composer.updateRememberedValue(measureLambda);
                rememberedPolicy = measureLambda;
            }
            // subcomposeLayout measures through the remembered lambda, which is how each slot's
            // content is composed at measure time with the captured insets and fab position.
            CoreUtils.subcomposeLayout(null, (ComposeFunction2) rememberedPolicy, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScaffoldLayoutRestartLambda(fabPosition, topBar, content, snackbarHost,
                    floatingActionButton, contentWindowInsets, bottomBar, changed, 2));
        }
    }

    /**
     * Composes one list item inside the key-scoped state provided by stateHolder. The item content
     * lambda captures index, provider and key and is remembered under a fixed key; the body is
     * skipped when all four arguments read unchanged.
     */
    public static final void skippableItem(ItemProvider itemProvider, Object stateHolder, int index, Object key,
            Composer composer, int changed) {
        composer.startRestartGroup(1439843069);
        int dirty = (composer.changed(itemProvider) ? 4 : 2) | changed | (composer.changed(stateHolder) ? 32 : 16)
                | (composer.changed(index) ? 256 : 128) | (composer.changed(key) ? 2048 : 1024);
        // The mask covers bit 0 and the four argument slots; 1170 is the all-unchanged pattern for
        // those slots.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ((StateHolderHost) stateHolder).provide(key,
                    ComposableLambdas.rememberLambda(980966366, new ItemContentLambda(index, itemProvider, key), composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ItemRestartLambda(itemProvider, stateHolder, index, key, changed));
        }
    }

    /**
     * Shows one status icon tinted with tint and a tooltip carrying label. Callers in this class
     * pass 0 for flags and changed and null for modifier; the body always uses EmptyModifier.
     */
    public static final void statusIndicator(int flags, int changed, long tint, Composer composer, ImageVector icon,
            LayoutSpec modifier, String label) {
        composer.startRestartGroup(491711728);
        // 0x6c00 marks the two trailing slots as static, so only icon, label and tint can trigger
        // recomposition of the body.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16)
                | (composer.changed(tint) ? 256 : 128) | 0x6c00;
        LayoutSpec modifierValue;
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            TipState tipState = TooltipHelpers.rememberTipState(48, 5, composer);
            Object remembered = composer.rememberedValue();
            if (remembered == RememberMarkers.EMPTY) {
                // The coroutine scope is created once and remembered, so the icon lambda receives
                // the same scope on every recomposition and work launched in it outlives a single
                // recomposition.
                remembered = ViewHelpers.createScope(composer);
                composer.updateRememberedValue(remembered);
            }
            UiScope coroutineScope = (UiScope) remembered;
            // Both the label lambda and the icon lambda are remembered under fixed keys, and the
            // tooltip box gets the remembered tip state and position provider, so tooltip state
            // persists while the indicator stays in the composition.
            TooltipHelpers.tooltipBox(TooltipPositions.rememberPositionProvider(0, composer),
                    ComposableLambdas.rememberLambda(1385473691, new LabelLambda(label, 7), composer), tipState, null,
                    false,
                    ComposableLambdas.rememberLambda(1492040371,
                            new IconTooltipLambda(icon, label, coroutineScope, tipState, tint), composer),
                    composer, 100663344);
            modifierValue = EmptyModifier.INSTANCE;
            flags = 18;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new StatusIndicatorRestartLambda(flags, changed, tint, icon, modifierValue, label));
        }
    }

    /**
     * Status panel for one car. It derives booleans from the state string and flags, then emits a
     * column holding a full-width row and an optional elapsed-time line. The row splits into an
     * icon row on one side (state, lock, sentry, plug) and a climate row on the other.
     * drawingSpec.color is the tint for inactive indicators, and sentryCount and onSentryClick
     * only matter while sentry mode is on.
     */
    public static final void CarStatusContent(CarStatus carStatus, Units units, DrawingSpec drawingSpec,
            int sentryCount, ComposeAction onSentryClick, LayoutSpec modifier, Composer composer, int changed) {
        long color = drawingSpec.color;
        // getClass on a null carStatus throws NullPointerException before any composer group is
        // opened, so a null status leaves the group structure untouched.
        carStatus.getClass();
        composer.startRestartGroup(1214178348);
        int dirty = changed | (composer.changed(carStatus) ? 4 : 2) | (composer.changed(units) ? 32 : 16)
                | (composer.changed(drawingSpec) ? 256 : 128) | (composer.changed(sentryCount) ? 2048 : 1024)
                | (composer.changedInstance(onSentryClick) ? 16384 : 8192);
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Comparing against Boolean.TRUE treats a null flag the same as false; a missing
            // sentry, climate, lock or plug value simply hides or dims its indicator.
            Boolean sentryMode = carStatus.getSentryMode();
            Boolean trueValue = Boolean.TRUE;
            boolean sentryOn = ObjectChecks.areEqual(sentryMode, trueValue);
            boolean climateOn = ObjectChecks.areEqual(carStatus.isClimateOn(), trueValue);
            // The state is lowercased with Locale.ROOT before each comparison, so "ONLINE" and
            // "online" both match without locale-specific case rules, and a null state matches
            // none of the checks.
            String state = carStatus.getState();
            String lowerCase;
            if (state != null) {
                lowerCase = state.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
            } else {
                lowerCase = null;
            }
            boolean online = ObjectChecks.areEqual(lowerCase, "online");
            String state2 = carStatus.getState();
            String lowerCase2;
            if (state2 != null) {
                lowerCase2 = state2.toLowerCase(Locale.ROOT);
                lowerCase2.getClass();
            } else {
                lowerCase2 = null;
            }
            boolean charging = ObjectChecks.areEqual(lowerCase2, "charging");
            String state3 = carStatus.getState();
            String lowerCase3;
            if (state3 != null) {
                lowerCase3 = state3.toLowerCase(Locale.ROOT);
                lowerCase3.getClass();
            } else {
                lowerCase3 = null;
            }
            boolean driving = ObjectChecks.areEqual(lowerCase3, "driving");
            // For example, state "Charging" gives charging and awake true, which later tints the
            // state icon with StatusColors.ACTIVE; "asleep" gives awake false.
            boolean awake = online || charging || driving;
            List sleepStates = SharedUtils.listOf(new String[]{"asleep", "suspended"});
            String state4 = carStatus.getState();
            String lowerCase4;
            if (state4 != null) {
                lowerCase4 = state4.toLowerCase(Locale.ROOT);
                lowerCase4.getClass();
            } else {
                lowerCase4 = null;
            }
            // Both "asleep" and "suspended" count as asleep and share the sleeping icon and the
            // asleep_since label.
            boolean asleep = CollectionUtils.contains(sleepStates, lowerCase4);
            String state5 = carStatus.getState();
            String lowerCase5;
            if (state5 != null) {
                lowerCase5 = state5.toLowerCase(Locale.ROOT);
                lowerCase5.getClass();
            } else {
                lowerCase5 = null;
            }
            boolean offline = ObjectChecks.areEqual(lowerCase5, "offline");
            boolean locked = ObjectChecks.areEqual(carStatus.getLocked(), trueValue);
            // Each layout node is emitted by hand in a fixed order: startReusableNode, then create
            // when inserting or reuse otherwise, then measure policy, locals, key hash, init and
            // modifier. Every node is closed by a matching composer.endNode().
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(SharedUtils.TOP, Alignments.START, composer, 0);
            // The compound key hash, current locals and materialized modifier are captured before
            // startReusableNode and then written onto the node in the order the note above
            // describes.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            LayoutSpec columnModifier = CoreUtils.materializeModifier(composer, modifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.setKeyHash(composer, boxedKeyHash, setKeyHash);
            NodeInit nodeInit = NodeSetters.NODE_INIT;
            NodeUpdater.init(composer, nodeInit);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, columnModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // SPACE_BETWEEN with two children puts the icon row at the start and the climate row
            // at the end of the full-width row.
            LayoutSpec fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            SpacingArrangement spaceBetween = SharedUtils.SPACE_BETWEEN;
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy topRowPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, composer, 54);
            int topRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap topRowLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec topRowModifier = CoreUtils.materializeModifier(composer, fullWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, topRowPolicy);
            NodeUpdater.set(composer, setLocalMap, topRowLocals);
            ComposeShortcuts.setHashAndInit(topRowKeyHash, composer, setKeyHash, composer, nodeInit);
            NodeUpdater.set(composer, setModifier, topRowModifier);
            RowPolicy iconRowPolicy = RowPolicies.rowPolicy(new ArcSpec(8.0F, true, new WeightSpec(1)), centerVertically,
                    composer, 54);
            int iconRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap iconRowLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec iconRowModifier = CoreUtils.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, iconRowPolicy);
            NodeUpdater.set(composer, setLocalMap, iconRowLocals);
            ComposeShortcuts.setHashAndInit(iconRowKeyHash, composer, setKeyHash, composer, nodeInit);
            NodeUpdater.set(composer, setModifier, iconRowModifier);
            // All label strings are read before branching, so the stringResource calls happen in
            // the same order on every composition. stateText starts as the charging text and label
            // as the online text, and those starting values are exactly what the charging and
            // online cases end up showing.
            String yesterdayLabel = ContentModifier.stringResource(R.string.yesterday, composer);
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            boolean is24HourFormat = DateFormat.is24HourFormat((Context) composer.consume(localContext));
            String stateText = ContentModifier.stringResource(R.string.charging, composer);
            String label = ContentModifier.stringResource(R.string.online, composer);
            String drivingLabel = ContentModifier.stringResource(R.string.driving, composer);
            // Label choice runs in priority order: asleep, offline, driving, online, charging,
            // then any other state. Each branch opens its own replace group with a distinct key,
            // and branches with nothing to compose still open and close an empty group so the
            // runtime can tell which path ran.
            if (asleep) {
                composer.startReplaceGroup(-1226806553);
                // formatStateSince returns null for a missing or unparseable timestamp; then the
                // label falls back to the raw state with its first letter uppercased.
                String since = formatStateSince(carStatus.getStateSince(), yesterdayLabel, is24HourFormat);
                if (since != null) {
                    composer.startReplaceGroup(-1226661876);
                    stateText = ContentModifier.stringResourceWithArgs(R.string.asleep_since, new Object[]{since},
                            composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1226523585);
                    stateText = carStatus.getState();
                    // Capitalizes only the first character: "suspended" becomes "Suspended", while
                    // an empty state stays empty because the length check skips it.
                    if (stateText != null) {
                        if (stateText.length() > 0) {
                            String firstChar = String.valueOf(stateText.charAt(0));
                            firstChar.getClass();
                            String upperFirst = firstChar.toUpperCase(Locale.ROOT);
                            upperFirst.getClass();
                            stateText = upperFirst + stateText.substring(1);
                        }
                    } else {
                        stateText = null;
                    }
                    // groupedString wraps the unknown-state lookup in its own group so that case
                    // has a stable group key.
                    if (stateText == null) {
                        stateText = ComposeShortcuts.groupedString(composer, -39563634, R.string.unknown, composer,
                                false);
                    } else {
                        composer.startReplaceGroup(-39565277);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                label = stateText;
            } else if (offline) {
                composer.startReplaceGroup(-1226348187);
                // The offline branch mirrors the asleep branch but uses offline_since for the
                // formatted time.
                String since = formatStateSince(carStatus.getStateSince(), yesterdayLabel, is24HourFormat);
                if (since != null) {
                    composer.startReplaceGroup(-1226198519);
                    stateText = ContentModifier.stringResourceWithArgs(R.string.offline_since, new Object[]{since},
                            composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1226086516);
                    composer.endReplaceGroup();
                    // No null check is needed here because offline is only true when the state
                    // string matched "offline", so it cannot be null.
                    stateText = carStatus.getState();
                    if (stateText.length() > 0) {
                        String firstChar = String.valueOf(stateText.charAt(0));
                        firstChar.getClass();
                        String upperFirst = firstChar.toUpperCase(Locale.ROOT);
                        upperFirst.getClass();
                        stateText = upperFirst + stateText.substring(1);
                    }
                }
                composer.endReplaceGroup();
                label = stateText;
            } else if (!charging) {
                if (driving) {
                    composer.startReplaceGroup(-39544680);
                    composer.endReplaceGroup();
                    label = drivingLabel;
                } else if (online) {
                    composer.startReplaceGroup(-39543305);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1225802401);
                    label = carStatus.getState();
                    if (label != null) {
                        if (label.length() > 0) {
                            String firstChar = String.valueOf(label.charAt(0));
                            firstChar.getClass();
                            String upperFirst = firstChar.toUpperCase(Locale.ROOT);
                            upperFirst.getClass();
                            label = upperFirst + label.substring(1);
                        }
                    } else {
                        label = null;
                    }
                    if (label == null) {
                        label = ComposeShortcuts.groupedString(composer, -39540370, R.string.unknown, composer, false);
                    } else {
                        composer.startReplaceGroup(-39542013);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            } else {
                // For charging, stateText still holds the charging text loaded earlier, because
                // neither the asleep nor the offline branch ran.
                composer.startReplaceGroup(-39546119);
                composer.endReplaceGroup();
                label = stateText;
            }
            ImageVector stateIcon;
            // Icon priority matches the label: asleep uses the bedtime icon, then driving, then
            // charging, and every other state uses the power icon. The asleep and driving cases
            // cannot both hold because they come from distinct values of one state string.
            if (asleep) {
                stateIcon = BedtimeIcons.bedtime;
                // The bedtime vector is built on the first call that finds the static cache null
                // and stored back into BedtimeIcons.bedtime, so later compositions reuse the same
                // ImageVector.
                if (stateIcon == null) {
                    // The icon uses a 24 by 24 viewport filled with solid black; the path nodes
                    // below are its drawing data, and the tint applied at draw time replaces the
                    // black.
                    VectorBuilder builder = new VectorBuilder("Filled.Bedtime", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                    ArrayList pathNodes = new ArrayList<>(32);
                    pathNodes.add(new MoveTo(12.34F, 2.02F));
                    pathNodes.add(new CurveTo(6.59F, 1.82F, 2.0F, 6.42F, 2.0F, 12.0F));
                    pathNodes.add(new RelativeCurveTo(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F));
                    pathNodes.add(new RelativeCurveTo(3.71F, 0.0F, 6.93F, -2.02F, 8.66F, -5.02F));
                    pathNodes.add(new CurveTo(13.15F, 16.73F, 8.57F, 8.55F, 12.34F, 2.02F));
                    pathNodes.add(PathClose.INSTANCE);
                    VectorBuilder.addPath(builder, pathNodes, 0, brush, 1.0F, 2, 1.0F);
                    stateIcon = builder.build();
                    BedtimeIcons.bedtime = stateIcon;
                }
            } else if (driving) {
                stateIcon = CarIcons.drivingIcon();
            } else if (charging) {
                stateIcon = ChargingIcons.chargingIcon();
            } else {
                stateIcon = IconsAndRoles.powerSettingsNew;
                // The power icon is cached in IconsAndRoles.powerSettingsNew the same way: built
                // when the field is null, then reused.
                if (stateIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.PowerSettingsNew", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(13.0F, 3.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(10.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(13.0F, 3.0F);
                    path.close();
                    path.moveTo(17.83F, 5.17F);
                    path.lineToRelative(-1.42F, 1.42F);
                    path.curveTo(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                    path.curveToRelative(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                    path.reflectiveCurveToRelative(-7.0F, -3.13F, -7.0F, -7.0F);
                    path.curveToRelative(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                    path.lineTo(6.17F, 5.17F);
                    path.curveTo(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F);
                    path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                    path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                    path.curveToRelative(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), 0, brush, 1.0F, 2, 1.0F);
                    stateIcon = builder.build();
                    IconsAndRoles.powerSettingsNew = stateIcon;
                }
            }
            // Awake states (online, charging, driving) tint the state icon with
            // StatusColors.ACTIVE; every other state uses drawingSpec.color.
            statusIndicator(0, 0, awake ? StatusColors.ACTIVE : color, composer, stateIcon, null, label);
            ImageVector lockIcon;
            if (locked) {
                lockIcon = ContentModifier.lockIcon();
            } else {
                // The open-lock vector is cached in NodeUpdater.lockOpenIcon; the locked case
                // takes its icon from ContentModifier.lockIcon instead.
                lockIcon = NodeUpdater.lockOpenIcon;
                if (lockIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.LockOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                    PathBuilder path = ComposeShortcuts.pathFrom(12.0F, 17.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                    path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                    path.close();
                    path.moveTo(18.0F, 8.0F);
                    path.horizontalLineToRelative(-1.0F);
                    path.lineTo(17.0F, 6.0F);
                    path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                    path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
                    path.horizontalLineToRelative(1.9F);
                    path.curveToRelative(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
                    path.curveToRelative(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(6.0F, 8.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(10.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(20.0F, 10.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(18.0F, 20.0F);
                    path.lineTo(6.0F, 20.0F);
                    path.lineTo(6.0F, 10.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.verticalLineToRelative(10.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), 0, brush, 1.0F, 2, 1.0F);
                    lockIcon = NodeUpdater.lockOpenIcon = builder.build();
                }
            }
            String lockLabel = ContentModifier.stringResource(locked ? R.string.locked : R.string.unlocked, composer);
            // An unlocked car is tinted with StatusColors.ALERT at 0.7 alpha so it stands out,
            // while a locked car uses the neutral color.
            statusIndicator(0, 0,
                    locked ? color : ColorUtils.copyWithAlpha(StatusColors.ALERT, 0.7F, 0.0F, 0.0F, 0.0F, 14),
                    composer, lockIcon, null, lockLabel);
            Object emptyMarker = RememberMarkers.EMPTY;
            // The sentry section is composed only while sentry mode is on; when off, an empty
            // replace group keeps the group shape the same.
            if (sentryOn) {
                composer.startReplaceGroup(-1224625176);
                ArcSpec sentrySpacing = new ArcSpec(3.0F, true, new WeightSpec(1));
                // The click lambda is rebuilt only when onSentryClick's slot reads changed
                // (16384); otherwise the remembered ClickLambda is reused, keeping the clickable
                // modifier stable.
                boolean clickChanged = (dirty & 0xe000) == 16384;
                Object rememberedClick = composer.rememberedValue();
                if (clickChanged || rememberedClick == emptyMarker) {
                    rememberedClick = new ClickLambda(12, onSentryClick);
                    composer.updateRememberedValue(rememberedClick);
                }
                // The clickable modifier covers the whole sentry row, so tapping the ring or the
                // count both call onSentryClick.
                LayoutSpec clickableModifier = MiscHelpers.clickable(emptyModifier, false, null,
                        (ComposeAction) rememberedClick, 15);
                RowPolicy sentryRowPolicy = RowPolicies.rowPolicy(sentrySpacing, centerVertically, composer, 54);
                int sentryRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap sentryRowLocals = composer.getCurrentCompositionLocalMap();
                LayoutSpec sentryRowModifier = CoreUtils.materializeModifier(composer, clickableModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, sentryRowPolicy);
                NodeUpdater.set(composer, setLocalMap, sentryRowLocals);
                ComposeShortcuts.setHashAndInit(sentryRowKeyHash, composer, setKeyHash, composer, nodeInit);
                NodeUpdater.set(composer, setModifier, sentryRowModifier);
                // The ring is a 16 unit circle with a 2 unit border in drawingSpec.color at 0.35
                // alpha, and it centers an 8 unit dot filled with StatusColors.ALERT.
                LayoutSpec ringSize = SizeModifiers.size(emptyModifier, 16.0F);
                long ringColor = ColorUtils.copyWithAlpha(drawingSpec.color, 0.35F, 0.0F, 0.0F, 0.0F, 14);
                RoundShape circle = Shapes.CIRCLE;
                LayoutSpec ringModifier = ViewHelpers.border(ringSize, 2.0F, ringColor, circle);
                BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
                int ringKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap ringLocals = composer.getCurrentCompositionLocalMap();
                LayoutSpec ringNodeModifier = CoreUtils.materializeModifier(composer, ringModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, ringLocals);
                ComposeShortcuts.setHashAndInit(ringKeyHash, composer, setKeyHash, composer, nodeInit);
                NodeUpdater.set(composer, setModifier, ringNodeModifier);
                LayoutSpec dotSize = SizeModifiers.size(emptyModifier, 8.0F);
                long alertColor = StatusColors.ALERT;
                BoxPolicies.box(ViewHelpers.background(dotSize, alertColor, circle), composer, 0);
                // Closes the ring box; the count text that follows is a sibling of the ring inside
                // the sentry row.
                composer.endNode();
                // The count is shown only for positive values; a count of 0 shows the ring and dot
                // alone.
                if (sentryCount > 0) {
                    composer.startReplaceGroup(-341388459);
                    String countText = String.valueOf(sentryCount);
                    TextStyle countStyle = ((Typography) composer.consume(LocalTypography.KEY)).getBodySmall();
                    ContentBlock.text(countText, null, alertColor, null, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false,
                            0, 0, countStyle, composer, 1573248, 0, 131002);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-341087821);
                    composer.endReplaceGroup();
                }
                // Closes the sentry row opened above, before the outer replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1223396460);
                composer.endReplaceGroup();
            }
            // The plug indicator appears only when pluggedIn is exactly TRUE, tinted with the
            // neutral drawing color.
            if (ObjectChecks.areEqual(carStatus.getPluggedIn(), trueValue)) {
                composer.startReplaceGroup(-1223290347);
                ImageVector plugIcon = PlugIcons.plugIcon();
                String pluggedLabel = ContentModifier.stringResource(R.string.plugged_in, composer);
                statusIndicator(0, 0, drawingSpec.color, composer, plugIcon, null, pluggedLabel);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1223045292);
                composer.endReplaceGroup();
            }
            // Closes the icon row; the climate row opened next is its sibling inside the
            // full-width row.
            composer.endNode();
            RowPolicy climateRowPolicy = RowPolicies.rowPolicy(new ArcSpec(12.0F, true, new WeightSpec(1)),
                    centerVertically, composer, 54);
            int climateRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap climateRowLocals = composer.getCurrentCompositionLocalMap();
            LayoutSpec climateRowModifier = CoreUtils.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, climateRowPolicy);
            NodeUpdater.set(composer, setLocalMap, climateRowLocals);
            ComposeShortcuts.setHashAndInit(climateRowKeyHash, composer, setKeyHash, composer, nodeInit);
            NodeUpdater.set(composer, setModifier, climateRowModifier);
            // One label string serves both climate tooltips, switching between the active and
            // inactive texts.
            String climateLabel = ContentModifier.stringResource(
                    climateOn ? R.string.climate_active : R.string.climate_inactive, composer);
            // A single remembered coroutine scope is shared by both climate tooltips, while each
            // gets its own tip state so they open independently.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == emptyMarker) {
                rememberedScope = ViewHelpers.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            UiScope coroutineScope = (UiScope) rememberedScope;
            TipState tooltipState = TooltipHelpers.rememberTipState(48, 5, composer);
            // The first tooltip's content lambda receives the status, units and drawing spec; the
            // second below gets the climate flag and its tint.
            TooltipHelpers.tooltipBox(TooltipPositions.rememberPositionProvider(0, composer),
                    ComposableLambdas.rememberLambda(-1715192766, new LabelLambda(climateLabel, 5), composer),
                    tooltipState, null, false,
                    ComposableLambdas.rememberLambda(877202522,
                            new TooltipContentLambda(coroutineScope, tooltipState, drawingSpec, carStatus, units, 12),
                            composer),
                    composer, 100663344);
            TipState tooltipState2 = TooltipHelpers.rememberTipState(48, 5, composer);
            // The climate tint is ACTIVE while climate is on, otherwise the neutral drawing color.
            long climateTint = climateOn ? StatusColors.ACTIVE : color;
            TooltipHelpers.tooltipBox(TooltipPositions.rememberPositionProvider(0, composer),
                    ComposableLambdas.rememberLambda(275992555, new LabelLambda(climateLabel, 6), composer),
                    tooltipState2, null, false,
                    ComposableLambdas.rememberLambda(486832643, new TemperatureTooltipLambda(coroutineScope,
                            tooltipState2, climateOn, climateTint, carStatus, units), composer),
                    composer, 100663344);
            // The first endNode closes the climate row and the second closes the full-width row,
            // leaving the column open for the elapsed-time line.
            composer.endNode();
            composer.endNode();
            // Elapsed time is whole minutes from stateSince to now, truncated by toMinutes: 59
            // seconds gives 0 and 90 minutes gives 90, both passed to formatMinutesAgo. A future
            // timestamp gives a negative count and a parse failure throws; both leave elapsedText
            // null and hide the line.
            String stateSince = carStatus.getStateSince();
            Resources resources = ((Context) composer.consume(localContext)).getResources();
            resources.getClass();
            String elapsedText;
            if (stateSince != null) {
                try {
                    long minutes = Duration.between(OffsetDateTime.parse(stateSince).toInstant(), Instant.now())
                            .toMinutes();
                    if (minutes >= 0L) {
                        elapsedText = ViewHelpers.formatMinutesAgo(resources, (int) minutes);
                    } else {
                        elapsedText = null;
                    }
                } catch (Exception e) {
                    elapsedText = null;
                }
            } else {
                elapsedText = null;
            }
            // When there is elapsed text, a 4 unit spacer separates it from the row above, and it
            // is drawn in bodySmall with the neutral color.
            if (elapsedText != null) {
                composer.startReplaceGroup(-2021011880);
                UiLines.spacer(composer, SizeModifiers.height(emptyModifier, 4.0F));
                TextStyle elapsedStyle = ((Typography) composer.consume(LocalTypography.KEY)).getBodySmall();
                ContentBlock.text(elapsedText, null, drawingSpec.color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        elapsedStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2020777396);
                composer.endReplaceGroup();
            }
            // Closes the outer column node, balancing the first startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda replays the call with the original arguments and changed mask.
            restartScope.updateScope(new CarStatusRestartLambda(carStatus, units, drawingSpec, sentryCount,
                    onSentryClick, modifier, changed));
        }
    }

    /**
     * Suspends until the future held by futureHolder completes. A finished future returns its
     * result at once; otherwise the caller's continuation is wrapped in a cancellable one that is
     * resumed by a listener on the future.
     */
    public static final Object await(FutureHolder futureHolder, ContinuationHandle continuation) {
        try {
            ListenableFutureLike listenableFutureLike = futureHolder.future;
            try {
                if (false) {
                    throw (ExecutionException) null;
                }
                if (listenableFutureLike.isDone()) {
                    return ListenableFutureLike.getResult(futureHolder);
                }
            } catch (ExecutionException e) {
                // An ExecutionException is unwrapped so the caller sees the real cause; a missing
                // cause becomes an AssertionFailure whose stack trace is trimmed by
                // sanitizeStackTrace.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                AssertionFailure assertionFailure = new AssertionFailure();
                ObjectChecks.sanitizeStackTrace(assertionFailure, ObjectChecks.class.getName());
                throw assertionFailure;
            }
            // The continuation is intercepted first so resumption goes through the caller's
            // dispatcher.
            PendingContinuation cancellableContinuation = new PendingContinuation(1,
                    CoreUtils.intercepted(continuation));
            // The listener is registered before the cancellation hook; FutureCancelListener
            // receives the same holder so cancelling the coroutine can act on the future.
            listenableFutureLike.addListener(new FutureListener(futureHolder, false, cancellableContinuation, 9),
                    DirectExecutor.INSTANCE);
            cancellableContinuation.invokeOnCancellation(new FutureCancelListener(23, futureHolder));
            // The continuation's result is returned to the caller instead of blocking the thread.
            return cancellableContinuation.getResult();
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, including checked ones, through unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Joins tokens with '+': starting empty, adding "a" then "b" gives "a+b"; no separator is
     * added before the first token.
     */
    public static final void appendWithPlus(StringBuilder sb, String str) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    /**
     * Looks up the node behind jobHolder with requireNode and asks it to redo its measurement.
     */
    public static final void cancelJob(JobHolder jobHolder) {
        NodeLookup.requireNode(jobHolder).invalidateMeasurement();
    }

    /**
     * Clamps value into [min, max]: 5.0 with range 0.0 to 3.0 gives 3.0, and -1.0 gives 0.0. An
     * inverted range throws before any comparison, and a NaN value passes both tests and is
     * returned as NaN.
     */
    public static double coerceIn(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Float version of the same clamp, with the same inverted-range check.
     */
    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Integer clamp: 7 with range 1 to 5 gives 5; an inverted range such as min 5 and max 1 throws
     * IllegalArgumentException.
     */
    public static int coerceIn(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
    }

    /**
     * Long clamp with the same rules as the int version.
     */
    public static long coerceIn(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
    }

    /**
     * Formats a timestamp string for a "since" label; str2 is the text shown for the previous day
     * and z selects 24-hour time. The date checked is the timestamp's own offset-local date
     * against the device's current date: the same day gives the time alone, the previous day gives
     * str2, a space and the time, and anything older gives the formatted date, a space and the
     * time. Null input and parse failures return null.
     */
    public static final String formatStateSince(String str, String str2, boolean z) {
        if (str == null) {
            return null;
        }
        try {
            LocalDateTime localDateTime = OffsetDateTime.parse(str).toLocalDateTime();
            LocalDate today = LocalDate.now();
            LocalDate yesterday = today.minusDays(1L);
            Locale locale = Locale.getDefault();
            localDateTime.getClass();
            String time = ViewHelpers.formatTime(localDateTime, locale, z);
            LocalDate localDate = localDateTime.toLocalDate();
            if (ObjectChecks.areEqual(localDate, today)) {
                return time;
            }
            if (ObjectChecks.areEqual(localDate, yesterday)) {
                return str2 + " " + time;
            }
            LocalDate localDate2 = localDateTime.toLocalDate();
            localDate2.getClass();
            return ViewHelpers.formatDate(localDate2, locale) + " " + time;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * True when the parser's current element has the named attribute in the Android resource
     * namespace; an attribute with the same name in another namespace does not count.
     */
    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String name) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * From API 29 the check goes through TraceHelper directly. On older releases it reads
     * TRACE_TAG_APP and looks up Trace.isTagEnabled by reflection once, caching both in static
     * fields, then calls the method with the cached tag. A reflection failure is logged and
     * reported as false.
     */
    public static boolean isTracingEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceHelper.isTracing();
        }
        try {
            if (isTagEnabledMethod == null) {
                // The tag is read before the method lookup, so if getMethod fails the method field
                // stays null and the next call retries the whole lookup.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {long.class};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            logReflectionError("isTagEnabled", e);
            return false;
        }
    }

    /**
     * An InvocationTargetException means the invoked method itself threw, so its cause is
     * rethrown, directly when it is a RuntimeException and wrapped otherwise; only lookup or
     * access failures reach the verbose log.
     */
    public static final void logReflectionError(String str, Exception exc) {
        if (exc instanceof InvocationTargetException) {
            Throwable cause = exc.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + str + " via reflection", exc);
    }

    /**
     * Fills an Android ViewStructure for autofill from a UI node's semantics. The first pass reads
     * the node's own properties (data type, content type, fill data, editable text, focus, limits,
     * password, role, selection, toggle state, actions). The second pass reads disabled state and
     * text from the configuration after child semantics are merged in. The results set the id,
     * autofill type and value, hints, checked state, sensitivity, visibility, text and class name,
     * and register a callback in autofillRequest under the node's semantics id.
     */
    public static final void populateAutofillStructure(ViewStructure viewStructure, UiNode node, AutofillId autofillId,
            String packageName, AutofillRequest autofillRequest) {
        SemanticKey contentDescriptionKey = SemanticProps.CONTENT_DESCRIPTION;
        SemanticKey textLayoutKey = SemanticActions.TEXT_LAYOUT;
        SemanticConfig config = node.getSemanticsConfig();
        SemanticMap props;
        boolean sensitive;
        DataTypeHolder dataType;
        boolean isTextField;
        ContentTypeSpec contentType;
        Boolean selected;
        boolean isPassword;
        Number maxLength;
        ToggleValue toggleState;
        TextContent editableText;
        AutofillData fillData;
        RoleValue role;
        // With no config or no property map, every gathered value keeps its default: sensitive
        // true, the rest null or false.
        if (config != null && (props = config.props) != null) {
            Object[] keys = props.keys;
            Object[] values = props.values;
            long[] metadata = props.metadata;
            // The metadata array holds one long per group of eight slots; lastGroup is its length
            // minus 2, so a length of 2 gives lastGroup 0 and reads a single group, while a length
            // of 1 gives -1 and reads nothing.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                // Sensitivity starts true, so only an explicit SENSITIVE value of false lowers it.
                sensitive = true;
                int group = 0;
                dataType = null;
                isTextField = false;
                toggleState = null;
                editableText = null;
                fillData = null;
                contentType = null;
                selected = null;
                role = null;
                isPassword = false;
                maxLength = null;
                while (true) {
                    long word = metadata[group];
                    // a group holds eight slots; only groups with an occupied slot are read
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // The group before lastGroup gives a negative difference and 8 slots; the
                        // group equal to lastGroup gives 7. For example, with lastGroup 0, group 0
                        // reads 7 slots and the loop then breaks.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // The lowest byte of the word describes the current slot, and a value
                            // below 128 marks it occupied; shifting the word right by 8 after each
                            // slot brings the next slot's byte down.
                            if ((word & 0xffL) < 128L) {
                                // Slots are laid out eight per group, so group 2, slot 3 maps to
                                // keys and values index 19.
                                int index = (group << 3) + slot;
                                Object keyObject = keys[index];
                                Object value = values[index];
                                SemanticKey semanticKey = (SemanticKey) keyObject;
                                if (ObjectChecks.areEqual(semanticKey, SemanticProps.CONTENT_DATA_TYPE)) {
                                    value.getClass();
                                    dataType = (DataTypeHolder) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.CONTENT_DESCRIPTION)) {
                                    value.getClass();
                                    // Only the first entry of the description list is used, and an
                                    // empty list leaves the structure's description unset.
                                    String text = (String) CollectionUtils.firstOrNull((List) value);
                                    if (text != null) {
                                        viewStructure.setContentDescription(text);
                                    }
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.CONTENT_TYPE)) {
                                    value.getClass();
                                    contentType = (ContentTypeSpec) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.FILL_DATA)) {
                                    value.getClass();
                                    fillData = (AutofillData) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.EDITABLE_TEXT)) {
                                    value.getClass();
                                    editableText = (TextContent) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.FOCUSED)) {
                                    value.getClass();
                                    viewStructure.setFocused((Boolean) value);
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.MAX_TEXT_LENGTH)) {
                                    value.getClass();
                                    maxLength = (Integer) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.PASSWORD)) {
                                    // The mere presence of the PASSWORD key marks the field as a
                                    // password; its value is not read.
                                    isPassword = true;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.SENSITIVE)) {
                                    value.getClass();
                                    sensitive = (Boolean) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.ROLE)) {
                                    value.getClass();
                                    role = (RoleValue) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.SELECTED)) {
                                    value.getClass();
                                    selected = (Boolean) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.TOGGLEABLE_STATE)) {
                                    value.getClass();
                                    toggleState = (ToggleValue) value;
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticActions.ON_CLICK)) {
                                    // Action keys only advertise capabilities on the structure;
                                    // their handlers are not stored.
                                    viewStructure.setClickable(true);
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticActions.ON_LONG_CLICK)) {
                                    viewStructure.setLongClickable(true);
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticActions.REQUEST_FOCUS)) {
                                    viewStructure.setFocusable(true);
                                } else if (ObjectChecks.areEqual(semanticKey, SemanticActions.SET_TEXT)) {
                                    isTextField = true;
                                }
                            }
                            word >>= 8;
                        }
                        // A group with fewer than 8 slots is the final one, so reading stops after
                        // it.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            } else {
                sensitive = true;
                dataType = null;
                isTextField = false;
                toggleState = null;
                editableText = null;
                fillData = null;
                contentType = null;
                selected = null;
                role = null;
                isPassword = false;
                maxLength = null;
            }
        } else {
            sensitive = true;
            toggleState = null;
            editableText = null;
            fillData = null;
            role = null;
            dataType = null;
            isTextField = false;
            contentType = null;
            selected = null;
            isPassword = false;
            maxLength = null;
        }
        // A merging config that is not clearing is copied before children are merged in, so the
        // node's own configuration is left as it was.
        SemanticConfig merged = node.getSemanticsConfig();
        if (merged != null && merged.isMerging && !merged.isClearing) {
            merged = merged.copy();
            // The stack is sized from the direct child count and filled with the children; popping
            // from the end walks the subtree depth first.
            NodeStack stack = new NodeStack(((VectorData) ((ChildList) node.getChildren()).backing).size);
            stack.pushAll(node.getChildren());
            while (stack.isNotEmpty()) {
                UiNode child = (UiNode) stack.removeAt(stack.size - 1);
                SemanticConfig childConfig = child.getSemanticsConfig();
                // A child that merges on its own is skipped together with its subtree. A clearing
                // child still contributes its properties, but its descendants are not pushed.
                if (childConfig != null && !childConfig.isMerging) {
                    merged.mergeChild(childConfig);
                    if (!childConfig.isClearing) {
                        stack.pushAll(child.getChildren());
                    }
                }
            }
        }
        List textList;
        // The second pass reads only DISABLED and TEXT. Without merging, merged is the node's own
        // config, so the same properties are read again.
        readText: {
            if (merged != null) {
                SemanticMap mergedProps = merged.props;
                if (mergedProps != null) {
                    Object[] keys = mergedProps.keys;
                    Object[] values = mergedProps.values;
                    long[] metadata = mergedProps.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        textList = null;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object keyObject = keys[index];
                                        Object value = values[index];
                                        SemanticKey semanticKey = (SemanticKey) keyObject;
                                        if (ObjectChecks.areEqual(semanticKey, SemanticProps.DISABLED)) {
                                            viewStructure.setEnabled(false);
                                        } else if (ObjectChecks.areEqual(semanticKey, SemanticProps.TEXT)) {
                                            value.getClass();
                                            textList = (List) value;
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                        break readText;
                    }
                }
            }
            // Reached when there is no config, no property map or no groups, so no text is
            // reported.
            textList = null;
        }
        // A node with no owner is treated as having no semantics id, and the view id falls back to
        // -1.
        Integer semanticsId = node.semanticsId;
        if (node.getOwner() == null) {
            semanticsId = null;
        }
        int viewId;
        if (semanticsId != null) {
            viewId = semanticsId;
        } else {
            viewId = -1;
        }
        viewStructure.setAutofillId(autofillId, viewId);
        viewStructure.setId(viewId, packageName, null, null);
        // Autofill type precedence: an explicit data type first, then a text field (1,
        // View.AUTOFILL_TYPE_TEXT), then toggleable state (2, View.AUTOFILL_TYPE_TOGGLE);
        // otherwise no type is set.
        Number autofillType;
        if (dataType != null) {
            autofillType = dataType.type;
        } else if (isTextField) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            viewStructure.setAutofillType(autofillType.intValue());
        }
        // fillData is applied after the editable text, so when both are present the fill data
        // value is the one left on the structure.
        if (editableText != null) {
            viewStructure.setAutofillValue(AutofillValue.forText(editableText.text));
        }
        if (fillData != null) {
            viewStructure.setAutofillValue(fillData.value);
        }
        if (contentType != null) {
            String[] hints = HintHelper.hintsOf(contentType);
            if (hints != null) {
                viewStructure.setAutofillHints(hints);
            }
        }
        // The callback is keyed by the raw node.semanticsId, set whether or not the node has an
        // owner.
        autofillRequest.callbacks.set(node.semanticsId, new AutofillCallback(viewStructure));
        if (selected != null) {
            viewStructure.setSelected(selected);
        }
        // 4 is View.INVISIBLE and 0, used below, is View.VISIBLE.
        int invisible = 4;
        // Toggleable state takes precedence for checkable and checked; otherwise a selected flag
        // makes the node checkable unless its role has value 4.
        if (toggleState != null) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(toggleState == ToggleValue.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(selected);
        }
        ContentTypeSpec.COMPANION.getClass();
        // The first hint of the password content type is what a field's own content type hints are
        // searched for; an empty hint array skips all the remaining settings and ends in
        // noSuchElement.
        String[] passwordHints = HintHelper.hintsOf(ContentTypes.PASSWORD);
        passwordHints.getClass();
        if (passwordHints.length != 0) {
            String passwordHint = passwordHints[0];
            String[] ownHints;
            boolean hasPasswordHint = contentType != null && (ownHints = HintHelper.hintsOf(contentType)) != null
                    && ArrayUtils.indexOf(ownHints, passwordHint) >= 0;
            // A field counts as a password when it carries the PASSWORD key or its content type
            // hints include the password hint, and either that or the sensitive flag marks the
            // data as sensitive.
            boolean isPasswordField = isPassword || hasPasswordHint;
            viewStructure.setDataIsSensitive(isPasswordField || sensitive);
            // The node is reported invisible when its outer coordinator is transparent.
            viewStructure.setVisibility(!node.nodes.outerCoordinator.isTransparent() ? 0 : invisible);
            // Text entries are joined through TextJoin.appendWith with a newline separator, and
            // the class becomes TextView whenever text exists.
            if (textList != null) {
                int size = textList.size();
                String text = "";
                for (int i = 0; i < size; i++) {
                    TextContent line = (TextContent) textList.get(i);
                    text = TextJoin.appendWith(new StringBuilder().append(text), line.text, '\n');
                }
                viewStructure.setText(text);
                viewStructure.setClassName("android.widget.TextView");
            }
            // A leaf node with a role may override that class name with the one mapped from the
            // role value; a null mapping leaves it unchanged.
            if (((ChildList) node.getChildren()).isEmpty() && role != null) {
                String className = IconsAndRoles.roleClassName(role.value);
                if (className != null) {
                    viewStructure.setClassName(className);
                }
            }
            // A text field is reported as EditText regardless of earlier class names, with the max
            // length applied when known.
            if (isTextField) {
                viewStructure.setClassName("android.widget.EditText");
                if (maxLength != null) {
                    viewStructure.setMaxTextLength(maxLength.intValue());
                }
                if (isPasswordField) {
                    // 129 combines InputType.TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD.
                    viewStructure.setInputType(129);
                }
            }
            return;
        }
        // Only reached when the password content type yields no hints.
        Failures.noSuchElement("Array is empty.");
    }

    /**
     * Returns the resource name for ids above 0xFFFFFF, whose package byte is nonzero, and the
     * decimal id otherwise. For example, 5 gives "5", and an id the resources do not know also
     * falls back to its decimal text.
     */
    public static String resourceNameOrId(ResourceHolder resourceHolder, int i) {
        resourceHolder.getClass();
        if (i > 16777215) {
            try {
                Context context = resourceHolder.context;
                context.getClass();
                String resourceName = context.getResources().getResourceName(i);
                resourceName.getClass();
                return resourceName;
            } catch (Resources.NotFoundException unused) {
                return String.valueOf(i);
            }
        }
        return String.valueOf(i);
    }

    /**
     * Wraps the receive source in a flow built by FlowBuilders with a ListCache argument; a null
     * source fails at the getClass check.
     */
    public static SourceFlow asFlow(ReceiveSource receiveSource) {
        receiveSource.getClass();
        return FlowBuilders.build(new ListCache(7), receiveSource);
    }

    /**
     * Half-open range: until(2, 5) gives first 2, last 4, step 1. An end of Integer.MIN_VALUE
     * returns the shared EMPTY range, since subtracting 1 would overflow.
     */
    public static IntRangeBase until(int i, int i3) {
        if (i3 > Integer.MIN_VALUE) {
            IntRangeBase intRange = new IntRangeBase(i, i3 - 1, 1);
            return intRange;
        }
        IntRangeBase intRange2 = IntRangeBase.EMPTY;
        return IntRangeBase.EMPTY;
    }

    /**
     * Reads a font buffer laid out as an OpenType table directory: it finds the table tagged as
     * noted below, scans that table's data maps for either matching tag, and returns a
     * MetadataTable rooted at the matched data. A duplicate buffer is used so the caller's
     * position and byte order are not disturbed. Missing tables, too many tables or no matching
     * map report an error and return null.
     */
    public static MetadataTable readMetadata(MappedByteBuffer mappedBuffer) {
        ByteBuffer buffer = mappedBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // The table count is an unsigned 16-bit value; counts above 100 are rejected before any
        // records are read.
        int tableCount = buffer.getShort() & 0xffff;
        if (tableCount <= 100) {
            ((Buffer) buffer).position(buffer.position() + 6);
            int listIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L;
                    break;
                }
                // Each table record is 16 bytes: tag, a skipped 4-byte field, a 32-bit offset read
                // as unsigned, and another skipped 4-byte field.
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                metaOffset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                // "meta" table tag
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                // Moving by the difference from the current position lands exactly on the table's
                // absolute offset.
                int skip = (int) (metaOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                long dataMapCount = buffer.getInt() & 0xffffffffL;
                while (listIndex < dataMapCount) {
                    // Each data map is 12 bytes: tag, offset and a discarded length; the offset is
                    // relative to the start of the table found above.
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    // "Emji" or "emji" data map tags
                    if (1164798569 != tag && 1701669481 != tag) {
                        listIndex++;
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    MetadataTable table = new MetadataTable();
                    // The embedded data is little-endian, unlike the big-endian directory, so the
                    // byte order switches before reading it.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Absolute getInt reads the root offset without moving the position; the root
                    // is that many bytes past the current position.
                    int rootOffset = buffer.getInt(buffer.position());
                    int rootPosition = buffer.position() + rootOffset;
                    table.buffer = buffer;
                    table.rootPosition = rootPosition;
                    // The vtable lies at the root minus the signed int stored at the root, and its
                    // first short is the vtable size. For example, a stored 20 places the vtable
                    // 20 bytes before the root.
                    int vtablePosition = table.vtablePosition = rootPosition - buffer.getInt(rootPosition);
                    table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtablePosition);
                    return table;
                }
            }
            MetadataErrors.report("Cannot read metadata.");
            return null;
        }
        MetadataErrors.report("Cannot read metadata.");
        return null;
    }

    /**
     * Builds a stepped copy of a range; step must be positive, and its sign is taken from the
     * range's direction. For example, a range running from 10 down to 1 with step -1 and step 3
     * gives first 10, last 1 and step -3.
     */
    public static SteppedRange step(IntRangeBase range, int step) {
        range.getClass();
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int first = range.first;
        int last = range.last;
        int signedStep = range.step <= 0 ? -step : step;
        return new SteppedRange(first, last, signedStep);
    }

    /**
     * Maps overflow codes 1 to 5 to their names; any other value, including 0, gives "Invalid".
     */
    public static String overflowName(int overflow) {
        if (overflow == 1) {
            return "Clip";
        }
        if (overflow == 2) {
            return "Ellipsis";
        }
        if (overflow == 5) {
            return "MiddleEllipsis";
        }
        if (overflow == 3) {
            return "Visible";
        }
        if (overflow == 4) {
            return "StartEllipsis";
        }
        return "Invalid";
    }

    /**
     * Keeps at most 127 characters, the length Android accepts for a trace section name; a
     * 200-character name becomes its first 127.
     */
    public static String truncateSectionName(String name) {
        if (name.length() <= 127) {
            return name;
        }
        return name.substring(0, 127);
    }

    /**
     * Whole units convert exactly and the fractional part is rounded: 2 whole units, fraction 0.5
     * and 1000 ms per unit give 2000 + 500 = 2500.
     */
    public static long totalMillis(ChargeTempPoint chargeTempPoint) {
        long j = (long) chargeTempPoint.wholeCount() * chargeTempPoint.unitMillis();
        return CoreUtils.roundToLong(chargeTempPoint.fraction() * chargeTempPoint.unitMillis()) + j;
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs composeFunction1 inside a database transaction from a suspending caller. If the
     * caller's context already holds a TransactionElement with a dispatcher, the block runs on
     * that dispatcher through withContext. Otherwise a TransactionRunnable is submitted to the
     * database's transaction executor, and the caller's cancellable continuation is resumed when
     * it finishes.
     */
    public static final Object withTransaction(ContinuationFrame continuation, ComposeFunction1 composeFunction1,
            TransactionDatabase database) {
        TransactionBlock transactionBlock = new TransactionBlock(composeFunction1, null);
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
        Dispatcher dispatcher;
        if (element != null) {
            dispatcher = element.dispatcher;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return MiscHelpers.withContext(dispatcher, transactionBlock, continuation);
        }
        PendingContinuation cancellableContinuation = new PendingContinuation(1, CoreUtils.intercepted(continuation));
        // Cancellability is set up before the task is submitted, so a cancellation that arrives
        // during submission is already observed.
        cancellableContinuation.initCancellability();
        try {
            TransactionExecutor internalTransactionExecutor = database.transactionExecutor;
            // An executor that was never set throws through throwUninitialized; the following
            // throw null only satisfies flow analysis.
            if (internalTransactionExecutor == null) {
                ObjectChecks.throwUninitialized("internalTransactionExecutor");
                throw null;
            }
            internalTransactionExecutor.execute(new TransactionRunnable(cancellableContinuation, database,
                    transactionBlock, 1));
        } catch (RejectedExecutionException e) {
            // A rejected submission resumes the continuation as cancelled with an
            // IllegalStateException that keeps the rejection as its cause, instead of throwing
            // from this call.
            cancellableContinuation.resumePlatformCanceled(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellableContinuation.getResult();
    }

    /**
     * Runs the block directly when the database is in compatibility mode, open and already in a
     * transaction, or when the context carries no TransactionDispatcherKey; only otherwise does it
     * go through withTransaction.
     */
    public static final Object withTransactionOrRun(ContinuationFrame continuation, ComposeFunction1 composeFunction1,
            TransactionDatabase database) {
        if (database.inCompatibilityMode() && database.isOpenInternal() && database.inTransaction()) {
            return composeFunction1.invoke(continuation);
        }
        if (continuation.getContext().get(TransactionDispatcherKey.KEY) == null) {
            return composeFunction1.invoke(continuation);
        }
        return withTransaction(continuation, composeFunction1, database);
    }

    /**
     * The unchecked cast to T lets any Throwable escape without being declared or wrapped; the
     * RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // DelegatingSpan: an operation the span does not support.
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
