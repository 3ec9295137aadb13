package unnamed;

import java.util.List;

/** The measures of the drives chart pager (ListDispatchLambda): the drives list charts its rows' values. */
public enum DriveChartType {
    VALUE, COUNT;

    public static final List<DriveChartType> entries = List.of(values());
}
