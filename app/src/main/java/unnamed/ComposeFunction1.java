package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function of the app's own Java classes (ComposeForwarding.kt: ComposeFunction1 is Function1). */
public interface ComposeFunction1 extends Function1 {
}
