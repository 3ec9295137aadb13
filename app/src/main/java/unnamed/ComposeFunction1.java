package unnamed;


/** A one-argument function of the app's own Java classes (ComposeForwarding.kt: ComposeFunction1 is Function1).
 * Also an x61 (R8's name of Function1), so it passes where the first commit's callers hand one to an x61 parameter;
 * and a Lambda1, as ScreenLambda casts it. */
public interface ComposeFunction1 extends Lambda1, x61 {
}
