/*
 * Holds a zero constant; loading the class also constructs a HolderCompanion(0).
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HolderCompanion(0);
    }
}
