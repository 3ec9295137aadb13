package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Issue 10 (ScreenLambda, TripSummaryContent3): the composition locals as UiComposer.currentLocals / currentLocalsMap
 * give them (the runtime's map, forwarded).
 */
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
