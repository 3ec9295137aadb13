/*
 * Builds one ka4 from two u94 values and the options, passing 8 as its last argument.
 */
package unnamed;

public final class ChartHolder {
    public final ka4 canvasWrapper;

    public ChartHolder(u94 axisSelector, u94 axisSelector2, jo2 options) {
        this.canvasWrapper = new ka4(axisSelector, axisSelector2, options, 8);
    }
}
