/*
 * Describes one SQLite schema to Room in two matching forms and keeps the database file in step
 * with it. createAllTables runs the DDL for fourteen tables, their indices and foreign keys, then
 * writes the identity hash into room_master_table. dropAllTables removes those same fourteen
 * tables. onValidateSchema rebuilds the expected shape of each table in memory and compares it
 * with what TableInfo.read finds on disk. onOpen turns on foreign-key enforcement for every
 * connection before handing it on. The DDL strings and the expectations in onValidateSchema must
 * be edited together, because any difference between them makes validation fail on open.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.fentevel.data.local.StatsDatabase_Impl;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Schema delegate for the stats database (version 13): creates, drops and validates all tables.
public final class StatsSchemaDelegate extends RoomOpenDelegate {
    /**
     * Owning database object; onOpen passes each opened connection to its member r, and nothing
     * else in this class reads the field.
     */
    public final StatsDatabase_Impl database;

    public StatsSchemaDelegate(StatsDatabase_Impl database) {
        // Schema version 13 plus Room's identity hash and legacy identity hash. The first string
        // is the same value createAllTables stores in room_master_table, so Room can detect a file
        // built from a different schema by comparing the stored hash with these.
        super(13, "5eff759c0325a8eae183843d22f2672f", "0169817f820129cb2c5c233129b9ee7c");
        this.database = database;
    }

    /**
     * Builds the whole schema on an empty database. Every statement uses IF NOT EXISTS, so running
     * it again leaves existing tables and indices untouched. Parent tables (drives_summary,
     * charges_summary, saved_trips) are created before the tables whose foreign keys point at
     * them.
     */
    @Override
    public void createAllTables(SQLiteConnection db) {
        // One row per car, keyed by carId. Every column is NOT NULL with no default, so each
        // insert must supply all thirteen values or SQLite rejects the row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sync_state` (`carId` INTEGER NOT NULL, `lastDriveSyncAt` INTEGER NOT NULL, `lastChargeSyncAt` INTEGER NOT NULL, `lastFullSummarySyncAt` INTEGER NOT NULL, `lastDriveDetailId` INTEGER NOT NULL, `lastChargeDetailId` INTEGER NOT NULL, `detailSchemaVersion` INTEGER NOT NULL, `totalDrivesToProcess` INTEGER NOT NULL, `totalChargesToProcess` INTEGER NOT NULL, `drivesProcessed` INTEGER NOT NULL, `chargesProcessed` INTEGER NOT NULL, `summariesSynced` INTEGER NOT NULL, `detailsSynced` INTEGER NOT NULL, PRIMARY KEY(`carId`))");
        // Keyed by driveId alone, not by (carId, driveId), so a driveId can exist only once in the
        // table whatever its car. Only the four temperature and energy columns at the end accept
        // NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `drives_summary` (`driveId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `durationMin` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `distance` REAL NOT NULL, `speedMax` INTEGER NOT NULL, `speedAvg` INTEGER NOT NULL, `powerMax` INTEGER NOT NULL, `powerMin` INTEGER NOT NULL, `startBatteryLevel` INTEGER NOT NULL, `endBatteryLevel` INTEGER NOT NULL, `outsideTempAvg` REAL, `insideTempAvg` REAL, `energyConsumed` REAL, `efficiency` REAL, PRIMARY KEY(`driveId`))");
        // The single-column carId index overlaps the leading column of the composite index on the
        // next line. onValidateSchema expects both, so removing either one here also requires
        // changing the validation set.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_drives_summary_carId` ON `drives_summary` (`carId`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_drives_summary_carId_startDate` ON `drives_summary` (`carId`, `startDate`)");
        // Same layout rule as drives_summary: keyed by chargeId only, with energyUsed, cost and
        // outsideTempAvg the only nullable columns. latitude, longitude and odometer are required.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `charges_summary` (`chargeId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `durationMin` INTEGER NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `energyAdded` REAL NOT NULL, `energyUsed` REAL, `cost` REAL, `startBatteryLevel` INTEGER NOT NULL, `endBatteryLevel` INTEGER NOT NULL, `outsideTempAvg` REAL, `odometer` REAL NOT NULL, PRIMARY KEY(`chargeId`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_charges_summary_carId` ON `charges_summary` (`carId`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_charges_summary_carId_startDate` ON `charges_summary` (`carId`, `startDate`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `drive_detail_aggregates` (`driveId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, `maxElevation` INTEGER, `minElevation` INTEGER, `startElevation` INTEGER, `endElevation` INTEGER, `elevationGain` INTEGER, `elevationLoss` INTEGER, `hasElevationData` INTEGER NOT NULL, `maxInsideTemp` REAL, `minInsideTemp` REAL, `maxOutsideTemp` REAL, `minOutsideTemp` REAL, `maxPower` INTEGER, `minPower` INTEGER, `climateOnPositions` INTEGER NOT NULL, `positionCount` INTEGER NOT NULL, `startLatitude` REAL, `startLongitude` REAL, `startCountryCode` TEXT, `startCountryName` TEXT, `startRegionName` TEXT, `startCity` TEXT, `endLatitude` REAL, `endLongitude` REAL, `extraJson` TEXT, PRIMARY KEY(`driveId`), FOREIGN KEY(`driveId`) REFERENCES `drives_summary`(`driveId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_drive_detail_aggregates_carId` ON `drive_detail_aggregates` (`carId`)");
        // This index covers the same column as the primary key. It is still part of the expected
        // index set in onValidateSchema and must stay in step with it.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_drive_detail_aggregates_driveId` ON `drive_detail_aggregates` (`driveId`)");
        // Mirrors drive_detail_aggregates for charges: chargeId is the primary key and a cascading
        // foreign key to charges_summary. isFastCharger and chargePointCount are required, and the
        // charger, temperature and place columns are nullable.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `charge_detail_aggregates` (`chargeId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, `isFastCharger` INTEGER NOT NULL, `fastChargerBrand` TEXT, `connectorType` TEXT, `maxChargerPower` INTEGER, `maxChargerVoltage` INTEGER, `maxChargerCurrent` INTEGER, `chargerPhases` INTEGER, `maxOutsideTemp` REAL, `minOutsideTemp` REAL, `chargePointCount` INTEGER NOT NULL, `countryCode` TEXT, `countryName` TEXT, `regionName` TEXT, `city` TEXT, `extraJson` TEXT, PRIMARY KEY(`chargeId`), FOREIGN KEY(`chargeId`) REFERENCES `charges_summary`(`chargeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_charge_detail_aggregates_carId` ON `charge_detail_aggregates` (`carId`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_charge_detail_aggregates_chargeId` ON `charge_detail_aggregates` (`chargeId`)");
        // One row per integer grid cell, keyed by the pair (gridLat, gridLon). The four place
        // columns are nullable, so a cell may be stored with no names, while cachedAt is always
        // required.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `geocode_cache` (`gridLat` INTEGER NOT NULL, `gridLon` INTEGER NOT NULL, `countryCode` TEXT, `countryName` TEXT, `regionName` TEXT, `city` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`gridLat`, `gridLon`))");
        // Uses the same (gridLat, gridLon) key as geocode_cache, so at most one queued entry
        // exists per cell. Because carId is not part of the key, a second car enqueuing the same
        // cell collides with the first entry rather than adding a row. attempts is required and
        // lastAttemptAt may be NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `geocode_queue` (`gridLat` INTEGER NOT NULL, `gridLon` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `addedAt` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `lastAttemptAt` INTEGER, PRIMARY KEY(`gridLat`, `gridLon`))");
        // One progress row per car. totalLocations and processedLocations are both required
        // integers with no default.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `geocode_progress` (`carId` INTEGER NOT NULL, `totalLocations` INTEGER NOT NULL, `processedLocations` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`carId`))");
        // The id column uses AUTOINCREMENT, so SQLite never reuses the id of a deleted row and
        // keeps its counter in sqlite_sequence. Location and address columns are nullable.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sentry_alert_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carId` INTEGER NOT NULL, `detectedAt` INTEGER NOT NULL, `sessionStartedAt` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `address` TEXT)");
        // The composite (carId, detectedAt) index lets per-car queries filter and order by
        // detectedAt without a table scan.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_sentry_alert_log_carId_detectedAt` ON `sentry_alert_log` (`carId`, `detectedAt`)");
        // Route data is split into ordered segments: the key (tripKey, segmentIndex) allows one
        // BLOB per index for each trip key. The table has no foreign key to saved_trips, so its
        // rows are not removed when a saved trip is deleted.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `trip_route_cache` (`tripKey` TEXT NOT NULL, `segmentIndex` INTEGER NOT NULL, `segmentData` BLOB NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`tripKey`, `segmentIndex`))");
        // One row per tripKey, with countries stored as a single required TEXT value. Like
        // trip_route_cache, it has no foreign key to any other table.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `trip_country_cache` (`tripKey` TEXT NOT NULL, `countries` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`tripKey`))");
        // Parent of the two saved-trip child tables. The AUTOINCREMENT id is the column both
        // children reference, and name is the only nullable column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `saved_trips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carId` INTEGER NOT NULL, `name` TEXT, `source` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_trips_carId` ON `saved_trips` (`carId`)");
        // Legs are ordered within a trip by position, and the key (tripId, position) allows one
        // leg per position. tripId cascades from saved_trips.id, but legType and legId carry no
        // foreign key, so nothing in the schema checks what they point at.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `saved_trip_legs` (`tripId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `legType` TEXT NOT NULL, `legId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `position`), FOREIGN KEY(`tripId`) REFERENCES `saved_trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The (legType, legId) index serves lookups from a leg back to the trips that contain it.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_trip_legs_legType_legId` ON `saved_trip_legs` (`legType`, `legId`)");
        // The composite key (savedTripId, fingerprint) stores each fingerprint at most once per
        // trip, and the rows are removed with their trip through the cascading foreign key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `saved_trip_consumed_fingerprints` (`savedTripId` INTEGER NOT NULL, `fingerprint` TEXT NOT NULL, PRIMARY KEY(`savedTripId`, `fingerprint`), FOREIGN KEY(`savedTripId`) REFERENCES `saved_trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes fingerprint on its own, because the primary key leads with savedTripId and
        // cannot serve a search by fingerprint alone.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_trip_consumed_fingerprints_fingerprint` ON `saved_trip_consumed_fingerprints` (`fingerprint`)");
        // Room's bookkeeping table; it is not part of the fourteen tables dropAllTables removes.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE at a fixed id keeps exactly one row, so rerunning createAllTables
        // overwrites the stored hash instead of adding a second one. The hash written here must
        // equal the one passed to the constructor.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5eff759c0325a8eae183843d22f2672f')");
    }

    /**
     * Drops the same fourteen tables createAllTables makes, leaving room_master_table alone. Their
     * indices need no separate statements because SQLite drops a table's indices along with it. IF
     * EXISTS lets the call run on a partly built file without failing.
     */
    @Override
    public void dropAllTables(SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sync_state`");
        // drives_summary goes before its child table drive_detail_aggregates. On a connection with
        // foreign keys enforced, SQLite empties the parent before dropping it, which cascades into
        // the child rows, and the child table is dropped three statements later.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `drives_summary`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `charges_summary`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `drive_detail_aggregates`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `charge_detail_aggregates`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `geocode_cache`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `geocode_queue`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `geocode_progress`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sentry_alert_log`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `trip_route_cache`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `trip_country_cache`");
        // saved_trips is dropped before its two child tables. The cascade clauses on those
        // children absorb the implicit delete of parent rows when enforcement is on.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `saved_trips`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `saved_trip_legs`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `saved_trip_consumed_fingerprints`");
    }

    /**
     * Adds nothing after the tables are created, so a new database starts with every table empty.
     */
    @Override
    public void onCreate(SQLiteConnection db) {
    }

    @Override
    public void onOpen(SQLiteConnection db) {
        // SQLite keeps foreign-key enforcement per connection and leaves it off by default.
        // Without this line, the ON DELETE CASCADE clauses on the three child tables never fire,
        // and orphan rows could be inserted.
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        this.database.r(db);
    }

    /**
     * Does nothing after migrations, so the schema and data are left exactly as the migration
     * steps produced them.
     */
    @Override
    public void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public void onPreMigrate(SQLiteConnection db) {
        // Before any migration runs, removes the triggers Room creates to keep FTS tables in sync.
        // No table in this schema is declared as FTS.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the fourteen tables in the order createAllTables makes them. For each one it builds
     * the expected TableInfo from a column map, a foreign-key set and an index set, reads the real
     * one from the connection, and compares the two with equals. The first mismatch returns a
     * failed result whose message names the table and its entity class and prints both shapes.
     * Only when all fourteen match does it return success with a null message.
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // LinkedHashMap keeps columns in declaration order, so the Expected text in a failure
        // message lists them in the same order as the CREATE statement.
        Map syncState = new LinkedHashMap();
        // The arguments are column name, declared type, NOT NULL flag, position in the primary key
        // and default value. Here the position is 1 because carId is the sole key column, and 0
        // marks a column outside the key. A null default means the column is expected to have no
        // DEFAULT clause.
        syncState.put("carId", new TableInfo.Column("carId", "INTEGER", true, 1, null, 1));
        syncState.put("lastDriveSyncAt", new TableInfo.Column("lastDriveSyncAt", "INTEGER", true, 0, null, 1));
        syncState.put("lastChargeSyncAt", new TableInfo.Column("lastChargeSyncAt", "INTEGER", true, 0, null, 1));
        syncState.put("lastFullSummarySyncAt", new TableInfo.Column("lastFullSummarySyncAt", "INTEGER", true, 0, null, 1));
        syncState.put("lastDriveDetailId", new TableInfo.Column("lastDriveDetailId", "INTEGER", true, 0, null, 1));
        syncState.put("lastChargeDetailId", new TableInfo.Column("lastChargeDetailId", "INTEGER", true, 0, null, 1));
        syncState.put("detailSchemaVersion", new TableInfo.Column("detailSchemaVersion", "INTEGER", true, 0, null, 1));
        syncState.put("totalDrivesToProcess", new TableInfo.Column("totalDrivesToProcess", "INTEGER", true, 0, null, 1));
        syncState.put("totalChargesToProcess", new TableInfo.Column("totalChargesToProcess", "INTEGER", true, 0, null, 1));
        syncState.put("drivesProcessed", new TableInfo.Column("drivesProcessed", "INTEGER", true, 0, null, 1));
        syncState.put("chargesProcessed", new TableInfo.Column("chargesProcessed", "INTEGER", true, 0, null, 1));
        syncState.put("summariesSynced", new TableInfo.Column("summariesSynced", "INTEGER", true, 0, null, 1));
        syncState.put("detailsSynced", new TableInfo.Column("detailsSynced", "INTEGER", true, 0, null, 1));
        // Empty sets state that sync_state should have no foreign keys and no indices.
        Set syncStateForeignKeys = new LinkedHashSet();
        Set syncStateIndices = new LinkedHashSet();
        TableInfo syncStateInfo = new TableInfo("sync_state", syncState, syncStateForeignKeys, syncStateIndices);
        // Reads the table's actual columns, foreign keys and indices from the open connection. If
        // the table does not exist, the returned info has no columns, so the comparison below
        // fails.
        TableInfo syncStateExisting = TableInfo.read(db, "sync_state");
        if (!syncStateInfo.equals(syncStateExisting)) {
            // Returning here stops validation at the first bad table, so a failure message never
            // reports more than one table. Room treats this false result as a failed open.
            return new RoomOpenDelegate.ValidationResult(false, "sync_state(com.fentevel.data.local.entity.SyncState).\n Expected:\n" + syncStateInfo + "\n Found:\n" + syncStateExisting);
        }
        Map drivesSummary = new LinkedHashMap();
        drivesSummary.put("driveId", new TableInfo.Column("driveId", "INTEGER", true, 1, null, 1));
        drivesSummary.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        drivesSummary.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        drivesSummary.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        drivesSummary.put("durationMin", new TableInfo.Column("durationMin", "INTEGER", true, 0, null, 1));
        drivesSummary.put("startAddress", new TableInfo.Column("startAddress", "TEXT", true, 0, null, 1));
        drivesSummary.put("endAddress", new TableInfo.Column("endAddress", "TEXT", true, 0, null, 1));
        drivesSummary.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        drivesSummary.put("speedMax", new TableInfo.Column("speedMax", "INTEGER", true, 0, null, 1));
        drivesSummary.put("speedAvg", new TableInfo.Column("speedAvg", "INTEGER", true, 0, null, 1));
        drivesSummary.put("powerMax", new TableInfo.Column("powerMax", "INTEGER", true, 0, null, 1));
        drivesSummary.put("powerMin", new TableInfo.Column("powerMin", "INTEGER", true, 0, null, 1));
        drivesSummary.put("startBatteryLevel", new TableInfo.Column("startBatteryLevel", "INTEGER", true, 0, null, 1));
        drivesSummary.put("endBatteryLevel", new TableInfo.Column("endBatteryLevel", "INTEGER", true, 0, null, 1));
        drivesSummary.put("outsideTempAvg", new TableInfo.Column("outsideTempAvg", "REAL", false, 0, null, 1));
        drivesSummary.put("insideTempAvg", new TableInfo.Column("insideTempAvg", "REAL", false, 0, null, 1));
        drivesSummary.put("energyConsumed", new TableInfo.Column("energyConsumed", "REAL", false, 0, null, 1));
        drivesSummary.put("efficiency", new TableInfo.Column("efficiency", "REAL", false, 0, null, 1));
        Set drivesSummaryForeignKeys = new LinkedHashSet();
        Set drivesSummaryIndices = new LinkedHashSet();
        // The index arguments are name, unique flag (false), column list and one sort order per
        // column. Both must match the CREATE INDEX statement for drives_summary.
        drivesSummaryIndices.add(new TableInfo.Index("index_drives_summary_carId", false, CollectionsKt.listOf("carId"), CollectionsKt.listOf("ASC")));
        // Column and order lists for the composite index are parallel: each of carId and startDate
        // gets its own "ASC" entry.
        drivesSummaryIndices.add(new TableInfo.Index("index_drives_summary_carId_startDate", false, CollectionsKt.listOf(new String[]{"carId", "startDate"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo drivesSummaryInfo = new TableInfo("drives_summary", drivesSummary, drivesSummaryForeignKeys, drivesSummaryIndices);
        TableInfo drivesSummaryExisting = TableInfo.read(db, "drives_summary");
        if (!drivesSummaryInfo.equals(drivesSummaryExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "drives_summary(com.fentevel.data.local.entity.DriveSummary).\n Expected:\n" + drivesSummaryInfo + "\n Found:\n" + drivesSummaryExisting);
        }
        Map chargesSummary = new LinkedHashMap();
        chargesSummary.put("chargeId", new TableInfo.Column("chargeId", "INTEGER", true, 1, null, 1));
        chargesSummary.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        chargesSummary.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        chargesSummary.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        chargesSummary.put("durationMin", new TableInfo.Column("durationMin", "INTEGER", true, 0, null, 1));
        chargesSummary.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        chargesSummary.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        chargesSummary.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        chargesSummary.put("energyAdded", new TableInfo.Column("energyAdded", "REAL", true, 0, null, 1));
        chargesSummary.put("energyUsed", new TableInfo.Column("energyUsed", "REAL", false, 0, null, 1));
        chargesSummary.put("cost", new TableInfo.Column("cost", "REAL", false, 0, null, 1));
        chargesSummary.put("startBatteryLevel", new TableInfo.Column("startBatteryLevel", "INTEGER", true, 0, null, 1));
        chargesSummary.put("endBatteryLevel", new TableInfo.Column("endBatteryLevel", "INTEGER", true, 0, null, 1));
        chargesSummary.put("outsideTempAvg", new TableInfo.Column("outsideTempAvg", "REAL", false, 0, null, 1));
        // odometer is a required REAL here. A nullable odometer on disk would fail this table's
        // check.
        chargesSummary.put("odometer", new TableInfo.Column("odometer", "REAL", true, 0, null, 1));
        Set chargesSummaryForeignKeys = new LinkedHashSet();
        Set chargesSummaryIndices = new LinkedHashSet();
        chargesSummaryIndices.add(new TableInfo.Index("index_charges_summary_carId", false, CollectionsKt.listOf("carId"), CollectionsKt.listOf("ASC")));
        chargesSummaryIndices.add(new TableInfo.Index("index_charges_summary_carId_startDate", false, CollectionsKt.listOf(new String[]{"carId", "startDate"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo chargesSummaryInfo = new TableInfo("charges_summary", chargesSummary, chargesSummaryForeignKeys, chargesSummaryIndices);
        TableInfo chargesSummaryExisting = TableInfo.read(db, "charges_summary");
        if (!chargesSummaryInfo.equals(chargesSummaryExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "charges_summary(com.fentevel.data.local.entity.ChargeSummary).\n Expected:\n" + chargesSummaryInfo + "\n Found:\n" + chargesSummaryExisting);
        }
        Map driveDetailAggregates = new LinkedHashMap();
        driveDetailAggregates.put("driveId", new TableInfo.Column("driveId", "INTEGER", true, 1, null, 1));
        driveDetailAggregates.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("schemaVersion", new TableInfo.Column("schemaVersion", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("computedAt", new TableInfo.Column("computedAt", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("maxElevation", new TableInfo.Column("maxElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("minElevation", new TableInfo.Column("minElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("startElevation", new TableInfo.Column("startElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("endElevation", new TableInfo.Column("endElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("elevationGain", new TableInfo.Column("elevationGain", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("elevationLoss", new TableInfo.Column("elevationLoss", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("hasElevationData", new TableInfo.Column("hasElevationData", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("maxInsideTemp", new TableInfo.Column("maxInsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("minInsideTemp", new TableInfo.Column("minInsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("maxOutsideTemp", new TableInfo.Column("maxOutsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("minOutsideTemp", new TableInfo.Column("minOutsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("maxPower", new TableInfo.Column("maxPower", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("minPower", new TableInfo.Column("minPower", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("climateOnPositions", new TableInfo.Column("climateOnPositions", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("positionCount", new TableInfo.Column("positionCount", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("startCountryCode", new TableInfo.Column("startCountryCode", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("startCountryName", new TableInfo.Column("startCountryName", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("startRegionName", new TableInfo.Column("startRegionName", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("startCity", new TableInfo.Column("startCity", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("extraJson", new TableInfo.Column("extraJson", "TEXT", false, 0, null, 1));
        Set driveDetailAggregatesForeignKeys = new LinkedHashSet();
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. CASCADE and NO ACTION must appear in that order to
        // match the REFERENCES clause in createAllTables.
        driveDetailAggregatesForeignKeys.add(new TableInfo.ForeignKey("drives_summary", "CASCADE", "NO ACTION", CollectionsKt.listOf("driveId"), CollectionsKt.listOf("driveId")));
        Set driveDetailAggregatesIndices = new LinkedHashSet();
        driveDetailAggregatesIndices.add(new TableInfo.Index("index_drive_detail_aggregates_carId", false, CollectionsKt.listOf("carId"), CollectionsKt.listOf("ASC")));
        // Expected even though driveId is already the primary key, because createAllTables also
        // creates this index explicitly.
        driveDetailAggregatesIndices.add(new TableInfo.Index("index_drive_detail_aggregates_driveId", false, CollectionsKt.listOf("driveId"), CollectionsKt.listOf("ASC")));
        TableInfo driveDetailAggregatesInfo = new TableInfo("drive_detail_aggregates", driveDetailAggregates, driveDetailAggregatesForeignKeys, driveDetailAggregatesIndices);
        TableInfo driveDetailAggregatesExisting = TableInfo.read(db, "drive_detail_aggregates");
        if (!driveDetailAggregatesInfo.equals(driveDetailAggregatesExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "drive_detail_aggregates(com.fentevel.data.local.entity.DriveDetailAggregate).\n Expected:\n" + driveDetailAggregatesInfo + "\n Found:\n" + driveDetailAggregatesExisting);
        }
        Map chargeDetailAggregates = new LinkedHashMap();
        chargeDetailAggregates.put("chargeId", new TableInfo.Column("chargeId", "INTEGER", true, 1, null, 1));
        chargeDetailAggregates.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("schemaVersion", new TableInfo.Column("schemaVersion", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("computedAt", new TableInfo.Column("computedAt", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("isFastCharger", new TableInfo.Column("isFastCharger", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("fastChargerBrand", new TableInfo.Column("fastChargerBrand", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("connectorType", new TableInfo.Column("connectorType", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("maxChargerPower", new TableInfo.Column("maxChargerPower", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("maxChargerVoltage", new TableInfo.Column("maxChargerVoltage", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("maxChargerCurrent", new TableInfo.Column("maxChargerCurrent", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("chargerPhases", new TableInfo.Column("chargerPhases", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("maxOutsideTemp", new TableInfo.Column("maxOutsideTemp", "REAL", false, 0, null, 1));
        chargeDetailAggregates.put("minOutsideTemp", new TableInfo.Column("minOutsideTemp", "REAL", false, 0, null, 1));
        chargeDetailAggregates.put("chargePointCount", new TableInfo.Column("chargePointCount", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("extraJson", new TableInfo.Column("extraJson", "TEXT", false, 0, null, 1));
        Set chargeDetailAggregatesForeignKeys = new LinkedHashSet();
        // Same shape as the drive aggregate key, pointing chargeId at charges_summary.chargeId
        // with a cascading delete.
        chargeDetailAggregatesForeignKeys.add(new TableInfo.ForeignKey("charges_summary", "CASCADE", "NO ACTION", CollectionsKt.listOf("chargeId"), CollectionsKt.listOf("chargeId")));
        Set chargeDetailAggregatesIndices = new LinkedHashSet();
        chargeDetailAggregatesIndices.add(new TableInfo.Index("index_charge_detail_aggregates_carId", false, CollectionsKt.listOf("carId"), CollectionsKt.listOf("ASC")));
        chargeDetailAggregatesIndices.add(new TableInfo.Index("index_charge_detail_aggregates_chargeId", false, CollectionsKt.listOf("chargeId"), CollectionsKt.listOf("ASC")));
        TableInfo chargeDetailAggregatesInfo = new TableInfo("charge_detail_aggregates", chargeDetailAggregates, chargeDetailAggregatesForeignKeys, chargeDetailAggregatesIndices);
        TableInfo chargeDetailAggregatesExisting = TableInfo.read(db, "charge_detail_aggregates");
        if (!chargeDetailAggregatesInfo.equals(chargeDetailAggregatesExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "charge_detail_aggregates(com.fentevel.data.local.entity.ChargeDetailAggregate).\n Expected:\n" + chargeDetailAggregatesInfo + "\n Found:\n" + chargeDetailAggregatesExisting);
        }
        Map geocodeCache = new LinkedHashMap();
        geocodeCache.put("gridLat", new TableInfo.Column("gridLat", "INTEGER", true, 1, null, 1));
        // Position 2 puts gridLon second in the composite key, matching PRIMARY KEY(gridLat,
        // gridLon). Swapping the positions to 2 and 1 would describe a different key order and
        // fail the check.
        geocodeCache.put("gridLon", new TableInfo.Column("gridLon", "INTEGER", true, 2, null, 1));
        geocodeCache.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        geocodeCache.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        geocodeCache.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, 1));
        geocodeCache.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        geocodeCache.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1));
        Set geocodeCacheForeignKeys = new LinkedHashSet();
        Set geocodeCacheIndices = new LinkedHashSet();
        TableInfo geocodeCacheInfo = new TableInfo("geocode_cache", geocodeCache, geocodeCacheForeignKeys, geocodeCacheIndices);
        TableInfo geocodeCacheExisting = TableInfo.read(db, "geocode_cache");
        if (!geocodeCacheInfo.equals(geocodeCacheExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "geocode_cache(com.fentevel.data.local.entity.GeocodeCache).\n Expected:\n" + geocodeCacheInfo + "\n Found:\n" + geocodeCacheExisting);
        }
        Map geocodeQueue = new LinkedHashMap();
        geocodeQueue.put("gridLat", new TableInfo.Column("gridLat", "INTEGER", true, 1, null, 1));
        // The queue repeats the cache's key layout: gridLat at position 1 and gridLon at position
        // 2.
        geocodeQueue.put("gridLon", new TableInfo.Column("gridLon", "INTEGER", true, 2, null, 1));
        geocodeQueue.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        geocodeQueue.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        geocodeQueue.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        geocodeQueue.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1));
        geocodeQueue.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        // The only nullable column in geocode_queue; the other seven must be NOT NULL on disk.
        geocodeQueue.put("lastAttemptAt", new TableInfo.Column("lastAttemptAt", "INTEGER", false, 0, null, 1));
        Set geocodeQueueForeignKeys = new LinkedHashSet();
        Set geocodeQueueIndices = new LinkedHashSet();
        TableInfo geocodeQueueInfo = new TableInfo("geocode_queue", geocodeQueue, geocodeQueueForeignKeys, geocodeQueueIndices);
        TableInfo geocodeQueueExisting = TableInfo.read(db, "geocode_queue");
        if (!geocodeQueueInfo.equals(geocodeQueueExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "geocode_queue(com.fentevel.data.local.entity.GeocodeQueueItem).\n Expected:\n" + geocodeQueueInfo + "\n Found:\n" + geocodeQueueExisting);
        }
        Map geocodeProgress = new LinkedHashMap();
        geocodeProgress.put("carId", new TableInfo.Column("carId", "INTEGER", true, 1, null, 1));
        geocodeProgress.put("totalLocations", new TableInfo.Column("totalLocations", "INTEGER", true, 0, null, 1));
        geocodeProgress.put("processedLocations", new TableInfo.Column("processedLocations", "INTEGER", true, 0, null, 1));
        geocodeProgress.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
        Set geocodeProgressForeignKeys = new LinkedHashSet();
        Set geocodeProgressIndices = new LinkedHashSet();
        TableInfo geocodeProgressInfo = new TableInfo("geocode_progress", geocodeProgress, geocodeProgressForeignKeys, geocodeProgressIndices);
        TableInfo geocodeProgressExisting = TableInfo.read(db, "geocode_progress");
        if (!geocodeProgressInfo.equals(geocodeProgressExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "geocode_progress(com.fentevel.data.local.entity.GeocodeProgress).\n Expected:\n" + geocodeProgressInfo + "\n Found:\n" + geocodeProgressExisting);
        }
        Map sentryAlertLog = new LinkedHashMap();
        // The Column has no autoincrement flag, so this check confirms id is the INTEGER primary
        // key but cannot tell whether the table was created with AUTOINCREMENT.
        sentryAlertLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        sentryAlertLog.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        sentryAlertLog.put("detectedAt", new TableInfo.Column("detectedAt", "INTEGER", true, 0, null, 1));
        sentryAlertLog.put("sessionStartedAt", new TableInfo.Column("sessionStartedAt", "INTEGER", true, 0, null, 1));
        sentryAlertLog.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        sentryAlertLog.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        sentryAlertLog.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        Set sentryAlertLogForeignKeys = new LinkedHashSet();
        Set sentryAlertLogIndices = new LinkedHashSet();
        // Mirrors the single composite index on sentry_alert_log, with one "ASC" for each of its
        // two columns.
        sentryAlertLogIndices.add(new TableInfo.Index("index_sentry_alert_log_carId_detectedAt", false, CollectionsKt.listOf(new String[]{"carId", "detectedAt"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo sentryAlertLogInfo = new TableInfo("sentry_alert_log", sentryAlertLog, sentryAlertLogForeignKeys, sentryAlertLogIndices);
        TableInfo sentryAlertLogExisting = TableInfo.read(db, "sentry_alert_log");
        if (!sentryAlertLogInfo.equals(sentryAlertLogExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "sentry_alert_log(com.fentevel.data.local.entity.SentryAlertLog).\n Expected:\n" + sentryAlertLogInfo + "\n Found:\n" + sentryAlertLogExisting);
        }
        Map tripRouteCache = new LinkedHashMap();
        tripRouteCache.put("tripKey", new TableInfo.Column("tripKey", "TEXT", true, 1, null, 1));
        tripRouteCache.put("segmentIndex", new TableInfo.Column("segmentIndex", "INTEGER", true, 2, null, 1));
        // BLOB here must match the declared type of segmentData in createAllTables, and the column
        // must also be NOT NULL.
        tripRouteCache.put("segmentData", new TableInfo.Column("segmentData", "BLOB", true, 0, null, 1));
        tripRouteCache.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        Set tripRouteCacheForeignKeys = new LinkedHashSet();
        Set tripRouteCacheIndices = new LinkedHashSet();
        TableInfo tripRouteCacheInfo = new TableInfo("trip_route_cache", tripRouteCache, tripRouteCacheForeignKeys, tripRouteCacheIndices);
        TableInfo tripRouteCacheExisting = TableInfo.read(db, "trip_route_cache");
        if (!tripRouteCacheInfo.equals(tripRouteCacheExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "trip_route_cache(com.fentevel.data.local.entity.TripRouteCache).\n Expected:\n" + tripRouteCacheInfo + "\n Found:\n" + tripRouteCacheExisting);
        }
        Map tripCountryCache = new LinkedHashMap();
        // tripKey is TEXT and the sole key column here, while in trip_route_cache it shares the
        // key with segmentIndex.
        tripCountryCache.put("tripKey", new TableInfo.Column("tripKey", "TEXT", true, 1, null, 1));
        tripCountryCache.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, 1));
        tripCountryCache.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        Set tripCountryCacheForeignKeys = new LinkedHashSet();
        Set tripCountryCacheIndices = new LinkedHashSet();
        TableInfo tripCountryCacheInfo = new TableInfo("trip_country_cache", tripCountryCache, tripCountryCacheForeignKeys, tripCountryCacheIndices);
        TableInfo tripCountryCacheExisting = TableInfo.read(db, "trip_country_cache");
        if (!tripCountryCacheInfo.equals(tripCountryCacheExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "trip_country_cache(com.fentevel.data.local.entity.TripCountryCache).\n Expected:\n" + tripCountryCacheInfo + "\n Found:\n" + tripCountryCacheExisting);
        }
        Map savedTrips = new LinkedHashMap();
        savedTrips.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        savedTrips.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, 1));
        savedTrips.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        savedTrips.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        savedTrips.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        savedTrips.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        Set savedTripsForeignKeys = new LinkedHashSet();
        Set savedTripsIndices = new LinkedHashSet();
        // saved_trips expects only the carId index and no foreign keys, because the references run
        // from its children toward it.
        savedTripsIndices.add(new TableInfo.Index("index_saved_trips_carId", false, CollectionsKt.listOf("carId"), CollectionsKt.listOf("ASC")));
        TableInfo savedTripsInfo = new TableInfo("saved_trips", savedTrips, savedTripsForeignKeys, savedTripsIndices);
        TableInfo savedTripsExisting = TableInfo.read(db, "saved_trips");
        if (!savedTripsInfo.equals(savedTripsExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "saved_trips(com.fentevel.data.local.entity.SavedTrip).\n Expected:\n" + savedTripsInfo + "\n Found:\n" + savedTripsExisting);
        }
        Map savedTripLegs = new LinkedHashMap();
        savedTripLegs.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, 1));
        savedTripLegs.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, 1));
        savedTripLegs.put("legType", new TableInfo.Column("legType", "TEXT", true, 0, null, 1));
        savedTripLegs.put("legId", new TableInfo.Column("legId", "INTEGER", true, 0, null, 1));
        Set savedTripLegsForeignKeys = new LinkedHashSet();
        // The child column tripId maps to the parent column id, so the two lists differ in name
        // but line up by position.
        savedTripLegsForeignKeys.add(new TableInfo.ForeignKey("saved_trips", "CASCADE", "NO ACTION", CollectionsKt.listOf("tripId"), CollectionsKt.listOf("id")));
        Set savedTripLegsIndices = new LinkedHashSet();
        savedTripLegsIndices.add(new TableInfo.Index("index_saved_trip_legs_legType_legId", false, CollectionsKt.listOf(new String[]{"legType", "legId"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo savedTripLegsInfo = new TableInfo("saved_trip_legs", savedTripLegs, savedTripLegsForeignKeys, savedTripLegsIndices);
        TableInfo savedTripLegsExisting = TableInfo.read(db, "saved_trip_legs");
        if (!savedTripLegsInfo.equals(savedTripLegsExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "saved_trip_legs(com.fentevel.data.local.entity.SavedTripLeg).\n Expected:\n" + savedTripLegsInfo + "\n Found:\n" + savedTripLegsExisting);
        }
        Map savedTripConsumedFingerprints = new LinkedHashMap();
        savedTripConsumedFingerprints.put("savedTripId", new TableInfo.Column("savedTripId", "INTEGER", true, 1, null, 1));
        // fingerprint is the second key column after savedTripId, so a duplicate (savedTripId,
        // fingerprint) pair is rejected while the same fingerprint may appear under other trips.
        savedTripConsumedFingerprints.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", true, 2, null, 1));
        Set savedTripConsumedFingerprintsForeignKeys = new LinkedHashSet();
        // Second child of saved_trips. Its rows cascade on delete just like saved_trip_legs.
        savedTripConsumedFingerprintsForeignKeys.add(new TableInfo.ForeignKey("saved_trips", "CASCADE", "NO ACTION", CollectionsKt.listOf("savedTripId"), CollectionsKt.listOf("id")));
        Set savedTripConsumedFingerprintsIndices = new LinkedHashSet();
        savedTripConsumedFingerprintsIndices.add(new TableInfo.Index("index_saved_trip_consumed_fingerprints_fingerprint", false, CollectionsKt.listOf("fingerprint"), CollectionsKt.listOf("ASC")));
        TableInfo savedTripConsumedFingerprintsInfo = new TableInfo("saved_trip_consumed_fingerprints", savedTripConsumedFingerprints, savedTripConsumedFingerprintsForeignKeys, savedTripConsumedFingerprintsIndices);
        TableInfo savedTripConsumedFingerprintsExisting = TableInfo.read(db, "saved_trip_consumed_fingerprints");
        if (!savedTripConsumedFingerprintsInfo.equals(savedTripConsumedFingerprintsExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "saved_trip_consumed_fingerprints(com.fentevel.data.local.entity.SavedTripConsumedFingerprint).\n Expected:\n" + savedTripConsumedFingerprintsInfo + "\n Found:\n" + savedTripConsumedFingerprintsExisting);
        }
        // Reached only after all fourteen comparisons pass. A null message accompanies a true
        // result.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
