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


/** r6 (LabeledItemRow): the column content lambda of a card (ColumnScope, composer, changed). */
interface ListLambda extends kotlin.jvm.functions.Function3 {
}

/** r6 (LabeledItemRow): the reuse check applied to a node each composition; the runtime in the build has none (a no-op). */
final class NodeAction implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    @Override
    public kotlin.Unit invoke(Object node) {
        return kotlin.Unit.INSTANCE;
    }
}


final class UiNodes {
    private UiNodes() {
    }

    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}

final class Columns {
    private Columns() {
    }

    static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class Rows {
    private Rows() {
    }

    static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class Materializers {
    private Materializers() {
    }

    static Modifier materialize(Composer composer, Modifier modifier) {
        return DashCompose.materializeModifier(composer, modifier);
    }
}

final class IconViews {
    private IconViews() {
    }

    static void icon(int changed, int defaults, long tint, Composer composer, ImageVector icon, Modifier modifier, String description) {
        DashCompose.icon(tint, composer, icon, modifier, description);
    }
}

final class Texts {
    private Texts() {
    }

    static void text(String text, Object modifier, long color, Object fontSize, long fontStyle, androidx.compose.ui.text.font.FontWeight weight,
            long fontFamily, Object letterSpacing, long decoration, int align, boolean softWrap, int overflow, int maxLines,
            androidx.compose.ui.text.TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        StringBuilderUtils.text(text, modifier, color, fontSize, fontStyle, weight, fontFamily, letterSpacing, decoration, align, softWrap,
                overflow, maxLines, style, composer, changed, changed1, defaults);
    }
}

/** r6 (LabeledItemRow): RowScope's weight(fraction) for a child of the row being composed. */
final class Weights {
    private Weights() {
    }

    static Modifier weight(float weight) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
