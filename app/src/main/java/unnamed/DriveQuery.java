package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * One function object serving three queries chosen by queryKind. The receiver must be a SQLiteConnection.
 */
public final class DriveQuery implements Function1 {
    public final int queryKind;
    public final int carId;
    public final String countryCode;
    public final String startDate;
    public final String endDate;

    /**
     * carId comes before queryKind here, the reverse of the field order, so callers must pass them
     * in this order.
     */
    public DriveQuery(int carId, int queryKind, String countryCode, String startDate, String endDate) {
        this.queryKind = queryKind;
        this.carId = carId;
        this.countryCode = countryCode;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.queryKind;
        String start = this.startDate;
        String end = this.endDate;
        String country = this.countryCode;
        int id = this.carId;

        // Kind 0 lists drive start points, kind 1 gives per-region stats, and any other value
        // lists charge points. All use a half-open range: start inclusive, end exclusive. Dates
        // are compared as text, so both strings must use a format that sorts chronologically.
        switch (kind) {
            case 0: {
                SQLiteConnection db = (SQLiteConnection) receiver;
                // Newest first. Drives without start coordinates are left out.
                String sql = "\n        SELECT a.driveId, a.startLatitude as latitude, a.startLongitude as longitude,\n               d.distance, d.startDate, d.startAddress as address\n        FROM drive_detail_aggregates a\n        JOIN drives_summary d ON a.driveId = d.driveId\n        WHERE a.carId = ?\n        AND a.startCountryCode = ?\n        AND a.startLatitude IS NOT NULL\n        AND a.startLongitude IS NOT NULL\n        AND d.startDate >= ? AND d.startDate < ?\n        ORDER BY d.startDate DESC\n    ";
                SQLiteStatement stmt = db.prepare(sql);
                // The statement is closed in finally even if binding or stepping throws.
                try {
                    // Bind positions are 1-based and follow the placeholders. Getter indexes are
                    // 0-based and follow the SELECT columns.
                    stmt.bindLong(1, id);
                    stmt.bindText(2, country);
                    stmt.bindText(3, start);
                    stmt.bindText(4, end);
                    ArrayList list = new ArrayList();

                    while (stmt.step()) {
                        int driveId = (int) stmt.getLong(0);
                        double lat = stmt.getDouble(1);
                        double lon = stmt.getDouble(2);
                        double distance = stmt.getDouble(3);
                        String startTimestamp = stmt.getText(4);
                        String address = stmt.getText(5);
                        list.add(new DriveRow(driveId, lat, lon, distance, startTimestamp, address));
                    }

                    return list;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                SQLiteConnection db = (SQLiteConnection) receiver;
                // Drives are grouped per region and left-joined to charges in the same region and
                // range. Regions without charges get 0 energy and 0 count through COALESCE.
                // Regions with charges but no drives are not listed.
                String sql = "\n        SELECT\n            drive_stats.regionName,\n            drive_stats.countryCode,\n            drive_stats.firstVisitDate,\n            drive_stats.lastVisitDate,\n            drive_stats.driveCount,\n            drive_stats.totalDistanceKm,\n            COALESCE(charge_stats.totalChargeEnergyKwh, 0.0) as totalChargeEnergyKwh,\n            COALESCE(charge_stats.chargeCount, 0) as chargeCount\n        FROM (\n            SELECT a.startRegionName as regionName, a.startCountryCode as countryCode,\n                   MIN(d.startDate) as firstVisitDate, MAX(d.startDate) as lastVisitDate,\n                   COUNT(*) as driveCount, SUM(d.distance) as totalDistanceKm\n            FROM drive_detail_aggregates a\n            JOIN drives_summary d ON a.driveId = d.driveId\n            WHERE a.carId = ? AND a.startCountryCode = ? AND a.startRegionName IS NOT NULL\n            AND d.startDate >= ? AND d.startDate < ?\n            GROUP BY a.startRegionName\n        ) drive_stats\n        LEFT JOIN (\n            SELECT ca.regionName, SUM(cs.energyAdded) as totalChargeEnergyKwh, COUNT(*) as chargeCount\n            FROM charge_detail_aggregates ca\n            JOIN charges_summary cs ON ca.chargeId = cs.chargeId\n            WHERE ca.carId = ? AND ca.countryCode = ? AND ca.regionName IS NOT NULL\n            AND cs.startDate >= ? AND cs.startDate < ?\n            GROUP BY ca.regionName\n        ) charge_stats ON drive_stats.regionName = charge_stats.regionName\n        ORDER BY drive_stats.firstVisitDate ASC\n    ";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    // Positions 5 to 8 repeat the values of 1 to 4, one set per subquery.
                    long idLong = id;
                    stmt.bindLong(1, idLong);
                    stmt.bindText(2, country);
                    stmt.bindText(3, start);
                    stmt.bindText(4, end);
                    stmt.bindLong(5, idLong);
                    stmt.bindText(6, country);
                    stmt.bindText(7, start);
                    stmt.bindText(8, end);
                    ArrayList list = new ArrayList();

                    while (stmt.step()) {
                        String regionName = stmt.getText(0);
                        String regionCountry = stmt.getText(1);
                        String firstDate = stmt.getText(2);
                        String lastDate = stmt.getText(3);
                        int driveCount = (int) stmt.getLong(4);
                        double distanceKm = stmt.getDouble(5);
                        double chargeEnergy = stmt.getDouble(6);
                        int chargeCount = (int) stmt.getLong(7);

                        list.add(new RegionRow(regionName, regionCountry, firstDate, lastDate, driveCount, distanceKm, chargeEnergy, chargeCount));
                    }

                    return list;
                } finally {
                    stmt.close();
                }
            }
            default: {
                SQLiteConnection db = (SQLiteConnection) receiver;
                // There is no ORDER BY, so row order is whatever SQLite returns.
                String sql = "\n        SELECT c.chargeId, c.latitude, c.longitude, c.energyAdded, c.startDate,\n               a.isFastCharger, c.address\n        FROM charges_summary c\n        JOIN charge_detail_aggregates a ON c.chargeId = a.chargeId\n        WHERE a.carId = ?\n        AND a.countryCode = ?\n        AND c.latitude IS NOT NULL\n        AND c.longitude IS NOT NULL\n        AND c.startDate >= ? AND c.startDate < ?\n    ";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, id);
                    stmt.bindText(2, country);
                    stmt.bindText(3, start);
                    stmt.bindText(4, end);
                    ArrayList list = new ArrayList();

                    while (stmt.step()) {
                        int chargeId = (int) stmt.getLong(0);
                        double lat = stmt.getDouble(1);
                        double lon = stmt.getDouble(2);
                        double energy = stmt.getDouble(3);
                        String startTimestamp = stmt.getText(4);
                        // Any nonzero isFastCharger value counts as fast.
                        boolean isFast = ((int) stmt.getLong(5)) != 0;
                        String address = stmt.getText(6);
                        list.add(new ChargeRow(chargeId, lat, lon, energy, startTimestamp, isFast, address));
                    }

                    return list;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
