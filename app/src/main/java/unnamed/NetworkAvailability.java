/*
 * Wraps an osmdroid network availability check behind one method, isAvailable.
 */
package unnamed;

import org.osmdroid.tileprovider.modules.INetworkAvailablityCheck;

/** osmdroid's network availability check. */
public final class NetworkAvailability {
    public final INetworkAvailablityCheck check;

    public NetworkAvailability(INetworkAvailablityCheck check) {
        this.check = check;
    }

    public boolean isAvailable() {
        // Asks the wrapped check anew on each call; nothing is cached here.
        return check.getNetworkAvailable();
    }
}
