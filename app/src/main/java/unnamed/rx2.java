/*
 * Adapts a Compose SaveableStateRegistry to the qx2 interface: a, d, e and f each forward to the
 * matching call on the wrapped registry.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

/** A saveable-state registry (Compose's own) seen through the qx2 names. */
public final class rx2 implements qx2 {
    public final SaveableStateRegistry registry;

    public rx2(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public px2 a(String key, m61 provider) {
        SaveableStateRegistry.Entry entry = registry.registerProvider(key, provider);
        // The returned px2 is a method reference to the entry's unregister, so invoking it removes
        // the provider registered under key.
        return entry::unregister;
    }

    @Override
    public boolean d(Object value) {
        return registry.canBeSaved(value);
    }

    @Override
    public Map e() {
        return registry.performSave();
    }

    @Override
    public Object f(String key) {
        return registry.consumeRestored(key);
    }
}
