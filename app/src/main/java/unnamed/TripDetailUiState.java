/*
 * Holds the trip detail screen's state as one immutable value: loading flags, the trip, map data,
 * units and currency, the saved trip's id and name, sheet and dialog flags, the rename draft and
 * merge data. The constructor rejects null for the six collections. copy builds a new state from
 * an old one, with a bit mask choosing which fields come from the old state and which from the
 * arguments. equals, hashCode and toString each cover all 22 fields in declaration order, so a new
 * field must be added to the constructor, copy and all three.
 */
package unnamed;

import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.Trip;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every field is final, so each change to the screen needs a new instance, such as one built by
 * copy.
 */
public final class TripDetailUiState {

    /**
     * Has no argument in copy; a copy with bit 1 clear sets it to false.
     */
    public final boolean isLoading;
    public final Trip trip;
    /**
     * Required non-null by the constructor; the raw List type places no limit on element types.
     */
    public final List routeSegments;
    public final List markers;
    public final boolean isMapLoading;
    public final List countries;
    public final Units units;
    /**
     * Not null-checked by the constructor, but equals calls equals on it directly, so comparing a
     * state that holds null throws.
     */
    public final String currencySymbol;
    public final boolean showShortDrivesCharges;
    /**
     * savedTripId and savedTripName are nullable and compared and hashed with a null case.
     */
    public final Long savedTripId;
    public final String savedTripName;
    /**
     * Required non-null, and hashCode calls hashCode on it directly.
     */
    public final Set dcChargeIds;
    public final boolean showAddLegSheet;
    public final boolean showMergeSheet;
    public final boolean showDeleteConfirm;
    public final boolean showRenameDialog;
    /**
     * copy rejects a null value for this field, although the constructor accepts one.
     */
    public final String renameDraft;
    public final EligibleLegState eligibleLegs;
    public final List adjacentTrips;
    /**
     * Nullable; copy receives the value for this field through its parameter named dateRange.
     */
    public final kotlin.Pair pendingMergeTarget;
    /**
     * Like isLoading and isMapLoading, has no argument in copy; with bit 1048576 clear, copy sets
     * it to true rather than false.
     */
    public final boolean justDeleted;
    public final List weatherPoints;

    /**
     * Stores each argument by reference, so the caller's lists and set are shared with this state,
     * and changing them later also changes it.
     */
    public TripDetailUiState(boolean isLoading, Trip trip, List routeSegments, List markers, boolean isMapLoading, List countries, Units units, String currencySymbol, boolean showShortDrivesCharges, Long savedTripId, String savedTripName, Set dCChargeIds, boolean showAddLegSheet, boolean showMergeSheet, boolean showDeleteConfirm, boolean showRenameDialog, String renameDraft, EligibleLegState eligibleLegs, List adjacentTrips, kotlin.Pair pendingMergeTarget, boolean justDeleted, List weatherPoints) {
        // These six collections are required and throw NullPointerException when null. trip,
        // units, savedTripId, savedTripName, eligibleLegs and pendingMergeTarget may be null.
        routeSegments.getClass();
        markers.getClass();
        countries.getClass();
        dCChargeIds.getClass();
        adjacentTrips.getClass();
        weatherPoints.getClass();
        // Fields are assigned only after all six checks pass, so a failed check creates no
        // instance.
        this.isLoading = isLoading;
        this.trip = trip;
        this.routeSegments = routeSegments;
        this.markers = markers;
        this.isMapLoading = isMapLoading;
        this.countries = countries;
        this.units = units;
        this.currencySymbol = currencySymbol;
        this.showShortDrivesCharges = showShortDrivesCharges;
        this.savedTripId = savedTripId;
        this.savedTripName = savedTripName;
        this.dcChargeIds = dCChargeIds;
        this.showAddLegSheet = showAddLegSheet;
        this.showMergeSheet = showMergeSheet;
        this.showDeleteConfirm = showDeleteConfirm;
        this.showRenameDialog = showRenameDialog;
        this.renameDraft = renameDraft;
        this.eligibleLegs = eligibleLegs;
        this.adjacentTrips = adjacentTrips;
        this.pendingMergeTarget = pendingMergeTarget;
        this.justDeleted = justDeleted;
        this.weatherPoints = weatherPoints;
    }

