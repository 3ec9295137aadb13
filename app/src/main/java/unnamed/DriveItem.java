/*
 * Wraps a BatteryRow as a trip item keyed by its drive id and start date.
 */
package unnamed;

public final class DriveItem extends TripItemBase {
    public final BatteryRow row;

    public DriveItem(BatteryRow batteryRow) {
        super(batteryRow.getDriveId(), batteryRow.getStartDate());
        this.row = batteryRow;
    }
}
