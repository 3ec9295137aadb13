/*
 * Runs one operation chosen by kind, passing the stored integer argument to it. Kinds 0 to 11
 * other than 6 receive an SQLite connection, prepare one statement, bind the argument as the car
 * id, then read or update rows. Each of these closes its statement in a finally block, so the
 * statement is released whether the step succeeds or throws. Kind 6 runs an action over
 * consecutive positions starting at the argument, with snapshot read observation suspended. Kind
 * 12 and every other value set a progress value derived from the argument, and any throwable
 * escapes unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class SqlQueryFunction implements Function1 {
    // Selects which query or action invoke() performs.
    public final int kind;
    /**
     * Passed to every branch: it is bound as the carId parameter in the SQL kinds, used as the
     * first position in kind 6, and added to a base value in the progress kinds.
     */
    public final int argument;

    /**
     * Always selects kind 6; the first parameter is not stored.
     */
    public SqlQueryFunction(Object chartModel, int argument) {
        this.kind = 6;
        this.argument = argument;
    }

    /**
     * The argument comes first and the kind second.
     */
    public SqlQueryFunction(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try wraps the whole switch, so any exception, checked or not, goes to sneakyThrow
        // and is rethrown as is.
        try {
            int i = this.argument;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    SQLiteConnection db2 = (SQLiteConnection) obj;
                    String sql = "SELECT AVG(durationMin) FROM drives_summary WHERE carId = ?";
                    // In each SQL branch, getClass throws NullPointerException for a null
                    // connection before prepare is reached.
                    db2.getClass();
                    SQLiteStatement statement = db2.prepare(sql);
                    try {
                        statement.bindLong(1, i);
                        // AVG over no rows returns one NULL row, so a car without drives yields
                        // null rather than 0.
                        Double averageDuration = statement.step() && !statement.isNull(0) ? Double.valueOf(statement.getDouble(0)) : null;
                        return averageDuration;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    SQLiteConnection db3 = (SQLiteConnection) obj;
                    // strftime('%Y') gives the year as text, which is then cast to an integer.
                    // DISTINCT with ORDER BY DESC lists each year once, newest first.
                    String sql = "\n        SELECT DISTINCT CAST(strftime('%Y', startDate) AS INTEGER) as year\n        FROM drives_summary\n        WHERE carId = ?\n        ORDER BY year DESC\n    ";
                    db3.getClass();
                    SQLiteStatement statement2 = db3.prepare(sql);
                    try {
                        statement2.bindLong(1, i);
                        ArrayList arrayList = new ArrayList();
                        // step returns false after the last row, so no matches give an empty list,
                        // never null.
                        while (statement2.step()) {
                            arrayList.add(Integer.valueOf((int) statement2.getLong(0)));
                        }
                        return arrayList;
                    } finally {
                        statement2.close();
                    }
                }
                case 2: {
                    SQLiteConnection db4 = (SQLiteConnection) obj;
                    String sql = "SELECT MIN(startDate) FROM drives_summary WHERE carId = ?";
                    db4.getClass();
                    SQLiteStatement statement3 = db4.prepare(sql);
                    try {
                        statement3.bindLong(1, i);
                        // MIN over no rows returns one NULL row, so a car without drives yields
                        // null. Otherwise the earliest date comes back as the stored text.
                        String string = (!statement3.step() || statement3.isNull(0)) ? null : statement3.getText(0);
                        return string;
                    } finally {
                        statement3.close();
                    }
                }
                case 3: {
                    SQLiteConnection db5 = (SQLiteConnection) obj;
                    // The LEFT JOIN keeps drives without an aggregate row; for those, a.driveId is
                    // NULL. Together with the schemaVersion test, the query lists drives whose
                    // aggregate is missing or older, in ascending id order.
                    String sql = "\n        SELECT d.driveId FROM drives_summary d\n        LEFT JOIN drive_detail_aggregates a ON d.driveId = a.driveId\n        WHERE d.carId = ?\n        AND (a.driveId IS NULL OR a.schemaVersion < ?)\n        ORDER BY d.driveId\n    ";
                    db5.getClass();
                    SQLiteStatement statement4 = db5.prepare(sql);
                    try {
                        statement4.bindLong(1, i);
                        // The second parameter is compared with schemaVersion. A drive whose
                        // aggregate has schemaVersion 5 is listed, while one with 6 or higher is
                        // not.
                        statement4.bindLong(2, 6L);
                        ArrayList arrayList2 = new ArrayList();
                        while (statement4.step()) {
                            arrayList2.add(Integer.valueOf((int) statement4.getLong(0)));
                        }
                        return arrayList2;
                    } finally {
                        statement4.close();
                    }
                }
                case 4: {
                    SQLiteConnection db6 = (SQLiteConnection) obj;
                    String sql = "SELECT * FROM geocode_progress WHERE carId = ?";
                    db6.getClass();
                    SQLiteStatement statement5 = db6.prepare(sql);
                    try {
                        statement5.bindLong(1, i);
                        // Column indices are looked up by name before stepping, so a missing
                        // column throws even when no row matches.
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "carId");
                        int totalLocationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "totalLocations");
                        int processedLocationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "processedLocations");
                        int lastUpdatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "lastUpdatedAt");
                        // Only the first row is read, and no matching row gives null.
                        // lastUpdatedAt stays a long, while the other columns are narrowed to int.
                        GeocodeProgress geocodeProgress = statement5.step() ? new GeocodeProgress((int) statement5.getLong(carIdIndex), (int) statement5.getLong(totalLocationsIndex), (int) statement5.getLong(processedLocationsIndex), statement5.getLong(lastUpdatedAtIndex)) : null;
                        return geocodeProgress;
                    } finally {
                        statement5.close();
                    }
                }
                case 5: {
                    SQLiteConnection db7 = (SQLiteConnection) obj;
                    String sql = "SELECT * FROM geocode_progress WHERE carId = ?";
                    db7.getClass();
                    SQLiteStatement statement6 = db7.prepare(sql);
                    try {
                        statement6.bindLong(1, i);
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "carId");
                        int totalLocationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "totalLocations");
                        int processedLocationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "processedLocations");
                        int lastUpdatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement6, "lastUpdatedAt");
                        // Reads the same columns and builds the same GeocodeProgress as kind 4,
                        // giving null when no row matches.
                        GeocodeProgress geocodeProgress2 = statement6.step() ? new GeocodeProgress((int) statement6.getLong(carIdIndex), (int) statement6.getLong(totalLocationsIndex), (int) statement6.getLong(processedLocationsIndex), statement6.getLong(lastUpdatedAtIndex)) : null;
                        return geocodeProgress2;
                    } finally {
                        statement6.close();
                    }
                }
                case 6: {
                    RepeatAction repeatAction = (RepeatAction) obj;
                    // Saves the thread's current snapshot and its read observer. It then makes a
                    // non-observable snapshot current, so that observer does not record the reads
                    // inside runAt.
                    Snapshot currentState = Snapshot.Companion.getCurrentThreadSnapshot();
                    Function1 observer = currentState != null ? currentState.getReadObserver() : null;
                    Snapshot nonObservableState = Snapshot.Companion.makeCurrentNonObservable(currentState);
                    // count is copied into a local before the loop, so changes to the field during
                    // runAt do not alter how many positions run.
                    int count = repeatAction.count;
                    // A count of -1 is treated as 2, so argument 3 with count -1 runs positions 3
                    // and 4. A count of 0 or any other negative value runs nothing.
                    if (count == -1) {
                        count = 2;
                    }
                    try {
                        for (int offset = 0; offset < count; offset++) {
                            repeatAction.runAt(i + offset);
                        }
                    } finally {
                        // Restoring in finally puts the saved snapshot and observer back even if
                        // runAt throws, so later reads are observed again.
                        Snapshot.Companion.restoreNonObservable(currentState, nonObservableState, observer);
                    }
                    return unit;
                }
                case 7: {
                    SQLiteConnection db8 = (SQLiteConnection) obj;
                    // The inner join limits fingerprints to this car's saved trips. There is no
                    // DISTINCT, so a fingerprint appears once for each joined row.
                    String sql = "\n        SELECT fp.fingerprint FROM saved_trip_consumed_fingerprints fp\n        INNER JOIN saved_trips st ON fp.savedTripId = st.id\n        WHERE st.carId = ?\n    ";
                    db8.getClass();
                    SQLiteStatement statement7 = db8.prepare(sql);
                    try {
                        statement7.bindLong(1, i);
                        ArrayList arrayList3 = new ArrayList();
                        while (statement7.step()) {
                            arrayList3.add(statement7.getText(0));
                        }
                        return arrayList3;
                    } finally {
                        statement7.close();
                    }
                }
                case 8: {
                    SQLiteConnection db9 = (SQLiteConnection) obj;
                    // Rows come back with the newest detectedAt first; no matches give an empty
                    // list.
                    String sql = "SELECT * FROM sentry_alert_log WHERE carId = ? ORDER BY detectedAt DESC";
                    db9.getClass();
                    SQLiteStatement statement8 = db9.prepare(sql);
                    try {
                        statement8.bindLong(1, i);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "id");
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "carId");
                        int detectedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "detectedAt");
                        int sessionStartedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "sessionStartedAt");
                        int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "latitude");
                        int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "longitude");
                        int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement8, "address");
                        ArrayList arrayList4 = new ArrayList();
                        while (statement8.step()) {
                            // latitude, longitude and address are checked with isNull and become
                            // null when empty. id and the two timestamps are read directly as
                            // longs, and carId is narrowed to int.
                            arrayList4.add(new SentryAlert(statement8.getLong(idIndex), (int) statement8.getLong(carIdIndex), statement8.getLong(detectedAtIndex), statement8.getLong(sessionStartedAtIndex), statement8.isNull(latitudeIndex) ? null : Double.valueOf(statement8.getDouble(latitudeIndex)), statement8.isNull(longitudeIndex) ? null : Double.valueOf(statement8.getDouble(longitudeIndex)), statement8.isNull(addressIndex) ? null : statement8.getText(addressIndex)));
                        }
                        return arrayList4;
                    } finally {
                        statement8.close();
                    }
                }
                case 9: {
                    SQLiteConnection db10 = (SQLiteConnection) obj;
                    String sql = "SELECT * FROM sync_state WHERE carId = ?";
                    db10.getClass();
                    SQLiteStatement statement9 = db10.prepare(sql);
                    try {
                        statement9.bindLong(1, i);
                        int carIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "carId");
                        int lastDriveSyncAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "lastDriveSyncAt");
                        int lastChargeSyncAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "lastChargeSyncAt");
                        int lastFullSummarySyncAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "lastFullSummarySyncAt");
                        int lastDriveDetailIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "lastDriveDetailId");
                        int lastChargeDetailIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "lastChargeDetailId");
                        int detailSchemaVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "detailSchemaVersion");
                        int totalDrivesToProcessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "totalDrivesToProcess");
                        int totalChargesToProcessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "totalChargesToProcess");
                        int drivesProcessedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "drivesProcessed");
                        int chargesProcessedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "chargesProcessed");
                        int summariesSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "summariesSynced");
                        int detailsSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement9, "detailsSynced");
                        // Only the first row is used, and a car without a sync_state row gives
                        // null. The two flag columns become booleans by comparison with zero, so
                        // any non-zero stored value reads as true.
                        CarSyncState carSyncState = statement9.step() ? new CarSyncState((int) statement9.getLong(carIdIndex), statement9.getLong(lastDriveSyncAtIndex), statement9.getLong(lastChargeSyncAtIndex), statement9.getLong(lastFullSummarySyncAtIndex), (int) statement9.getLong(lastDriveDetailIdIndex), (int) statement9.getLong(lastChargeDetailIdIndex), (int) statement9.getLong(detailSchemaVersionIndex), (int) statement9.getLong(totalDrivesToProcessIndex), (int) statement9.getLong(totalChargesToProcessIndex), (int) statement9.getLong(drivesProcessedIndex), (int) statement9.getLong(chargesProcessedIndex), ((int) statement9.getLong(summariesSyncedIndex)) != 0, ((int) statement9.getLong(detailsSyncedIndex)) != 0) : null;
                        return carSyncState;
                    } finally {
                        statement9.close();
                    }
                }
                case 10: {
                    SQLiteConnection db11 = (SQLiteConnection) obj;
                    String sql = "UPDATE sync_state SET detailsSynced = 1 WHERE carId = ?";
                    db11.getClass();
                    SQLiteStatement statement10 = db11.prepare(sql);
                    try {
                        statement10.bindLong(1, i);
                        // step runs the UPDATE. A car without a sync_state row is left unchanged,
                        // with no error.
                        statement10.step();
                        return unit;
                    } finally {
                        statement10.close();
                    }
                }
                case 11: {
                    SQLiteConnection db12 = (SQLiteConnection) obj;
                    // Resets both synced flags and all detail positions, counters and totals to 0.
                    // The three last*SyncAt timestamps and detailSchemaVersion are left as they
                    // are.
                    String sql = "\n        UPDATE sync_state\n        SET summariesSynced = 0,\n            detailsSynced = 0,\n            lastDriveDetailId = 0,\n            lastChargeDetailId = 0,\n            drivesProcessed = 0,\n            chargesProcessed = 0,\n            totalDrivesToProcess = 0,\n            totalChargesToProcess = 0\n        WHERE carId = ?\n    ";
                    db12.getClass();
                    SQLiteStatement statement11 = db12.prepare(sql);
                    try {
                        statement11.bindLong(1, i);
                        statement11.step();
                        return unit;
                    } finally {
                        statement11.close();
                    }
                }
                case 12:
                    // Kind 12 sets progress to argument + 1 as a float, so argument 0 gives 1.0.
                    // The default branch sets 12 + argument, so argument 3 gives 15.0.
                    ProgressUpdater.setProgress((ProgressTarget) obj, i + 1.0f);
                    return unit;
                default:
                    ProgressUpdater.setProgress((ProgressTarget) obj, 12.0f + i);
                    return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw is never reached; it only lets the
            // branch end without returning a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring or wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails. The original
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
