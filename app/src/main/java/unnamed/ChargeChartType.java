package unnamed;

import java.util.List;

/** The measures of the charges chart pager (ListDispatchLambda): one page each. */
public enum ChargeChartType {
    ENERGY, COST, COUNT;

    public static final List<ChargeChartType> entries = List.of(values());
}
