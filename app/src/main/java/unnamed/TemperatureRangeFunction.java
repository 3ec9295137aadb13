/*
 * Function object that turns a list of values into a whole-number (min, max) pair, shared as the
 * TEMPERATURE_MIN_MAX instance.
 */
package unnamed;

import java.util.List;

public final class TemperatureRangeFunction extends NamedFunctionRef implements ComposeFunction1 {

    public static final TemperatureRangeFunction TEMPERATURE_MIN_MAX =
            new TemperatureRangeFunction(1, Dimens.class, "temperatureMinMax",
                    "temperatureMinMax(Ljava/util/List;)Lkotlin/Pair;", 1);

    public TemperatureRangeFunction(int arity, Class<?> owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        List entries = (List) p0;
        // Throws a NullPointerException on a null list.
        entries.getClass();
        // Takes the floor of the minimum and the ceiling of the maximum. For example, 12.3 and
        // 18.6 give 12 and 19, and a flat series at 20.0 becomes 19 to 21.
        float lowerBound = (float) Math.floor(FloatLists.min(entries));
        float upperBound = (float) Math.ceil(FloatLists.max(entries));
        // A flat series still gets a visible range
        if (lowerBound == upperBound) {
            lowerBound -= 1.0f;
            upperBound += 1.0f;
        }
        return new kotlin.Pair(lowerBound, upperBound);
    }
}
