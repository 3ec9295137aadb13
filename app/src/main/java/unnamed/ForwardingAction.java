/*
 * Captures the arguments of one text field render call and replays them through
 * AppComposeUtils.render whenever it is invoked with a composer. The constructor fills the fields
 * once. Each invoke reads all of them, appends the converted composer and the updated flags, and
 * returns the shared unit value, so repeated calls render the same values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function3;

/**
 * Holds every render argument so that invoke can re-render with exactly these values. The fields
 * must stay in the same order as the render parameters.
 */
public final class ForwardingAction implements SuspendFunction2 {
    /**
     * Every field is final and set only here, so each invoke renders identical values. Mutable
     * objects such as the interaction source are kept by reference, not copied.
     */
    public ForwardingAction(TextFieldValue source, QueryFunction onChange, Modifier scope, boolean enabled, TextStyle textStyle, KeyboardOptions shape, KeyboardActions indication, boolean checked, int minWidth, int minHeight, VisualTransformation contentPadding, QueryFunction content, MutableInteractionSource interactionSource, Brush colors, Function3 elevation, int changed) {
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
        // The raw composer object is converted through UiComposer.of, and render draws into that
        // result.
        UiComposer composer2 = UiComposer.of(composer);
        // The flags are always derived from the constant 1, whatever changed value the composer
        // passes.
        int updateChangedFlags = CoroutineFlagsKt.updateChangedFlags(1);
        // The arguments follow the field order, and the composer and flags come last.
        AppComposeUtils.render(this.source, this.onChange, this.scope, this.enabled, this.textStyle, this.shape, this.indication, this.checked, this.minWidth, this.minHeight, this.contentPadding, this.content, this.interactionSource, this.colors, this.elevation, composer2, updateChangedFlags);
        // The result is always the shared unit value, never anything render produced.
        return UnitValue.INSTANCE;
    }

    public final TextFieldValue source;
    public final QueryFunction onChange;
    public final Modifier scope;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions shape;
    public final KeyboardActions indication;
    public final boolean checked;
    public final int minWidth;
    public final int minHeight;
    public final VisualTransformation contentPadding;
    public final QueryFunction content;
    public final MutableInteractionSource interactionSource;
    public final Brush colors;
    public final Function3 elevation;
}
