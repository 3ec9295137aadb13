package unnamed;

import kotlin.jvm.functions.Function4;

/** A function of four arguments (a composable lambda with its scope and page). */
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
