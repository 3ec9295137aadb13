/*
 * Wraps an rx2 owner and forwards a, d, e and f to it. It supplies its own lazily built
 * SavedStateRegistry through a pn0, and its own at1 through g. The constructor restores the
 * registry from any Bundle that the owner holds under the SavedStateRegistry key. It then
 * registers a qm2 with the owner under that same key.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

public final class SavedStateOwnerDelegate implements qx2, ey2 {
    public at1 lifecycle;
    public final rx2 owner;
    public pn0 delegate;

    public SavedStateOwnerDelegate(rx2 owner) {
        this.owner = owner;
        Object saved = owner.f("androidx.savedstate.SavedStateRegistry");
        Bundle bundle;
        if (saved instanceof Bundle) {
            bundle = (Bundle) saved;
        } else {
            bundle = null;
        }
        // Restoring happens only when a Bundle was found. Otherwise the registry is first built,
        // empty, on the first getSavedStateRegistry call.
        if (bundle != null && this.delegate == null) {
            dy2 controller = new dy2(this, new qm2(11, this));
            pn0 restored = new pn0(controller);
            this.delegate = restored;
            restored.i(bundle);
        }
        owner.a("androidx.savedstate.SavedStateRegistry", new qm2(9, this));
    }

    @Override
    public final px2 a(String key, m61 provider) {
        return this.owner.a(key, provider);
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        pn0 registryOwner = this.delegate;
        // Lazy path: i(null) starts the registry with no saved state, and later calls reuse the
        // stored delegate.
        if (registryOwner == null) {
            dy2 controller = new dy2(this, new qm2(11, this));
            registryOwner = new pn0(controller);
            this.delegate = registryOwner;
            registryOwner.i(null);
        }
        return (SavedStateRegistry) registryOwner.f_2;
    }

    @Override
    public final boolean d(Object value) {
        return this.owner.d(value);
    }

    @Override
    public final Map e() {
        return this.owner.e();
    }

    @Override
    public final Object f(String key) {
        return this.owner.f(key);
    }

    @Override
    public final at1 g() {
        at1 at1Value = this.lifecycle;
        if (at1Value == null) {
            at1Value = new at1(this, false);
            this.lifecycle = at1Value;
        }
        return at1Value;
    }
}
