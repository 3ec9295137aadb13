/*
 * Holds one immutable value of 24 fields for a charges screen: loading flags, the charge list and
 * ID sets, locations, chart data and granularity, date range and filter choices, scroll position,
 * totals, two strings and a flag for settings. An update builds a new instance through
 * copy$default, whose bit mask chooses which fields keep their old values and which take the
 * passed arguments. equals, hashCode and toString walk the fields in constructor order, so a new
 * field has to be threaded through the constructor, copy$default with a new mask bit, and all
 * three methods.
 */
package unnamed;

import java.util.Objects;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

/**
 * Immutable screen state. Every field is final, so changes go through copy$default.
 */
public final class ChargesUiState {
    /**
     * Fields are declared in a different order from the constructor; copy$default's mask bits,
     * equals, hashCode and toString all follow the constructor order, not this one.
     */
    public final List availableLocations;
    public final List chartData;
    public final ChartGranularity chartGranularity;
    public final ChargeTypeFilter chargeTypeFilter;
    /**
     * charges is the fourth constructor parameter, so copy$default keeps it under mask bit 8.
     */
    public final List charges;
    public final CostFilter costFilter;
    public final String currencySymbol;
    /**
     * Stored as a raw Set; the constructor takes Set<Object>, so no element type is checked here.
     */
    public final Set dcChargeIds;
    public final LocalDate customEndDate;
    public final LocalDate customStartDate;
    /**
     * May be null: equals uses Objects.equals, hashCode counts it as 0 and toString prints null.
     */
    public final String error;
    public final LocalDate endDate;
    public final boolean freeSupercharging;
    public final boolean isFilterLoading;
    /**
     * isLoading, isRefreshing and isFilterLoading are independent flags; nothing here stops more
     * than one being true at once.
     */
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final Set processedChargeIds;
    /**
     * scrollPosition and scrollOffset are plain ints compared by value; copy$default keeps them
     * when mask bits 262144 and 524288 are set.
     */
    public final int scrollOffset;
    public final int scrollPosition;
    public final DatePreset selectedFilter;
    public final Set selectedLocations;
    /**
     * startDate and endDate may be null; no check here ties them to each other or to the custom
     * dates.
     */
    public final LocalDate startDate;
    public final ChargeTotals summary;
    public final String teslamateBaseUrl;

    /**
     * Stores each argument as given, with no null checks and no copies, so the lists and sets are
     * shared with the caller and a later change to one of them also changes this state's equality
     * and hash.
     */
    public ChargesUiState(boolean isLoading, boolean isRefreshing, boolean isFilterLoading, List<Object> charges,
            Set<Object> dcChargeIds, List<Object> availableLocations, Set<Object> selectedLocations, Set<Object> processedChargeIds, List<Object> chartData,
            ChartGranularity chartGranularity, String error, LocalDate startDate, LocalDate endDate,
            DatePreset selectedFilter, ChargeTypeFilter chargeTypeFilter, CostFilter costFilter,
            LocalDate customStartDate, LocalDate customEndDate, int scrollPosition, int scrollOffset,
            ChargeTotals summary, String currencySymbol, String teslamateBaseUrl, boolean freeSupercharging) {
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isFilterLoading = isFilterLoading;
        this.charges = charges;
        this.dcChargeIds = dcChargeIds;
        this.availableLocations = availableLocations;
        this.selectedLocations = selectedLocations;
        this.processedChargeIds = processedChargeIds;
        this.chartData = chartData;
        this.chartGranularity = chartGranularity;
        this.error = error;
        this.startDate = startDate;
        this.endDate = endDate;
        this.selectedFilter = selectedFilter;
        this.chargeTypeFilter = chargeTypeFilter;
        this.costFilter = costFilter;
        this.customStartDate = customStartDate;
        this.customEndDate = customEndDate;
        this.scrollPosition = scrollPosition;
        this.scrollOffset = scrollOffset;
        this.summary = summary;
        this.currencySymbol = currencySymbol;
        this.teslamateBaseUrl = teslamateBaseUrl;
        this.freeSupercharging = freeSupercharging;
    }

