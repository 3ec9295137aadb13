package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** Wave 6e (TripSummaryContent3): the composition locals as UiComposer.currentLocalsMap gives them (the runtime's map, forwarded). */
/** Issue 10 (ScreenLambda): the composition locals as UiComposer.currentLocals gives them (the runtime's map, forwarded). */
public final class LocalsMap implements CompositionLocalMap {
    final CompositionLocalMap real;

    LocalsMap(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalsMap && ((LocalsMap) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
