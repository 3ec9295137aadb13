/*
 * Keeps the charge screen's UI state in a MutableStateFlow that only this class writes, and shares
 * it as the read-only uiState. Construction ends by handing a ChargeLoadingBlock that holds this
 * instance to o71.g0.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChargeViewModel extends ViewModel {
    public Integer selectedIndex;
    public Integer lastIndex;
    public final ChargeRepository repository;
    public final SettingsDataStore dispatchers;
    public final Object tripMerger;
    public final ChargeScope chargeScope;
    public final MutableStateFlow stateFlow;
    public final StateFlow uiState;

    public ChargeViewModel(ChargeRepository repository
            , SettingsDataStore dispatchers
            , Object tripMerger
            , ChargeScope chargeScope) {
        super();
        this.repository = repository;
        this.dispatchers = dispatchers;
        this.tripMerger = tripMerger;
        this.chargeScope = chargeScope;

        // The starting state has its first flag set to true, the € symbol as text, an empty string
        // in a later slot, and null or false everywhere else.
        this.stateFlow = StateFlowKt.MutableStateFlow(new ChargeUiState(true, null, null, null, null, "€",
                false, null, "", null));
        this.uiState = FlowKt.asStateFlow(this.stateFlow);

        o71.g0(b14.z(this), null, null, new ChargeLoadingBlock(this, null, 0), 3);
    }
}
