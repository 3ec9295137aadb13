package unnamed;

/** The layout a bring-into-view request is made for. */
public interface LayoutTarget {
}
