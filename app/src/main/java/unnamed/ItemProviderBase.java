/*
 * Holds static helpers for several jobs, plus an abstract base whose two instance methods map a
 * flat item index to content and keys. The helpers format numbers, times, dates and durations as
 * text and parse ISO date-time strings. The Compose helpers store effect holders and back-press
 * callbacks in the composer, keyed by their inputs, and a settings screen resolves a view model,
 * collects its UI state and passes values and remembered method references to a section that
 * renders through SettingsScaffold. The drawing code renders a layer onto a canvas, using Z
 * ordering that enableZ sets up once by reflection below API 29. Other helpers fit layout
 * constraints and search focus nodes. The static initializer builds shared caches, and enableZ
 * writes the reflection fields.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import com.fentevel.R;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.coroutines.CoroutineContext;
import kotlin.time.DurationUnit;

/**
 * Static members need no instance; only getItemContent and getItemKey use the subclass, through
 * getItemProvider.
 */
public abstract class ItemProviderBase {
    public static SharedRef sharedRefP;
    /**
     * enableZ fills this and insertInorderBarrierMethod on API levels below 29; either stays null
     * if its lookup failed, and then enableZ does nothing for that direction.
     */
    public static Method insertReorderBarrierMethod;
    public static Method insertInorderBarrierMethod;
    /**
     * enableZ sets this after its first lookup attempt, whether or not the attempt succeeded, so
     * later calls skip the reflective lookup.
     */
    public static boolean reflectionInitialized;
    public static SharedRef sharedRefT;
    public static final int OUTER_STATE_MASK;
    public static SharedRef sharedRefV;
    public static SharedRef sharedRefW;
    public static SharedRef sharedRefX;
    public static final DensityValue durationCache;
    public static final DensityValue timeCache;
    public static final DensityValue sizeCache;
    public static final DensityValue alphaCache;
    public static final DensityValue weightCache;
    public static final StateHolder stateHolder;
    public static final int[] fontSizes;
    public static final ListCache listCache;
    public static final ValueCache valueCache;
    public static final Companion cacheTable;
    public static final Object sharedRefK;
    public static final Object sharedRefL;
    public static final Object sharedRefM;
    public static final Object sharedRefN;
    public static final Object sharedRefO;

    static {
        OUTER_STATE_MASK = 0;
        // Each DensityValue is built from a pool or factory, a false flag and a fixed integer
        // passed as given. The two ObjectPool instances differ only in their size argument (16 or
        // 17), and the two IndexedFactory instances differ only in theirs (1 or 2).
        ObjectPool pool = new ObjectPool(16);
        durationCache = new DensityValue(pool, false, 1681023762);
        ObjectPool pool2 = new ObjectPool(17);
        timeCache = new DensityValue(pool2, false, 1104974770);
        ArrayPool pool3 = new ArrayPool(17);
        sizeCache = new DensityValue(pool3, false, -929404975);
        IndexedFactory factory = new IndexedFactory(1);
        alphaCache = new DensityValue(factory, false, -652961538);
        IndexedFactory factory2 = new IndexedFactory(2);
        weightCache = new DensityValue(factory2, false, -1975529058);
        stateHolder = new StateHolder();
        fontSizes = new int[]{13, 15, 14};
        listCache = new ListCache(20);
        valueCache = new ValueCache(2);
        cacheTable = new Companion(5);
        // These are five plain Object instances with no state; only their identity tells them
        // apart.
        sharedRefK = new Object();
        sharedRefL = new Object();
        sharedRefM = new Object();
        sharedRefN = new Object();
        sharedRefO = new Object();
    }

    /**
     * A whole value prints through an int cast with no decimals, so 3.0 gives "3". Any other value
     * is rounded to one decimal in the default locale, so 2.46 gives "2.5", or "2,5" in a locale
     * that uses a decimal comma.
     */
    public static final String formatDouble(double value) {
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        return String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    /**
     * A null flag uses the locale's short time style. TRUE forces the 24-hour pattern "HH:mm", so
     * 14:05 prints as "14:05", and FALSE forces "hh:mm a", giving "02:05" plus the locale's AM/PM
     * marker.
     */
    public static final String formatTime(LocalDateTime time, Locale locale, Boolean use24Hour) {
        // Calling getClass on a null time throws NullPointerException before any formatter is
        // built.
        time.getClass();
        DateTimeFormatter formatter;
        if (use24Hour == null) {
            formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale);
        } else if (use24Hour.equals(Boolean.TRUE)) {
            formatter = DateTimeFormatter.ofPattern("HH:mm", locale);
        } else {
            // A non-null Boolean equals either TRUE or FALSE, so this path is taken only if
            // neither equality holds; it then reports through Fail.noWhenBranch and returns null.
            if (!use24Hour.equals(Boolean.FALSE)) {
                Fail.noWhenBranch();
                return null;
            }
            formatter = DateTimeFormatter.ofPattern("hh:mm a", locale);
        }
        String formatted = time.format(formatter);
        formatted.getClass();
        return formatted;
    }

