package unnamed;

/** A density converting dp to pixels. */
public interface PxDensity {
    float toPx(float dp);
}
