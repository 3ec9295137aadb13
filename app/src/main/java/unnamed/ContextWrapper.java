/*
 * A DrivingEvent built from a BatteryRow: the row's start address goes to the superclass and the
 * row is kept.
 */
package unnamed;

public final class ContextWrapper extends DrivingEvent {

  public final BatteryRow source;

  public ContextWrapper(BatteryRow source) {

    super(source.getStartAddress());
    source.getClass();
    this.source = source;
  }
}
