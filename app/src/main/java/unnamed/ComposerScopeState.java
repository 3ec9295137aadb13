package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The parts of a composer's state an action saves and restores around a nested body. */
public final class ComposerScopeState {
    public final ScopeTracker tracker = new ScopeTracker();
    public CompositionLocalMap locals;
    public int[] indices;
    public PendingTable pending;
}
