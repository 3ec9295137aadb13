package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Trips (issue 10): ComposeUiNode's constructor and setters under the names ForecastCardContent uses. */
final class NodeSetters {
    private NodeSetters() {
    }

    static final NodeConstructor constructor = new NodeConstructor(ComposeUiNode.Companion.getConstructor());
    static final NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
    static final NodeSetter setLocals = ComposeNode.setDensity;
    static final NodeSetter setKey = ComposeNode.setCompositeKeyHash;
    static final NodeSetter setModifier = ComposeNode.setModifier;
    static final NodeHook keyHook = new NodeHook();
}

final class NodeConstructor implements Function0<Object> {
    private final Function0 constructor;

    NodeConstructor(Function0 constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        return constructor.invoke();
    }
}

/** Runs on a new node after its key is set; nothing to do in this Compose version. */
final class NodeHook implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object node) {
        return Unit.INSTANCE;
    }
}
