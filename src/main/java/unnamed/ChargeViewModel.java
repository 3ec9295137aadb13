package unnamed;

public final class ChargeViewModel extends ViewModel {
    public Integer selectedIndex;
    public Integer lastIndex;
    public final ChargeRepository repository;
    public final DispatcherProvider2 dispatchers;
    public final TripMerger tripMerger;
    public final ChargeScope chargeScope;
    public final MutableStateFlow stateFlow;
    public final ReadOnlyStateFlow uiState;

    public ChargeViewModel(ChargeRepository repository
            , DispatcherProvider2 dispatchers
            , TripMerger tripMerger
            , ChargeScope chargeScope) {
        super();
        this.repository = repository;
        this.dispatchers = dispatchers;
        this.tripMerger = tripMerger;
        this.chargeScope = chargeScope;

        // The initial state is set before uiState wraps the flow, so collectors always receive a
        // value.
        this.stateFlow = MutableStateFlows.create(new ChargeUiState(true, null, null, null, null, "€",
                false, null, "", null));
        this.uiState = new ReadOnlyStateFlow(this.stateFlow);

        // Launched last, after every field is assigned. It runs in viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        AsyncKt.launch(ViewModelKt.viewModelScope(this), null, null, new ChargeLoadingBlock(this, null, 0), 3);
    }
}
