package unnamed;

public final class DefaultStateSupplier implements ValueProvider {
    @Override
    public final Object get() {
        // Returns a new DefaultState on every call, never a shared one.
        return new DefaultState();
    }
}
