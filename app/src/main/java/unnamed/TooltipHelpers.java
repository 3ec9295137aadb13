/*
 * Wraps material3's tooltip state in TipState when remembering it and unwraps it when drawing a
 * TooltipBox, so callers only handle TipState.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3's rememberTooltipState and TooltipBox under CarStatusComposables' names (the state wrapped as TipState). */
public final class TooltipHelpers {
    private TooltipHelpers() {
    }

    public static TipState rememberTipState(int changed, int defaults, Composer composer) {
        // The changed and defaults arguments go unused. The mask 7 makes material3 apply its own
        // defaults to the first three arguments, so the values written there are not used.
        return new TipState(TooltipKt.rememberTooltipState(false, false, null, composer, 0, 7));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void tooltipBox(PopupPositionProvider provider, Object tooltip, TipState state, Modifier modifier,
            boolean focusable, Object content, Composer composer, int changed) {
        // A null modifier becomes the empty Modifier. tooltip and content are cast unchecked, so
        // they must already be the composable lambda types TooltipBox takes.
        TooltipKt.TooltipBox(provider, (Function3) tooltip, state.state, modifier == null ? Modifier.Companion : modifier,
                focusable, true, (Function2) content, composer, 0, 0);
    }
}
