package unnamed;

/**
 * Always returns the owner given to the constructor.
 */
public final class ValueProvider implements StateOwnerSource {
    public final StateOwner value;

    public ValueProvider(StateOwner value) {
        this.value = value;
    }

    @Override
    public final StateOwner getStateOwner() {
        return value;
    }
}