    // Searches the child nodes (kind bit 0x400) for the first attached focus node whose state ordinal is 0, 1 or 2.
    public static final FocusableNode findFocusTarget(FocusableNode target) {
        // A detached root yields null at once, without searching.
        boolean attached = target.node.attached;
        if (attached) {
            if (!attached) {
                NodeChecks.fail("visitChildren called on an unattached node");
            }
            // The vector works as a LIFO stack: entries are removed from the end, so the most
            // recently pushed subtree is searched first.
            NodeVector stack = new NodeVector(new UiNode[16]);
            UiNode root = target.node;
            UiNode firstChild = root.child;
            // With no child link on the root, NodeUtils.addChildren pushes the root's children;
            // otherwise only the first child link is pushed to start the walk.
            if (firstChild == null) {
                NodeUtils.addChildren(stack, root);
            } else {
                stack.add(firstChild);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                size--;
                UiNode current = (UiNode) stack.removeAt(size);
                // When the aggregate kind set of a popped node lacks 0x400, the search does not
                // scan that node's own chain and pushes its children instead.
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.addChildren(stack, current);
                    continue;
                }
                // The chain is followed through child links until the first node whose own kind
                // set has 0x400; the break below then ends the scan of that chain.
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeVector branches = null;
                        while (current != null) {
                            if (current instanceof FocusableNode) {
                                FocusableNode candidate = (FocusableNode) current;
                                if (candidate.node.attached) {
                                    int ordinal = candidate.getFocusState().ordinal();
                                    // Ordinals 0, 1 and 2 count as a match, and 3 means keep
                                    // searching. A detached FocusableNode is passed over without
                                    // reading its state.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        Fail.noWhenBranch();
                                        return null;
                                    }
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingUiNode) {
                                // A delegating node is expanded in place. Its delegates that have
                                // 0x400 are counted; the first becomes the next node to examine,
                                // and from the second on, all of them (including that first) are
                                // moved into the branches vector.
                                UiNode delegate = ((DelegatingUiNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new UiNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one matching delegate the loop examines it
                                // directly, without touching branches.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // In every other case the next candidate comes from the pending
                            // branches; when that yields null the inner loop ends.
                            current = NodeUtils.popOrNull(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Modifier.then appends the new element after the existing chain, so the receiver's elements
     * stay ahead of it.
     */
    public static final Modifier withNodeElement(Modifier modifier) {
        return modifier.then(new NodeElement());
    }

    /**
     * Returns true only when the node has layout info whose intermediate coordinator is non-null,
     * attached and valid. Layout info is read again for the validity check.
     */
    public static final boolean hasEditableState(FocusableNode node) {
        LayoutInfo layoutInfo = node.layoutInfo;
        if (layoutInfo != null) {
            IntermediateCoordinator coordinator = layoutInfo.intermediateCoordinator;
            if (coordinator != null && coordinator.isAttached()) {
                LayoutInfo layoutInfo1 = node.layoutInfo;
                if (layoutInfo1 != null) {
                    IntermediateCoordinator coordinator1 = layoutInfo1.intermediateCoordinator;
                    if (coordinator1 != null && coordinator1.isValid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes the date part of parseDateTime, so it returns null in the same cases.
     */
    public static final LocalDate parseDate(String text) {
        LocalDateTime time = parseDateTime(text);
        if (time != null) {
            return time.toLocalDate();
        }
        return null;
    }

    /**
     * Null or blank text gives null. Text with an offset, such as one ending in +02:00, is parsed
     * as an OffsetDateTime, and toLocalDateTime drops the offset while keeping the clock time as
     * written. Text that fails that parse has "Z" removed and is parsed as an ISO local date-time;
     * if that fails too, the outer catch swallows the exception and null is returned.
     */
    public static final LocalDateTime parseDateTime(String text) {
        LocalDateTime time = null;
        if (text != null && !StringExt.isBlank(text)) {
            try {
                try {
                    time = OffsetDateTime.parse(text).toLocalDateTime();
                } catch (DateTimeParseException e) {
                    time = LocalDateTime.parse(StringReplaceExt.replace(text, "Z", ""));
                }
            } catch (Exception e) {}
        }
        return time;
    }

    /**
     * NaN leaves the paint untouched. Other values are clamped to 0..1, scaled to 0..255 and
     * rounded, so 0.5 becomes 128 and 1.7 becomes 255.
     */
    public static final void applyAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    // Subtracts the amount from both packed float halves, clamping each at zero.
    public static final long deflateSize(float amount, long packedSize) {
        // The high 32 bits hold the first float and the low 32 bits the second. For example, 10
        // and 3 deflated by 4 give 6 and 0, because the second value clamps at zero instead of
        // going negative.
        float width = Math.max(0.0F, Float.intBitsToFloat((int) (packedSize >> 32)) - amount);
        float height = Math.max(0.0F, Float.intBitsToFloat((int) (packedSize & 0xffffffffL)) - amount);
        // Masking the low half keeps the height bits from sign-extending into the width half when
        // the two are OR-ed together.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Compares the packed value against four fixed constants through longEquals; any other value,
     * including a model with the right bits in a different layout, gives "Unknown".
     */
    public static String colorModelName(long model) {
        if (longEquals(model, 12884901888L)) {
            return "Rgb";
        }
        if (longEquals(model, 12884901889L)) {
            return "Xyz";
        }
        if (longEquals(model, 12884901890L)) {
            return "Lab";
        }
        if (longEquals(model, 17179869187L)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    public static final Modifier withGroupElement(Modifier modifier) {
        return modifier.then(new GroupElement());
    }

    /**
     * The callback is stored in the new CallbackElement, which is appended after the receiver's
     * elements.
     */
    public static final Modifier withCallbackElement(Modifier modifier, Action1 callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * Bit 0 of defaults means enabled was omitted; the method then treats it as true and marks its
     * slot with 6 instead of asking the composer. In each 3-bit slot, 4 means the argument changed
     * and 2 means it did not; onBack's slot is bits 4 to 6.
     */
    public static final void backHandler(boolean enabled, Action onBack, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-361453782);
        int enabledDefault = defaults & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        }
        int dirty1 = dirty | (composer.changedInstance(onBack) ? 32 : 16);
        // 0x13 keeps the force bit and the low bit of both slots. A value of 18 means both
        // arguments reported unchanged and nothing forces a rerun, so the body may be skipped
        // while the composer is skipping.
        if ((dirty1 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean dirtyEnabled = true;
            // The default is applied after the dirty bits are computed, so the comparison above
            // used the passed value.
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The latest onBack goes into a state that BackCallback reads, so a new lambda reaches
            // the callback without rebuilding it.
            MutableState currentOnBack = StateFactory.rememberUpdated(onBack, composer);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // A BackCallback is created only once per position in the composition, with the
            // enabled value of that first pass; later changes to enabled reach it through
            // EnableBackCallback.
            if (remembered == empty) {
                remembered = new BackCallback(currentOnBack, enabled);
                composer.updateRememberedValue(remembered);
            }
            BackCallback callback = (BackCallback) remembered;
            // (dirty1 & 0xe) equals 4 only when enabled was reported changed. In that case, or
            // when the callback instance differs, a fresh EnableBackCallback is stored.
            boolean callbackChanged = composer.changedInstance(callback) | ((dirty1 & 0xe) != 4 ? false : dirtyEnabled);
            Object remembered1 = composer.rememberedValue();
            if (callbackChanged || remembered1 == empty) {
                remembered1 = new EnableBackCallback(callback, enabled, 0);
                composer.updateRememberedValue(remembered1);
            }
            // Recording it as a side effect applies the enabled value only after the composition
            // is applied.
            sideEffect((Action) remembered1, composer);
            OnBackPressedDispatcherOwner dispatcherOwner = BackDispatcherOwners.current(composer);
            // Without a dispatcher owner from the composition locals, the method fails through
            // Fail.illegalState and returns without registering anything.
            if (dispatcherOwner == null) {
                Fail.illegalState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }
            OnBackPressedDispatcher dispatcher = dispatcherOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The registration is rebuilt when the dispatcher, the lifecycle owner or the callback
            // instance changes; the non-short-circuit | makes every changedInstance call run.
            boolean keysChanged = composer.changedInstance(dispatcher) | composer.changedInstance(lifecycleOwner) | composer.changedInstance(callback);
            Object remembered2 = composer.rememberedValue();
            if (keysChanged || remembered2 == empty) {
                RegisterBackCallback register = new RegisterBackCallback(dispatcher, lifecycleOwner, callback, 2, false);
                composer.updateRememberedValue(register);
                remembered2 = register;
            }
            // The registration is keyed by the lifecycle owner and the dispatcher, so a new owner
            // or dispatcher produces a new LifecycleHolder.
            disposableEffectPair(lifecycleOwner, dispatcher, (Action1) remembered2, composer);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the restart lambda calls this function again with the same
            // arguments and the original changed and defaults masks.
            scope.updateScope(new BackHandlerRestart(enabled, onBack, changed, defaults));
        }
    }

    /**
     * Each parameter has a 3-bit slot in changed or changed1: 4 means changed, 2 means unchanged,
     * and a non-zero slot passed by the caller is reused as it is. The first ten parameters,
     * currency through onBack, use changed; the eight callbacks after them use changed1.
     */
    public static final void displaySettingsSection(String currency, ChargeEnergyMode costBasis, boolean showShortDrivesCharges,
            int shortDriveMinDuration, double shortDriveMinDistance, double shortChargeMinEnergy,
            int highSocWarningThreshold, int lowSocWarningThreshold, ScreenState screenState, Action onBack,
            Action1 onCurrencyChange, Action1 onCostBasisChange, Action1 onShowShortDrivesChargesChange,
            Action1 onShortDriveMinDurationChange, Action1 onShortDriveMinDistanceChange,
            Action1 onShortChargeMinEnergyChange, Action1 onHighSocWarningThresholdChange,
            Action1 onLowSocWarningThresholdChange, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(495803253);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(currency) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(costBasis.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(showShortDrivesCharges) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(shortDriveMinDuration) ? 2048 : 1024;
        }
        // clean4 through clean7 hold the "unchanged" bit for slots 4 to 7. They are reused below
        // because the eight callback slots sit at the same bit positions in dirty1.
        int clean4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(shortDriveMinDistance) ? 16384 : 8192;
        }
        int clean5 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(shortChargeMinEnergy) ? 131072 : 65536;
        }
        int clean6 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(highSocWarningThreshold) ? 1048576 : 524288;
        }
        int clean7 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(lowSocWarningThreshold) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(screenState) ? 67108864 : 33554432;
        }
        int dirtyFinal = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onBack) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composer.changedInstance(onCurrencyChange) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onCostBasisChange) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onShowShortDrivesChargesChange) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onShortDriveMinDurationChange) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onShortDriveMinDistanceChange) ? 16384 : clean4;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(onShortChargeMinEnergyChange) ? 131072 : clean5;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(onHighSocWarningThresholdChange) ? 1048576 : clean6;
        }
        int dirty1Final = (changed1 & 0xc00000) == 0 ? dirty1 | (composer.changedInstance(onLowSocWarningThresholdChange) ? 8388608 : clean7) : dirty1;
        // 0x12492493 keeps the force bit and the low bit of all ten slots, and 0x492493 does the
        // same for eight slots. The body runs unless every slot in both masks reports unchanged;
        // dirtyFinal & 1 is passed as the force flag.
        if (composer.shouldExecute((dirtyFinal & 0x12492493) != 306783378 || (0x492493 & dirty1Final) != 4793490, dirtyFinal & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // Two boolean states start at false on the first composition and keep their values
            // across recompositions; both are passed to DisplaySectionContent.
            if (remembered == empty) {
                remembered = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState firstExpanded = (MutableState) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(remembered1);
            }
            MutableState secondExpanded = (MutableState) remembered1;
            // The content lambda is remembered under a fixed key. In the flags, dirtyFinal >> 24 &
            // 0x70 moves onBack's slot from bits 28 to 30 down to bits 4 to 6, and dirtyFinal >>
            // 18 & 0x380 moves screenState's slot from bits 25 to 27 to bits 7 to 9. 0x30000 sets
            // both bits of slot five, the content lambda, and 24 has bits 3 and 4 set, the
            // positions of the two null arguments.
            SettingsScaffold.render(StringResources.get(R.string.settings_section_display, composer), onBack, screenState, null, null,
                    ComposableLambdas.remember(146679341, new DisplaySectionContent(currency, costBasis, onCostBasisChange,
                            showShortDrivesCharges, onShowShortDrivesChargesChange, shortDriveMinDuration,
                            onShortDriveMinDurationChange, shortDriveMinDistance, onShortDriveMinDistanceChange,
                            shortChargeMinEnergy, onShortChargeMinEnergyChange, highSocWarningThreshold,
                            onHighSocWarningThresholdChange, lowSocWarningThreshold, onLowSocWarningThresholdChange,
                            firstExpanded, onCurrencyChange, secondExpanded), composer),
                    composer, dirtyFinal >> 24 & 0x70 | 0x30000 | dirtyFinal >> 18 & 0x380, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps every argument and both original masks, so a recomposition
            // of this scope alone rebuilds the section with the same inputs.
            scope.updateScope(new DisplaySectionRestart(currency, costBasis, showShortDrivesCharges, shortDriveMinDuration,
                    shortDriveMinDistance, shortChargeMinEnergy, highSocWarningThreshold, lowSocWarningThreshold, screenState,
                    onBack, onCurrencyChange, onCostBasisChange, onShowShortDrivesChargesChange, onShortDriveMinDurationChange,
                    onShortDriveMinDistanceChange, onShortChargeMinEnergyChange, onHighSocWarningThresholdChange,
                    onLowSocWarningThresholdChange, changed, changed1));
        }
    }

    public static final void displaySettingsScreen(Action onBack, SettingsViewModel viewModel, Composer composer, int changed) {
        // getClass throws NullPointerException on a null onBack before composition starts.
        onBack.getClass();
        composer.startRestartGroup(-2042424337);
        // OR-ing in 0x10 marks the view-model slot as unchanged, so only onBack's comparison can
        // make the body run.
        int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | 0x10;
        SettingsViewModel resolvedViewModel;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            int dirtyAfterDefaults;
            // On a forced restart where the defaults are still valid, the defaults group is
            // skipped and the passed view model is kept. Otherwise the view model is resolved from
            // the current store owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x70;
                resolvedViewModel = viewModel;
            } else {
                StoreOwner storeOwner = StoreOwners.current(composer);
                // Without a ViewModelStoreOwner the method fails through Fail.illegalState and
                // returns before endDefaults.
                if (storeOwner == null) {
                    Fail.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.create(storeOwner, composer);
                // The owner's default extras are used when it offers them, and EmptyExtras
                // otherwise.
                ExtrasBundle extras = storeOwner instanceof HasDefaultExtras ? ((HasDefaultExtras) storeOwner).getDefaultExtras() : EmptyExtras.INSTANCE;
                resolvedViewModel = (SettingsViewModel) ViewModels.get(KClasses.of(SettingsViewModel.class), storeOwner, factory, extras, composer);
                // Both branches clear the view-model slot (bits 4 to 6), because that argument is
                // never forwarded to displaySettingsSection.
                dirtyAfterDefaults = dirty & ~0x70;
            }
            composer.endDefaults();
            State uiState = CommonUtils.collectAsState(resolvedViewModel.uiState, composer);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            ScreenState screenState = (ScreenState) (remembered == empty ? ScreenStates.remember(composer) : remembered);
            // Each setting is read from the collected state's current value, so this composition
            // reads the state and recomposes when the view model emits a new UI state.
            String currency = ((SettingsUiState) uiState.getValue()).currency;
            ChargeEnergyMode costBasis = ((SettingsUiState) uiState.getValue()).costPerKwhBasis;
            boolean showShortDrivesCharges = ((SettingsUiState) uiState.getValue()).showShortDrivesCharges;
            int shortDriveMinDuration = ((SettingsUiState) uiState.getValue()).shortDriveMinDuration;
            double shortDriveMinDistance = ((SettingsUiState) uiState.getValue()).shortDriveMinDistance;
            double shortChargeMinEnergy = ((SettingsUiState) uiState.getValue()).shortChargeMinEnergy;
            int highSocWarningThreshold = ((SettingsUiState) uiState.getValue()).highSocWarningThreshold;
            int lowSocWarningThreshold = ((SettingsUiState) uiState.getValue()).lowSocWarningThreshold;
            // Each of the seven method references is rebuilt only when the view model instance
            // changes, so the callbacks passed down keep the same identity across recompositions.
            boolean changedCurrency = composer.changedInstance(resolvedViewModel);
            Object rememberedCurrency = composer.rememberedValue();
            if (changedCurrency || rememberedCurrency == empty) {
                rememberedCurrency = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateCurrency", "updateCurrency(Ljava/lang/String;)V", 0, 0, 15);
                composer.updateRememberedValue(rememberedCurrency);
            }
            Action1 onCurrencyChange = (Action1) (FunctionRef) rememberedCurrency;
            boolean changedBasis = composer.changedInstance(resolvedViewModel);
            Object rememberedBasis = composer.rememberedValue();
            if (changedBasis || rememberedBasis == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateCostPerKwhBasis",
                        "updateCostPerKwhBasis(Lcom/fentevel/domain/CostPerKwhBasis;)V", 0, 0, 16);
                composer.updateRememberedValue(ref);
                rememberedBasis = ref;
            }
            Action1 onCostBasisChange = (Action1) (FunctionRef) rememberedBasis;
            boolean changedShowShort = composer.changedInstance(resolvedViewModel);
            Object rememberedShowShort = composer.rememberedValue();
            if (changedShowShort || rememberedShowShort == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateShowShortDrivesCharges", "updateShowShortDrivesCharges(Z)V", 0, 0,
                        17);
                composer.updateRememberedValue(ref);
                rememberedShowShort = ref;
            }
            Action1 onShowShortDrivesChargesChange = (Action1) (FunctionRef) rememberedShowShort;
            boolean changedDuration = composer.changedInstance(resolvedViewModel);
            Object rememberedDuration = composer.rememberedValue();
            if (changedDuration || rememberedDuration == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateShortDriveMinDuration", "updateShortDriveMinDuration(I)V", 0, 0,
                        18);
                composer.updateRememberedValue(ref);
                rememberedDuration = ref;
            }
            Action1 onShortDriveMinDurationChange = (Action1) (FunctionRef) rememberedDuration;
            boolean changedDistance = composer.changedInstance(resolvedViewModel);
            Object rememberedDistance = composer.rememberedValue();
            if (changedDistance || rememberedDistance == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateShortDriveMinDistance", "updateShortDriveMinDistance(D)V", 0, 0,
                        19);
                composer.updateRememberedValue(ref);
                rememberedDistance = ref;
            }
            Action1 onShortDriveMinDistanceChange = (Action1) (FunctionRef) rememberedDistance;
            boolean changedEnergy = composer.changedInstance(resolvedViewModel);
            Object rememberedEnergy = composer.rememberedValue();
            if (changedEnergy || rememberedEnergy == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateShortChargeMinEnergy", "updateShortChargeMinEnergy(D)V", 0, 0, 20);
                composer.updateRememberedValue(ref);
                rememberedEnergy = ref;
            }
            Action1 onShortChargeMinEnergyChange = (Action1) (FunctionRef) rememberedEnergy;
            boolean changedHighSoc = composer.changedInstance(resolvedViewModel);
            Object rememberedHighSoc = composer.rememberedValue();
            if (changedHighSoc || rememberedHighSoc == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateHighSocWarningThreshold", "updateHighSocWarningThreshold(I)V", 0,
                        0, 21);
                composer.updateRememberedValue(ref);
                rememberedHighSoc = ref;
            }
            Action1 onHighSocWarningThresholdChange = (Action1) (FunctionRef) rememberedHighSoc;
            boolean changedLowSoc = composer.changedInstance(resolvedViewModel);
            Object rememberedLowSoc = composer.rememberedValue();
            if (changedLowSoc || rememberedLowSoc == empty) {
                MethodRef ref = new MethodRef(1, resolvedViewModel, SettingsViewModel.class, "updateLowSocWarningThreshold", "updateLowSocWarningThreshold(I)V", 0, 0,
                        22);
                composer.updateRememberedValue(ref);
                rememberedLowSoc = ref;
            }
            // dirtyAfterDefaults << 27 & 0x70000000 moves onBack's slot from bits 1 to 3 to bits
            // 28 to 30, its slot in the callee. 0x6000000 sets both bits of the screenState slot,
            // and a second mask of 0 makes the callee compare every callback itself.
            displaySettingsSection(currency, costBasis, showShortDrivesCharges, shortDriveMinDuration, shortDriveMinDistance,
                    shortChargeMinEnergy, highSocWarningThreshold, lowSocWarningThreshold, screenState, onBack,
                    onCurrencyChange, onCostBasisChange, onShowShortDrivesChargesChange, onShortDriveMinDurationChange,
                    onShortDriveMinDistanceChange, onShortChargeMinEnergyChange, onHighSocWarningThresholdChange,
                    (Action1) (FunctionRef) rememberedLowSoc, composer,
                    dirtyAfterDefaults << 27 & 0x70000000 | 0x6000000, 0);
        } else {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes the resolved view model, so a recomposition of this scope reuses
            // it instead of resolving it again.
            scope.updateScope(new ScreenRestart(onBack, resolvedViewModel, changed, 1));
        }
    }

    /**
     * A LifecycleHolder wrapping the effect is stored and replaced when the key compares unequal
     * to the one stored by the previous composition, or when nothing is stored yet.
     */
    public static final void disposableEffect(Object key, Action1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new LifecycleHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        LifecycleHolder holder = (LifecycleHolder) remembered;
    }

    public static final void disposableEffectPair(Object key1, Object key2, Action1 effect, Composer composer) {
        // The non-short-circuit | makes both changed calls run on every composition, which keeps
        // the composer's stored keys in step.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new LifecycleHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        LifecycleHolder holder = (LifecycleHolder) remembered;
    }

    /**
     * The keys are copied first, and |= makes every composer.changed call run. A new holder is
     * stored when any key changed or on the first composition.
     */
    public static final void disposableEffectAll(Object[] keys, Action1 effect, Composer composer) {
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        boolean changed = false;
        for (Object key : keysCopy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerDefaults.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new LifecycleHolder(effect));
    }

    public static final void launchedEffect(Composer composer, SuspendBlock block, Object key) {
        // The holder gets the composer's apply coroutine context as its parent, and is replaced
        // when the key changes or nothing is stored yet.
        CoroutineContext parentContext = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new LaunchedEffectHolder(parentContext, block);
            composer.updateRememberedValue(remembered);
        }
        LaunchedEffectHolder holder = (LaunchedEffectHolder) remembered;
    }

