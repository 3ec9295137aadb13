package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;

/** A SavedStateRegistryController for dy2's owner; f_2 is its registry, i restores it from a bundle. */
public final class pn0 {
    public final SavedStateRegistryController controller;
    public final dy2 registry;
    public final Object f_2;

    public pn0(dy2 registry) {
        this.registry = registry;
        this.controller = SavedStateRegistryController.create(registry.owner);
        this.f_2 = controller.getSavedStateRegistry();
    }

    /** Attaches the registry (running the owner's onAttach) and restores the saved bundle, if any. */
    public final void i(Bundle saved) {
        registry.onAttach.invoke();
        controller.performRestore(saved);
    }
}
