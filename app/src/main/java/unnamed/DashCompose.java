package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Dashboard: the library composables and Kotlin-internal helpers that the first commit's Kotlin files call
 * with an explicit composer (through their R8 names in DashNames.kt); Java can name them, a Kotlin caller can't.
 */
final class DashCompose {
    private DashCompose() {
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    @SuppressWarnings("unchecked")
    static kotlin.jvm.functions.Function0<Object> nodeConstructor() {
        return (kotlin.jvm.functions.Function0<Object>) (kotlin.jvm.functions.Function0) ComposeUiNode.Companion.getConstructor();
    }

    /** 0 SetModifier, 1 SetResolvedCompositionLocals, 2 SetMeasurePolicy, 3 SetCompositeKeyHash. */
    @SuppressWarnings("unchecked")
    static kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> nodeSetter(int which) {
        return (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) setter(which);
    }

    private static kotlin.jvm.functions.Function2 setter(int which) {
        switch (which) {
            case 0: return ComposeUiNode.Companion.getSetModifier();
            case 1: return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            case 2: return ComposeUiNode.Companion.getSetMeasurePolicy();
            default: return ComposeUiNode.Companion.getSetCompositeKeyHash();
        }
    }

    static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** material3 Button(onClick, modifier, enabled, content); shape, colours, elevation, border, padding and interaction source at their defaults. */
    @SuppressWarnings("unchecked")
    static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Object content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null,
                (kotlin.jvm.functions.Function3) content, composer, 0, defaults | 0x1f8);
    }

    /** Glance Text(text, style, maxLines). */
    static void glanceText(String text, TextStyleSpec style, int maxLines, Composer composer) {
        long size = style.fontSize == null ? 0L : style.fontSize.size;
        androidx.glance.text.TextKt.Text(text, androidx.glance.GlanceModifier.Companion, TextComposables.glanceStyle(style, size), maxLines, composer, 0, 0);
    }

    static void glanceSpacer(androidx.glance.GlanceModifier modifier, Composer composer) {
        androidx.glance.layout.SpacerKt.Spacer(modifier, composer, 0, 0);
    }

    /** Box's content scope (StatusCardComposables' BoxContentScope). */
    static androidx.compose.foundation.layout.BoxScope boxScope() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    /** Runs a composable content lambda with a receiver (a ComposableLambda's arity is 2 for Kotlin's function-type casts). */
    static void invokeContent(Object content, Object scope, Composer composer) {
        ((kotlin.jvm.functions.Function3) content).invoke(scope, composer, 0);
    }

    /** A packed TextUnit of value sp (the widget card's text sizes). */
    static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    static ProvidableCompositionLocal localTypography() {
        return TypographyKt.getLocalTypography();
    }

    static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    static void icon(long tint, Composer composer, ImageVector icon, Modifier modifier, String description) {
        DashNamesKt.dashIcon(icon, description, modifier, tint, composer, 0);
    }

    /** Text(text, color, fontWeight, style); the other parameters keep their defaults. */
    static void text(String text, long color, FontWeight weight, TextStyle style, Composer composer) {
        DashNamesKt.dashText(text, color, weight, style, composer, 0);
    }

    /** A temperature chip (InsideTempLambda's variant 0). */
    static void tempChip(String title, String label, long color, boolean highlighted, kotlin.jvm.functions.Function0 onClick, Modifier modifier, Composer composer, int changed) {
        DashNamesKt.TempChip(title, label, color, highlighted, onClick, modifier, composer, 0);
    }
}

/** ComposeUiNode's constructor and setters under StatusCardComposables' names (ComposeNode.java's). */
final class NodeOps {
    private NodeOps() {
    }

    static final NodeFactory CONSTRUCTOR = ComposeNode.factory;
    static final NodeSetter SET_MEASURE_POLICY = ComposeNode.setMeasurePolicy;
    static final NodeSetter SET_LOCAL_MAP = ComposeNode.setDensity;
    static final KeyHashUpdater SET_KEY_HASH = new KeyHashUpdater(ComposeNode.setCompositeKeyHash);
    static final NodeSetter SET_MODIFIER = ComposeNode.setModifier;

    // the same under LabeledItemRow's names
    static final NodeFactory constructor = ComposeNode.factory;
    static final NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
    static final NodeSetter setLocalMap = ComposeNode.setDensity;
    static final NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
    static final NodeSetter setModifier = ComposeNode.setModifier;
    static final NodeAction reuseCheck = new NodeAction();

    // the same under UiComposablesKt's names; setLocals takes the CompositionRef the UiComposer gives
    static final NodeFactory Constructor = ComposeNode.factory;
    static final SlotKey setLocals = ComposeNode.setLocalsRef;
    static final ReuseAction applyOnReuse = new ReuseAction();
}
