/*
 * Wraps the library's ComposeUiNode companion functions (node constructor and the measure-policy,
 * composition-locals, key-hash and modifier setters) in static NodeFactory and NodeSetter objects,
 * so callers can pass them wherever a Function0 or Function2 is expected. setLocalsRef builds on
 * setDensity: it unwraps a CompositionRef and forwards its map to that setter.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Drives: ComposeUiNode's constructor and setters under the renamer's names (RouteMapContent). skipPass is a
 * reconcile step that the Compose runtime in the build does not have: it does nothing.
 */
public final class ComposeNode {
    private ComposeNode() {
    }

    public static final NodeFactory factory = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    /**
     * Despite its name, this wraps the resolved-composition-locals setter, which is why
     * setLocalsRef routes a locals map through it.
     */
    public static final NodeSetter setDensity = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final NodeCallback skipPass = new NodeCallback();
    /** UiComposablesKt: ComposeUiNode's companion. */
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    /** UiComposablesKt: the locals setter given the CompositionRef UiComposer.currentCompositionLocalMap makes. */
    public static final SlotKey setLocalsRef = new SlotKeySetter((node, value) -> {
        // The value must be a CompositionRef, or the cast throws ClassCastException before any
        // setter runs.
        setDensity.invoke(node, ((CompositionRef) value).map);
        return Unit.INSTANCE;
    });
}

final class NodeFactory implements Function0<Object> {
    static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private final Function0 constructor;

    NodeFactory(Function0 constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        // Delegates on each call, so every invoke yields whatever the library constructor returns,
        // normally a new node.
        return constructor.invoke();
    }
}

final class NodeSetter implements Function2<Object, Object, Unit>, SlotKey {
    private final Function2 setter;

    NodeSetter(Function2 setter) {
        this.setter = setter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object node, Object value) {
        // The wrapped setter's own result is discarded and Unit is returned instead.
        setter.invoke(node, value);
        return Unit.INSTANCE;
    }
}


final class NodeDefaults {
    private NodeDefaults() {
    }

    static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
}
