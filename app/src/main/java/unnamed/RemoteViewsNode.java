package unnamed;

import androidx.glance.Emittable;
import androidx.glance.EmittableWithChildren;

import java.util.ArrayList;

/** Glance's EmittableWithChildren under the name the widget element copies (EmittableBox, RemoteViewsRoot) extend. */
public abstract class RemoteViewsNode extends EmittableWithChildren implements CopyableNode, WidgetElement {
    /** The library's own child list (an ArrayList). */
    public final ArrayList children = (ArrayList) getChildren();

    /** maxDepth, and the defaults mask of the Kotlin constructor: bit 1 = maxDepth left at Int.MAX_VALUE. */
    public RemoteViewsNode(int maxDepth, int defaults) {
        super((defaults & 1) != 0 ? Integer.MAX_VALUE : maxDepth, false);
    }

    protected final String describeChildren() {
        return childrenToString();
    }
}
