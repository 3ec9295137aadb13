package unnamed;

import androidx.compose.material3.SheetValue;

import java.util.Map;

/** A sheet's anchors: each value it can rest at, with its offset. */
public final class DraggableAnchorsMap {
    public final Map<SheetValue, Float> anchors;

    public DraggableAnchorsMap(Map<SheetValue, Float> anchors) {
        this.anchors = anchors;
    }
}
