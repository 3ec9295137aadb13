package unnamed;

/** A composition scope. */
public final class ScopeHandle {
}
