/*
 * Holds ComposeNode's node factory and its update functions as static constants for emitting a
 * layout node; each SET_ constant takes two arguments and INIT takes one.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's constructor and setters as ElevationChartKt emits its chart box (ComposeUiNode.Companion). */
public final class LayoutNodeComponents {
    public static final NodeFactory FACTORY = ComposeNode.factory;
    public static final Function2<Object, Object, Unit> SET_MEASURE_POLICY = ComposeNode.setMeasurePolicy;
    /**
     * SET_LOCAL_MAP holds ComposeNode.setDensity.
     */
    public static final Function2<Object, Object, Unit> SET_LOCAL_MAP = ComposeNode.setDensity;
    public static final Function2<Object, Object, Unit> SET_KEY_HASH = ComposeNode.setCompositeKeyHash;
    public static final Function2<Object, Object, Unit> SET_MODIFIER = ComposeNode.setModifier;
    public static final Function1<Object, Unit> INIT = ComposeNode.skipPass;

    private LayoutNodeComponents() {
    }
}
