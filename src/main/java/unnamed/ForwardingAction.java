package unnamed;

/**
 * Holds every render argument so that invoke can re-render with exactly these values. The fields
 * must stay in the same order as the render parameters.
 */
public final class ForwardingAction implements SuspendFunction2 {
    public ForwardingAction(YearFilter source, QueryFunction onChange, LayoutModifier scope, boolean enabled, TextStyling textStyle, ShapeSpec shape, IndicationSpec indication, boolean checked, int minWidth, int minHeight, PaddingSpec contentPadding, QueryFunction content, InteractionTracker interactionSource, ColorSpec colors, ElevationSpec elevation, int changed) {
        this.source = source;
        this.onChange = onChange;
        this.scope = scope;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.shape = shape;
        this.indication = indication;
        this.checked = checked;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.contentPadding = contentPadding;
        this.content = content;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer composer2 = (UiComposer) composer;
        // The flags are always derived from the constant 1, whatever changed value the composer
        // passes.
        int updateChangedFlags = CoroutineFlagsKt.updateChangedFlags(1);
        AppComposeUtils.render(this.source, this.onChange, this.scope, this.enabled, this.textStyle, this.shape, this.indication, this.checked, this.minWidth, this.minHeight, this.contentPadding, this.content, this.interactionSource, this.colors, this.elevation, composer2, updateChangedFlags);
        return UnitValue.INSTANCE;
    }

    public final YearFilter source;
    public final QueryFunction onChange;
    public final LayoutModifier scope;
    public final boolean enabled;
    public final TextStyling textStyle;
    public final ShapeSpec shape;
    public final IndicationSpec indication;
    public final boolean checked;
    public final int minWidth;
    public final int minHeight;
    public final PaddingSpec contentPadding;
    public final QueryFunction content;
    public final InteractionTracker interactionSource;
    public final ColorSpec colors;
    public final ElevationSpec elevation;
}
