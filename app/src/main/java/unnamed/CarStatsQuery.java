/*
 * Runs one SQLite query for a single car, on a connection passed to invoke, and returns what that
 * query produces. The archive field picks one of thirty branches: cases 0 to 28 and a default.
 * Case 25 touches no database and returns the stored id. Every other branch prepares a fixed
 * statement, binds the stored car id as parameter 1, and several also bind 6 as the lowest current
 * schemaVersion. Read branches turn rows into DriveDetailAggregate, ChargeEntity,
 * ChargeDetailAggregate, LocationPoint, DriveElevationSummary or BatteryRow objects, or into boxed
 * counts and scalars. Delete branches return Unit.INSTANCE. Each prepared statement is closed in
 * its own finally, and any throwable reaches the caller through rethrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Query object bound to one car id and one selector. invoke runs the statement chosen by archive
 * and returns a list, a count, a single value or the unit value, depending on the selector.
 */
public final class CarStatsQuery implements Function1 {
    /**
     * Selector read by the switch on each invoke. Values 0 to 28 pick a numbered case, and every
     * other value runs the default drives listing. It is final, so one instance always runs the
     * same branch.
     */
    public final int archive;
    /**
     * Car id bound as parameter 1 of every statement and returned as is by case 25. It is final
     * and set only in the constructor, so querying another car needs a new instance.
     */
    public final int id;

    /**
     * Takes id first and archive second, the reverse of the field order. Both are ints, so a
     * swapped call still compiles.
     */
    public CarStatsQuery(int id, int archive) {
        // Both fields are assigned once here and never change, so repeated invoke calls on one
        // instance run the same SQL with the same binding against whatever connection is passed.
        this.archive = archive;
        this.id = id;
    }

