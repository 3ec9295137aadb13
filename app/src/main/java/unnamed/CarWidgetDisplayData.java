/*
 * Carries one car's widget snapshot as an immutable value: thirty final fields set once by the
 * constructor, with equals, hashCode and toString covering every field in declaration order.
 * copyWith builds a new instance that keeps the first twenty-five fields of a source and takes the
 * last five from its arguments: sentry event count, image override, location text, the imperial
 * flag and the low-charge threshold. Because equals and hashCode both walk every field, two
 * instances built from the same values compare equal and hash alike.
 */
package unnamed;

public final class CarWidgetDisplayData {
    /**
     * The int and boolean fields always hold a value. The boxed and String fields may be null, and
     * hashCode accepts null for every reference field except carName.
     */
    public final int carId;
    public final String carName;
    public final String exteriorColor;
    public final String model;
    public final String trimBadging;
    public final String wheelType;
    public final String state;
    public final String stateSince;
    public final boolean isLocked;
    public final boolean sentryModeActive;
    public final boolean pluggedIn;
    /**
     * Boxed, so null is a possible value here; in hashCode a null contributes 0 rather than
     * failing.
     */
    public final Double outsideTemp;
    public final Double insideTemp;
    public final boolean isClimateOn;
    public final int batteryLevel;
    public final Double ratedBatteryRangeKm;
    public final Integer chargeLimitSoc;
    public final boolean isCharging;
    public final boolean isDcCharging;
    public final Integer chargerPower;
    public final Double chargeEnergyAdded;
    public final Double timeToFullCharge;
    public final Integer chargerVoltage;
    public final Integer chargerActualCurrent;
    public final Integer acPhases;
    public final int sentryEventCount;
    /**
     * Compared in equals through nj1.D and hashed with its own hashCode, so ImageOverride must
     * keep those two consistent for this class's equality to hold.
     */
    public final ImageOverride imageOverride;
    public final String locationText;
    public final boolean isImperial;
    public final int lowSocWarningThreshold;

    /**
     * Takes all thirty values positionally in field order. Neighbouring parameters often share a
     * type (runs of String, boolean and Integer), so swapped arguments still compile; copyWith
     * passes them in this same order.
     */
    public CarWidgetDisplayData(int carId, String carName, String exteriorColor, String model, String trimBadging, String wheelType, String state, String stateSince, boolean isLocked, boolean sentryModeActive, boolean pluggedIn, Double outsideTemp, Double insideTemp, boolean isClimateOn, int batteryLevel, Double ratedBatteryRangeKm, Integer chargeLimitSoc, boolean isCharging, boolean isDcCharging, Integer chargerPower, Double chargeEnergyAdded, Double timeToFullCharge, Integer chargerVoltage, Integer chargerActualCurrent, Integer acPhases, int sentryEventCount, ImageOverride imageOverride, String locationText, boolean isImperial, int lowSocWarningThreshold) {
        this.carId = carId;
        this.carName = carName;
        this.exteriorColor = exteriorColor;
        this.model = model;
        this.trimBadging = trimBadging;
        this.wheelType = wheelType;
        this.state = state;
        this.stateSince = stateSince;
        this.isLocked = isLocked;
        this.sentryModeActive = sentryModeActive;
        this.pluggedIn = pluggedIn;
        this.outsideTemp = outsideTemp;
        this.insideTemp = insideTemp;
        this.isClimateOn = isClimateOn;
        this.batteryLevel = batteryLevel;
        this.ratedBatteryRangeKm = ratedBatteryRangeKm;
        this.chargeLimitSoc = chargeLimitSoc;
        this.isCharging = isCharging;
        this.isDcCharging = isDcCharging;
        this.chargerPower = chargerPower;
        this.chargeEnergyAdded = chargeEnergyAdded;
        this.timeToFullCharge = timeToFullCharge;
        this.chargerVoltage = chargerVoltage;
        this.chargerActualCurrent = chargerActualCurrent;
        this.acPhases = acPhases;
        this.sentryEventCount = sentryEventCount;
        this.imageOverride = imageOverride;
        this.locationText = locationText;
        this.isImperial = isImperial;
        this.lowSocWarningThreshold = lowSocWarningThreshold;
    }

