package unnamed;

/** Identifies the composition an action was made in. */
public final class CompositionToken {
}
