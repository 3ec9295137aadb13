package unnamed;

import kotlin.jvm.functions.Function3;

/** A plain callback as AppComposeUtils types it (the Kotlin function type). */
public interface TernaryCallback extends Function3<Object, Object, Object, Object> {
}