    // Bits in i select which values are taken from the given state instead of the arguments.
    public static TripDetailUiState copy(TripDetailUiState tripDetailUiState, Trip trip, ArrayList arrayList, List list, List list2, Units units, String str, boolean z, Long l, String str2, Set set, boolean z2, boolean z3, boolean z4, boolean z5, String str3, EligibleLegState eligibleLegState, List list3, kotlin.Pair dateRange, List list4, int i) {
        // The three flag fields have no argument. With the bit clear, isLoading and isMapLoading
        // become false and justDeleted becomes true. Bits follow field order, from 1 for isLoading
        // up to 2097152 for weatherPoints. For example, i = 2097151 keeps every field from the
        // source except weatherPoints, which takes list4.
        boolean z6 = (i & 1) != 0 ? tripDetailUiState.isLoading : false;
        // Each bit keeps the old field when set. For example, all 22 bits make 4194303; passing
        // 4194301 clears bit 2, so only trip comes from the argument.
        Trip trip2 = (i & 2) != 0 ? tripDetailUiState.trip : trip;
        List list5 = (i & 4) != 0 ? tripDetailUiState.routeSegments : arrayList;
        List list6 = (i & 8) != 0 ? tripDetailUiState.markers : list;
        boolean z7 = (i & 16) != 0 ? tripDetailUiState.isMapLoading : false;
        List list7 = (i & 32) != 0 ? tripDetailUiState.countries : list2;
        Units units2 = (i & 64) != 0 ? tripDetailUiState.units : units;
        String str4 = (i & 128) != 0 ? tripDetailUiState.currencySymbol : str;
        boolean z8 = (i & 256) != 0 ? tripDetailUiState.showShortDrivesCharges : z;
        Long l2 = (i & 512) != 0 ? tripDetailUiState.savedTripId : l;
        String str5 = (i & 1024) != 0 ? tripDetailUiState.savedTripName : str2;
        Set set2 = (i & 2048) != 0 ? tripDetailUiState.dcChargeIds : set;
        boolean z9 = (i & 4096) != 0 ? tripDetailUiState.showAddLegSheet : z2;
        boolean z10 = (i & 8192) != 0 ? tripDetailUiState.showMergeSheet : z3;
        // renameDraft is resolved ahead of showDeleteConfirm (16384) and showRenameDialog (32768)
        // so that it can be null-checked before the constructor call. Those two are resolved
        // inline below.
        String str6 = (65536 & i) != 0 ? tripDetailUiState.renameDraft : str3;
        // A null source state throws here at the latest, even when no bit reads from it. The
        // selected renameDraft must also be non-null, or the next line throws.
        tripDetailUiState.getClass();
        str6.getClass();
        // The constructor repeats its six collection checks, so a cleared bit paired with a null
        // collection argument throws. For example, bit 4 clear with a null arrayList throws
        // NullPointerException here.
        return new TripDetailUiState(z6, trip2, list5, list6, z7, list7, units2, str4, z8, l2, str5, set2, z9, z10, (i & 16384) != 0 ? tripDetailUiState.showDeleteConfirm : z4, (32768 & i) != 0 ? tripDetailUiState.showRenameDialog : z5, str6, (131072 & i) != 0 ? tripDetailUiState.eligibleLegs : eligibleLegState, (262144 & i) != 0 ? tripDetailUiState.adjacentTrips : list3, (524288 & i) != 0 ? tripDetailUiState.pendingMergeTarget : dateRange, (1048576 & i) != 0 ? tripDetailUiState.justDeleted : true, (i & 2097152) != 0 ? tripDetailUiState.weatherPoints : list4);
    }

    /** The compiled name of copy that DispatchLambda (the trip's rename draft) calls; the same arguments and mask. */
    public static TripDetailUiState copy$default(TripDetailUiState tripDetailUiState, Trip trip, ArrayList arrayList, List list, List list2, Units units, String str, boolean z, Long l, String str2, Set set, boolean z2, boolean z3, boolean z4, boolean z5, String str3, EligibleLegState eligibleLegState, List list3, kotlin.Pair dateRange, List list4, int i) {
        // Passes every argument and the mask to copy unchanged, so both return equal results for
        // equal input.
        return copy(tripDetailUiState, trip, arrayList, list, list2, units, str, z, l, str2, set, z2, z3, z4, z5, str3, eligibleLegState, list3, dateRange, list4, i);
    }

