/*
 * Immutable pair of an index and the Item at that position.
 */
package unnamed.compose;

public final class ItemRef {

  public final int index;
  public final Item item;

  public ItemRef(int index, Item item) {
    this.index = index;
    this.item = item;
  }
}
