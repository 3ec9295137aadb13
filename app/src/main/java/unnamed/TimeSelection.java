package unnamed;

/** A time picker's hour and minute. */
public interface TimeSelection {
    int getHour();

    int getMinute();
}
