package unnamed;

/** JobSupport's markers: makeCompletingOnce returns pendingMarker while children still run. */
public final class JobMarkers {
    public static final Object pendingMarker = kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private JobMarkers() {
    }
}
