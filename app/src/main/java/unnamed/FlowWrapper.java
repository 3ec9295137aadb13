/*
 * Wraps an upstream EventRepository. Each collect call creates a fresh ValueHolder set to
 * UnsetValue and shares it with a WrappedCollector around the downstream collector. The suspend
 * marker is returned when the upstream suspends, and Unit otherwise.
 */
package unnamed;

public final class FlowWrapper implements EventRepository {
    public final EventRepository upstream;

    public FlowWrapper(EventRepository upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(ValueCollector flowCollector, Resumable continuation) {
        ValueHolder objectRef = new ValueHolder();
        objectRef.value = UnsetValue.INSTANCE;
        WrappedCollector collector = new WrappedCollector(this, objectRef, flowCollector);
        Object obj = this.upstream.collect(collector, continuation);
        if (obj == SuspendMarkers.COROUTINE_SUSPENDED) {
            return obj;
        }
        return UnitValue.INSTANCE;
    }
}
