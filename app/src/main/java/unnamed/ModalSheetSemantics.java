/*
 * Builds the accessibility semantics of a modal bottom sheet each time it is invoked on a
 * semantics receiver. It adds nothing when disabled. When enabled, it always adds a dismiss action
 * that runs onDismiss. It then adds either an expand action, while the sheet rests partially
 * expanded, or a collapse action, when a partially expanded anchor exists to collapse to.
 */
package unnamed;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Semantics of a modal sheet: when enabled, a dismiss action plus an expand or collapse action.
 */
public final class ModalSheetSemantics implements ComposeFunction1 {
    /**
     * False suppresses every action, dismiss included.
     */
    public final boolean enabled;
    public final SheetState sheetState;
    public final String dismissLabel;
    public final String expandLabel;
    public final String collapseLabel;
    public final ComposeAction onDismiss;
    /**
     * Handed to the expand and collapse actions together with the sheet state.
     */
    public final CoroutineScope coroutineScope;

    public ModalSheetSemantics(boolean enabled, SheetState sheetState, String dismissLabel, String expandLabel, String collapseLabel,
                        ComposeAction onDismiss, CoroutineScope coroutineScope) {
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.dismissLabel = dismissLabel;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.onDismiss = onDismiss;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        final SheetState sheetState = this.sheetState;
        AnchoredDraggableState anchoredDraggableState = sheetState.anchoredDraggableState;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        if (this.enabled) {
            ComposeActionWrapper dismissAction = new ComposeActionWrapper(7, this.onDismiss);
            semanticsPropertyReceiver.set(SemanticsKeys.DISMISS, new AccessibilityAction(this.dismissLabel, dismissAction));
            // Read from snapshot state, so the set of actions follows the sheet's current resting
            // value.
            SheetValue currentValue = (SheetValue) ((SnapshotMutableState) anchoredDraggableState.currentValue$delegate).getValue();
            final CoroutineScope coroutineScope = this.coroutineScope;
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
            // Only a partially expanded sheet offers expand, and then collapse is not offered.
            if (currentValue == partiallyExpanded) {
                BranchedAction expandAction = new BranchedAction(sheetState, coroutineScope, sheetState, 18);
                semanticsPropertyReceiver.set(SemanticsKeys.EXPAND, new AccessibilityAction(this.expandLabel, expandAction));
            } else if (anchoredDraggableState.getAnchors().anchors.containsKey(partiallyExpanded)) {
                ActionLambda2 collapseAction = new ActionLambda2(24, sheetState, coroutineScope);
                semanticsPropertyReceiver.set(SemanticsKeys.COLLAPSE, new AccessibilityAction(this.collapseLabel, collapseAction));
            }
        }
        return Unit.INSTANCE;
    }
}
