/*
 * Applies one of three filter updates to ChargesViewModel.uiState, chosen by the index fixed at
 * construction. Index 0 sets the location tab, 1 toggles the charge type filter, and any other
 * index sets the month. Each branch reads the current CountryDetailState, builds a copy with the
 * new input and publishes it with compareAndSet, retrying from a fresh read when another writer
 * changed the state in between. Branch 1 and the default branch also run
 * ChargesViewModel.applyFilters on the copy before publishing, while branch 0 publishes the copy
 * as built. Each returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements Function1 {
    /**
     * Selects which filter update invoke performs.
     */
    public final int index;
    /**
     * Owner of the uiState flow that every branch reads and replaces.
     */
    public final ChargesViewModel viewModel;

    public StateUpdater(ChargesViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ChargesViewModel viewModel = this.viewModel;

        switch (index) {
            case 0: {
                LocationTab filterInput = (LocationTab) arg;
                // Throws NullPointerException for a null tab before the state is touched.
                filterInput.getClass();

                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                CountryDetailState currentState;

                // retry until the state is swapped without a concurrent change
                do {
                    current = uiState.getValue();
                    currentState = (CountryDetailState) current;

                    // Builds the replacement from currentState with filterInput as the new tab
                    // value.
                    Object newState = CountryDetailState.copyOf(
                            currentState,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            filterInput,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            32639
                    );

                    // compareAndSet succeeds only if the flow still holds a value equal to
                    // current. Otherwise the loop reads again, so a concurrent update is never
                    // overwritten.
                    boolean updated = uiState.compareAndSet(current, newState);

                    if (updated) {
                        break;
                    }
                } while (true);

                return unit;
            }

            case 1: {
                ChargeTypeFilter visitType = (ChargeTypeFilter) arg;
                visitType.getClass();

                MutableStateFlow uiState = viewModel.uiState;
                Object current;

                do {
                    current = uiState.getValue();
                    CountryDetailState state = (CountryDetailState) current;
                    // Choosing the filter already active resets it to ALL: with X active, passing
                    // X gives ALL, and passing Y gives Y.
                    ChargeTypeFilter newVisitType = state.chargeTypeFilter == visitType
                            ? ChargeTypeFilter.ALL
                            : visitType;

                    CountryDetailState newState = CountryDetailState.copyOf(state,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            newVisitType,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            32511);

                    // Filtering runs inside the loop, so every retry filters the latest state
                    // rather than a stale one.
                    Object filtered = ChargesViewModel.applyFilters(newState);
                    boolean updated = uiState.compareAndSet(current, filtered);

                    if (updated) {
                        return unit;
                    }
                } while (true);
            }

            default: {
                // The cast accepts null, and unlike the other branches no null check follows
                // before month goes into the copy.
                Integer month = (Integer) arg;

                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                CountryDetailState filterState;

                do {
                    current = uiState.getValue();
                    filterState = (CountryDetailState) current;

                    CountryDetailState newState = CountryDetailState.copyOf(filterState,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            month,
                            null,
                            null,
                            null,
                            null,
                            31743
                    );

                    // As in branch 1, the filters are recomputed on each attempt before the swap.
                    Object filtered = ChargesViewModel.applyFilters(newState);
                    boolean updated = uiState.compareAndSet(current, filtered);

                    if (updated) {
                        return unit;
                    }
                } while (true);
            }
        }
    }
}
