/*
 * Declares the drawing operations a chart canvas must provide, and static helpers that fill in
 * default arguments before forwarding to those operations. In each helper, a set bit in mask swaps
 * one argument for a fixed default, such as alpha 1.0, origin offset, full remaining size or
 * FillStyle.instance. A clear bit passes the caller's value through. Positions and sizes are two
 * floats packed into one long, with x in the high 32 bits and y in the low 32 bits. getSize and
 * getCenter are derived from getDrawContext, so every helper that fills the remaining area depends
 * on that context's size.
 */
package unnamed;

public interface ChartDrawScope extends UnitScope {
    /**
     * Only bit 4 is honoured here; it forces full opacity, and the other arguments are always
     * passed through.
     */
    static void drawImageDefaults(ChartDrawScope drawScope, ChartPath image, long topLeft, float alpha, PaintStyle style, int mask) {
        drawScope.drawImage(image, topLeft, (mask & 4) != 0 ? 1.0F : alpha, style);
    }

    // Subtracts two packed float pairs component-wise.
    static long subtractPacked(long packedValue1, long packedValue2) {
        // Example: packed (10.0, 4.0) minus packed (3.0, 1.0) yields packed (7.0, 3.0); each half
        // is unpacked with intBitsToFloat before subtracting.
        float x = Float.intBitsToFloat((int) (packedValue1 >> 32)) - Float.intBitsToFloat((int) (packedValue2 >> 32));
        float y = Float.intBitsToFloat((int) (packedValue1 & 0xffffffffL)) - Float.intBitsToFloat((int) (packedValue2 & 0xffffffffL));
        // The y bits are masked to 32 bits so that a negative y, sign-extended to long, cannot
        // overwrite the x bits in the high word.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void drawFilledRectDefaults(ChartDrawScope drawScope, long color, long topLeft, long size, float alpha, int mask) {
        // Bit 2 pins the offset to the origin; bit 4 makes the size fill the rest of the canvas
        // from that offset, e.g. canvas (100, 50) with offset (20, 10) gives size (80, 40); bit 8
        // forces alpha 1.0; the blend argument is 3 when bit 0x40 is set and 0 otherwise.
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        drawScope.drawFilledRect(color, offset, (mask & 4) != 0 ? subtractPacked(drawScope.getSize(), offset) : size,
                (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawBrushRoundRectDefaults(LayeredDrawer drawer, PaintBrush brush, long topLeft, long size, long cornerRadius,
            PaintStyle style, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // Same offset and remaining-size rules as drawFilledRectDefaults, but the size comes from
        // drawer.scope; alpha is always 1.0, and bit 0x20 replaces the style with
        // FillStyle.instance.
        drawer.drawBrushRoundRect(brush, offset, (mask & 4) != 0 ? subtractPacked(drawer.scope.getSize(), offset) : size,
                cornerRadius, 1.0F, (mask & 0x20) != 0 ? FillStyle.instance : style);
    }

    static void drawTextDefaults(ChartDrawScope drawScope, DrawableImage image, long srcSize, long dstSize, float alpha,
            ColorAdjust filter, int quality, int mask) {
        // Source offset is always 0; bit 0x10 reuses srcSize as the destination size, bit 0x20
        // forces alpha 1.0 and bit 0x200 sets quality to 1.
        drawScope.drawText(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
                filter, (mask & 0x200) != 0 ? 1 : quality);
    }

    static void drawBrushOvalDefaults(LayeredDrawer drawer, PaintBrush brush, long topLeft, long size, float alpha,
            PaintStyle style, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // Bit 8 forces alpha 1.0 and bit 0x10 selects FillStyle.instance; offset and size follow
        // the same bits 2 and 4 as the rect helpers.
        drawer.drawBrushOval(brush, offset, (mask & 4) != 0 ? subtractPacked(drawer.scope.getSize(), offset) : size,
                (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? FillStyle.instance : style);
    }

    static void drawRectDefaults(ChartDrawScope drawScope, long color, long topLeft, long size, long cornerRadius,
            PaintStyle style, int mask) {
        // Only bits 2 and 0x10 are read here; size and cornerRadius are always passed through
        // unchanged.
        drawScope.drawRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius,
                (mask & 0x10) != 0 ? FillStyle.instance : style);
    }

    static void drawRoundRectDefaults(ChartDrawScope drawScope, long color, float cornerX, float cornerY, long topLeft,
            long size, float alpha, StrokeStyle style, int mask) {
        // Only bit 0x40 is read; it forces alpha 1.0.
        drawScope.drawRoundRect(color, cornerX, cornerY, topLeft, size, (mask & 0x40) != 0 ? 1.0F : alpha, style);
    }

    static void drawImageRectDefaults(ChartDrawScope drawScope, ChartPath image, PaintBrush brush, float alpha,
            StrokeStyle style, int mask) {
        // Bit 4 forces alpha 1.0, bit 8 selects FillStyle.instance, and the blend argument is 3
        // with bit 0x20 and 0 without it.
        drawScope.drawImageRect(image, brush, (mask & 4) != 0 ? 1.0F : alpha,
                (mask & 8) != 0 ? FillStyle.instance : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    static void drawLineDefaults(ChartDrawScope drawScope, long color, long start, long end, float strokeWidth, int cap,
            LineEffect effect, int mask) {
        // Bit 0x10 sets cap to 0 and bit 0x20 drops the effect to null; the blend argument is
        // always 3.
        drawScope.drawLine(color, start, end, strokeWidth, (mask & 0x10) != 0 ? 0 : cap, (mask & 0x20) != 0 ? null : effect, 3);
    }

    static void drawRotateDefaults(ChartDrawScope drawScope, long color, float degrees, long pivot, int blendMode, int mask) {
        // With bit 4 the rotation pivots around the canvas center instead of the given pivot.
        drawScope.drawRotate(color, degrees, (mask & 4) != 0 ? drawScope.getCenter() : pivot,
                (mask & 0x40) != 0 ? 3 : blendMode);
    }

    default long getCenter() {
        // The center is derived from the draw context's size, so it follows any resize of that
        // context.
        return ComposeHelpers.halveSize(getDrawContext().getSize());
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    void drawRect(long color, long topLeft, long size, long cornerRadius, PaintStyle style);

    void drawRoundRect(long color, float cornerX, float cornerY, long topLeft, long size, float alpha, StrokeStyle style);

    CanvasWrapper getDrawContext();

    void drawRotate(long color, float degrees, long pivot, int blendMode);

    void drawText(DrawableImage image, long srcOffset, long srcSize, long dstSize, float alpha, ColorAdjust filter, int quality);

    void drawImageRect(ChartPath image, PaintBrush brush, float alpha, PaintStyle style, int blendMode);

    LayoutDirectionValue getLayoutDirection();

    void drawImage(ChartPath image, long topLeft, float alpha, PaintStyle style);

    void drawLine(long color, long start, long end, float strokeWidth, int cap, LineEffect effect, int blendMode);

    void drawFilledRect(long color, long topLeft, long size, float alpha, int blendMode);

    void drawPath(PathShape path, float color, long sweepAngle, PaintStyle offset);
}
