/*
 * Static Java forwarders that let Kotlin layout code build nodes by hand. ColumnMeasure and
 * RowMeasure return Compose's column and row measure policies, LayoutNodeOps holds the node
 * factory and property setters taken from NodeUpdaters, and Updaters and NodeHelpers hand a
 * Composer and those setters on to StatsNodes and ComposeShortcuts. A caller picks a policy,
 * passes each setter with its value to Updaters, and finishes with NodeHelpers.endAndSpace. No
 * type keeps state of its own; every call works on the Composer it is given.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * MonthSummaryContent's layout names, in Java because Kotlin code can't name Compose's internal ones: the Column and
 * Row measure policies, a Row child's weight, ComposeUiNode's setters (LayoutNodeOps) and Updater.set (Updaters).
 */

final class ColumnMeasure {
    private ColumnMeasure() {
    }

    public static MeasurePolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class RowMeasure {
    private RowMeasure() {
    }

    public static MeasurePolicy policy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

@SuppressWarnings("rawtypes")
final class LayoutNodeOps {
    private LayoutNodeOps() {
    }

    /**
     * Each constant is read once, when this class initializes, and refers to the function object
     * NodeUpdaters holds at that moment.
     */
    public static final kotlin.jvm.functions.Function0 factory = NodeUpdaters.factory;
    public static final Function2 measurePolicySetter = NodeUpdaters.setMeasurePolicy;
    public static final Function2 localsSetter = NodeUpdaters.setLocals;
    public static final Function2 keyHashSetter = NodeUpdaters.setKeyHash;
    public static final Function1 deferredUpdate = NodeUpdaters.keyHashHook;
    public static final Function2 modifierSetter = NodeUpdaters.setModifier;
}

@SuppressWarnings("rawtypes")
final class Updaters {
    private Updaters() {
    }

    /**
     * Goes through StatsNodes.updateNode, so the setter runs only when the node is new or the
     * value differs from the remembered one.
     */
    public static void set(Composer composer, Function2 setter, Object value) {
        StatsNodes.updateNode(composer, setter, value);
    }

    public static void setKeyHash(Composer composer, int hash, Function2 setter) {
        StatsNodes.updateIfChanged(composer, hash, setter);
    }

    public static void runDeferred(Composer composer, Function1 update) {
        StatsNodes.applyHook(composer, update);
    }
}

@SuppressWarnings("rawtypes")
final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer same, Function1 update) {
        ComposeShortcuts.applyKeyHash(hash, composer, setter, same, update);
    }

    /** Ends the node, then a spacer of [height] dp below it. */
    public static void endAndSpace(Composer composer, boolean node, Modifier modifier, float height, Composer same) {
        // The open node must end first so the spacer is emitted after it in the parent rather than
        // inside it.
        composer.endNode();
        CommonUi.spacer(same, StatsSizes.height(modifier, height));
    }
}
