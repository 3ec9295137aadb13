/*
 * Abstract base with no members; subclasses supply the three-argument invoke required by
 * Function3.
 */
package unnamed;

public abstract class ChartBase implements kotlin.jvm.functions.Function3 {
}
