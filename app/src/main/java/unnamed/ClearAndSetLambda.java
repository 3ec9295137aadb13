package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function0;

/** The click action CheckboxNode publishes in semantics: reports the click as handled. */
public final class ClearAndSetLambda implements Function0<Boolean> {
    public final SemanticsPropertyReceiver receiver;
    public final int kind;

    public ClearAndSetLambda(SemanticsPropertyReceiver receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
