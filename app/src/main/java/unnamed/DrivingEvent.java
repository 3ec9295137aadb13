/*
 * Base for named driving events; toCommand turns a ContextWrapper into an ItemRef tagged "DRIVE"
 * with its drive id, and a ChargeEntry into one tagged "CHARGE" with its charge id.
 */
package unnamed;

public abstract class DrivingEvent {
    public final String name;

    public DrivingEvent(String name) {
        this.name = name;
    }

    public final ItemRef toCommand() {
        if (this instanceof ContextWrapper) {
            return new ItemRef("DRIVE", ((ContextWrapper) this).source.getDriveId());
        }
        if (this instanceof ChargeEntry) {
            return new ItemRef("CHARGE", ((ChargeEntry) this).charge.getChargeId());
        }
        BranchErrors.noMatch();
        return null;
    }
}
