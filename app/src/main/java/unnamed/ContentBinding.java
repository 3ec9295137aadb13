/*
 * Holds every argument for ContentBindingHelpers.bind and replays them when invoked with a
 * Composer, so the same content can be composed again from a stored lambda. invoke reads the
 * incoming int without using it. Instead it derives the two change-flag arguments from the stored
 * titleRes and subtitleRes through ContentUtils.updateChangedFlags and passes the stored flags
 * through unchanged. It always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBinding implements Function2 {
    public final LayoutSpec carImage;
    public final ChartModel carModel;
    public final PainterSpec colorState;
    public final boolean isEnabled;
    public final WheelState wheelState;
    public final boolean isLoading;
    public final ThemeData theme;
    public final ColorData colors;
    public final TypographyData typography;
    public final KeyAlignment shape;
    public final BackgroundData background;
    public final ComposeFunction1 onClick;
    public final int titleRes;
    public final int subtitleRes;
    public final int flags;

    public ContentBinding(LayoutSpec carImage, ChartModel carModel, PainterSpec colorState, boolean isEnabled,
            WheelState wheelState, boolean isLoading, ThemeData theme, ColorData colors, TypographyData typography,
            KeyAlignment shape, BackgroundData background, ComposeFunction1 onClick, int titleRes, int subtitleRes,
            int flags) {
        this.carImage = carImage;
        this.carModel = carModel;
        this.colorState = colorState;
        this.isEnabled = isEnabled;
        this.wheelState = wheelState;
        this.isLoading = isLoading;
        this.theme = theme;
        this.colors = colors;
        this.typography = typography;
        this.shape = shape;
        this.background = background;
        this.onClick = onClick;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // titleRes | 1 sets the lowest bit before conversion, so 6 becomes 7, while subtitleRes is
        // converted unchanged.
        int changedFlags = ContentUtils.updateChangedFlags(titleRes | 1);
        int defaultFlags = ContentUtils.updateChangedFlags(subtitleRes);
        ContentBindingHelpers.bind(carImage, carModel, colorState, isEnabled, wheelState, isLoading, theme, colors,
                typography, shape, background, onClick, composer, changedFlags, defaultFlags, flags);
        return Unit.INSTANCE;
    }
}
