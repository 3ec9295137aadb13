/*
 * Reports whether settings are available and looks up a Database by key.
 */
package unnamed;

public interface SettingsSource {

    boolean isAvailable();

    Database findPreference(String key);
}