    /**
     * Booleans are compared with ==, and the other reference fields, apart from currencySymbol and
     * renameDraft, go through ObjectChecks.nullSafeEquals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reading any field.
        if (!(obj instanceof TripDetailUiState)) {
            return false;
        }
        TripDetailUiState tripDetailUiState = (TripDetailUiState) obj;
        // currencySymbol and renameDraft are compared with a direct equals call, so a state
        // holding null in either throws instead of returning false.
        return this.isLoading == tripDetailUiState.isLoading && ObjectChecks.nullSafeEquals(this.trip, tripDetailUiState.trip) && ObjectChecks.nullSafeEquals(this.routeSegments, tripDetailUiState.routeSegments) && ObjectChecks.nullSafeEquals(this.markers, tripDetailUiState.markers) && this.isMapLoading == tripDetailUiState.isMapLoading && ObjectChecks.nullSafeEquals(this.countries, tripDetailUiState.countries) && ObjectChecks.nullSafeEquals(this.units, tripDetailUiState.units) && this.currencySymbol.equals(tripDetailUiState.currencySymbol) && this.showShortDrivesCharges == tripDetailUiState.showShortDrivesCharges && ObjectChecks.nullSafeEquals(this.savedTripId, tripDetailUiState.savedTripId) && ObjectChecks.nullSafeEquals(this.savedTripName, tripDetailUiState.savedTripName) && ObjectChecks.nullSafeEquals(this.dcChargeIds, tripDetailUiState.dcChargeIds) && this.showAddLegSheet == tripDetailUiState.showAddLegSheet && this.showMergeSheet == tripDetailUiState.showMergeSheet && this.showDeleteConfirm == tripDetailUiState.showDeleteConfirm && this.showRenameDialog == tripDetailUiState.showRenameDialog && this.renameDraft.equals(tripDetailUiState.renameDraft) && ObjectChecks.nullSafeEquals(this.eligibleLegs, tripDetailUiState.eligibleLegs) && ObjectChecks.nullSafeEquals(this.adjacentTrips, tripDetailUiState.adjacentTrips) && ObjectChecks.nullSafeEquals(this.pendingMergeTarget, tripDetailUiState.pendingMergeTarget) && this.justDeleted == tripDetailUiState.justDeleted && ObjectChecks.nullSafeEquals(this.weatherPoints, tripDetailUiState.weatherPoints);
    }

    /**
     * Nested helper calls read from the inside out: the innermost argument carries the earliest
     * fields, and each helper takes the running value, the multiplier 31 and the next field.
     */
    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals, with a multiplier of 31, and nullable
        // fields add 0 when null. A field added to equals must be added here too, or equal states
        // could hash differently.
        int iHashBoolean = Boolean.hashCode(this.isLoading) * 31;
        Trip trip = this.trip;
        // Folds in routeSegments, markers, isMapLoading and countries, in that order, after
        // isLoading and trip.
        int iHashList = ListHashes.hashList(ValueHashes.hashBoolean(ListHashes.hashList(ListHashes.hashList((iHashBoolean + (trip == null ? 0 : trip.hashCode())) * 31, 31, this.routeSegments), 31, this.markers), 31, this.isMapLoading), 31, this.countries);
        Units units = this.units;
        int iHashBoolean2 = ValueHashes.hashBoolean(ValueHashes.hashString((iHashList + (units == null ? 0 : units.hashCode())) * 31, 31, this.currencySymbol), 31, this.showShortDrivesCharges);
        Long l = this.savedTripId;
        // A null savedTripId adds 0 before the multiply. For example, a running value of 5 becomes
        // (5 + 0) * 31 = 155.
        int iHashCode = (iHashBoolean2 + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.savedTripName;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        // dcChargeIds is hashed with a direct call, which works because the constructor requires
        // it non-null. The four flags and renameDraft follow it.
        int iHashString = ValueHashes.hashString(ValueHashes.hashBoolean(ValueHashes.hashBoolean(ValueHashes.hashBoolean(ValueHashes.hashBoolean((this.dcChargeIds.hashCode() + iHashCode2) * 31, 31, this.showAddLegSheet), 31, this.showMergeSheet), 31, this.showDeleteConfirm), 31, this.showRenameDialog), 31, this.renameDraft);
        EligibleLegState eligibleLegState = this.eligibleLegs;
        int iHashList2 = ListHashes.hashList((iHashString + (eligibleLegState == null ? 0 : eligibleLegState.hashCode())) * 31, 31, this.adjacentTrips);
        kotlin.Pair dateRange = this.pendingMergeTarget;
        // A null pendingMergeTarget contributes 0, and justDeleted is folded in after it.
        int iHashBoolean3 = ValueHashes.hashBoolean((iHashList2 + (dateRange != null ? dateRange.hashCode() : 0)) * 31, 31, this.justDeleted);
        // weatherPoints, the last field, is added without a further multiply by 31.
        return this.weatherPoints.hashCode() + iHashBoolean3;
    }

    @Override
    public final String toString() {
        // Lists all 22 fields in declaration order. Nullable fields print as null, and collections
        // print through their own toString.
        return "TripDetailUiState(isLoading=" + this.isLoading + ", trip=" + this.trip + ", routeSegments=" + this.routeSegments + ", markers=" + this.markers + ", isMapLoading=" + this.isMapLoading + ", countries=" + this.countries + ", units=" + this.units + ", currencySymbol=" + this.currencySymbol + ", showShortDrivesCharges=" + this.showShortDrivesCharges + ", savedTripId=" + this.savedTripId + ", savedTripName=" + this.savedTripName + ", dcChargeIds=" + this.dcChargeIds + ", showAddLegSheet=" + this.showAddLegSheet + ", showMergeSheet=" + this.showMergeSheet + ", showDeleteConfirm=" + this.showDeleteConfirm + ", showRenameDialog=" + this.showRenameDialog + ", renameDraft=" + this.renameDraft + ", eligibleLegs=" + this.eligibleLegs + ", adjacentTrips=" + this.adjacentTrips + ", pendingMergeTarget=" + this.pendingMergeTarget + ", justDeleted=" + this.justDeleted + ", weatherPoints=" + this.weatherPoints + ")";
    }
}
