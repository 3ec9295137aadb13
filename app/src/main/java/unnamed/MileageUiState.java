/*
 * Holds one immutable set of mileage figures: loading and error flags, lifetime totals, totals for
 * a selected year, a selected month's daily list and a selected day's trip stats. A caller changes
 * state by building a new instance, usually through copy$default, which takes each field either
 * from an existing state or from its arguments according to a bit mask. equals, hashCode and
 * toString each walk the same 26 fields in declaration order. A field added or moved must
 * therefore be changed in the constructor, copy$default, equals, hashCode and toString together,
 * or copies and comparisons drift apart.
 */
package unnamed;

import com.fentevel.data.api.models.Units;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

/**
 * UI state for mileage statistics screen.
 */
public final class MileageUiState {

    /**
     * Every field is final, so a change of screen state means building a new instance through the
     * constructor or copy$default. currencySymbol must not be null, because equals and hashCode
     * call its methods without a null check.
     */
    public final String currencySymbol;
    /**
     * Units may be null: equals compares it with nullSafeEquals, and hashCode adds 0 for a null
     * value instead of calling its hashCode.
     */
    public final Units units;
    public final boolean isLoading;
    public final boolean isRefreshing;
    /**
     * A null error is allowed throughout the class: hashCode adds 0 for it, and toString prints
     * the word null in its place.
     */
    public final String error;

    /**
     * The constructor stores the list reference it is given without copying it, so later changes
     * made to that list by its owner show through this state.
     */
    public final List allDrives;

    // Lifetime aggregated data
    public final List yearlyData;
    /**
     * Primitive doubles can't be null. copy$default still needs an argument in this position even
     * when the bit keeps the old value, and that argument is then ignored.
     */
    public final double totalLifetimeDistance;
    public final double avgYearlyDistance;
    /**
     * May be null. equals and hashCode both handle a null date, and toString prints it as null.
     */
    public final LocalDate firstDriveDate;
    /**
     * Compared with == in equals and folded in through hashInt in hashCode.
     */
    public final int totalLifetimeDriveCount;
    public final double totalLifetimeEnergy;
    public final double avgLifetimeEnergyDistance;
    /**
     * The two energy cost fields are boxed and may be null. hashCode counts a null as 0, and
     * equals treats two nulls as equal.
     */
    public final Double totalLifetimeEnergyCost;

    // Selected year data
    public final Integer selectedYear;
    /**
     * Like allDrives, this list is kept by reference from the constructor argument.
     */
    public final List monthlyData;
    public final double yearTotalDistance;
    public final double avgMonthlyDistance;
    public final int yearDriveCount;
    public final double yearTotalEnergy;
    public final double avgYearEnergyDistance;
    /**
     * Boxed like the lifetime cost, so null is a valid value distinct from 0.0, and equals treats
     * null and 0.0 as different.
     */
    public final Double yearTotalEnergyCost;

    // Selected month data
    public final YearMonth selectedMonth;
    /**
     * Stored by reference and hashed through hashList, in the same position as in equals.
     */
    public final List dailyData;

    // Selected day data
    public final LocalDate selectedDay;
    /**
     * The last field. hashCode adds its hash without a further multiply by 31, and equals returns
     * the result of its comparison directly.
     */
    public final TripStats selectedDayData;

