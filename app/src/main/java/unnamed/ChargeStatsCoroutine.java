/*
 * Builds the data for a charges screen from a UI state snapshot and a raw list of charges: the
 * charges to list, the sorted location choices, the totals, and the chart data. The class is a
 * two-argument suspending lambda. invoke makes a fresh copy bound to the caller's continuation
 * with create and runs invokeSuspend, which does all the work in one pass without suspending. Two
 * lists are filtered side by side. The listed charges start from the energy-filtered list unless
 * forCost is set. The chart list always starts from every charge and also drives the totals. Both
 * lists then get the same charge-type, location and cost filters, in that order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;

import com.fentevel.data.api.models.ChargeData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChargeStatsCoroutine extends SuspendingLambda implements SuspendFunction2 {
    /**
     * Captured inputs that create copies into each new instance, so every run works on the same
     * owner, state snapshot, input list and flag.
     */
    public final ChargeFilterViewModel this$0;
    public final ChargesUiState $state;
    public final List<ChargeData> $charges;
    public final boolean $forCost;

    public ChargeStatsCoroutine(ChargeFilterViewModel owner, ChargesUiState state, List<ChargeData> charges, boolean filterByCost, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$state = state;
        this.$charges = charges;
        this.$forCost = filterByCost;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope and continuation, builds a bound copy through create, and starts it with
        // Unit as the resume value.
        return ((ChargeStatsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChargeStatsCoroutine(this.this$0, this.$state, this.$charges, this.$forCost, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; on a normal start it is Unit and nothing
        // is thrown.
        ResultChecks.throwOnFailure(obj);
        ChargeFilterViewModel this$0 = this.this$0;
        ChargesUiState state = this.$state;
        List<ChargeData> all = this.$charges;
        boolean forCost = this.$forCost;
        ChargeTypeFilter filter = state.chargeTypeFilter;
        CostFilter costFilter = state.costFilter;
        Set<Integer> dcChargeIds = state.dcChargeIds;
        ChartGranularity chartGranularity = state.chartGranularity;
        List<ChargeData> charges;
        // With forCost set, the list view starts from every charge; otherwise each charge must
        // pass the energy threshold below. For example, with minEnergy 0.5, a charge with null
        // energy counts as 0.0, is not above 0.5 and is dropped; with minEnergy 0 or less, every
        // charge is kept.
        if (forCost) {
            charges = all;
        } else {
            List<ChargeData> filteredByEnergy = new ArrayList<>();
            charges = filteredByEnergy;
            for (ChargeData chargeData : all) {
                List rules = DriveFilterRules.rules;
                Double chargeEnergyAdded = chargeData.getChargeEnergyAdded();
                // with a positive minimum, only charges above it are kept
                if (!(DriveFilterRules.minEnergy <= 0.0d) && !((chargeEnergyAdded != null ? chargeEnergyAdded.doubleValue() : 0.0d) > DriveFilterRules.minEnergy)) {
                    continue;
                }
                filteredByEnergy.add(chargeData);
            }
        }
        Set<Integer> processedChargeIds = state.processedChargeIds;
        // Ordinal 0 keeps every charge, 1 keeps those isDcCharge rejects, and 2 keeps only those
        // it accepts; any other ordinal reaches noWhenBranchMatched and the block returns null.
        int ordinal = filter.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                List<ChargeData> filtered = new ArrayList<>();
                for (ChargeData chargeData : charges) {
                    if (!ChargeFilterViewModel.isDcCharge(dcChargeIds, processedChargeIds, chargeData)) {
                        filtered.add(chargeData);
                    }
                }
                charges = filtered;
            } else if (ordinal == 2) {
                List<ChargeData> filtered = new ArrayList<>();
                for (ChargeData chargeData : charges) {
                    if (ChargeFilterViewModel.isDcCharge(dcChargeIds, processedChargeIds, chargeData)) {
                        filtered.add(chargeData);
                    }
                }
                charges = filtered;
            } else {
                UtilsKt.noWhenBranchMatched();
                return null;
            }
        }
        // The chart list gets the same type filter but starts from all charges, not the
        // energy-filtered ones. The totals built from it can therefore include charges the list
        // view hides.
        List<ChargeData> filteredForChart;
        int ordinal2 = filter.ordinal();
        if (ordinal2 == 0) {
            filteredForChart = all;
        } else if (ordinal2 == 1) {
            filteredForChart = new ArrayList<>();
            for (ChargeData chargeData : all) {
                if (!ChargeFilterViewModel.isDcCharge(dcChargeIds, processedChargeIds, chargeData)) {
                    filteredForChart.add(chargeData);
                }
            }
        } else if (ordinal2 == 2) {
            filteredForChart = new ArrayList<>();
            for (ChargeData chargeData : all) {
                if (ChargeFilterViewModel.isDcCharge(dcChargeIds, processedChargeIds, chargeData)) {
                    filteredForChart.add(chargeData);
                }
            }
        } else {
            UtilsKt.noWhenBranchMatched();
            return null;
        }
        // Location choices come from every charge, whatever the filters are, so picking a location
        // does not shrink the choices. Null addresses are skipped, duplicates removed, and the
        // rest sorted: addresses B, null, A, B give A, B.
        List<String> addressList = new ArrayList<>();
        for (ChargeData data : all) {
            String address = data.getAddress();
            if (address != null) {
                addressList.add(address);
            }
        }
        List locations = CollectionsKt.sorted(CollectionsKt.distinct(addressList));
        Set<String> selectedLocations = state.selectedLocations;
        // An empty selection means no location filter, not an empty result.
        if (!selectedLocations.isEmpty()) {
            List<ChargeData> atLocations = new ArrayList<>();
            for (ChargeData chargeData : charges) {
                if (selectedLocations.contains(chargeData.getAddress())) {
                    atLocations.add(chargeData);
                }
            }
            charges = atLocations;
        }
        if (!selectedLocations.isEmpty()) {
            List<ChargeData> atLocations = new ArrayList<>();
            for (ChargeData chargeData : filteredForChart) {
                if (selectedLocations.contains(chargeData.getAddress())) {
                    atLocations.add(chargeData);
                }
            }
            filteredForChart = atLocations;
        }
        // Cost ordinal 1 keeps charges with cost above zero and 2 keeps those with cost exactly
        // zero. A null cost counts as 0.0, so it lands in the second group.
        int ordinal3 = costFilter.ordinal();
        if (ordinal3 != 0) {
            List<ChargeData> byCost;
            if (ordinal3 == 1) {
                byCost = new ArrayList<>();
                for (ChargeData chargeData : charges) {
                    Double cost = chargeData.getCost();
                    if ((cost != null ? cost.doubleValue() : 0.0d) > 0.0d) {
                        byCost.add(chargeData);
                    }
                }
            } else if (ordinal3 == 2) {
                byCost = new ArrayList<>();
                for (ChargeData chargeData : charges) {
                    Double cost = chargeData.getCost();
                    if ((cost != null ? cost.doubleValue() : 0.0d) == 0.0d) {
                        byCost.add(chargeData);
                    }
                }
            } else {
                UtilsKt.noWhenBranchMatched();
                return null;
            }
            charges = byCost;
        }
        int ordinal4 = costFilter.ordinal();
        if (ordinal4 != 0) {
            List<ChargeData> byCost;
            if (ordinal4 == 1) {
                byCost = new ArrayList<>();
                for (ChargeData chargeData : filteredForChart) {
                    Double cost = chargeData.getCost();
                    if ((cost != null ? cost.doubleValue() : 0.0d) > 0.0d) {
                        byCost.add(chargeData);
                    }
                }
            } else if (ordinal4 == 2) {
                byCost = new ArrayList<>();
                for (ChargeData chargeData : filteredForChart) {
                    Double cost = chargeData.getCost();
                    if ((cost != null ? cost.doubleValue() : 0.0d) == 0.0d) {
                        byCost.add(chargeData);
                    }
                }
            } else {
                UtilsKt.noWhenBranchMatched();
                return null;
            }
            filteredForChart = byCost;
        }
        ChargeTotals chargeStats;
        // An empty chart list gives the no-argument totals, so the sums and averages below never
        // divide by zero.
        if (filteredForChart.isEmpty()) {
            chargeStats = new ChargeTotals();
        } else {
            double totalEnergy = 0.0d;
            for (ChargeData data : filteredForChart) {
                Double chargeEnergyAdded = data.getChargeEnergyAdded();
                totalEnergy += chargeEnergyAdded != null ? chargeEnergyAdded.doubleValue() : 0.0d;
            }
            double totalCost = 0.0d;
            for (ChargeData data : filteredForChart) {
                Double cost = data.getCost();
                totalCost += cost != null ? cost.doubleValue() : 0.0d;
            }
            // Averages divide each sum by the count. For example, 3 charges with 30 energy and 12
            // cost give averages of 10 and 4.
            int count = filteredForChart.size();
            chargeStats = new ChargeTotals(count, totalEnergy, totalCost, count > 0 ? totalEnergy / count : 0.0d, count > 0 ? totalCost / count : 0.0d);
        }
        LocalDate startDate = state.startDate;
        // Chart colors take the same DC id sets used for filtering, and string and other resources
        // come from the owner's context.
        ChartColors chartColors = new ChartColors(dcChargeIds, processedChargeIds);
        Resources resources = this$0.getContext().getResources();
        // The chart is built only from the chart list, using the state's granularity and start
        // date.
        List chartData = ChargeCharts.buildChartData(filteredForChart, chartGranularity, startDate, resources, new ChartSampler(20), new ChartColorLookup(this$0, chartColors));
        // The result holds the filtered list, the location choices from all charges, and the
        // totals and chart data from the chart list.
        return new ChargeStatsState(charges, locations, chargeStats, chartData);
    }
}
