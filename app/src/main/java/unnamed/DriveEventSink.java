package unnamed;

/**
 * Implementers must handle each DriveEvent, while onStart defaults to doing nothing.
 */
public interface DriveEventSink extends BaseEventSink {
    default void onStart() {}

    void onEvent(DriveEvent driveEvent);

}