    /**
     * Arguments follow field order. copy$default, equals, hashCode and toString follow the same
     * order, so a new field must be placed at the same position in each of them.
     */
    public MileageUiState(String currencySymbol, Units units, boolean isLoading, boolean isRefreshing, String error, List allDrives, List yearlyData, double totalLifetimeDistance, double avgYearlyDistance, LocalDate firstDriveDate, int totalLifetimeDriveCount, double totalLifetimeEnergy, double avgLifetimeEnergyDistance, Double totalLifetimeEnergyCost, Integer selectedYear, List monthlyData, double yearTotalDistance, double avgMonthlyDistance, int yearDriveCount, double yearTotalEnergy, double avgYearEnergyDistance, Double yearTotalEnergyCost, YearMonth selectedMonth, List dailyData, LocalDate selectedDay, TripStats selectedDayData) {
        // Each argument is assigned as given, with no null check or range check. A null
        // currencySymbol is accepted here and only fails later when equals or hashCode runs.
        this.currencySymbol = currencySymbol;
        this.units = units;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.error = error;
        this.allDrives = allDrives;
        this.yearlyData = yearlyData;
        this.totalLifetimeDistance = totalLifetimeDistance;
        this.avgYearlyDistance = avgYearlyDistance;
        this.firstDriveDate = firstDriveDate;
        this.totalLifetimeDriveCount = totalLifetimeDriveCount;
        this.totalLifetimeEnergy = totalLifetimeEnergy;
        this.avgLifetimeEnergyDistance = avgLifetimeEnergyDistance;
        this.totalLifetimeEnergyCost = totalLifetimeEnergyCost;
        this.selectedYear = selectedYear;
        this.monthlyData = monthlyData;
        this.yearTotalDistance = yearTotalDistance;
        this.avgMonthlyDistance = avgMonthlyDistance;
        this.yearDriveCount = yearDriveCount;
        this.yearTotalEnergy = yearTotalEnergy;
        this.avgYearEnergyDistance = avgYearEnergyDistance;
        this.yearTotalEnergyCost = yearTotalEnergyCost;
        this.selectedMonth = selectedMonth;
        this.dailyData = dailyData;
        this.selectedDay = selectedDay;
        this.selectedDayData = selectedDayData;
    }

