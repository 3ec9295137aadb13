/*
 * Builds the Jetpack Compose UI of a battery details screen. BatteryViewModelScreen obtains a
 * BatteryViewModel, reads its uiState, starts remembered load and error effects, and lays out
 * zp1.a content plus an animated details pane. BatteryScreen and BatteryInfoContent arrange the
 * capacity, degradation and range cards. Every composable here follows one protocol: open a
 * restart group, fold composer.changed results into a dirty mask with three bits per parameter,
 * skip the body when every slot reads unchanged, and register a restart lambda that carries its
 * arguments. Several cards keep a remembered Boolean holder and compose InfoDialog only while it
 * reads true. Remembered values are read by position, so the order of rememberedValue calls inside
 * a group must stay the same on every pass.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.fentevel.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.fentevel.data.api.models.Units;

import java.util.Map;

/**
 * Abstract and holding only static members, so it cannot be instantiated. Each composable takes
 * the Composer and a changed mask after its own parameters.
 */
public abstract class BatteryInfoKt {

    public static final int DefaultZero = 0;
    /**
     * Each color is built once, at class initialisation, by passing a fixed long to hc4.j.
     * ColorGreenAlt receives the same argument as ColorGreen, and ColorRedAlt the same as
     * ColorRed.
     */
    public static final long ColorGreen = hc4.j(4283215696L);
    public static final long ColorYellow = hc4.j(4294961979L);
    public static final long ColorGreenAlt = hc4.j(4283215696L);
    public static final long ColorOrange = hc4.j(4294956367L);
    public static final long ColorRed = hc4.j(4293874512L);
    public static final long ColorBlue = hc4.j(4282557941L);
    public static final long ColorRedAlt = hc4.j(4293874512L);
    public static final long ColorDark = hc4.j(4278238420L);

