package unnamed;

/**
 * Three lifecycle callbacks. Nothing here fixes the order in which they are called.
 */
public interface ShaderStateListener {
    void onReset();

    void onStart();

    void onStop();
}
