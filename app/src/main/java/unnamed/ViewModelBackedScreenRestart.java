/*
 * Holds every argument of one AppComposeUtils.ViewModelBackedScreen call, so that the runtime can
 * replay that call when its scope is invalidated. The constructor stores all fourteen values
 * unchanged. invoke calls the screen again with the composer supplied at recomposition time,
 * passed through UiComposer.of so that an existing wrapper is reused.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.fentevel.data.api.models.*;
import com.fentevel.domain.model.*;
import android.content.Intent;

/** Restarts AppComposeUtils.ViewModelBackedScreen with the same arguments (recomposition). */
final class ViewModelBackedScreenRestart implements Function2 {
    private final Intent intent;
    private final NullaryCallback screenContent;
    private final BinaryCallback onLaunchEffect;
    private final BinaryCallback onBroadcastAction;
    private final TernaryCallback onServiceAction;
    private final BinaryCallback onStartLocationTracking;
    private final BinaryCallback onFetchLocation;
    private final BinaryCallback onStartLocationUpdates;
    private final BinaryCallback onStopLocationUpdates;
    private final TernaryCallback onStartNavigation;
    private final BinaryCallback onShowToast;
    private final BinaryCallback onSubjectChanged;
    private final CommandViewModel viewModel;
    /**
     * The caller's changed bits at the moment this restart lambda was created. They are replayed
     * on every invoke.
     */
    private final int changed;

    ViewModelBackedScreenRestart(Intent intent, NullaryCallback screenContent, BinaryCallback onLaunchEffect, BinaryCallback onBroadcastAction, TernaryCallback onServiceAction, BinaryCallback onStartLocationTracking, BinaryCallback onFetchLocation, BinaryCallback onStartLocationUpdates, BinaryCallback onStopLocationUpdates, TernaryCallback onStartNavigation, BinaryCallback onShowToast, BinaryCallback onSubjectChanged, CommandViewModel viewModel, int changed) {
        this.intent = intent;
        this.screenContent = screenContent;
        this.onLaunchEffect = onLaunchEffect;
        this.onBroadcastAction = onBroadcastAction;
        this.onServiceAction = onServiceAction;
        this.onStartLocationTracking = onStartLocationTracking;
        this.onFetchLocation = onFetchLocation;
        this.onStartLocationUpdates = onStartLocationUpdates;
        this.onStopLocationUpdates = onStopLocationUpdates;
        this.onStartNavigation = onStartNavigation;
        this.onShowToast = onShowToast;
        this.onSubjectChanged = onSubjectChanged;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * The second argument, the runtime's own changed value, is ignored. The flags come from the
     * stored field instead.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is or-ed in before updateChangedFlags, so the replay is forced to run its body.
        // For example, a stored value of 0b0100 is replayed as 0b0101.
        AppComposeUtils.ViewModelBackedScreen(intent, screenContent, onLaunchEffect, onBroadcastAction, onServiceAction, onStartLocationTracking, onFetchLocation, onStartLocationUpdates, onStopLocationUpdates, onStartNavigation, onShowToast, onSubjectChanged, viewModel, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Function2 must return a value; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
