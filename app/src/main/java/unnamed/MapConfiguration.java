/*
 * Static access to osmdroid's shared configuration singleton; the private constructor leaves no
 * instances.
 */
package unnamed;

import org.osmdroid.config.IConfigurationProvider;

/** osmdroid's Configuration. */
public final class MapConfiguration {
    private MapConfiguration() {
    }

    public static IConfigurationProvider getInstance() {
        return org.osmdroid.config.Configuration.getInstance();
    }
}
