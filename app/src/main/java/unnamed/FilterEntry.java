package unnamed;

/** An entry of a filter list, handed to the list's callback. */
public interface FilterEntry {
}
