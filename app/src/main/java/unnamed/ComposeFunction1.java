package unnamed;


/** A one-argument function of the app's own Java classes (ComposeForwarding.kt: ComposeFunction1 is Function1); wave 6a: a Lambda1, as ScreenLambda casts it. */
public interface ComposeFunction1 extends Lambda1 {
}
