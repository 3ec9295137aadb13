package unnamed;

import kotlin.jvm.functions.Function0;

/** A scrolling viewport with its queue of bring-into-view requests. */
public final class ViewportNode {
    public long viewportSize;
    public final RequestQueue requests = new RequestQueue();
    public boolean trackFocused;
    public Function0 focusedBounds;

    /** Width and height of the packed size (float bits, width high). */
    private static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    private static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }

    private static float delta(float start, float end, float size) {
        if (start >= 0 && end <= size) {
            return 0f;
        }
        return (end - start > size || start < 0) ? start : end - size;
    }

    /** The offset (packed float bits) that scrolls the bounds into a viewport of the given size. */
    public long computeOffset(BoundsRect bounds, long size, long unused) {
        float dx = delta(bounds.left, bounds.right, width(size));
        float dy = delta(bounds.top, bounds.bottom, height(size));
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xffffffffL);
    }

    public static boolean isVisible(ViewportNode node, BoundsRect bounds, long offset, long unused, int defaults) {
        return node.computeOffset(bounds.translate(offset), node.viewportSize, 0L) == 0L;
    }

    /** Where to scroll next: the offset bringing the target's bounds in, or 0 without a target. */
    public static Object computeTarget(ViewportNode node, ScrollTarget target, long unused) {
        BoundsRect bounds = target == null ? null : target.bounds;
        return bounds == null ? 0L : node.computeOffset(bounds, node.viewportSize, 0L);
    }
}
