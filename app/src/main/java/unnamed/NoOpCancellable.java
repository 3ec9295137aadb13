package unnamed;

/**
 * Shared singleton whose cancel and start do nothing, for use where a BaseCancellable is required
 * but no work runs.
 */
public final class NoOpCancellable implements BaseCancellable {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }

    @Override
    public final void start() {
    }
}
