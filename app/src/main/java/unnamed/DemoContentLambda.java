/*
 * Stores the ten arguments of one DemoContent call and replays that call each time invoke receives
 * a Composer and an Integer. Each invoke returns the shared unit result. The same navigation
 * controller, graph, modifier, alignment, map and callbacks are therefore used on every run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import java.util.Map;

public final class DemoContentLambda implements CoroutineFunction {

    /**
     * These fields are never changed after construction. The five QueryFunction callbacks are
     * handed on unchanged, and this class never calls them itself.
     */
    public final NavHostController model;
    public final NavGraph palette;
    public final Modifier modifier;
    public final Alignment kind;
    public final Map extras;
    public final QueryFunction onCarSelect;
    public final QueryFunction onRefresh;
    public final QueryFunction onClose;
    public final QueryFunction onOpen;
    public final QueryFunction onSettings;

    /**
     * The trailing int is ignored. All ten fields are forwarded to DemoContent in declaration
     * order.
     */
    public DemoContentLambda(NavHostController model, NavGraph palette, Modifier modifier, Alignment kind, Map extras, QueryFunction onCarSelect, QueryFunction onRefresh, QueryFunction onClose, QueryFunction onOpen, QueryFunction onSettings, int unused) {
        this.model = model;
        this.palette = palette;
        this.modifier = modifier;
        this.kind = kind;
        this.extras = extras;
        this.onCarSelect = onCarSelect;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.onSettings = onSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2 is cast to Integer only so that a wrong type or a null
        // fails here. Its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed to DemoContent always come from changedFlags(1), not from the incoming
        // Integer.
        StatsKt.DemoContent(
                model,
                palette,
                modifier,
                kind,
                extras,
                onCarSelect,
                onRefresh,
                onClose,
                onOpen,
                onSettings,
                composer,
                CoroutineFlagsKt.changedFlags(1));
        return UnitResult.INSTANCE;
    }
}