    /**
     * Synthetic copy method for MileageUiState (supports default parameter values)
     */
    public static MileageUiState copy$default(MileageUiState state,
        String currencySymbol, Units units,
        boolean isLoading, boolean isRefreshing, String error,
        List allDrives, List yearlyData, double totalLifetimeDistance,
        double avgYearlyDistance, LocalDate firstDriveDate, int totalLifetimeDriveCount,
        double totalLifetimeEnergy, double avgLifetimeEnergyDistance, Double totalLifetimeEnergyCost,
        Integer selectedYear, List monthlyData, double yearTotalDistance,
        double avgMonthlyDistance, int yearDriveCount, double yearTotalEnergy,
        double avgYearEnergyDistance, Double yearTotalEnergyCost, YearMonth selectedMonth,
        List dailyData, LocalDate selectedDay, TripStats selectedDayData, int modFlags) {
        // A set bit in modFlags keeps that field from state, and a clear bit takes the argument.
        // Bits run in field order from 1 (currencySymbol) to 33554432 (selectedDayData), and
        // arguments for kept fields are ignored. Example: to replace only error, pass all 26 bits
        // except 16, which is 67108863 - 16 = 67108847.
        String newCurrencySymbol; if ((modFlags & 1) != 0) newCurrencySymbol = state.currencySymbol; else newCurrencySymbol = currencySymbol;
        // Each line tests one bit in field order; the bit value doubles with each field, so bit n
        // belongs to the field at position n counted from 0.
        Units newUnits; if ((modFlags & 2) != 0) newUnits = state.units; else newUnits = units;
        boolean newIsLoading; if ((modFlags & 4) != 0) newIsLoading = state.isLoading; else newIsLoading = isLoading;
        boolean newIsRefreshing; if ((modFlags & 8) != 0) newIsRefreshing = state.isRefreshing; else newIsRefreshing = isRefreshing;
        // With bit 16 set, a null error argument leaves state.error in place. With the bit clear,
        // passing null clears the error in the new state.
        String newError; if ((modFlags & 16) != 0) newError = state.error; else newError = error;
        List newAllDrives; if ((modFlags & 32) != 0) newAllDrives = state.allDrives; else newAllDrives = allDrives;
        List newYearlyData; if ((modFlags & 64) != 0) newYearlyData = state.yearlyData; else newYearlyData = yearlyData;
        double newTotalLifetimeDistance; if ((modFlags & 128) != 0) newTotalLifetimeDistance = state.totalLifetimeDistance; else newTotalLifetimeDistance = totalLifetimeDistance;
        double newAvgYearlyDistance; if ((modFlags & 256) != 0) newAvgYearlyDistance = state.avgYearlyDistance; else newAvgYearlyDistance = avgYearlyDistance;
        LocalDate newFirstDriveDate; if ((modFlags & 512) != 0) newFirstDriveDate = state.firstDriveDate; else newFirstDriveDate = firstDriveDate;
        int newTotalLifetimeDriveCount; if ((modFlags & 1024) != 0) newTotalLifetimeDriveCount = state.totalLifetimeDriveCount; else newTotalLifetimeDriveCount = totalLifetimeDriveCount;
        double newTotalLifetimeEnergy; if ((modFlags & 2048) != 0) newTotalLifetimeEnergy = state.totalLifetimeEnergy; else newTotalLifetimeEnergy = totalLifetimeEnergy;
        double newAvgLifetimeEnergyDistance; if ((modFlags & 4096) != 0) newAvgLifetimeEnergyDistance = state.avgLifetimeEnergyDistance; else newAvgLifetimeEnergyDistance = avgLifetimeEnergyDistance;
        // A boxed cost with a clear bit takes the argument as is, so passing null here removes a
        // known cost rather than keeping the old one.
        Double newTotalLifetimeEnergyCost; if ((modFlags & 8192) != 0) newTotalLifetimeEnergyCost = state.totalLifetimeEnergyCost; else newTotalLifetimeEnergyCost = totalLifetimeEnergyCost;
        // The same holds for selectedYear: a clear bit with a null argument leaves no year
        // selected in the copy.
        Integer newSelectedYear; if ((modFlags & 16384) != 0) newSelectedYear = state.selectedYear; else newSelectedYear = selectedYear;
        List newMonthlyData; if ((modFlags & 32768) != 0) newMonthlyData = state.monthlyData; else newMonthlyData = monthlyData;
        double newYearTotalDistance; if ((modFlags & 65536) != 0) newYearTotalDistance = state.yearTotalDistance; else newYearTotalDistance = yearTotalDistance;
        double newAvgMonthlyDistance; if ((modFlags & 131072) != 0) newAvgMonthlyDistance = state.avgMonthlyDistance; else newAvgMonthlyDistance = avgMonthlyDistance;
        int newYearDriveCount; if ((modFlags & 262144) != 0) newYearDriveCount = state.yearDriveCount; else newYearDriveCount = yearDriveCount;
        double newYearTotalEnergy; if ((modFlags & 524288) != 0) newYearTotalEnergy = state.yearTotalEnergy; else newYearTotalEnergy = yearTotalEnergy;
        double newAvgYearEnergyDistance; if ((modFlags & 1048576) != 0) newAvgYearEnergyDistance = state.avgYearEnergyDistance; else newAvgYearEnergyDistance = avgYearEnergyDistance;
        Double newYearTotalEnergyCost; if ((modFlags & 2097152) != 0) newYearTotalEnergyCost = state.yearTotalEnergyCost; else newYearTotalEnergyCost = yearTotalEnergyCost;
        YearMonth newSelectedMonth; if ((modFlags & 4194304) != 0) newSelectedMonth = state.selectedMonth; else newSelectedMonth = selectedMonth;
        List newDailyData; if ((modFlags & 8388608) != 0) newDailyData = state.dailyData; else newDailyData = dailyData;
        LocalDate newSelectedDay; if ((modFlags & 16777216) != 0) newSelectedDay = state.selectedDay; else newSelectedDay = selectedDay;
        // Passing 0 takes every argument, like a plain constructor call. Passing 67108863, all 26
        // bits, returns a state equal to the one passed in, whatever the other arguments are.
        TripStats newSelectedDayData; if ((modFlags & 33554432) != 0) newSelectedDayData = state.selectedDayData; else newSelectedDayData = selectedDayData;
        // A new field here needs the next bit, 67108864, and an argument in the same position as
        // in the constructor.
        return new MileageUiState(newCurrencySymbol, newUnits, newIsLoading, newIsRefreshing, newError,
            newAllDrives, newYearlyData, newTotalLifetimeDistance, newAvgYearlyDistance, newFirstDriveDate,
            newTotalLifetimeDriveCount, newTotalLifetimeEnergy, newAvgLifetimeEnergyDistance, newTotalLifetimeEnergyCost,
            newSelectedYear, newMonthlyData, newYearTotalDistance, newAvgMonthlyDistance, newYearDriveCount,
            newYearTotalEnergy, newAvgYearEnergyDistance, newYearTotalEnergyCost, newSelectedMonth, newDailyData,
            newSelectedDay, newSelectedDayData);
    }

