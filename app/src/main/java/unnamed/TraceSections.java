package unnamed;

import android.os.Trace;

/**
 * Singleton that forwards to the android.os.Trace async sections. A section begun with a name and
 * cookie is closed by endAsyncSection with the same pair, and these Trace methods need API level
 * 29 or higher.
 */
public final class TraceSections {
    public static final TraceSections INSTANCE = new TraceSections();

    public final void beginAsyncSection(String name, int cookie) {
        Trace.beginAsyncSection(name, cookie);
    }

    public final void endAsyncSection(String name, int cookie) {
        Trace.endAsyncSection(name, cookie);
    }
}
