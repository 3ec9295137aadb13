package unnamed;

import java.util.Map;

public final class DemoContentLambda implements CoroutineFunction {

    public final ScreenState model;
    public final Palette palette;
    public final UiModifier modifier;
    public final TransitionKind kind;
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
    public DemoContentLambda(ScreenState model, Palette palette, UiModifier modifier, TransitionKind kind, Map extras, QueryFunction onCarSelect, QueryFunction onRefresh, QueryFunction onClose, QueryFunction onOpen, QueryFunction onSettings, int unused) {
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
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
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
