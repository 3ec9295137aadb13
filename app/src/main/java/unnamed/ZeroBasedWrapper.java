/*
 * Builds a BaseWrapper with the constant argument 0.
 */
package unnamed;

public final class ZeroBasedWrapper extends BaseWrapper {

    public ZeroBasedWrapper(Object receiver) {
        super(0);
    }
}