    /**
     * Synthetic equals method
     */
    @Override
    public boolean equals(Object other) {
        // Identity returns true at once, and any object that is not a MileageUiState gives false.
        if (this != other) {
            // A null argument fails the instanceof test, so equals(null) reaches the false at the
            // end of this branch.
            if (other instanceof MileageUiState that) {
                // Fields are checked in declaration order, and the first mismatch yields false.
                // Doubles go through Double.compare, so two NaN values count as equal and 0.0
                // differs from -0.0. hashCode must hash the same fields so that equal states get
                // equal hashes. Reference fields use nullSafeEquals, so two nulls match.
                if (this.currencySymbol.equals(that.currencySymbol)) { Units units = this.units; Units otherUnits = that.units; if (ChargeComposablesKt.nullSafeEquals(units, otherUnits)) { if (this.isLoading == that.isLoading) { if (this.isRefreshing == that.isRefreshing) { String error = this.error; String otherError = that.error; if (ChargeComposablesKt.nullSafeEquals(error, otherError)) { List allDrives = this.allDrives; List otherAllDrives = that.allDrives; if (ChargeComposablesKt.nullSafeEquals(allDrives, otherAllDrives)) { List yearlyData = this.yearlyData; List otherYearlyData = that.yearlyData; if (ChargeComposablesKt.nullSafeEquals(yearlyData, otherYearlyData)) { if (Double.compare(this.totalLifetimeDistance, that.totalLifetimeDistance) == 0) { if (Double.compare(this.avgYearlyDistance, that.avgYearlyDistance) == 0) { LocalDate firstDriveDate = this.firstDriveDate; LocalDate otherFirstDriveDate = that.firstDriveDate; if (ChargeComposablesKt.nullSafeEquals(firstDriveDate, otherFirstDriveDate)) { if (this.totalLifetimeDriveCount == that.totalLifetimeDriveCount) { if (Double.compare(this.totalLifetimeEnergy, that.totalLifetimeEnergy) == 0) { if (Double.compare(this.avgLifetimeEnergyDistance, that.avgLifetimeEnergyDistance) == 0) { Double lifetimeCost = this.totalLifetimeEnergyCost; Double otherLifetimeCost = that.totalLifetimeEnergyCost; if (ChargeComposablesKt.nullSafeEquals(lifetimeCost, otherLifetimeCost)) { Integer selectedYear = this.selectedYear; Integer otherSelectedYear = that.selectedYear; if (ChargeComposablesKt.nullSafeEquals(selectedYear, otherSelectedYear)) { List monthlyData = this.monthlyData; List otherMonthlyData = that.monthlyData; if (ChargeComposablesKt.nullSafeEquals(monthlyData, otherMonthlyData)) { if (Double.compare(this.yearTotalDistance, that.yearTotalDistance) == 0) { if (Double.compare(this.avgMonthlyDistance, that.avgMonthlyDistance) == 0) { if (this.yearDriveCount == that.yearDriveCount) { if (Double.compare(this.yearTotalEnergy, that.yearTotalEnergy) == 0) { if (Double.compare(this.avgYearEnergyDistance, that.avgYearEnergyDistance) == 0) { Double yearCost = this.yearTotalEnergyCost; Double otherYearCost = that.yearTotalEnergyCost; if (ChargeComposablesKt.nullSafeEquals(yearCost, otherYearCost)) { YearMonth selectedMonth = this.selectedMonth; YearMonth otherSelectedMonth = that.selectedMonth; if (ChargeComposablesKt.nullSafeEquals(selectedMonth, otherSelectedMonth)) { List dailyData = this.dailyData; List otherDailyData = that.dailyData; if (ChargeComposablesKt.nullSafeEquals(dailyData, otherDailyData)) { LocalDate selectedDay = this.selectedDay; LocalDate otherSelectedDay = that.selectedDay; if (ChargeComposablesKt.nullSafeEquals(selectedDay, otherSelectedDay)) { TripStats selectedDayData = this.selectedDayData; TripStats otherSelectedDayData = that.selectedDayData; return ChargeComposablesKt.nullSafeEquals(selectedDayData, otherSelectedDayData); } } } } } } } } } } } } } } } } } } } } } } } } }
                // Reached when any field before the last one differs.
                return false;
            }
            // other is not a MileageUiState, or is null.
            return false;
        }
        // Same reference, so no field is compared.
        return true;
    }

