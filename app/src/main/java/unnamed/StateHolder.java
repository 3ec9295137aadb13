/*
 * StateOwner with one observable state cell holding an IntOffsetValue that starts at packed value
 * 0L.
 */
package unnamed;

public final class StateHolder implements StateOwner {
    public final StateCell offset = ComposeUtils.createState(new IntOffsetValue(0L));
}
