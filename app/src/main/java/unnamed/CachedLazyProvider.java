package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A list entry's composable content as ComposeLambda hands it to a lazy list: as an item (scope, composer,
 * changed) or as an indexed item (scope, index, composer, changed), running the body it wraps.
 */
public final class CachedLazyProvider implements Function3, Function4 {
    public final Object body;
    public final boolean tracked;
    public final int key;

    public CachedLazyProvider(Object body, boolean tracked, int key) {
        this.body = body;
        this.tracked = tracked;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) body).invoke(scope, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return ((Function4) body).invoke(scope, index, composer, changed);
    }
}
