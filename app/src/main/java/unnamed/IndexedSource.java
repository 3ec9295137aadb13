/*
 * Provider that pairs a Source with an integer index; both fields are fixed at construction.
 */
package unnamed;

public final class IndexedSource implements Provider {

  public final int index;
  public final Source source;

  public IndexedSource(Source source, int index) {
    super();
    this.index = index;
    this.source = source;
  }
}
