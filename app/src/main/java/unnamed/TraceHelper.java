/*
 * Static wrappers over android.os.Trace that begin and end async trace sections, matched by name
 * and cookie, and report whether tracing is enabled.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceHelper {
    public static void beginAsync(String name, int cookie) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void endAsync(String name, int cookie) {
        Trace.endAsyncSection(name, cookie);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
