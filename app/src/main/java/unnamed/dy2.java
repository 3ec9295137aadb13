package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

/** What a saved-state registry is made for: its owner, and what runs when it attaches. */
public final class dy2 {
    public final SavedStateRegistryOwner owner;
    public final m61 onAttach;

    public dy2(SavedStateRegistryOwner owner, m61 onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }
}
