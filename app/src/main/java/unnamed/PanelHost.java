/*
 * Exposes a PanelContent host and whether the panel is enabled.
 */
package unnamed;

public interface PanelHost {
    PanelContent getHost();

    boolean isEnabled();
}
