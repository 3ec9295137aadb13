package unnamed;

import java.util.Objects;

public final class CachingLongMapper implements PositionProvider {
    public IntOffsetValue lastX;
    public WritingDirection lastDirection;
    public IntOffsetValue lastY;
    public FloatOffsetValue lastResult;
    private IntBounds lastBounds;
    public final CanvasTransform delegate;

    public CachingLongMapper(CanvasTransform delegate) {
        this.delegate = delegate;
    }

    // Reuses the last result while the inputs stay the same
    @Override
    public final long calculatePosition(IntBounds intBounds, long windowSize, WritingDirection direction,
            long contentSize) {
        FloatOffsetValue floatOffsetValue = this.lastResult;
        if (floatOffsetValue != null) {
            IntOffsetValue intOffsetValue = this.lastX;
            // A cached result is reused only when intBounds, windowSize, direction and contentSize all match.
            // lastX holds windowSize, lastY holds contentSize, and lastBounds holds intBounds.
            if (intOffsetValue != null && IntOffsetValue.equalsPacked(intOffsetValue.packedValue, windowSize)
                    && this.lastDirection == direction && Objects.equals(this.lastBounds, intBounds)) {
                IntOffsetValue intOffsetValue2 = this.lastY;
                if (intOffsetValue2 != null && IntOffsetValue.equalsPacked(intOffsetValue2.packedValue, contentSize)) {
                    return floatOffsetValue.packedValue;
                }
            }
        }
        // On any miss, all five cached fields are rewritten from this call.
        long position = this.delegate.calculatePosition(intBounds, windowSize, direction, contentSize);
        this.lastBounds = intBounds;
        this.lastX = new IntOffsetValue(windowSize);
        this.lastDirection = direction;
        this.lastY = new IntOffsetValue(contentSize);
        this.lastResult = new FloatOffsetValue(position);
        return position;
    }
}
