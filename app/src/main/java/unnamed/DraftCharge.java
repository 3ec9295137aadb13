/*
 * Adapts a ChargeEntity to Charge. The label is the entity's address. Equality and hashCode go to
 * the wrapped entity, so two wrappers of equal entities act as the same key in sets and maps.
 */
package unnamed;

public final class DraftCharge implements Charge {

  public final ChargeEntity charge;

  public DraftCharge(ChargeEntity charge) {
    super();
    charge.getClass();
    this.charge = charge;
  }

  @Override
  public String getLabel() {
    return this.charge.getAddress();
  }

  @Override
  public boolean equals(final Object other) {
    // A different object is equal only if it is also a DraftCharge whose entity matches under
    // nullSafeEquals.
    if (this != other) {
      if (other instanceof DraftCharge) {
        final DraftCharge charge = (DraftCharge) other;
        final ChargeEntity otherCharge = charge.charge;
        if (ChargeComposablesKt.nullSafeEquals(this.charge, otherCharge)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.charge.hashCode();
  }

  @Override
  public String toString() {
    return "DraftCharge(charge=" + this.charge + ")";
  }
}
