/*
 * Immutable holder pairing a KeyHandle with any value.
 */
package unnamed;

public final class KeyedValue {

    public final KeyHandle key;
    public final Object value;

    public KeyedValue(KeyHandle key, Object value) {
        this.key = key;
        this.value = value;
    }
}
