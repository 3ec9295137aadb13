/*
 * Immutable state for a screen about a car's whereabouts. It holds the loading flag, error, car
 * state, coordinates, resolved location, weather, odometer and temperatures, drive and charge
 * details, parked duration, target time and geofence. A mask constructor fills defaults for
 * omitted arguments, while copy swaps in location, weather and target time and keeps everything
 * else. equals, hashCode and toString cover all 23 fields in declaration order, so states with the
 * same field values compare equal and hash alike.
 */
package unnamed;

import com.fentevel.data.api.models.Units;

public final class WhereWasIUiState {
    /**
     * The only non-nullable field; the mask constructor sets it true exactly when bit 0 of the
     * mask is set, and copy carries it over unchanged.
     */
    public final boolean isLoading;
    public final String error;
    /**
     * Compared by identity in equals, as weatherCondition is; every other reference field goes
     * through Equality.areEqual.
     */
    public final CarState carState;
    public final Double latitude;
    public final Double longitude;
    /**
     * The mask constructor always leaves this null; only the full constructor or copy can give it
     * a value.
     */
    public final LocationInfo location;
    public final WeatherCondition weatherCondition;
    public final Double weatherTemperature;
    public final Double odometer;
    public final Double outsideTemp;
    public final Units units;
    public final Integer driveId;
    public final Integer speed;
    public final Double driveDistance;
    public final Integer chargeId;
    public final Integer batteryLevel;
    public final Integer chargerPower;
    public final Long parkedDurationMinutes;
    public final String parkedSince;
    public final Integer lastActivityDriveId;
    public final Integer lastActivityChargeId;
    /**
     * One of the four fields copy can replace, alongside location, weatherCondition and
     * weatherTemperature.
     */
    public final String targetDateTime;
    public final String geofenceName;

    /**
     * Each set bit of {@code mask} replaces the matching argument with its default: bit 0 makes isLoading true,
     * the other bits make the field null. Location, weather condition and weather temperature always start null.
     */
    public WhereWasIUiState(String error, CarState carState, Double latitude, Double longitude, Double odometer,
            Double outsideTemp, Units units, Integer driveId, Integer speed, Double driveDistance, Integer chargeId,
            Integer batteryLevel, Integer chargerPower, Long parkedDurationMinutes, String parkedSince,
            Integer lastActivityDriveId, Integer lastActivityChargeId, String targetDateTime, String geofenceName,
            int mask) {
        // Each field's bit is its position in the full constructor, so bits 0x20, 0x40 and 0x80
        // are unused here and are the ones copy reads. Example: mask 0x6 (bits 1 and 2) leaves
        // isLoading false, nulls error and carState, and keeps every other argument. Mask 0 keeps
        // all arguments, with isLoading false.
        this((mask & 1) != 0, (mask & 2) != 0 ? null : error, (mask & 4) != 0 ? null : carState,
                (mask & 8) != 0 ? null : latitude, (mask & 0x10) != 0 ? null : longitude, null, null, null,
                (mask & 0x100) != 0 ? null : odometer, (mask & 0x200) != 0 ? null : outsideTemp,
                (mask & 0x400) != 0 ? null : units, (mask & 0x800) != 0 ? null : driveId,
                (mask & 0x1000) != 0 ? null : speed, (mask & 0x2000) != 0 ? null : driveDistance,
                (mask & 0x4000) != 0 ? null : chargeId, (0x8000 & mask) != 0 ? null : batteryLevel,
                (0x10000 & mask) != 0 ? null : chargerPower, (0x20000 & mask) != 0 ? null : parkedDurationMinutes,
                (0x40000 & mask) != 0 ? null : parkedSince, (0x80000 & mask) != 0 ? null : lastActivityDriveId,
                (0x100000 & mask) != 0 ? null : lastActivityChargeId,
                (0x200000 & mask) != 0 ? null : targetDateTime, (mask & 0x400000) != 0 ? null : geofenceName);
    }

