package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Battery and software updates (issue 8): the library calls BatteryNames.kt makes where Kotlin can't name them. */
final class BatteryCompose {
    private BatteryCompose() {
    }

    static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    @SuppressWarnings("unchecked")
    static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object content, Composer composer) {
        IconButtonKt.IconButton(onClick, modifier, enabled, null, null, (Function2) content, composer, 0, 24);
    }

    /** Card(modifier, colors, content); shape, elevation and border at their defaults. */
    @SuppressWarnings("unchecked")
    static void card(Modifier modifier, CardColors colors, Object content, Composer composer) {
        CardKt.Card(modifier, null, colors, null, null, (Function3) content, composer, 0, 26);
    }

    static CardColors cardColors(long color, Composer composer) {
        return BatteryNamesKt.batteryCardColors(color, composer, 0);
    }
}

/** ComposeUiNode's constructor and setters under SoftwareInfoContent's names (ComposeNode.java's). */
final class NodeSetters {
    private NodeSetters() {
    }

    static final NodeConstructor CONSTRUCTOR = new NodeConstructor(ComposeNode.factory);
    static final NodeSetter SET_MEASURE_POLICY = ComposeNode.setMeasurePolicy;
    static final NodeSetter SET_LOCALS = ComposeNode.setDensity;
    static final NodeSetter SET_KEY_HASH = ComposeNode.setCompositeKeyHash;
    static final NodeSetter SET_MODIFIER = ComposeNode.setModifier;
    static final EnterExitDirection APPLY_KEY_HASH = new EnterExitDirection();
}
