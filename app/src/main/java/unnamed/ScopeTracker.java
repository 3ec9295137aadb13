package unnamed;

/** The composer's current scope and whether tracking is on. */
public final class ScopeTracker {
    public ScopeHandle currentScope;
    public boolean enabled;
}
