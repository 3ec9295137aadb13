package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * ScreenLambda: a one-argument function value as the first commit casts it (raw, like ComposeFunction1,
 * which is one, so that the app's Kotlin Lambda subclasses may be both).
 */
public interface Lambda1 extends Function1, FunctionType {
}