    /**
     * Synthetic hashCode method
     */
    @Override
    public int hashCode() {
        // Each field folds in as r = (r + h) * 31, in the same order as equals, with null
        // references adding 0. The last field is added without a final multiply; with two fields
        // hashing 5 and 7 the result is 5 * 31 + 7 = 162. Overflow wraps silently as int
        // arithmetic.
        int r = this.currencySymbol.hashCode() * 31;
        Units units = this.units;
        r = (r + (units == null ? 0 : units.hashCode())) * 31;
        // The helpers take the running hash and the multiplier 31. hashBoolean and hashList take r
        // first, while hashInt and hashDouble take the field value first.
        r = HashHelpers.hashBoolean(r, 31, this.isLoading);
        r = HashHelpers.hashBoolean(r, 31, this.isRefreshing);
        String error = this.error;
        r = (r + (error == null ? 0 : error.hashCode())) * 31;
        r = HashHelpers.hashList(r, 31, this.allDrives);
        r = HashHelpers.hashList(r, 31, this.yearlyData);
        // Value first, then the running hash, then 31. Swapping these arguments would still
        // compile but would give a different hash.
        r = HashHelpers.hashDouble(this.totalLifetimeDistance, r, 31);
        r = HashHelpers.hashDouble(this.avgYearlyDistance, r, 31);
        LocalDate firstDriveDate = this.firstDriveDate;
        r = (r + (firstDriveDate == null ? 0 : firstDriveDate.hashCode())) * 31;
        r = HashHelpers.hashInt(this.totalLifetimeDriveCount, r, 31);
        r = HashHelpers.hashDouble(this.totalLifetimeEnergy, r, 31);
        r = HashHelpers.hashDouble(this.avgLifetimeEnergyDistance, r, 31);
        Double totalLifetimeEnergyCost = this.totalLifetimeEnergyCost;
        // Double.hashCode agrees with Double.equals, so two equal boxed costs give equal hashes
        // here.
        r = (r + (totalLifetimeEnergyCost == null ? 0 : totalLifetimeEnergyCost.hashCode())) * 31;
        Integer selectedYear = this.selectedYear;
        r = (r + (selectedYear == null ? 0 : selectedYear.hashCode())) * 31;
        r = HashHelpers.hashList(r, 31, this.monthlyData);
        r = HashHelpers.hashDouble(this.yearTotalDistance, r, 31);
        r = HashHelpers.hashDouble(this.avgMonthlyDistance, r, 31);
        r = HashHelpers.hashInt(this.yearDriveCount, r, 31);
        r = HashHelpers.hashDouble(this.yearTotalEnergy, r, 31);
        r = HashHelpers.hashDouble(this.avgYearEnergyDistance, r, 31);
        Double yearTotalEnergyCost = this.yearTotalEnergyCost;
        r = (r + (yearTotalEnergyCost == null ? 0 : yearTotalEnergyCost.hashCode())) * 31;
        YearMonth selectedMonth = this.selectedMonth;
        r = (r + (selectedMonth == null ? 0 : selectedMonth.hashCode())) * 31;
        r = HashHelpers.hashList(r, 31, this.dailyData);
        LocalDate selectedDay = this.selectedDay;
        r = (r + (selectedDay == null ? 0 : selectedDay.hashCode())) * 31;
        TripStats selectedDayData = this.selectedDayData;
        // No multiply after the final field, which ends the chain described above.
        return r + (selectedDayData != null ? selectedDayData.hashCode() : 0);
    }

