/*
 * Resolves one process-wide MessageExtensionRegistry lazily. On the first request it calls a
 * static getEmptyRegistry method on the class held by RegistryClassHolder. If that class is
 * absent, the call fails or it returns null, the plain empty registry is used. The result is
 * cached in a volatile field using double-checked locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MessageExtensionRegistry {
    public static volatile MessageExtensionRegistry instance;
    public static final MessageExtensionRegistry EMPTY_REGISTRY;

    static {
        EMPTY_REGISTRY = new MessageExtensionRegistry();
        Map map = Collections.EMPTY_MAP;
    }

    public static MessageExtensionRegistry getInstance() {
        // reading the field makes sure the holder class is initialised
        GlobalsHolder holder = GlobalsHolder.INSTANCE;
        MessageExtensionRegistry extensionRegistryInstance = instance;
        if (extensionRegistryInstance == null) {
            synchronized (MessageExtensionRegistry.class) {
                // Reads the field again under the lock, because another thread may have set it
                // between the first check and taking the monitor.
                extensionRegistryInstance = instance;
                if (extensionRegistryInstance == null) {
                    Class registryClass = RegistryClassHolder.registryClass;
                    extensionRegistryInstance = null;
                    if (registryClass != null) {
                        try {
                            extensionRegistryInstance = (MessageExtensionRegistry) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception e) {
                            // fall back to the empty registry
                        }
                    }
                    if (extensionRegistryInstance == null) {
                        extensionRegistryInstance = EMPTY_REGISTRY;
                    }
                    instance = extensionRegistryInstance;
                }
            }
        }
        return extensionRegistryInstance;
    }
}
