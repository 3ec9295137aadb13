/*
 * Immutable value holder for one bucket of charging sessions: overall count, energy and cost, each
 * also split into AC and DC parts, plus a display label and a numeric sort key. The constructor
 * stores every argument unchanged and does not check that the AC and DC parts add up to the
 * totals. equals, hashCode and toString cover all eleven fields, so instances with identical
 * figures compare equal and hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Chart data for charges with energy and cost breakdowns.
public final class ChargeChartData {
    public final int countAc;
    public final int countDc;
    public final double costAc;
    public final double costDc;
    public final double totalCost;
    public final double energyAc;
    public final double energyDc;
    public final double totalEnergy;
    /**
     * Stored and compared like the other fields; the class itself never sorts by it.
     */
    public final long sortKey;
    public final String label;
    public final int count;

    public ChargeChartData(
            @NonNull String label, int count, double totalEnergy, double energyAc,
            double energyDc, double costAc, double costDc, int countAc, int countDc,
            double totalCost, long sortKey) {
        // getClass() throws NullPointerException on a null label before any field is assigned,
        // which enforces the @NonNull contract at runtime.
        label.getClass();
        this.label = label;
        this.count = count;
        this.totalEnergy = totalEnergy;
        this.energyAc = energyAc;
        this.energyDc = energyDc;
        this.costAc = costAc;
        this.costDc = costDc;
        this.countAc = countAc;
        this.countDc = countDc;
        this.totalCost = totalCost;
        this.sortKey = sortKey;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargeChartData)) {
            return false;
        }
        ChargeChartData otherChargeChartData = (ChargeChartData) other;
        // Doubles are compared with Double.compare rather than ==, so two NaN values count as
        // equal while 0.0 and -0.0 do not.
        return this.label.equals(otherChargeChartData.label)
                && this.count == otherChargeChartData.count
                && Double.compare(this.totalEnergy, otherChargeChartData.totalEnergy) == 0
                && Double.compare(this.energyAc, otherChargeChartData.energyAc) == 0
                && Double.compare(this.energyDc, otherChargeChartData.energyDc) == 0
                && Double.compare(this.costAc, otherChargeChartData.costAc) == 0
                && Double.compare(this.costDc, otherChargeChartData.costDc) == 0
                && this.countAc == otherChargeChartData.countAc
                && this.countDc == otherChargeChartData.countDc
                && Double.compare(this.totalCost, otherChargeChartData.totalCost) == 0
                && this.sortKey == otherChargeChartData.sortKey;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, handing each helper the running result and
        // the multiplier 31; sortKey's hash is added last without a further multiply.
        int result = this.label.hashCode() * 31;
        result = HashHelpers.hashInt(this.count, result, 31);
        result = HashHelpers.hashDouble(this.totalEnergy, result, 31);
        result = HashHelpers.hashDouble(this.energyAc, result, 31);
        result = HashHelpers.hashDouble(this.energyDc, result, 31);
        result = HashHelpers.hashDouble(this.costAc, result, 31);
        result = HashHelpers.hashDouble(this.costDc, result, 31);
        result = HashHelpers.hashInt(this.countAc, result, 31);
        result = HashHelpers.hashInt(this.countDc, result, 31);
        result = HashHelpers.hashDouble(this.totalCost, result, 31);
        return Long.hashCode(this.sortKey) + result;
    }

    @Override
    @NonNull
    public final String toString() {
        // Output has the form ChargeChartData(label=..., count=..., ..., sortKey=...), with fields
        // in the same order as the constructor parameters.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChargeChartData(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", totalEnergy=");
        stringBuilder.append(this.totalEnergy);
        stringBuilder.append(", energyAc=");
        stringBuilder.append(this.energyAc);
        stringBuilder.append(", energyDc=");
        stringBuilder.append(this.energyDc);
        stringBuilder.append(", costAc=");
        stringBuilder.append(this.costAc);
        stringBuilder.append(", costDc=");
        stringBuilder.append(this.costDc);
        stringBuilder.append(", countAc=");
        stringBuilder.append(this.countAc);
        stringBuilder.append(", countDc=");
        stringBuilder.append(this.countDc);
        stringBuilder.append(", totalCost=");
        stringBuilder.append(this.totalCost);
        stringBuilder.append(", sortKey=");
        stringBuilder.append(this.sortKey);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
