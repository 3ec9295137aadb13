/*
 * Holds one shared ObjectPool built with argument 15, used as the default pool.
 */
package unnamed;

public final class DefaultConfig {
    public static final ObjectPool DEFAULT_POOL = new ObjectPool(15);
}
