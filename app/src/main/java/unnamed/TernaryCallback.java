package unnamed;

import kotlin.jvm.functions.Function3;

/** Issue 9: a plain callback as AppComposeUtils types it (the Kotlin function type). */
public interface TernaryCallback extends Function3<Object, Object, Object, Object> {
}
