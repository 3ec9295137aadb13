/*
 * Attaches a saved-state owner's lifecycle to this restarter at most once: attach checks that the
 * owner's lifecycle is still INITIALIZED and that no earlier attach succeeded, then runs the
 * callback, registers an observer on that lifecycle and marks itself attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public Bundle savedState;
    public boolean restored;
    public final SavedStateOwner owner;
    public final AttachCallback attachCallback;
    public final CacheTable components = new CacheTable(13);
    public final LinkedHashMap providers = new LinkedHashMap<>();
    public boolean allowRestore = true;

    public SavedStateRestarter(SavedStateOwner savedStateOwner, AttachCallback attachCallback) {
        this.owner = savedStateOwner;
        this.attachCallback = attachCallback;
    }

    /**
     * Allowed only while the owner is INITIALIZED, and only once. attachCallback runs before the
     * observer is added, and attached is set last.
     */
    public final void attach() {
        StateOwnerSource stateOwnerSource = this.owner;
        // The checks form an else chain, so a failed check skips the callback and the observer
        // even if Checks.fail returns.
        if (stateOwnerSource.getStateOwner().getCurrentState() != LifecycleState.INITIALIZED) {
            Checks.fail("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            Checks.fail("SavedStateRegistry was already attached.");
        } else {
            this.attachCallback.invoke();
            stateOwnerSource.getStateOwner().addObserver(new OwnerEventObserver(3, this));
            this.attached = true;
        }
    }
}
