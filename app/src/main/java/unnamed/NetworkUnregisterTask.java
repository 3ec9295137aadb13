/*
 * invoke() runs one of three teardown actions, chosen by branch, and returns p24.a in every case.
 * Branch 0 unregisters a single network callback, but only when the owner's e flag is set. Branch
 * 1 removes a listener from the shared x93.c map while holding the x93.b lock; once the map is
 * empty it unregisters the shared callback and clears x93.d and x93.e. Any other branch removes an
 * attach-state listener from a view and removes the callback from uu1.y(view).a.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.View;

import java.util.Map;

public final class NetworkUnregisterTask extends cm1 implements m61 {
    // Selects which captured cleanup action invoke() runs.
    public final int branch;
    public final Object callback;
    public final Object connectivityManager;
    public final Object owner;

    /**
     * The three Object fields are cast differently in each branch, so the caller must pass types
     * that match the branch it chooses.
     */
    public NetworkUnregisterTask(Object owner, Object connectivityManager, Object callback, int branch) {
        super(0);
        this.branch = branch;
        this.owner = owner;
        this.connectivityManager = connectivityManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                if (((ss2) this.owner).e) {
                    vv1.f().c(w94.a, "NetworkRequestConstraintController unregister callback");
                    ((ConnectivityManager) this.connectivityManager).unregisterNetworkCallback((xf1) this.callback);
                }
                return p24.a;
            case 1:
                Object lock = x93.b;
                h8 listener = (h8) this.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.connectivityManager;
                x93 sharedCallback = (x93) this.callback;
                synchronized (lock) {
                    Map listeners = x93.c;
                    listeners.remove(listener);
                    // The shared callback stays registered while any listener remains. For
                    // example, with two listeners the first removal leaves one and unregisters
                    // nothing.
                    if (listeners.isEmpty()) {
                        vv1.f().c(w94.a, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(sharedCallback);
                        x93.a.getClass();
                        x93.d = null;
                        x93.e = false;
                    }
                }
                return p24.a;
            default:
                View view = (c0) this.owner;
                view.removeOnAttachStateChangeListener((q9) this.connectivityManager);
                uu1.y(view).a.remove((cp3) this.callback);
                return p24.a;
        }
    }
}