    public static final void launchedEffectPair(Object key1, Object key2, SuspendBlock block, Composer composer) {
        CoroutineContext parentContext = composer.getApplyCoroutineContext();
        // As in disposableEffectPair, both keys are always compared.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new LaunchedEffectHolder(parentContext, block);
            composer.updateRememberedValue(remembered);
        }
        LaunchedEffectHolder holder = (LaunchedEffectHolder) remembered;
    }

    /**
     * The composer runs the recorded action after the current composition is applied, not during
     * it.
     */
    public static final void sideEffect(Action effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    public static Modifier backgroundBrush(Modifier modifier, Brush brush, Shape shape, int defaults) {
        // Bit 1 of defaults means shape was omitted; UiDefaults.defaultShape is then used. The
        // brush variant passes colour 0L with the brush, while backgroundColor passes a null
        // brush; the trailing 1 or 2 is passed as given.
        Shape resolvedShape = (defaults & 2) != 0 ? UiDefaults.defaultShape : shape;
        return modifier.then(new BackgroundElement(0L, brush, resolvedShape, 1));
    }

    public static final Modifier backgroundColor(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, null, shape, 2));
    }

    /**
     * The colour is wrapped in a SolidFill so the border element receives a fill object, not a raw
     * colour.
     */
    public static final Modifier border(Modifier modifier, float width, long color, Shape shape) {
        SolidFill fill = new SolidFill(color);
        return modifier.then(new BorderElement(width, fill, shape));
    }

    // Converts an amount of the given unit to milliseconds, saturating at 4611686018427387903.
    public static final long toMillis(long amount, DurationUnit unit) {
        // DurationUnit ordinals 2 to 6 are milliseconds, seconds, minutes, hours and days, with
        // multipliers 1, 1000, 60000, 3600000 and 86400000. Any other unit fails through
        // Fail.illegalArgument and returns 0.
        int ordinal = unit.ordinal();
        long multiplier;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            Fail.illegalArgument("Wrong unit for millisMultiplier: ", unit);
                            return 0L;
                        }
                        multiplier = 86400000L;
                    } else {
                        multiplier = 3600000L;
                    }
                } else {
                    multiplier = 60000L;
                }
            } else {
                multiplier = 1000L;
            }
        } else {
            multiplier = 1L;
        }
        // Zero returns 0, and an amount of 1 returns the multiplier itself; with a multiplier of 1
        // the amount is returned unless it exceeds the limit.
        if (amount == 0L) {
            return 0L;
        }
        if (amount == 1L) {
            if (multiplier <= 4611686018427387903L) {
                return multiplier;
            }
        } else if (multiplier == 1L) {
            if (amount <= 4611686018427387903L) {
                return amount;
            }
        } else {
            // The sum of both operands' bit lengths bounds the product's bit length. For 90
            // minutes, 7 bits plus 16 bits is 23, below 63, so 90 * 60000 = 5400000 is returned
            // without a check. At exactly 63 bits the product is computed and compared; above
            // that, or when the comparison fails, the limit is returned.
            int bits = 128 - Long.numberOfLeadingZeros(amount) - Long.numberOfLeadingZeros(multiplier);
            if (bits < 63) {
                return amount * multiplier;
            }
            if (bits <= 63) {
                long product = amount * multiplier;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        return 4611686018427387903L;
    }

    public static final CoroutineScopeRef createCoroutineScope(Composer composer) {
        // The scope is built on the composer's apply coroutine context.
        CoroutineContext parentContext = composer.getApplyCoroutineContext();
        return new ComposeCoroutineScope(parentContext);
    }

    public static final void drawLayer(DrawScopeRef drawScope, DrawLayer layer) {
        CanvasRef canvasRef = drawScope.getDrawContext().getCanvas();
        DrawLayer parentLayer = (DrawLayer) drawScope.getDrawContext().layer;
        LayerImpl impl = layer.impl;
        // A released layer draws nothing and touches no canvas state.
        if (!layer.released) {
            layer.configure();
            // A layer is recorded once, when its impl has no recording yet. Any Throwable from
            // recording is swallowed, and drawing continues with whatever the impl holds.
            if (!impl.hasRecording()) {
                try {
                    layer.impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock);
                } catch (Throwable e) {}
            }
            int zEnabled;
            // Z ordering is enabled only for a positive shadow elevation and turned off again
            // after the layer is drawn.
            if (impl.getShadowElevation() > 0.0F) {
                zEnabled = 1;
            } else {
                zEnabled = 0;
            }
            if (zEnabled != 0) {
                canvasRef.enableZ();
            }
            Canvas canvas = CanvasInterop.nativeCanvas(canvasRef);
            boolean hardwareAccelerated = canvas.isHardwareAccelerated();
            // On a software canvas the layer's offset and transform are applied by hand. topLeft
            // and size each pack two ints, so offset 10,20 with size 100x50 gives the rectangle
            // 10,20,110,70.
            if (!hardwareAccelerated) {
                long topLeft = layer.topLeft;
                float left = (int) (topLeft >> 32);
                float top = (int) (topLeft & 0xffffffffL);
                long size = layer.size;
                float right = (int) (size >> 32) + left;
                float bottom = (int) (size & 0xffffffffL) + top;
                float alpha = impl.getAlpha();
                ColorFilterRef colorFilter = impl.getColorFilter();
                int blendMode = impl.getBlendMode();
                // A plain save is enough when alpha is at least 1, blend mode is 3, there is no
                // colour filter and the compositing strategy is not 1. Otherwise an offscreen
                // layer is saved with a reused paint carrying alpha, blend mode and filter.
                if (!(alpha < 1.0F) && blendMode == 3 && colorFilter == null && impl.getCompositingStrategy() != 1) {
                    canvas.save();
                } else {
                    PaintRef paint = layer.paint;
                    if (paint == null) {
                        paint = Paints.create();
                        layer.paint = paint;
                    }
                    paint.setAlpha(alpha);
                    paint.setBlendMode(blendMode);
                    paint.setColorFilter(colorFilter);
                    canvas.saveLayer(left, top, right, bottom, (Paint) paint.nativePaint);
                }
                canvas.translate(left, top);
                canvas.concat(impl.getMatrix());
            }
            int clipped;
            // Clipping is applied only on the software path and only when the layer asks for it;
            // the extra save is undone after drawing.
            if (!hardwareAccelerated && layer.clip) {
                clipped = 1;
            } else {
                clipped = 0;
            }
            if (clipped != 0) {
                canvasRef.save();
                LayerOutline outline = layer.getOutline();
                if (outline instanceof RectOutline) {
                    CanvasRef.clipRect(canvasRef, ((RectOutline) outline).rect);
                } else if (outline instanceof RoundedOutline) {
                    // The clip path is cached on the layer and rewound before reuse, so each draw
                    // starts from an empty path instead of allocating a new one.
                    PathRef clipPath = layer.clipPath;
                    if (clipPath != null) {
                        clipPath.path.rewind();
                    } else {
                        clipPath = Paths.create();
                        layer.clipPath = clipPath;
                    }
                    PathRef.addRoundRect(clipPath, ((RoundedOutline) outline).roundRect);
                    canvasRef.clipPath(clipPath);
                } else {
                    if (!(outline instanceof PathOutline)) {
                        Fail.noWhenBranch();
                        return;
                    }
                    canvasRef.clipPath(((PathOutline) outline).path);
                }
            }
            // While a parent layer is drawing, this layer is recorded as its dependency; Fail is
            // raised through TrackingChecks if the parent is not tracking.
            if (parentLayer != null) {
                ChildTracker tracker = parentLayer.childTracker;
                if (!tracker.tracking) {
                    TrackingChecks.fail("Only add dependencies during a tracking");
                }
                LayerSet set = (LayerSet) tracker.set;
                // Children are kept in a single slot until a second one arrives; then both move
                // into a new LayerSet and the single slot is cleared.
                if (set != null) {
                    set.add(layer);
                } else if ((DrawLayer) tracker.single != null) {
                    LayerSet emptySet = LayerSets.EMPTY;
                    LayerSet newSet = new LayerSet();
                    DrawLayer single = (DrawLayer) tracker.single;
                    single.getClass();
                    newSet.add(single);
                    newSet.add(layer);
                    tracker.set = newSet;
                    tracker.single = null;
                } else {
                    tracker.single = layer;
                }
                LayerSet previousSet = (LayerSet) tracker.previousSet;
                boolean added;
                // A layer found among the previous pass's children is removed from that record and
                // counts as kept. Only a layer that was not a child before increments parentCount.
                if (previousSet != null) {
                    added = !previousSet.remove(layer);
                } else if ((DrawLayer) tracker.previousSingle != layer) {
                    added = true;
                } else {
                    tracker.previousSingle = null;
                    added = false;
                }
                if (added) {
                    layer.parentCount++;
                }
            }
            // The software path temporarily points the layer's own draw scope at this canvas,
            // size, density, direction and layer. The finally block restores each previous value,
            // so a throwing draw block does not leave the shared context pointing at this layer.
            if (!((AndroidCanvasRef) canvasRef).canvas.isHardwareAccelerated()) {
                LayerDrawScope softwareScope = layer.drawScope;
                if (softwareScope == null) {
                    softwareScope = new LayerDrawScope();
                    layer.drawScope = softwareScope;
                }
                DrawContext drawContext = softwareScope.drawContext;
                DensityRef density = layer.density;
                Direction layoutDirection = layer.layoutDirection;
                long layerSize = CommonUtils.toSize(layer.size);
                DrawParams params = ((LayerDrawScope) drawContext.owner).drawParams;
                DensityRef previousDensity = params.density;
                Direction previousDirection = params.layoutDirection;
                CanvasRef previousCanvas = drawContext.getCanvas();
                long previousSize = drawContext.getSize();
                DrawLayer previousLayer = (DrawLayer) drawContext.layer;
                drawContext.setDensity(density);
                drawContext.setLayoutDirection(layoutDirection);
                drawContext.setCanvas(canvasRef);
                drawContext.setSize(layerSize);
                drawContext.layer = layer;
                canvasRef.save();
                try {
                    layer.draw(softwareScope);
                } finally {
                    canvasRef.restore();
                    drawContext.setDensity(previousDensity);
                    drawContext.setLayoutDirection(previousDirection);
                    drawContext.setCanvas(previousCanvas);
                    drawContext.setSize(previousSize);
                    drawContext.layer = previousLayer;
                }
            } else {
                // On a hardware canvas the impl draws its recording directly.
                impl.draw(canvasRef);
            }
            // The saves are undone in reverse order: first the clip save, then Z ordering, then
            // the save or saveLayer from the software transform.
            if (clipped != 0) {
                canvasRef.restore();
            }
            if (zEnabled != 0) {
                canvasRef.disableZ();
            }
            if (!hardwareAccelerated) {
                canvas.restore();
            }
        }
    }

    // Below API 29 the hidden reorder/inorder barrier methods are looked up reflectively once.
    public static void enableZ(Canvas canvas, boolean enable) {
        // From API 29 the public Canvas enableZ and disableZ are called directly.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            if (enable) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        if (!reflectionInitialized) {
            try {
                // On API 28 getDeclaredMethod is itself fetched by reflection and invoked on
                // Canvas.class; below 28 Canvas.class.getDeclaredMethod is called directly. Any
                // lookup failure is swallowed and leaves the method fields null.
                if (sdk == 28) {
                    Method declaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    ItemProviderBase.insertReorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    ItemProviderBase.insertInorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    ItemProviderBase.insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    ItemProviderBase.insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }
                AccessibleObject reorder = ItemProviderBase.insertReorderBarrierMethod;
                if (reorder != null) {
                    reorder.setAccessible(true);
                }
                AccessibleObject inorder = ItemProviderBase.insertInorderBarrierMethod;
                if (inorder != null) {
                    inorder.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {}
            reflectionInitialized = true;
        }
        // Enabling calls the reorder barrier and disabling calls the inorder barrier. A null
        // method makes the call a no-op, and invocation errors are swallowed.
        try {
            if (enable) {
                Method reorder = ItemProviderBase.insertReorderBarrierMethod;
                if (reorder != null) {
                    reorder.invoke(canvas, null);
                }
            }
            if (!enable) {
                Method inorder = ItemProviderBase.insertInorderBarrierMethod;
                if (inorder != null) {
                    inorder.invoke(canvas, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {}
    }

    public static final boolean longEquals(long value, long other) {
        return value == other;
    }

    public static final FocusableNode findFocusedNode(FocusableNode node) {
        // The node is used only to reach its owner; the owner's focus owner supplies the active
        // focus target, which is returned only while attached.
        FocusableNode active = ((FocusOwnerState) ((ComposeOwnerView) NodeUtils.requireOwner(node)).getFocusOwner()).getActiveFocusTarget();
        if (active != null && active.attached) {
            return active;
        }
        return null;
    }

    /**
     * Height keeps values up to 262142, and Integer.MAX_VALUE stays infinite. The width limit
     * shrinks as the deciding height grows: below 8191 it stays 262142, below 32767 it is 65534,
     * below 65535 it is 32766, and otherwise 8190. For example, maxHeight 40000 caps minWidth
     * 50000 at 32766.
     */
    public static long fitPrioritizingHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int otherLimit = 262142;
        int minHeightCapped = Math.min(minHeight, 262142);
        int infinity = Integer.MAX_VALUE;
        int maxHeightCapped;
        if (maxHeight == Integer.MAX_VALUE) {
            maxHeightCapped = Integer.MAX_VALUE;
        } else {
            maxHeightCapped = Math.min(maxHeight, 262142);
        }
        int measured;
        // With an infinite maximum height the minimum height decides the width limit; otherwise
        // the capped maximum does.
        if (maxHeightCapped == Integer.MAX_VALUE) {
            measured = minHeightCapped;
        } else {
            measured = maxHeightCapped;
        }
        if (measured >= 8191) {
            if (measured < 32767) {
                otherLimit = 65534;
            } else if (measured < 65535) {
                otherLimit = 32766;
            } else {
                if (measured >= 262143) {
                    ConstraintsFactory.invalidSize(measured);
                    Fail.unreachable();
                    return 0L;
                }
                otherLimit = 8190;
            }
        }
        int maxWidthCapped = maxWidth != Integer.MAX_VALUE ? Math.min(otherLimit, maxWidth) : infinity;
        return ConstraintsFactory.create(Math.min(otherLimit, minWidth), maxWidthCapped, minHeightCapped, maxHeightCapped);
    }

    /**
     * Mirrors fitPrioritizingHeight with the axes swapped: width keeps up to 262142 and height
     * gets the reduced limit. For example, maxWidth 1000 leaves height limits at 262142.
     */
    public static long fitPrioritizingWidth(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int otherLimit = 262142;
        int minWidthCapped = Math.min(minWidth, 262142);
        int infinity = Integer.MAX_VALUE;
        int maxWidthCapped;
        if (maxWidth == Integer.MAX_VALUE) {
            maxWidthCapped = Integer.MAX_VALUE;
        } else {
            maxWidthCapped = Math.min(maxWidth, 262142);
        }
        int measured;
        if (maxWidthCapped == Integer.MAX_VALUE) {
            measured = minWidthCapped;
        } else {
            measured = maxWidthCapped;
        }
        if (measured >= 8191) {
            if (measured < 32767) {
                otherLimit = 65534;
            } else if (measured < 65535) {
                otherLimit = 32766;
            } else {
                if (measured >= 262143) {
                    ConstraintsFactory.invalidSize(measured);
                    Fail.unreachable();
                    return 0L;
                }
                otherLimit = 8190;
            }
        }
        int maxHeightCapped = maxHeight != Integer.MAX_VALUE ? Math.min(otherLimit, maxHeight) : infinity;
        return ConstraintsFactory.create(minWidthCapped, maxWidthCapped, Math.min(otherLimit, minHeight), maxHeightCapped);
    }

    /**
     * Returns BoundsRect.ZERO when the node is detached, has no layout info, or its coordinates
     * are not attached; otherwise it returns the node's bounds in those coordinates.
     */
    public static final BoundsRect focusBounds(FocusableNode node) {
        if (node.attached) {
            LayoutInfo layoutInfo = node.layoutInfo;
            if (layoutInfo != null) {
                PlacedCoordinates coordinates = UiDefaults.coordinatesOf(layoutInfo);
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    return node.boundsIn(coordinates);
                }
            }
        }
        return BoundsRect.ZERO;
    }

    /**
     * Negative input counts as zero. Only the largest non-zero unit and the next one below it are
     * shown, and a month counts as four weeks. So 1500 minutes is 1 day and 1 hour, 90 minutes is
     * 1 hour and 30 minutes, and 40320 minutes is exactly 1 month.
     */
    public static final String formatDuration(Resources resources, int minutes) {
        if (minutes < 0) {
            minutes = 0;
        }
        int hours = minutes / 60;
        int remMinutes = minutes % 60;
        int days = hours / 24;
        int remHours = hours - days * 24;
        int weeks = days / 7;
        int remDays = days - weeks * 7;
        int months = weeks / 4;
        int remWeeks = weeks - months * 4;
        // Once months are shown, leftover days, hours and minutes are dropped. The same holds at
        // each lower level for every unit below the next one.
        if (months >= 1) {
            String string;
            if (remWeeks > 0) {
                string = resources.getString(R.string.duration_months_weeks, Integer.valueOf(months), Integer.valueOf(remWeeks));
            } else {
                string = resources.getString(R.string.duration_months, Integer.valueOf(months));
            }
            string.getClass();
            return string;
        }
        if (weeks >= 1) {
            String string;
            if (remDays > 0) {
                string = resources.getString(R.string.duration_weeks_days, Integer.valueOf(weeks), Integer.valueOf(remDays));
            } else {
                string = resources.getString(R.string.duration_weeks, Integer.valueOf(weeks));
            }
            string.getClass();
            return string;
        }
        if (days >= 1) {
            String string;
            if (remHours > 0) {
                string = resources.getString(R.string.duration_days_hours, Integer.valueOf(days), Integer.valueOf(remHours));
            } else {
                string = resources.getString(R.string.duration_days, Integer.valueOf(days));
            }
            string.getClass();
            return string;
        }
        if (hours >= 1) {
            String string;
            if (remMinutes > 0) {
                string = resources.getString(R.string.duration_hours_minutes, Integer.valueOf(hours), Integer.valueOf(remMinutes));
            } else {
                string = resources.getString(R.string.duration_hours, Integer.valueOf(hours));
            }
            string.getClass();
            return string;
        }
        // Below one hour the whole (clamped) minute count is shown.
        String string = resources.getString(R.string.duration_minutes, Integer.valueOf(minutes));
        string.getClass();
        return string;
    }

    /**
     * Negative input counts as zero, and hours are not wrapped into days: 135 gives "2:15", 5
     * gives "0:05" and 1500 gives "25:00".
     */
    public static final String formatHoursMinutes(int minutes) {
        int clamped = minutes < 0 ? 0 : minutes;
        Object[] args = new Object[2];
        int hours = clamped / 60;
        int remMinutes = clamped % 60;
        args[0] = hours;
        args[1] = remMinutes;
        return String.format("%d:%02d", Arrays.copyOf(args, 2));
    }

    public static final String formatMediumDate(LocalDate date, Locale locale) {
        // getClass throws NullPointerException on a null locale before any formatting.
        locale.getClass();
        String formatted = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale));
        formatted.getClass();
        return formatted;
    }

    // Medium date with a leading or trailing year removed.
    public static final String formatMediumDateWithoutYear(LocalDate date, Locale locale) {
        String formatted = formatMediumDate(date, locale);
        // At the start, four digits plus any letters and spaces directly after them are removed.
        // At the end, an optional comma, spaces, four digits and any trailing letters are removed.
        // The result is trimmed, and both patterns are compiled on every call.
        Pattern leadingYear = Pattern.compile("^\\d{4}\\p{L}*\\s*");
        leadingYear.getClass();
        String withoutLeading = leadingYear.matcher(formatted).replaceAll("");
        withoutLeading.getClass();
        Pattern trailingYear = Pattern.compile("\\s*,?\\s*\\d{4}\\s*\\p{L}*\\s*$");
        trailingYear.getClass();
        String withoutTrailing = trailingYear.matcher(withoutLeading).replaceAll("");
        withoutTrailing.getClass();
        return StringExt.trim(withoutTrailing).toString();
    }

    // Short date with the year part removed when it is the first or last field.
    public static final String formatDate(LocalDate date, Locale locale) {
        date.getClass();
        String formatted = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale));
        formatted.getClass();
        // The first non-digit character is taken as the field separator; text made only of digits
        // has none and is returned unchanged.
        int index = 0;
        Character separator;
        while (true) {
            if (index >= formatted.length()) {
                separator = null;
                break;
            }
            char charAt = formatted.charAt(index);
            if (!Character.isDigit(charAt)) {
                separator = charAt;
                break;
            }
            index++;
        }
        if (separator != null) {
            char separatorChar = separator;
            List parts = StringExt.split(formatted, new char[]{separatorChar});
            String fullYear = String.valueOf(date.getYear());
            String shortYear = String.valueOf(date.getYear() % 100);
            List kept;
            // The first field is checked against the full year and the year modulo 100 before the
            // last field is. Only one field is dropped: the first on a match, otherwise the last
            // on a match. If neither matches, the formatted text is returned as is.
            if (!CommonUtils.areEqual(CollectionUtils.firstOrNull(parts), fullYear) && !CommonUtils.areEqual(CollectionUtils.firstOrNull(parts), shortYear)) {
                if (!CommonUtils.areEqual(CollectionUtils.lastOrNull(parts), fullYear) && !CommonUtils.areEqual(CollectionUtils.lastOrNull(parts), shortYear)) {
                    return formatted;
                }
                kept = CollectionUtils.dropLast(parts);
            } else {
                kept = CollectionUtils.drop(1, parts);
            }
            // The remaining fields are joined with the same separator, so fields A, B and a
            // matching year field become "A" plus the separator plus "B".
            return CollectionUtils.joinToString(kept, String.valueOf(separatorChar), null, null, null, 62);
        }
        return formatted;
    }

    /**
     * The global index is made local to the group that contains it: with a group starting at 10,
     * index 13 asks the group's content for item 3.
     */
    public Object getItemContent(int index) {
        ItemGroup group = getItemProvider().findGroup(index);
        int localIndex = index - group.startIndex;
        return group.content.getContent().invoke(localIndex);
    }

    /**
     * A key from the group's key function wins. A missing function or a null key falls back to
     * DefaultItemKey built from the global index, so unkeyed items are identified by position.
     */
    public Object getItemKey(int index) {
        ItemGroup group = getItemProvider().findGroup(index);
        int localIndex = index - group.startIndex;
        Action1 key = group.content.getKey();
        if (key != null) {
            Object value = key.invoke(localIndex);
            if (value != null) {
                return value;
            }
        }
        return new DefaultItemKey(index);
    }

    /**
     * Both item lookups call this on every request, so a subclass must keep its provider's groups
     * consistent with the indexes being asked for.
     */
    public abstract ItemProvider getItemProvider();

    // UiComposablesKt: LaunchedEffect(key) and DisposableEffect(key) of a first-commit block
    public static void LaunchedEffect(Composer composer, SuspendFunction2 block, Object key) {
        EffectsAndFormats.LaunchedEffect(composer, block, key);
    }

    /**
     * Delegates to EffectsAndFormats.DisposableEffect with the key, effect and composer in the
     * same order.
     */
    public static void DisposableEffect(Object key, ComposeFunction1 effect, Composer composer) {
        EffectsAndFormats.DisposableEffect(key, effect, composer);
    }
}
