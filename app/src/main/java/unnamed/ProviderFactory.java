/*
 * Supplier that, on each invoke, creates a new ProvidedState from two zeros and the stored enabled
 * flag.
 */
package unnamed;

public final class ProviderFactory implements ComposeAction {
    public final boolean enabled;

    public ProviderFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return new ProvidedState(0, 0, this.enabled);
    }
}