    // Copies the source data, replacing only the widget-specific trailing fields.
    public static CarWidgetDisplayData copyWith(CarWidgetDisplayData source, int sentryEventCount, ImageOverride imageOverride, String locationText, boolean isImperial, int lowSocWarningThreshold) {
        // Passes the source's first twenty-five fields through unchanged and puts the five
        // arguments in the trailing positions. A field added to the class needs a slot here too,
        // or this call no longer matches the constructor.
        return new CarWidgetDisplayData(source.carId, source.carName, source.exteriorColor, source.model, source.trimBadging, source.wheelType, source.state, source.stateSince, source.isLocked, source.sentryModeActive, source.pluggedIn, source.outsideTemp, source.insideTemp, source.isClimateOn, source.batteryLevel, source.ratedBatteryRangeKm, source.chargeLimitSoc, source.isCharging, source.isDcCharging, source.chargerPower, source.chargeEnergyAdded, source.timeToFullCharge, source.chargerVoltage, source.chargerActualCurrent, source.acPhases, sentryEventCount, imageOverride, locationText, isImperial, lowSocWarningThreshold);
    }

    /**
     * Identity returns true at once. Any object that is not a CarWidgetDisplayData gives false,
     * including null, since instanceof is false for null. Otherwise every field is compared,
     * primitives with == and reference fields through nj1.D.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWidgetDisplayData)) {
            return false;
        }
        CarWidgetDisplayData other = (CarWidgetDisplayData) obj;
        // A new field must be added both here and in hashCode; leaving it out of equals makes
        // instances that differ only in that field compare equal.
        return this.carId == other.carId && nj1.D(this.carName, other.carName) && nj1.D(this.exteriorColor, other.exteriorColor) && nj1.D(this.model, other.model) && nj1.D(this.trimBadging, other.trimBadging) && nj1.D(this.wheelType, other.wheelType) && nj1.D(this.state, other.state) && nj1.D(this.stateSince, other.stateSince) && this.isLocked == other.isLocked && this.sentryModeActive == other.sentryModeActive && this.pluggedIn == other.pluggedIn && nj1.D(this.outsideTemp, other.outsideTemp) && nj1.D(this.insideTemp, other.insideTemp) && this.isClimateOn == other.isClimateOn && this.batteryLevel == other.batteryLevel && nj1.D(this.ratedBatteryRangeKm, other.ratedBatteryRangeKm) && nj1.D(this.chargeLimitSoc, other.chargeLimitSoc) && this.isCharging == other.isCharging && this.isDcCharging == other.isDcCharging && nj1.D(this.chargerPower, other.chargerPower) && nj1.D(this.chargeEnergyAdded, other.chargeEnergyAdded) && nj1.D(this.timeToFullCharge, other.timeToFullCharge) && nj1.D(this.chargerVoltage, other.chargerVoltage) && nj1.D(this.chargerActualCurrent, other.chargerActualCurrent) && nj1.D(this.acPhases, other.acPhases) && this.sentryEventCount == other.sentryEventCount && nj1.D(this.imageOverride, other.imageOverride) && nj1.D(this.locationText, other.locationText) && this.isImperial == other.isImperial && this.lowSocWarningThreshold == other.lowSocWarningThreshold;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value inside CarWidgetDisplayData(...).
        // String concatenation renders a null field as the text null, so a missing outsideTemp
        // shows as outsideTemp=null.
        return "CarWidgetDisplayData(carId=" + this.carId + ", carName=" + this.carName + ", exteriorColor=" + this.exteriorColor + ", model=" + this.model + ", trimBadging=" + this.trimBadging + ", wheelType=" + this.wheelType + ", state=" + this.state + ", stateSince=" + this.stateSince + ", isLocked=" + this.isLocked + ", sentryModeActive=" + this.sentryModeActive + ", pluggedIn=" + this.pluggedIn + ", outsideTemp=" + this.outsideTemp + ", insideTemp=" + this.insideTemp + ", isClimateOn=" + this.isClimateOn + ", batteryLevel=" + this.batteryLevel + ", ratedBatteryRangeKm=" + this.ratedBatteryRangeKm + ", chargeLimitSoc=" + this.chargeLimitSoc + ", isCharging=" + this.isCharging + ", isDcCharging=" + this.isDcCharging + ", chargerPower=" + this.chargerPower + ", chargeEnergyAdded=" + this.chargeEnergyAdded + ", timeToFullCharge=" + this.timeToFullCharge + ", chargerVoltage=" + this.chargerVoltage + ", chargerActualCurrent=" + this.chargerActualCurrent + ", acPhases=" + this.acPhases + ", sentryEventCount=" + this.sentryEventCount + ", imageOverride=" + this.imageOverride + ", locationText=" + this.locationText + ", isImperial=" + this.isImperial + ", lowSocWarningThreshold=" + this.lowSocWarningThreshold + ")";
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + fieldHash, with 0 for a null reference
     * field. Primitives use Integer.hashCode (the int itself) and Boolean.hashCode (1231 for true,
     * 1237 for false).
     */
    @Override
    public final int hashCode() {
        // Starts from carId: with carId 2 and a carName whose hash is 5 this gives (2 * 31 + 5) *
        // 31 = 2077 before exteriorColor is added. carName must be non-null, as it is hashed
        // without a null check.
        int hashCode = ((this.carId * 31) + this.carName.hashCode()) * 31;
        String exteriorColor = this.exteriorColor;
        int hashCode2 = (hashCode + (exteriorColor == null ? 0 : exteriorColor.hashCode())) * 31;
        String model = this.model;
        int hashCode3 = (hashCode2 + (model == null ? 0 : model.hashCode())) * 31;
        String trimBadging = this.trimBadging;
        int hashCode4 = (hashCode3 + (trimBadging == null ? 0 : trimBadging.hashCode())) * 31;
        String wheelType = this.wheelType;
        int hashCode5 = (hashCode4 + (wheelType == null ? 0 : wheelType.hashCode())) * 31;
        String state = this.state;
        int hashCode6 = (hashCode5 + (state == null ? 0 : state.hashCode())) * 31;
        String stateSince = this.stateSince;
        // Folds three booleans in one expression, each adding 1231 or 1237 and then multiplying by
        // 31.
        int hashCode7 = ((((((hashCode6 + (stateSince == null ? 0 : stateSince.hashCode())) * 31) + Boolean.hashCode(this.isLocked)) * 31) + Boolean.hashCode(this.sentryModeActive)) * 31 + Boolean.hashCode(this.pluggedIn)) * 31;
        Double outsideTemp = this.outsideTemp;
        int hashCode8 = (hashCode7 + (outsideTemp == null ? 0 : outsideTemp.hashCode())) * 31;
        Double insideTemp = this.insideTemp;
        // batteryLevel contributes its own int value through Integer.hashCode.
        int hashCode9 = (((((hashCode8 + (insideTemp == null ? 0 : insideTemp.hashCode())) * 31) + Boolean.hashCode(this.isClimateOn)) * 31) + Integer.hashCode(this.batteryLevel)) * 31;
        Double ratedBatteryRangeKm = this.ratedBatteryRangeKm;
        int hashCode10 = (hashCode9 + (ratedBatteryRangeKm == null ? 0 : ratedBatteryRangeKm.hashCode())) * 31;
        Integer chargeLimitSoc = this.chargeLimitSoc;
        int hashCode11 = (((((hashCode10 + (chargeLimitSoc == null ? 0 : chargeLimitSoc.hashCode())) * 31) + Boolean.hashCode(this.isCharging)) * 31) + Boolean.hashCode(this.isDcCharging)) * 31;
        Integer chargerPower = this.chargerPower;
        int hashCode12 = (hashCode11 + (chargerPower == null ? 0 : chargerPower.hashCode())) * 31;
        Double chargeEnergyAdded = this.chargeEnergyAdded;
        int hashCode13 = (hashCode12 + (chargeEnergyAdded == null ? 0 : chargeEnergyAdded.hashCode())) * 31;
        Double timeToFullCharge = this.timeToFullCharge;
        int hashCode14 = (hashCode13 + (timeToFullCharge == null ? 0 : timeToFullCharge.hashCode())) * 31;
        Integer chargerVoltage = this.chargerVoltage;
        int hashCode15 = (hashCode14 + (chargerVoltage == null ? 0 : chargerVoltage.hashCode())) * 31;
        Integer chargerActualCurrent = this.chargerActualCurrent;
        int hashCode16 = (hashCode15 + (chargerActualCurrent == null ? 0 : chargerActualCurrent.hashCode())) * 31;
        Integer acPhases = this.acPhases;
        int hashCode17 = (((hashCode16 + (acPhases == null ? 0 : acPhases.hashCode())) * 31) + Integer.hashCode(this.sentryEventCount)) * 31;
        ImageOverride imageOverride = this.imageOverride;
        int hashCode18 = (hashCode17 + (imageOverride == null ? 0 : imageOverride.hashCode())) * 31;
        String locationText = this.locationText;
        // lowSocWarningThreshold is added last, with no trailing multiply. Overflow along the
        // chain wraps as Java int arithmetic does, and any int is a valid result.
        return ((((hashCode18 + (locationText != null ? locationText.hashCode() : 0)) * 31) + Boolean.hashCode(this.isImperial)) * 31) + Integer.hashCode(this.lowSocWarningThreshold);
    }
}
