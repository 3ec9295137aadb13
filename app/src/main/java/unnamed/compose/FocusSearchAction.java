/*
 * Focus-search callback with two variants. Both first check that activeTarget is still the owner's
 * active focus target; if focus has moved, they return TRUE without searching. Otherwise variant 0
 * searches from focusNode toward a target FocusTargetNode in the given direction. Any other
 * variant searches within a target Rect2 through ComposeUtils.searchInBounds. A failed search
 * gives FALSE, or null when the event reports that it can stop, so callers see three outcomes.
 */
package unnamed.compose;

import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import unnamed.*;

public final class FocusSearchAction extends AbstractLambda implements UnaryFunction {
    public final int variant;
    public final FocusTargetNode activeTarget;
    public final FocusTargetNode focusNode;
    public final Object target;
    public final int direction;
    public final SearchBounds searchBounds;

    public FocusSearchAction(FocusTargetNode focusTargetNode, FocusTargetNode focusTargetNode2, Object obj, int i, SearchBounds searchBounds, int i2) {
        super(1);
        this.variant = i2;
        this.activeTarget = focusTargetNode;
        this.focusNode = focusTargetNode2;
        this.target = obj;
        this.direction = i;
        this.searchBounds = searchBounds;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean valueOf;
        int i = this.variant;
        Boolean bool = null;
        SearchBounds searchBounds = this.searchBounds;
        int i2 = this.direction;
        // The target's type depends on the variant: a FocusTargetNode for 0, a Rect2 otherwise.
        // The wrong type throws ClassCastException.
        Object obj2 = this.target;
        FocusTargetNode focusTargetNode = this.focusNode;
        FocusTargetNode focusTargetNode2 = this.activeTarget;
        switch (i) {
            case 0:
                FocusSearchEvent event = (FocusSearchEvent) obj;
                // focusNode must be attached, since requireOwner needs an owner to read the
                // current active target from.
                if (focusTargetNode2 != ((FocusOwnerImpl) DelegatableNodeKt.requireOwner(focusTargetNode).getFocusOwner()).getActiveFocusTargetNode()) {
                    valueOf = Boolean.TRUE;
                } else {
                    valueOf = Boolean.valueOf(FocusTraversal.searchInDirection(focusTargetNode, (FocusTargetNode) obj2, i2, searchBounds));
                    // A failed search becomes null when event.canStop() is true, and stays FALSE
                    // when it is false.
                    if (!valueOf.booleanValue() && event.canStop()) {
                        valueOf = bool;
                    }
                }
                bool = valueOf;
                return bool;
            default:
                FocusSearchEvent event2 = (FocusSearchEvent) obj;
                if (focusTargetNode2 != ((FocusOwnerImpl) DelegatableNodeKt.requireOwner(focusTargetNode).getFocusOwner()).getActiveFocusTargetNode()) {
                    valueOf = Boolean.TRUE;
                } else {
                    valueOf = Boolean.valueOf(ComposeUtils.searchInBounds(i2, searchBounds, focusTargetNode, (Rect2) obj2));
                    if (!valueOf.booleanValue() && event2.canStop()) {
                        valueOf = bool;
                    }
                }
                bool = valueOf;
                return bool;
        }
    }
}