    /**
     * Screen for BatteryDetails that are already loaded. navigateBack goes into
     * NavigationIconLambda variant 3, and batteryDetails with units go into BatteryScreenContent
     * variant 0. Both are wrapped by vw1.E under fixed keys and handed to zp1.a.
     */
    public static final void BatteryScreen(BatteryDetails batteryDetails, Units units, Function0 navigateBack, Composer composer, int changed) {
        composer.startRestartGroup(-1477197056);
        // Slot layout: batteryDetails uses bits 1-3, units bits 4-6 and navigateBack bits 7-9. A
        // slot gets 4 when composer.changed is true and 2 when it is false, ORed onto whatever the
        // caller already put in changed.
        int dirty = changed | (composer.changed(batteryDetails) ? 4 : 2) | (composer.changed(units) ? 32 : 16) | (composer.changed(navigateBack) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot. With all three slots unchanged the value
        // is 2 + 16 + 128 = 146, so the first argument is false only in that case. Bit 0 is passed
        // separately as the second argument.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            zp1.a(null, vw1.E(139132860, new NavigationIconLambda(navigateBack, 3, (byte) 0), composer), null, null, null, 0, 0L, 0L, null,
                    vw1.E(-1264127215, new BatteryScreenContent(0, batteryDetails, units), composer), composer, 805306416, 509);
        } else {
            // Every input compared equal, so the content emitted earlier is kept as is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no restart is registered. The lambda
        // re-calls this method with the original changed, not dirty, so the comparisons are made
        // again on restart.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestartLambda(batteryDetails, units, navigateBack, changed, 2));
        }
    }

    /**
     * Emits a column node and composes CapacityCard, DegradationCard and RangeCard into it in that
     * order. Slots of its own dirty mask are forwarded so each card can reuse the comparisons
     * already made here.
     */
    public static final void BatteryInfoContent(BatteryDetails batteryDetails, Units units, DrawingSpec colors, Function0 navigateToCharging, Composer composer, int changed) {
        composer.startRestartGroup(1084127806);
        // Four slots: 4, 32, 256 or 2048 mark a changed batteryDetails, units, colors or
        // navigateToCharging; 2, 16, 128 or 1024 mark them unchanged.
        int dirty = (composer.changed(batteryDetails) ? 4 : 2) | changed | (composer.changed(units) ? 32 : 16) | (composer.changed(colors) ? 256 : 128) | (composer.changed(navigateToCharging) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of all four slots. Unchanged everywhere gives 2 + 16 +
        // 128 + 1024 = 1170.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier modifier = o71.k0(zv2.H(gb3.c, zv2.G(composer), true), 16.0F);
            // The node below is configured with this policy before any card is composed into it.
            y20 columnPolicy = w20.a(new ah(16.0F, true, new wg(1)), e5.r, composer, 6);
            // The compound key hash of this position is written into the node through ar1.n
            // further down.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier materialized = uz1.N(composer, modifier);
            Function0 block = t60.b;
            // Must be closed by endNode at the end of this branch. A node is created with the
            // t60.b factory only while inserting; otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(block);
            } else {
                composer.useNode();
            }
            // The node is configured in a fixed order: measure policy, composition locals,
            // compound key, then the materialized modifier. Cards composed after this point become
            // children of the node.
            ar1.y(composer, t60.f, columnPolicy);
            ar1.y(composer, t60.e, density);
            ar1.n(composer, hashCode, t60.g);
            ar1.v(composer, t60.h);
            ar1.y(composer, t60.d, materialized);

            // 0x1ffe keeps bits 1-12, the four parameter slots, and drops bit 0. CapacityCard and
            // RangeCard take the same four parameters in the same order, so both receive this mask
            // without change.
            int cardChanged = dirty & 0x1ffe;
            CapacityCard(batteryDetails, units, colors, navigateToCharging, composer, cardChanged);

            int shifted = dirty >> 3;
            // DegradationCard has no units parameter, so its slots are rebuilt. dirty & 0xe keeps
            // batteryDetails in bits 1-3, (dirty >> 3) & 0x70 moves colors from bits 7-9 to 4-6,
            // and (dirty >> 3) & 0x380 moves navigateToCharging from 10-12 to 7-9. Example: a
            // changed colors sets 256, and 256 >> 3 is 32, which is 4 in the second slot.
            DegradationCard(batteryDetails, colors, navigateToCharging, composer, shifted & 0x380 | (shifted & 0x70 | dirty & 0xe));

            RangeCard(batteryDetails, units, colors, navigateToCharging, composer, cardChanged);
            // Closes the column node opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CardRestartLambda(batteryDetails, units, colors, navigateToCharging, changed, 0));
        }
    }

    /**
     * Stateful entry point. It resolves the view model, observes uiState through nj1.H, and drives
     * the load, error and details-pane behaviour from that state. currentChargeState and d reach
     * the view model only through LoadDataEffect.
     */
    public static final void BatteryViewModelScreen(int currentChargeState, Double d, String calendarItemName, Function0 navigateToCharging, BatteryViewModel batteryViewModel, Composer composer, int changed) {
        composer.startRestartGroup(-880860584);
        // 0x2000 is 2 << 12, so the fifth slot (batteryViewModel, bits 13-15) always reads as
        // unchanged. The view model argument is never passed to composer.changed at this point.
        int dirty = changed | (composer.changed(currentChargeState) ? 4 : 2) | (composer.changed(d) ? 32 : 16) | (composer.changed(calendarItemName) ? 256 : 128) | (composer.changed(navigateToCharging) ? 2048 : 1024) | 0x2000;
        BatteryViewModel resolvedViewModel;
        // 9362 = 2 + 16 + 128 + 1024 + 8192. The last term is always present, so skipping depends
        // only on the first four arguments and bit 0.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // startDefaults and endDefaults bracket the resolution of batteryViewModel. Both
            // branches fall through to endDefaults before anything else is remembered.
            composer.startDefaults();
            int dirtyWithDefaults;
            BatteryViewModel viewModel;
            // The passed batteryViewModel is reused only when bit 0 of changed is set and
            // composer.getDefaultsInvalid() is false. In every other case a model is resolved from the owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 13-15 drops the view model slot, so later checks see only the
                // first four arguments.
                dirtyWithDefaults = dirty & ~0xe000;
                viewModel = batteryViewModel;
            } else {
                // The owner comes from jv1.a(composer); without one, the method reports the
                // message and stops.
                ViewModelStoreOwner owner = jv1.a(composer);
                if (owner == null) {
                    f.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                hc1 factory = ak0.A(owner, composer);
                // Owners that provide default creation extras pass them on. Any other owner gets
                // CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                viewModel = (BatteryViewModel) bq1.A(zs2.a(BatteryViewModel.class), owner, factory, extras, composer);
                dirtyWithDefaults = dirty & ~0xe000;
            }
            composer.endDefaults();
            // batteryState is re-read through getValue() at each use below, so every read sees the
            // current BatteryUiState.
            i62 batteryState = nj1.H(viewModel.uiState, composer);
            Object cachedSnackbar = composer.rememberedValue();
            Object empty = x60.a;
            // x60.a is the marker that rememberedValue returns for a slot with nothing stored yet.
            // In that case re2.h(composer) supplies the snackbar host state.
            SnackbarHostState snackbarHostState = (SnackbarHostState) (cachedSnackbar == empty ? re2.h(composer) : cachedSnackbar);
            // Card colors come from calendarItemName and nl1.j0(composer). They are recomputed on
            // every executed pass, not remembered.
            DrawingSpec colors = DrawingSpecs.forColor(calendarItemName, nl1.j0(composer));
            // Boxed currentChargeState, used as the key for the load effect.
            Integer effectKey = currentChargeState;
            // The load effect is rebuilt when the d slot holds 32, the currentChargeState slot
            // holds 4, or composer.changed(viewModel) is true. The non-short-circuit | always calls
            // composer.changed(viewModel); with || that call would be skipped whenever an earlier flag
            // is set.
            boolean loadInvalid = (dirtyWithDefaults & 0x70) == 32 | ((dirtyWithDefaults & 0xe) == 4 | composer.changed(viewModel));
            Object loadEffect = composer.rememberedValue();
            // Example: a new currentChargeState makes its slot 4, so (dirtyWithDefaults & 0xe) ==
            // 4. A fresh LoadDataEffect capturing the new value then replaces the stored one, even
            // though the slot already holds an effect.
            if (loadInvalid || loadEffect == empty) {
                LoadDataEffect newLoadEffect = new LoadDataEffect(viewModel, currentChargeState, d, null, 8);
                composer.updateRememberedValue(newLoadEffect);
                loadEffect = newLoadEffect;
            }
            // kc4.g receives the remembered effect together with effectKey. The stored effect is
            // what carries the latest viewModel, currentChargeState and d.
            kc4.g(composer, (b71) loadEffect, effectKey);
            // The current error message is the key for the error effect and is read once per pass.
            String errorMessage = ((BatteryUiState) batteryState.getValue()).errorMessage;
            // The non-short-circuit | always calls both composer.changed(batteryState) and
            // composer.changed(viewModel).
            boolean errorInvalid = composer.changed(batteryState) | composer.changed(viewModel);
            Object errorEffect = composer.rememberedValue();
            if (errorInvalid || errorEffect == empty) {
                // Receives the state holder itself rather than the message, together with the
                // snackbar host state and the view model.
                errorEffect = new ErrorMessageEffect(batteryState, snackbarHostState, viewModel, null, 3);
                composer.updateRememberedValue(errorEffect);
            }
            kc4.g(composer, (b71) errorEffect, errorMessage);
            boolean showDetails = ((BatteryUiState) batteryState.getValue()).showDetails;
            // The callback depends only on the view model, so it is rebuilt only when the view
            // model instance changes.
            boolean callbackInvalid = composer.changed(viewModel);
            Object backCallback = composer.rememberedValue();
            if (callbackInvalid || backCallback == empty) {
                backCallback = new ViewModelCallback(viewModel, 0);
                composer.updateRememberedValue(backCallback);
            }
            // showDetails and the remembered ViewModelCallback are passed to kc4.a together.
            kc4.a(showDetails, (Function0) backCallback, composer, 0, 0);
            g01 boxModifier = gb3.c;
            // Outer node whose children are, in order, the zp1.a content and the animated details
            // pane.
            c02 boxPolicy = fn.d(e5.f, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier materialized = uz1.N(composer, boxModifier);
            Function0 block = t60.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(block);
            } else {
                composer.useNode();
            }
            ar1.y(composer, t60.f, boxPolicy);
            ar1.y(composer, t60.e, density);
            ar1.n(composer, hashCode, t60.g);
            ar1.v(composer, t60.h);
            ar1.y(composer, t60.d, materialized);
            // Three composable lambdas under fixed keys. The navigation icon is bound to
            // navigateToCharging through variant 1, the snackbar host to the remembered
            // snackbarHostState, and the main content to viewModel, batteryState and colors.
            ComposableLambda navigationIcon = vw1.E(343165390, new NavigationIconLambda(navigateToCharging, 1, (byte) 0), composer);
            ComposableLambda snackbarHost = vw1.E(-1731067764, new SnackbarHostLambda(snackbarHostState, 0), composer);
            ComposableLambda content = vw1.E(-226346461, new BatteryContentLambda(viewModel, batteryState, colors), composer);
            df3 state = batteryState;
            zp1.a(null, navigationIcon, null, snackbarHost, null, 0, 0L, 0L, null, content, composer, 805309488, 501);
            // showDetails decides whether uz1.b shows the pane built from BatteryScreenContent
            // variant 3.
            boolean detailsVisible = ((BatteryUiState) state.getValue()).showDetails;
            // The details view slides in and out horizontally
            Object enterOffset = composer.rememberedValue();
            // The enter and exit offsets each get their own remembered slot and are created only
            // once. Both are SlideOffsetLambda(6) and differ only in the xx0 variant, 1 for enter
            // and 3 for exit.
            if (enterOffset == empty) {
                enterOffset = new SlideOffsetLambda(6);
                composer.updateRememberedValue(enterOffset);
            }
            x61 enterOffsetFunction = (x61) enterOffset;
            n04 enterDefaults = yx0.a;
            Map transitionDefaults = a64.a;
            // The enter and exit specs are built on every pass from identical arguments, so both
            // directions share the same timing.
            oe3 enterSpec = c80.J(0.0F, 400.0F, new uh1(4294967297L), 1);
            xx0 enterSlide = new xx0(enterOffsetFunction, 1);
            ey0 enterTransition = new ey0(new vu3(null, new nb3(enterSlide, enterSpec), null, null, null, 125));
            Object exitOffset = composer.rememberedValue();
            if (exitOffset == empty) {
                exitOffset = new SlideOffsetLambda(6);
                composer.updateRememberedValue(exitOffset);
            }
            x61 exitOffsetFunction = (x61) exitOffset;
            oe3 exitSpec = c80.J(0.0F, 400.0F, new uh1(4294967297L), 1);
            xx0 exitSlide = new xx0(exitOffsetFunction, 3);
            uz1.b(detailsVisible, null, enterTransition, new yy0(new vu3(null, new nb3(exitSlide, exitSpec), null, null, null, 125)), null,
                    vw1.E(938980666, new BatteryScreenContent(3, viewModel, state), composer), composer, 200064, 18);
            composer.endNode();
            // Carried into the restart lambda, so a restart hands back the same resolved instance.
            resolvedViewModel = viewModel;
        } else {
            composer.skipToGroupEnd();
            // On a skip, the model passed in is handed on unchanged.
            resolvedViewModel = batteryViewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ViewModelScreenRestartLambda(currentChargeState, d, calendarItemName, navigateToCharging, resolvedViewModel, changed));
        }
    }

    /**
     * Card for the current charge. usablePercent is formatted into a label, and the card body
     * comes from CurrentChargeCardContent variant 1. An info dialog is shown or hidden by a
     * remembered holder.
     */
    public static final void CurrentChargeCard(final BatteryDetails state, Composer composer, final int changed) {
        composer.startRestartGroup(-442718740);
        // Single slot: mask 3 against 2 skips only when state compares unchanged and bit 0 is
        // clear.
        int dirty = (composer.changed(state) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = x60.a;
            if (cached == empty) {
                // Created from Boolean.FALSE on the first composition only. The dialog therefore
                // starts hidden, and the holder is kept across recompositions.
                cached = uu1.F(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.current_charge_title, composer);
            String content = sq1.x(R.string.current_charge_message, composer);
            final String labelCurrentCharge = sq1.x(R.string.current_charge, composer);
            // usablePercent is the only format argument of usable_percent.
            final String percentText = sq1.y(R.string.usable_percent, new Object[]{state.usablePercent}, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            // Separate replace-group keys for the shown and hidden branches keep the dismiss
            // lambda's remembered slot inside its own group. Toggling the dialog therefore does
            // not shift the slots that follow.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(811130727);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // DialogDismissLambda variant 15, bound to this card's holder. It is created
                    // once because the holder stays the same for the card's lifetime.
                    dismiss = new DialogDismissLambda(showDialog, 15);
                    composer.updateRememberedValue(dismiss);
                }
                // 3072 is 3 << 10, which fills the onDismiss slot that InfoDialog never compares
                // itself.
                InfoDialog(title, content, confirmText, (Function0) dismiss, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(811329654);
                composer.endReplaceGroup();
            }
            // The card color comes from o20.r of the theme ColorScheme. The content lambda
            // receives the holder together with the info label.
            qh0.f(gb3.c(x22.a, 1.0F), null, c80.n(o20.r((ColorScheme) composer.consume(o20.a)), composer, 0), null,
                    vw1.E(1669993146, new CurrentChargeCardContent(state, labelCurrentCharge, labelInfo, showDialog, percentText, 1), composer), composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SingleStateRestartLambda(state, changed, 1));
        }
    }

    /**
     * Capacity card. Its modifier, built by o71.L, receives navigateToCharging, and its color
     * comes from colors.cardColor, so it follows the DrawingSpec chosen by the caller.
     */
    public static final void CapacityCard(final BatteryDetails batteryDetails, final Units units, final DrawingSpec colors, final Function0 navigateToCharging, Composer composer, final int changed) {
        composer.startRestartGroup(2083597572);
        int dirty = changed | (composer.changed(batteryDetails) ? 4 : 2) | (composer.changed(units) ? 32 : 16) | (composer.changed(colors) ? 256 : 128) | (composer.changed(navigateToCharging) ? 2048 : 1024);
        // Four slots, unchanged total 1170. The mask passed in by BatteryInfoContent already
        // carries its comparison results.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.battery_capacity_title, composer);
            String content = sq1.x(R.string.battery_capacity_message, composer);
            final String labelCapacity = sq1.x(R.string.capacity, composer);
            final String labelUsableNew = sq1.x(R.string.usable_new, composer);
            final String labelUsableNow = sq1.x(R.string.usable_now, composer);
            final String labelRated = sq1.x(R.string.rated, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(1588601209);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // DialogDismissLambda variant 11, bound to this card's holder.
                    dismiss = new DialogDismissLambda(showDialog, 11);
                    composer.updateRememberedValue(dismiss);
                }
                InfoDialog(title, content, confirmText, (Function0) dismiss, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1588790526);
                composer.endReplaceGroup();
            }
            // Unlike CurrentChargeCard, the color comes from the caller's DrawingSpec and not from
            // the theme ColorScheme.
            qh0.f(o71.L(gb3.c(x22.a, 1.0F), false, null, navigateToCharging, 15), null, c80.n(colors.cardColor, composer, 0), null,
                    vw1.E(-1452003466, new CapacityCardContent(colors, labelCapacity, labelInfo, showDialog, batteryDetails, labelUsableNew, labelUsableNow, units, labelRated), composer), composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // CardRestartLambda variant 2. RangeCard uses variant 1, and BatteryInfoContent uses
            // variant 0.
            scope.updateScope(new CardRestartLambda(batteryDetails, units, colors, navigateToCharging, changed, 2));
        }
    }

    /**
     * Shows primary and secondary text in color inside qh0.f, using the caller's modifier.
     * ColoredLabelSecondary and ColoredLabelTertiary have the same body; they differ only in group
     * key, ColoredLabelContent variant (2, 1, 0) and restart variant.
     */
    public static final void ColoredLabel(final String primary, final String secondary, final long color, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(554029730);
        // color is not compared, so bits 7-9 come only from the caller's changed. If the caller
        // leaves them zero, dirty & 0x493 can never equal 1170 and the body runs on every pass.
        int dirty = changed | (composer.changed(primary) ? 4 : 2) | (composer.changed(secondary) ? 32 : 16) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // (dirty >> 9) & 0xe moves the modifier slot from bits 10-12 to bits 1-3, the slot of
            // qh0.f's first argument, which is that modifier.
            qh0.f(modifier, null, c80.n(o20.p((ColorScheme) composer.consume(o20.a)), composer, 0), null, vw1.E(-1219763344, new ColoredLabelContent(color, primary, secondary, 2), composer), composer,
                    dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColoredLabelRestartLambda(primary, secondary, color, modifier, changed, 2));
        }
    }

    /**
     * Degradation card without a units parameter. Its changed mask arrives from BatteryInfoContent
     * already remapped to three slots.
     */
    public static final void DegradationCard(final BatteryDetails batteryDetails, final DrawingSpec colors, final Function0 navigateToCharging, Composer composer, final int changed) {
        composer.startRestartGroup(140376689);
        int dirty = (composer.changed(batteryDetails) ? 4 : 2) | changed;
        // colors is compared here only when the caller left bits 4-5 zero. Otherwise the caller's
        // result is kept; batteryDetails is always compared.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(colors) ? 32 : 16;
        }
        // Same rule for navigateToCharging, using bits 7-8.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(navigateToCharging) ? 256 : 128;
        }
        // Three slots: 2 + 16 + 128 = 146 means all unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.estimated_degradation_title, composer);
            String content = sq1.x(R.string.estimated_degradation_message, composer);
            final String labelDegradation = sq1.x(R.string.estimated_degradation, composer);
            final String labelCapacity = sq1.x(R.string.capacity, composer);
            final String labelLossKwh = sq1.x(R.string.loss_kwh, composer);
            final String labelLossPercent = sq1.x(R.string.loss_percent, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-1335512538);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // DialogDismissLambda variant 10, bound to this card's holder.
                    dismiss = new DialogDismissLambda(showDialog, 10);
                    composer.updateRememberedValue(dismiss);
                }
                InfoDialog(title, content, confirmText, (Function0) dismiss, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1335317455);
                composer.endReplaceGroup();
            }
            // The modifier receives navigateToCharging through o71.L, and the color comes from
            // colors.cardColor, as in CapacityCard.
            qh0.f(o71.L(gb3.c(x22.a, 1.0F), false, null, navigateToCharging, 15), null, c80.n(colors.cardColor, composer, 0), null,
                    vw1.E(-1901765313, new DegradationCardContent(batteryDetails, colors, labelDegradation, labelInfo, showDialog, labelCapacity, labelLossKwh, labelLossPercent), composer), composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DegradationCardRestartLambda(batteryDetails, colors, navigateToCharging, changed, 3));
        }
    }

    /**
     * Card for estimated total capacity. batteryLevel is formatted into the dialog message, and
     * batteryLevel then estimatedRange into the range description.
     */
    public static final void TotalCapacityCard(final BatteryDetails batteryDetails, final Units units, Composer composer, final int changed) {
        composer.startRestartGroup(-820753352);
        int dirty = (composer.changed(batteryDetails) ? 4 : 2) | changed | (composer.changed(units) ? 32 : 16);
        // Two slots: 2 + 16 = 18 means batteryDetails and units both unchanged.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.estimated_total_capacity_title, composer);
            String content = sq1.y(R.string.estimated_total_capacity_message, new Object[]{batteryDetails.batteryLevel}, composer);
            final String labelTotalCapacity = sq1.x(R.string.estimated_total_capacity, composer);
            final String labelRangeAt100 = sq1.x(R.string.range_at_100, composer);
            final String labelRangeDescription = sq1.y(R.string.estimated_range_description, new Object[]{batteryDetails.batteryLevel, batteryDetails.estimatedRange}, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(186460339);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // DialogDismissLambda variant 16, bound to this card's holder.
                    dismiss = new DialogDismissLambda(showDialog, 16);
                    composer.updateRememberedValue(dismiss);
                }
                InfoDialog(title, content, confirmText, (Function0) dismiss, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(186666954);
                composer.endReplaceGroup();
            }
            qh0.f(gb3.c(x22.a, 1.0F), null, c80.n(o20.r((ColorScheme) composer.consume(o20.a)), composer, 0), null,
                    vw1.E(-734883962, new CardContentLambda(labelTotalCapacity, labelInfo, showDialog, batteryDetails, units, labelRangeAt100, labelRangeDescription), composer), composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // InfoCardRestartLambda variant 0; RangeInfoCard uses variant 1.
            scope.updateScope(new InfoCardRestartLambda(batteryDetails, units, changed, 0));
        }
    }

    /**
     * Passes onDismiss as c8.a's first argument and also into DialogConfirmButton together with
     * confirmText. title and content go into DialogTextLambda variants 0 and 1.
     */
    public static final void InfoDialog(final String title, final String content, final String confirmText, final Function0 onDismiss, Composer composer, final int changed) {
        composer.startRestartGroup(-1467385708);
        // onDismiss is never compared. Every caller in this file passes 3072, which sets bit 10,
        // so the 1170 test can succeed.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(content) ? 32 : 16) | (composer.changed(confirmText) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            c8.a(onDismiss, vw1.E(1731584332, new DialogConfirmButton(confirmText, onDismiss), composer), null, null, null, vw1.E(562041032, new DialogTextLambda(title, 0), composer),
                    vw1.E(269655207, new DialogTextLambda(content, 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoDialogRestartLambda(title, content, confirmText, onDismiss, changed, 1));
        }
    }

    /**
     * Same body as ColoredLabel, with ColoredLabelContent variant 1 and restart variant 1.
     */
    public static final void ColoredLabelSecondary(final String primary, final String secondary, final long color, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(1117777227);
        int dirty = changed | (composer.changed(primary) ? 4 : 2) | (composer.changed(secondary) ? 32 : 16) | (composer.changed(modifier) ? 2048 : 1024);
        // The same skip rule as ColoredLabel applies: color gets no comparison of its own.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            qh0.f(modifier, null, c80.n(o20.p((ColorScheme) composer.consume(o20.a)), composer, 0), null, vw1.E(2033882393, new ColoredLabelContent(color, primary, secondary, 1), composer), composer,
                    dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColoredLabelRestartLambda(primary, secondary, color, modifier, changed, 1));
        }
    }

    /**
     * Range card with no dialog and no remembered holder. Four labels plus batteryDetails, units
     * and colors go to CardContentLambda, and the modifier again receives navigateToCharging.
     */
    public static final void RangeCard(final BatteryDetails batteryDetails, final Units units, final DrawingSpec colors, final Function0 navigateToCharging, Composer composer, final int changed) {
        composer.startRestartGroup(-573535747);
        int dirty = changed | (composer.changed(batteryDetails) ? 4 : 2) | (composer.changed(units) ? 32 : 16) | (composer.changed(colors) ? 256 : 128) | (composer.changed(navigateToCharging) ? 2048 : 1024);
        // Four slots, unchanged total 1170, matching the mask forwarded by BatteryInfoContent.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            final String labelRange = sq1.x(R.string.range, composer);
            final String labelMaxRangeNew = sq1.x(R.string.max_range_new, composer);
            final String labelMaxRangeNow = sq1.x(R.string.max_range_now, composer);
            final String labelRangeLoss = sq1.x(R.string.range_loss, composer);
            qh0.f(o71.L(gb3.c(x22.a, 1.0F), false, null, navigateToCharging, 15), null, c80.n(colors.cardColor, composer, 0), null,
                    vw1.E(1679289547, new CardContentLambda(colors, labelRange, batteryDetails, units, labelMaxRangeNew, labelMaxRangeNow, labelRangeLoss), composer), composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CardRestartLambda(batteryDetails, units, colors, navigateToCharging, changed, 1));
        }
    }

    /**
     * Row node with three nested parts: a badge node holding a dot in color, then ir1.d with a
     * 12-unit modifier, then a column with title and primary. secondary is emitted last, directly
     * into the row.
     */
    public static final void InfoRow(final String title, final String primary, final String secondary, final long color, Composer composer, final int changed) {
        composer.startRestartGroup(550949446);
        // color is not compared, so the caller must supply bit 10 for the body to be skippable.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(primary) ? 32 : 16) | (composer.changed(secondary) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier base = x22.a;
            Modifier rowModifier = gb3.c(base, 1.0F);
            Alignment.Vertical verticalAlignment = e5.p;
            MeasurePolicy rowPolicy = tw2.a(a20.a, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = uz1.N(composer, rowModifier);
            Function0 block = t60.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(block);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals because the badge and column nodes below reuse the
            // same t60 functions.
            Function2 setMeasurePolicy = t60.f;
            ar1.y(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = t60.e;
            ar1.y(composer, setLocals, density);
            Integer compositeKey = hashCode;
            Function2 setCompositeKey = t60.g;
            ar1.n(composer, compositeKey, setCompositeKey);
            Function1 applyCompositeKey = t60.h;
            ar1.v(composer, applyCompositeKey);
            Function2 setModifier = t60.d;
            ar1.y(composer, setModifier, rowMaterialized);
            // Tinted badge with a colored dot
            Modifier badgeModifier = kc4.k(gb3.k(base, 32.0F), e20.b(color, 0.2F, 0.0F, 0.0F, 0.0F, 14), jw2.a(16.0F));
            c02 badgePolicy = fn.d(e5.j, false);
            int badgeHashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap badgeDensity = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = uz1.N(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(block);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, badgePolicy);
            ar1.y(composer, setLocals, badgeDensity);
            // re2.s receives the nested node's hash together with the same key setters the row
            // used through ar1.n and ar1.v.
            re2.s(badgeHashCode, composer, setCompositeKey, composer, applyCompositeKey);
            ar1.y(composer, setModifier, badgeMaterialized);
            fn.a(kc4.k(gb3.k(base, 12.0F), color, jw2.a(6.0F)), composer, 0);
            // Closes the badge node, so the following emissions go back into the row.
            composer.endNode();
            ir1.d(composer, gb3.o(base, 12.0F));
            ko1 weight = new ko1(1.0F, true);
            y20 columnPolicy = w20.a(a20.c, e5.r, composer, 0);
            int columnHashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
            // The column's materialized modifier is built from the ko1 value alone.
            Modifier columnMaterialized = uz1.N(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(block);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, columnPolicy);
            ar1.y(composer, setLocals, columnDensity);
            re2.s(columnHashCode, composer, setCompositeKey, composer, applyCompositeKey);
            ar1.y(composer, setModifier, columnMaterialized);
            CompositionLocal typography = e14.a;
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            // title is op3.b's first argument, so dirty & 0xe passes title's slot through
            // unchanged.
            op3.b(title, null, 0L, null, 0L, g51.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirty & 0xe | 0x180000, 0, 131006);
            TextStyle primaryStyle = ((Typography) composer.consume(typography)).getBodySmall();
            // (dirty >> 3) & 0xe moves primary's slot from bits 4-6 to bits 1-3.
            op3.b(primary, null, o20.s((ColorScheme) composer.consume(o20.a)), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, primaryStyle, composer, dirty >> 3 & 0xe, 0,
                    131066);
            // Ends the column; the text that follows belongs to the row, after the column.
            composer.endNode();
            TextStyle secondaryStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            // (dirty >> 6) & 0xe moves secondary's slot from bits 7-9 to bits 1-3. color is also
            // passed to op3.b here.
            op3.b(secondary, null, color, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, secondaryStyle, composer, dirty >> 6 & 0xe | 0x180180, 0,
                    131002);
            // Closes the row node opened at the start of this branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoRowRestartLambda(title, primary, secondary, color, changed));
        }
    }

    /**
     * Card listing estimated, rated and ideal range, each with a subtitle, plus its own info
     * dialog.
     */
    public static final void RangeInfoCard(final BatteryDetails batteryDetails, final Units units, Composer composer, final int changed) {
        composer.startRestartGroup(874371683);
        int dirty = (composer.changed(batteryDetails) ? 4 : 2) | changed | (composer.changed(units) ? 32 : 16);
        // Two slots, as in TotalCapacityCard: 18 means unchanged.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.range_information_title, composer);
            String content = sq1.x(R.string.range_information_message, composer);
            final String labelInformation = sq1.x(R.string.range_information, composer);
            final String labelEstimated = sq1.x(R.string.estimated_range, composer);
            final String labelEstimatedSub = sq1.x(R.string.estimated_range_subtitle, composer);
            final String labelRated = sq1.x(R.string.rated_range, composer);
            final String labelRatedSub = sq1.x(R.string.rated_range_subtitle, composer);
            final String labelIdeal = sq1.x(R.string.ideal_range, composer);
            final String labelIdealSub = sq1.x(R.string.ideal_range_subtitle, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-568917224);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // DialogDismissLambda variant 9, bound to this card's holder.
                    dismiss = new DialogDismissLambda(showDialog, 9);
                    composer.updateRememberedValue(dismiss);
                }
                InfoDialog(title, content, confirmText, (Function0) dismiss, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-568725985);
                composer.endReplaceGroup();
            }
            qh0.f(gb3.c(x22.a, 1.0F), null, c80.n(o20.r((ColorScheme) composer.consume(o20.a)), composer, 0), null,
                    vw1.E(-1616710315, new RangeInfoCardContent(labelEstimated, labelEstimatedSub, batteryDetails, units, labelRated, labelRatedSub, labelIdeal, labelIdealSub, labelInformation, labelInfo, showDialog), composer), composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoCardRestartLambda(batteryDetails, units, changed, 1));
        }
    }

    /**
     * Same body as ColoredLabel, with ColoredLabelContent variant 0 and restart variant 0.
     */
    public static final void ColoredLabelTertiary(final String primary, final String secondary, final long color, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-583084215);
        int dirty = changed | (composer.changed(primary) ? 4 : 2) | (composer.changed(secondary) ? 32 : 16) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            qh0.f(modifier, null, c80.n(o20.p((ColorScheme) composer.consume(o20.a)), composer, 0), null, vw1.E(2046372155, new ColoredLabelContent(color, primary, secondary, 0), composer), composer,
                    dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColoredLabelRestartLambda(primary, secondary, color, modifier, changed, 0));
        }
    }

    // ContentLambda3: the battery page's parts as its body calls them: header, stats and metrics, and all
    // three together for the refreshable page.
    public static final void BatteryHeader(BatteryDetails batteryDetails, Composer composer, int changed) {
        // Passes 0 instead of the incoming changed, so CurrentChargeCard compares state itself.
        CurrentChargeCard(batteryDetails, composer, 0);
    }

    public static final void BatteryStatsSection(BatteryDetails batteryDetails, Units units, Composer composer, int changed) {
        // Passes 0, so TotalCapacityCard makes its own comparisons.
        TotalCapacityCard(batteryDetails, units, composer, 0);
    }

    public static final void BatteryMetricsSection(BatteryDetails batteryDetails, Units units, Composer composer, int changed) {
        // Passes 0, so RangeInfoCard makes its own comparisons.
        RangeInfoCard(batteryDetails, units, composer, 0);
    }

    public static final void BatteryContent(BatteryDetails batteryDetails, Units units, m61 onRefresh, Composer composer, int changed) {
        // Composes the three sections in a fixed order: current charge, total capacity, then range
        // information.
        BatteryHeader(batteryDetails, composer, 0);
        BatteryStatsSection(batteryDetails, units, composer, 0);
        BatteryMetricsSection(batteryDetails, units, composer, 0);
    }
}
