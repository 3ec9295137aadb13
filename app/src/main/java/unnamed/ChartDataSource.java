/*
 * Contract a chart reads its labels, bounds, count and optional formatter from.
 */
package unnamed;

import java.util.Map;

public interface ChartDataSource {

    Map getLabels();

    int getMinimum();

    default ComposeFunction1 getValueFormatter() {
        return null;
    }

    int getValues();

    void measure();
}
