package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
    /**
     * Returns the view's focused rect relative to the ancestor, taken from both window positions.
     * For example, view x 120, ancestor x 20 and rect left 5 give left 105.
     */
    public static final androidx.compose.ui.geometry.Rect rectBetween(View view, View ancestor) {
        // Shares the static buffers, so overlapping calls would overwrite each other's values.
        int[] location = tmpLocation;
        view.getLocationInWindow(location);
        int receiverX = location[0];
        float offset = location[1];

        ancestor.getLocationInWindow(location);
        int ancestorX = location[0];
        offset -= location[1];

        Rect rect = tmpRect;
        view.getFocusedRect(rect);
        float left = receiverX - ancestorX + rect.left;
        float top = offset + rect.top;
        float right = left + rect.width();
        float bottom = offset + rect.top + rect.height();

        return new androidx.compose.ui.geometry.Rect(left, top, right, bottom);
    }

    public static final boolean requestFocusInDirection(View view, Integer direction, Rect rect) {
        // With no direction, a plain focus request is made.
        if (direction == null) return view.requestFocus();

        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), rect);
        }

        ViewGroup group = (ViewGroup) view;
        // An already focused group counts as success without moving focus.
        if (group.isFocused()) {
            return true;
        }

        if (group.isFocusable() && !group.hasFocus()) {
            return group.requestFocus(direction.intValue(), rect);
        }

        if (view instanceof p7) {
            return ((p7) view).requestFocus(direction.intValue(), rect);
        }

        // With a previously focused rect, the search starts from it. If nothing is found, the
        // group handles the request itself.
        if (rect != null) {
            View finderResult = FocusFinder.getInstance().findNextFocusFromRect(group, rect, direction);
            return finderResult != null
                ? finderResult.requestFocus(direction.intValue(), rect)
                : group.requestFocus(direction.intValue(), rect);
        }

        View currentFocus = group.hasFocus() ? group.findFocus() : null;
        View nextFocus = FocusFinder.getInstance().findNextFocus(group, currentFocus, direction);
        return nextFocus != null
            ? nextFocus.requestFocus(direction.intValue())
            : view.requestFocus(direction.intValue());
    }

    /**
     * Results are Android focus constants: 33 up, 130 down, 17 left, 66 right, 2 forward, 1
     * backward. Other codes give null.
     */
    public static final Integer keyCodeToDirection(int keyCode) {
        if (keyCode == 5) return 33;
        if (keyCode == 6) return 130;
        if (keyCode == 3) return 17;
        if (keyCode == 4) return 66;
        if (keyCode == 1) return 2;
        if (keyCode == 2) return 1;
        return null;
    }

    /**
     * Inverse of keyCodeToDirection. Each focus constant maps back to the same code 1 to 6, and
     * unknown values give null.
     */
    public static final h31 toFocusDirection(int direction) {
        switch (direction) {
            case 1: return new h31(2);
            case 2: return new h31(1);
            case 17: return new h31(3);
            case 33: return new h31(5);
            case 66: return new h31(4);
            case 130: return new h31(6);
            default: return null;
        }
    }

    public static final int[] tmpLocation = new int[2];
    public static final Rect tmpRect = new Rect();
}
