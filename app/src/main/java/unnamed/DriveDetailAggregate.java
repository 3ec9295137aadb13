/*
 * Holds one per-drive summary record as 28 final fields: ids, a schema version and a computation
 * time, elevation, temperature and power figures, position counts, start and end coordinates with
 * start place names, and a JSON string. The constructor stores the caller's values and derives
 * nothing. equals, hashCode and toString each walk the fields in declaration order, and equals and
 * hashCode cover the same set, so equal aggregates hash alike and can be used as map keys or set
 * members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so no subclass can exist and the instanceof check in equals is enough to
 * limit equality to this exact type.
 */
public final class DriveDetailAggregate {
    /**
     * driveId and carId are plain ints and are the first two checks in equals, so aggregates for
     * different drives or cars are rejected before any boxed field is compared.
     */
    public final int driveId;
    public final int carId;
    public final int schemaVersion;
    /**
     * A long, so hashCode folds it with Long.hashCode, which XORs its high and low 32 bits into
     * one int.
     */
    public final long computedAt;
    /**
     * The boxed fields accept null. Both equals and hashCode treat null as a value of its own, and
     * null adds 0 to the hash.
     */
    public final Integer maxElevation;
    public final Integer minElevation;
    public final Integer startElevation;
    public final Integer endElevation;
    public final Integer elevationGain;
    public final Integer elevationLoss;
    /**
     * Stored as given. Nothing here checks it against whether the elevation fields are null.
     */
    public final boolean hasElevationData;
    /**
     * The temperatures are boxed Doubles compared with Double.equals, so two NaN values count as
     * equal while 0.0 and -0.0 do not.
     */
    public final Double maxInsideTemp;
    public final Double minInsideTemp;
    public final Double maxOutsideTemp;
    public final Double minOutsideTemp;
    /**
     * Boxed like the elevations, so a missing power figure is null and is distinct from 0.
     */
    public final Integer maxPower;
    public final Integer minPower;
    /**
     * Plain ints, so these counts have no null state and default to whatever the caller passes.
     */
    public final int climateOnPositions;
    public final int positionCount;
    /**
     * Coordinates are compared by Double.equals, with no tolerance, so even a one-bit difference
     * in a latitude makes two aggregates unequal.
     */
    public final Double startLatitude;
    public final Double startLongitude;
    /**
     * The place-name strings are compared by String.equals, which is case-sensitive, so country
     * codes that differ only in case are unequal.
     */
    public final String startCountryCode;
    public final String startCountryName;
    public final String startRegionName;
    public final String startCity;
    public final Double endLatitude;
    public final Double endLongitude;
    /**
     * Compared as a raw string, so two JSON texts that differ only in spacing or key order make
     * the aggregates unequal.
     */
    public final String extraJson;

    /**
     * All 28 values are assigned as given, with no null checks or range validation. Any mix of
     * null and non-null fields is accepted.
     */
    public DriveDetailAggregate(int driveId, int carId, int schemaVersion, long computedAt, Integer maxElevation, Integer minElevation, Integer startElevation, Integer endElevation, Integer elevationGain, Integer elevationLoss, boolean hasElevationData, Double maxInsideTemp, Double minInsideTemp, Double maxOutsideTemp, Double minOutsideTemp, Integer maxPower, Integer minPower, int climateOnPositions, int positionCount, Double startLatitude, Double startLongitude, String startCountryCode, String startCountryName, String startRegionName, String startCity, Double endLatitude, Double endLongitude, String extraJson) {
        // Assignments follow declaration order, which equals, hashCode and toString also follow; a
        // new field has to be added to all four to keep them in step.
        this.driveId = driveId;
        this.carId = carId;
        this.schemaVersion = schemaVersion;
        this.computedAt = computedAt;
        this.maxElevation = maxElevation;
        this.minElevation = minElevation;
        this.startElevation = startElevation;
        this.endElevation = endElevation;
        this.elevationGain = elevationGain;
        this.elevationLoss = elevationLoss;
        this.hasElevationData = hasElevationData;
        this.maxInsideTemp = maxInsideTemp;
        this.minInsideTemp = minInsideTemp;
        this.maxOutsideTemp = maxOutsideTemp;
        this.minOutsideTemp = minOutsideTemp;
        this.maxPower = maxPower;
        this.minPower = minPower;
        this.climateOnPositions = climateOnPositions;
        this.positionCount = positionCount;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.startCountryCode = startCountryCode;
        this.startCountryName = startCountryName;
        this.startRegionName = startRegionName;
        this.startCity = startCity;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.extraJson = extraJson;
    }