    /**
     * Stores every argument as given, with no checks; any field but isLoading may be null.
     */
    public WhereWasIUiState(boolean isLoading, String error, CarState carState, Double latitude, Double longitude,
            LocationInfo location, WeatherCondition weatherCondition, Double weatherTemperature, Double odometer,
            Double outsideTemp, Units units, Integer driveId, Integer speed, Double driveDistance, Integer chargeId,
            Integer batteryLevel, Integer chargerPower, Long parkedDurationMinutes, String parkedSince,
            Integer lastActivityDriveId, Integer lastActivityChargeId, String targetDateTime, String geofenceName) {
        this.isLoading = isLoading;
        this.error = error;
        this.carState = carState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.weatherCondition = weatherCondition;
        this.weatherTemperature = weatherTemperature;
        this.odometer = odometer;
        this.outsideTemp = outsideTemp;
        this.units = units;
        this.driveId = driveId;
        this.speed = speed;
        this.driveDistance = driveDistance;
        this.chargeId = chargeId;
        this.batteryLevel = batteryLevel;
        this.chargerPower = chargerPower;
        this.parkedDurationMinutes = parkedDurationMinutes;
        this.parkedSince = parkedSince;
        this.lastActivityDriveId = lastActivityDriveId;
        this.lastActivityChargeId = lastActivityChargeId;
        this.targetDateTime = targetDateTime;
        this.geofenceName = geofenceName;
    }

    /** Copies {@code state}; a set bit in {@code mask} keeps the old value instead of the given one. */
    public static WhereWasIUiState copy(WhereWasIUiState state, LocationInfo location,
            WeatherCondition weatherCondition, Double weatherTemperature, String targetDateTime, int mask) {
        // The bits match full-constructor positions: 0x20 location, 0x40 weather condition, 0x80
        // weather temperature, 0x200000 target time, so the same bit means the same field as in
        // the mask constructor. Example: mask 0x200000 takes the new location and weather but
        // keeps the old target time; mask 0 takes all four new values.
        LocationInfo newLocation = (mask & 0x20) != 0 ? state.location : location;
        WeatherCondition newWeatherCondition = (mask & 0x40) != 0 ? state.weatherCondition : weatherCondition;
        Double newWeatherTemperature = (mask & 0x80) != 0 ? state.weatherTemperature : weatherTemperature;
        String newTargetDateTime;
        if ((mask & 0x200000) != 0) {
            newTargetDateTime = state.targetDateTime;
        } else {
            newTargetDateTime = targetDateTime;
        }
        // Every other field, isLoading included, comes straight from state, so copy cannot change
        // them.
        return new WhereWasIUiState(state.isLoading, state.error, state.carState, state.latitude, state.longitude,
                newLocation, newWeatherCondition, newWeatherTemperature, state.odometer, state.outsideTemp,
                state.units, state.driveId, state.speed, state.driveDistance, state.chargeId, state.batteryLevel,
                state.chargerPower, state.parkedDurationMinutes, state.parkedSince, state.lastActivityDriveId,
                state.lastActivityChargeId, newTargetDateTime, state.geofenceName);
    }

