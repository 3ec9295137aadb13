/*
 * Holds the state for a country detail screen of charge and drive locations. The constructor seeds
 * uiState, through hf3.a, with a CountryDetailState on the CHARGES tab, the ALL charge filter and
 * FIRST_VISIT sort, and wraps it in stateHolder. Two static helpers derive views from that state.
 * applyFilters narrows charges by year and by their DC flag, and drives by year only; sortBy
 * orders a list with one of six comparator selectors.
 */
package unnamed;

import android.content.Context;

import com.fentevel.domain.model.ChargeLocation;
import com.fentevel.domain.model.DriveLocation;

import java.util.ArrayList;
import java.util.List;

public final class ChargesViewModel extends q54 {
    public final Context context;
    public final ChargeStatsRepository repository;
    public final ChargeRepository filterRepository;
    public final gf3 uiState;
    public final rr2 stateHolder;
    public List items;

    public ChargesViewModel(Context context, ChargeStatsRepository chargeStatsRepository, ChargeRepository chargeRepository) {
        this.context = context;
        this.repository = chargeStatsRepository;
        this.filterRepository = chargeRepository;
        // stateHolder is built over this same uiState object.
        this.uiState = hf3.a(new CountryDetailState(true, null, lx0.e, null, lx0.e, lx0.e, null, LocationTab.CHARGES, ChargeTypeFilter.ALL, lx0.e, null, SortMode.FIRST_VISIT, lx0.e, lx0.e, null));
        this.stateHolder = new rr2(this.uiState);
        this.items = lx0.e;
    }

    /**
     * Maps the SortMode ordinal n in 0..5 to LocationComparator(10 + n), so ordinal 2 gives
     * selector 12, and returns z10.h1 applied to the list and that comparator. Reordering the
     * SortMode constants would change which comparator each mode gets.
     */
    public static List sortBy(List list, SortMode sortMode) {
        switch (sortMode.ordinal()) {
            case 0:
                return z10.h1(list, new LocationComparator(10));
            case 1:
                return z10.h1(list, new LocationComparator(11));
            case 2:
                return z10.h1(list, new LocationComparator(12));
            case 3:
                return z10.h1(list, new LocationComparator(13));
            case 4:
                return z10.h1(list, new LocationComparator(14));
            case 5:
                return z10.h1(list, new LocationComparator(15));
            default:
                Fail.unreachable();
                return null;
        }
    }

    /**
     * Filters in two passes, year first and then charge type, each into a fresh list, so the lists
     * held by state are not modified. When selectedYear is null, every charge and drive passes the
     * year step.
     */
    public static CountryDetailState applyFilters(CountryDetailState state) {
        List charges = state.charges;
        Integer selectedYear = state.selectedYear;
        if (selectedYear != null) {
            ArrayList filtered = new ArrayList<>();
            for (Object charge : charges) {
                // the first four characters of the date are the year
                Integer year = wh3.F(ph3.Y(4, ((ChargeLocation) charge).getDate()));
                // When a year is selected, an entry whose first four characters give null from
                // wh3.F is dropped.
                if (year != null && year.intValue() == selectedYear) {
                    filtered.add(charge);
                }
            }
            charges = filtered;
        }
        // Chooses by ChargeTypeFilter ordinal: 0 keeps every charge, 1 keeps those whose
        // isDcCharge is false, and 2 keeps only those where it is true.
        switch (state.chargeTypeFilter.ordinal()) {
            case 0:
                break;
            case 1: {
                ArrayList filtered = new ArrayList<>();
                for (Object charge : charges) {
                    if (!((ChargeLocation) charge).isDcCharge()) {
                        filtered.add(charge);
                    }
                }
                charges = filtered;
                break;
            }
            case 2: {
                ArrayList filtered = new ArrayList<>();
                for (Object charge : charges) {
                    if (((ChargeLocation) charge).isDcCharge()) {
                        filtered.add(charge);
                    }
                }
                charges = filtered;
                break;
            }
            default:
                Fail.unreachable();
                return null;
        }
        // Drives are narrowed by year only; the charge type filter never applies to them.
        List drives = state.drives;
        if (selectedYear != null) {
            ArrayList filtered = new ArrayList<>();
            for (Object drive : drives) {
                Integer year = wh3.F(ph3.Y(4, ((DriveLocation) drive).getDate()));
                if (year != null && year.intValue() == selectedYear) {
                    filtered.add(drive);
                }
            }
            drives = filtered;
        }
        // only the filtered lists are replaced, all other fields are kept
        return CountryDetailState.copy(state, false, null, null, null, null, null, null, null, null, null, null, null, charges, drives, null, 20479);
    }
}
