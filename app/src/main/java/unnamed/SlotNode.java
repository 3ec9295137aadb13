/*
 * Links draw callbacks to layout nodes through a SlotTable. Each node sits either in the owner's
 * index-keyed slot map, where a slot holds one node heading a chain through next, or in a list
 * rooted at owner.first. submitDraw builds a DrawRequest stamped with the owner's current frame
 * time, maps the bounds into the tree node's coordinates when the nodes differ, and passes the
 * request to the callback. unlink removes the node from whichever chain holds it and clears its
 * next link.
 */
package unnamed;

public final class SlotNode {
    public final int index;
    public final NodeKey key;
    public final SubmitCallback callback;
    public SlotNode next;
    public long startTime;
    public long endTime;
    public long lastFrameTime;
    public final SlotTable owner;

    public SlotNode(SlotTable owner, int i, NodeKey key, SubmitCallback callback) {
        this.owner = owner;
        this.index = i;
        this.key = key;
        this.callback = callback;
        this.lastFrameTime = Long.MIN_VALUE;
    }

    public final void submitDraw(long topLeft, long bottomRight, long windowPosition, long screenPosition, float[] matrix) {
        SlotTable owner2 = this.owner;
        long frameTime = owner2.frameTime;
        NodeKey key = this.key;
        LayoutNode nodeAt = NodeChainUtils.getNodeAt(key, 2);
        NodeCoordinator nodeCoordinator = NodeChainUtils.getNodeCoordinator(key);
        TreeState treeState = nodeCoordinator.layoutState;
        DrawRequest drawRequest;
        // A detached coordinator produces no request, so the callback is skipped.
        if (!nodeCoordinator.isAttached()) {
            drawRequest = null;
        } else if (treeState.node != nodeAt) {
            // Map the integer position into the tree node's space; the end is the mapped start plus the size
            long x = Float.floatToRawIntBits((int) (topLeft >> 32));
            // Each int half of topLeft is widened to float and its bit pattern repacked, x in the
            // high word and y in the low, before mapping.
            long position = Float.floatToRawIntBits((int) (topLeft & 0xFFFFFFFFL)) & 0xFFFFFFFFL | x << 32;
            long size = nodeAt.size;
            long mapped = OffsetUtils.round(treeState.node.localPositionOf(nodeAt, position));
            // The end adds the size to each half: mapped (10, 20) with size (100, 50) gives (110,
            // 70), with x in the high word and y in the low.
            long end = (((int) (mapped & 0xFFFFFFFFL) + (int) (size & 0xFFFFFFFFL)) & 0xFFFFFFFFL)
                    | ((long) ((int) (mapped >> 32) + (int) (size >> 32)) << 32);
            drawRequest = new DrawRequest(mapped, end, windowPosition, screenPosition, frameTime, matrix, key);
        } else {
            // When the tree node is the same node, the bounds pass through unchanged.
            drawRequest = new DrawRequest(topLeft, bottomRight, windowPosition, screenPosition, frameTime, matrix, key);
        }
        if (drawRequest == null) {
            return;
        }
        this.callback.invoke(drawRequest);
    }

    public final void unlink() {
        SlotTable owner = this.owner;
        IntSlotMap slots = owner.slots;
        int index = this.index;
        SlotNode boundNode = (SlotNode) slots.get(index);
        if (boundNode == null) {
            // Fall through to the owner's list search
        } else if (boundNode == this) {
            // This node is bound to the slot: pass the slot on to the next node
            SlotNode nextNode = this.next;
            this.next = null;
            if (nextNode != null) {
                // The next node in the chain takes over the slot, so later lookups find it as the
                // bound node.
                int slot = slots.probe(index);
                Object[] values = slots.values;
                Object oldValue = values[slot];
                slots.keys[slot] = index;
                values[slot] = nextNode;
            } else {
                NodeCoordinator nodeCoordinator = NodeChainUtils.getNodeCoordinator(this.key.node);
                if (nodeCoordinator.hasFocusRequester) {
                    ((HostView) OwnerUtils.requireOwner(nodeCoordinator)).getRectManager().rectList.update(nodeCoordinator.nodeId, false);
                }
            }
            return;
        } else {
            // Store the bound node again, then walk its chain to find our predecessor and unlink
            int slot = slots.probe(index);
            Object[] values = slots.values;
            Object oldValue = values[slot];
            slots.keys[slot] = index;
            values[slot] = boundNode;
            // The slot is rewritten with the same bound node before the walk. If the walk ends
            // without finding this node, control falls through to the owner list search.
            SlotNode current = boundNode;
            while (true) {
                SlotNode next = current.next;
                if (next == null) break;
                if (next == this) {
                    current.next = this.next;
                    this.next = null;
                    return;
                }
                current = next;
            }
        }

        // Otherwise search the singly-linked list rooted at owner.first
        SlotNode head = owner.first;
        if (head == this) {
            owner.first = head.next;
            this.next = null;
            return;
        }
        SlotNode iter = head;
        while (true) {
            // An empty owner list gives a null iter and so a null next, which ends the search. A
            // node found in no chain is left as it was.
            SlotNode next = iter != null ? iter.next : null;
            if (next == null) break;
            if (next == this) {
                if (iter != null) iter.next = next.next;
                this.next = null;
                return;
            }
            iter = next;
        }
    }
}
