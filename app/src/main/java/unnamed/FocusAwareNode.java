/*
 * Pointer-input node that tracks a pending focus hand-off between nested nodes of this type. In
 * the Main pass, a matching change in a kind 4 event marks the node pending and checks its
 * descendants. A kind 5 event, a cancel or a detach clears the mark and hands focus back to an
 * ancestor's target, or to null. Subclasses decide through isFocusKey which change types match,
 * and through applyFocus how a focus value is applied.
 */
package unnamed;

import java.util.List;

public abstract class FocusAwareNode extends ModifierNodeBase implements TraversableNode, PointerInputNode, LocalsConsumerNode {
    public boolean focusPending;
    public FocusManagerSpec focusManager;
    public FocusTarget focusTarget;

    public abstract void applyFocus(FocusValue focusState);

    public abstract boolean isFocusKey(int keyCode);

    public FocusAwareNode(FocusTarget focusTarget, FocusManagerSpec focusManager) {
        this.focusManager = focusManager;
        this.focusTarget = focusTarget;
    }

    @Override
    public final void onPointerEvent(EventBatch pointerEvent, Phase pass, long bounds) {
        if (pass != Phase.Main) {
            return;
        }
        List<Measurement> changes = pointerEvent.changes;
        int size = changes.size();
        // Only the first change whose type passes isFocusKey decides the outcome; every branch
        // after a match returns.
        for (int i = 0; i < size; i++) {
            Measurement change = changes.get(i);
            if (isFocusKey(((PointerChange) change).type)) {
                if (pointerEvent.kind == 4) {
                    this.focusPending = true;
                    dispatchFocusExit();
                    return;
                } else {
                    if (pointerEvent.kind == 5) {
                        clearFocusPending();
                        return;
                    }
                    return;
                }
            }
        }
    }

    public final void restoreFocus() {
        ValueHolder valueHolder = new ValueHolder();
        // IntPair receives valueHolder and may store an ancestor there; when none is stored, the
        // node falls back to its own focusTarget.
        StatsKt.traverseAncestors(this, new IntPair(valueHolder));
        FocusAwareNode targetNode = (FocusAwareNode) valueHolder.value;
        FocusTarget focus = targetNode != null ? targetNode.focusTarget : null;
        if (focus == null) {
            focus = this.focusTarget;
        }
        applyFocus(focus);
    }

    public final void dispatchFocusExit() {
        FlagHolder exitHandled = new FlagHolder();
        // Starts true, so focus is restored from the ancestors unless DescendantCheck clears the
        // flag while visiting descendants.
        exitHandled.value = true;
        StatsKt.traverseDescendants(this, new DescendantCheck(exitHandled));
        if (exitHandled.value) {
            restoreFocus();
        }
    }

    @Override
    public final void onCancelPointerInput() {
        clearFocusPending();
    }

    @Override
    public final void onDetach() {
        clearFocusPending();
    }

    public final void clearFocusPending() {
        if (this.focusPending) {
            this.focusPending = false;
            if (isAttached) {
                ValueHolder valueHolder = new ValueHolder();
                // focusPending is reset first, so a second clear does nothing; a detached node
                // only resets the flag.
                StatsKt.traverseAncestors(this, new AncestorFinder(valueHolder, 1));
                FocusAwareNode targetNode = (FocusAwareNode) valueHolder.value;
                if (targetNode != null) {
                    targetNode.restoreFocus();
                } else {
                    applyFocus(null);
                }
            }
        }
    }

    @Override
    public final long touchBoundsExpansion() {
        if (this.focusManager != null) {
            DensityProvider density = AppComposeUtils.getNodeCoordinator(this).density;
            int marker = TouchBounds.marker;
            // With a focus manager set, the touch bounds grow by 10 and 40 in alternating
            // positions, each rounded to pixels by the node's density; without one there is no
            // expansion.
            return CacheTable.packBounds(density.roundToPx((float) 10), density.roundToPx((float) 40), density.roundToPx((float) 10), density.roundToPx((float) 40));
        }
        return TouchBounds.ZERO;
    }
}
