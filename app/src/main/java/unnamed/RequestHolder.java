/*
 * Pairs a Request with an AtomicReference that starts empty, so a pending value can be set or
 * swapped atomically across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Wrapper around a request */
public final class RequestHolder {

    public final Request request;
    public final AtomicReference pending;

    public RequestHolder(Request request) {
        this.request = request;
        this.pending = new AtomicReference<>(null);
    }
}
