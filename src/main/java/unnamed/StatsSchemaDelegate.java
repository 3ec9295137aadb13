package unnamed;

import com.fentevel.data.local.StatsDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Schema delegate for the stats database (version 13): creates, drops and validates all tables.
public final class StatsSchemaDelegate extends sw0 {
    /**
     * This field is kept for d(), which hands the connection to it after foreign keys have been
     * enabled.
     */
    public final StatsDatabase_Impl database;

    public StatsSchemaDelegate(StatsDatabase_Impl database) {
        // 13 is the schema version. The first string is the same hash that a() writes into
        // room_master_table, and the two must stay identical.
        super(13, "5eff759c0325a8eae183843d22f2672f", "01d27e09b998ddba4e6ab72b398b5bf5");
        this.database = database;
    }

    @Override
    public void a(zw2 db) {
        // sync_state holds one row per car, keyed by carId. Every column is NOT NULL, so each
        // insert must supply all the timestamps, ids and counters.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `sync_state` (`carId` INTEGER NOT NULL, `lastDriveSyncAt` INTEGER NOT NULL, `lastChargeSyncAt` INTEGER NOT NULL, `lastFullSummarySyncAt` INTEGER NOT NULL, `lastDriveDetailId` INTEGER NOT NULL, `lastChargeDetailId` INTEGER NOT NULL, `detailSchemaVersion` INTEGER NOT NULL, `totalDrivesToProcess` INTEGER NOT NULL, `totalChargesToProcess` INTEGER NOT NULL, `drivesProcessed` INTEGER NOT NULL, `chargesProcessed` INTEGER NOT NULL, `summariesSynced` INTEGER NOT NULL, `detailsSynced` INTEGER NOT NULL, PRIMARY KEY(`carId`))");
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `drives_summary` (`driveId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `durationMin` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `distance` REAL NOT NULL, `speedMax` INTEGER NOT NULL, `speedAvg` INTEGER NOT NULL, `powerMax` INTEGER NOT NULL, `powerMin` INTEGER NOT NULL, `startBatteryLevel` INTEGER NOT NULL, `endBatteryLevel` INTEGER NOT NULL, `outsideTempAvg` REAL, `insideTempAvg` REAL, `energyConsumed` REAL, `efficiency` REAL, PRIMARY KEY(`driveId`))");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_drives_summary_carId` ON `drives_summary` (`carId`)");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_drives_summary_carId_startDate` ON `drives_summary` (`carId`, `startDate`)");
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `charges_summary` (`chargeId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `durationMin` INTEGER NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `energyAdded` REAL NOT NULL, `energyUsed` REAL, `cost` REAL, `startBatteryLevel` INTEGER NOT NULL, `endBatteryLevel` INTEGER NOT NULL, `outsideTempAvg` REAL, `odometer` REAL NOT NULL, PRIMARY KEY(`chargeId`))");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_charges_summary_carId` ON `charges_summary` (`carId`)");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_charges_summary_carId_startDate` ON `charges_summary` (`carId`, `startDate`)");
        // Each aggregate row shares its driveId with one drives_summary row and is deleted along
        // with it through ON DELETE CASCADE, as long as foreign keys are on (see d()). Values that
        // may be unknown are nullable. hasElevationData, climateOnPositions and positionCount are
        // NOT NULL, so every insert must supply them.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `drive_detail_aggregates` (`driveId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, `maxElevation` INTEGER, `minElevation` INTEGER, `startElevation` INTEGER, `endElevation` INTEGER, `elevationGain` INTEGER, `elevationLoss` INTEGER, `hasElevationData` INTEGER NOT NULL, `maxInsideTemp` REAL, `minInsideTemp` REAL, `maxOutsideTemp` REAL, `minOutsideTemp` REAL, `maxPower` INTEGER, `minPower` INTEGER, `climateOnPositions` INTEGER NOT NULL, `positionCount` INTEGER NOT NULL, `startLatitude` REAL, `startLongitude` REAL, `startCountryCode` TEXT, `startCountryName` TEXT, `startRegionName` TEXT, `startCity` TEXT, `endLatitude` REAL, `endLongitude` REAL, `extraJson` TEXT, PRIMARY KEY(`driveId`), FOREIGN KEY(`driveId`) REFERENCES `drives_summary`(`driveId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_drive_detail_aggregates_carId` ON `drive_detail_aggregates` (`carId`)");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_drive_detail_aggregates_driveId` ON `drive_detail_aggregates` (`driveId`)");
        // Each row shares its chargeId with one charges_summary row and is removed along with it
        // through ON DELETE CASCADE while foreign keys are on. isFastCharger and chargePointCount
        // are NOT NULL; the charger and location details may be null.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `charge_detail_aggregates` (`chargeId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, `isFastCharger` INTEGER NOT NULL, `fastChargerBrand` TEXT, `connectorType` TEXT, `maxChargerPower` INTEGER, `maxChargerVoltage` INTEGER, `maxChargerCurrent` INTEGER, `chargerPhases` INTEGER, `maxOutsideTemp` REAL, `minOutsideTemp` REAL, `chargePointCount` INTEGER NOT NULL, `countryCode` TEXT, `countryName` TEXT, `regionName` TEXT, `city` TEXT, `extraJson` TEXT, PRIMARY KEY(`chargeId`), FOREIGN KEY(`chargeId`) REFERENCES `charges_summary`(`chargeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_charge_detail_aggregates_carId` ON `charge_detail_aggregates` (`carId`)");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_charge_detail_aggregates_chargeId` ON `charge_detail_aggregates` (`chargeId`)");
        // There is one row per (gridLat, gridLon) cell, so a second result for the same cell
        // collides on the primary key instead of adding a row. The place names are nullable, so a
        // cached cell may hold no names at all.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `geocode_cache` (`gridLat` INTEGER NOT NULL, `gridLon` INTEGER NOT NULL, `countryCode` TEXT, `countryName` TEXT, `regionName` TEXT, `city` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`gridLat`, `gridLon`))");
        // The queue uses the same cell key as geocode_cache, so at most one pending entry exists
        // per cell, whichever car queued it. The exact latitude and longitude of the queuing point
        // are kept alongside the cell. lastAttemptAt may be null, while attempts may not.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `geocode_queue` (`gridLat` INTEGER NOT NULL, `gridLon` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `addedAt` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `lastAttemptAt` INTEGER, PRIMARY KEY(`gridLat`, `gridLon`))");
        // There is one progress row per car. Both location counts are NOT NULL and must be
        // supplied on every insert.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `geocode_progress` (`carId` INTEGER NOT NULL, `totalLocations` INTEGER NOT NULL, `processedLocations` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`carId`))");
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted alert row. The index on
        // (carId, detectedAt) can serve filters on carId alone or on carId together with
        // detectedAt, since SQLite uses an index from its leftmost column.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `sentry_alert_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carId` INTEGER NOT NULL, `detectedAt` INTEGER NOT NULL, `sessionStartedAt` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `address` TEXT)");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_sentry_alert_log_carId_detectedAt` ON `sentry_alert_log` (`carId`, `detectedAt`)");
        // A trip's route is stored as numbered BLOB segments keyed by (tripKey, segmentIndex).
        // Writing the same index for the same trip again collides on the key.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `trip_route_cache` (`tripKey` TEXT NOT NULL, `segmentIndex` INTEGER NOT NULL, `segmentData` BLOB NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`tripKey`, `segmentIndex`))");
        // There is one row per tripKey, and countries is NOT NULL, so a cached trip always stores
        // a value, even when it lists no country.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `trip_country_cache` (`tripKey` TEXT NOT NULL, `countries` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`tripKey`))");
        // AUTOINCREMENT stops deleted trip ids from being reused. saved_trip_legs and
        // saved_trip_consumed_fingerprints reference this id, and their rows are deleted with the
        // trip while foreign keys are on.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `saved_trips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carId` INTEGER NOT NULL, `name` TEXT, `source` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_saved_trips_carId` ON `saved_trips` (`carId`)");
        // The key (tripId, position) allows only one leg at each position within a trip. legId has
        // no foreign key, so nothing in the schema removes a leg when the record named by legType
        // and legId is deleted.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `saved_trip_legs` (`tripId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `legType` TEXT NOT NULL, `legId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `position`), FOREIGN KEY(`tripId`) REFERENCES `saved_trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_saved_trip_legs_legType_legId` ON `saved_trip_legs` (`legType`, `legId`)");
        // A fingerprint is stored at most once per saved trip. The separate index on fingerprint
        // alone lets lookups by fingerprint skip the trip id, which leads the primary key.
        gs1.o(db, "CREATE TABLE IF NOT EXISTS `saved_trip_consumed_fingerprints` (`savedTripId` INTEGER NOT NULL, `fingerprint` TEXT NOT NULL, PRIMARY KEY(`savedTripId`, `fingerprint`), FOREIGN KEY(`savedTripId`) REFERENCES `saved_trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        gs1.o(db, "CREATE INDEX IF NOT EXISTS `index_saved_trip_consumed_fingerprints_fingerprint` ON `saved_trip_consumed_fingerprints` (`fingerprint`)");
        gs1.o(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is a single row with the fixed id 42, so INSERT OR REPLACE overwrites the stored
        // hash instead of adding a second row. The hash must equal the first string passed to
        // super() in the constructor. Changing any table in this method means updating that
        // string, this string and the expected schema in g() together.
        gs1.o(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5eff759c0325a8eae183843d22f2672f')");
    }

    @Override
    public void b(zw2 db) {
        // This drops every table that a() creates, and SQLite drops their indexes with them.
        // room_master_table is left in place.
        gs1.o(db, "DROP TABLE IF EXISTS `sync_state`");
        gs1.o(db, "DROP TABLE IF EXISTS `drives_summary`");
        gs1.o(db, "DROP TABLE IF EXISTS `charges_summary`");
        gs1.o(db, "DROP TABLE IF EXISTS `drive_detail_aggregates`");
        gs1.o(db, "DROP TABLE IF EXISTS `charge_detail_aggregates`");
        gs1.o(db, "DROP TABLE IF EXISTS `geocode_cache`");
        gs1.o(db, "DROP TABLE IF EXISTS `geocode_queue`");
        gs1.o(db, "DROP TABLE IF EXISTS `geocode_progress`");
        gs1.o(db, "DROP TABLE IF EXISTS `sentry_alert_log`");
        gs1.o(db, "DROP TABLE IF EXISTS `trip_route_cache`");
        gs1.o(db, "DROP TABLE IF EXISTS `trip_country_cache`");
        gs1.o(db, "DROP TABLE IF EXISTS `saved_trips`");
        gs1.o(db, "DROP TABLE IF EXISTS `saved_trip_legs`");
        gs1.o(db, "DROP TABLE IF EXISTS `saved_trip_consumed_fingerprints`");
    }

    @Override
    public void c(zw2 db) {
    }

    @Override
    public void d(zw2 db) {
        gs1.o(db, "PRAGMA foreign_keys = ON");
        this.database.r(db);
    }

    @Override
    public void e(zw2 db) {
    }

    @Override
    public void f(zw2 db) {
        nj1.K(db);
    }

    @Override
    public aw2 g(zw2 db) {
        // Tables are compared in the order a() creates them. The first mismatch returns at once,
        // so one call reports at most one table even when several differ.
        Map syncState = new LinkedHashMap();
        // The boolean follows NOT NULL in the matching CREATE statement in a(), and 1 marks carId
        // as the only primary key column. Every expected column must be kept in step with a(), or
        // the comparison below returns a failure for a database built by a() itself.
        syncState.put("carId", new bl3("carId", "INTEGER", true, 1, null, 1));
        syncState.put("lastDriveSyncAt", new bl3("lastDriveSyncAt", "INTEGER", true, 0, null, 1));
        syncState.put("lastChargeSyncAt", new bl3("lastChargeSyncAt", "INTEGER", true, 0, null, 1));
        syncState.put("lastFullSummarySyncAt", new bl3("lastFullSummarySyncAt", "INTEGER", true, 0, null, 1));
        syncState.put("lastDriveDetailId", new bl3("lastDriveDetailId", "INTEGER", true, 0, null, 1));
        syncState.put("lastChargeDetailId", new bl3("lastChargeDetailId", "INTEGER", true, 0, null, 1));
        syncState.put("detailSchemaVersion", new bl3("detailSchemaVersion", "INTEGER", true, 0, null, 1));
        syncState.put("totalDrivesToProcess", new bl3("totalDrivesToProcess", "INTEGER", true, 0, null, 1));
        syncState.put("totalChargesToProcess", new bl3("totalChargesToProcess", "INTEGER", true, 0, null, 1));
        syncState.put("drivesProcessed", new bl3("drivesProcessed", "INTEGER", true, 0, null, 1));
        syncState.put("chargesProcessed", new bl3("chargesProcessed", "INTEGER", true, 0, null, 1));
        syncState.put("summariesSynced", new bl3("summariesSynced", "INTEGER", true, 0, null, 1));
        syncState.put("detailsSynced", new bl3("detailsSynced", "INTEGER", true, 0, null, 1));
        Set syncStateForeignKeys = new LinkedHashSet();
        Set syncStateIndices = new LinkedHashSet();
        el3 syncStateInfo = new el3("sync_state", syncState, syncStateForeignKeys, syncStateIndices);
        el3 syncStateExisting = ku1.y(db, "sync_state");
        if (!syncStateInfo.equals(syncStateExisting)) {
            // The message names the table and its entity class, then prints the expected schema
            // before the one read from the database, so the differing column, key or index can be
            // spotted side by side.
            return new aw2("sync_state(com.fentevel.data.local.entity.SyncState).\n Expected:\n" + syncStateInfo + "\n Found:\n" + syncStateExisting, false);
        }
        Map drivesSummary = new LinkedHashMap();
        drivesSummary.put("driveId", new bl3("driveId", "INTEGER", true, 1, null, 1));
        drivesSummary.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        drivesSummary.put("startDate", new bl3("startDate", "TEXT", true, 0, null, 1));
        drivesSummary.put("endDate", new bl3("endDate", "TEXT", true, 0, null, 1));
        drivesSummary.put("durationMin", new bl3("durationMin", "INTEGER", true, 0, null, 1));
        drivesSummary.put("startAddress", new bl3("startAddress", "TEXT", true, 0, null, 1));
        drivesSummary.put("endAddress", new bl3("endAddress", "TEXT", true, 0, null, 1));
        drivesSummary.put("distance", new bl3("distance", "REAL", true, 0, null, 1));
        drivesSummary.put("speedMax", new bl3("speedMax", "INTEGER", true, 0, null, 1));
        drivesSummary.put("speedAvg", new bl3("speedAvg", "INTEGER", true, 0, null, 1));
        drivesSummary.put("powerMax", new bl3("powerMax", "INTEGER", true, 0, null, 1));
        drivesSummary.put("powerMin", new bl3("powerMin", "INTEGER", true, 0, null, 1));
        drivesSummary.put("startBatteryLevel", new bl3("startBatteryLevel", "INTEGER", true, 0, null, 1));
        drivesSummary.put("endBatteryLevel", new bl3("endBatteryLevel", "INTEGER", true, 0, null, 1));
        drivesSummary.put("outsideTempAvg", new bl3("outsideTempAvg", "REAL", false, 0, null, 1));
        drivesSummary.put("insideTempAvg", new bl3("insideTempAvg", "REAL", false, 0, null, 1));
        drivesSummary.put("energyConsumed", new bl3("energyConsumed", "REAL", false, 0, null, 1));
        drivesSummary.put("efficiency", new bl3("efficiency", "REAL", false, 0, null, 1));
        Set drivesSummaryForeignKeys = new LinkedHashSet();
        Set drivesSummaryIndices = new LinkedHashSet();
        // Each index entry lists its columns and one "ASC" per column, so both lists must be the
        // same length. Column order must follow the CREATE INDEX statement, because an index on
        // (carId, startDate) is not the same as one on (startDate, carId). Every index in a() is
        // created without UNIQUE, and every entry here passes false.
        drivesSummaryIndices.add(new dl3("index_drives_summary_carId", false, a20.f0("carId"), a20.f0("ASC")));
        drivesSummaryIndices.add(new dl3("index_drives_summary_carId_startDate", false, a20.g0(new String[]{"carId", "startDate"}), a20.g0(new String[]{"ASC", "ASC"})));
        el3 drivesSummaryInfo = new el3("drives_summary", drivesSummary, drivesSummaryForeignKeys, drivesSummaryIndices);
        el3 drivesSummaryExisting = ku1.y(db, "drives_summary");
        if (!drivesSummaryInfo.equals(drivesSummaryExisting)) {
            return new aw2("drives_summary(com.fentevel.data.local.entity.DriveSummary).\n Expected:\n" + drivesSummaryInfo + "\n Found:\n" + drivesSummaryExisting, false);
        }
        Map chargesSummary = new LinkedHashMap();
        chargesSummary.put("chargeId", new bl3("chargeId", "INTEGER", true, 1, null, 1));
        chargesSummary.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        chargesSummary.put("startDate", new bl3("startDate", "TEXT", true, 0, null, 1));
        chargesSummary.put("endDate", new bl3("endDate", "TEXT", true, 0, null, 1));
        chargesSummary.put("durationMin", new bl3("durationMin", "INTEGER", true, 0, null, 1));
        chargesSummary.put("address", new bl3("address", "TEXT", true, 0, null, 1));
        chargesSummary.put("latitude", new bl3("latitude", "REAL", true, 0, null, 1));
        chargesSummary.put("longitude", new bl3("longitude", "REAL", true, 0, null, 1));
        chargesSummary.put("energyAdded", new bl3("energyAdded", "REAL", true, 0, null, 1));
        chargesSummary.put("energyUsed", new bl3("energyUsed", "REAL", false, 0, null, 1));
        chargesSummary.put("cost", new bl3("cost", "REAL", false, 0, null, 1));
        chargesSummary.put("startBatteryLevel", new bl3("startBatteryLevel", "INTEGER", true, 0, null, 1));
        chargesSummary.put("endBatteryLevel", new bl3("endBatteryLevel", "INTEGER", true, 0, null, 1));
        chargesSummary.put("outsideTempAvg", new bl3("outsideTempAvg", "REAL", false, 0, null, 1));
        chargesSummary.put("odometer", new bl3("odometer", "REAL", true, 0, null, 1));
        Set chargesSummaryForeignKeys = new LinkedHashSet();
        Set chargesSummaryIndices = new LinkedHashSet();
        chargesSummaryIndices.add(new dl3("index_charges_summary_carId", false, a20.f0("carId"), a20.f0("ASC")));
        chargesSummaryIndices.add(new dl3("index_charges_summary_carId_startDate", false, a20.g0(new String[]{"carId", "startDate"}), a20.g0(new String[]{"ASC", "ASC"})));
        el3 chargesSummaryInfo = new el3("charges_summary", chargesSummary, chargesSummaryForeignKeys, chargesSummaryIndices);
        el3 chargesSummaryExisting = ku1.y(db, "charges_summary");
        if (!chargesSummaryInfo.equals(chargesSummaryExisting)) {
            return new aw2("charges_summary(com.fentevel.data.local.entity.ChargeSummary).\n Expected:\n" + chargesSummaryInfo + "\n Found:\n" + chargesSummaryExisting, false);
        }
        Map driveDetailAggregates = new LinkedHashMap();
        driveDetailAggregates.put("driveId", new bl3("driveId", "INTEGER", true, 1, null, 1));
        driveDetailAggregates.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("schemaVersion", new bl3("schemaVersion", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("computedAt", new bl3("computedAt", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("maxElevation", new bl3("maxElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("minElevation", new bl3("minElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("startElevation", new bl3("startElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("endElevation", new bl3("endElevation", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("elevationGain", new bl3("elevationGain", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("elevationLoss", new bl3("elevationLoss", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("hasElevationData", new bl3("hasElevationData", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("maxInsideTemp", new bl3("maxInsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("minInsideTemp", new bl3("minInsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("maxOutsideTemp", new bl3("maxOutsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("minOutsideTemp", new bl3("minOutsideTemp", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("maxPower", new bl3("maxPower", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("minPower", new bl3("minPower", "INTEGER", false, 0, null, 1));
        driveDetailAggregates.put("climateOnPositions", new bl3("climateOnPositions", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("positionCount", new bl3("positionCount", "INTEGER", true, 0, null, 1));
        driveDetailAggregates.put("startLatitude", new bl3("startLatitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("startLongitude", new bl3("startLongitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("startCountryCode", new bl3("startCountryCode", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("startCountryName", new bl3("startCountryName", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("startRegionName", new bl3("startRegionName", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("startCity", new bl3("startCity", "TEXT", false, 0, null, 1));
        driveDetailAggregates.put("endLatitude", new bl3("endLatitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("endLongitude", new bl3("endLongitude", "REAL", false, 0, null, 1));
        driveDetailAggregates.put("extraJson", new bl3("extraJson", "TEXT", false, 0, null, 1));
        Set driveDetailAggregatesForeignKeys = new LinkedHashSet();
        // The values mirror the FOREIGN KEY clause in a(), in this order: parent table, delete
        // action, update action, child columns, parent columns. The delete action comes before the
        // update action, which is the reverse of "ON UPDATE NO ACTION ON DELETE CASCADE" in the
        // CREATE statement.
        driveDetailAggregatesForeignKeys.add(new cl3("drives_summary", "CASCADE", "NO ACTION", a20.f0("driveId"), a20.f0("driveId")));
        Set driveDetailAggregatesIndices = new LinkedHashSet();
        driveDetailAggregatesIndices.add(new dl3("index_drive_detail_aggregates_carId", false, a20.f0("carId"), a20.f0("ASC")));
        driveDetailAggregatesIndices.add(new dl3("index_drive_detail_aggregates_driveId", false, a20.f0("driveId"), a20.f0("ASC")));
        el3 driveDetailAggregatesInfo = new el3("drive_detail_aggregates", driveDetailAggregates, driveDetailAggregatesForeignKeys, driveDetailAggregatesIndices);
        el3 driveDetailAggregatesExisting = ku1.y(db, "drive_detail_aggregates");
        if (!driveDetailAggregatesInfo.equals(driveDetailAggregatesExisting)) {
            return new aw2("drive_detail_aggregates(com.fentevel.data.local.entity.DriveDetailAggregate).\n Expected:\n" + driveDetailAggregatesInfo + "\n Found:\n" + driveDetailAggregatesExisting, false);
        }
        Map chargeDetailAggregates = new LinkedHashMap();
        chargeDetailAggregates.put("chargeId", new bl3("chargeId", "INTEGER", true, 1, null, 1));
        chargeDetailAggregates.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("schemaVersion", new bl3("schemaVersion", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("computedAt", new bl3("computedAt", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("isFastCharger", new bl3("isFastCharger", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("fastChargerBrand", new bl3("fastChargerBrand", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("connectorType", new bl3("connectorType", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("maxChargerPower", new bl3("maxChargerPower", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("maxChargerVoltage", new bl3("maxChargerVoltage", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("maxChargerCurrent", new bl3("maxChargerCurrent", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("chargerPhases", new bl3("chargerPhases", "INTEGER", false, 0, null, 1));
        chargeDetailAggregates.put("maxOutsideTemp", new bl3("maxOutsideTemp", "REAL", false, 0, null, 1));
        chargeDetailAggregates.put("minOutsideTemp", new bl3("minOutsideTemp", "REAL", false, 0, null, 1));
        chargeDetailAggregates.put("chargePointCount", new bl3("chargePointCount", "INTEGER", true, 0, null, 1));
        chargeDetailAggregates.put("countryCode", new bl3("countryCode", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("countryName", new bl3("countryName", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("regionName", new bl3("regionName", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("city", new bl3("city", "TEXT", false, 0, null, 1));
        chargeDetailAggregates.put("extraJson", new bl3("extraJson", "TEXT", false, 0, null, 1));
        Set chargeDetailAggregatesForeignKeys = new LinkedHashSet();
        chargeDetailAggregatesForeignKeys.add(new cl3("charges_summary", "CASCADE", "NO ACTION", a20.f0("chargeId"), a20.f0("chargeId")));
        Set chargeDetailAggregatesIndices = new LinkedHashSet();
        chargeDetailAggregatesIndices.add(new dl3("index_charge_detail_aggregates_carId", false, a20.f0("carId"), a20.f0("ASC")));
        chargeDetailAggregatesIndices.add(new dl3("index_charge_detail_aggregates_chargeId", false, a20.f0("chargeId"), a20.f0("ASC")));
        el3 chargeDetailAggregatesInfo = new el3("charge_detail_aggregates", chargeDetailAggregates, chargeDetailAggregatesForeignKeys, chargeDetailAggregatesIndices);
        el3 chargeDetailAggregatesExisting = ku1.y(db, "charge_detail_aggregates");
        if (!chargeDetailAggregatesInfo.equals(chargeDetailAggregatesExisting)) {
            return new aw2("charge_detail_aggregates(com.fentevel.data.local.entity.ChargeDetailAggregate).\n Expected:\n" + chargeDetailAggregatesInfo + "\n Found:\n" + chargeDetailAggregatesExisting, false);
        }
        Map geocodeCache = new LinkedHashMap();
        // The number after the boolean is the column's place in the primary key. gridLat is 1 and
        // gridLon is 2 because PRIMARY KEY(`gridLat`, `gridLon`) lists them in that order, and
        // columns outside the key take 0.
        geocodeCache.put("gridLat", new bl3("gridLat", "INTEGER", true, 1, null, 1));
        geocodeCache.put("gridLon", new bl3("gridLon", "INTEGER", true, 2, null, 1));
        geocodeCache.put("countryCode", new bl3("countryCode", "TEXT", false, 0, null, 1));
        geocodeCache.put("countryName", new bl3("countryName", "TEXT", false, 0, null, 1));
        geocodeCache.put("regionName", new bl3("regionName", "TEXT", false, 0, null, 1));
        geocodeCache.put("city", new bl3("city", "TEXT", false, 0, null, 1));
        geocodeCache.put("cachedAt", new bl3("cachedAt", "INTEGER", true, 0, null, 1));
        Set geocodeCacheForeignKeys = new LinkedHashSet();
        Set geocodeCacheIndices = new LinkedHashSet();
        el3 geocodeCacheInfo = new el3("geocode_cache", geocodeCache, geocodeCacheForeignKeys, geocodeCacheIndices);
        el3 geocodeCacheExisting = ku1.y(db, "geocode_cache");
        if (!geocodeCacheInfo.equals(geocodeCacheExisting)) {
            return new aw2("geocode_cache(com.fentevel.data.local.entity.GeocodeCache).\n Expected:\n" + geocodeCacheInfo + "\n Found:\n" + geocodeCacheExisting, false);
        }
        Map geocodeQueue = new LinkedHashMap();
        geocodeQueue.put("gridLat", new bl3("gridLat", "INTEGER", true, 1, null, 1));
        geocodeQueue.put("gridLon", new bl3("gridLon", "INTEGER", true, 2, null, 1));
        geocodeQueue.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        geocodeQueue.put("latitude", new bl3("latitude", "REAL", true, 0, null, 1));
        geocodeQueue.put("longitude", new bl3("longitude", "REAL", true, 0, null, 1));
        geocodeQueue.put("addedAt", new bl3("addedAt", "INTEGER", true, 0, null, 1));
        geocodeQueue.put("attempts", new bl3("attempts", "INTEGER", true, 0, null, 1));
        geocodeQueue.put("lastAttemptAt", new bl3("lastAttemptAt", "INTEGER", false, 0, null, 1));
        Set geocodeQueueForeignKeys = new LinkedHashSet();
        Set geocodeQueueIndices = new LinkedHashSet();
        el3 geocodeQueueInfo = new el3("geocode_queue", geocodeQueue, geocodeQueueForeignKeys, geocodeQueueIndices);
        el3 geocodeQueueExisting = ku1.y(db, "geocode_queue");
        if (!geocodeQueueInfo.equals(geocodeQueueExisting)) {
            return new aw2("geocode_queue(com.fentevel.data.local.entity.GeocodeQueueItem).\n Expected:\n" + geocodeQueueInfo + "\n Found:\n" + geocodeQueueExisting, false);
        }
        Map geocodeProgress = new LinkedHashMap();
        geocodeProgress.put("carId", new bl3("carId", "INTEGER", true, 1, null, 1));
        geocodeProgress.put("totalLocations", new bl3("totalLocations", "INTEGER", true, 0, null, 1));
        geocodeProgress.put("processedLocations", new bl3("processedLocations", "INTEGER", true, 0, null, 1));
        geocodeProgress.put("lastUpdatedAt", new bl3("lastUpdatedAt", "INTEGER", true, 0, null, 1));
        Set geocodeProgressForeignKeys = new LinkedHashSet();
        Set geocodeProgressIndices = new LinkedHashSet();
        el3 geocodeProgressInfo = new el3("geocode_progress", geocodeProgress, geocodeProgressForeignKeys, geocodeProgressIndices);
        el3 geocodeProgressExisting = ku1.y(db, "geocode_progress");
        if (!geocodeProgressInfo.equals(geocodeProgressExisting)) {
            return new aw2("geocode_progress(com.fentevel.data.local.entity.GeocodeProgress).\n Expected:\n" + geocodeProgressInfo + "\n Found:\n" + geocodeProgressExisting, false);
        }
        Map sentryAlertLog = new LinkedHashMap();
        sentryAlertLog.put("id", new bl3("id", "INTEGER", true, 1, null, 1));
        sentryAlertLog.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        sentryAlertLog.put("detectedAt", new bl3("detectedAt", "INTEGER", true, 0, null, 1));
        sentryAlertLog.put("sessionStartedAt", new bl3("sessionStartedAt", "INTEGER", true, 0, null, 1));
        sentryAlertLog.put("latitude", new bl3("latitude", "REAL", false, 0, null, 1));
        sentryAlertLog.put("longitude", new bl3("longitude", "REAL", false, 0, null, 1));
        sentryAlertLog.put("address", new bl3("address", "TEXT", false, 0, null, 1));
        Set sentryAlertLogForeignKeys = new LinkedHashSet();
        Set sentryAlertLogIndices = new LinkedHashSet();
        sentryAlertLogIndices.add(new dl3("index_sentry_alert_log_carId_detectedAt", false, a20.g0(new String[]{"carId", "detectedAt"}), a20.g0(new String[]{"ASC", "ASC"})));
        el3 sentryAlertLogInfo = new el3("sentry_alert_log", sentryAlertLog, sentryAlertLogForeignKeys, sentryAlertLogIndices);
        el3 sentryAlertLogExisting = ku1.y(db, "sentry_alert_log");
        if (!sentryAlertLogInfo.equals(sentryAlertLogExisting)) {
            return new aw2("sentry_alert_log(com.fentevel.data.local.entity.SentryAlertLog).\n Expected:\n" + sentryAlertLogInfo + "\n Found:\n" + sentryAlertLogExisting, false);
        }
        Map tripRouteCache = new LinkedHashMap();
        tripRouteCache.put("tripKey", new bl3("tripKey", "TEXT", true, 1, null, 1));
        tripRouteCache.put("segmentIndex", new bl3("segmentIndex", "INTEGER", true, 2, null, 1));
        tripRouteCache.put("segmentData", new bl3("segmentData", "BLOB", true, 0, null, 1));
        tripRouteCache.put("createdAt", new bl3("createdAt", "INTEGER", true, 0, null, 1));
        Set tripRouteCacheForeignKeys = new LinkedHashSet();
        Set tripRouteCacheIndices = new LinkedHashSet();
        el3 tripRouteCacheInfo = new el3("trip_route_cache", tripRouteCache, tripRouteCacheForeignKeys, tripRouteCacheIndices);
        el3 tripRouteCacheExisting = ku1.y(db, "trip_route_cache");
        if (!tripRouteCacheInfo.equals(tripRouteCacheExisting)) {
            return new aw2("trip_route_cache(com.fentevel.data.local.entity.TripRouteCache).\n Expected:\n" + tripRouteCacheInfo + "\n Found:\n" + tripRouteCacheExisting, false);
        }
        Map tripCountryCache = new LinkedHashMap();
        tripCountryCache.put("tripKey", new bl3("tripKey", "TEXT", true, 1, null, 1));
        tripCountryCache.put("countries", new bl3("countries", "TEXT", true, 0, null, 1));
        tripCountryCache.put("createdAt", new bl3("createdAt", "INTEGER", true, 0, null, 1));
        Set tripCountryCacheForeignKeys = new LinkedHashSet();
        Set tripCountryCacheIndices = new LinkedHashSet();
        el3 tripCountryCacheInfo = new el3("trip_country_cache", tripCountryCache, tripCountryCacheForeignKeys, tripCountryCacheIndices);
        el3 tripCountryCacheExisting = ku1.y(db, "trip_country_cache");
        if (!tripCountryCacheInfo.equals(tripCountryCacheExisting)) {
            return new aw2("trip_country_cache(com.fentevel.data.local.entity.TripCountryCache).\n Expected:\n" + tripCountryCacheInfo + "\n Found:\n" + tripCountryCacheExisting, false);
        }
        Map savedTrips = new LinkedHashMap();
        savedTrips.put("id", new bl3("id", "INTEGER", true, 1, null, 1));
        savedTrips.put("carId", new bl3("carId", "INTEGER", true, 0, null, 1));
        savedTrips.put("name", new bl3("name", "TEXT", false, 0, null, 1));
        savedTrips.put("source", new bl3("source", "TEXT", true, 0, null, 1));
        savedTrips.put("createdAt", new bl3("createdAt", "INTEGER", true, 0, null, 1));
        savedTrips.put("updatedAt", new bl3("updatedAt", "INTEGER", true, 0, null, 1));
        Set savedTripsForeignKeys = new LinkedHashSet();
        Set savedTripsIndices = new LinkedHashSet();
        savedTripsIndices.add(new dl3("index_saved_trips_carId", false, a20.f0("carId"), a20.f0("ASC")));
        el3 savedTripsInfo = new el3("saved_trips", savedTrips, savedTripsForeignKeys, savedTripsIndices);
        el3 savedTripsExisting = ku1.y(db, "saved_trips");
        if (!savedTripsInfo.equals(savedTripsExisting)) {
            return new aw2("saved_trips(com.fentevel.data.local.entity.SavedTrip).\n Expected:\n" + savedTripsInfo + "\n Found:\n" + savedTripsExisting, false);
        }
        Map savedTripLegs = new LinkedHashMap();
        savedTripLegs.put("tripId", new bl3("tripId", "INTEGER", true, 1, null, 1));
        savedTripLegs.put("position", new bl3("position", "INTEGER", true, 2, null, 1));
        savedTripLegs.put("legType", new bl3("legType", "TEXT", true, 0, null, 1));
        savedTripLegs.put("legId", new bl3("legId", "INTEGER", true, 0, null, 1));
        Set savedTripLegsForeignKeys = new LinkedHashSet();
        // The child column comes first and the parent column second. tripId refers to
        // saved_trips.id, as in FOREIGN KEY(`tripId`) REFERENCES `saved_trips`(`id`), so the two
        // lists differ here even though they match for the aggregate tables.
        savedTripLegsForeignKeys.add(new cl3("saved_trips", "CASCADE", "NO ACTION", a20.f0("tripId"), a20.f0("id")));
        Set savedTripLegsIndices = new LinkedHashSet();
        savedTripLegsIndices.add(new dl3("index_saved_trip_legs_legType_legId", false, a20.g0(new String[]{"legType", "legId"}), a20.g0(new String[]{"ASC", "ASC"})));
        el3 savedTripLegsInfo = new el3("saved_trip_legs", savedTripLegs, savedTripLegsForeignKeys, savedTripLegsIndices);
        el3 savedTripLegsExisting = ku1.y(db, "saved_trip_legs");
        if (!savedTripLegsInfo.equals(savedTripLegsExisting)) {
            return new aw2("saved_trip_legs(com.fentevel.data.local.entity.SavedTripLeg).\n Expected:\n" + savedTripLegsInfo + "\n Found:\n" + savedTripLegsExisting, false);
        }
        Map savedTripConsumedFingerprints = new LinkedHashMap();
        savedTripConsumedFingerprints.put("savedTripId", new bl3("savedTripId", "INTEGER", true, 1, null, 1));
        savedTripConsumedFingerprints.put("fingerprint", new bl3("fingerprint", "TEXT", true, 2, null, 1));
        Set savedTripConsumedFingerprintsForeignKeys = new LinkedHashSet();
        savedTripConsumedFingerprintsForeignKeys.add(new cl3("saved_trips", "CASCADE", "NO ACTION", a20.f0("savedTripId"), a20.f0("id")));
        Set savedTripConsumedFingerprintsIndices = new LinkedHashSet();
        savedTripConsumedFingerprintsIndices.add(new dl3("index_saved_trip_consumed_fingerprints_fingerprint", false, a20.f0("fingerprint"), a20.f0("ASC")));
        el3 savedTripConsumedFingerprintsInfo = new el3("saved_trip_consumed_fingerprints", savedTripConsumedFingerprints, savedTripConsumedFingerprintsForeignKeys, savedTripConsumedFingerprintsIndices);
        el3 savedTripConsumedFingerprintsExisting = ku1.y(db, "saved_trip_consumed_fingerprints");
        if (!savedTripConsumedFingerprintsInfo.equals(savedTripConsumedFingerprintsExisting)) {
            return new aw2("saved_trip_consumed_fingerprints(com.fentevel.data.local.entity.SavedTripConsumedFingerprint).\n Expected:\n" + savedTripConsumedFingerprintsInfo + "\n Found:\n" + savedTripConsumedFingerprintsExisting, false);
        }
        // This is reached only when all fourteen tables matched. It carries no message and the
        // flag true.
        return new aw2(null, true);
    }
}
