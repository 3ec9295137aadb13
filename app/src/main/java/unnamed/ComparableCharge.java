package unnamed;

import java.util.Objects;

/**
 * Immutable snapshot of one charge. equals and hashCode cover all fifteen fields, so two instances
 * with the same chargeId but any other differing value are not equal.
 */
public final class ComparableCharge {
    public final int chargeId;
    public final String startDate;
    public final String address;
    public final String brand;
    public final Integer peakKw;
    public final double energyAdded;
    public final Double energyUsed;
    public final int durationMin;
    public final int durationSeconds;
    public final Double cost;
    public final int startBattery;
    public final int endBattery;
    public final Double outsideTempAvg;
    public final double distanceMeters;
    public final boolean isBase;

    public ComparableCharge(int chargeId, String startDate, String address, String brand, Integer peakKw, double energyAdded, Double energyUsed, int durationMin, int durationSeconds, Double cost, int startBattery, int endBattery, Double outsideTempAvg, double distanceMeters, boolean isBase) {
        this.chargeId = chargeId;
        this.startDate = startDate;
        this.address = address;
        this.brand = brand;
        this.peakKw = peakKw;
        this.energyAdded = energyAdded;
        this.energyUsed = energyUsed;
        this.durationMin = durationMin;
        this.durationSeconds = durationSeconds;
        this.cost = cost;
        this.startBattery = startBattery;
        this.endBattery = endBattery;
        this.outsideTempAvg = outsideTempAvg;
        this.distanceMeters = distanceMeters;
        this.isBase = isBase;
    }

    /**
     * Returns cost per unit of energy, or null when the chosen energy value is zero or negative.
     * For example, cost 12.0 over 30.0 energy gives 0.4.
     */
    public final Double costPerKwh() {
        double energyValue = ChargingScheduler.chooseValue(energyAdded, energyUsed);

        if (energyValue > 0.0) {
            Double costValue = this.cost;
            // A missing cost is treated as 0, so such a charge yields 0.0 rather than null.
            double amount = costValue != null ? costValue : 0.0;
            // Negative costs count as zero.
            return (amount < 0.0 ? 0.0 : amount) / energyValue;
        }

        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComparableCharge)) {
            return false;
        } else {
            ComparableCharge that = (ComparableCharge) other;
            // Doubles go through Double.compare. NaN therefore equals NaN and 0.0 differs from
            // -0.0, which keeps this consistent with Double.hashCode.
            return this.chargeId == that.chargeId
                && Objects.equals(this.startDate, that.startDate)
                && Objects.equals(this.address, that.address)
                && Objects.equals(this.brand, that.brand)
                && Objects.equals(this.peakKw, that.peakKw)
                && Double.compare(this.energyAdded, that.energyAdded) == 0
                && Objects.equals(this.energyUsed, that.energyUsed)
                && this.durationMin == that.durationMin
                && this.durationSeconds == that.durationSeconds
                && Objects.equals(this.cost, that.cost)
                && this.startBattery == that.startBattery
                && this.endBattery == that.endBattery
                && Objects.equals(this.outsideTempAvg, that.outsideTempAvg)
                && Double.compare(this.distanceMeters, that.distanceMeters) == 0
                && this.isBase == that.isBase;
        }
    }

    @Override
    public final int hashCode() {
        // Each nullable field hashes to 0 when null, matching nullSafeEquals treating two nulls as
        // equal.
        String brandValue = this.brand;
        int brandHash = brandValue == null ? 0 : brandValue.hashCode();
        Integer peakKwValue = this.peakKw;
        int peakKwHash = peakKwValue == null ? 0 : peakKwValue.hashCode();
        Double energyUsedValue = this.energyUsed;
        int energyUsedHash = energyUsedValue == null ? 0 : energyUsedValue.hashCode();
        Double costValue = this.cost;
        int costHash = costValue == null ? 0 : costValue.hashCode();
        Double tempValue = this.outsideTempAvg;
        int tempHash = tempValue == null ? 0 : tempValue.hashCode();
        // Fields are folded in declaration order with multiplier 31. Only fields compared in
        // equals may be hashed, or equal objects could get different hashes.
        int result = HashHelpers.hashString(HashHelpers.hashString(Integer.hashCode(chargeId) * 31, 31, startDate), 31, address);
        result = (result + brandHash) * 31;

        result = result + peakKwHash;
        result = result * 31;

        result = HashHelpers.hashDouble(energyAdded, result, 31);
        result = result + energyUsedHash;
        result = result * 31;

        result = HashHelpers.hashInt(durationMin, result, 31);
        result = HashHelpers.hashInt(durationSeconds, result, 31);
        result = result + costHash;
        result = result * 31;

        result = HashHelpers.hashInt(startBattery, result, 31);
        result = HashHelpers.hashInt(endBattery, result, 31);
        result = result + tempHash;
        result = result * 31;

        result = HashHelpers.hashDouble(distanceMeters, result, 31);
        result = result + Boolean.hashCode(isBase);

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ComparableCharge(chargeId=");
        sb.append(chargeId);
        sb.append(", startDate=");
        sb.append(startDate);
        sb.append(", address=");
        sb.append(address);
        sb.append(", brand=");
        sb.append(brand);
        sb.append(", peakKw=");
        sb.append(peakKw);
        sb.append(", energyAdded=");
        sb.append(energyAdded);
        sb.append(", energyUsed=");
        sb.append(energyUsed);
        sb.append(", durationMin=");
        sb.append(durationMin);
        sb.append(", durationSeconds=");
        sb.append(durationSeconds);
        sb.append(", cost=");
        sb.append(cost);
        sb.append(", startBattery=");
        sb.append(startBattery);
        sb.append(", endBattery=");
        sb.append(endBattery);
        sb.append(", outsideTempAvg=");
        sb.append(outsideTempAvg);
        sb.append(", distanceMeters=");
        sb.append(distanceMeters);
        sb.append(", isBase=");
        sb.append(isBase);
        sb.append(")");
        return sb.toString();
    }
}
