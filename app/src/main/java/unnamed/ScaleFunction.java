/*
 * Applies a uniform scale and picks its action by the int stored in minLeftRowWidth. Kinds 0, 1
 * and any value other than 2 set both graphics-layer scale axes to scale and return Unit, while
 * kind 2 returns a FloatOffsetValue built from scale.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

public final class ScaleFunction implements ComposeFunction1 {
    public final int minLeftRowWidth;
    public final float scale;

    /**
     * Arguments arrive as scale first and the kind second, the reverse of the field order.
     */
    public ScaleFunction(float scale, int minLeftRowWidth) {
        this.minLeftRowWidth = minLeftRowWidth;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.minLeftRowWidth;
        Unit unit = Unit.INSTANCE;
        float scale = this.scale;
        switch (kind) {
            case 0:
                {
                    // For these kinds obj must be a GraphicsLayerScope; any other type fails the
                    // cast.
                    GraphicsLayerScope scaleTarget = (GraphicsLayerScope) obj;
                    scaleTarget.setScaleX(scale);
                    scaleTarget.setScaleY(scale);
                    return unit;
                }
            case 1:
                {
                    GraphicsLayerScope scaleTarget = (GraphicsLayerScope) obj;
                    scaleTarget.setScaleX(scale);
                    scaleTarget.setScaleY(scale);
                    return unit;
                }
            // Kind 2 never reads obj. scale is truncated toward zero before packing, so 2.7 packs
            // as 2.
            case 2:
                {
                    // The whole-number scale goes into the upper 32 bits, the lower half stays zero
                    return new FloatOffsetValue((long) (int) scale << 32);
                }
            default:
                {
                    GraphicsLayerScope scaleTarget = (GraphicsLayerScope) obj;
                    scaleTarget.setScaleX(scale);
                    scaleTarget.setScaleY(scale);
                    return unit;
                }
        }
    }
}
