package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

/**
 * Compose's SaveableStateRegistry under its R8 member names: a registers a value provider, d tells
 * whether a value can be saved, e saves all, f consumes a restored value. The real members forward.
 */
public interface qx2 extends SaveableStateRegistry {
    px2 a(String key, m61 provider);

    boolean d(Object value);

    Map e();

    Object f(String key);

    @Override
    default SaveableStateRegistry.Entry registerProvider(String key, kotlin.jvm.functions.Function0<?> valueProvider) {
        return a(key, valueProvider::invoke);
    }

    @Override
    default boolean canBeSaved(Object value) {
        return d(value);
    }

    @Override
    default Map<String, java.util.List<Object>> performSave() {
        return e();
    }

    @Override
    default Object consumeRestored(String key) {
        return f(key);
    }
}
