package unnamed;

import kotlin.jvm.functions.Function3;

/** kotlin.jvm.functions.Function3 under the name the first commit gives it (raw, as function references implement it). */
public interface ComposableFunction extends Function3 {
}
