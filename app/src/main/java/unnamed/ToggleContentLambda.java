/*
 * Composable body for a toggle row inside a column. It builds a full-width toggleable modifier
 * backed by a remembered holder, then draws the default toggle surface. The surface's inner
 * content receives the row state, the column scope, the toggle handler and the checked flag.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ToggleContentLambda implements ComposableFunction {
    public final ToggleRowModel state;
    public final ToggleHandler onToggle;
    public final boolean checked;

    public ToggleContentLambda(ToggleRowModel state, ToggleHandler onToggle, boolean checked) {
        this.state = state;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        Modifier fillWidth = SizeModifiers.fillWidth(Modifier3.INSTANCE, CardsKt.ToggleRowWidth);
        // The holder is created once per composition slot and reused on recomposition, so later
        // passes keep the same interaction state.
        Object value = composer.rememberedValue();
        if (value == Markers.EMPTY) {
            value = new InteractionSourceHolder(8);
            composer.updateRememberedValue(value);
        }

        Modifier modifier = ClickableModifiers.toggleable(fillWidth, false, (ComposeFunction1) value);
        float padding = ToggleDefaults.Padding;
        // The inner body is wrapped as a composable lambda, so the surface decides when the row
        // content composes.
        ToggleDefaults.Surface(modifier, padding, ComposableLambdas.composableLambda(-99063847, new ToggleContentBody(this.state, columnScope, this.onToggle, this.checked), composer), composer, 432);

        return Unit.INSTANCE;
    }
}
