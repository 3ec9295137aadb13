package unnamed;

public final class ContextWrapper extends DrivingEvent {

  public final BatteryRow source;

  public ContextWrapper(BatteryRow source) {

    super(source.name);
    source.getClass();
    this.source = source;
  }
}
