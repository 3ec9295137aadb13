package unnamed;

/** The Android composition locals AppComposeUtils reads by their R8 names (c: the Resources of LocalContext). */
public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    public static final CompositionLocalKey c = AndroidLocals.RESOURCES;
}