    // Each bit of the mask keeps the current value of the matching field
    public static ChargesUiState copy$default(ChargesUiState state, boolean isLoading, boolean isRefreshing,
            boolean isFilterLoading, List charges, Set dcChargeIds, List availableLocations, Set selectedLocations,
            Set processedChargeIds, List chartData, ChartGranularity chartGranularity, String error,
            LocalDate startDate, LocalDate endDate, DatePreset selectedFilter, ChargeTypeFilter chargeTypeFilter,
            CostFilter costFilter, LocalDate customStartDate, LocalDate customEndDate, int scrollPosition,
            int scrollOffset, ChargeTotals summary, String currencySymbol, String teslamateBaseUrl,
            boolean freeSupercharging, int mask) {
        // Mask bit n matches constructor parameter n, in order. For example, 16777215 ^ 8 keeps
        // all 24 fields except charges, which takes the passed value.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        // A clear bit takes the argument even when it is null, false or 0, so a caller must pass a
        // real value for every field whose bit it leaves clear.
        boolean newIsRefreshing = (mask & 2) != 0 ? state.isRefreshing : isRefreshing;
        boolean newIsFilterLoading = (mask & 4) != 0 ? state.isFilterLoading : isFilterLoading;
        // A set bit reuses the old reference, so the copy shares the same list or set object with
        // the original.
        List newCharges = (mask & 8) != 0 ? state.charges : charges;
        Set newDcChargeIds = (mask & 16) != 0 ? state.dcChargeIds : dcChargeIds;
        List newAvailableLocations = (mask & 32) != 0 ? state.availableLocations : availableLocations;
        Set newSelectedLocations = (mask & 64) != 0 ? state.selectedLocations : selectedLocations;
        Set newProcessedChargeIds = (mask & 128) != 0 ? state.processedChargeIds : processedChargeIds;
        List newChartData = (mask & 256) != 0 ? state.chartData : chartData;
        ChartGranularity newChartGranularity = (mask & 512) != 0 ? state.chartGranularity : chartGranularity;
        String newError = (mask & 1024) != 0 ? state.error : error;
        LocalDate newStartDate = (mask & 2048) != 0 ? state.startDate : startDate;
        LocalDate newEndDate = (mask & 4096) != 0 ? state.endDate : endDate;
        DatePreset newSelectedFilter = (mask & 8192) != 0 ? state.selectedFilter : selectedFilter;
        ChargeTypeFilter newChargeTypeFilter = (mask & 16384) != 0 ? state.chargeTypeFilter : chargeTypeFilter;
        // For example, mask 32768 | 65536 | 131072 = 229376 keeps costFilter, customStartDate and
        // customEndDate, and every other field comes from the arguments.
        CostFilter newCostFilter = (32768 & mask) != 0 ? state.costFilter : costFilter;
        LocalDate newCustomStartDate = (65536 & mask) != 0 ? state.customStartDate : customStartDate;
        LocalDate newCustomEndDate = (131072 & mask) != 0 ? state.customEndDate : customEndDate;
        int newScrollPosition = (262144 & mask) != 0 ? state.scrollPosition : scrollPosition;
        int newScrollOffset = (524288 & mask) != 0 ? state.scrollOffset : scrollOffset;
        ChargeTotals newSummary = (1048576 & mask) != 0 ? state.summary : summary;
        String newCurrencySymbol = (2097152 & mask) != 0 ? state.currencySymbol : currencySymbol;
        String newTeslamateBaseUrl = (4194304 & mask) != 0 ? state.teslamateBaseUrl : teslamateBaseUrl;
        // Bit 23 is the highest used, so bits above it are ignored; mask 16777215 (bits 0–23)
        // yields a copy with every field value unchanged.
        boolean newFreeSupercharging = (mask & 8388608) != 0 ? state.freeSupercharging : freeSupercharging;
        // A new object is built on every call, even when the mask keeps all fields.
        return new ChargesUiState(newIsLoading, newIsRefreshing, newIsFilterLoading, newCharges, newDcChargeIds,
                newAvailableLocations, newSelectedLocations, newProcessedChargeIds, newChartData, newChartGranularity,
                newError, newStartDate, newEndDate, newSelectedFilter, newChargeTypeFilter, newCostFilter,
                newCustomStartDate, newCustomEndDate, newScrollPosition, newScrollOffset, newSummary,
                newCurrencySymbol, newTeslamateBaseUrl, newFreeSupercharging);
    }

