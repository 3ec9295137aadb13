/*
 * Extends osmdroid's DefaultOverlayManager and exposes its overlay list as a public field.
 */
package unnamed;

import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.views.overlay.TilesOverlay;

import java.util.concurrent.CopyOnWriteArrayList;

/** osmdroid's DefaultOverlayManager with its overlay list in view. */
public final class OverlayStack extends DefaultOverlayManager {
    /**
     * Field initializers run after super(tilesOverlay) returns, so overlays() already has the
     * manager's list. The cast requires that list to be a CopyOnWriteArrayList.
     */
    public final CopyOnWriteArrayList overlays = (CopyOnWriteArrayList) overlays();

    public OverlayStack(TilesOverlay tilesOverlay) {
        super(tilesOverlay);
    }
}
