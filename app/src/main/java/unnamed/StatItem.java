package unnamed;

/** TripSummaryContent3: one cell of a stats grid, its label and its formatted value. */
public final class StatItem {
    public final String label;
    public final String value;

    public StatItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
