package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function of the app's own Java classes: a composable slot invoke(composer, changed) or a measure block (CarStatusComposables). */
public interface ComposeFunction2 extends Function2 {
}
