/*
 * Forwards composition-local lookups to a wrapped runtime map, and takes equality and hashing from
 * that map too, so wrappers over equal maps work the same as keys.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals as UiComposer.currentLocalMap gives them (the runtime's map, forwarded). */
public class LocalMap implements CompositionLocalMap {
    final CompositionLocalMap real;

    LocalMap(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        // A bare CompositionLocalMap is never equal, even the wrapped one.
        return other instanceof LocalMap && ((LocalMap) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