    /**
     * Synthetic toString method
     */
    @Override
    public String toString() {
        // Output reads "MileageUiState(name=value, ...)" with fields in declaration order.
        StringBuilder sb = new StringBuilder("MileageUiState(currencySymbol=");
        // StringBuilder.append prints null references as the text null, so toString never throws
        // on null fields, unlike equals and hashCode with currencySymbol.
        sb.append(this.currencySymbol);
        sb.append(", units=");
        sb.append(this.units);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isRefreshing=");
        sb.append(this.isRefreshing);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", allDrives=");
        sb.append(this.allDrives);
        sb.append(", yearlyData=");
        sb.append(this.yearlyData);
        sb.append(", totalLifetimeDistance=");
        // Primitive doubles go through append(double), so values print in Double.toString form,
        // such as 12.5 or 1.0E7.
        sb.append(this.totalLifetimeDistance);
        // The call ends with the next field's label, which is why the following line appends only
        // that field's value.
        StatsText.appendLabeled(sb, ", avgYearlyDistance=", this.avgYearlyDistance, ", firstDriveDate=");
        sb.append(this.firstDriveDate);
        sb.append(", totalLifetimeDriveCount=");
        sb.append(this.totalLifetimeDriveCount);
        sb.append(", totalLifetimeEnergy=");
        sb.append(this.totalLifetimeEnergy);
        // Same pattern as for avgYearlyDistance: the helper writes this field's label and value
        // and then the label of totalLifetimeEnergyCost.
        StatsText.appendLabeled(sb, ", avgLifetimeEnergyDistance=", this.avgLifetimeEnergyDistance, ", totalLifetimeEnergyCost=");
        sb.append(this.totalLifetimeEnergyCost);
        sb.append(", selectedYear=");
        sb.append(this.selectedYear);
        sb.append(", monthlyData=");
        sb.append(this.monthlyData);
        sb.append(", yearTotalDistance=");
        sb.append(this.yearTotalDistance);
        // The next label written here is yearDriveCount, so the following line appends only that
        // count.
        StatsText.appendLabeled(sb, ", avgMonthlyDistance=", this.avgMonthlyDistance, ", yearDriveCount=");
        sb.append(this.yearDriveCount);
        sb.append(", yearTotalEnergy=");
        sb.append(this.yearTotalEnergy);
        // The call ends with the yearTotalEnergyCost label, which the next line fills in.
        StatsText.appendLabeled(sb, ", avgYearEnergyDistance=", this.avgYearEnergyDistance, ", yearTotalEnergyCost=");
        sb.append(this.yearTotalEnergyCost);
        sb.append(", selectedMonth=");
        sb.append(this.selectedMonth);
        sb.append(", dailyData=");
        sb.append(this.dailyData);
        sb.append(", selectedDay=");
        sb.append(this.selectedDay);
        sb.append(", selectedDayData=");
        sb.append(this.selectedDayData);
        // Closes the parenthesis opened in the first label.
        sb.append(")");
        return sb.toString();
    }
}
