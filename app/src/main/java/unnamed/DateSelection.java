package unnamed;

/** A date picker's selection: UTC midnight millis of the picked day, or null. */
public interface DateSelection {
    Long getSelectedMillis();
}
