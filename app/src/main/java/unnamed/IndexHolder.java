package unnamed;

/** Holds a step index (a dialog's page). */
public interface IndexHolder {
    void setIndex(int index);
}
