/*
 * Runs SQL against the drives_summary table for one car over a start-date range and returns one
 * statistic, one drive row, a list of rows or a list of days. A caller builds a DriveStatsQuery
 * with the car, the two range bounds and a query selector, then hands it a SQLiteConnection
 * through invoke. Each branch of invoke prepares its statement, binds the car id, fromDate and
 * toDate as parameters 1 to 3, reads the result, and closes the statement in a finally block. Rows
 * from SELECT * are mapped into BatteryRow objects by looking up column indices by name, while
 * aggregate queries read their columns by position. Selector 12 is the only one routed through the
 * private helper findMostEfficientDrive, and any failure leaves invoke unwrapped through
 * sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Runs one of the drive summary statistics queries for a car and a date range;
 * {@code queryType} selects the query.
 */
public final class DriveStatsQuery implements Function1 {
    /**
     * Chooses the switch branch in invoke; 0 through 13 each have their own query, and every other
     * value, negative ones included, falls to the default average-consumption query.
     */
    public final int queryType;
    /**
     * Bound as parameter 1 of every query; stored as int but bound through bindLong, so it widens
     * without loss.
     */
    public final int carId;
    /**
     * Bound as parameter 2 and compared with >=, so it is an inclusive lower bound on startDate;
     * in selector 8 it bounds the earlier drive of each pair instead.
     */
    public final String fromDate;
    /**
     * Bound as parameter 3 and compared with <, so it is an exclusive upper bound; a drive
     * starting exactly at toDate is left out, so two ranges sharing a boundary never both count
     * that drive.
     */
    public final String toDate;

