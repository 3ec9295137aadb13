/*
 * Handles a drag gesture for text selection on a shared SelectionState. Calls arrive in the order
 * onStart, then any number of onDrag calls, then onStop or onCancel, which both run reset. onStart
 * records the drag origin and either starts a selection from a press inside the text layout or
 * places a collapsed cursor at the press. onDrag accumulates deltas into the current position and
 * updates the selection. reset clears the drag, picks cursor or selection mode from the last
 * range, and sets handle visibility. lastSelection, startedInside and adjustment carry gesture
 * state between these calls.
 */
package unnamed.compose;

import unnamed.*;

public final class SelectionDragGesture implements Request {
    public final SelectionState state;
    /**
     * This is the range from the most recent update within this gesture, or null if none was made;
     * reset reads it to decide between cursor and selection mode.
     */
    public SelectionRange lastSelection;
    /**
     * This stays true only if the press landed inside the text and the drag never moved away from
     * pendingSelection; reset notifies handles only in that case.
     */
    public boolean startedInside;
    public NullValueThrower adjustment;

    public SelectionDragGesture(SelectionState selectionState) {
        this.state = selectionState;
        this.startedInside = true;
        this.adjustment = SelectionAdjusters.None;
    }

    @Override // unnamed.Request
    public final void onStart(long position, NullValueThrower adjustment2) {
        SelectionState state = this.state;
        ObservableState draggingHandle = state.draggingHandle;
        // If selection is not allowed, or a handle is already being dragged, the call does
        // nothing, so a second start before reset is ignored.
        if (!state.canSelect() || ((HandleType) draggingHandle.getValue()) != null) {
            return;
        }
        // Claiming the end handle here is what blocks a repeat start until reset sets the handle
        // back to null.
        draggingHandle.setValue(HandleType.SelectionEnd);
        state.focusOffset = -1;
        this.startedInside = true;
        this.lastSelection = null;
        this.adjustment = adjustment2;
        state.updateHandles();
        TextLayoutHolder layoutHolder = state.layoutHolder;
        TextLayout layout;
        // A press inside the text layout begins a selection. With empty text the method returns
        // before the drag origin is recorded, and the handle stays claimed until reset.
        if (layoutHolder != null && (layout = layoutHolder.getLocation()) != null && layout.containsOffset(position)) {
            if (state.textValue().annotated.text.length() == 0) {
                return;
            }
            state.updateToolbar(false);
            // The selection is recomputed from a copy of the value with a ZERO selection, at the
            // press position with the caller's adjustment. The result becomes both
            // pendingSelection and lastSelection.
            long adjustedSelection = SelectionState.updateSelection(state, EditValue.copy$default(state.textValue(), null, SelectionRange.ZERO, 5), position, true, false, this.adjustment, true);
            state.pendingSelection = new SelectionRange(adjustedSelection);
            this.lastSelection = new SelectionRange(adjustedSelection);
        } else {
            TextLayoutHolder layoutHolder2 = state.layoutHolder;
            if (layoutHolder2 != null) {
                TextLayout result = layoutHolder2.getLocation();
                if (result != null) {
                    // A press outside the layout maps the nearest offset through offsetMapping and
                    // puts a collapsed cursor there. It notifies onValueChange and clears
                    // startedInside, so reset skips notifyHandles.
                    int originalOffset = result.getOffsetForPosition(position, true);
                    int selectedOffset = state.offsetMapping.mapOffset(originalOffset);
                    EditValue updatedTextFieldValue = SelectionState.copyWithAdjustedSelection(state.textValue().annotated, TextRanges.rangeOf(selectedOffset, selectedOffset));
                    state.updateToolbar(false);
                    HapticHandler hapticHandler = state.hapticHandler;
                    if (hapticHandler != null) {
                        hapticHandler.performHaptic(9);
                    }
                    state.onValueChange.invoke(updatedTextFieldValue);
                    long updatedSelection = updatedTextFieldValue.selection;
                    state.selectionOverride = new SelectionRange(updatedSelection);
                }
            }
            this.startedInside = false;
        }
        state.setSelectionMode(SelectionMode.None);
        // The origin is stored and dragDelta is cleared, so every later position is dragStart plus
        // the deltas accumulated in onDrag.
        state.dragStart = position;
        ColorMath dragPosition = new ColorMath(position);
        state.dragPosition.setValue(dragPosition);
        state.dragDelta = 0L;
    }

    @Override // unnamed.Request
    public final void onStop() {
        reset();
    }

    @Override // unnamed.Request
    public final void onUp() {}

    @Override // unnamed.Request
    public final void onDown() {}

