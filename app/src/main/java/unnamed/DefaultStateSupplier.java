/*
 * Supplier that builds a fresh DefaultState on every get call.
 */
package unnamed;

import java.util.function.Supplier;

public final class DefaultStateSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultState();
    }
}