    /**
     * Every field is compared, including schemaVersion and computedAt. An aggregate recomputed for
     * the same drive equals the earlier one only if the timestamp matches too.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal to itself without comparing any field.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DriveDetailAggregate)) {
            return false;
        } else {
            // The cast cannot fail, since the instanceof check above has passed.
            DriveDetailAggregate otherAggregate = (DriveDetailAggregate) obj;
            // The order of these checks only decides how early a mismatch returns; it does not
            // change the result.
            if (this.driveId != otherAggregate.driveId) {
                return false;
            } else if (this.carId != otherAggregate.carId) {
                return false;
            } else if (this.schemaVersion != otherAggregate.schemaVersion) {
                return false;
            } else if (this.computedAt != otherAggregate.computedAt) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxElevation, otherAggregate.maxElevation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.minElevation, otherAggregate.minElevation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startElevation, otherAggregate.startElevation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endElevation, otherAggregate.endElevation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.elevationGain, otherAggregate.elevationGain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.elevationLoss, otherAggregate.elevationLoss)) {
                return false;
            } else if (this.hasElevationData != otherAggregate.hasElevationData) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxInsideTemp, otherAggregate.maxInsideTemp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.minInsideTemp, otherAggregate.minInsideTemp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxOutsideTemp, otherAggregate.maxOutsideTemp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.minOutsideTemp, otherAggregate.minOutsideTemp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxPower, otherAggregate.maxPower)) {
                return false;
            } else if (!Intrinsics.areEqual(this.minPower, otherAggregate.minPower)) {
                return false;
            } else if (this.climateOnPositions != otherAggregate.climateOnPositions) {
                // The counts are ints, so they are compared with != and have no null case.
                return false;
            } else if (this.positionCount != otherAggregate.positionCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.startLatitude, otherAggregate.startLatitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startLongitude, otherAggregate.startLongitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startCountryCode, otherAggregate.startCountryCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startCountryName, otherAggregate.startCountryName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startRegionName, otherAggregate.startRegionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startCity, otherAggregate.startCity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endLatitude, otherAggregate.endLatitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endLongitude, otherAggregate.endLongitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraJson, otherAggregate.extraJson)) {
                // The final check; extraJson is matched character for character.
                return false;
            } else {
                // Reached only after every one of the 28 fields has matched.
                return true;
            }
        }
    }

    /**
     * Must stay consistent with equals: every field compared there is folded in here, in
     * declaration order, with multiplier 31.
     */
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself. For example, driveId 2 gives 62 here, and carId
        // 3 then gives (3 + 62) * 31 = 2015 on the next line.
        int hash = Integer.hashCode(this.driveId) * 31;
        int updated = (Integer.hashCode(this.carId) + hash) * 31;
        // Long.hashCode is (int)(value ^ (value >>> 32)), so a computedAt below 2^32, such as 5,
        // contributes just 5.
        int computedHash = (Long.hashCode(this.computedAt) + (Integer.hashCode(this.schemaVersion) + updated) * 31) * 31;
        // Each step adds the field hash and then multiplies by 31. For example, a running value of
        // 10 and maxElevation 5 give (10 + 5) * 31 = 465. Overflow wraps silently in int
        // arithmetic.
        computedHash = (computedHash + (this.maxElevation == null ? 0 : this.maxElevation.hashCode())) * 31;
        computedHash = (computedHash + (this.minElevation == null ? 0 : this.minElevation.hashCode())) * 31;
        computedHash = (computedHash + (this.startElevation == null ? 0 : this.startElevation.hashCode())) * 31;
        computedHash = (computedHash + (this.endElevation == null ? 0 : this.endElevation.hashCode())) * 31;
        computedHash = (computedHash + (this.elevationGain == null ? 0 : this.elevationGain.hashCode())) * 31;
        computedHash = (computedHash + (this.elevationLoss == null ? 0 : this.elevationLoss.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash
        // even when every elevation field is null.
        computedHash = (Boolean.hashCode(this.hasElevationData) + computedHash) * 31;
        computedHash = (computedHash + (this.maxInsideTemp == null ? 0 : this.maxInsideTemp.hashCode())) * 31;
        computedHash = (computedHash + (this.minInsideTemp == null ? 0 : this.minInsideTemp.hashCode())) * 31;
        computedHash = (computedHash + (this.maxOutsideTemp == null ? 0 : this.maxOutsideTemp.hashCode())) * 31;
        computedHash = (computedHash + (this.minOutsideTemp == null ? 0 : this.minOutsideTemp.hashCode())) * 31;
        computedHash = (computedHash + (this.maxPower == null ? 0 : this.maxPower.hashCode())) * 31;
        computedHash = (computedHash + (this.minPower == null ? 0 : this.minPower.hashCode())) * 31;
        // The two int counts are folded with Integer.hashCode, which is the count itself.
        computedHash = (Integer.hashCode(this.climateOnPositions) + computedHash) * 31;
        computedHash = (Integer.hashCode(this.positionCount) + computedHash) * 31;
        // Double.hashCode is derived from the bit pattern, so 0.0 and -0.0 hash differently, which
        // matches Double.equals treating them as unequal.
        computedHash = (computedHash + (this.startLatitude == null ? 0 : this.startLatitude.hashCode())) * 31;
        computedHash = (computedHash + (this.startLongitude == null ? 0 : this.startLongitude.hashCode())) * 31;
        // String.hashCode depends on content, so equal strings from separate instances give the
        // same contribution.
        computedHash = (computedHash + (this.startCountryCode == null ? 0 : this.startCountryCode.hashCode())) * 31;
        computedHash = (computedHash + (this.startCountryName == null ? 0 : this.startCountryName.hashCode())) * 31;
        computedHash = (computedHash + (this.startRegionName == null ? 0 : this.startRegionName.hashCode())) * 31;
        computedHash = (computedHash + (this.startCity == null ? 0 : this.startCity.hashCode())) * 31;
        computedHash = (computedHash + (this.endLatitude == null ? 0 : this.endLatitude.hashCode())) * 31;
        computedHash = (computedHash + (this.endLongitude == null ? 0 : this.endLongitude.hashCode())) * 31;
        // The last field is added without a further multiplication by 31.
        computedHash = computedHash + (this.extraJson == null ? 0 : this.extraJson.hashCode());
        // A null in any boxed or string field adds 0 at its step, so all-null optional fields
        // still give a well-defined hash.
        return computedHash;
    }

    @Override
    public final String toString() {
        // The output takes the form DriveDetailAggregate(driveId=1, carId=2, schemaVersion=...),
        // with field names written as in the source.
        StringBuilder sb = new StringBuilder("DriveDetailAggregate(driveId=").append(this.driveId).append(", carId=").append(this.carId).append(", schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", computedAt=");
        sb.append(this.computedAt);
        sb.append(", maxElevation=");
        // StringBuilder.append(Object) writes a null field as the text null, so a missing value
        // reads the same as the word null.
        sb.append(this.maxElevation);
        sb.append(", minElevation=");
        sb.append(this.minElevation);
        sb.append(", startElevation=");
        sb.append(this.startElevation);
        sb.append(", endElevation=");
        sb.append(this.endElevation);
        sb.append(", elevationGain=");
        sb.append(this.elevationGain);
        sb.append(", elevationLoss=");
        sb.append(this.elevationLoss);
        sb.append(", hasElevationData=");
        // Booleans are written as true or false.
        sb.append(this.hasElevationData);
        sb.append(", maxInsideTemp=");
        sb.append(this.maxInsideTemp);
        sb.append(", minInsideTemp=");
        sb.append(this.minInsideTemp);
        sb.append(", maxOutsideTemp=");
        sb.append(this.maxOutsideTemp);
        sb.append(", minOutsideTemp=");
        sb.append(this.minOutsideTemp);
        sb.append(", maxPower=");
        sb.append(this.maxPower);
        sb.append(", minPower=");
        sb.append(this.minPower);
        sb.append(", climateOnPositions=");
        sb.append(this.climateOnPositions);
        sb.append(", positionCount=");
        sb.append(this.positionCount);
        sb.append(", startLatitude=");
        sb.append(this.startLatitude);
        sb.append(", startLongitude=");
        sb.append(this.startLongitude);
        sb.append(", startCountryCode=");
        sb.append(this.startCountryCode);
        // startCountryName and startRegionName go through the helper. All other fields are
        // appended directly, in declaration order.
        sb.append(", startCountryName=").append(this.startCountryName).append(", startRegionName=").append(this.startRegionName);
        sb.append(", startCity=");
        sb.append(this.startCity);
        sb.append(", endLatitude=");
        sb.append(this.endLatitude);
        sb.append(", endLongitude=");
        sb.append(this.endLongitude);
        // extraJson is appended unescaped, so its quotes and commas appear in the output exactly
        // as stored.
        sb.append(", extraJson=");
        // A null extraJson prints as null, which cannot be told apart from a stored string
        // containing that word.
        sb.append(this.extraJson);
        // The closing parenthesis ends the text. No separator follows the last field.
        sb.append(")");
        return sb.toString();
    }
}
