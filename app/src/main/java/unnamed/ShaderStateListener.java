package unnamed;

/**
 * Three lifecycle callbacks. Nothing here fixes the order in which they are called.
 */
public interface ShaderStateListener extends androidx.compose.runtime.RememberObserver {
    // Compose's RememberObserver under these names (LifecycleHolder is DisposableEffect's holder, ContextHolder2
    // rememberCoroutineScope's): onStart when remembered, onReset when forgotten, onStop when abandoned.
    @Override
    default void onRemembered() {
        onStart();
    }

    @Override
    default void onForgotten() {
        onReset();
    }

    @Override
    default void onAbandoned() {
        onStop();
    }

    void onReset();

    void onStart();

    void onStop();
}
