package unnamed.compose;

/** The listener InteractionState holds (it calls no member of it). */
public interface InteractionListener {
}