    /**
     * Parameters arrive as fromDate, toDate, carId, queryType, which is not the field order, so
     * positional callers must follow this signature. The instance holds no statement or
     * connection, so it can be invoked repeatedly; each call prepares and closes its own
     * statement.
     */
    public DriveStatsQuery(String fromDate, String toDate, int carId, int queryType) {
        this.queryType = queryType;
        this.carId = carId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Returns the BatteryRow with the highest efficiency among drives of the car in range whose
     * efficiency is above 0 and distance above 5, or null when none qualify. Its row mapping
     * matches selectors 2, 3 and 7; only the WHERE and ORDER BY differ. The connection arrives as
     * Object because invoke passes its argument through unchanged, so a non-connection fails here
     * with ClassCastException.
     */
    private final Object findMostEfficientDrive(Object obj) throws Exception {
        SQLiteConnection db = (SQLiteConnection) obj;
        // A NULL efficiency fails efficiency > 0, so these filters also drop drives with no
        // efficiency value. LIMIT 1 keeps one row; among equal efficiencies SQLite returns one
        // without a defined order.
        SQLiteStatement statement = db.prepare("\n        SELECT * FROM drives_summary\n        WHERE carId = ? AND efficiency > 0 AND distance > 5\n        AND startDate >= ? AND startDate < ?\n        ORDER BY efficiency DESC LIMIT 1\n    ");
        Object result = null;
        try {
            statement.bindLong(1, this.carId);
            statement.bindText(2, this.fromDate);
            statement.bindText(3, this.toDate);
            // Indices are resolved by column name rather than position because SELECT * returns
            // columns in table order; a missing column throws here, before any row is read, and
            // the finally block still closes the statement.
            int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
            int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "carId");
            int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
            int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
            int durationMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMin");
            int startAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startAddress");
            int endAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endAddress");
            int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
            int speedMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedMax");
            int speedAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedAvg");
            int powerMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMax");
            int powerMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMin");
            int startBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startBatteryLevel");
            int endBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endBatteryLevel");
            int outsideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outsideTempAvg");
            int insideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "insideTempAvg");
            int energyConsumedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "energyConsumed");
            int efficiencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "efficiency");
            // A single step is enough because of LIMIT 1; false means no drive matched and result
            // stays null.
            if (statement.step()) {
                // The (int) cast keeps only the low 32 bits, so a stored value above
                // Integer.MAX_VALUE would come back altered.
                int driveId = (int) statement.getLong(driveIdIndex);
                int rowCarId = (int) statement.getLong(carIdIndex);
                String startDate = statement.getText(startDateIndex);
                String endDate = statement.getText(endDateIndex);
                int durationMin = (int) statement.getLong(durationMinIndex);
                String startAddress = statement.getText(startAddressIndex);
                String endAddress = statement.getText(endAddressIndex);
                double distance = statement.getDouble(distanceIndex);
                int speedMax = (int) statement.getLong(speedMaxIndex);
                int speedAvg = (int) statement.getLong(speedAvgIndex);
                int powerMax = (int) statement.getLong(powerMaxIndex);
                int powerMin = (int) statement.getLong(powerMinIndex);
                int startBatteryLevel = (int) statement.getLong(startBatteryLevelIndex);
                int endBatteryLevel = (int) statement.getLong(endBatteryLevelIndex);
                // These three columns may hold NULL, so isNull is checked first and the boxed
                // Double stays null rather than becoming 0.0.
                Double outsideTempAvg = statement.isNull(outsideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(outsideTempAvgIndex));
                Double insideTempAvg = statement.isNull(insideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(insideTempAvgIndex));
                Double energyConsumed = statement.isNull(energyConsumedIndex) ? null : Double.valueOf(statement.getDouble(energyConsumedIndex));
                // Written as an if with autoboxing instead of a ternary, with the same effect;
                // under this WHERE clause the null branch is never taken, since a NULL efficiency
                // never passes efficiency > 0.
                Double efficiency = null;
                if (!statement.isNull(efficiencyIndex)) {
                    efficiency = statement.getDouble(efficiencyIndex);
                }
                // All values are copied out before the statement closes, since column reads are
                // only valid while the statement is open.
                result = new BatteryRow(driveId, rowCarId, startDate, endDate, durationMin, startAddress, endAddress, distance, speedMax, speedAvg, powerMax, powerMin, startBatteryLevel, endBatteryLevel, outsideTempAvg, insideTempAvg, energyConsumed, efficiency);
            }
        } finally {
            // Runs on every path, including exceptions from bind, index lookup or step, so the
            // prepared statement is released each time.
            statement.close();
        }
        return result;
    }

    /**
     * Receives the SQLiteConnection as an untyped argument and returns an Object whose kind
     * depends on queryType: null or a row object for single-row lookups, Integer for counts and
     * the top speed, Double for sums and averages, ArrayList for the list queries. Bind indices
     * are 1-based while column reads are 0-based.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Each case returns from inside its own block, so there is no fall-through between
            // cases.
            switch (this.queryType) {
                case 0: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Groups drives by calendar day using DATE(startDate) and keeps the day with
                    // the largest summed distance. DATE returns NULL for a value it cannot parse,
                    // so such drives form one NULL group that can win. Example: drives of 30 and
                    // 20 on one day beat a single 45 drive on another, 50 against 45.
                    SQLiteStatement statement = db.prepare("\n        SELECT DATE(startDate) as day, SUM(distance) as totalDistance\n        FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        GROUP BY DATE(startDate)\n        ORDER BY totalDistance DESC LIMIT 1\n    ");
                    Object result = null;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // Columns are read by position because the SELECT lists exactly day then
                        // totalDistance.
                        if (statement.step()) {
                            String day = statement.getText(0);
                            double totalDistance = statement.getDouble(1);
                            // The result is a ChargeStreakRow built from the day text and the
                            // summed distance.
                            result = new ChargeStreakRow(day, totalDistance);
                        }
                    } finally {
                        statement.close();
                    }
                    // Null when the car has no drives in range, since then there are no groups to
                    // return.
                    return result;
                }
                case 1: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // COUNT(*) yields one row even when nothing matches, in which case the value
                    // is 0.
                    SQLiteStatement statement = db.prepare("\n        SELECT COUNT(*) FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ");
                    int count;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // The 0 fallback covers a step that returns false, which this aggregate
                        // does not produce for a successful query.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    // Boxed so it fits the Object return of invoke; callers unbox it as Integer.
                    return Integer.valueOf(count);
                }
                case 2: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Same filters as findMostEfficientDrive but ascending, so this yields the
                    // lowest positive efficiency among drives longer than 5 in distance, or null
                    // when none qualify.
                    SQLiteStatement statement = db.prepare("\n        SELECT * FROM drives_summary\n        WHERE carId = ? AND efficiency > 0 AND distance > 5\n        AND startDate >= ? AND startDate < ?\n        ORDER BY efficiency ASC LIMIT 1\n    ");
                    Object result = null;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // Index lookup happens before step, so a table lacking one of these
                        // columns fails even when no row would match.
                        int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "carId");
                        int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                        int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                        int durationMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMin");
                        int startAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startAddress");
                        int endAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endAddress");
                        int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int speedMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedMax");
                        int speedAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedAvg");
                        int powerMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMax");
                        int powerMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMin");
                        int startBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startBatteryLevel");
                        int endBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endBatteryLevel");
                        int outsideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outsideTempAvg");
                        int insideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "insideTempAvg");
                        int energyConsumedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "energyConsumed");
                        int efficiencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "efficiency");
                        // One step suffices with LIMIT 1; no row leaves result null.
                        if (statement.step()) {
                            int driveId = (int) statement.getLong(driveIdIndex);
                            int rowCarId = (int) statement.getLong(carIdIndex);
                            String startDate = statement.getText(startDateIndex);
                            String endDate = statement.getText(endDateIndex);
                            int durationMin = (int) statement.getLong(durationMinIndex);
                            String startAddress = statement.getText(startAddressIndex);
                            String endAddress = statement.getText(endAddressIndex);
                            double distance = statement.getDouble(distanceIndex);
                            int speedMax = (int) statement.getLong(speedMaxIndex);
                            int speedAvg = (int) statement.getLong(speedAvgIndex);
                            int powerMax = (int) statement.getLong(powerMaxIndex);
                            int powerMin = (int) statement.getLong(powerMinIndex);
                            int startBatteryLevel = (int) statement.getLong(startBatteryLevelIndex);
                            int endBatteryLevel = (int) statement.getLong(endBatteryLevelIndex);
                            Double outsideTempAvg = statement.isNull(outsideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(outsideTempAvgIndex));
                            Double insideTempAvg = statement.isNull(insideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(insideTempAvgIndex));
                            Double energyConsumed = statement.isNull(energyConsumedIndex) ? null : Double.valueOf(statement.getDouble(energyConsumedIndex));
                            Double efficiency = null;
                            // The WHERE clause required efficiency above 0, so this null branch is
                            // never taken for rows from this query.
                            if (!statement.isNull(efficiencyIndex)) {
                                efficiency = statement.getDouble(efficiencyIndex);
                            }
                            result = new BatteryRow(driveId, rowCarId, startDate, endDate, durationMin, startAddress, endAddress, distance, speedMax, speedAvg, powerMax, powerMin, startBatteryLevel, endBatteryLevel, outsideTempAvg, insideTempAvg, energyConsumed, efficiency);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 3: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // No efficiency or distance filter here: every drive of the car in range is a
                    // candidate, and the one with the largest speedMax is returned. SQLite sorts
                    // NULL below any value, so under DESC a NULL speedMax is chosen only if every
                    // candidate has NULL.
                    SQLiteStatement statement = db.prepare("\n        SELECT * FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        ORDER BY speedMax DESC LIMIT 1\n    ");
                    Object result = null;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "carId");
                        int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                        int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                        int durationMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMin");
                        int startAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startAddress");
                        int endAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endAddress");
                        int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int speedMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedMax");
                        int speedAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedAvg");
                        int powerMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMax");
                        int powerMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMin");
                        int startBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startBatteryLevel");
                        int endBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endBatteryLevel");
                        int outsideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outsideTempAvg");
                        int insideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "insideTempAvg");
                        int energyConsumedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "energyConsumed");
                        int efficiencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "efficiency");
                        // False only when the car has no drives in range, giving null.
                        if (statement.step()) {
                            int driveId = (int) statement.getLong(driveIdIndex);
                            int rowCarId = (int) statement.getLong(carIdIndex);
                            String startDate = statement.getText(startDateIndex);
                            String endDate = statement.getText(endDateIndex);
                            int durationMin = (int) statement.getLong(durationMinIndex);
                            String startAddress = statement.getText(startAddressIndex);
                            String endAddress = statement.getText(endAddressIndex);
                            double distance = statement.getDouble(distanceIndex);
                            int speedMax = (int) statement.getLong(speedMaxIndex);
                            int speedAvg = (int) statement.getLong(speedAvgIndex);
                            int powerMax = (int) statement.getLong(powerMaxIndex);
                            int powerMin = (int) statement.getLong(powerMinIndex);
                            int startBatteryLevel = (int) statement.getLong(startBatteryLevelIndex);
                            int endBatteryLevel = (int) statement.getLong(endBatteryLevelIndex);
                            Double outsideTempAvg = statement.isNull(outsideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(outsideTempAvgIndex));
                            Double insideTempAvg = statement.isNull(insideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(insideTempAvgIndex));
                            Double energyConsumed = statement.isNull(energyConsumedIndex) ? null : Double.valueOf(statement.getDouble(energyConsumedIndex));
                            Double efficiency = null;
                            if (!statement.isNull(efficiencyIndex)) {
                                efficiency = statement.getDouble(efficiencyIndex);
                            }
                            // Returns the whole drive, unlike selector 4, which returns just the
                            // speed value.
                            result = new BatteryRow(driveId, rowCarId, startDate, endDate, durationMin, startAddress, endAddress, distance, speedMax, speedAvg, powerMax, powerMin, startBatteryLevel, endBatteryLevel, outsideTempAvg, insideTempAvg, energyConsumed, efficiency);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 4: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // MAX over zero rows still returns one row, holding NULL.
                    SQLiteStatement statement = db.prepare("\n        SELECT MAX(speedMax) FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ");
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // The isNull test turns that empty case into a null return instead of 0,
                        // so callers can tell "no drives" apart from a top speed of 0.
                        if (!statement.step() || statement.isNull(0)) {
                            return null;
                        }
                        // Returning from inside try still runs the finally block, which closes the
                        // statement after the value has been read.
                        return Integer.valueOf((int) statement.getLong(0));
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // COALESCE turns the NULL that SUM gives over zero rows into 0, so the result
                    // is a number even with no drives; NULL distances are skipped by SUM.
                    SQLiteStatement statement = db.prepare("\n        SELECT COALESCE(SUM(distance), 0) FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ");
                    double totalDistance;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // getDouble converts the value even when SQLite hands back the COALESCE
                        // default as an integer 0.
                        totalDistance = statement.step() ? statement.getDouble(0) : 0.0d;
                    } finally {
                        statement.close();
                    }
                    return Double.valueOf(totalDistance);
                }
                case 6: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Same pattern as the distance sum, over energyConsumed; drives whose
                    // energyConsumed is NULL add nothing. Example: 4.5, NULL and 3.0 sum to 7.5.
                    SQLiteStatement statement = db.prepare("\n        SELECT COALESCE(SUM(energyConsumed), 0) FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ");
                    double totalEnergy;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // Falls back to 0.0 if no row is produced, matching the COALESCE default.
                        totalEnergy = statement.step() ? statement.getDouble(0) : 0.0d;
                    } finally {
                        statement.close();
                    }
                    return Double.valueOf(totalEnergy);
                }
                case 7: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Longest single drive by distance among all drives of the car in range; ties
                    // resolve to whichever row SQLite returns first.
                    SQLiteStatement statement = db.prepare("\n        SELECT * FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        ORDER BY distance DESC LIMIT 1\n    ");
                    Object result = null;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "carId");
                        int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                        int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                        int durationMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMin");
                        int startAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startAddress");
                        int endAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endAddress");
                        int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int speedMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedMax");
                        int speedAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedAvg");
                        int powerMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMax");
                        int powerMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMin");
                        int startBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startBatteryLevel");
                        int endBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endBatteryLevel");
                        int outsideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outsideTempAvg");
                        int insideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "insideTempAvg");
                        int energyConsumedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "energyConsumed");
                        int efficiencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "efficiency");
                        // LIMIT 1 means at most one row; an empty range leaves result null.
                        if (statement.step()) {
                            int driveId = (int) statement.getLong(driveIdIndex);
                            int rowCarId = (int) statement.getLong(carIdIndex);
                            String startDate = statement.getText(startDateIndex);
                            String endDate = statement.getText(endDateIndex);
                            int durationMin = (int) statement.getLong(durationMinIndex);
                            String startAddress = statement.getText(startAddressIndex);
                            String endAddress = statement.getText(endAddressIndex);
                            double distance = statement.getDouble(distanceIndex);
                            int speedMax = (int) statement.getLong(speedMaxIndex);
                            int speedAvg = (int) statement.getLong(speedAvgIndex);
                            int powerMax = (int) statement.getLong(powerMaxIndex);
                            int powerMin = (int) statement.getLong(powerMinIndex);
                            int startBatteryLevel = (int) statement.getLong(startBatteryLevelIndex);
                            int endBatteryLevel = (int) statement.getLong(endBatteryLevelIndex);
                            Double outsideTempAvg = statement.isNull(outsideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(outsideTempAvgIndex));
                            Double insideTempAvg = statement.isNull(insideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(insideTempAvgIndex));
                            Double energyConsumed = statement.isNull(energyConsumedIndex) ? null : Double.valueOf(statement.getDouble(energyConsumedIndex));
                            Double efficiency = null;
                            if (!statement.isNull(efficiencyIndex)) {
                                efficiency = statement.getDouble(efficiencyIndex);
                            }
                            // The full drive row is returned, so callers get the addresses and
                            // times of the longest drive along with its distance.
                            result = new BatteryRow(driveId, rowCarId, startDate, endDate, durationMin, startAddress, endAddress, distance, speedMax, speedAvg, powerMax, powerMin, startBatteryLevel, endBatteryLevel, outsideTempAvg, insideTempAvg, energyConsumed, efficiency);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 8: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Finds the longest idle gap between consecutive drives. For each drive curr,
                    // the correlated subquery finds the latest strictly earlier startDate for the
                    // same car, and prev joins on that value. The car's first drive has no earlier
                    // one, so the subquery yields NULL, the equality fails and it is dropped. The
                    // julianday difference gives fractional days: a curr starting 60 hours after
                    // prev gives 2.5. Requiring prev at or after fromDate and curr before toDate
                    // keeps both ends of the gap inside the range.
                    SQLiteStatement statement = db.prepare("\n        SELECT\n            prev.driveId as fromDriveId,\n            curr.driveId as toDriveId,\n            CAST(julianday(curr.startDate) - julianday(prev.startDate) AS REAL) as gapDays,\n            prev.startDate as fromDate,\n            curr.startDate as toDate\n        FROM drives_summary curr\n        INNER JOIN drives_summary prev ON prev.carId = curr.carId\n            AND prev.startDate = (\n                SELECT MAX(p.startDate)\n                FROM drives_summary p\n                WHERE p.carId = curr.carId AND p.startDate < curr.startDate\n            )\n        WHERE curr.carId = ?\n            AND prev.startDate >= ?\n            AND curr.startDate < ?\n        ORDER BY gapDays DESC\n        LIMIT 1\n    ");
                    Object result = null;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // Only the widest gap is read because of ORDER BY gapDays DESC LIMIT 1; no
                        // qualifying pair, as with fewer than two drives in range, returns null.
                        if (statement.step()) {
                            int fromDriveId = (int) statement.getLong(0);
                            int toDriveId = (int) statement.getLong(1);
                            double gapDays = statement.getDouble(2);
                            // These are the start times of the two drives, columns 3 and 4, not
                            // the query bounds held in the fields fromDate and toDate.
                            String gapFromDate = statement.getText(3);
                            String gapToDate = statement.getText(4);
                            // GapRowAlt takes gapDays first, so the argument order differs from
                            // the column order read above.
                            result = new GapRowAlt(gapDays, fromDriveId, toDriveId, gapFromDate, gapToDate);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 9: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Counts days with at least one drive: DISTINCT collapses several drives on
                    // one day into one, so three drives spread over two days give 2.
                    SQLiteStatement statement = db.prepare("SELECT COUNT(DISTINCT DATE(startDate)) FROM drives_summary WHERE carId = ? AND startDate >= ? AND startDate < ?");
                    int dayCount;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // COUNT returns one row, so the 0 fallback is reached only if step reports
                        // none.
                        dayCount = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return Integer.valueOf(dayCount);
                }
                case 10: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Day with the most drives, from COUNT(*) per DATE(startDate) group, highest
                    // first. Example: days with 3, 5 and 2 drives return the day with 5. Ties
                    // between days come back in no defined order.
                    SQLiteStatement statement = db.prepare("\n        SELECT DATE(startDate) as day, COUNT(*) as count\n        FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        GROUP BY DATE(startDate)\n        ORDER BY count DESC LIMIT 1\n    ");
                    Object result = null;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // No drives in range means no groups and a null result.
                        if (statement.step()) {
                            String day = statement.getText(0);
                            int count = (int) statement.getLong(1);
                            // Built as a ChargeStreakSource from the day text and its drive count.
                            result = new ChargeStreakSource(day, count);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 11: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // All drives in the range, oldest first. The lower bound here is inclusive
                    // (startDate >= fromDate), so a drive starting exactly at fromDate is listed.
                    SQLiteStatement statement = db.prepare("\n        SELECT * FROM drives_summary\n        WHERE carId = ?\n          AND startDate >= ?\n          AND startDate < ?\n        ORDER BY startDate ASC\n    ");
                    // Declared outside try so it can be returned after the finally block closes
                    // the statement.
                    ArrayList arrayList;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        int driveIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveId");
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "carId");
                        int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                        int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                        int durationMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMin");
                        int startAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startAddress");
                        int endAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endAddress");
                        int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int speedMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedMax");
                        int speedAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speedAvg");
                        int powerMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMax");
                        int powerMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "powerMin");
                        int startBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startBatteryLevel");
                        int endBatteryLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endBatteryLevel");
                        int outsideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outsideTempAvg");
                        int insideTempAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "insideTempAvg");
                        int energyConsumedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "energyConsumed");
                        int efficiencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "efficiency");
                        // Created after the index lookups, so an empty list, not null, is returned
                        // when no drive matches.
                        arrayList = new ArrayList();
                        // Loops until step returns false, adding one BatteryRow per drive in
                        // startDate order; the whole range is held in memory at once.
                        while (statement.step()) {
                            int driveId = (int) statement.getLong(driveIdIndex);
                            int rowCarId = (int) statement.getLong(carIdIndex);
                            String startDate = statement.getText(startDateIndex);
                            String endDate = statement.getText(endDateIndex);
                            int durationMin = (int) statement.getLong(durationMinIndex);
                            String startAddress = statement.getText(startAddressIndex);
                            String endAddress = statement.getText(endAddressIndex);
                            double distance = statement.getDouble(distanceIndex);
                            int speedMax = (int) statement.getLong(speedMaxIndex);
                            int speedAvg = (int) statement.getLong(speedAvgIndex);
                            int powerMax = (int) statement.getLong(powerMaxIndex);
                            int powerMin = (int) statement.getLong(powerMinIndex);
                            int startBatteryLevel = (int) statement.getLong(startBatteryLevelIndex);
                            int endBatteryLevel = (int) statement.getLong(endBatteryLevelIndex);
                            Double outsideTempAvg = statement.isNull(outsideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(outsideTempAvgIndex));
                            Double insideTempAvg = statement.isNull(insideTempAvgIndex) ? null : Double.valueOf(statement.getDouble(insideTempAvgIndex));
                            Double energyConsumed = statement.isNull(energyConsumedIndex) ? null : Double.valueOf(statement.getDouble(energyConsumedIndex));
                            // Here efficiency can be NULL, since this query has no efficiency
                            // filter, and such drives get a null efficiency in their row.
                            Double efficiency = statement.isNull(efficiencyIndex) ? null : Double.valueOf(statement.getDouble(efficiencyIndex));
                            arrayList.add(new BatteryRow(driveId, rowCarId, startDate, endDate, durationMin, startAddress, endAddress, distance, speedMax, speedAvg, powerMax, powerMin, startBatteryLevel, endBatteryLevel, outsideTempAvg, insideTempAvg, energyConsumed, efficiency));
                        }
                    } finally {
                        statement.close();
                    }
                    // A raw ArrayList whose elements are BatteryRow objects.
                    return arrayList;
                }
                case 12:
                    // The helper declares a checked Exception; the catch below rethrows it
                    // unchanged.
                    return findMostEfficientDrive(obj);
                case 13: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Lists each calendar day that had a drive, as the text DATE produces, in
                    // ascending order; DISTINCT removes repeated days.
                    SQLiteStatement statement = db.prepare("\n        SELECT DISTINCT DATE(startDate) as day\n        FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        ORDER BY day ASC\n    ");
                    ArrayList arrayList;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // Empty list, not null, when the car has no drives in range.
                        arrayList = new ArrayList();
                        while (statement.step()) {
                            // Only column 0 exists, the day text, so the list holds String
                            // elements.
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                default: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Energy per distance scaled by 1000, computed over the range totals rather
                    // than averaged per drive. Example: 12 energy over 80 distance gives 12 * 1000
                    // / 80 = 150. NULLIF turns a zero distance sum into NULL, so the quotient is
                    // NULL and COALESCE returns 0; no drives at all also gives 0.
                    SQLiteStatement statement = db.prepare("\n        SELECT COALESCE(SUM(energyConsumed) * 1000 / NULLIF(SUM(distance), 0), 0)\n        FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ");
                    double averageConsumption;
                    try {
                        statement.bindLong(1, this.carId);
                        statement.bindText(2, this.fromDate);
                        statement.bindText(3, this.toDate);
                        // 0.0 if no row, matching the COALESCE default; a 0 result therefore means
                        // either no data or zero total distance.
                        averageConsumption = statement.step() ? statement.getDouble(0) : 0.0d;
                    } finally {
                        statement.close();
                    }
                    // Boxed as Double for the Object return.
                    return Double.valueOf(averageConsumption);
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only tells the compiler this path ends; sneakyThrow throws the
            // caught object itself, so callers see the original exception type, a checked one
            // included, without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the same Throwable is thrown; the
        // method never returns normally.
        throw (T) thrown;
    }
}
