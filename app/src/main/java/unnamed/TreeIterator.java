/*
 * Walks tree nodes from nextNode toward endNode. It follows left links when order is 0 and right
 * links otherwise, and stops after endNode has been returned. remove updates the cursor when a
 * node is taken out during iteration, so next neither returns a removed node nor runs past a
 * removed end.
 */
package unnamed;

import java.util.Iterator;

public final class TreeIterator extends TreeIteratorBase implements Iterator {
   public final int order;
   public TreeNode endNode;
   public TreeNode nextNode;

   public TreeIterator(TreeNode node, TreeNode endNode, int order) {
      super();
      this.order = order;
      this.endNode = endNode;
      this.nextNode = node;
   }

   @Override
   public final void remove(TreeNode node) {
      TreeNode end = this.endNode;
      TreeNode none = null;
      // If the removed node is both the next and the end node, iteration ends.
      if (end == node && node == this.nextNode) {
         this.nextNode = null;
         this.endNode = null;
      }

      TreeNode currentEnd = this.endNode;
      // If the end node is removed, the end moves to its link on the side opposite the one
      // successor follows.
      if (currentEnd == node) {
         TreeNode replacement;
         switch (this.order) {
            case 0:
               replacement = currentEnd.right;
               break;
            default:
               replacement = currentEnd.left;
               break;
         }

         this.endNode = replacement;
      }

      TreeNode next = this.nextNode;
      if (next == node) {
         TreeNode newEnd = this.endNode;
         // If the next node is removed, the cursor moves to its successor, or stops if that node
         // was the end.
         this.nextNode = next != newEnd && newEnd != null ? this.successor(next) : none;
      }
   }

   public final TreeNode successor(TreeNode node) {
      switch (this.order) {
         case 0:
            return node.left;
         default:
            return node.right;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.nextNode != null;
   }

   @Override
   public final Object next() {
      TreeNode node = this.nextNode;
      TreeNode end = this.endNode;
      // Returning the end node, or any node when end is null, sets nextNode to null, so hasNext
      // becomes false.
      this.nextNode = node != end && end != null ? this.successor(node) : null;
      return node;
   }
}
