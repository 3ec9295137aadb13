package unnamed;

/** An entry of a selection list, handed to the list's callback. */
public interface SelectionEntry {
}
