/*
 * Holds the mutable state behind a text-editing surface. It includes an EditProcessor seeded with
 * empty text, snapshot states for focus, height, touch point, load state, handle and cursor
 * visibility, press and drag, plus callbacks and an event channel. Getters cast the stored values,
 * and the range setters wrap a packed long on each call.
 */
package unnamed.compose;

import unnamed.*;

public final class StateHolder3 {
    public Tooltip tooltip;
    public ActiveSession session;
    public StyledText text;
    public ScopeHolder scope;
    public final CarouselView sheetState;
    public final DriveSyncClient dataFlow;
    public final EditProcessor editProcessor;
    public final SnapshotState focused;
    public final SnapshotState height;
    public final SnapshotState touchPoint;
    public final SnapshotState loadState;
    public final SnapshotState selectionVisible;
    public final SnapshotState startHandleVisible;
    public final SnapshotState endHandleVisible;
    public final SnapshotState cursorVisible;
    public boolean enabled;
    public final SnapshotState editable;
    public final SyncTracker tracker;
    public final SnapshotState pressed;
    public final SnapshotState dragging;
    public ComposeFunction1 onValueChange;
    public final HolderCallback primaryCallback;
    public final HolderCallback secondaryCallback;
    public final HolderCallback tertiaryCallback;
    public final EventChannel events;
    public long lastPosition;
    public final SnapshotState startRange;
    public final SnapshotState endRange;

    /**
     * scope, sheetState and dataFlow come from the caller, and dataFlow is also handed to the
     * SyncTracker.
     */
    public StateHolder3(ScopeHolder scope, CarouselView sheetState, DriveSyncClient dataFlow) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.dataFlow = dataFlow;

        // Start with an empty text and an empty range
        EditProcessor processor = new EditProcessor();
        StyledText emptyText;
        long emptyRange;
        TextValue textValue = new TextValue(emptyText = StyledTexts.EMPTY, emptyRange = PackedRange.ZERO, null);
        // lastValue and buffer are built from the same empty text and selection, so the processor
        // starts with its value and buffer in agreement.
        processor.lastValue = textValue;
        processor.buffer = new EditingBuffer(emptyText, textValue.selection);
        this.editProcessor = processor;

        Boolean boolFalse = Boolean.FALSE;
        // All boolean states start false except editable, which starts true; the same
        // Boolean.FALSE object seeds each of them.
        this.focused = StateFlowFactory.mutableStateOf(boolFalse);
        this.height = StateFlowFactory.mutableStateOf(new FloatValue(0.0f));
        this.touchPoint = StateFlowFactory.mutableStateOf(null);
        this.loadState = StateFlowFactory.mutableStateOf(ChargeLoadState.None);
        this.selectionVisible = StateFlowFactory.mutableStateOf(boolFalse);
        this.startHandleVisible = StateFlowFactory.mutableStateOf(boolFalse);
        this.endHandleVisible = StateFlowFactory.mutableStateOf(boolFalse);
        this.cursorVisible = StateFlowFactory.mutableStateOf(boolFalse);
        this.enabled = true;
        this.editable = StateFlowFactory.mutableStateOf(Boolean.TRUE);
        this.tracker = new SyncTracker(dataFlow);
        this.pressed = StateFlowFactory.mutableStateOf(boolFalse);
        this.dragging = StateFlowFactory.mutableStateOf(boolFalse);
        // onValueChange starts as a StateHolder2 and is not final, so it can be replaced later.
        this.onValueChange = new StateHolder2(15);
        // The three callbacks all hold this holder and differ only by the id passed in.
        this.primaryCallback = new HolderCallback(this, 2);
        this.secondaryCallback = new HolderCallback(this, 3);
        this.tertiaryCallback = new HolderCallback(this, 4);
        this.events = CoroutineUtils.newChannel();
        this.lastPosition = Dimension.UNSPECIFIED;
        // Both range states start from the same zero range used for the initial text value.
        this.startRange = StateFlowFactory.mutableStateOf(new PackedRange(emptyRange));
        this.endRange = StateFlowFactory.mutableStateOf(new PackedRange(emptyRange));
    }

    public final ChargeLoadState getLoadState() {
        return (ChargeLoadState) this.loadState.getValue();
    }

    public final boolean isFocused() {
        // Unboxing throws NullPointerException if the focused state holds null.
        return (Boolean) this.focused.getValue();
    }

    public final ActiveSession getAttachedSession() {
        ActiveSession activeSession = this.session;
        // A session that exists but reports itself as not attached is treated like no session, and
        // null is returned.
        if (activeSession != null && activeSession.isAttached()) {
            return activeSession;
        }
        return null;
    }

    public final TouchPoint getTouchPoint() {
        return (TouchPoint) this.touchPoint.getValue();
    }

    public final void setEndRange(long range) {
        // A new PackedRange is created on every call, so setting an equal range still writes a new
        // object into the state.
        this.endRange.setValue(new PackedRange(range));
    }

    public final void setStartRange(long range) {
        this.startRange.setValue(new PackedRange(range));
    }
}
