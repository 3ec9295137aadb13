/*
 * Places children for a layout: an optional leading child at the origin, the listed children
 * evenly spaced around a circle, and an optional trailing child centred.
 */
package unnamed;

import java.util.ArrayList;

public final class CircularLayoutDrawer implements x61 {
   public final wk2 leadingItem;
   public final ArrayList items;
   public final wk2 trailingItem;
   public final long constraints;
   public final float radius;
   public final float angleStep;

   public CircularLayoutDrawer(wk2 leadingItem, ArrayList items, wk2 trailingItem, long constraints, float radius, float angleStep) {
      this.leadingItem = leadingItem;
      this.items = items;
      this.trailingItem = trailingItem;
      this.constraints = constraints;
      this.radius = radius;
      this.angleStep = angleStep;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      vk2 scope = (vk2)scopeArg;
      wk2 leading = this.leadingItem;
      if (leading != null) {
         vk2.j(scope, leading, 0, 0);
      }

      ArrayList items = this.items;
      int index = 0;

      // Items go around a circle, the first one at the top
      for(int size = items.size(); index < size; ++index) {
         wk2 placeable = (wk2)items.get(index);
         // centerX and centerY are half the space minus half the child's e and f_2, which centres
         // the child in the space.
         int centerX = m90.h(this.constraints) / 2 - placeable.e / 2;
         int centerY = m90.g(this.constraints) / 2 - placeable.f_2 / 2;
         double minDimension = (double)this.radius;
         // Subtracting π/2 puts index 0 at the top. With angleStep π/2, index 0 lands radius above
         // the centre, index 1 radius to the right and index 2 radius below.
         double angle = (double)(this.angleStep * (float)index) - 1.5707963267948966;
         double offsetX = Math.cos(angle) * minDimension;
         double offsetY = Math.sin(angle) * minDimension + (double)centerY;
         vk2.j(scope, placeable, uz1.P(offsetX + (double)centerX), uz1.P(offsetY));
      }

      wk2 trailing = this.trailingItem;
      if (trailing != null) {
         vk2.j(scope, trailing, (m90.j(this.constraints) - trailing.e) / 2, (m90.i(this.constraints) - trailing.f_2) / 2);
      }

      return p24.a;
   }
}
