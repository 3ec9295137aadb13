/*
 * Holds two parallel arrays of equal length; size starts at zero whatever that length is.
 */
package unnamed;

public final class SlotBuffer {
   public final nb0 owner;
   public int size;
   public final Object[] values;
   public final tq3[] nodes;

   public SlotBuffer(int size, nb0 owner) {
      this.owner = owner;
      this.values = new Object[size];
      this.nodes = new tq3[size];
   }
}
