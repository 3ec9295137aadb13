package unnamed;

import com.fentevel.R;
import com.fentevel.data.api.models.Units;

import java.util.Map;

/**
 * Battery screen and its cards. Each function here builds a dirty mask with one three-bit slot per
 * parameter, skips its body only when every slot holds its low flag and bit 0 is clear, then
 * stores a restart lambda built from the original changed value.
 */
public abstract class BatteryInfoKt {

    public static final int DefaultZero = 0;
    /**
     * ColorGreen and ColorGreenAlt come from the same value, as do ColorRed and ColorRedAlt. They
     * are separate constants, so editing one leaves its twin unchanged.
     */
    public static final long ColorGreen = hc4.j(4283215696L);
    public static final long ColorYellow = hc4.j(4294961979L);
    public static final long ColorGreenAlt = hc4.j(4283215696L);
    public static final long ColorOrange = hc4.j(4294956367L);
    public static final long ColorRed = hc4.j(4293874512L);
    public static final long ColorBlue = hc4.j(4282557941L);
    public static final long ColorRedAlt = hc4.j(4293874512L);
    public static final long ColorDark = hc4.j(4278238420L);

    public static final void BatteryScreen(BatteryDetails batteryDetails, Units units, m61 navigateBack, d70 composer, int changed) {
        composer.b0(-1477197056);
        // Slots start at bit 1 and are three bits wide. The first parameter adds 4 or 2, the
        // second 32 or 16, the third 256 or 128, with the higher value picked by the probe. Bits
        // already in changed are kept, so a caller can preset a slot.
        int dirty = changed | (composer.g(batteryDetails) ? 4 : 2) | (composer.g(units) ? 32 : 16) | (composer.i(navigateBack) ? 256 : 128);
        // 0x93 is 147 and 146 is 2+16+128, so this test is false only when all three slots hold
        // their low flag and bit 0 is clear.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            zp1.a(null, vw1.E(139132860, new NavigationIconLambda(navigateBack, 3, (byte) 0), composer), null, null, null, 0, 0L, 0L, null,
                    vw1.E(-1264127215, new ScreenContentLambda(0, batteryDetails, units), composer), composer, 805306416, 509);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            // The lambda captures changed rather than dirty, so a rerun probes every parameter
            // again.
            scope.d = new ScreenRestartLambda(batteryDetails, units, navigateBack, changed, 2);
        }
    }

    public static final void BatteryInfoContent(BatteryDetails batteryDetails, Units units, DrawingSpec colors, m61 navigateToCharging, d70 composer, int changed) {
        composer.b0(1084127806);
        int dirty = (composer.g(batteryDetails) ? 4 : 2) | changed | (composer.g(units) ? 32 : 16) | (composer.g(colors) ? 256 : 128) | (composer.i(navigateToCharging) ? 2048 : 1024);
        // 0x493 is 1171 and 1170 is 2+16+128+1024: all four slots at their low flag, with bit 0
        // clear.
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            a32 modifier = o71.k0(zv2.H(gb3.c, zv2.G(composer), true), 16.0F);
            y20 columnPolicy = w20.a(new ah(16.0F, true, new wg(1)), e5.r, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            gk2 density = composer.m();
            a32 materialized = uz1.N(composer, modifier);
            q70 block = t60.b;
            composer.d0();
            if (composer.S) {
                composer.l(block);
            } else {
                composer.n0();
            }
            ar1.y(composer, t60.f, columnPolicy);
            ar1.y(composer, t60.e, density);
            ar1.n(composer, hashCode, t60.g);
            ar1.v(composer, t60.h);
            ar1.y(composer, t60.d, materialized);

            // 0x1ffe keeps the four parameter slots (bits 1 to 12) and drops bit 0. CapacityCard
            // and RangeCard take the same four parameters in the same order, so their slots line
            // up unchanged.
            int cardChanged = dirty & 0x1ffe;
            CapacityCard(batteryDetails, units, colors, navigateToCharging, composer, cardChanged);

            // DegradationCard has no units parameter, so the slots are repacked. batteryDetails
            // stays at 0xe, colors moves from 0x380 down to 0x70, the callback moves from 0x1c00
            // down to 0x380, and the units slot is dropped. For example, a colors flag of 256
            // arrives as 32 and a callback flag of 2048 arrives as 256.
            int shifted = dirty >> 3;
            DegradationCard(batteryDetails, colors, navigateToCharging, composer, shifted & 0x380 | (shifted & 0x70 | dirty & 0xe));

            RangeCard(batteryDetails, units, colors, navigateToCharging, composer, cardChanged);
            composer.q(true);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new CardRestartLambda(batteryDetails, units, colors, navigateToCharging, changed, 0);
        }
    }

    public static final void BatteryViewModelScreen(int currentChargeState, Double d, String calendarItemName, m61 navigateToCharging, BatteryViewModel batteryViewModel, d70 composer, int changed) {
        composer.b0(-880860584);
        // currentChargeState is probed with composer.e instead of composer.g. The viewModel slot
        // is forced to 0x2000 without a probe.
        int dirty = changed | (composer.e(currentChargeState) ? 4 : 2) | (composer.g(d) ? 32 : 16) | (composer.g(calendarItemName) ? 256 : 128) | (composer.i(navigateToCharging) ? 2048 : 1024) | 0x2000;
        BatteryViewModel resolvedViewModel;
        // 9362 is 2+16+128+1024+8192. Because 0x2000 is always set, the viewModel slot never
        // blocks a skip.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.U();
            int dirtyWithDefaults;
            BatteryViewModel viewModel;
            // The passed batteryViewModel is reused only when bit 0 of changed is set and
            // composer.z() is false. In every other case a model is resolved from the owner.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                // Clears the viewModel slot (bits 13 to 15) once the model has been settled.
                dirtyWithDefaults = dirty & ~0xe000;
                viewModel = batteryViewModel;
            } else {
                x54 owner = jv1.a(composer);
                // With no owner, the message is reported and the function returns before the rest
                // of the body, including the restart lambda.
                if (owner == null) {
                    f.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                hc1 factory = ak0.A(owner, composer);
                // Extras come from the owner when it is a vb1; otherwise bd0.b is used.
                dd0 extras = owner instanceof vb1 ? ((vb1) owner).e() : bd0.b;
                viewModel = (BatteryViewModel) bq1.A(zs2.a(BatteryViewModel.class), owner, factory, extras, composer);
                dirtyWithDefaults = dirty & ~0xe000;
            }
            composer.r();
            i62 batteryState = nj1.H(viewModel.uiState, composer);
            Object cachedSnackbar = composer.M();
            xh empty = x60.a;
            // The snackbar host state is created only when the slot returns the sentinel x60.a.
            // Later passes reuse the cached instance.
            ec3 snackbarHostState = (ec3) (cachedSnackbar == empty ? re2.h(composer) : cachedSnackbar);
            DrawingSpec colors = DrawingSpecs.forColor(calendarItemName, nl1.j0(composer));
            Integer effectKey = currentChargeState;
            // The load effect is rebuilt when the d slot holds 32, the currentChargeState slot
            // holds 4, or composer.i(viewModel) is true. The non-short-circuit | always calls
            // composer.i(viewModel); with || that call would be skipped whenever an earlier flag
            // is set.
            boolean loadInvalid = (dirtyWithDefaults & 0x70) == 32 | ((dirtyWithDefaults & 0xe) == 4 | composer.i(viewModel));
            Object loadEffect = composer.M();
            if (loadInvalid || loadEffect == empty) {
                LoadDataEffect newLoadEffect = new LoadDataEffect(viewModel, currentChargeState, d, null, 8);
                composer.k0(newLoadEffect);
                loadEffect = newLoadEffect;
            }
            // Only currentChargeState is passed as the key here. Changes to d or viewModel rebuild
            // the effect object but do not change this key.
            kc4.g(composer, (b71) loadEffect, effectKey);
            String errorMessage = ((BatteryUiState) batteryState.getValue()).errorMessage;
            // The non-short-circuit | always calls both composer.g(batteryState) and
            // composer.i(viewModel).
            boolean errorInvalid = composer.g(batteryState) | composer.i(viewModel);
            Object errorEffect = composer.M();
            if (errorInvalid || errorEffect == empty) {
                errorEffect = new ErrorMessageEffect(batteryState, snackbarHostState, viewModel, null, 3);
                composer.k0(errorEffect);
            }
            // The error effect is keyed on the errorMessage read from the state during this pass.
            kc4.g(composer, (b71) errorEffect, errorMessage);
            boolean showDetails = ((BatteryUiState) batteryState.getValue()).showDetails;
            boolean callbackInvalid = composer.i(viewModel);
            Object backCallback = composer.M();
            if (callbackInvalid || backCallback == empty) {
                backCallback = new ViewModelCallback(viewModel, 0);
                composer.k0(backCallback);
            }
            // kc4.a gets the current showDetails flag and a callback that is rebuilt only when the
            // viewModel check fires.
            kc4.a(showDetails, (m61) backCallback, composer, 0, 0);
            g01 boxModifier = gb3.c;
            c02 boxPolicy = fn.d(e5.f, false);
            int hashCode = Long.hashCode(composer.T);
            gk2 density = composer.m();
            a32 materialized = uz1.N(composer, boxModifier);
            q70 block = t60.b;
            composer.d0();
            if (composer.S) {
                composer.l(block);
            } else {
                composer.n0();
            }
            ar1.y(composer, t60.f, boxPolicy);
            ar1.y(composer, t60.e, density);
            ar1.n(composer, hashCode, t60.g);
            ar1.v(composer, t60.h);
            ar1.y(composer, t60.d, materialized);
            e50 navigationIcon = vw1.E(343165390, new NavigationIconLambda(navigateToCharging, 1, (byte) 0), composer);
            e50 snackbarHost = vw1.E(-1731067764, new SnackbarHostLambda(snackbarHostState, 0), composer);
            e50 content = vw1.E(-226346461, new BatteryContentLambda(viewModel, batteryState, colors), composer);
            df3 state = batteryState;
            zp1.a(null, navigationIcon, null, snackbarHost, null, 0, 0L, 0L, null, content, composer, 805309488, 501);
            // showDetails is read again from state, which is the same object as batteryState.
            boolean detailsVisible = ((BatteryUiState) state.getValue()).showDetails;
            // The details view slides in and out horizontally
            Object enterOffset = composer.M();
            if (enterOffset == empty) {
                enterOffset = new SlideOffsetLambda(6);
                composer.k0(enterOffset);
            }
            x61 enterOffsetFunction = (x61) enterOffset;
            n04 enterDefaults = yx0.a;
            Map transitionDefaults = a64.a;
            // Enter and exit are built from identical c80.J arguments. They differ only in the
            // second argument to xx0: 1 for enter, 3 for exit.
            oe3 enterSpec = c80.J(0.0F, 400.0F, new uh1(4294967297L), 1);
            xx0 enterSlide = new xx0(enterOffsetFunction, 1);
            ey0 enterTransition = new ey0(new vu3(null, new nb3(enterSlide, enterSpec), null, null, null, 125));
            Object exitOffset = composer.M();
            if (exitOffset == empty) {
                exitOffset = new SlideOffsetLambda(6);
                composer.k0(exitOffset);
            }
            x61 exitOffsetFunction = (x61) exitOffset;
            oe3 exitSpec = c80.J(0.0F, 400.0F, new uh1(4294967297L), 1);
            xx0 exitSlide = new xx0(exitOffsetFunction, 3);
            uz1.b(detailsVisible, null, enterTransition, new yy0(new vu3(null, new nb3(exitSlide, exitSpec), null, null, null, 125)), null,
                    vw1.E(938980666, new ScreenContentLambda(3, viewModel, state), composer), composer, 200064, 18);
            composer.q(true);
            resolvedViewModel = viewModel;
        } else {
            composer.S();
            resolvedViewModel = batteryViewModel;
        }
        wr2 scope = composer.s();
        if (scope != null) {
            // The lambda captures the resolved model rather than the parameter, so a rerun is
            // handed the model found in this pass.
            scope.d = new ViewModelScreenRestartLambda(currentChargeState, d, calendarItemName, navigateToCharging, resolvedViewModel, changed);
        }
    }

    public static final void CurrentChargeCard(final BatteryDetails state, d70 composer, final int changed) {
        composer.b0(-442718740);
        int dirty = (composer.g(state) ? 4 : 2) | changed;
        // There is one slot, so the body is skipped only when it holds 2 and bit 0 is clear.
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            Object cached = composer.M();
            xh empty = x60.a;
            if (cached == empty) {
                // Dialog visibility starts as false and is kept in this slot. The same object is
                // shared with the content lambda and the dismiss lambda.
                cached = uu1.F(Boolean.FALSE);
                composer.k0(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.current_charge_title, composer);
            String content = sq1.x(R.string.current_charge_message, composer);
            final String labelCurrentCharge = sq1.x(R.string.current_charge, composer);
            // usablePercent is formatted here, so the content lambda receives finished text.
            final String percentText = sq1.y(R.string.usable_percent, new Object[]{state.usablePercent}, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            if ((Boolean) showDialog.getValue()) {
                // The two branches pass different keys to composer.Z. The read of the dismiss slot
                // happens only in the branch where the dialog is shown.
                composer.Z(811130727);
                Object dismiss = composer.M();
                if (dismiss == empty) {
                    dismiss = new DialogDismissLambda(showDialog, 15);
                    composer.k0(dismiss);
                }
                // 3072 is 1024|2048 in the onDismiss slot. InfoDialog never probes onDismiss, so
                // this preset 1024 bit is what allows its skip test to pass.
                InfoDialog(title, content, confirmText, (m61) dismiss, composer, 3072);
                composer.q(false);
            } else {
                composer.Z(811329654);
                composer.q(false);
            }
            qh0.f(gb3.c(x22.a, 1.0F), null, c80.n(((m20) composer.k(o20.a)).r, composer, 0), null,
                    vw1.E(1669993146, new CurrentChargeCardContent(state, labelCurrentCharge, labelInfo, showDialog, percentText, 1), composer), composer, 196614, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new SingleStateRestartLambda(state, changed, 1);
        }
    }

    public static final void CapacityCard(final BatteryDetails batteryDetails, final Units units, final DrawingSpec colors, final m61 navigateToCharging, d70 composer, final int changed) {
        composer.b0(2083597572);
        int dirty = changed | (composer.g(batteryDetails) ? 4 : 2) | (composer.g(units) ? 32 : 16) | (composer.g(colors) ? 256 : 128) | (composer.i(navigateToCharging) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            Object cached = composer.M();
            xh empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.k0(cached);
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
                composer.Z(1588601209);
                Object dismiss = composer.M();
                if (dismiss == empty) {
                    dismiss = new DialogDismissLambda(showDialog, 11);
                    composer.k0(dismiss);
                }
                InfoDialog(title, content, confirmText, (m61) dismiss, composer, 3072);
                composer.q(false);
            } else {
                composer.Z(1588790526);
                composer.q(false);
            }
            // Card color comes from colors.cardColor here, while CurrentChargeCard reads its color
            // through composer.k(o20.a).
            qh0.f(o71.L(gb3.c(x22.a, 1.0F), false, null, navigateToCharging, 15), null, c80.n(colors.cardColor, composer, 0), null,
                    vw1.E(-1452003466, new CapacityCardContent(colors, labelCapacity, labelInfo, showDialog, batteryDetails, labelUsableNew, labelUsableNow, units, labelRated), composer), composer, 196608, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new CardRestartLambda(batteryDetails, units, colors, navigateToCharging, changed, 2);
        }
    }

    public static final void ColoredLabel(final String primary, final String secondary, final long color, final a32 modifier, d70 composer, final int changed) {
        composer.b0(554029730);
        // color has no probe. Its slot (bits 7 to 9) comes only from changed, and the skip test
        // needs bit 128 there.
        int dirty = changed | (composer.g(primary) ? 4 : 2) | (composer.g(secondary) ? 32 : 16) | (composer.g(modifier) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 9 & 0xe moves the modifier slot from bits 10–12 down to bits 1–3, matching
            // modifier as the first argument of qh0.f. For example, 2048 becomes 4.
            qh0.f(modifier, null, c80.n(((m20) composer.k(o20.a)).p, composer, 0), null, vw1.E(-1219763344, new ColoredLabelContent(color, primary, secondary, 2), composer), composer,
                    dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new ColoredLabelRestartLambda(primary, secondary, color, modifier, changed, 2);
        }
    }

    public static final void DegradationCard(final BatteryDetails batteryDetails, final DrawingSpec colors, final m61 navigateToCharging, d70 composer, final int changed) {
        composer.b0(140376689);
        int dirty = (composer.g(batteryDetails) ? 4 : 2) | changed;
        // colors and the callback are probed only when the caller left their slots at zero.
        // BatteryInfoContent fills both, so its flags are used as given.
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(colors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(navigateToCharging) ? 256 : 128;
        }
        // 0x93 covers the three parameter slots plus bit 0; 146 is 2+16+128.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            Object cached = composer.M();
            xh empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.k0(cached);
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
                composer.Z(-1335512538);
                Object dismiss = composer.M();
                if (dismiss == empty) {
                    dismiss = new DialogDismissLambda(showDialog, 10);
                    composer.k0(dismiss);
                }
                InfoDialog(title, content, confirmText, (m61) dismiss, composer, 3072);
                composer.q(false);
            } else {
                composer.Z(-1335317455);
                composer.q(false);
            }
            qh0.f(o71.L(gb3.c(x22.a, 1.0F), false, null, navigateToCharging, 15), null, c80.n(colors.cardColor, composer, 0), null,
                    vw1.E(-1901765313, new DegradationCardContent(batteryDetails, colors, labelDegradation, labelInfo, showDialog, labelCapacity, labelLossKwh, labelLossPercent), composer), composer, 196608, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new DegradationCardRestartLambda(batteryDetails, colors, navigateToCharging, changed, 3);
        }
    }

    public static final void TotalCapacityCard(final BatteryDetails batteryDetails, final Units units, d70 composer, final int changed) {
        composer.b0(-820753352);
        int dirty = (composer.g(batteryDetails) ? 4 : 2) | changed | (composer.g(units) ? 32 : 16);
        // 0x13 covers the batteryDetails and units slots plus bit 0; 18 is 2+16.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Object cached = composer.M();
            xh empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.k0(cached);
            }
            final i62 showDialog = (i62) cached;
            String title = sq1.x(R.string.estimated_total_capacity_title, composer);
            // batteryLevel, and estimatedRange below, are formatted into text on every pass that
            // is not skipped.
            String content = sq1.y(R.string.estimated_total_capacity_message, new Object[]{batteryDetails.batteryLevel}, composer);
            final String labelTotalCapacity = sq1.x(R.string.estimated_total_capacity, composer);
            final String labelRangeAt100 = sq1.x(R.string.range_at_100, composer);
            final String labelRangeDescription = sq1.y(R.string.estimated_range_description, new Object[]{batteryDetails.batteryLevel, batteryDetails.estimatedRange}, composer);
            final String labelInfo = sq1.x(R.string.info, composer);
            String confirmText = sq1.x(R.string.got_it, composer);
            if ((Boolean) showDialog.getValue()) {
                composer.Z(186460339);
                Object dismiss = composer.M();
                if (dismiss == empty) {
                    dismiss = new DialogDismissLambda(showDialog, 16);
                    composer.k0(dismiss);
                }
                InfoDialog(title, content, confirmText, (m61) dismiss, composer, 3072);
                composer.q(false);
            } else {
                composer.Z(186666954);
                composer.q(false);
            }
            qh0.f(gb3.c(x22.a, 1.0F), null, c80.n(((m20) composer.k(o20.a)).r, composer, 0), null,
                    vw1.E(-734883962, new CardContentLambda(labelTotalCapacity, labelInfo, showDialog, batteryDetails, units, labelRangeAt100, labelRangeDescription), composer), composer, 196614, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new InfoCardRestartLambda(batteryDetails, units, changed, 0);
        }
    }

    public static final void InfoDialog(final String title, final String content, final String confirmText, final m61 onDismiss, d70 composer, final int changed) {
        composer.b0(-1467385708);
        // onDismiss is not probed. Its slot comes only from changed, and every caller here passes
        // 3072.
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(content) ? 32 : 16) | (composer.g(confirmText) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            c8.a(onDismiss, vw1.E(1731584332, new DialogConfirmButton(confirmText, onDismiss), composer), null, null, null, vw1.E(562041032, new DialogTextLambda(title, 0), composer),
                    vw1.E(269655207, new DialogTextLambda(content, 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new InfoDialogRestartLambda(title, content, confirmText, onDismiss, changed, 1);
        }
    }

    public static final void ColoredLabelSecondary(final String primary, final String secondary, final long color, final a32 modifier, d70 composer, final int changed) {
        composer.b0(1117777227);
        int dirty = changed | (composer.g(primary) ? 4 : 2) | (composer.g(secondary) ? 32 : 16) | (composer.g(modifier) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // Identical to ColoredLabel except for the variant index 1 passed to
            // ColoredLabelContent and to the restart lambda.
            qh0.f(modifier, null, c80.n(((m20) composer.k(o20.a)).p, composer, 0), null, vw1.E(2033882393, new ColoredLabelContent(color, primary, secondary, 1), composer), composer,
                    dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new ColoredLabelRestartLambda(primary, secondary, color, modifier, changed, 1);
        }
    }

    public static final void RangeCard(final BatteryDetails batteryDetails, final Units units, final DrawingSpec colors, final m61 navigateToCharging, d70 composer, final int changed) {
        composer.b0(-573535747);
        int dirty = changed | (composer.g(batteryDetails) ? 4 : 2) | (composer.g(units) ? 32 : 16) | (composer.g(colors) ? 256 : 128) | (composer.i(navigateToCharging) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // This card has no dialog, so no cached slot is read before the labels.
            final String labelRange = sq1.x(R.string.range, composer);
            final String labelMaxRangeNew = sq1.x(R.string.max_range_new, composer);
            final String labelMaxRangeNow = sq1.x(R.string.max_range_now, composer);
            final String labelRangeLoss = sq1.x(R.string.range_loss, composer);
            qh0.f(o71.L(gb3.c(x22.a, 1.0F), false, null, navigateToCharging, 15), null, c80.n(colors.cardColor, composer, 0), null,
                    vw1.E(1679289547, new CardContentLambda(colors, labelRange, batteryDetails, units, labelMaxRangeNew, labelMaxRangeNow, labelRangeLoss), composer), composer, 196608, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new CardRestartLambda(batteryDetails, units, colors, navigateToCharging, changed, 1);
        }
    }

    public static final void InfoRow(final String title, final String primary, final String secondary, final long color, d70 composer, final int changed) {
        composer.b0(550949446);
        // color is not probed. The skip test needs bit 1024 in its slot, and that bit can only
        // come from changed.
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(primary) ? 32 : 16) | (composer.g(secondary) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            x22 base = x22.a;
            a32 rowModifier = gb3.c(base, 1.0F);
            sl verticalAlignment = e5.p;
            uw2 rowPolicy = tw2.a(a20.a, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            gk2 density = composer.m();
            a32 rowMaterialized = uz1.N(composer, rowModifier);
            q70 block = t60.b;
            composer.d0();
            if (composer.S) {
                composer.l(block);
            } else {
                composer.n0();
            }
            ad setMeasurePolicy = t60.f;
            ar1.y(composer, setMeasurePolicy, rowPolicy);
            ad setLocals = t60.e;
            ar1.y(composer, setLocals, density);
            Integer compositeKey = hashCode;
            ad setCompositeKey = t60.g;
            ar1.n(composer, compositeKey, setCompositeKey);
            h7 applyCompositeKey = t60.h;
            ar1.v(composer, applyCompositeKey);
            ad setModifier = t60.d;
            ar1.y(composer, setModifier, rowMaterialized);
            // Tinted badge with a colored dot
            a32 badgeModifier = kc4.k(gb3.k(base, 32.0F), e20.b(color, 0.2F, 0.0F, 0.0F, 0.0F, 14), jw2.a(16.0F));
            c02 badgePolicy = fn.d(e5.j, false);
            int badgeHashCode = Long.hashCode(composer.T);
            gk2 badgeDensity = composer.m();
            a32 badgeMaterialized = uz1.N(composer, badgeModifier);
            composer.d0();
            if (composer.S) {
                composer.l(block);
            } else {
                composer.n0();
            }
            ar1.y(composer, setMeasurePolicy, badgePolicy);
            ar1.y(composer, setLocals, badgeDensity);
            // re2.s receives the same composite-key values and setters that the row passed through
            // separate ar1 calls above.
            re2.s(badgeHashCode, composer, setCompositeKey, composer, applyCompositeKey);
            ar1.y(composer, setModifier, badgeMaterialized);
            fn.a(kc4.k(gb3.k(base, 12.0F), color, jw2.a(6.0F)), composer, 0);
            // Closes the badge node before the column is started.
            composer.q(true);
            ir1.d(composer, gb3.o(base, 12.0F));
            ko1 weight = new ko1(1.0F, true);
            y20 columnPolicy = w20.a(a20.c, e5.r, composer, 0);
            int columnHashCode = Long.hashCode(composer.T);
            gk2 columnDensity = composer.m();
            // The column is materialized with the weight modifier alone.
            a32 columnMaterialized = uz1.N(composer, weight);
            composer.d0();
            if (composer.S) {
                composer.l(block);
            } else {
                composer.n0();
            }
            ar1.y(composer, setMeasurePolicy, columnPolicy);
            ar1.y(composer, setLocals, columnDensity);
            re2.s(columnHashCode, composer, setCompositeKey, composer, applyCompositeKey);
            ar1.y(composer, setModifier, columnMaterialized);
            of3 typography = e14.a;
            mq3 titleStyle = ((c14) composer.k(typography)).j;
            // dirty & 0xe passes the title slot through unchanged, because title is the first
            // argument of op3.b.
            op3.b(title, null, 0L, null, 0L, g51.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirty & 0xe | 0x180000, 0, 131006);
            mq3 primaryStyle = ((c14) composer.k(typography)).l;
            // dirty >> 3 & 0xe moves the primary slot from bits 4–6 down to bits 1–3; 32 becomes
            // 4.
            op3.b(primary, null, ((m20) composer.k(o20.a)).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, primaryStyle, composer, dirty >> 3 & 0xe, 0,
                    131066);
            // Closing the column here means the secondary text is emitted as a child of the row,
            // after the column, not under the primary text.
            composer.q(true);
            mq3 secondaryStyle = ((c14) composer.k(typography)).h;
            // dirty >> 6 & 0xe moves the secondary slot from bits 7–9 down to bits 1–3; 256
            // becomes 4.
            op3.b(secondary, null, color, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, secondaryStyle, composer, dirty >> 6 & 0xe | 0x180180, 0,
                    131002);
            // Closes the row opened at the top of the body.
            composer.q(true);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            // Unlike the other restart lambdas, this one takes no variant index.
            scope.d = new InfoRowRestartLambda(title, primary, secondary, color, changed);
        }
    }

    public static final void RangeInfoCard(final BatteryDetails batteryDetails, final Units units, d70 composer, final int changed) {
        composer.b0(874371683);
        int dirty = (composer.g(batteryDetails) ? 4 : 2) | changed | (composer.g(units) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Object cached = composer.M();
            xh empty = x60.a;
            if (cached == empty) {
                cached = uu1.F(Boolean.FALSE);
                composer.k0(cached);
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
                composer.Z(-568917224);
                Object dismiss = composer.M();
                if (dismiss == empty) {
                    dismiss = new DialogDismissLambda(showDialog, 9);
                    composer.k0(dismiss);
                }
                InfoDialog(title, content, confirmText, (m61) dismiss, composer, 3072);
                composer.q(false);
            } else {
                composer.Z(-568725985);
                composer.q(false);
            }
            qh0.f(gb3.c(x22.a, 1.0F), null, c80.n(((m20) composer.k(o20.a)).r, composer, 0), null,
                    vw1.E(-1616710315, new RangeInfoCardContent(labelEstimated, labelEstimatedSub, batteryDetails, units, labelRated, labelRatedSub, labelIdeal, labelIdealSub, labelInformation, labelInfo, showDialog), composer), composer, 196614, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new InfoCardRestartLambda(batteryDetails, units, changed, 1);
        }
    }

    public static final void ColoredLabelTertiary(final String primary, final String secondary, final long color, final a32 modifier, d70 composer, final int changed) {
        composer.b0(-583084215);
        int dirty = changed | (composer.g(primary) ? 4 : 2) | (composer.g(secondary) ? 32 : 16) | (composer.g(modifier) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // Identical to ColoredLabel except for the variant index 0 passed to
            // ColoredLabelContent and to the restart lambda.
            qh0.f(modifier, null, c80.n(((m20) composer.k(o20.a)).p, composer, 0), null, vw1.E(2046372155, new ColoredLabelContent(color, primary, secondary, 0), composer), composer,
                    dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.S();
        }
        wr2 scope = composer.s();
        if (scope != null) {
            scope.d = new ColoredLabelRestartLambda(primary, secondary, color, modifier, changed, 0);
        }
    }
}
