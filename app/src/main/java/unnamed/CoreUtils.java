/*
 * Adapts Compose and Kotlin library calls: materializes a modifier into a LayoutSpec, runs
 * SubcomposeLayout, intercepts a continuation and rounds a double to a long. Both modifier calls
 * replace a null modifier with the empty Modifier.Companion.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

/** Compose and Kotlin helpers under CarStatusComposables' names: a layout node's modifier, SubcomposeLayout, intercepted, roundToLong. */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static LayoutSpec materializeModifier(Composer composer, Modifier modifier) {
        return LayoutSpec.Companion.of(ComposedModifierKt.materializeModifier(composer,
                modifier == null ? Modifier.Companion : modifier));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void subcomposeLayout(Modifier modifier, Function2 measurePolicy, Composer composer, int changed, int defaults) {
        // The changed and defaults arguments are not passed on; zeros are passed in their place.
        SubcomposeLayoutKt.SubcomposeLayout(modifier == null ? Modifier.Companion : modifier, measurePolicy, composer, 0, 0);
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> intercepted(Continuation<?> continuation) {
        // The cast only retypes the result, which is the interceptor-wrapped continuation.
        return (Continuation<Object>) IntrinsicsKt.intercepted(continuation);
    }

    public static long roundToLong(double value) {
        // Ties round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN throws
        // IllegalArgumentException.
        return MathKt.roundToLong(value);
    }
}
