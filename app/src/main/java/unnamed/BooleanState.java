/*
 * Wraps a fixed boolean as a Compose State, and getValue returns it boxed as a Boolean.
 */
package unnamed;

public final class BooleanState implements androidx.compose.runtime.State {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
