package unnamed;

import kotlin.jvm.functions.Function1;

/** A plain callback as AppComposeUtils types it (the Kotlin function type). */
public interface UnaryCallback extends Function1<Object, Object> {
}
