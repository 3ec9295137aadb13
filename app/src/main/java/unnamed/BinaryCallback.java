package unnamed;

import kotlin.jvm.functions.Function2;

/** A plain callback as AppComposeUtils types it (the Kotlin function type). */
public interface BinaryCallback extends Function2<Object, Object, Object> {
}
