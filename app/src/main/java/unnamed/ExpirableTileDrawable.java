package unnamed;

/** osmdroid's ExpirableBitmapDrawable state set: a scaled tile carries state -3. */
public final class ExpirableTileDrawable {
    public static final int[] stateSet = {-3};

    private ExpirableTileDrawable() {
    }
}
