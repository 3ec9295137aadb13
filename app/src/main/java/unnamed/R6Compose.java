package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * r6 (ChartCard): Compose layout internals under the renamer's names, in Java for the package-private helpers of
 * ComposeNode.java and DashCompose.java. ComposeNodeHelpers: ComposeUiNode's constructor and setters;
 * ColumnLayouts/RowLayouts: the column and row measure policies; IconBadge.render: Icon(vector, description,
 * modifier, tint); Dividers.spacer: Spacer(modifier).
 */
final class ComposeNodeHelpers {
    private ComposeNodeHelpers() {
    }

    static final Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
    static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    static final NodeCallback reconcile = ComposeNode.skipPass;
}

final class ColumnLayouts {
    private ColumnLayouts() {
    }

    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class RowLayouts {
    private RowLayouts() {
    }

    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class IconBadge {
    private IconBadge() {
    }

    static void render(int changed, int defaults, long tint, Composer composer, ImageVector icon, Modifier modifier, String description) {
        DashCompose.icon(tint, composer, icon, modifier, description);
    }
}

final class Dividers {
    private Dividers() {
    }

    static void spacer(Composer composer, Modifier modifier) {
        DashCompose.spacer(composer, modifier);
    }
}

final class CardInfoRowKt {
    private CardInfoRowKt() {
    }

    /** The row node's compound key hash, then the reconcile step (a no-op here, as ComposeNode.skipPass). */
    static void setHashAndReconcile(int hash, Composer composer, Function2 setter, Composer same, NodeCallback reconcile) {
        NodeUpdater.INSTANCE.updateKeyHash(composer, hash, setter);
    }
}
