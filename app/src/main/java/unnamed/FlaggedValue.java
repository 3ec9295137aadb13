/*
 * Pairs a mutable value with a fixed flag: the Payload constructor sets the flag to true, and the
 * String constructor takes it from isText.
 */
package unnamed;

public final class FlaggedValue {
    public Object value;
    public final boolean enabled;

    public FlaggedValue(Payload value) {
        this.enabled = true;
        this.value = value;
    }

    public FlaggedValue(String value, boolean isText) {
        this.enabled = isText;
        this.value = value;
    }
}
