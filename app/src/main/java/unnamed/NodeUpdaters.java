package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters, as the inline Layout code of Row and Column uses them (keyHashHook: nothing to apply). */
@SuppressWarnings("rawtypes")
public final class NodeUpdaters {
    private NodeUpdaters() {
    }

    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 keyHashHook = node -> Unit.INSTANCE;
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
