/*
 * Contract for an item source: counts, index-based offsets and data, a current key and lane, and
 * place.
 */
package unnamed;

public interface LazyItemProvider {

  int getSize();

  boolean isActive();

  void reset();

  void place(int offset, int width, int height);

  int getSpacing();

  long getOffset(int index);

  int getIndex();

  Object getKey();

  int getLane();

  Object getData(int index);

  int getCount();
}
