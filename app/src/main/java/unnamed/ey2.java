package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistryOwner;

/** A SavedStateRegistryOwner whose lifecycle is read through g(). */
public interface ey2 extends SavedStateRegistryOwner {
    at1 g();

    @Override
    default Lifecycle getLifecycle() {
        return g();
    }
}