    /**
     * Checks identity, then type, then the fields in constructor order, stopping at the first
     * mismatch; because the class is final, instanceof is as strict as an exact class check.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null also returns false here, since instanceof is false for null.
        if (!(obj instanceof ChargesUiState)) {
            return false;
        }
        ChargesUiState chargesUiState = (ChargesUiState) obj;
        // Enum fields compare by reference and nullable fields through nullSafeEquals. summary,
        // currencySymbol and teslamateBaseUrl are dereferenced on this side, so they must not be
        // null.
        return this.isLoading == chargesUiState.isLoading && this.isRefreshing == chargesUiState.isRefreshing && this.isFilterLoading == chargesUiState.isFilterLoading && Objects.equals(this.charges, chargesUiState.charges) && Objects.equals(this.dcChargeIds, chargesUiState.dcChargeIds) && Objects.equals(this.availableLocations, chargesUiState.availableLocations) && Objects.equals(this.selectedLocations, chargesUiState.selectedLocations) && Objects.equals(this.processedChargeIds, chargesUiState.processedChargeIds) && Objects.equals(this.chartData, chargesUiState.chartData) && this.chartGranularity == chargesUiState.chartGranularity && Objects.equals(this.error, chargesUiState.error) && Objects.equals(this.startDate, chargesUiState.startDate) && Objects.equals(this.endDate, chargesUiState.endDate) && this.selectedFilter == chargesUiState.selectedFilter && this.chargeTypeFilter == chargesUiState.chargeTypeFilter && this.costFilter == chargesUiState.costFilter && Objects.equals(this.customStartDate, chargesUiState.customStartDate) && Objects.equals(this.customEndDate, chargesUiState.customEndDate) && this.scrollPosition == chargesUiState.scrollPosition && this.scrollOffset == chargesUiState.scrollOffset && this.summary.equals(chargesUiState.summary) && this.currencySymbol.equals(chargesUiState.currencySymbol) && this.teslamateBaseUrl.equals(chargesUiState.teslamateBaseUrl) && this.freeSupercharging == chargesUiState.freeSupercharging;
    }

    public final int hashCode() {
        // Follows equals field by field, with each step computing hash * 31 + field. A field added
        // to equals must be added here too.
        int hash = HashHelpers.hashList(HashHelpers.hashBoolean(HashHelpers.hashBoolean(Boolean.hashCode(this.isLoading) * 31, 31, this.isRefreshing), 31, this.isFilterLoading), 31, this.charges);
        // dcChargeIds, selectedLocations, processedChargeIds, the enum fields and summary are
        // dereferenced here, so hashing throws if any is null.
        int hash1 = HashHelpers.hashList((this.dcChargeIds.hashCode() + hash) * 31, 31, this.availableLocations);
        // Set hash codes depend only on their elements, so sets that Objects.equals accepts give
        // the same value whatever their iteration order.
        int hash2 = (this.selectedLocations.hashCode() + hash1) * 31;
        int hash3 = HashHelpers.hashList((this.processedChargeIds.hashCode() + hash2) * 31, 31, this.chartData);
        // Enum hashCode is identity-based, so this value can change between process runs; it suits
        // in-memory hashing only.
        int hash4 = (this.chartGranularity.hashCode() + hash3) * 31;
        String str = this.error;
        // error and all four dates may be null and then count as 0.
        int hash5 = (hash4 + (str == null ? 0 : str.hashCode())) * 31;
        LocalDate localDate = this.startDate;
        int hash6 = (hash5 + (localDate == null ? 0 : localDate.hashCode())) * 31;
        LocalDate localDate2 = this.endDate;
        int hash7 = (hash6 + (localDate2 == null ? 0 : localDate2.hashCode())) * 31;
        int hash8 = (this.selectedFilter.hashCode() + hash7) * 31;
        int hash9 = (this.chargeTypeFilter.hashCode() + hash8) * 31;
        int hash10 = (this.costFilter.hashCode() + hash9) * 31;
        LocalDate localDate3 = this.customStartDate;
        int hash11 = (hash10 + (localDate3 == null ? 0 : localDate3.hashCode())) * 31;
        LocalDate localDate4 = this.customEndDate;
        int hash12 = (hash11 + (localDate4 != null ? localDate4.hashCode() : 0)) * 31;
        // scrollPosition and scrollOffset enter the chain through HashHelpers.hashInt, with the
        // running hash passed as the second argument.
        int hash13 = HashHelpers.hashInt(this.scrollPosition, hash12, 31);
        int hash14 = HashHelpers.hashInt(this.scrollOffset, hash13, 31);
        // summary's own hashCode is used directly, so it must agree with its equals for this
        // class's equals and hashCode to stay consistent.
        int hash15 = HashHelpers.hashString(HashHelpers.hashString((this.summary.hashCode() + hash14) * 31, 31, this.currencySymbol), 31, this.teslamateBaseUrl);
        // The last field is added without a further multiplication by 31.
        return Boolean.hashCode(this.freeSupercharging) + hash15;
    }

    /**
     * Prints every field in constructor order, including teslamateBaseUrl.
     */
    public final String toString() {
        // Output starts with the class name and first label, and every later field is preceded by
        // ", name=", giving ChargesUiState(isLoading=false, isRefreshing=true, ...) for example.
        StringBuilder sb = new StringBuilder("ChargesUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isRefreshing=");
        sb.append(this.isRefreshing);
        sb.append(", isFilterLoading=");
        sb.append(this.isFilterLoading);
        sb.append(", charges=");
        // Lists and sets print through their own toString, so the output grows with the charge
        // list and the ID sets.
        sb.append(this.charges);
        sb.append(", dcChargeIds=");
        sb.append(this.dcChargeIds);
        sb.append(", availableLocations=");
        sb.append(this.availableLocations);
        sb.append(", selectedLocations=");
        sb.append(this.selectedLocations);
        sb.append(", processedChargeIds=");
        sb.append(this.processedChargeIds);
        sb.append(", chartData=");
        sb.append(this.chartData);
        sb.append(", chartGranularity=");
        sb.append(this.chartGranularity);
        sb.append(", error=");
        // A null error or date prints as the word null, since StringBuilder.append writes that for
        // a null reference.
        sb.append(this.error);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", selectedFilter=");
        sb.append(this.selectedFilter);
        sb.append(", chargeTypeFilter=");
        sb.append(this.chargeTypeFilter);
        sb.append(", costFilter=");
        sb.append(this.costFilter);
        sb.append(", customStartDate=");
        sb.append(this.customStartDate);
        sb.append(", customEndDate=");
        sb.append(this.customEndDate);
        sb.append(", scrollPosition=");
        sb.append(this.scrollPosition);
        sb.append(", scrollOffset=");
        sb.append(this.scrollOffset);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", currencySymbol=");
        sb.append(this.currencySymbol);
        sb.append(", teslamateBaseUrl=");
        sb.append(this.teslamateBaseUrl);
        sb.append(", freeSupercharging=");
        sb.append(this.freeSupercharging);
        // The closing parenthesis ends the output right after freeSupercharging; no trailing
        // separator is written.
        sb.append(")");
        return sb.toString();
    }
}
