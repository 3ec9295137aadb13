/*
 * Writes properties of hand-built layout nodes only when needed: updateNode keeps the last value
 * in the composer's remembered slot and schedules the setter on a change, while applyHook
 * schedules its callback on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Updater.set (a node property set when it changed or the node is new) and Updater.reconcile, for hand-written layout nodes. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StatsNodes {
    private StatsNodes() {
    }

    public static void updateNode(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // For example, with 5 remembered and 6 passed, 6 is stored and the setter later
            // receives the node and 6.
            composer.apply(value, setter);
        }
    }

    public static void updateIfChanged(Composer composer, int hash, Function2 setter) {
        updateNode(composer, setter, hash);
    }

    public static void applyHook(Composer composer, Function1 hook) {
        // The Unit value is ignored; only the node reaches the hook.
        composer.apply(Unit.INSTANCE, (Function2<Object, Unit, Unit>) (node, unit) -> { hook.invoke(node); return Unit.INSTANCE; });
    }
}
