package unnamed;

public abstract class DrivingEvent {
    public final String name;

    public DrivingEvent(String name) {
        this.name = name;
    }

    /**
     * DriveEntry maps to "DRIVE" and ChargeEntry maps to "CHARGE", each paired with its entry's
     * id. Any other subclass goes to noMatch().
     */
    public final ItemRef2 toCommand() {
        if (this instanceof DriveEntry) {
            return new ItemRef2("DRIVE", ((DriveEntry) this).drive.id);
        }
        if (this instanceof ChargeEntry) {
            return new ItemRef2("CHARGE", ((ChargeEntry) this).charge.id);
        }
        BranchErrors.noMatch();
        return null;
    }
}
