/*
 * Mutable serializable box for one value; toString gives the value's string form, or "null" while
 * it holds null.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
