package unnamed;

/** A resource with its tagged use counter. */
public final class CountedResource {
    public final StateCounter counter = new StateCounter();
}
