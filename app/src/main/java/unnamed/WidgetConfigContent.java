/*
 * Composable content for the car widget configuration screen, chosen by kind. Kind 0 wraps the app
 * theme around a kind-1 instance for the same activity and widget. Any other kind keeps a
 * remembered UI state that starts as loading and launches a remembered updater as an effect. It
 * then renders loading, a selectable item list or an error message through the activity.
 * Remembered callbacks are rebuilt whenever the activity or widget id changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.fentevel.widget.CarWidgetConfigActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class WidgetConfigContent implements SuspendFunction2 {
    public final int kind;
    public final CarWidgetConfigActivity activity;
    public final int widgetId;

    public WidgetConfigContent(CarWidgetConfigActivity activity, int widgetId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object content, Object i) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) content;
        int intValue = (Integer) i;
        switch (kind) {
            case 0:
                // The body runs unless the low change bits equal 2 (nothing changed) and skipping
                // is allowed; otherwise the whole group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AppTheme.render(384, ComposableLambdas.create(1725920605, new WidgetConfigContent(this.activity, this.widgetId, 1), composer), composer, false);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        // The state is created once and survives recomposition, so the loaded
                        // result is kept across passes.
                        remembered = StateFactory.mutableStateOf(LoadingState.INSTANCE);
                        composer.updateRememberedValue(remembered);
                    }

                    MutableState uiState = (MutableState) remembered;
                    CarWidgetConfigActivity activity = this.activity;
                    boolean activityChanged = composer.changed(activity);
                    int widgetId = this.widgetId;
                    boolean changed = composer.changed(widgetId) | activityChanged;
                    Object updater = composer.rememberedValue();
                    // Rebuilt when the activity or widget id changed, or on first composition, so
                    // the updater always writes into the current state.
                    if (changed || updater == empty) {
                        CarWidgetUpdater newUpdater = new CarWidgetUpdater(activity, widgetId, uiState, 1);
                        composer.updateRememberedValue(newUpdater);
                        updater = newUpdater;
                    }

                    // Keyed on Unit, so the effect launches once on entering composition and is
                    // not restarted when a new updater is remembered.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) updater, composer, 0);
                    LoadState value = (LoadState) uiState.getValue();
                    // Each branch uses its own replace-group key, so switching between loading,
                    // loaded and error replaces the old content.
                    if (value instanceof LoadingState) {
                        composer.startReplaceGroup(752361772);
                        activity.showLoading(composer, 0);
                        composer.endReplaceGroup();
                    } else if (value instanceof LoadedState) {
                        composer.startReplaceGroup(752363819);
                        List items = ((LoadedState) value).items;
                        boolean selectionChanged = composer.changed(activity) | composer.changed(widgetId);
                        Object onSelect = composer.rememberedValue();
                        // The selection callback is rebuilt on the same triggers as the updater,
                        // tying each selection to the current activity and widget id.
                        if (selectionChanged || onSelect == empty) {
                            onSelect = new WidgetCarSelect(activity, widgetId);
                            composer.updateRememberedValue(onSelect);
                        }

                        activity.showSelection(items, (Function1) onSelect, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Any state other than the three known kinds throws instead of rendering
                        // nothing.
                        if (!(value instanceof ErrorState)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }

                        composer.startReplaceGroup(752368691);
                        activity.showError(((ErrorState) value).message, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
        }
    }
}
