/*
 * Provides a single shared t91 instance, with no fields, through INSTANCE.
 */
package unnamed;

public final class SingletonHolder2 implements t91 {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
