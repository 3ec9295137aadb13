package unnamed;

import kotlin.jvm.functions.Function0;

/** A plain callback as AppComposeUtils types it (the Kotlin function type). */
public interface NullaryCallback extends Function0<Object> {
}
