/*
 * Exposes one shared instance whose single method passes an Intent directly to
 * Context.startForegroundService, adding no checks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ForegroundServiceStarter {
    public static final ForegroundServiceStarter INSTANCE = new ForegroundServiceStarter();

    public final void launchForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
