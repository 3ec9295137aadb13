package unnamed;

import kotlin.jvm.functions.Function1;

/** R8 name of kotlin.jvm.functions.Function1 (raw, so function references of FunctionReferenceImpl can implement it). */
public interface x61 extends Function1 {
}
