/*
 * Snapshot with final fields for the screen state around a selected car: loading flags, the car
 * list and selection, status and units, counts, error text, image overrides and two SoC warning
 * thresholds. copy builds a modified snapshot, using a bitmask to choose which fields to keep.
 * getSelectedCar resolves selectedCarId against cars. equals, hashCode and toString all cover the
 * twenty-two fields in declaration order. The constructor requires cars and carImageOverrides to
 * be non-null, which lets hashCode hash them without null checks.
 */
package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarExterior;
import com.fentevel.data.api.models.CarStatus;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.Trip;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CarUiState {
    public final boolean isLoading;
    public final boolean isRefreshing;
    /**
     * Never null (checked in the constructor). getSelectedCar scans it in order, so if two cars
     * share an id the first one wins.
     */
    public final List cars;
    /**
     * Null means nothing is selected; getSelectedCar then returns null even when cars is
     * non-empty.
     */
    public final Integer selectedCarId;
    public final CarStatus carStatus;
    public final Units units;
    public final String resolvedAddress;
    public final Integer totalCharges;
    public final Integer totalDrives;
    public final String error;
    public final String errorDetails;
    public final qr carImageOverride;
    /**
     * Never null (checked in the constructor), so equals and hashCode use it directly.
     */
    public final Map carImageOverrides;
    public final boolean isCurrentChargeAvailable;
    public final boolean isDemoMode;
    public final int sentryEventCount;
    public final Integer totalTrips;
    public final Trip latestTrip;
    public final boolean dcFinishedPluggedIn;
    public final ChargeSummary sinceLastCharge;
    public final int highSocWarningThreshold;
    public final int lowSocWarningThreshold;

    public CarUiState(boolean isLoading, boolean isRefreshing, List cars, Integer selectedCarId, CarStatus carStatus, Units units, String resolvedAddress, Integer totalCharges, Integer totalDrives, String error, String errorDetails, qr carImageOverride, Map carImageOverrides, boolean isCurrentChargeAvailable, boolean isDemoMode, int sentryEventCount, Integer totalTrips, Trip latestTrip, boolean dcFinishedPluggedIn, ChargeSummary sinceLastCharge, int highSocWarningThreshold, int lowSocWarningThreshold) {
        // getClass() acts as a null check: a null cars or carImageOverrides throws
        // NullPointerException here, before any field is assigned. Every other reference argument
        // may be null.
        cars.getClass();
        carImageOverrides.getClass();
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.cars = cars;
        this.selectedCarId = selectedCarId;
        this.carStatus = carStatus;
        this.units = units;
        this.resolvedAddress = resolvedAddress;
        this.totalCharges = totalCharges;
        this.totalDrives = totalDrives;
        this.error = error;
        this.errorDetails = errorDetails;
        this.carImageOverride = carImageOverride;
        this.carImageOverrides = carImageOverrides;
        this.isCurrentChargeAvailable = isCurrentChargeAvailable;
        this.isDemoMode = isDemoMode;
        this.sentryEventCount = sentryEventCount;
        this.totalTrips = totalTrips;
        this.latestTrip = latestTrip;
        this.dcFinishedPluggedIn = dcFinishedPluggedIn;
        this.sinceLastCharge = sinceLastCharge;
        this.highSocWarningThreshold = highSocWarningThreshold;
        this.lowSocWarningThreshold = lowSocWarningThreshold;
    }

    // Each set bit in mask keeps the corresponding value of state instead of the given argument.
    public static CarUiState copy(CarUiState state, boolean isLoading, boolean isRefreshing, List cars, Integer selectedCarId, CarStatus carStatus, Units units, String resolvedAddress, Integer totalCharges, Integer totalDrives, String error, String errorDetails, qr carImageOverride, Map carImageOverrides, boolean isCurrentChargeAvailable, boolean isDemoMode, int sentryEventCount, Integer totalTrips, Trip latestTrip, boolean dcFinishedPluggedIn, ChargeSummary sinceLastCharge, int highSocWarningThreshold, int lowSocWarningThreshold, int mask) {
        // Bit n stands for the n-th constructor parameter counting from zero, from 1 for isLoading
        // up to 2097152 for lowSocWarningThreshold. Example: mask 5 (1 | 4) keeps isLoading and
        // cars from state and takes the other twenty values from the arguments; mask 0 uses every
        // argument as passed.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        boolean newIsRefreshing = (mask & 2) != 0 ? state.isRefreshing : isRefreshing;
        List newCars = (mask & 4) != 0 ? state.cars : cars;
        Integer newSelectedCarId = (mask & 8) != 0 ? state.selectedCarId : selectedCarId;
        CarStatus newCarStatus = (mask & 16) != 0 ? state.carStatus : carStatus;
        Units newUnits = (mask & 32) != 0 ? state.units : units;
        String newResolvedAddress = (mask & 64) != 0 ? state.resolvedAddress : resolvedAddress;
        Integer newTotalCharges = (mask & 128) != 0 ? state.totalCharges : totalCharges;
        Integer newTotalDrives = (mask & 256) != 0 ? state.totalDrives : totalDrives;
        String newError = (mask & 512) != 0 ? state.error : error;
        String newErrorDetails = (mask & 1024) != 0 ? state.errorDetails : errorDetails;
        qr newCarImageOverride = (mask & 2048) != 0 ? state.carImageOverride : carImageOverride;
        Map newCarImageOverrides = (mask & 4096) != 0 ? state.carImageOverrides : carImageOverrides;
        boolean newIsCurrentChargeAvailable = (mask & 8192) != 0 ? state.isCurrentChargeAvailable : isCurrentChargeAvailable;
        boolean newIsDemoMode = (mask & 16384) != 0 ? state.isDemoMode : isDemoMode;
        int newSentryEventCount = (32768 & mask) != 0 ? state.sentryEventCount : sentryEventCount;
        Integer newTotalTrips = (65536 & mask) != 0 ? state.totalTrips : totalTrips;
        Trip newLatestTrip = (131072 & mask) != 0 ? state.latestTrip : latestTrip;
        boolean newDcFinishedPluggedIn = (262144 & mask) != 0 ? state.dcFinishedPluggedIn : dcFinishedPluggedIn;
        ChargeSummary newSinceLastCharge = (524288 & mask) != 0 ? state.sinceLastCharge : sinceLastCharge;
        int newHighSocWarningThreshold = (1048576 & mask) != 0 ? state.highSocWarningThreshold : highSocWarningThreshold;
        int newLowSocWarningThreshold = (mask & 2097152) != 0 ? state.lowSocWarningThreshold : lowSocWarningThreshold;
        // With mask 0 none of the ternaries above reads state, so this line is what makes a null
        // state fail with NullPointerException.
        state.getClass();
        // Checks the chosen list and map whichever source they came from, so a null passed with
        // its mask bit clear fails here; the constructor repeats the same checks.
        newCars.getClass();
        newCarImageOverrides.getClass();
        return new CarUiState(newIsLoading, newIsRefreshing, newCars, newSelectedCarId, newCarStatus, newUnits, newResolvedAddress, newTotalCharges, newTotalDrives, newError, newErrorDetails, newCarImageOverride, newCarImageOverrides, newIsCurrentChargeAvailable, newIsDemoMode, newSentryEventCount, newTotalTrips, newLatestTrip, newDcFinishedPluggedIn, newSinceLastCharge, newHighSocWarningThreshold, newLowSocWarningThreshold);
    }

    /**
     * Linear search of cars for the first entry whose getCarId() equals selectedCarId. Returns
     * null when cars is empty, when selectedCarId is null or when no id matches. Example:
     * selectedCarId 7 with cars whose ids are 3 and 7 returns the second car.
     */
    public final CarData getSelectedCar() {
        Object candidate;
        Iterator iterator = this.cars.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Reached only after every car failed to match; resetting candidate stops the last
                // car examined from being returned.
                candidate = null;
                break;
            }
            candidate = iterator.next();
            CarData car = (CarData) candidate;
            int carId = car.getCarId();
            Integer selectedId = this.selectedCarId;
            // A null selectedCarId never matches, so in that case the loop runs to the end and
            // yields null.
            if (selectedId != null && carId == selectedId.intValue()) {
                break;
            }
        }
        return (CarData) candidate;
    }

    /**
     * Null when no car is selected; otherwise whatever the selected car's getCarExterior()
     * returns, which may itself be null.
     */
    public final CarExterior getSelectedCarExterior() {
        CarData selectedCar = getSelectedCar();
        if (selectedCar != null) {
            return selectedCar.getCarExterior();
        }
        return null;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Primitive fields use !=. Reference fields, including the nullable ones, go through nj1.D.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarUiState)) {
            return false;
        }
        CarUiState carUiState = (CarUiState) other;
        if (this.isLoading != carUiState.isLoading) {
            return false;
        }
        if (this.isRefreshing != carUiState.isRefreshing) {
            return false;
        }
        if (!nj1.D(this.cars, carUiState.cars)) {
            return false;
        }
        if (!nj1.D(this.selectedCarId, carUiState.selectedCarId)) {
            return false;
        }
        if (!nj1.D(this.carStatus, carUiState.carStatus)) {
            return false;
        }
        if (!nj1.D(this.units, carUiState.units)) {
            return false;
        }
        if (!nj1.D(this.resolvedAddress, carUiState.resolvedAddress)) {
            return false;
        }
        if (!nj1.D(this.totalCharges, carUiState.totalCharges)) {
            return false;
        }
        if (!nj1.D(this.totalDrives, carUiState.totalDrives)) {
            return false;
        }
        if (!nj1.D(this.error, carUiState.error)) {
            return false;
        }
        if (!nj1.D(this.errorDetails, carUiState.errorDetails)) {
            return false;
        }
        if (!nj1.D(this.carImageOverride, carUiState.carImageOverride)) {
            return false;
        }
        if (!nj1.D(this.carImageOverrides, carUiState.carImageOverrides)) {
            return false;
        }
        if (this.isCurrentChargeAvailable != carUiState.isCurrentChargeAvailable) {
            return false;
        }
        if (this.isDemoMode != carUiState.isDemoMode) {
            return false;
        }
        if (this.sentryEventCount != carUiState.sentryEventCount) {
            return false;
        }
        if (!nj1.D(this.totalTrips, carUiState.totalTrips)) {
            return false;
        }
        if (!nj1.D(this.latestTrip, carUiState.latestTrip)) {
            return false;
        }
        if (this.dcFinishedPluggedIn != carUiState.dcFinishedPluggedIn) {
            return false;
        }
        if (!nj1.D(this.sinceLastCharge, carUiState.sinceLastCharge)) {
            return false;
        }
        if (this.highSocWarningThreshold != carUiState.highSocWarningThreshold) {
            return false;
        }
        return this.lowSocWarningThreshold == carUiState.lowSocWarningThreshold;
    }

    /**
     * Folds the fields in declaration order as result * 31 + fieldHash. A null field contributes
     * 0, primitives use Boolean.hashCode and Integer.hashCode, and int overflow wraps silently.
     * Example of the first step: isLoading true (1231), isRefreshing false (1237) and an empty
     * cars list (hash 1) give ((1231 * 31 + 1237) * 31 + 1) * 31 = 37861509.
     */
    @Override
    public final int hashCode() {
        int result = (this.cars.hashCode() + (Boolean.hashCode(this.isRefreshing) + Boolean.hashCode(this.isLoading) * 31) * 31) * 31;
        result = (result + (this.selectedCarId == null ? 0 : this.selectedCarId.hashCode())) * 31;
        result = (result + (this.carStatus == null ? 0 : this.carStatus.hashCode())) * 31;
        result = (result + (this.units == null ? 0 : this.units.hashCode())) * 31;
        result = (result + (this.resolvedAddress == null ? 0 : this.resolvedAddress.hashCode())) * 31;
        result = (result + (this.totalCharges == null ? 0 : this.totalCharges.hashCode())) * 31;
        result = (result + (this.totalDrives == null ? 0 : this.totalDrives.hashCode())) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        result = (result + (this.errorDetails == null ? 0 : this.errorDetails.hashCode())) * 31;
        result = (result + (this.carImageOverride == null ? 0 : this.carImageOverride.hashCode())) * 31;
        // The same step written as a nested expression, applied three times: it adds
        // carImageOverrides, then isCurrentChargeAvailable, then isDemoMode, multiplying by 31
        // after each.
        result = (Boolean.hashCode(this.isDemoMode) + (Boolean.hashCode(this.isCurrentChargeAvailable) + (this.carImageOverrides.hashCode() + result) * 31) * 31) * 31;
        result = (Integer.hashCode(this.sentryEventCount) + result) * 31;
        result = (result + (this.totalTrips == null ? 0 : this.totalTrips.hashCode())) * 31;
        // Same nested form, covering latestTrip and then dcFinishedPluggedIn.
        result = (Boolean.hashCode(this.dcFinishedPluggedIn) + (result + (this.latestTrip == null ? 0 : this.latestTrip.hashCode())) * 31) * 31;
        result = (result + (this.sinceLastCharge != null ? this.sinceLastCharge.hashCode() : 0)) * 31;
        result = (Integer.hashCode(this.highSocWarningThreshold) + result) * 31;
        // The last field is added with no final multiply by 31.
        return Integer.hashCode(this.lowSocWarningThreshold) + result;
    }

    /**
     * The output is labelled DashboardUiState and lists every field as name=value in declaration
     * order, using each value's own toString.
     */
    @Override
    public final String toString() {
        return "DashboardUiState(isLoading=" + this.isLoading + ", isRefreshing=" + this.isRefreshing + ", cars=" + this.cars + ", selectedCarId=" + this.selectedCarId + ", carStatus=" + this.carStatus + ", units=" + this.units + ", resolvedAddress=" + this.resolvedAddress + ", totalCharges=" + this.totalCharges + ", totalDrives=" + this.totalDrives + ", error=" + this.error + ", errorDetails=" + this.errorDetails + ", carImageOverride=" + this.carImageOverride + ", carImageOverrides=" + this.carImageOverrides + ", isCurrentChargeAvailable=" + this.isCurrentChargeAvailable + ", isDemoMode=" + this.isDemoMode + ", sentryEventCount=" + this.sentryEventCount + ", totalTrips=" + this.totalTrips + ", latestTrip=" + this.latestTrip + ", dcFinishedPluggedIn=" + this.dcFinishedPluggedIn + ", sinceLastCharge=" + this.sinceLastCharge + ", highSocWarningThreshold=" + this.highSocWarningThreshold + ", lowSocWarningThreshold=" + this.lowSocWarningThreshold + ")";
    }
}