    /**
     * Checks fields in declaration order and returns false at the first difference, so cheap
     * boolean and identity checks on early fields can end the comparison before later ones run.
     */
    @Override
    public final boolean equals(Object o) {
        // The same instance short-circuits all field checks.
        if (this == o) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof WhereWasIUiState)) {
            return false;
        }
        WhereWasIUiState other = (WhereWasIUiState) o;
        if (isLoading != other.isLoading) {
            return false;
        }
        if (!Equality.areEqual(error, other.error)) {
            return false;
        }
        // Identity comparison: states count as equal here only when they hold the very same
        // carState instance.
        if (carState != other.carState) {
            return false;
        }
        if (!Equality.areEqual(latitude, other.latitude)) {
            return false;
        }
        if (!Equality.areEqual(longitude, other.longitude)) {
            return false;
        }
        if (!Equality.areEqual(location, other.location)) {
            return false;
        }
        // Identity comparison, as for carState.
        if (weatherCondition != other.weatherCondition) {
            return false;
        }
        if (!Equality.areEqual(weatherTemperature, other.weatherTemperature)) {
            return false;
        }
        if (!Equality.areEqual(odometer, other.odometer)) {
            return false;
        }
        if (!Equality.areEqual(outsideTemp, other.outsideTemp)) {
            return false;
        }
        if (!Equality.areEqual(units, other.units)) {
            return false;
        }
        if (!Equality.areEqual(driveId, other.driveId)) {
            return false;
        }
        if (!Equality.areEqual(speed, other.speed)) {
            return false;
        }
        if (!Equality.areEqual(driveDistance, other.driveDistance)) {
            return false;
        }
        if (!Equality.areEqual(chargeId, other.chargeId)) {
            return false;
        }
        if (!Equality.areEqual(batteryLevel, other.batteryLevel)) {
            return false;
        }
        if (!Equality.areEqual(chargerPower, other.chargerPower)) {
            return false;
        }
        if (!Equality.areEqual(parkedDurationMinutes, other.parkedDurationMinutes)) {
            return false;
        }
        if (!Equality.areEqual(parkedSince, other.parkedSince)) {
            return false;
        }
        if (!Equality.areEqual(lastActivityDriveId, other.lastActivityDriveId)) {
            return false;
        }
        if (!Equality.areEqual(lastActivityChargeId, other.lastActivityChargeId)) {
            return false;
        }
        if (!Equality.areEqual(targetDateTime, other.targetDateTime)) {
            return false;
        }
        if (!Equality.areEqual(geofenceName, other.geofenceName)) {
            return false;
        }
        return true;
    }

    /**
     * Each step adds a field's hash, or 0 for null, and multiplies by 31; the last field is added
     * without a multiply. Example: with isLoading true and every other field null, the result is
     * 1231 * 31^22, wrapping on int overflow. Every field equals compares feeds in, so equal
     * states hash the same.
     */
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Boolean.hashCode(isLoading) * 31;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = (result + (carState == null ? 0 : carState.hashCode())) * 31;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
        result = (result + (location == null ? 0 : location.hashCode())) * 31;
        result = (result + (weatherCondition == null ? 0 : weatherCondition.hashCode())) * 31;
        result = (result + (weatherTemperature == null ? 0 : weatherTemperature.hashCode())) * 31;
        result = (result + (odometer == null ? 0 : odometer.hashCode())) * 31;
        result = (result + (outsideTemp == null ? 0 : outsideTemp.hashCode())) * 31;
        result = (result + (units == null ? 0 : units.hashCode())) * 31;
        result = (result + (driveId == null ? 0 : driveId.hashCode())) * 31;
        result = (result + (speed == null ? 0 : speed.hashCode())) * 31;
        result = (result + (driveDistance == null ? 0 : driveDistance.hashCode())) * 31;
        result = (result + (chargeId == null ? 0 : chargeId.hashCode())) * 31;
        result = (result + (batteryLevel == null ? 0 : batteryLevel.hashCode())) * 31;
        result = (result + (chargerPower == null ? 0 : chargerPower.hashCode())) * 31;
        result = (result + (parkedDurationMinutes == null ? 0 : parkedDurationMinutes.hashCode())) * 31;
        result = (result + (parkedSince == null ? 0 : parkedSince.hashCode())) * 31;
        result = (result + (lastActivityDriveId == null ? 0 : lastActivityDriveId.hashCode())) * 31;
        result = (result + (lastActivityChargeId == null ? 0 : lastActivityChargeId.hashCode())) * 31;
        result = (result + (targetDateTime == null ? 0 : targetDateTime.hashCode())) * 31;
        return result + (geofenceName == null ? 0 : geofenceName.hashCode());
    }

    /**
     * Lists all 23 fields as name=value in declaration order; a null field prints as "null". The
     * last field and the closing parenthesis go through StringBuilderUtils.finish.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("WhereWasIUiState(isLoading=").append(isLoading)
                .append(", error=").append(error).append(", carState=").append(carState).append(", latitude=")
                .append(latitude).append(", longitude=").append(longitude).append(", location=").append(location)
                .append(", weatherCondition=").append(weatherCondition).append(", weatherTemperature=")
                .append(weatherTemperature).append(", odometer=").append(odometer).append(", outsideTemp=")
                .append(outsideTemp).append(", units=").append(units).append(", driveId=").append(driveId)
                .append(", speed=").append(speed).append(", driveDistance=").append(driveDistance)
                .append(", chargeId=").append(chargeId).append(", batteryLevel=").append(batteryLevel)
                .append(", chargerPower=").append(chargerPower).append(", parkedDurationMinutes=")
                .append(parkedDurationMinutes).append(", parkedSince=").append(parkedSince)
                .append(", lastActivityDriveId=").append(lastActivityDriveId).append(", lastActivityChargeId=")
                .append(lastActivityChargeId).append(", targetDateTime=").append(targetDateTime)
                .append(", geofenceName="), geofenceName, ")");
    }
}
