/*
 * A ViewGroup that takes no part in layout: it reports zero children, measures to 0 by 0 and
 * ignores layout requests. Its method a still lets a caller draw a child through the superclass
 * drawChild, using the canvas from u6.a.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ds0 extends ViewGroup {
    public final void a(ir canvas, View child, long drawingTime) {
        super.drawChild(u6.a(canvas), child, drawingTime);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the framework's walk up the parent chain, so a child's invalidation
        // stops at this group.
        return null;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void forceLayout() {
    }

    public ds0(Context context) {
        super(context);
    }
}
