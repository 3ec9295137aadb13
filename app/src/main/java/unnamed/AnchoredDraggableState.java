package unnamed;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** A sheet's draggable state: its current value (a snapshot state), its anchors and the check a value change must pass. */
public final class AnchoredDraggableState {
    public final MutableState currentValue$delegate;
    public final QueryFunction confirmChange;
    private final DraggableAnchorsMap anchors;

    public AnchoredDraggableState(SheetValue initialValue, DraggableAnchorsMap anchors, QueryFunction confirmChange) {
        this.currentValue$delegate = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.anchors = anchors;
        this.confirmChange = confirmChange;
    }

    public DraggableAnchorsMap getAnchors() {
        return anchors;
    }

    /** Moves to the value when the sheet has that anchor. */
    public void settle(SheetValue value) {
        if (anchors.anchors.containsKey(value)) {
            currentValue$delegate.setValue(value);
        }
    }
}