    /**
     * Implements the raw Function1, so the argument arrives as Object. Every branch except case 25
     * casts it to SQLiteConnection, and case 25 casts it to Integer. An argument of the wrong kind
     * throws ClassCastException inside the try below, and that exception is passed on unchanged by
     * the catch.
     */
    @Override
    public final Object invoke(Object object) {
        // The casts, prepare, binding, stepping and the finally blocks that close statements all
        // run inside this try. A failure from any of them leaves invoke only through the catch at
        // the bottom.
        try {
            // Copies the final fields into locals once. Every branch binds or returns these
            // copies.
            int archive = this.archive;
            int carId = this.id;
            // No branch falls through. Each case either returns from inside its try or throws, so
            // control never reaches the next label, and no break statements are needed.
            switch (archive) {
                case 0:
                    // Has no ORDER BY, so the rows come in whatever order SQLite produces. The
                    // result holds one DriveDetailAggregate per aggregate row of this car and is
                    // empty when the car has none.
                    String sql = "SELECT * FROM drive_detail_aggregates WHERE carId = ?";
                    SQLiteConnection database = (SQLiteConnection) object;
                    // Makes a null database fail with NullPointerException before any statement is
                    // prepared.
                    database.getClass();
                    // prepare sits before the try, so if the SQL cannot be compiled the exception
                    // is thrown while no statement exists, and the finally, which would close one,
                    // never runs.
                    SQLiteStatement _stmt = database.prepare(sql);
                    // The finally closes the statement on every path, including the return and any
                    // exception from binding, column lookup or stepping.
                    try {
                        // Widening the int id to long keeps its exact value, negative ids
                        // included, for bindLong.
                        long boundCarId = carId;
                        // SQLite parameter indexes start at 1, so 1 is the first ? in the query.
                        _stmt.bindLong(1, boundCarId);
                        // Indexes are looked up by name once, before the loop, and reused for
                        // every row. The mapping therefore does not depend on the column order
                        // SELECT * returns.
                        int driveIdIndex = StatementColumns.requireColumnIndex(_stmt, "driveId");
                        // Every lookup passes the exact column name to
                        // StatementColumns.requireColumnIndex. Renaming a column of
                        // drive_detail_aggregates means changing the matching string here, or the
                        // index resolved for it no longer points at that column.
                        int carIdIndex = StatementColumns.requireColumnIndex(_stmt, "carId");
                        int schemaVersionIndex = StatementColumns.requireColumnIndex(_stmt, "schemaVersion");
                        int computedAtIndex = StatementColumns.requireColumnIndex(_stmt, "computedAt");
                        int maxElevationIndex = StatementColumns.requireColumnIndex(_stmt, "maxElevation");
                        int minElevationIndex = StatementColumns.requireColumnIndex(_stmt, "minElevation");
                        int startElevationIndex = StatementColumns.requireColumnIndex(_stmt, "startElevation");
                        int endElevationIndex = StatementColumns.requireColumnIndex(_stmt, "endElevation");
                        int elevationGainIndex = StatementColumns.requireColumnIndex(_stmt, "elevationGain");
                        int elevationLossIndex = StatementColumns.requireColumnIndex(_stmt, "elevationLoss");
                        int hasElevationDataIndex = StatementColumns.requireColumnIndex(_stmt, "hasElevationData");
                        int maxInsideTempIndex = StatementColumns.requireColumnIndex(_stmt, "maxInsideTemp");
                        int minInsideTempIndex = StatementColumns.requireColumnIndex(_stmt, "minInsideTemp");
                        int maxOutsideTempIndex = StatementColumns.requireColumnIndex(_stmt, "maxOutsideTemp");
                        int minOutsideTempIndex = StatementColumns.requireColumnIndex(_stmt, "minOutsideTemp");
                        int maxPowerIndex = StatementColumns.requireColumnIndex(_stmt, "maxPower");
                        int minPowerIndex = StatementColumns.requireColumnIndex(_stmt, "minPower");
                        int climateOnPositionsIndex = StatementColumns.requireColumnIndex(_stmt, "climateOnPositions");
                        int positionCountIndex = StatementColumns.requireColumnIndex(_stmt, "positionCount");
                        int startLatitudeIndex = StatementColumns.requireColumnIndex(_stmt, "startLatitude");
                        int startLongitudeIndex = StatementColumns.requireColumnIndex(_stmt, "startLongitude");
                        int startCountryCodeIndex = StatementColumns.requireColumnIndex(_stmt, "startCountryCode");
                        int startCountryNameIndex = StatementColumns.requireColumnIndex(_stmt, "startCountryName");
                        int startRegionNameIndex = StatementColumns.requireColumnIndex(_stmt, "startRegionName");
                        int startCityIndex = StatementColumns.requireColumnIndex(_stmt, "startCity");
                        int endLatitudeIndex = StatementColumns.requireColumnIndex(_stmt, "endLatitude");
                        int endLongitudeIndex = StatementColumns.requireColumnIndex(_stmt, "endLongitude");
                        int extraJsonIndex = StatementColumns.requireColumnIndex(_stmt, "extraJson");
                        // Raw list filled in row order and returned as is. It stays empty when
                        // step finds no row on its first call.
                        ArrayList arrayList = new ArrayList();
                        // step moves to the next row and returns false once the rows are used up,
                        // which ends the loop. For SELECT statements this is the only way rows are
                        // read.
                        while (_stmt.step()) {
                            // The int cast keeps only the low 32 bits of the stored 64-bit value.
                            // computedAt is kept as long.
                            int driveId = (int) _stmt.getLong(driveIdIndex);
                            // Taken from the row rather than from the bound id. Because of the
                            // WHERE clause both hold the same car id.
                            int rowCarId = (int) _stmt.getLong(carIdIndex);
                            int schemaVersion = (int) _stmt.getLong(schemaVersionIndex);
                            long computedAt = _stmt.getLong(computedAtIndex);
                            // minPower starts null and is set only when its column is non-null,
                            // the same outcome as the ternaries beside it.
                            Integer minPower = null;
                            // Each nullable column is checked with isNull before getLong, so a SQL
                            // NULL becomes a Java null. Only after that check is the value
                            // narrowed to int and boxed.
                            Integer maxElevation = _stmt.isNull(maxElevationIndex) ? null : Integer.valueOf((int) _stmt.getLong(maxElevationIndex));
                            Integer minElevation = _stmt.isNull(minElevationIndex) ? null : Integer.valueOf((int) _stmt.getLong(minElevationIndex));
                            Integer startElevation = _stmt.isNull(startElevationIndex) ? null : Integer.valueOf((int) _stmt.getLong(startElevationIndex));
                            Integer endElevation = _stmt.isNull(endElevationIndex) ? null : Integer.valueOf((int) _stmt.getLong(endElevationIndex));
                            Integer elevationGain = _stmt.isNull(elevationGainIndex) ? null : Integer.valueOf((int) _stmt.getLong(elevationGainIndex));
                            Integer elevationLoss = _stmt.isNull(elevationLossIndex) ? null : Integer.valueOf((int) _stmt.getLong(elevationLossIndex));
                            // Any nonzero stored value reads as true.
                            boolean hasElevationData = ((int) _stmt.getLong(hasElevationDataIndex)) != 0;
                            // Temperatures use getDouble and stay as boxed Double, keeping their
                            // fractional part. A NULL becomes null, just as for the elevations
                            // above.
                            Double maxInsideTemp = _stmt.isNull(maxInsideTempIndex) ? null : Double.valueOf(_stmt.getDouble(maxInsideTempIndex));
                            Double minInsideTemp = _stmt.isNull(minInsideTempIndex) ? null : Double.valueOf(_stmt.getDouble(minInsideTempIndex));
                            Double maxOutsideTemp = _stmt.isNull(maxOutsideTempIndex) ? null : Double.valueOf(_stmt.getDouble(maxOutsideTempIndex));
                            Double minOutsideTemp = _stmt.isNull(minOutsideTempIndex) ? null : Double.valueOf(_stmt.getDouble(minOutsideTempIndex));
                            // maxPower uses the ternary form and minPower, just below, uses an if.
                            // Both end with null for NULL and a boxed narrowed int otherwise.
                            Integer maxPower = _stmt.isNull(maxPowerIndex) ? null : Integer.valueOf((int) _stmt.getLong(maxPowerIndex));
                            if (!_stmt.isNull(minPowerIndex)) {
                                minPower = Integer.valueOf((int) _stmt.getLong(minPowerIndex));
                            }
                            // climateOnPositions and positionCount are read without isNull, unlike
                            // the nullable columns around them, and are passed as plain ints.
                            arrayList.add(new DriveDetailAggregate(driveId, rowCarId, schemaVersion, computedAt, maxElevation, minElevation, startElevation, endElevation, elevationGain, elevationLoss, hasElevationData, maxInsideTemp, minInsideTemp, maxOutsideTemp, minOutsideTemp, maxPower, minPower, (int) _stmt.getLong(climateOnPositionsIndex), (int) _stmt.getLong(positionCountIndex), _stmt.isNull(startLatitudeIndex) ? null : Double.valueOf(_stmt.getDouble(startLatitudeIndex)), _stmt.isNull(startLongitudeIndex) ? null : Double.valueOf(_stmt.getDouble(startLongitudeIndex)), _stmt.isNull(startCountryCodeIndex) ? null : _stmt.getText(startCountryCodeIndex), _stmt.isNull(startCountryNameIndex) ? null : _stmt.getText(startCountryNameIndex), _stmt.isNull(startRegionNameIndex) ? null : _stmt.getText(startRegionNameIndex), _stmt.isNull(startCityIndex) ? null : _stmt.getText(startCityIndex), _stmt.isNull(endLatitudeIndex) ? null : Double.valueOf(_stmt.getDouble(endLatitudeIndex)), _stmt.isNull(endLongitudeIndex) ? null : Double.valueOf(_stmt.getDouble(endLongitudeIndex)), _stmt.isNull(extraJsonIndex) ? null : _stmt.getText(extraJsonIndex)));
                        }
                        return arrayList;
                    } finally {
                        _stmt.close();
                    }
                // Counts every drive aggregate row of this car, whatever its schemaVersion. Case 7
                // counts only the rows at version 6 or higher, so the difference between the two
                // is the number of outdated rows.
                case 1:
                    String sql2 = "SELECT COUNT(*) FROM drive_detail_aggregates WHERE carId = ?";
                    SQLiteConnection database2 = (SQLiteConnection) object;
                    database2.getClass();
                    SQLiteStatement _stmt2 = database2.prepare(sql2);
                    try {
                        long boundCarId = carId;
                        _stmt2.bindLong(1, boundCarId);
                        // COUNT(*) yields exactly one row, 0 for a car with no matching rows. The
                        // fallback below is reached only if step finds no row at all.
                        if (_stmt2.step()) {
                            // COUNT(*) is column 0 of the single result row. Its 64-bit value is
                            // narrowed to int and boxed as Integer.
                            return Integer.valueOf((int) _stmt2.getLong(0));
                        }
                        // Autoboxed to Integer, so both paths give the caller the same type.
                        return 0;
                    } finally {
                        _stmt2.close();
                    }
                case 2:
                    // No ORDER BY, so ids come in whatever order SQLite returns them.
                    String sql3 = "SELECT chargeId FROM charge_detail_aggregates WHERE carId = ?";
                    SQLiteConnection database3 = (SQLiteConnection) object;
                    database3.getClass();
                    SQLiteStatement _stmt3 = database3.prepare(sql3);
                    try {
                        long boundCarId = (long) carId;

                        _stmt3.bindLong(1, boundCarId);
                        // One boxed chargeId per aggregate row, narrowed from the stored long. An
                        // empty list means the car has no charge aggregates.
                        ArrayList result = new ArrayList();
                        while (_stmt3.step()) {
                            result.add(Integer.valueOf((int) _stmt3.getLong(0)));
                        }
                        return result;
                    } finally {
                        _stmt3.close();
                    }
                // Counts every charge aggregate of this car, any schemaVersion. Together with case
                // 8 it shows how many rows are outdated: with three aggregates, one of them at
                // version 6, this returns 3 and case 8 returns 1.
                case 3:
                    String sql4 = "SELECT COUNT(*) FROM charge_detail_aggregates WHERE carId = ?";
                    SQLiteConnection database4 = (SQLiteConnection) object;
                    database4.getClass();
                    SQLiteStatement _stmt4 = database4.prepare(sql4);
                    try {
                        long boundCarId = carId;
                        _stmt4.bindLong(1, boundCarId);
                        // Same single-row COUNT pattern as case 1: column 0 is narrowed and boxed,
                        // and 0 is returned when no row comes back.
                        if (_stmt4.step()) {
                            return Integer.valueOf((int) _stmt4.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt4.close();
                    }
                case 4:
                    // The INNER JOIN drops charges without an aggregate row. Only charges whose
                    // aggregate has isFastCharger = 1 appear, ordered by startDate compared as
                    // stored.
                    String sql5 = "\n        SELECT c.* FROM charges_summary c\n        INNER JOIN charge_detail_aggregates a ON c.chargeId = a.chargeId\n        WHERE c.carId = ? AND a.isFastCharger = 1\n        ORDER BY c.startDate ASC\n    ";
                    SQLiteConnection database5 = (SQLiteConnection) object;
                    database5.getClass();
                    SQLiteStatement _stmt5 = database5.prepare(sql5);
                    try {
                        long boundCarId = carId;
                        _stmt5.bindLong(1, boundCarId);
                        // Resolves the same fifteen charges_summary columns as case 21 and builds
                        // ChargeEntity with the same argument order. A change to the charge
                        // mapping has to be made in both places.
                        int chargeIdIndex = StatementColumns.requireColumnIndex(_stmt5, "chargeId");
                        int carIdIndex = StatementColumns.requireColumnIndex(_stmt5, "carId");
                        int startDateIndex = StatementColumns.requireColumnIndex(_stmt5, "startDate");
                        int endDateIndex = StatementColumns.requireColumnIndex(_stmt5, "endDate");
                        int durationMinIndex = StatementColumns.requireColumnIndex(_stmt5, "durationMin");
                        int addressIndex = StatementColumns.requireColumnIndex(_stmt5, "address");
                        int latitudeIndex = StatementColumns.requireColumnIndex(_stmt5, "latitude");
                        int longitudeIndex = StatementColumns.requireColumnIndex(_stmt5, "longitude");
                        int energyAddedIndex = StatementColumns.requireColumnIndex(_stmt5, "energyAdded");
                        int energyUsedIndex = StatementColumns.requireColumnIndex(_stmt5, "energyUsed");
                        int costIndex = StatementColumns.requireColumnIndex(_stmt5, "cost");
                        int startBatteryLevelIndex = StatementColumns.requireColumnIndex(_stmt5, "startBatteryLevel");
                        int endBatteryLevelIndex = StatementColumns.requireColumnIndex(_stmt5, "endBatteryLevel");
                        int outsideTempAvgIndex = StatementColumns.requireColumnIndex(_stmt5, "outsideTempAvg");
                        int odometerIndex = StatementColumns.requireColumnIndex(_stmt5, "odometer");
                        // Filled in the query's startDate order, one ChargeEntity per matching
                        // charge. It is empty when the car has no fast-charger aggregates.
                        ArrayList result = new ArrayList();
                        while (_stmt5.step()) {
                            // startDate, endDate, address, coordinates, energyAdded, battery
                            // levels and odometer are read without isNull. Only energyUsed, cost
                            // and outsideTempAvg may map to null.
                            result.add(new ChargeEntity((int) _stmt5.getLong(chargeIdIndex), (int) _stmt5.getLong(carIdIndex), _stmt5.getText(startDateIndex), _stmt5.getText(endDateIndex), (int) _stmt5.getLong(durationMinIndex), _stmt5.getText(addressIndex), _stmt5.getDouble(latitudeIndex), _stmt5.getDouble(longitudeIndex), _stmt5.getDouble(energyAddedIndex), _stmt5.isNull(energyUsedIndex) ? null : Double.valueOf(_stmt5.getDouble(energyUsedIndex)), _stmt5.isNull(costIndex) ? null : Double.valueOf(_stmt5.getDouble(costIndex)), (int) _stmt5.getLong(startBatteryLevelIndex), (int) _stmt5.getLong(endBatteryLevelIndex), _stmt5.isNull(outsideTempAvgIndex) ? null : Double.valueOf(_stmt5.getDouble(outsideTempAvgIndex)), _stmt5.getDouble(odometerIndex)));
                        }
                        // Returned from inside the try, so the statement is closed after the whole
                        // list has been built.
                        return result;
                    } finally {
                        _stmt5.close();
                    }
                case 5:
                    // Removes every charge aggregate of this car. The charges_summary rows stay,
                    // so afterwards case 17 counts all of them as pending.
                    String sql6 = "DELETE FROM charge_detail_aggregates WHERE carId = ?";
                    SQLiteConnection database6 = (SQLiteConnection) object;
                    database6.getClass();
                    SQLiteStatement _stmt6 = database6.prepare(sql6);
                    try {
                        long boundCarId = carId;
                        _stmt6.bindLong(1, boundCarId);
                        // One step runs the DELETE. The unit value is returned whether zero or
                        // many rows were removed.
                        _stmt6.step();
                        // Delete branches return Kotlin's Unit singleton, which is what a
                        // Function1 with no meaningful result gives back.
                        return Unit.INSTANCE;
                    } finally {
                        _stmt6.close();
                    }
                case 6:
                    // Picks charges still missing a country code. It skips only charges whose
                    // latitude and longitude are both exactly 0.0; a point with just one zero axis
                    // is still returned.
                    String sql7 = "\n        SELECT c.chargeId AS id, c.latitude, c.longitude FROM charge_detail_aggregates a\n        JOIN charges_summary c ON a.chargeId = c.chargeId\n        WHERE a.carId = ?\n        AND NOT (c.latitude = 0.0 AND c.longitude = 0.0)\n        AND a.countryCode IS NULL\n    ";
                    SQLiteConnection database7 = (SQLiteConnection) object;
                    database7.getClass();
                    SQLiteStatement _stmt7 = database7.prepare(sql7);
                    try {
                        // The explicit cast to long has the same effect as the implicit widening
                        // used in the other branches.
                        long boundCarId = (long) carId;
                        _stmt7.bindLong(1, boundCarId);
                        // One LocationPoint per charge whose aggregate still lacks a country code.
                        // Rows come in SQLite's order, since there is no ORDER BY.
                        ArrayList result = new ArrayList();
                        while (_stmt7.step()) {
                            // LocationPoint takes latitude, longitude and then id, while the query
                            // returns id first. That is why columns 1, 2 and 0 are passed in that
                            // order.
                            result.add(new LocationPoint(_stmt7.getDouble(1), _stmt7.getDouble(2), (int) _stmt7.getLong(0)));
                        }
                        return result;
                    } finally {
                        _stmt7.close();
                    }
                // Counts drive aggregates at the current schema version or later. Case 15 runs the
                // identical statement with identical bindings, so both selectors return the same
                // number.
                case 7:
                    String sql8 = "SELECT COUNT(*) FROM drive_detail_aggregates WHERE carId = ? AND schemaVersion >= ?";
                    SQLiteConnection database8 = (SQLiteConnection) object;
                    database8.getClass();

                    SQLiteStatement _stmt8 = database8.prepare(sql8);

                    try {
                        long boundCarId = carId;

                        _stmt8.bindLong(1, boundCarId);

                        // The second parameter binds version 6. It splits aggregate rows into
                        // current (schemaVersion 6 or higher) and pending. The same bound is used
                        // in cases 8, 12, 15, 17, 18 and 26, so changing one alone makes the
                        // current and pending counts stop adding up.
                        _stmt8.bindLong(2, 6L);
                        // The two parameters must be bound before step. A ? left unbound would be
                        // compared as NULL, which would change the count.
                        if (_stmt8.step()) {
                            return Integer.valueOf((int) _stmt8.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt8.close();
                    }
                // Counts charge aggregates at version 6 or later. Cases 12 and 8 prepare the same
                // SQL and bind the same two values.
                case 8:
                    String sql9 = "SELECT COUNT(*) FROM charge_detail_aggregates WHERE carId = ? AND schemaVersion >= ?";

                    SQLiteConnection database9 = (SQLiteConnection) object;
                    database9.getClass();

                    SQLiteStatement _stmt9 = database9.prepare(sql9);

                    try {
                        long boundCarId = carId;

                        _stmt9.bindLong(1, boundCarId);

                        _stmt9.bindLong(2, 6L);
                        if (_stmt9.step()) {
                            return Integer.valueOf((int) _stmt9.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt9.close();
                    }
                case 9:
                    // MIN returns one row even when nothing matches, holding NULL. The isNull
                    // check below turns that into a null result instead of 0.
                    String sql10 = "\n        SELECT MIN(minElevation) FROM drive_detail_aggregates\n        WHERE carId = ? AND hasElevationData = 1\n    ";

                    SQLiteConnection database10 = (SQLiteConnection) object;
                    database10.getClass();

                    SQLiteStatement _stmt10 = database10.prepare(sql10);
                    try {
                        long boundCarId = carId;

                        _stmt10.bindLong(1, boundCarId);

                        // Because of the short-circuit, isNull is only called once step has
                        // produced the single MIN row. A NULL aggregate then falls through to the
                        // null return.
                        if (_stmt10.step() && !_stmt10.isNull(0)) {
                            return Integer.valueOf((int) _stmt10.getLong(0));
                        }
                        // Returned boxed when present, so a caller must treat the result as a
                        // nullable Integer.
                        return null;
                    } finally {
                        _stmt10.close();
                    }
                case 10:
                    // Removes every drive aggregate of this car. The drives_summary rows stay, so
                    // afterwards case 26 counts all of them as pending.
                    String sql11 = "DELETE FROM drive_detail_aggregates WHERE carId = ?";

                    SQLiteConnection database11 = (SQLiteConnection) object;
                    database11.getClass();

                    SQLiteStatement _stmt11 = database11.prepare(sql11);

                    try {
                        long boundCarId = carId;

                        _stmt11.bindLong(1, boundCarId);

                        // As in case 5, one step runs the DELETE and no row data is read.
                        _stmt11.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt11.close();
                    }
                case 11:
                    // Starting points without a country code. Unlike case 6, a start at 0.0, 0.0
                    // is not filtered out, only NULL coordinates are.
                    String sql12 = "\n        SELECT driveId AS id, startLatitude AS latitude, startLongitude AS longitude\n        FROM drive_detail_aggregates\n        WHERE carId = ?\n        AND startLatitude IS NOT NULL\n        AND startLongitude IS NOT NULL\n        AND startCountryCode IS NULL\n    ";

                    SQLiteConnection database12 = (SQLiteConnection) object;
                    database12.getClass();

                    SQLiteStatement _stmt12 = database12.prepare(sql12);
                    try {
                        long boundCarId = (long) carId;

                        _stmt12.bindLong(1, boundCarId);

                        // Holds one LocationPoint per drive whose start point has coordinates but
                        // no country code, in SQLite's order.
                        ArrayList result = new ArrayList();
                        while (_stmt12.step()) {
                            // Same reordering as case 6: id is column 0 but the last constructor
                            // argument.
                            result.add(new LocationPoint(_stmt12.getDouble(1), _stmt12.getDouble(2), (int) _stmt12.getLong(0)));
                        }
                        return result;
                    } finally {
                        _stmt12.close();
                    }
                // Same statement and the same two bindings as case 8.
                case 12:
                    String sql13 = "SELECT COUNT(*) FROM charge_detail_aggregates WHERE carId = ? AND schemaVersion >= ?";
                    SQLiteConnection database13 = (SQLiteConnection) object;
                    database13.getClass();

                    SQLiteStatement _stmt13 = database13.prepare(sql13);

                    try {
                        long boundCarId = carId;
                        _stmt13.bindLong(1, boundCarId);

                        _stmt13.bindLong(2, 6L);
                        if (_stmt13.step()) {
                            return Integer.valueOf((int) _stmt13.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt13.close();
                    }
                case 13:
                    // SQLite sorts NULL before any value in ascending order. So a flagged row
                    // whose minElevation is NULL is picked first, and its elevation comes back
                    // null. Case 9's MIN skips NULLs, so the two selectors can report different
                    // lows for the same car.
                    String sql14 = "\n        SELECT a.driveId, a.minElevation AS elevation, a.elevationGain, d.startDate\n        FROM drive_detail_aggregates a\n        LEFT JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ? AND a.hasElevationData = 1\n        ORDER BY a.minElevation ASC LIMIT 1\n    ";
                    SQLiteConnection database14 = (SQLiteConnection) object;
                    database14.getClass();

                    SQLiteStatement _stmt14 = database14.prepare(sql14);
                    try {
                        long boundCarId = carId;
                        _stmt14.bindLong(1, boundCarId);

                        // No row means this car has no drive aggregate flagged with
                        // hasElevationData = 1. The method then returns null rather than a summary
                        // object.
                        if (!_stmt14.step()) {
                            return null;
                        } else {
                            // driveId is read without isNull. The other three columns may be null,
                            // and startDate can also be null when the LEFT JOIN finds no
                            // drives_summary row for that aggregate.
                            int driveId = (int) _stmt14.getLong(0);
                            Integer elevation = _stmt14.isNull(1) ? null : Integer.valueOf((int) _stmt14.getLong(1));
                            Integer elevationGain = _stmt14.isNull(2) ? null : Integer.valueOf((int) _stmt14.getLong(2));
                            String startDate = _stmt14.isNull(3) ? null : _stmt14.getText(3);
                            // Built from the single row allowed by LIMIT 1. The finally still
                            // closes the statement after this return.
                            return new DriveElevationSummary(driveId, elevation, elevationGain, startDate);
                        }
                    } finally {
                        _stmt14.close();
                    }
                // Lists every charge aggregate of this car with no ORDER BY, one
                // ChargeDetailAggregate per row, and an empty list when there are none.
                case 14:
                    String sql15 = "SELECT * FROM charge_detail_aggregates WHERE carId = ?";

                    SQLiteConnection database15 = (SQLiteConnection) object;
                    database15.getClass();

                    SQLiteStatement _stmt15 = database15.prepare(sql15);
                    try {
                        long boundCarId = carId;
                        _stmt15.bindLong(1, boundCarId);

                        // As in case 0, column indexes are resolved by name once, before the row
                        // loop.
                        int chargeIdIndex = StatementColumns.requireColumnIndex(_stmt15, "chargeId");
                        int carIdIndex = StatementColumns.requireColumnIndex(_stmt15, "carId");
                        int schemaVersionIndex = StatementColumns.requireColumnIndex(_stmt15, "schemaVersion");

                        // computedAt, like the other columns, is located by name, so the order of
                        // columns in the table does not affect the mapping.
                        int computedAtIndex = StatementColumns.requireColumnIndex(_stmt15, "computedAt");
                        int isFastChargerIndex = StatementColumns.requireColumnIndex(_stmt15, "isFastCharger");
                        int fastChargerBrandIndex = StatementColumns.requireColumnIndex(_stmt15, "fastChargerBrand");
                        int connectorTypeIndex = StatementColumns.requireColumnIndex(_stmt15, "connectorType");
                        int maxChargerPowerIndex = StatementColumns.requireColumnIndex(_stmt15, "maxChargerPower");

                        int maxChargerVoltageIndex = StatementColumns.requireColumnIndex(_stmt15, "maxChargerVoltage");
                        int maxChargerCurrentIndex = StatementColumns.requireColumnIndex(_stmt15, "maxChargerCurrent");
                        int chargerPhasesIndex = StatementColumns.requireColumnIndex(_stmt15, "chargerPhases");
                        int maxOutsideTempIndex = StatementColumns.requireColumnIndex(_stmt15, "maxOutsideTemp");
                        int minOutsideTempIndex = StatementColumns.requireColumnIndex(_stmt15, "minOutsideTemp");

                        int chargePointCountIndex = StatementColumns.requireColumnIndex(_stmt15, "chargePointCount");
                        int countryCodeIndex = StatementColumns.requireColumnIndex(_stmt15, "countryCode");
                        int countryNameIndex = StatementColumns.requireColumnIndex(_stmt15, "countryName");
                        int regionNameIndex = StatementColumns.requireColumnIndex(_stmt15, "regionName");
                        int cityIndex = StatementColumns.requireColumnIndex(_stmt15, "city");

                        int extraJsonIndex = StatementColumns.requireColumnIndex(_stmt15, "extraJson");
                        ArrayList result = new ArrayList();

                        while (_stmt15.step()) {
                            int chargeId = (int) _stmt15.getLong(chargeIdIndex);
                            int rowCarId = (int) _stmt15.getLong(carIdIndex);
                            int schemaVersion = (int) _stmt15.getLong(schemaVersionIndex);

                            // Kept as a full long, unlike the id and version columns, which are
                            // narrowed to int.
                            long computedAt = _stmt15.getLong(computedAtIndex);

                            // Any nonzero stored value reads as a fast charger.
                            boolean isFastCharger = ((int) _stmt15.getLong(isFastChargerIndex)) != 0;
                            String fastChargerBrand = _stmt15.isNull(fastChargerBrandIndex) ? null : _stmt15.getText(fastChargerBrandIndex);
                            String connectorType = _stmt15.isNull(connectorTypeIndex) ? null : _stmt15.getText(connectorTypeIndex);
                            Integer maxChargerPower;
                            // Written as an if with an else rather than the ternary used by its
                            // neighbours, with the same result: null for a NULL column and
                            // otherwise the narrowed, boxed value.
                            if (_stmt15.isNull(maxChargerPowerIndex)) {
                                maxChargerPower = null;
                            } else {
                                maxChargerPower = Integer.valueOf((int) _stmt15.getLong(maxChargerPowerIndex));
                            }
                            // Voltage, current and phases each follow the isNull-then-narrow
                            // pattern and may come back null on their own.
                            Integer maxChargerVoltage = _stmt15.isNull(maxChargerVoltageIndex) ? null : Integer.valueOf((int) _stmt15.getLong(maxChargerVoltageIndex));
                            Integer maxChargerCurrent = _stmt15.isNull(maxChargerCurrentIndex) ? null : Integer.valueOf((int) _stmt15.getLong(maxChargerCurrentIndex));
                            Integer chargerPhases = _stmt15.isNull(chargerPhasesIndex) ? null : Integer.valueOf((int) _stmt15.getLong(chargerPhasesIndex));
                            // The outside temperatures are read as doubles and boxed, and each is
                            // null when its column is NULL.
                            Double maxOutsideTemp = _stmt15.isNull(maxOutsideTempIndex) ? null : Double.valueOf(_stmt15.getDouble(maxOutsideTempIndex));
                            Double minOutsideTemp = _stmt15.isNull(minOutsideTempIndex) ? null : Double.valueOf(_stmt15.getDouble(minOutsideTempIndex));

                            // chargePointCount is read without isNull and passed as a plain int.
                            // The location strings and extraJson may be null.
                            result.add(new ChargeDetailAggregate(chargeId, rowCarId, schemaVersion, computedAt, isFastCharger, fastChargerBrand, connectorType, maxChargerPower, maxChargerVoltage, maxChargerCurrent, chargerPhases, maxOutsideTemp, minOutsideTemp, (int) _stmt15.getLong(chargePointCountIndex), _stmt15.isNull(countryCodeIndex) ? null : _stmt15.getText(countryCodeIndex), _stmt15.isNull(countryNameIndex) ? null : _stmt15.getText(countryNameIndex), _stmt15.isNull(regionNameIndex) ? null : _stmt15.getText(regionNameIndex), _stmt15.isNull(cityIndex) ? null : _stmt15.getText(cityIndex), _stmt15.isNull(extraJsonIndex) ? null : _stmt15.getText(extraJsonIndex)));
                        }

                        return result;
                    } finally {
                        _stmt15.close();
                    }
                // Duplicates case 7 exactly, including the version bound of 6.
                case 15:
                    String sql16 = "SELECT COUNT(*) FROM drive_detail_aggregates WHERE carId = ? AND schemaVersion >= ?";
                    SQLiteConnection database16 = (SQLiteConnection) object;
                    database16.getClass();

                    SQLiteStatement _stmt16 = database16.prepare(sql16);

                    try {
                        long boundCarId = carId;
                        _stmt16.bindLong(1, boundCarId);
                        _stmt16.bindLong(2, 6L);
                        if (_stmt16.step()) {
                            return Integer.valueOf((int) _stmt16.getLong(0));
                        }

                        return 0;
                    } finally {
                        _stmt16.close();
                    }
                case 16:
                    // Only ids whose aggregate has isFastCharger = 1. With no ORDER BY, the order
                    // is whatever SQLite returns.
                    String sql17 = "SELECT chargeId FROM charge_detail_aggregates WHERE carId = ? AND isFastCharger = 1";
                    SQLiteConnection database17 = (SQLiteConnection) object;
                    database17.getClass();
                    SQLiteStatement _stmt17 = database17.prepare(sql17);
                    try {
                        long boundCarId = carId;
                        _stmt17.bindLong(1, boundCarId);

                        // One boxed chargeId per fast-charger aggregate. The list is empty when
                        // the car has none.
                        ArrayList result = new ArrayList();
                        while (_stmt17.step()) {
                            result.add(Integer.valueOf((int) _stmt17.getLong(0)));
                        }
                        return result;
                    } finally {
                        _stmt17.close();
                    }
                case 17:
                    // The LEFT JOIN keeps summary rows with no aggregate, where a.chargeId comes
                    // back NULL. These are the same rows case 18 lists, so this count equals that
                    // list's size.
                    String sql18 = "\n        SELECT COUNT(*) FROM charges_summary c\n        LEFT JOIN charge_detail_aggregates a ON c.chargeId = a.chargeId\n        WHERE c.carId = ?\n        AND (a.chargeId IS NULL OR a.schemaVersion < ?)\n    ";

                    SQLiteConnection database18 = (SQLiteConnection) object;
                    database18.getClass();

                    SQLiteStatement _stmt18 = database18.prepare(sql18);

                    try {
                        long boundCarId = carId;

                        _stmt18.bindLong(1, boundCarId);

                        // A row whose schemaVersion is NULL fails both a.schemaVersion < 6 here
                        // and schemaVersion >= 6 in case 8. Such a row is therefore counted by
                        // neither, unless its a.chargeId is NULL.
                        _stmt18.bindLong(2, 6L);
                        if (_stmt18.step()) {
                            return Integer.valueOf((int) _stmt18.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt18.close();
                    }
                case 18:
                    // Lists charges that have no aggregate row or one below version 6, in chargeId
                    // order. Take charges 1, 2 and 3, where 1 has an aggregate at version 6, 2 one
                    // at version 5, and 3 none: this gives [2, 3], case 17 gives 2 and case 8
                    // gives 1.
                    String sql19 = "\n        SELECT c.chargeId FROM charges_summary c\n        LEFT JOIN charge_detail_aggregates a ON c.chargeId = a.chargeId\n        WHERE c.carId = ?\n        AND (a.chargeId IS NULL OR a.schemaVersion < ?)\n        ORDER BY c.chargeId\n    ";
                    SQLiteConnection database19 = (SQLiteConnection) object;
                    database19.getClass();
                    SQLiteStatement _stmt19 = database19.prepare(sql19);
                    try {
                        // Binds the car id inline with an explicit cast, and then binds the
                        // version bound as parameter 2, just as case 17 does.
                        _stmt19.bindLong(1, (long) carId);
                        _stmt19.bindLong(2, 6L);
                        ArrayList result = new ArrayList();
                        // One boxed chargeId per pending charge, in ascending chargeId order
                        // because of the ORDER BY.
                        while (_stmt19.step()) {
                            result.add(Integer.valueOf((int) _stmt19.getLong(0)));
                        }
                        return result;
                    } finally {
                        _stmt19.close();
                    }
                case 19:
                    // AVG over no rows yields NULL, returned as null. Otherwise the result is a
                    // Double, although durationMin is read as an int elsewhere.
                    String sql20 = "SELECT AVG(durationMin) FROM charges_summary WHERE carId = ?";
                    SQLiteConnection database20 = (SQLiteConnection) object;
                    database20.getClass();
                    SQLiteStatement _stmt20 = database20.prepare(sql20);
                    try {
                        // Despite its name, this local holds the car id that is bound as parameter
                        // 1.
                        long idColIndex = carId;
                        _stmt20.bindLong(1, idColIndex);
                        // AVG can produce a fraction even over whole minutes. For example,
                        // durations of 30 and 45 average to 37.5, which is why the value is read
                        // with getDouble.
                        if (_stmt20.step() && !_stmt20.isNull(0)) {
                            return Double.valueOf(_stmt20.getDouble(0));
                        }
                        return null;
                    } finally {
                        _stmt20.close();
                    }
                // Counts every charge of this car, whether or not it has an aggregate. Case 17
                // counts only the ones whose aggregate is missing or older than version 6.
                case 20:
                    String sql21 = "SELECT COUNT(*) FROM charges_summary WHERE carId = ?";
                    SQLiteConnection database21 = (SQLiteConnection) object;
                    database21.getClass();
                    SQLiteStatement _stmt21 = database21.prepare(sql21);
                    try {
                        long boundCarId = carId;
                        _stmt21.bindLong(1, boundCarId);
                        if (_stmt21.step()) {
                            return Integer.valueOf((int) _stmt21.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt21.close();
                    }
                case 21:
                    // Same row mapping as case 4, but over all of this car's charges, fast or not.
                    String sql22 = "SELECT * FROM charges_summary WHERE carId = ? ORDER BY startDate ASC";
                    SQLiteConnection database22 = (SQLiteConnection) object;
                    database22.getClass();
                    SQLiteStatement _stmt22 = database22.prepare(sql22);
                    try {
                        long boundCarId = carId;
                        _stmt22.bindLong(1, boundCarId);

                        // Index lookup by name mirrors case 4, so the same ChargeEntity argument
                        // order works for both SELECT * here and c.* there.
                        int chargeIdIndex = StatementColumns.requireColumnIndex(_stmt22, "chargeId");
                        int carIdIndex = StatementColumns.requireColumnIndex(_stmt22, "carId");
                        int startDateIndex = StatementColumns.requireColumnIndex(_stmt22, "startDate");
                        int endDateIndex = StatementColumns.requireColumnIndex(_stmt22, "endDate");
                        int durationMinIndex = StatementColumns.requireColumnIndex(_stmt22, "durationMin");
                        int addressIndex = StatementColumns.requireColumnIndex(_stmt22, "address");
                        int latitudeIndex = StatementColumns.requireColumnIndex(_stmt22, "latitude");
                        int longitudeIndex = StatementColumns.requireColumnIndex(_stmt22, "longitude");
                        int energyAddedIndex = StatementColumns.requireColumnIndex(_stmt22, "energyAdded");
                        int energyUsedIndex = StatementColumns.requireColumnIndex(_stmt22, "energyUsed");
                        int costIndex = StatementColumns.requireColumnIndex(_stmt22, "cost");
                        int startBatteryLevelIndex = StatementColumns.requireColumnIndex(_stmt22, "startBatteryLevel");
                        int endBatteryLevelIndex = StatementColumns.requireColumnIndex(_stmt22, "endBatteryLevel");
                        int outsideTempAvgIndex = StatementColumns.requireColumnIndex(_stmt22, "outsideTempAvg");
                        int odometerIndex = StatementColumns.requireColumnIndex(_stmt22, "odometer");

                        // One ChargeEntity per charge of this car, in startDate order, and empty
                        // when the car has no charges.
                        ArrayList result = new ArrayList();
                        while (_stmt22.step()) {
                            result.add(new ChargeEntity((int) _stmt22.getLong(chargeIdIndex), (int) _stmt22.getLong(carIdIndex), _stmt22.getText(startDateIndex), _stmt22.getText(endDateIndex), (int) _stmt22.getLong(durationMinIndex), _stmt22.getText(addressIndex), _stmt22.getDouble(latitudeIndex), _stmt22.getDouble(longitudeIndex), _stmt22.getDouble(energyAddedIndex), _stmt22.isNull(energyUsedIndex) ? null : Double.valueOf(_stmt22.getDouble(energyUsedIndex)), _stmt22.isNull(costIndex) ? null : Double.valueOf(_stmt22.getDouble(costIndex)), (int) _stmt22.getLong(startBatteryLevelIndex), (int) _stmt22.getLong(endBatteryLevelIndex), _stmt22.isNull(outsideTempAvgIndex) ? null : Double.valueOf(_stmt22.getDouble(outsideTempAvgIndex)), _stmt22.getDouble(odometerIndex)));
                        }
                        return result;
                    } finally {
                        _stmt22.close();
                    }
                case 22:

                    // Deletes this car's charges_summary rows but not their
                    // charge_detail_aggregates rows; case 5 clears those.
                    String sql23 = "DELETE FROM charges_summary WHERE carId = ?";
                    SQLiteConnection database23 = (SQLiteConnection) object;
                    database23.getClass();
                    SQLiteStatement _stmt23 = database23.prepare(sql23);
                    try {
                        long boundCarId = carId;
                        _stmt23.bindLong(1, boundCarId);
                        // One step executes the DELETE. The number of rows removed is not read,
                        // and Unit is returned either way.
                        _stmt23.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt23.close();
                    }
                case 23:

                    // strftime takes the year from startDate, so only values that SQLite's date
                    // functions can parse produce a year. DISTINCT with DESC returns each year
                    // once, newest first.
                    String sql24 = "\n        SELECT DISTINCT CAST(strftime('%Y', startDate) AS INTEGER) as year\n        FROM charges_summary\n        WHERE carId = ?\n        ORDER BY year DESC\n    ";

                    SQLiteConnection database24 = (SQLiteConnection) object;
                    database24.getClass();
                    SQLiteStatement _stmt24 = database24.prepare(sql24);
                    try {
                        long boundCarId = carId;
                        _stmt24.bindLong(1, boundCarId);
                        ArrayList result = new ArrayList();
                        // The DISTINCT and the ordering are both done by SQLite, so this loop only
                        // narrows each year to int and appends it. The list comes out already
                        // deduplicated and newest first.
                        while (_stmt24.step()) {
                            result.add(Integer.valueOf((int) _stmt24.getLong(0)));
                        }
                        return result;
                    } finally {
                        _stmt24.close();
                    }
                case 24:

                    // MIN on a text column compares strings, so this is the earliest date only
                    // when startDate is stored in a sortable form such as ISO 8601. Returns null
                    // when the car has no charges.
                    String sql25 = "SELECT MIN(startDate) FROM charges_summary WHERE carId = ?";

                    SQLiteConnection database25 = (SQLiteConnection) object;
                    database25.getClass();
                    SQLiteStatement _stmt25 = database25.prepare(sql25);
                    try {
                        long boundCarId = carId;
                        _stmt25.bindLong(1, boundCarId);
                        // The MIN query always returns one row. A car with no charges gives NULL
                        // in it, which isNull routes to the null return below.
                        if (_stmt25.step() && !_stmt25.isNull(0)) {
                            // Returns the stored text unchanged, with no date parsing.
                            return _stmt25.getText(0);
                        }
                        return null;
                    } finally {
                        _stmt25.close();
                    }
                case 25:

                    // The argument is unboxed but ignored; the stored car id is returned.
                    ((Integer) object).intValue();
                    // Autoboxed to Integer, since invoke returns Object.
                    return carId;
                case 26:

                    // Drive counterpart of case 17: counts drives of this car with no detail
                    // aggregate or one below version 6. With drives 1 and 2, where only drive 1
                    // has an aggregate at version 6, the result is 1.
                    String sql26 = "\n        SELECT COUNT(*) FROM drives_summary d\n        LEFT JOIN drive_detail_aggregates a ON d.driveId = a.driveId\n        WHERE d.carId = ?\n        AND (a.driveId IS NULL OR a.schemaVersion < ?)\n    ";
                    SQLiteConnection database26 = (SQLiteConnection) object;
                    database26.getClass();
                    SQLiteStatement _stmt26 = database26.prepare(sql26);
                    try {
                        long boundCarId = carId;
                        _stmt26.bindLong(1, boundCarId);
                        // The second parameter is the same version bound used by cases 7, 8, 12,
                        // 15, 17 and 18.
                        _stmt26.bindLong(2, 6L);

                        // One COUNT row comes back, and the 0 below is only a fallback for no row
                        // at all.
                        if (_stmt26.step()) {
                            return Integer.valueOf((int) _stmt26.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt26.close();
                    }
                // Counts every drive of this car in drives_summary, with or without an aggregate.
                // Case 26 returns how many of these still lack a current one.
                case 27:

                    String sql27 = "SELECT COUNT(*) FROM drives_summary WHERE carId = ?";

                    SQLiteConnection database27 = (SQLiteConnection) object;
                    database27.getClass();
                    SQLiteStatement _stmt27 = database27.prepare(sql27);
                    try {
                        long boundCarId = carId;
                        _stmt27.bindLong(1, boundCarId);
                        if (_stmt27.step()) {
                            return Integer.valueOf((int) _stmt27.getLong(0));
                        }
                        return 0;
                    } finally {
                        _stmt27.close();
                    }
                case 28:

                    // Deletes this car's drives_summary rows but not their drive_detail_aggregates
                    // rows; case 10 clears those.
                    String sql28 = "DELETE FROM drives_summary WHERE carId = ?";

                    SQLiteConnection database28 = (SQLiteConnection) object;
                    database28.getClass();
                    SQLiteStatement _stmt28 = database28.prepare(sql28);
                    try {
                        long boundCarId = carId;
                        _stmt28.bindLong(1, boundCarId);

                        // Runs the DELETE in one step and returns Unit whether or not any drive
                        // matched.
                        _stmt28.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt28.close();
                    }
                // Any selector outside 0 to 28, negative ones included, lands here and lists this
                // car's drives ordered by startDate.
                default:
                    // Lists every drive of the car in startDate order, compared as stored, one
                    // BatteryRow per row.
                    String sql29 = "SELECT * FROM drives_summary WHERE carId = ? ORDER BY startDate ASC";
                    SQLiteConnection database29 = (SQLiteConnection) object;
                    database29.getClass();
                    SQLiteStatement _stmt29 = database29.prepare(sql29);
                    try {
                        long boundCarId = carId;
                        _stmt29.bindLong(1, boundCarId);
                        // As in case 0, each column index is looked up by name once before the
                        // loop and reused for every row.
                        int driveIdIndex = StatementColumns.requireColumnIndex(_stmt29, "driveId");
                        int carIdIndex = StatementColumns.requireColumnIndex(_stmt29, "carId");
                        int startDateIndex = StatementColumns.requireColumnIndex(_stmt29, "startDate");
                        int endDateIndex = StatementColumns.requireColumnIndex(_stmt29, "endDate");
                        int durationMinIndex = StatementColumns.requireColumnIndex(_stmt29, "durationMin");
                        int startAddressIndex = StatementColumns.requireColumnIndex(_stmt29, "startAddress");
                        int endAddressIndex = StatementColumns.requireColumnIndex(_stmt29, "endAddress");
                        int distanceIndex = StatementColumns.requireColumnIndex(_stmt29, "distance");
                        int speedMaxIndex = StatementColumns.requireColumnIndex(_stmt29, "speedMax");
                        int speedAvgIndex = StatementColumns.requireColumnIndex(_stmt29, "speedAvg");
                        int powerMaxIndex = StatementColumns.requireColumnIndex(_stmt29, "powerMax");
                        int powerMinIndex = StatementColumns.requireColumnIndex(_stmt29, "powerMin");
                        int startBatteryLevelIndex = StatementColumns.requireColumnIndex(_stmt29, "startBatteryLevel");
                        int endBatteryLevelIndex = StatementColumns.requireColumnIndex(_stmt29, "endBatteryLevel");
                        int outsideTempAvgIndex = StatementColumns.requireColumnIndex(_stmt29, "outsideTempAvg");
                        int insideTempAvgIndex = StatementColumns.requireColumnIndex(_stmt29, "insideTempAvg");
                        int energyConsumedIndex = StatementColumns.requireColumnIndex(_stmt29, "energyConsumed");
                        // Despite its name, this local holds the column index of efficiency, not
                        // an efficiency value.
                        int efficiency = StatementColumns.requireColumnIndex(_stmt29, "efficiency");
                        // Holds one BatteryRow per drives_summary row, in startDate order. Only
                        // the temperature, energy and efficiency fields may be null.
                        ArrayList charges = new ArrayList();
                        while (_stmt29.step()) {
                            // The arguments follow the column lookups one for one. Many of them
                            // share a type, such as the two dates, the two addresses or the two
                            // battery levels, so swapping two of them still compiles.
                            BatteryRow item = new BatteryRow(
                                    (int) _stmt29.getLong(driveIdIndex),
                                    (int) _stmt29.getLong(carIdIndex),
                                    _stmt29.getText(startDateIndex),
                                    _stmt29.getText(endDateIndex),
                                    (int) _stmt29.getLong(durationMinIndex),
                                    _stmt29.getText(startAddressIndex),
                                    _stmt29.getText(endAddressIndex),
                                    _stmt29.getDouble(distanceIndex),
                                    (int) _stmt29.getLong(speedMaxIndex),
                                    (int) _stmt29.getLong(speedAvgIndex),
                                    (int) _stmt29.getLong(powerMaxIndex),
                                    (int) _stmt29.getLong(powerMinIndex),
                                    (int) _stmt29.getLong(startBatteryLevelIndex),
                                    (int) _stmt29.getLong(endBatteryLevelIndex),
                                    _stmt29.isNull(outsideTempAvgIndex) ? null : Double.valueOf(_stmt29.getDouble(outsideTempAvgIndex)),
                                    _stmt29.isNull(insideTempAvgIndex) ? null : Double.valueOf(_stmt29.getDouble(insideTempAvgIndex)),
                                    _stmt29.isNull(energyConsumedIndex) ? null : Double.valueOf(_stmt29.getDouble(energyConsumedIndex)),
                                    _stmt29.isNull(efficiency) ? null : Double.valueOf(_stmt29.getDouble(efficiency))
                            );
                            charges.add(item);
                        }
                        // Returned from inside the try, so the finally closes the statement once
                        // every row has been read.
                        return charges;
                    } finally {
                        _stmt29.close();
                    }
            }
        } catch (Throwable th) {
            // rethrow never returns. Writing throw lets the compiler treat this path as ending,
            // and the original throwable reaches the caller as is, checked or not, without being
            // wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so it cannot fail here and th is thrown
        // unchanged.
        throw (T) th;
    }
}
