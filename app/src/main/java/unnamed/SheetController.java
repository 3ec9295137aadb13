package unnamed;

/** A bottom sheet as an action sees it: its draggable state (anchors, confirmChange). */
public class SheetController {
    public final AnchoredDraggableState anchors;

    public SheetController(AnchoredDraggableState anchors) {
        this.anchors = anchors;
    }
}
