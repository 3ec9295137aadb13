/*
 * Short static helpers that call Compose and lifecycle library functions for the battery and
 * software screens, plus the Function objects those screens hand back to Compose. NodeSetters
 * offers one set of node constructor and setters under the several names its callers use. Each
 * BatteryRestart subclass holds one composable's arguments and changed flags and calls that
 * composable again with them. BatteryBody and BatteryScopedBody adapt Compose's untyped content
 * lambdas to a typed show method, and their subclasses forward captured texts, details, colours
 * and i62 state to BatteryNamesKt. Several classes choose between sibling composables by an
 * integer kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Battery and software updates: the library calls BatteryNames.kt makes where Kotlin can't name them. */
final class BatteryCompose {
    private BatteryCompose() {
    }

    /**
     * Applies RowScope's weight to a fresh Modifier chain; with fill true the child takes its
     * whole weighted share, and the modifier only shapes layout on a direct child of a Row.
     */
    static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    /**
     * The library returns a policy that places children top to bottom with the given arrangement
     * and alignment; composer and flags go through unchanged.
     */
    static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * content arrives as Object and is cast to Function2, a body taking composer and changed
     * flags, so a body of another shape fails here with ClassCastException; the two nulls leave
     * further button options to the library.
     */
    @SuppressWarnings("unchecked")
    static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object content, Composer composer) {
        IconButtonKt.IconButton(onClick, modifier, enabled, null, null, (Function2) content, composer, 0, 24);
    }

    /** Card(modifier, colors, content); shape, elevation and border at their defaults. */
    @SuppressWarnings("unchecked")
    static void card(Modifier modifier, CardColors colors, Object content, Composer composer) {
        // content must be a Function3 because Card runs its body with a ColumnScope receiver ahead
        // of composer and flags.
        CardKt.Card(modifier, null, colors, null, null, (Function3) content, composer, 0, 26);
    }

    /**
     * args fill the resource's format placeholders, so an empty array gives the plain resource
     * text.
     */
    static String stringResource(int id, Object[] args, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /**
     * Returns a State that holds the flow's current value and changes as the flow emits, so
     * composables reading it recompose on each new value.
     */
    @SuppressWarnings("unchecked")
    static androidx.compose.runtime.State<Object> collect(kotlinx.coroutines.flow.StateFlow<Object> flow, Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /**
     * The state starts at scroll offset 0 and is remembered across recompositions of the caller.
     */
    static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * Emits a Box with no content, so its size and look come wholly from modifier.
     */
    static void box(Modifier modifier, Composer composer) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, 0);
    }

    /**
     * The three slots are cast here: topBar and snackbarHost must be two-argument bodies such as
     * BatteryBody, and content a three-argument body such as BatteryScopedBody, whose scope the
     * screen bodies below treat as PaddingValues.
     */
    @SuppressWarnings("unchecked")
    static void scaffold(Object topBar, Object snackbarHost, Object content, Composer composer) {
        BatteryNamesKt.batteryScaffold((Function2) topBar, (Function2) snackbarHost, (Function3) content, composer, 0);
    }

    @SuppressWarnings("unchecked")
    static void alertDialog(Function0 onDismiss, Object confirm, Object title, Object text, Composer composer) {
        // confirm, title and text are cast to two-argument bodies, the shape of
        // DialogConfirmButton and DialogTextLambda.
        BatteryNamesKt.batteryAlertDialog(onDismiss, (Function2) confirm, (Function2) title, (Function2) text, composer, 0);
    }

    @SuppressWarnings("unchecked")
    static void animatedVisibility(boolean visible, androidx.compose.animation.EnterTransition enter, androidx.compose.animation.ExitTransition exit, Object content, Composer composer) {
        // content is cast to Function3 because AnimatedVisibility runs its body with an
        // AnimatedVisibilityScope receiver; enter plays when visible turns true and exit when it
        // turns false.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter, exit, null, (Function3) content, composer, 0, 18);
    }

    @SuppressWarnings("unchecked")
    static void launchedEffect(Object key, Object block, Composer composer) {
        // The block's coroutine starts when the effect enters the composition, is cancelled and
        // started again whenever key changes, and is cancelled when the effect leaves; block must
        // be a suspend lambda on a CoroutineScope.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    @SuppressWarnings("unchecked")
    static void backHandler(boolean enabled, Function0 onBack, Composer composer) {
        // While enabled is true, a system back press runs onBack instead of the default back
        // handling.
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, 0, 0);
    }

    static androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner(Composer composer) {
        // Reads the owner provided by the composition local; the result is null when no owner is
        // provided.
        return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }

    @SuppressWarnings("unchecked")
    static androidx.lifecycle.ViewModel viewModel(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras, Composer composer) {
        // With no key, the model is stored under its class in owner's store, so repeated calls
        // with the same owner return the same instance and factory only runs when none exists yet.
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    static boolean darkTheme(Composer composer) {
        // Follows the system's dark-mode setting, not any app setting.
        return androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    static void snackbarHost(androidx.compose.material3.SnackbarHostState state, Composer composer) {
        // Shows the snackbar currently posted to state.
        androidx.compose.material3.SnackbarHostKt.SnackbarHost(state, null, null, composer, 0, 6);
    }

    static CardColors cardColors(long color, Composer composer) {
        // BatteryNamesKt builds the card colours from this one colour value.
        return BatteryNamesKt.batteryCardColors(color, composer, 0);
    }
}

/** ComposeUiNode's constructor and setters under SoftwareInfoContent's names (ComposeNode.java's). */
final class NodeSetters {
    private NodeSetters() {
    }

    /**
     * Wraps ComposeNode's factory; the lowercase constructor below wraps the library's
     * ComposeUiNode constructor instead, and that is the only difference between the two groups.
     */
    static final NodeConstructor CONSTRUCTOR = new NodeConstructor(ComposeNode.factory);
    static final NodeSetter SET_MEASURE_POLICY = ComposeNode.setMeasurePolicy;
    /**
     * The density setter; setLocals and SET_LOCAL_MAP are this same setter under other names.
     */
    static final NodeSetter SET_LOCALS = ComposeNode.setDensity;
    static final NodeSetter SET_KEY_HASH = ComposeNode.setCompositeKeyHash;
    static final NodeSetter SET_MODIFIER = ComposeNode.setModifier;
    static final EnterExitDirection APPLY_KEY_HASH = new EnterExitDirection();

    // the same under the names ForecastCardContent uses (trips)
    static final NodeConstructor constructor = new NodeConstructor(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
    static final NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
    static final NodeSetter setLocals = ComposeNode.setDensity;
    static final NodeSetter setKey = ComposeNode.setCompositeKeyHash;
    static final NodeSetter setModifier = ComposeNode.setModifier;
    static final NodeHook keyHook = new NodeHook();

    // CarStatusComposables
    static final NodeSetter SET_LOCAL_MAP = ComposeNode.setDensity;
    static final NodeInit NODE_INIT = new NodeInit();
}

/** Runs on a new node after its key is set; nothing to do in this Compose version (ForecastCardContent). */
final class NodeHook implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    @Override
    public kotlin.Unit invoke(Object node) {
        // Returns Unit without reading or changing the node.
        return kotlin.Unit.INSTANCE;
    }
}

/** Restart of a battery composable with the arguments it ran with (its changed flags with bit 0 set). */
abstract class BatteryRestart implements Function2<Composer, Integer, kotlin.Unit> {
    /**
     * The flags the composable ran with; every rerun starts from these same flags.
     */
    final int changed;

    BatteryRestart(int changed) {
        this.changed = changed;
    }

    abstract void run(Composer composer, int changed);

    @Override
    public final kotlin.Unit invoke(Composer composer, Integer force) {
        // The Integer the runtime passes is ignored: flags come only from changed after
        // updateChangedFlags, and the captured arguments are reused unchanged.
        run(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * Reruns BatteryScreen with its captured details, units and back action.
 */
final class ScreenRestartLambda extends BatteryRestart {
    private final BatteryDetails details;
    private final com.fentevel.data.api.models.Units units;
    private final Function0 onBack;

    ScreenRestartLambda(BatteryDetails details, com.fentevel.data.api.models.Units units, Function0 onBack, int changed, int kind) {
        super(changed);
        this.details = details;
        this.units = units;
        this.onBack = onBack;
    }

    @Override
    void run(Composer composer, int changed) {
        BatteryInfoKt.BatteryScreen(details, units, onBack, composer, changed);
    }
}

/** Kind 0 BatteryInfoContent, 1 RangeCard, 2 CapacityCard. */
final class CardRestartLambda extends BatteryRestart {
    private final BatteryDetails details;
    private final com.fentevel.data.api.models.Units units;
    private final DrawingSpec colors;
    private final Function0 onClick;
    private final int kind;

    CardRestartLambda(BatteryDetails details, com.fentevel.data.api.models.Units units, DrawingSpec colors, Function0 onClick, int changed, int kind) {
        super(changed);
        this.details = details;
        this.units = units;
        this.colors = colors;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    void run(Composer composer, int changed) {
        // kind 0, kind 1 and any other value select the three cards, so a kind outside 0 to 2
        // falls to CapacityCard.
        if (kind == 0) {
            BatteryInfoKt.BatteryInfoContent(details, units, colors, onClick, composer, changed);
        } else if (kind == 1) {
            BatteryInfoKt.RangeCard(details, units, colors, onClick, composer, changed);
        } else {
            BatteryInfoKt.CapacityCard(details, units, colors, onClick, composer, changed);
        }
    }
}

/**
 * Reruns DegradationCard, which, unlike its sibling cards, takes no units.
 */
final class DegradationCardRestartLambda extends BatteryRestart {
    private final BatteryDetails details;
    private final DrawingSpec colors;
    private final Function0 onClick;

    DegradationCardRestartLambda(BatteryDetails details, DrawingSpec colors, Function0 onClick, int changed, int kind) {
        super(changed);
        this.details = details;
        this.colors = colors;
        this.onClick = onClick;
    }

    @Override
    void run(Composer composer, int changed) {
        BatteryInfoKt.DegradationCard(details, colors, onClick, composer, changed);
    }
}

/**
 * Reruns BatteryViewModelScreen and passes the same viewModel instance it was given.
 */
final class ViewModelScreenRestartLambda extends BatteryRestart {
    private final int carId;
    /**
     * Boxed, so a null efficiency reaches the screen as null.
     */
    private final Double efficiency;
    private final String color;
    private final Function0 onBack;
    private final BatteryViewModel viewModel;

    ViewModelScreenRestartLambda(int carId, Double efficiency, String color, Function0 onBack, BatteryViewModel viewModel, int changed) {
        super(changed);
        this.carId = carId;
        this.efficiency = efficiency;
        this.color = color;
        this.onBack = onBack;
        this.viewModel = viewModel;
    }

    @Override
    void run(Composer composer, int changed) {
        BatteryInfoKt.BatteryViewModelScreen(carId, efficiency, color, onBack, viewModel, composer, changed);
    }
}

/** Kind 1 CurrentChargeCard. */
final class SingleStateRestartLambda extends BatteryRestart {
    private final BatteryDetails details;

    SingleStateRestartLambda(BatteryDetails details, int changed, int kind) {
        super(changed);
        this.details = details;
    }

    @Override
    void run(Composer composer, int changed) {
        // Reruns CurrentChargeCard whatever kind was passed to the constructor.
        BatteryInfoKt.CurrentChargeCard(details, composer, changed);
    }
}

/** Kind 0 TotalCapacityCard, 1 RangeInfoCard. */
final class InfoCardRestartLambda extends BatteryRestart {
    private final BatteryDetails details;
    private final com.fentevel.data.api.models.Units units;
    private final int kind;

    InfoCardRestartLambda(BatteryDetails details, com.fentevel.data.api.models.Units units, int changed, int kind) {
        super(changed);
        this.details = details;
        this.units = units;
        this.kind = kind;
    }

    @Override
    void run(Composer composer, int changed) {
        // Any kind other than 0 selects RangeInfoCard.
        if (kind == 0) {
            BatteryInfoKt.TotalCapacityCard(details, units, composer, changed);
        } else {
            BatteryInfoKt.RangeInfoCard(details, units, composer, changed);
        }
    }
}

/**
 * Reruns InfoDialog with its title, body text, confirm label and dismiss action.
 */
final class InfoDialogRestartLambda extends BatteryRestart {
    private final String title;
    private final String content;
    private final String confirmText;
    private final Function0 onDismiss;

    InfoDialogRestartLambda(String title, String content, String confirmText, Function0 onDismiss, int changed, int kind) {
        super(changed);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.onDismiss = onDismiss;
    }

    @Override
    void run(Composer composer, int changed) {
        BatteryInfoKt.InfoDialog(title, content, confirmText, onDismiss, composer, changed);
    }
}

/** Kind 0 ColoredLabelTertiary, 1 ColoredLabelSecondary, 2 ColoredLabel. */
final class ColoredLabelRestartLambda extends BatteryRestart {
    private final String primary;
    private final String secondary;
    /**
     * Kept as the raw long the label composables take.
     */
    private final long color;
    private final Modifier modifier;
    private final int kind;

    ColoredLabelRestartLambda(String primary, String secondary, long color, Modifier modifier, int changed, int kind) {
        super(changed);
        this.primary = primary;
        this.secondary = secondary;
        this.color = color;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    void run(Composer composer, int changed) {
        // Any kind other than 0 and 1 falls to ColoredLabel.
        if (kind == 0) {
            BatteryInfoKt.ColoredLabelTertiary(primary, secondary, color, modifier, composer, changed);
        } else if (kind == 1) {
            BatteryInfoKt.ColoredLabelSecondary(primary, secondary, color, modifier, composer, changed);
        } else {
            BatteryInfoKt.ColoredLabel(primary, secondary, color, modifier, composer, changed);
        }
    }
}

/**
 * Reruns InfoRow with a title, two texts and a colour.
 */
final class InfoRowRestartLambda extends BatteryRestart {
    private final String title;
    private final String primary;
    private final String secondary;
    private final long color;

    InfoRowRestartLambda(String title, String primary, String secondary, long color, int changed) {
        super(changed);
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
        this.color = color;
    }

    @Override
    void run(Composer composer, int changed) {
        BatteryInfoKt.InfoRow(title, primary, secondary, color, composer, changed);
    }
}

/** A composable body (composer, changed) of the battery screens. */
abstract class BatteryBody implements Function2<Object, Object, Object> {
    abstract void show(Composer composer);

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is ignored; every subclass passes flags 0 to what it calls.
        show((Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}

/** A composable body with a receiver scope (scope, composer, changed) of the battery screens. */
abstract class BatteryScopedBody implements Function3<Object, Object, Object, Object> {
    abstract void show(Object scope, Composer composer);

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // scope stays untyped here; a subclass casts it only when it needs it, as the
        // padding-taking screen bodies do.
        show(scope, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}

/** The battery screens' top bar: their title and a back arrow running [onBack]. */
final class NavigationIconLambda extends BatteryBody {
    private final Function0 onBack;

    NavigationIconLambda(Function0 onBack, int kind, byte unused) {
        this.onBack = onBack;
    }

    @Override
    void show(Composer composer) {
        // batteryTopBar draws the whole bar; only onBack is captured.
        BatteryNamesKt.batteryTopBar(onBack, composer, 0);
    }
}

final class SnackbarHostLambda extends BatteryBody {
    private final androidx.compose.material3.SnackbarHostState state;

    SnackbarHostLambda(androidx.compose.material3.SnackbarHostState state, int kind) {
        this.state = state;
    }

    @Override
    void show(Composer composer) {
        // Goes through BatteryCompose.snackbarHost, which shows whatever snackbar state holds.
        BatteryCompose.snackbarHost(state, composer);
    }
}

/**
 * Shaped for alertDialog's confirm slot: a button showing text that runs onClick.
 */
final class DialogConfirmButton extends BatteryBody {
    private final String text;
    private final Function0 onClick;

    DialogConfirmButton(String text, Function0 onClick) {
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    void show(Composer composer) {
        BatteryNamesKt.batteryDialogButton(text, onClick, composer, 0);
    }
}

/** A dialog's title (kind 0) or text (kind 1). */
final class DialogTextLambda extends BatteryBody {
    private final String text;
    private final int kind;

    DialogTextLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    void show(Composer composer) {
        // kind is passed on to batteryDialogText, which alone decides how title and text differ.
        BatteryNamesKt.batteryDialogText(text, kind, composer, 0);
    }
}

/** The battery page (kind 0 of BatteryScreen: the info cards) and the details page sliding in (kind 3). */
final class BatteryScreenContent extends BatteryScopedBody {
    private final int kind;
    private final Object first;
    private final Object second;

    BatteryScreenContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    void show(Object scope, Composer composer) {
        // Only kind 0 reads scope as padding and first and second as details and units; any other
        // kind ignores scope and casts first to BatteryViewModel and second to i62, so the pair
        // must match the kind or the casts throw ClassCastException.
        if (kind == 0) {
            BatteryNamesKt.batteryDetailsContent((androidx.compose.foundation.layout.PaddingValues) scope, (BatteryDetails) first,
                    (com.fentevel.data.api.models.Units) second, composer, 0);
        } else {
            BatteryNamesKt.batteryDetailsScreen((BatteryViewModel) first, (i62) second, composer, 0);
        }
    }
}

final class BatteryContentLambda extends BatteryScopedBody {
    private final BatteryViewModel viewModel;
    private final i62 state;
    private final DrawingSpec colors;

    BatteryContentLambda(BatteryViewModel viewModel, i62 state, DrawingSpec colors) {
        this.viewModel = viewModel;
        this.state = state;
        this.colors = colors;
    }

    @Override
    void show(Object scope, Composer composer) {
        // scope is the scaffold's padding, cast to PaddingValues; the view model, i62 state and
        // colours go on as captured.
        BatteryNamesKt.batteryContent((androidx.compose.foundation.layout.PaddingValues) scope, viewModel, state, colors, composer, 0);
    }
}

final class CapacityCardContent extends BatteryScopedBody {
    private final DrawingSpec colors;
    private final String title;
    private final String info;
    private final i62 showDialog;
    private final BatteryDetails details;
    private final String usableNew;
    private final String usableNow;
    private final com.fentevel.data.api.models.Units units;
    private final String rated;

    CapacityCardContent(DrawingSpec colors, String title, String info, i62 showDialog, BatteryDetails details, String usableNew, String usableNow,
            com.fentevel.data.api.models.Units units, String rated) {
        this.colors = colors;
        this.title = title;
        this.info = info;
        this.showDialog = showDialog;
        this.details = details;
        this.usableNew = usableNew;
        this.usableNow = usableNow;
        this.units = units;
        this.rated = rated;
    }

    @Override
    void show(Object scope, Composer composer) {
        // scope is not used, and rated moves to the end of the argument list, after usableNow.
        BatteryNamesKt.capacityCardContent(colors, title, info, showDialog, details, usableNew, usableNow, rated, composer, 0);
    }
}

final class DegradationCardContent extends BatteryScopedBody {
    private final BatteryDetails details;
    private final DrawingSpec colors;
    private final String title;
    private final String info;
    private final i62 showDialog;
    private final String capacity;
    private final String lossKwh;
    private final String lossPercent;

    DegradationCardContent(BatteryDetails details, DrawingSpec colors, String title, String info, i62 showDialog, String capacity, String lossKwh,
            String lossPercent) {
        this.details = details;
        this.colors = colors;
        this.title = title;
        this.info = info;
        this.showDialog = showDialog;
        this.capacity = capacity;
        this.lossKwh = lossKwh;
        this.lossPercent = lossPercent;
    }

    @Override
    void show(Object scope, Composer composer) {
        // scope is not used; the arguments keep the constructor's order.
        BatteryNamesKt.degradationCardContent(details, colors, title, info, showDialog, capacity, lossKwh, lossPercent, composer, 0);
    }
}

/** The range card (with the screen's colours) or the total capacity card (with its info dialog). */
final class CardContentLambda extends BatteryScopedBody {
    private final DrawingSpec colors;
    private final String title;
    private final String info;
    private final i62 showDialog;
    private final BatteryDetails details;
    private final com.fentevel.data.api.models.Units units;
    private final String first;
    private final String second;
    private final String third;

    /**
     * Range form: info and showDialog stay null, and maxRangeNew, maxRangeNow and rangeLoss fill
     * the three text slots.
     */
    CardContentLambda(DrawingSpec colors, String title, BatteryDetails details, com.fentevel.data.api.models.Units units, String maxRangeNew,
            String maxRangeNow, String rangeLoss) {
        this.colors = colors;
        this.title = title;
        this.info = null;
        this.showDialog = null;
        this.details = details;
        this.units = units;
        this.first = maxRangeNew;
        this.second = maxRangeNow;
        this.third = rangeLoss;
    }

    /**
     * Total capacity form: colors stays null, which is what show tests to pick this form, and
     * third stays null.
     */
    CardContentLambda(String title, String info, i62 showDialog, BatteryDetails details, com.fentevel.data.api.models.Units units, String rangeAt100,
            String rangeDescription) {
        this.colors = null;
        this.title = title;
        this.info = info;
        this.showDialog = showDialog;
        this.details = details;
        this.units = units;
        this.first = rangeAt100;
        this.second = rangeDescription;
        this.third = null;
    }

    @Override
    void show(Object scope, Composer composer) {
        // The form is chosen by colors alone, so the range form needs non-null colors, or show
        // takes the total capacity branch with null info and dialog state.
        if (colors != null) {
            BatteryNamesKt.rangeCardContent(colors, title, details, units, first, second, third, composer, 0);
        } else {
            BatteryNamesKt.totalCapacityContent(title, info, showDialog, details, units, first, second, composer, 0);
        }
    }
}

final class RangeInfoCardContent extends BatteryScopedBody {
    private final String estimated;
    private final String estimatedSub;
    private final BatteryDetails details;
    private final com.fentevel.data.api.models.Units units;
    private final String rated;
    private final String ratedSub;
    private final String ideal;
    private final String idealSub;
    private final String title;
    private final String info;
    private final i62 showDialog;

    RangeInfoCardContent(String estimated, String estimatedSub, BatteryDetails details, com.fentevel.data.api.models.Units units, String rated,
            String ratedSub, String ideal, String idealSub, String title, String info, i62 showDialog) {
        this.estimated = estimated;
        this.estimatedSub = estimatedSub;
        this.details = details;
        this.units = units;
        this.rated = rated;
        this.ratedSub = ratedSub;
        this.ideal = ideal;
        this.idealSub = idealSub;
        this.title = title;
        this.info = info;
        this.showDialog = showDialog;
    }

    @Override
    void show(Object scope, Composer composer) {
        // title, info and showDialog go first here though they come last in the constructor; the
        // estimated, rated and ideal pairs follow in that order.
        BatteryNamesKt.rangeInfoCardContent(title, info, showDialog, details, units, estimated, estimatedSub, rated, ratedSub, ideal, idealSub, composer, 0, 0);
    }
}

final class CurrentChargeCardContent extends BatteryScopedBody {
    private final BatteryDetails details;
    private final String title;
    private final String info;
    private final i62 showDialog;
    private final String percentText;

    CurrentChargeCardContent(BatteryDetails details, String title, String info, i62 showDialog, String percentText, int kind) {
        this.details = details;
        this.title = title;
        this.info = info;
        this.showDialog = showDialog;
        this.percentText = percentText;
    }

    @Override
    void show(Object scope, Composer composer) {
        // scope is not used; percentText is the charge already turned into text.
        BatteryNamesKt.currentChargeCardContent(details, title, info, showDialog, percentText, composer, 0);
    }
}

/** A coloured label: its caption and its value in [color]. */
final class ColoredLabelContent extends BatteryScopedBody {
    private final long color;
    private final String primary;
    private final String secondary;

    ColoredLabelContent(long color, String primary, String secondary, int kind) {
        this.color = color;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    void show(Object scope, Composer composer) {
        // Colour goes first here, then caption and value, unlike the restart lambda's order, where
        // colour follows the two texts.
        BatteryNamesKt.coloredLabelContent(color, primary, secondary, composer, 0);
    }
}
