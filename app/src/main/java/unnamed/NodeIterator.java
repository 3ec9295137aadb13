/*
 * Walks nodes starting at list.e, following each node's g link and returning the node itself. a()
 * repositions the cursor when the current node is removed.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends jx2 implements Iterator {
    public final kx2 list;
    public boolean first;
    public hx2 current;

    public NodeIterator(kx2 list) {
        this.list = list;
        this.first = true;
    }

    // Steps back when the current node is removed during iteration
    @Override
    public final void a(hx2 node) {
        if (node == current) {
            // The next call reads the g link of this h node. When h is null, first is set again
            // and iteration restarts from list.e.
            current = current.h;
            first = current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (first) {
            return list.e != null;
        }

        return current != null && current.g != null;
    }

    @Override
    public final Object next() {
        if (first) {
            first = false;
            current = list.e;
        } else {
            // After the end, next returns null rather than throwing.
            current = current != null ? current.g : null;
        }

        return current;
    }
}