    @Override // unnamed.Request
    public final void onDrag(long delta) {
        SelectionState state = this.state;
        if (!state.canSelect() || state.textValue().annotated.text.length() == 0) {
            return;
        }
        // Deltas are summed rather than applied to the last position, so each update is measured
        // from the original press.
        state.dragDelta = ColorMath.plus(state.dragDelta, delta);
        TextLayoutHolder layoutHolder = state.layoutHolder;
        if (layoutHolder != null) {
            TextLayout layout = layoutHolder.getLocation();
            if (layout != null) {
                ColorMath dragPosition = new ColorMath(ColorMath.plus(state.dragStart, state.dragDelta));
                state.dragPosition.setValue(dragPosition);
                long updateSelection;
                if (state.pendingSelection == null && !layout.containsOffset(state.currentDragPosition().packed)) {
                    // Dragging outside the text: select by word once the drag leaves the start offset.
                    int startOffset = state.offsetMapping.mapOffset(layout.getOffsetForPosition(state.dragStart, true));
                    OffsetTranslator offsetMapping = state.offsetMapping;
                    // Word adjustment applies only once the current offset differs from the start
                    // offset; while the drag stays on the start offset, no adjustment is used.
                    NullValueThrower dragAdjustment = startOffset == offsetMapping.mapOffset(layout.getOffsetForPosition(state.currentDragPosition().packed, true))
                            ? SelectionAdjusters.None
                            : SelectionAdjusters.Word;
                    EditValue textValue = state.textValue();
                    updateSelection = SelectionState.updateSelection(state, textValue, state.currentDragPosition().packed, false, false, dragAdjustment, true);
                } else {
                    SelectionRange pending = state.pendingSelection;
                    // The anchor is the start of pendingSelection (its high 32 bits) when present;
                    // otherwise it is the offset under the press.
                    int start = pending != null ? (int) (pending.packed >> 32) : layout.getOffsetForPosition(state.dragStart, false);
                    int end = layout.getOffsetForPosition(state.currentDragPosition().packed, false);
                    // Without a pending selection, a drag that has not left the start offset
                    // changes nothing and returns before the toolbar is hidden.
                    if (state.pendingSelection == null && start == end) {
                        return;
                    }
                    EditValue textValue = state.textValue();
                    updateSelection = SelectionState.updateSelection(state, textValue, state.currentDragPosition().packed, false, false, this.adjustment, true);
                }
                this.lastSelection = new SelectionRange(updateSelection);
                // Any update that differs from pendingSelection clears startedInside, which
                // suppresses notifyHandles in reset.
                if (!SelectionRange.sameSelection(updateSelection, state.pendingSelection)) {
                    this.startedInside = false;
                }
            }
        }
        state.setShowToolbar(false);
    }

    public final void reset() {
        SelectionState state = this.state;
        state.draggingHandle.setValue(null);
        state.dragPosition.setValue(null);
        this.adjustment = SelectionAdjusters.None;
        state.setShowToolbar(true);
        SelectionRange textRange = this.lastSelection;
        // Collapsed means cursor mode. The check uses the last range from this gesture, or the
        // field's current selection if none was made.
        boolean isCollapsed = SelectionRange.isCollapsed(textRange != null ? textRange.packed : state.textValue().selection);
        state.setSelectionMode(isCollapsed ? SelectionMode.Cursor : SelectionMode.Selection);
        TextLayoutHolder layoutHolder = state.layoutHolder;
        if (layoutHolder != null) {
            // The start and end handles show only for a non-collapsed selection, and the cursor
            // handle only for a collapsed one, each subject to canShowHandle.
            layoutHolder.startHandleVisible.setValue(Boolean.valueOf(!isCollapsed && HandleVisibility.canShowHandle(state, true)));
        }
        TextLayoutHolder layoutHolder2 = state.layoutHolder;
        if (layoutHolder2 != null) {
            layoutHolder2.endHandleVisible.setValue(Boolean.valueOf(!isCollapsed && HandleVisibility.canShowHandle(state, false)));
        }
        TextLayoutHolder layoutHolder3 = state.layoutHolder;
        if (layoutHolder3 != null) {
            layoutHolder3.cursorHandleVisible.setValue(Boolean.valueOf(isCollapsed && HandleVisibility.canShowHandle(state, true)));
        }
        if (this.startedInside) {
            SelectionState.notifyHandles(state, state.pendingSelection);
        }
        // pendingSelection is cleared last, so notifyHandles above still sees it.
        state.pendingSelection = null;
    }

    @Override // unnamed.Request
    public final void onCancel() {
        reset();
    }
}
