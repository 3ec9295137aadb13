package androidx.core.content.res;

/**
 * The CAM16 colour model of androidx.core (CamColor, ViewingConditions, CamUtils are package-private there), opened
 * to unnamed.Cam16Color / CamViewingConditions / ColorMath for ColorStateListInflater. fromJch is CamColor's private
 * fromJchInFrame under the default viewing conditions.
 */
public final class CamBridge {
    private CamBridge() {
    }

    /** The CamColor of the colour (typed Object outside this package). */
    public static Object fromColor(int color) {
        return CamColor.fromColor(color);
    }

    public static Object fromJch(float j, float c, float h) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float q = 4.0f / vc.getC() * (float) Math.sqrt(j / 100.0) * (vc.getAw() + 4.0f) * vc.getFlRoot();
        float m = c * vc.getFlRoot();
        float alpha = c / (float) Math.sqrt(j / 100.0);
        float s = 50.0f * (float) Math.sqrt(alpha * vc.getC() / (vc.getAw() + 4.0f));
        float hueRadians = h * 3.1415927f / 180.0f;
        float jstar = 1.7f * j / (1.0f + 0.007f * j);
        float mstar = 43.85965f * (float) Math.log(1.0 + 0.0228 * m);
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(h, c, j, q, m, s, jstar, astar, bstar);
    }

    /** ViewingConditions.DEFAULT (typed Object outside this package). */
    public static Object defaultConditions() {
        return ViewingConditions.DEFAULT;
    }

    /** The ARGB colour of a CamColor seen in the given viewing conditions. */
    public static int viewed(Object cam, Object conditions) {
        return ((CamColor) cam).viewed((ViewingConditions) conditions);
    }

    /** hue, chroma, J, J*, a*, b* of a CamColor. */
    public static float[] parts(Object handle) {
        CamColor cam = (CamColor) handle;
        return new float[] {cam.getHue(), cam.getChroma(), cam.getJ(), cam.getJStar(), cam.getAStar(), cam.getBStar()};
    }

    public static float linearized(int component) {
        return CamUtils.linearized(component);
    }

    public static float[][] srgbToXyz() {
        return CamUtils.SRGB_TO_XYZ;
    }

    public static int intFromLStar(float lStar) {
        return CamUtils.intFromLStar(lStar);
    }
}
