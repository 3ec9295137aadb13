package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Serves one fixed LifecycleRegistry as the state owner, returning the same instance on every
 * call.
 */
public final class ValueProvider implements StateOwnerSource {
    public final LifecycleRegistry value;

    public ValueProvider(LifecycleRegistry value) {
        this.value = value;
    }

    @Override
    public final LifecycleRegistry getStateOwner() {
        return value;
    }
}
