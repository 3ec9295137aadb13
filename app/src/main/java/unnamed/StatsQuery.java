/*
 * Runs one of a fixed set of read-only SQLite statistics queries for a single car over a date
 * window and returns its result as a boxed number, a single row object, a list or null. The
 * constructor fixes the query code, the car id and the two date bounds, and invoke casts its
 * argument to a SQLiteConnection and dispatches on the code to one private query method. Each
 * query method prepares its SQL, binds the car id and the window, steps once (or loops, for the
 * per-country list), maps columns into the result, and closes the statement in a finally block.
 * Every query keeps rows whose start date is at or after startDate and before endDate, so the
 * window includes its lower bound and excludes its upper one. Any Throwable from a query is
 * rethrown unchanged through sneakyThrow, so checked SQL exceptions reach the caller without being
 * wrapped.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements Kotlin's one-argument function type so an instance can be handed over as a lambda
 * that takes a connection and returns an untyped result; which query runs and with which bounds is
 * frozen at construction.
 */
public final class StatsQuery implements Function1 {

    /**
     * Sums energyAdded over charges whose aggregate row has isFastCharger = 0, for this car and
     * the window. COALESCE turns the NULL that SUM gives over zero rows into 0.0, so an empty
     * window yields 0.0 rather than a NULL column. Paired with sumFastEnergy, it splits charge
     * energy by the fast-charger flag; rows whose flag is neither 0 nor 1 are counted by neither.
     */
    private final Object sumCoreEnergy(SQLiteConnection it) throws Exception {
        // The join ties each aggregate row to its charge summary by chargeId. The car filter uses
        // the aggregate table, while the date window uses the summary's startDate.
        final String columnsSQL = "\n        SELECT COALESCE(SUM(c.energyAdded), 0.0) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.isFastCharger = 0\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            // i is 1 here, so parameter 1 receives carId unchanged. Parameters 2 and 3 are the
            // inclusive lower and exclusive upper bounds of the window, bound as text.
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            double result;
            // An aggregate query without GROUP BY returns exactly one row in SQLite. The 0.0
            // branch is therefore only a fallback for step() producing no row.
            if (_argIndex.step()) {
                double it2 = _argIndex.getDouble(0);
                result = it2;
            } else {
                double it3 = 0.0;
                result = it3;
            }
            return Double.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Counts joined aggregate and summary rows for non-fast charges in the window. COUNT(*) is 0
     * on no rows, never NULL, so an empty window yields 0.
     */
    private final Object countCoreCharges(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COUNT(*) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.isFastCharger = 0\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            int result;
            if (_argIndex.step()) {
                // The 64-bit count is narrowed to int; a count above Integer.MAX_VALUE would keep
                // only the low 32 bits.
                int it2 = (int) _argIndex.getLong(0);
                result = it2;
            } else {
                int it3 = 0;
                result = it3;
            }
            return Integer.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same sum as sumCoreEnergy but with isFastCharger = 1. For example, two fast charges of 12.5
     * and 30.0 kWh in the window give 42.5, and any non-fast charges are left to the other method.
     */
    private final Object sumFastEnergy(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COALESCE(SUM(c.energyAdded), 0.0) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.isFastCharger = 1\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            double result;
            if (_argIndex.step()) {
                double it2 = _argIndex.getDouble(0);
                result = it2;
            } else {
                double it3 = 0.0;
                result = it3;
            }
            return Double.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Counts fast-charger sessions in the window; it is the counterpart of countCoreCharges, and 0
     * comes back when nothing matches.
     */
    private final Object countFastCharges(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COUNT(*) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.isFastCharger = 1\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            int result;
            if (_argIndex.step()) {
                int it2 = (int) _argIndex.getLong(0);
                result = it2;
            } else {
                int it3 = 0;
                result = it3;
            }
            return Integer.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lowest minOutsideTemp over this car's drives in the window. MIN skips NULL values and
     * returns NULL when no row or only NULL values match, and that case becomes a Java null.
     */
    private final Object minOutsideTemp(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MIN(minOutsideTemp) FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ?\n        AND d.startDate >= ? AND d.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            // The || evaluates step() first, so isNull(0) is only consulted once a row exists, and
            // the double is boxed only when the column holds a value.
            Double result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : (Double) Double.valueOf(_argIndex.getDouble(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Highest maxOutsideTemp over drives in the window, returned as null when there is no drive or
     * no recorded value.
     */
    private final Object maxOutsideTemp(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MAX(maxOutsideTemp) FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ?\n        AND d.startDate >= ? AND d.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            Double result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : (Double) Double.valueOf(_argIndex.getDouble(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Picks the single drive with the lowest minOutsideTemp in the window. The IS NOT NULL filter
     * matters because SQLite sorts NULL before every number in ascending order, so without it a
     * drive with no temperature would be returned first.
     */
    private final Object coldestDrive(SQLiteConnection it) throws Exception {
        // Ties on the same temperature have no secondary ordering, so the query does not fix which
        // of several equally cold drives is returned.
        final String columnsSQL = "\n        SELECT a.driveId, a.minOutsideTemp AS outsideTemp, d.startDate\n        FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ? AND a.minOutsideTemp IS NOT NULL\n        AND d.startDate >= ? AND d.startDate < ?\n        ORDER BY a.minOutsideTemp ASC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            TempDto result = null;
            if (_argIndex.step()) {
                // Column 0 is the drive id, narrowed to int; column 1 is the temperature and
                // column 2 the start date, each passed as null when the column is NULL. When
                // step() finds no row, result stays null.
                TempDto tempDto = new TempDto((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Double.valueOf(_argIndex.getDouble(1)), _argIndex.isNull(2) ? null : _argIndex.getText(2));
                result = tempDto;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Picks the drive with the highest maxOutsideTemp. Descending order already places NULL values
     * last in SQLite, so the IS NOT NULL filter only matters when every matching drive lacks a
     * value, where it yields null instead of a row with a null temperature.
     */
    private final Object hottestDrive(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT a.driveId, a.maxOutsideTemp AS outsideTemp, d.startDate\n        FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ? AND a.maxOutsideTemp IS NOT NULL\n        AND d.startDate >= ? AND d.startDate < ?\n        ORDER BY a.maxOutsideTemp DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            TempDto result = null;
            if (_argIndex.step()) {
                // Maps the three selected columns to the same DTO shape as coldestDrive, so
                // callers can treat both results alike.
                TempDto tempDto = new TempDto((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Double.valueOf(_argIndex.getDouble(1)), _argIndex.isNull(2) ? null : _argIndex.getText(2));
                result = tempDto;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lowest minOutsideTemp recorded on charges rather than drives, joined and windowed through
     * the charge summary's startDate. It returns null for an empty window.
     */
    private final Object minChargeTemp(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MIN(minOutsideTemp) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ?\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            Double result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : (Double) Double.valueOf(_argIndex.getDouble(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Highest maxOutsideTemp recorded on charges in the window, or null when none is stored.
     */
    private final Object maxChargeTemp(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MAX(maxOutsideTemp) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ?\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            Double result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : (Double) Double.valueOf(_argIndex.getDouble(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lowest minInsideTemp over drives in the window. A NULL from MIN, whether from no drives or
     * only missing values, maps to null.
     */
    private final Object minInsideTemp(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MIN(minInsideTemp) FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ?\n        AND d.startDate >= ? AND d.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            Double result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : (Double) Double.valueOf(_argIndex.getDouble(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Highest maxInsideTemp over drives in the window, with the same null handling as
     * minInsideTemp.
     */
    private final Object maxInsideTemp(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MAX(maxInsideTemp) FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ?\n        AND d.startDate >= ? AND d.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            Double result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : (Double) Double.valueOf(_argIndex.getDouble(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Highest maxChargerPower over charges in the window. Unlike the temperature queries, the
     * result is read as a long and narrowed to a boxed Integer, or null when MIN/MAX has nothing
     * to work on.
     */
    private final Object maxChargerPower(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MAX(maxChargerPower) FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ?\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            Integer result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : Integer.valueOf((int) _argIndex.getLong(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Highest maxElevation over drives flagged hasElevationData = 1; drives without that flag are
     * ignored even if they store an elevation.
     */
    private final Object maxElevation(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT MAX(maxElevation) FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ? AND a.hasElevationData = 1\n        AND d.startDate >= ? AND d.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            // The value is narrowed to Integer, and the result is null when no flagged drive falls
            // in the window.
            Integer result = (!_argIndex.step() || _argIndex.isNull(0)) ? null : Integer.valueOf((int) _argIndex.getLong(0));
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the whole charge summary row with the largest energyAdded in the window, or null
     * when the car has no charge there.
     */
    private final Object topEnergyCharge(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT * FROM charges_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        ORDER BY energyAdded DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            // SELECT * leaves column order to the table definition, so every position is resolved
            // by name through StatementUtil before the first step. The constructor call below then
            // reads by these positions.
            int _columnIndexOfChargeId = StatementUtil.getColumnIndexOrThrow(_argIndex, "chargeId");
            int _columnIndexOfCarId = StatementUtil.getColumnIndexOrThrow(_argIndex, "carId");
            int _columnIndexOfStartDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "startDate");
            int _columnIndexOfEndDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "endDate");
            int _columnIndexOfDurationMin = StatementUtil.getColumnIndexOrThrow(_argIndex, "durationMin");
            int _columnIndexOfAddress = StatementUtil.getColumnIndexOrThrow(_argIndex, "address");
            int _columnIndexOfLatitude = StatementUtil.getColumnIndexOrThrow(_argIndex, "latitude");
            int _columnIndexOfLongitude = StatementUtil.getColumnIndexOrThrow(_argIndex, "longitude");
            int _columnIndexOfEnergyAdded = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyAdded");
            int _columnIndexOfEnergyUsed = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyUsed");
            int _columnIndexOfCost = StatementUtil.getColumnIndexOrThrow(_argIndex, "cost");
            int _columnIndexOfStartBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "startBatteryLevel");
            int _columnIndexOfEndBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "endBatteryLevel");
            int _columnIndexOfOutsideTempAvg = StatementUtil.getColumnIndexOrThrow(_argIndex, "outsideTempAvg");
            int _columnIndexOfOdometer = StatementUtil.getColumnIndexOrThrow(_argIndex, "odometer");
            ChargeEntity result = null;
            if (_argIndex.step()) {
                // Fifteen columns map to ChargeEntity in constructor order. Only energyUsed, cost
                // and outsideTempAvg are null-checked; the other columns are read straight into
                // text or primitive arguments.
                ChargeEntity chargeEntity = new ChargeEntity((int) _argIndex.getLong(_columnIndexOfChargeId), (int) _argIndex.getLong(_columnIndexOfCarId), _argIndex.getText(_columnIndexOfStartDate), _argIndex.getText(_columnIndexOfEndDate), (int) _argIndex.getLong(_columnIndexOfDurationMin), _argIndex.getText(_columnIndexOfAddress), _argIndex.getDouble(_columnIndexOfLatitude), _argIndex.getDouble(_columnIndexOfLongitude), _argIndex.getDouble(_columnIndexOfEnergyAdded), _argIndex.isNull(_columnIndexOfEnergyUsed) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfEnergyUsed)), _argIndex.isNull(_columnIndexOfCost) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfCost)), (int) _argIndex.getLong(_columnIndexOfStartBatteryLevel), (int) _argIndex.getLong(_columnIndexOfEndBatteryLevel), _argIndex.isNull(_columnIndexOfOutsideTempAvg) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfOutsideTempAvg)), _argIndex.getDouble(_columnIndexOfOdometer));
                result = chargeEntity;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Finds the longest distance driven between two consecutive charges of this car. For each
     * charge curr, prev is the charge with the latest startDate strictly before it, and the
     * distance is the sum over drives that start strictly between the two. The pair with the
     * largest sum wins.
     */
    private final Object maxDriveDistance(SQLiteConnection it) throws Exception {
        // Example: charges starting on day 1, day 5 and day 9, with drives of 120 km between the
        // first two and 300 km between the last two, return the day-5 to day-9 pair with distance
        // 300. COALESCE gives 0 when no drive lies between a pair. A car's first charge has no
        // prev, so the inner join drops it. The window is applied as prev at or after startDate
        // and curr before endDate, so both charges must lie inside it.
        final String columnsSQL = "\n        SELECT\n            prev.chargeId as fromChargeId,\n            curr.chargeId as toChargeId,\n            COALESCE((\n                SELECT SUM(d.distance)\n                FROM drives_summary d\n                WHERE d.carId = curr.carId\n                  AND d.startDate > prev.startDate\n                  AND d.startDate < curr.startDate\n            ), 0) as distance,\n            prev.startDate as fromDate,\n            curr.startDate as toDate\n        FROM charges_summary curr\n        INNER JOIN charges_summary prev ON prev.carId = curr.carId\n            AND prev.startDate = (\n                SELECT MAX(p.startDate)\n                FROM charges_summary p\n                WHERE p.carId = curr.carId AND p.startDate < curr.startDate\n            )\n        WHERE curr.carId = ?\n            AND prev.startDate >= ?\n            AND curr.startDate < ?\n        ORDER BY distance DESC\n        LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            MaxDistanceRow result = null;
            if (_argIndex.step()) {
                // The constructor takes the distance (column 2) first, then the two charge ids
                // (columns 0 and 1), then the two dates (columns 3 and 4), which is not the SELECT
                // order.
                MaxDistanceRow maxDistanceRow = new MaxDistanceRow(_argIndex.getDouble(2), (int) _argIndex.getLong(0), (int) _argIndex.getLong(1), _argIndex.getText(3), _argIndex.getText(4));
                result = maxDistanceRow;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Total energyAdded over every charge summary row in the window. Because it uses no join with
     * the aggregate table, it also counts charges that have no aggregate row, so it can exceed
     * sumCoreEnergy plus sumFastEnergy.
     */
    private final Object sumEnergy(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COALESCE(SUM(energyAdded), 0) FROM charges_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            // COALESCE here falls back to the integer 0, which getDouble reads as 0.0 for an empty
            // window.
            double result;
            if (_argIndex.step()) {
                double it2 = _argIndex.getDouble(0);
                result = it2;
            } else {
                double it3 = 0.0;
                result = it3;
            }
            return Double.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the full charge row with the highest cost in the window. Charges without a cost are
     * filtered out first, so the result is null when no charge in the window has a cost.
     */
    private final Object mostExpensiveCharge(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT * FROM charges_summary\n        WHERE carId = ? AND cost IS NOT NULL\n        AND startDate >= ? AND startDate < ?\n        ORDER BY cost DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            int _columnIndexOfChargeId = StatementUtil.getColumnIndexOrThrow(_argIndex, "chargeId");
            int _columnIndexOfCarId = StatementUtil.getColumnIndexOrThrow(_argIndex, "carId");
            int _columnIndexOfStartDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "startDate");
            int _columnIndexOfEndDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "endDate");
            int _columnIndexOfDurationMin = StatementUtil.getColumnIndexOrThrow(_argIndex, "durationMin");
            int _columnIndexOfAddress = StatementUtil.getColumnIndexOrThrow(_argIndex, "address");
            int _columnIndexOfLatitude = StatementUtil.getColumnIndexOrThrow(_argIndex, "latitude");
            int _columnIndexOfLongitude = StatementUtil.getColumnIndexOrThrow(_argIndex, "longitude");
            int _columnIndexOfEnergyAdded = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyAdded");
            int _columnIndexOfEnergyUsed = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyUsed");
            int _columnIndexOfCost = StatementUtil.getColumnIndexOrThrow(_argIndex, "cost");
            int _columnIndexOfStartBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "startBatteryLevel");
            int _columnIndexOfEndBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "endBatteryLevel");
            int _columnIndexOfOutsideTempAvg = StatementUtil.getColumnIndexOrThrow(_argIndex, "outsideTempAvg");
            int _columnIndexOfOdometer = StatementUtil.getColumnIndexOrThrow(_argIndex, "odometer");
            ChargeEntity result = null;
            // Same fifteen-column mapping as topEnergyCharge; cost is still null-checked even
            // though the WHERE clause has already excluded NULL values.
            if (_argIndex.step()) {
                ChargeEntity chargeEntity = new ChargeEntity((int) _argIndex.getLong(_columnIndexOfChargeId), (int) _argIndex.getLong(_columnIndexOfCarId), _argIndex.getText(_columnIndexOfStartDate), _argIndex.getText(_columnIndexOfEndDate), (int) _argIndex.getLong(_columnIndexOfDurationMin), _argIndex.getText(_columnIndexOfAddress), _argIndex.getDouble(_columnIndexOfLatitude), _argIndex.getDouble(_columnIndexOfLongitude), _argIndex.getDouble(_columnIndexOfEnergyAdded), _argIndex.isNull(_columnIndexOfEnergyUsed) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfEnergyUsed)), _argIndex.isNull(_columnIndexOfCost) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfCost)), (int) _argIndex.getLong(_columnIndexOfStartBatteryLevel), (int) _argIndex.getLong(_columnIndexOfEndBatteryLevel), _argIndex.isNull(_columnIndexOfOutsideTempAvg) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfOutsideTempAvg)), _argIndex.getDouble(_columnIndexOfOdometer));
                result = chargeEntity;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Counts charge summary rows in the window without the aggregate join, so it is compared
     * against a different set than countCoreCharges and countFastCharges.
     */
    private final Object countCharges(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COUNT(*) FROM charges_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            int result;
            if (_argIndex.step()) {
                int it2 = (int) _argIndex.getLong(0);
                result = it2;
            } else {
                int it3 = 0;
                result = it3;
            }
            return Integer.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Finds the longest time between consecutive charges, pairing each charge with its immediate
     * predecessor exactly as maxDriveDistance does. gapDays is the difference of the two julianday
     * values, in fractional days.
     */
    private final Object longestGap(SQLiteConnection it) throws Exception {
        // Example: a prev charge at noon and a curr charge at midnight three days later differ by
        // 2.5 days. julianday parses the stored text dates, and only the pair with the largest gap
        // is returned.
        final String columnsSQL = "\n        SELECT\n            prev.chargeId as fromChargeId,\n            curr.chargeId as toChargeId,\n            CAST(julianday(curr.startDate) - julianday(prev.startDate) AS REAL) as gapDays,\n            prev.startDate as fromDate,\n            curr.startDate as toDate\n        FROM charges_summary curr\n        INNER JOIN charges_summary prev ON prev.carId = curr.carId\n            AND prev.startDate = (\n                SELECT MAX(p.startDate)\n                FROM charges_summary p\n                WHERE p.carId = curr.carId AND p.startDate < curr.startDate\n            )\n        WHERE curr.carId = ?\n            AND prev.startDate >= ?\n            AND curr.startDate < ?\n        ORDER BY gapDays DESC\n        LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            GapRow result = null;
            if (_argIndex.step()) {
                // As in maxDriveDistance, the measured value (column 2) comes first in the
                // constructor, followed by the ids and the dates.
                GapRow gapRow = new GapRow(_argIndex.getDouble(2), (int) _argIndex.getLong(0), (int) _argIndex.getLong(1), _argIndex.getText(3), _argIndex.getText(4));
                result = gapRow;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the charge with the largest rise in battery level, computed as endBatteryLevel minus
     * startBatteryLevel. For example, a charge from 20 to 80 (gain 60) beats one from 50 to 90
     * (gain 40).
     */
    private final Object biggestBatteryGain(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT * FROM charges_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        ORDER BY (endBatteryLevel - startBatteryLevel) DESC\n        LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            int _columnIndexOfChargeId = StatementUtil.getColumnIndexOrThrow(_argIndex, "chargeId");
            int _columnIndexOfCarId = StatementUtil.getColumnIndexOrThrow(_argIndex, "carId");
            int _columnIndexOfStartDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "startDate");
            int _columnIndexOfEndDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "endDate");
            int _columnIndexOfDurationMin = StatementUtil.getColumnIndexOrThrow(_argIndex, "durationMin");
            int _columnIndexOfAddress = StatementUtil.getColumnIndexOrThrow(_argIndex, "address");
            int _columnIndexOfLatitude = StatementUtil.getColumnIndexOrThrow(_argIndex, "latitude");
            int _columnIndexOfLongitude = StatementUtil.getColumnIndexOrThrow(_argIndex, "longitude");
            int _columnIndexOfEnergyAdded = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyAdded");
            int _columnIndexOfEnergyUsed = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyUsed");
            int _columnIndexOfCost = StatementUtil.getColumnIndexOrThrow(_argIndex, "cost");
            int _columnIndexOfStartBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "startBatteryLevel");
            int _columnIndexOfEndBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "endBatteryLevel");
            int _columnIndexOfOutsideTempAvg = StatementUtil.getColumnIndexOrThrow(_argIndex, "outsideTempAvg");
            int _columnIndexOfOdometer = StatementUtil.getColumnIndexOrThrow(_argIndex, "odometer");
            ChargeEntity result = null;
            if (_argIndex.step()) {
                // Uses the same mapping as the other full-charge queries; the gain itself is not
                // returned, so callers derive it from the two level fields.
                ChargeEntity chargeEntity = new ChargeEntity((int) _argIndex.getLong(_columnIndexOfChargeId), (int) _argIndex.getLong(_columnIndexOfCarId), _argIndex.getText(_columnIndexOfStartDate), _argIndex.getText(_columnIndexOfEndDate), (int) _argIndex.getLong(_columnIndexOfDurationMin), _argIndex.getText(_columnIndexOfAddress), _argIndex.getDouble(_columnIndexOfLatitude), _argIndex.getDouble(_columnIndexOfLongitude), _argIndex.getDouble(_columnIndexOfEnergyAdded), _argIndex.isNull(_columnIndexOfEnergyUsed) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfEnergyUsed)), _argIndex.isNull(_columnIndexOfCost) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfCost)), (int) _argIndex.getLong(_columnIndexOfStartBatteryLevel), (int) _argIndex.getLong(_columnIndexOfEndBatteryLevel), _argIndex.isNull(_columnIndexOfOutsideTempAvg) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfOutsideTempAvg)), _argIndex.getDouble(_columnIndexOfOdometer));
                result = chargeEntity;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Picks the drive with the highest maxElevation among drives flagged hasElevationData = 1. It
     * returns id, elevation, elevation gain and start date, and null when no flagged drive is in
     * the window.
     */
    private final Object topElevationDrive(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT a.driveId, a.maxElevation AS elevation, a.elevationGain, d.startDate\n        FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ? AND a.hasElevationData = 1\n        AND d.startDate >= ? AND d.startDate < ?\n        ORDER BY a.maxElevation DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            DriveElevationSummary result = null;
            if (_argIndex.step()) {
                // Columns 1 to 3 are each null-checked, so a flagged drive may still carry a null
                // gain or date.
                DriveElevationSummary driveElevationSummary = new DriveElevationSummary((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Integer.valueOf((int) _argIndex.getLong(1)), _argIndex.isNull(2) ? null : Integer.valueOf((int) _argIndex.getLong(2)), _argIndex.isNull(3) ? null : _argIndex.getText(3));
                result = driveElevationSummary;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Picks the drive with the largest elevationGain. It does not require hasElevationData; it
     * needs only a non-NULL gain, so it can choose drives that topElevationDrive skips.
     */
    private final Object topElevationGainDrive(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT a.driveId, a.maxElevation AS elevation, a.elevationGain, d.startDate\n        FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ?\n        AND a.elevationGain IS NOT NULL\n        AND d.startDate >= ? AND d.startDate < ?\n        ORDER BY a.elevationGain DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            DriveElevationSummary result = null;
            if (_argIndex.step()) {
                // Same column layout and DTO as topElevationDrive, so the two results are
                // interchangeable for display.
                DriveElevationSummary driveElevationSummary = new DriveElevationSummary((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Integer.valueOf((int) _argIndex.getLong(1)), _argIndex.isNull(2) ? null : Integer.valueOf((int) _argIndex.getLong(2)), _argIndex.isNull(3) ? null : _argIndex.getText(3));
                result = driveElevationSummary;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the charge with the highest maxChargerPower in the window, as id, power and start
     * date; NULL power values are filtered so they cannot be chosen.
     */
    private final Object topPowerCharge(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT a.chargeId, a.maxChargerPower, c.startDate\n        FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.maxChargerPower IS NOT NULL\n        AND c.startDate >= ? AND c.startDate < ?\n        ORDER BY a.maxChargerPower DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            ChargePowerDto result = null;
            if (_argIndex.step()) {
                // The power is read as a long and narrowed to a boxed Integer, and the date is
                // passed as null if the summary row has none.
                ChargePowerDto chargePowerDto = new ChargePowerDto((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Integer.valueOf((int) _argIndex.getLong(1)), _argIndex.isNull(2) ? null : _argIndex.getText(2));
                result = chargePowerDto;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the charge recorded at the highest outside temperature in the window; with
     * descending order and the NULL filter, only charges with a stored maxOutsideTemp are
     * candidates.
     */
    private final Object topTempCharge(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT a.chargeId, a.maxOutsideTemp AS outsideTemp, c.startDate\n        FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.maxOutsideTemp IS NOT NULL\n        AND c.startDate >= ? AND c.startDate < ?\n        ORDER BY a.maxOutsideTemp DESC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            ChargeTempDto result = null;
            if (_argIndex.step()) {
                ChargeTempDto chargeTempDto = new ChargeTempDto((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Double.valueOf(_argIndex.getDouble(1)), _argIndex.isNull(2) ? null : _argIndex.getText(2));
                result = chargeTempDto;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the charge recorded at the lowest outside temperature. The IS NOT NULL filter keeps
     * NULL values, which sort first in ascending order, from being picked.
     */
    private final Object minChargeTempCharge(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT a.chargeId, a.minOutsideTemp AS outsideTemp, c.startDate\n        FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ? AND a.minOutsideTemp IS NOT NULL\n        AND c.startDate >= ? AND c.startDate < ?\n        ORDER BY a.minOutsideTemp ASC LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            ChargeTempDto result = null;
            if (_argIndex.step()) {
                ChargeTempDto chargeTempDto = new ChargeTempDto((int) _argIndex.getLong(0), _argIndex.isNull(1) ? null : Double.valueOf(_argIndex.getDouble(1)), _argIndex.isNull(2) ? null : _argIndex.getText(2));
                result = chargeTempDto;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Total cost of charges in the window. SUM skips NULL costs, so charges without a cost add
     * nothing, and COALESCE gives 0 when no charge has a cost.
     */
    private final Object sumCost(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COALESCE(SUM(cost), 0) FROM charges_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            double result;
            if (_argIndex.step()) {
                double it2 = _argIndex.getDouble(0);
                result = it2;
            } else {
                double it3 = 0.0;
                result = it3;
            }
            return Double.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Builds one row per country where this car started a drive in the window, ordered by first
     * visit. drive_stats groups drives by startCountryCode to get the first and last drive dates,
     * drive count and distance total. charge_stats groups charges by their own countryCode for
     * energy and count. The LEFT JOIN keeps every drive country, and COALESCE turns the lack of
     * charges there into 0.0 kWh and 0 charges. A country with charges but no drive start in the
     * window does not appear.
     */
    private final Object countyTotals(SQLiteConnection it) throws Exception {
        // Only the country code is grouped, so countryName comes from one of the group's rows; if
        // the stored names differ within a code, the query does not say which one is shown.
        final String columnsSQL = "\n        SELECT\n            drive_stats.countryCode,\n            drive_stats.countryName,\n            drive_stats.firstVisitDate,\n            drive_stats.lastVisitDate,\n            drive_stats.driveCount,\n            drive_stats.totalDistanceKm,\n            COALESCE(charge_stats.totalChargeEnergyKwh, 0.0) as totalChargeEnergyKwh,\n            COALESCE(charge_stats.chargeCount, 0) as chargeCount\n        FROM (\n            SELECT a.startCountryCode as countryCode, a.startCountryName as countryName,\n                   MIN(d.startDate) as firstVisitDate, MAX(d.startDate) as lastVisitDate,\n                   COUNT(*) as driveCount, SUM(d.distance) as totalDistanceKm\n            FROM drive_detail_aggregates a\n            JOIN drives_summary d ON a.driveId = d.driveId\n            WHERE a.carId = ? AND a.startCountryCode IS NOT NULL\n            AND d.startDate >= ? AND d.startDate < ?\n            GROUP BY a.startCountryCode\n        ) drive_stats\n        LEFT JOIN (\n            SELECT ca.countryCode, SUM(cs.energyAdded) as totalChargeEnergyKwh, COUNT(*) as chargeCount\n            FROM charge_detail_aggregates ca\n            JOIN charges_summary cs ON ca.chargeId = cs.chargeId\n            WHERE ca.carId = ? AND ca.countryCode IS NOT NULL\n            AND cs.startDate >= ? AND cs.startDate < ?\n            GROUP BY ca.countryCode\n        ) charge_stats ON drive_stats.countryCode = charge_stats.countryCode\n        ORDER BY drive_stats.firstVisitDate ASC\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            // Each subquery has its own car and window parameters, so the same three values are
            // bound a second time at positions 4 to 6; leaving these unbound would filter the
            // charge side with NULL and match nothing.
            _argIndex.bindLong(4, this.carId);
            _argIndex.bindText(5, this.startDate);
            _argIndex.bindText(6, this.endDate);
            Collection _collection = new ArrayList();
            // Unlike the single-row queries, this loops until step() returns false, so an empty
            // window yields an empty list rather than null.
            while (_argIndex.step()) {
                String _tmp = _argIndex.getText(0);
                String _tmp2 = _argIndex.getText(1);
                String _tmp3 = _argIndex.getText(2);
                String _tmp4 = _argIndex.getText(3);
                // The eight columns map in SELECT order: code, name, the first and last dates,
                // drive count narrowed to int, distance, charge energy, and charge count narrowed
                // to int.
                CountryRow item = new CountryRow(_tmp, _tmp2, _tmp3, _tmp4, (int) _argIndex.getLong(4), _argIndex.getDouble(5), _argIndex.getDouble(6), (int) _argIndex.getLong(7));
                _collection.add(item);
            }
            List result = (List) _collection;
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the drive with the largest battery drop, computed as startBatteryLevel minus
     * endBatteryLevel; for example, a drive from 90 to 30 (drop 60) beats one from 70 to 20 (drop
     * 50). This is the query run for any code outside 0 to 28.
     */
    private final Object biggestBatteryDrop(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT * FROM drives_summary\n        WHERE carId = ?\n        AND startDate >= ? AND startDate < ?\n        ORDER BY (startBatteryLevel - endBatteryLevel) DESC\n        LIMIT 1\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            // As with the charge rows, column positions for this SELECT * are resolved by name
            // before stepping.
            int _columnIndexOfDriveId = StatementUtil.getColumnIndexOrThrow(_argIndex, "driveId");
            int _columnIndexOfCarId = StatementUtil.getColumnIndexOrThrow(_argIndex, "carId");
            int _columnIndexOfStartDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "startDate");
            int _columnIndexOfEndDate = StatementUtil.getColumnIndexOrThrow(_argIndex, "endDate");
            int _columnIndexOfDurationMin = StatementUtil.getColumnIndexOrThrow(_argIndex, "durationMin");
            int _columnIndexOfStartAddress = StatementUtil.getColumnIndexOrThrow(_argIndex, "startAddress");
            int _columnIndexOfEndAddress = StatementUtil.getColumnIndexOrThrow(_argIndex, "endAddress");
            int _columnIndexOfDistance = StatementUtil.getColumnIndexOrThrow(_argIndex, "distance");
            int _columnIndexOfSpeedMax = StatementUtil.getColumnIndexOrThrow(_argIndex, "speedMax");
            int _columnIndexOfSpeedAvg = StatementUtil.getColumnIndexOrThrow(_argIndex, "speedAvg");
            int _columnIndexOfPowerMax = StatementUtil.getColumnIndexOrThrow(_argIndex, "powerMax");
            int _columnIndexOfPowerMin = StatementUtil.getColumnIndexOrThrow(_argIndex, "powerMin");
            int _columnIndexOfStartBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "startBatteryLevel");
            int _columnIndexOfEndBatteryLevel = StatementUtil.getColumnIndexOrThrow(_argIndex, "endBatteryLevel");
            int _columnIndexOfOutsideTempAvg = StatementUtil.getColumnIndexOrThrow(_argIndex, "outsideTempAvg");
            int _columnIndexOfInsideTempAvg = StatementUtil.getColumnIndexOrThrow(_argIndex, "insideTempAvg");
            int _columnIndexOfEnergyConsumed = StatementUtil.getColumnIndexOrThrow(_argIndex, "energyConsumed");
            int _columnIndexOfEfficiency = StatementUtil.getColumnIndexOrThrow(_argIndex, "efficiency");
            BatteryRow result = null;
            if (_argIndex.step()) {
                // Eighteen columns map to BatteryRow in constructor order. Speeds, powers and
                // battery levels are narrowed to int; the outside and inside averages,
                // energyConsumed and efficiency are the only nullable arguments.
                BatteryRow driveEntity = new BatteryRow((int) _argIndex.getLong(_columnIndexOfDriveId), (int) _argIndex.getLong(_columnIndexOfCarId), _argIndex.getText(_columnIndexOfStartDate), _argIndex.getText(_columnIndexOfEndDate), (int) _argIndex.getLong(_columnIndexOfDurationMin), _argIndex.getText(_columnIndexOfStartAddress), _argIndex.getText(_columnIndexOfEndAddress), _argIndex.getDouble(_columnIndexOfDistance), (int) _argIndex.getLong(_columnIndexOfSpeedMax), (int) _argIndex.getLong(_columnIndexOfSpeedAvg), (int) _argIndex.getLong(_columnIndexOfPowerMax), (int) _argIndex.getLong(_columnIndexOfPowerMin), (int) _argIndex.getLong(_columnIndexOfStartBatteryLevel), (int) _argIndex.getLong(_columnIndexOfEndBatteryLevel), _argIndex.isNull(_columnIndexOfOutsideTempAvg) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfOutsideTempAvg)), _argIndex.isNull(_columnIndexOfInsideTempAvg) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfInsideTempAvg)), _argIndex.isNull(_columnIndexOfEnergyConsumed) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfEnergyConsumed)), _argIndex.isNull(_columnIndexOfEfficiency) ? null : Double.valueOf(_argIndex.getDouble(_columnIndexOfEfficiency)));
                result = driveEntity;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Counts distinct non-NULL drive start countries in the window. It uses the same join and
     * filters as the drive side of countyTotals, so for the same inputs it equals the number of
     * rows that method returns.
     */
    private final Object countryCount(SQLiteConnection it) throws Exception {
        final String columnsSQL = "\n        SELECT COUNT(DISTINCT a.startCountryCode) FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ? AND a.startCountryCode IS NOT NULL\n        AND d.startDate >= ? AND d.startDate < ?\n    ";
        final SQLiteStatement _stmt = it.prepare(columnsSQL);
        try {
            SQLiteStatement _argIndex = _stmt;
            int i = 1;
            _argIndex.bindLong(i, i * this.carId);
            _argIndex.bindText(2, this.startDate);
            _argIndex.bindText(3, this.endDate);
            int result;
            if (_argIndex.step()) {
                int it2 = (int) _argIndex.getLong(0);
                result = it2;
            } else {
                int it3 = 0;
                result = it3;
            }
            return Integer.valueOf(result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Selects which query invoke runs. Values 0 to 28 each map to one method, and every other
     * value runs biggestBatteryDrop.
     */
    public final int code;
    /**
     * Inclusive lower bound of the window, bound as text and compared against stored startDate
     * values.
     */
    public final String startDate;
    /**
     * Exclusive upper bound of the window; a row starting exactly at this value is left out.
     */
    public final String endDate;
    /**
     * Car filter bound at parameter 1 of every query, and also at parameter 4 in countyTotals.
     */
    public final int carId;

    // Runs the query selected by code; any unknown code falls through to the biggest battery drop drive.
    @Override
    public final Object invoke(Object it) {
        // The argument is cast to SQLiteConnection inside the try, so a wrong argument type raises
        // ClassCastException, which is rethrown as is. The result type depends on the code
        // (Double, Integer, a row object, a List, or null), so the caller must know which code it
        // built the instance with in order to cast the result.
        try {
            switch (this.code) {
                case 0: {
                    return sumCoreEnergy((SQLiteConnection) it);
                }
                case 1: {
                    return minChargeTempCharge((SQLiteConnection) it);
                }
                case 2: {
                    return countCoreCharges((SQLiteConnection) it);
                }
                case 3: {
                    return maxOutsideTemp((SQLiteConnection) it);
                }
                case 4: {
                    return coldestDrive((SQLiteConnection) it);
                }
                case 5: {
                    return countyTotals((SQLiteConnection) it);
                }
                case 6: {
                    return sumFastEnergy((SQLiteConnection) it);
                }
                case 7: {
                    return countryCount((SQLiteConnection) it);
                }
                case 8: {
                    return maxElevation((SQLiteConnection) it);
                }
                case 9: {
                    return maxInsideTemp((SQLiteConnection) it);
                }
                case 10: {
                    return topTempCharge((SQLiteConnection) it);
                }
                case 11: {
                    return countFastCharges((SQLiteConnection) it);
                }
                case 12: {
                    return maxChargeTemp((SQLiteConnection) it);
                }
                case 13: {
                    return topElevationGainDrive((SQLiteConnection) it);
                }
                case 14: {
                    return minChargeTemp((SQLiteConnection) it);
                }
                case 15: {
                    return minOutsideTemp((SQLiteConnection) it);
                }
                case 16: {
                    return maxChargerPower((SQLiteConnection) it);
                }
                case 17: {
                    return minInsideTemp((SQLiteConnection) it);
                }
                case 18: {
                    return hottestDrive((SQLiteConnection) it);
                }
                case 19: {
                    return topPowerCharge((SQLiteConnection) it);
                }
                case 20: {
                    return topElevationDrive((SQLiteConnection) it);
                }
                case 21: {
                    return topEnergyCharge((SQLiteConnection) it);
                }
                case 22: {
                    return maxDriveDistance((SQLiteConnection) it);
                }
                case 23: {
                    return sumEnergy((SQLiteConnection) it);
                }
                case 24: {
                    return mostExpensiveCharge((SQLiteConnection) it);
                }
                case 25: {
                    return countCharges((SQLiteConnection) it);
                }
                case 26: {
                    return longestGap((SQLiteConnection) it);
                }
                case 27: {
                    return biggestBatteryGain((SQLiteConnection) it);
                }
                case 28: {
                    return sumCost((SQLiteConnection) it);
                }
                default: {
                    return biggestBatteryDrop((SQLiteConnection) it);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The outer throw only lets the compiler see that
            // this catch block ends, and the original Throwable escapes with its own type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the checked exception passes
        // through a method that declares none.
        throw (T) thrown;
    }

    /**
     * The parameter order (start date, end date, car id, code) differs from the field order above,
     * so callers must pass the car id third and the query code last.
     */
    public StatsQuery(String str, String str2, int i, int i2) {
        this.code = i2;
        this.carId = i;
        this.startDate = str;
        this.endDate = str2;
    }
}
