package unnamed.compose;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Rect2;

/*
 * The parts of FocusSearchAction (the beyond-bounds step of Compose's one- and two-dimensional focus search) written
 * from what that file calls: Compose's own child searches are private, so these search a node's focus-target children
 * through the public node traversal. (In package unnamed, UnaryFunction is a Kotlin type alias and ComposeUtils
 * another object.)
 */

/** A one-argument function. */
interface UnaryFunction extends Function1 {
}

/** The callback a focus search reports the node it found to; true ends the search. */
interface SearchBounds extends Function1<FocusTargetNode, Boolean> {
}

/** The beyond-bounds layout step a search runs in: canStop tells whether more content could still come. */
interface FocusSearchEvent {
    boolean canStop();
}

final class FocusTraversal {
    /** Node kind mask of focus targets (Compose's Nodes.FocusTarget). */
    static final int FOCUS_TARGET = 1024;

    /** The focus-target children of node that can take focus, in traversal order. */
    static List<FocusTargetNode> children(FocusTargetNode node) {
        List<FocusTargetNode> children = new ArrayList<>();
        DelegatableNodeKt.visitChildren(node, FOCUS_TARGET, false, child -> {
            if (child instanceof FocusTargetNode && FocusTraversalKt.isEligibleForFocusSearch((FocusTargetNode) child)) {
                children.add((FocusTargetNode) child);
            }
            return Unit.INSTANCE;
        });
        return children;
    }

    /**
     * One-dimensional search: the children of node after focusedItem (direction 1, Next) or before it (2, Previous)
     * are offered to onFound in that order until it accepts one.
     */
    static boolean searchInDirection(FocusTargetNode node, FocusTargetNode focusedItem, int direction, SearchBounds onFound) {
        List<FocusTargetNode> children = children(node);
        int index = children.indexOf(focusedItem);
        if (direction == 2) {
            for (int i = (index < 0 ? children.size() : index) - 1; i >= 0; i--) {
                if (onFound.invoke(children.get(i))) {
                    return true;
                }
            }
        } else {
            for (int i = index + 1; i < children.size(); i++) {
                if (onFound.invoke(children.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

final class ComposeUtils {
    /**
     * Two-dimensional search: of node's children lying wholly left of (direction 3), right of (4), above (5) or below
     * (6) the focused rect, the one whose centre is nearest is offered to onFound.
     */
    static boolean searchInBounds(int direction, SearchBounds onFound, FocusTargetNode node, Rect2 focused) {
        FocusTargetNode best = null;
        float bestDistance = Float.MAX_VALUE;
        float cx = (focused.left + focused.right) / 2f;
        float cy = (focused.top + focused.bottom) / 2f;
        for (FocusTargetNode child : FocusTraversal.children(node)) {
            Rect r = FocusTraversalKt.focusRect(child);
            boolean inDirection = direction == 3 ? r.getRight() <= focused.left
                    : direction == 4 ? r.getLeft() >= focused.right
                    : direction == 5 ? r.getBottom() <= focused.top
                    : direction == 6 && r.getTop() >= focused.bottom;
            if (!inDirection) {
                continue;
            }
            float dx = (r.getLeft() + r.getRight()) / 2f - cx;
            float dy = (r.getTop() + r.getBottom()) / 2f - cy;
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best != null && onFound.invoke(best);
    }
}
