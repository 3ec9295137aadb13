/*
 * Pairs a drive record with a local date and time, with field-by-field equality, hashing and
 * toString.
 */
package unnamed;

import com.fentevel.data.api.models.DriveData;

import java.time.LocalDateTime;

public final class TimedDrive {
    public final DriveData drive;
    public final LocalDateTime dateTime;

    public TimedDrive(DriveData drive, LocalDateTime dateTime) {
        this.drive = drive;
        this.dateTime = dateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimedDrive) {
                TimedDrive otherDrive = (TimedDrive) other;
                // Both fields must be non-null, since equals and hashCode call methods on them.
                if (this.drive.equals(otherDrive.drive) && this.dateTime.equals(otherDrive.dateTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is drive's hash times 31 plus the date-time hash, consistent with equals
        // comparing both fields.
        return this.dateTime.hashCode() + (this.drive.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimedDrive(drive=");
        sb.append(this.drive);
        sb.append(", dateTime=");
        sb.append(this.dateTime);
        sb.append(")");
        return sb.toString();
    }
}
