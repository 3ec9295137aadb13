package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart scope UiComposer.endRestartGroup gives; recomposition runs whatever updateBlock holds then. */
public final class RestartScope implements ScopeUpdateScope {
    public Function2 updateBlock;
    /** CarImageComposables: the same block under the name that file sets; run when updateBlock is unset. */
    public Function2 block;
    private final ScopeUpdateScope real;

    RestartScope(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope((composer, changed) -> {
            if (updateBlock != null) {
                updateBlock.invoke(composer, changed);
            } else if (block != null) {
                block.invoke(composer, changed);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        real.updateScope(block);
    }
}
