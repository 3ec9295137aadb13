/*
 * Immutable value made of a label, a value text and a warning flag, with equals, hashCode and
 * toString covering all three.
 */
package unnamed;

public final class DriveTile {
    public final String label;
    public final String value;
    public final boolean warning;

    public DriveTile(String str, String str2, boolean z) {
        // Both strings must be non-null; getClass throws NullPointerException otherwise. The flag
        // needs no check.
        str.getClass();
        str2.getClass();
        this.label = str;
        this.value = str2;
        this.warning = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriveTile)) {
            return false;
        }
        DriveTile driveTile = (DriveTile) obj;
        if (!ChargeComposablesKt.nullSafeEquals(this.label, driveTile.label)) {
            return false;
        }
        if (!ChargeComposablesKt.nullSafeEquals(this.value, driveTile.value)) {
            return false;
        }
        return this.warning == driveTile.warning;
    }

    @Override
    public final int hashCode() {
        // Mixes the label hash times 31 with the value, then adds the flag's hash. Tiles that are
        // equal under equals therefore get equal hashes.
        int d = CommonHelpers.hashString(this.label.hashCode() * 31, 31, this.value);
        return Boolean.hashCode(this.warning) + d;
    }

    @Override
    public final String toString() {
        // Produces text such as DriveTile(label=Speed, value=80, warning=true).
        StringBuilder newBuilderStrings = CommonHelpers.newBuilderStrings("DriveTile(label=", this.label, ", value=", this.value, ", warning=");
        newBuilderStrings.append(this.warning);
        newBuilderStrings.append(")");
        return newBuilderStrings.toString();
    }
}
