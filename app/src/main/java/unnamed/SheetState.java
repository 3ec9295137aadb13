package unnamed;

/** A modal bottom sheet's state (material3's SheetState with its draggable state in view). */
public final class SheetState extends SheetController {
    public final AnchoredDraggableState anchoredDraggableState;

    public SheetState(AnchoredDraggableState anchoredDraggableState) {
        super(anchoredDraggableState);
        this.anchoredDraggableState = anchoredDraggableState;
    }
}
