package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function0;

/** The toggle action ToggleSwitchSemantics publishes in semantics: reports the toggle as handled. */
public final class ToggleOnClick implements Function0<Boolean> {
    public final SemanticsPropertyReceiver scope;
    public final int kind;

    public ToggleOnClick(SemanticsPropertyReceiver scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
