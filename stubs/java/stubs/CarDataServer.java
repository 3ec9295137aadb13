/*
 * Stand-in for the self-hosted car-data REST server that the app talks to (the server behind the user's
 * server-URL setting: cars, live status, drives with positions, charges with charge points, the current charge,
 * software updates, battery health, global settings and ping; all GET, JSON, optional HTTP Basic auth and/or a
 * token query parameter). It runs on 127.0.0.1 only, from stubs/data/cars.json, and computes every answer from
 * the request and that data: date filters, paging, positions and charge points are derived, nothing is canned.
 *
 * Data file: per car the car fields, a time zone, the odometer before the first drive, battery figures, units,
 * the static part of the status, named places (position, elevation, address, optional geofence and charger),
 * drives {id, start, min, from, to, km, soc[start,end], kwh, temp[outside,inside], speed_max, power_max,
 * power_min, elev_gaps?}, charges {id, start, min, at, soc[start,end], temp, cost?} and updates {id, version,
 * start, min}. Run: java -cp <moshi, okio, kotlin-stdlib jars>:<classes> stubs.CarDataServer [port]
 */
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every request through one handler that holds the instance lock while it checks Basic auth
 * and the token, accepts only GET, and maps the path segments to builders that compute each JSON
 * answer afresh from the loaded data map. The public setters take the same lock and change that
 * map, so later answers reflect them: values set on the status win over derived ones, except the
 * battery ranges and car_geodata, which are recomputed. A charge switched on with setCurrentCharge
 * is dated 30 minutes back, and its level, points and status fields are derived from the time
 * elapsed. Switching it off appends it to the car's charges.
 */
public final class CarDataServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    /** Where a place names no charger (the car was plugged in somewhere else): a plain 11 kW AC wall box. */
    private static final Map<String, Object> WALL_BOX = obj("kw", 11, "phases", 3, "voltage", 230, "dc", false, "price_kwh", 0.3);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Object> settings;
    private final Map<Integer, Car> cars = new LinkedHashMap<>();
    private String basicAuth, token;

    /** One car of the data file, with its live-charge switch. */
    private static final class Car {
        final int id;
        final Map<String, Object> data;
        final ZoneId zone;
        final List<Map<String, Object>> drives, charges;
        Instant liveStart; // the charge in progress, null when not charging
        int liveStartSoc;
        String livePlace;

        @SuppressWarnings("unchecked")
        Car(Map<String, Object> data) {
            this.data = data;
            this.id = integer(data.get("car_id"));
            this.zone = ZoneId.of((String) data.get("timezone"));
            this.drives = (List<Map<String, Object>>) data.get("drives");
            this.charges = (List<Map<String, Object>>) data.get("charges");
        }

        Map<String, Object> section(String key) { return map(data.get(key)); }
        Map<String, Object> place(String name) { return map(section("places").get(name)); }
        double battery(String key) { return number(section("battery").get(key)); }
        String format(Instant instant) { return ISO.format(instant.atZone(zone)); }
    }

    private CarDataServer(Map<String, Object> data, int port) throws IOException {
        this.settings = map(data.get("settings"));
        for (Object car : (List<?>) data.get("cars")) {
            Car c = new Car(map(car));
            cars.put(c.id, c);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "car-data-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static CarDataServer start(int port) {
        try {
            return new CarDataServer(deepCopy(map(JSON.fromJson(Files.readString(dataFile(), StandardCharsets.UTF_8)))), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the car-data server stand-in", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        CarDataServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 4100);
        System.out.println("car-data server stand-in at " + s.url());
        Thread.currentThread().join();
    }

    private static Path dataFile() {
        String property = System.getProperty("stubs.data");
        if (property != null) return Path.of(property);
        for (String candidate : new String[] {"stubs/data/cars.json", "../stubs/data/cars.json"}) {
            if (Files.isRegularFile(Path.of(candidate))) return Path.of(candidate);
        }
        throw new IllegalStateException("stubs/data/cars.json not found from " + Path.of("").toAbsolutePath());
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Requires {@code Authorization: Basic base64(user:password)} on every request. */
    public synchronized void requireBasicAuth(String user, String password) {
        basicAuth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /** Requires the query parameter {@code token=<token>} on every request. */
    public synchronized void requireToken(String token) { this.token = token; }

    /**
     * Plugs the car in at the place where it is parked and starts a charge that began 30 minutes ago (so it
     * already has points), or ends it: the ended charge joins the car's charge history.
     */
    public synchronized void setCurrentCharge(int carId, boolean charging) {
        Car car = cars.get(carId);
        if (charging && car.liveStart == null) {
            car.liveStart = Instant.now().minusSeconds(30 * 60);
            car.liveStartSoc = batteryLevel(car);
            car.livePlace = lastPlace(car);
        } else if (!charging && car.liveStart != null) {
            Map<String, Object> charge = new LinkedHashMap<>();
            long minutes = Math.max(1, (Instant.now().getEpochSecond() - car.liveStart.getEpochSecond()) / 60);
            charge.put("id", nextChargeId());
            charge.put("start", car.format(car.liveStart));
            charge.put("min", minutes);
            charge.put("at", car.livePlace);
            charge.put("soc", List.of(car.liveStartSoc, (int) Math.round(liveSoc(car, Instant.now()))));
            charge.put("temp", number(map(status(car).get("climate_details")).get("outside_temp")));
            car.charges.add(charge);
            car.liveStart = null;
        }
    }

    /**
     * Sets one value of a car's status by its dotted JSON path, e.g. ("battery_details.battery_level", 42),
     * ("tpms_details.tpms_soft_warning_fl", true) or ("state", "asleep"); battery ranges follow the level.
     */
    public synchronized void setStatusValue(int carId, String path, Object value) {
        Map<String, Object> target = cars.get(carId).section("status");
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            target = map(target.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>()));
        }
        target.put(keys[keys.length - 1], value);
    }

    /** Sets one of a car's units as its status gives them, e.g. ("unit_of_length", "mi"). */
    public synchronized void setUnit(int carId, String key, String value) { cars.get(carId).section("units").put(key, value); }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        try {
            synchronized (this) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                if (!authorized(exchange, query)) {
                    code = 401;
                    if (basicAuth != null) exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"cars\"");
                    body = error("unauthorized");
                } else if (!"GET".equals(exchange.getRequestMethod())) {
                    code = 405;
                    body = error("method not allowed");
                } else {
                    body = route(exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/"), query);
                    if (body == null) code = 204;
                    else if (body instanceof NotFound) {
                        code = 404;
                        body = error(((NotFound) body).message());
                    }
                }
            }
        } catch (IllegalArgumentException | DateTimeParseException e) {
            code = 400;
            body = error("bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = error(String.valueOf(e));
        }
        if (code == 204) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        byte[] bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean authorized(HttpExchange exchange, Map<String, String> query) {
        if (basicAuth != null && !basicAuth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) return false;
        return token == null || token.equals(query.get("token"));
    }

    /** Query parameters; a raw '+' stays a '+' so that offsets like +02:00 survive unencoded. */
    private static Map<String, String> query(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(decode(key), decode(value));
        }
        return result;
    }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private record NotFound(String message) {}

    private Object route(String[] p, Map<String, String> q) {
        int n = p.length;
        if (n == 2 && p[0].equals("api") && p[1].equals("ping")) return obj("ping", "pong");
        if (n < 3 || !p[0].equals("api") || !p[1].equals("v1")) return new NotFound("unknown path");
        if (n == 3 && p[2].equals("globalsettings")) return data("settings", obj(
                "teslamate_urls", obj("base_url", settings.get("base_url"), "grafana_url", settings.get("grafana_url")),
                "teslamate_units", obj("unit_of_length", settings.get("unit_of_length"), "unit_of_temperature", settings.get("unit_of_temperature"))));
        if (!p[2].equals("cars")) return new NotFound("unknown path");
        if (n == 3) {
            List<Object> list = new ArrayList<>();
            for (Car car : cars.values()) list.add(carData(car));
            return data("cars", list);
        }
        Car car = cars.get(parseId(p[3]));
        if (car == null) return new NotFound("car not found");
        if (n == 4) return data("cars", List.of(carData(car)));
        String what = p[4];
        if (n == 5 && what.equals("status")) return data("car", carRef(car), "status", status(car), "units", car.data.get("units"));
        if (n == 5 && what.equals("battery-health")) return data("car", carRef(car), "battery_health", batteryHealth(car));
        if (n == 5 && what.equals("updates")) return data("car", carRef(car), "updates", page(updates(car), q));
        if (n == 5 && (what.equals("drives") || what.equals("charges"))) {
            boolean drives = what.equals("drives");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> item : sortedByStart(drives ? car.drives : car.charges)) {
                if (inRange(car.zone, startOf(item), q)) list.add(drives ? drive(car, item, false) : charge(car, item, false));
            }
            return data("car", carRef(car), what, page(list, q));
        }
        if (n == 6 && what.equals("charges") && p[5].equals("current")) {
            return car.liveStart == null ? null : data("car", carRef(car), "charge", liveCharge(car));
        }
        if (n == 6 && (what.equals("drives") || what.equals("charges"))) {
            boolean drives = what.equals("drives");
            Integer id = parseId(p[5]);
            for (Map<String, Object> item : drives ? car.drives : car.charges) {
                if (id != null && integer(item.get("id")) == id) {
                    return drives ? data("car", carRef(car), "drive", drive(car, item, true))
                            : data("car", carRef(car), "charge", charge(car, item, true));
                }
            }
            return new NotFound((drives ? "drive" : "charge") + " not found");
        }
        return new NotFound("unknown path");
    }

    private static Integer parseId(String s) { return s.matches("\\d{1,9}") ? Integer.valueOf(s) : null; }

    /** start_date / end_date bound the item's start, both inclusive; dates without an offset are in the car's zone. */
    private static boolean inRange(ZoneId zone, Instant start, Map<String, String> q) {
        if (q.containsKey("start_date") && start.isBefore(parseDate(zone, q.get("start_date")))) return false;
        return !q.containsKey("end_date") || !start.isAfter(parseDate(zone, q.get("end_date")));
    }

    private static Instant parseDate(ZoneId zone, String s) {
        if (s.length() == 10) s += "T00:00:00";
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(s).atZone(zone).toInstant();
        }
    }

    /** page is 1-based, show the page size; without show the whole list is one page. */
    private static List<Object> page(List<Object> list, Map<String, String> q) {
        if (!q.containsKey("show")) return list;
        int show = Integer.parseInt(q.get("show"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        if (show <= 0 || page <= 0) throw new IllegalArgumentException("page and show must be positive");
        long from = (long) (page - 1) * show;
        return from >= list.size() ? List.of() : list.subList((int) from, (int) Math.min(list.size(), from + show));
    }

    // ---------------------------------------------------------------- answers

    private Map<String, Object> carData(Car car) {
        return obj("car_id", car.id, "name", car.data.get("name"), "car_details", car.data.get("car_details"),
                "car_exterior", car.data.get("car_exterior"), "car_settings", car.data.get("car_settings"),
                "teslamate_stats", obj("total_charges", car.charges.size(), "total_drives", car.drives.size()));
    }

    private static Map<String, Object> carRef(Car car) { return obj("car_id", car.id, "car_name", car.data.get("name")); }

    private Map<String, Object> status(Car car) {
        Map<String, Object> s = deepCopy(car.section("status"));
        Map<String, Object> lastDrive = sortedByStart(car.drives).get(0);
        Map<String, Object> place = car.place((String) lastDrive.get("to"));
        double[] parked = endpoint(car, lastDrive, true);
        Instant lastEnd = Instant.EPOCH;
        for (Map<String, Object> item : concat(car.drives, car.charges)) {
            if (endOf(item).isAfter(lastEnd)) lastEnd = endOf(item);
        }
        s.putIfAbsent("state_since", car.format(car.liveStart != null ? car.liveStart : lastEnd));
        s.put("car_geodata", obj("geofence", place.get("geofence"), "latitude", parked[0], "longitude", parked[1]));
        Map<String, Object> versions = map(s.computeIfAbsent("car_versions", k -> new LinkedHashMap<String, Object>()));
        List<Object> updates = updates(car);
        if (!updates.isEmpty()) versions.putIfAbsent("version", map(updates.get(0)).get("version"));
        map(s.computeIfAbsent("driving_details", k -> new LinkedHashMap<String, Object>())).putIfAbsent("elevation", place.get("elevation"));
        Map<String, Object> battery = map(s.computeIfAbsent("battery_details", k -> new LinkedHashMap<String, Object>()));
        double level = batteryLevel(car);
        if (car.liveStart != null) {
            Instant now = Instant.now();
            level = liveSoc(car, now);
            Map<String, Object> point = chargePoint(car, car.place(car.livePlace), level, car.liveStartSoc, now, number(map(s.get("climate_details")).get("outside_temp")));
            Map<String, Object> charger = map(point.get("charger_details"));
            Map<String, Object> charging = map(s.computeIfAbsent("charging_details", k -> new LinkedHashMap<String, Object>()));
            double limit = number(charging.getOrDefault("charge_limit_soc", 80));
            s.put("state", "charging");
            charging.putAll(obj("plugged_in", true, "charging_state", "Charging", "charge_energy_added", point.get("charge_energy_added"),
                    "charge_port_door_open", true, "charger_actual_current", charger.get("charger_actual_current"),
                    "charger_phases", charger.get("charger_phases"), "charger_power", charger.get("charger_power"),
                    "charger_voltage", charger.get("charger_voltage"),
                    "time_to_full_charge", round(Math.max(0, limit - level) / 100 * car.battery("capacity_kwh") / Math.max(1, integer(charger.get("charger_power"))), 2)));
            battery.put("battery_level", (int) Math.round(level));
        }
        battery.putIfAbsent("battery_level", (int) Math.round(level));
        level = number(battery.get("battery_level"));
        battery.putIfAbsent("usable_battery_level", (int) Math.round(level));
        battery.put("est_battery_range", round(level * car.battery("rated_km_per_pct") * 0.95, 2));
        battery.put("rated_battery_range", round(level * car.battery("rated_km_per_pct"), 2));
        battery.put("ideal_battery_range", round(level * car.battery("ideal_km_per_pct"), 2));
        Map<String, Object> ordered = obj("display_name", s.remove("display_name"), "state", s.remove("state"), "state_since", s.remove("state_since"));
        ordered.putAll(s);
        return ordered;
    }

    /** The SoC set on the status, else the one after the car's latest drive or charge. */
    private static int batteryLevel(Car car) {
        Object set = map(car.section("status").getOrDefault("battery_details", Map.of())).get("battery_level");
        if (set != null) return integer(set);
        Map<String, Object> last = null;
        for (Map<String, Object> item : concat(car.drives, car.charges)) {
            if (last == null || !endOf(item).isBefore(endOf(last))) last = item;
        }
        return integer(((List<?>) last.get("soc")).get(1));
    }

    private static String lastPlace(Car car) { return (String) sortedByStart(car.drives).get(0).get("to"); }

    private double liveSoc(Car car, Instant now) {
        Map<String, Object> charger = charger(car.place(car.livePlace));
        double hours = (now.getEpochSecond() - car.liveStart.getEpochSecond()) / 3600.0;
        double limit = number(map(car.section("status").get("charging_details")).getOrDefault("charge_limit_soc", 80));
        return Math.min(Math.max(limit, car.liveStartSoc), car.liveStartSoc + number(charger.get("kw")) * hours / car.battery("capacity_kwh") * 100);
    }

    private Map<String, Object> batteryHealth(Car car) {
        double maxCapacity = car.battery("max_capacity");
        double currentCapacity = car.battery("current_capacity");
        return obj("max_range", car.battery("max_range"), "current_range", round(car.battery("max_range") * currentCapacity / maxCapacity, 2),
                "max_capacity", maxCapacity, "current_capacity", currentCapacity, "rated_efficiency", car.battery("rated_efficiency"),
                "battery_health_percentage", round(100 * currentCapacity / maxCapacity, 2));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> updates(Car car) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : sortedByStart((List<Map<String, Object>>) car.data.get("updates"))) {
            list.add(obj("update_id", integer(u.get("id")), "version", u.get("version"), "start_date", car.format(startOf(u)), "end_date", car.format(endOf(u))));
        }
        return list;
    }

    private Map<String, Object> drive(Car car, Map<String, Object> d, boolean withPositions) {
        int minutes = integer(d.get("min"));
        double km = number(d.get("km"));
        double odometer = odometerAt(car, startOf(d));
        int startSoc = integer(((List<?>) d.get("soc")).get(0));
        int endSoc = integer(((List<?>) d.get("soc")).get(1));
        double kwh = number(d.get("kwh"));
        List<?> temps = (List<?>) d.get("temp");
        Map<String, Object> drive = obj("drive_id", integer(d.get("id")), "start_date", car.format(startOf(d)), "end_date", car.format(endOf(d)),
                "start_address", car.place((String) d.get("from")).get("address"), "end_address", car.place((String) d.get("to")).get("address"),
                "odometer_details", obj("odometer_start", round(odometer, 2), "odometer_end", round(odometer + km, 2), "odometer_distance", km),
                "duration_min", minutes, "duration_str", hhmm(minutes), "speed_max", integer(d.get("speed_max")),
                "speed_avg", round(km / minutes * 60, 2), "power_max", integer(d.get("power_max")), "power_min", integer(d.get("power_min")),
                "battery_details", obj("start_battery_level", startSoc, "end_battery_level", endSoc, "is_range_ideal", false),
                "range_ideal", range(car, startSoc, endSoc, "ideal_km_per_pct", true), "range_rated", range(car, startSoc, endSoc, "rated_km_per_pct", true),
                "outside_temp_avg", number(temps.get(0)), "inside_temp_avg", number(temps.get(1)),
                "energy_consumed_net", kwh, "consumption_net", round(kwh * 1000 / km, 2));
        if (withPositions) drive.put("positions", positions(car, d, odometer));
        return drive;
    }

    /** 5 to 15 positions (odd, so the middle one has speed_max) along a gentle arc from start to end. */
    private List<Object> positions(Car car, Map<String, Object> d, double odometer) {
        int minutes = integer(d.get("min"));
        int count = Math.max(5, Math.min(15, (minutes / 3) | 1));
        double[] from = endpoint(car, d, false);
        double[] to = endpoint(car, d, true);
        double fromElevation = number(car.place((String) d.get("from")).get("elevation"));
        double toElevation = number(car.place((String) d.get("to")).get("elevation"));
        double km = number(d.get("km"));
        int startSoc = integer(((List<?>) d.get("soc")).get(0));
        int endSoc = integer(((List<?>) d.get("soc")).get(1));
        double outside = number(((List<?>) d.get("temp")).get(0));
        double inside = number(((List<?>) d.get("temp")).get(1));
        double averagePower = number(d.get("kwh")) / (minutes / 60.0);
        boolean gaps = Boolean.TRUE.equals(d.get("elev_gaps"));
        List<Object> positions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double t = (double) i / (count - 1);
            double bend = Math.sin(Math.PI * t) * 0.08;
            double lat = from[0] + (to[0] - from[0]) * t - (to[1] - from[1]) * bend;
            double lon = from[1] + (to[1] - from[1]) * t + (to[0] - from[0]) * bend;
            int speed = (int) Math.round(integer(d.get("speed_max")) * Math.sqrt(Math.sin(Math.PI * t)));
            int power = i == 0 || i == count - 1 ? 0 : i == 1 ? integer(d.get("power_max")) : i == count - 2 ? integer(d.get("power_min"))
                    : (int) Math.round(averagePower * (0.6 + 0.8 * Math.sin(Math.PI * t)));
            Integer elevation = gaps && i % 3 == 1 ? null
                    : (int) Math.round(fromElevation + (toElevation - fromElevation) * t + Math.min(km, 120) * 0.4 * Math.sin(Math.PI * t));
            positions.add(obj("date", car.format(startOf(d).plusSeconds(Math.round(minutes * 60 * t))), "latitude", round(lat, 6), "longitude", round(lon, 6),
                    "speed", speed, "power", power, "elevation", elevation, "battery_level", (int) Math.round(startSoc + (endSoc - startSoc) * t),
                    "odometer", round(odometer + km * t, 2), "outside_temp", outside, "inside_temp", inside,
                    "climate_info", obj("inside_temp", inside, "outside_temp", outside, "is_climate_on", true, "fan_status", 3,
                            "driver_temp_setting", 21.0, "passenger_temp_setting", 21.0),
                    "battery_info", obj("battery_heater", outside < 5, "battery_heater_on", outside < 5 && t < 0.3, "battery_heater_no_power", false)));
        }
        return positions;
    }

    /** A drive's start or end: its place moved by 15 to 60 m in a direction fixed by the drive id. */
    private static double[] endpoint(Car car, Map<String, Object> d, boolean end) {
        List<?> pos = (List<?>) car.place((String) d.get(end ? "to" : "from")).get("pos");
        int id = integer(d.get("id"));
        double angle = Math.toRadians((id * 137 + (end ? 90 : 0)) % 360);
        double meters = 15 + (id * 37 + (end ? 11 : 0)) % 46;
        double lat = number(pos.get(0));
        return new double[] {round(lat + meters * Math.cos(angle) / 111_200, 6),
                round(number(pos.get(1)) + meters * Math.sin(angle) / (111_200 * Math.cos(Math.toRadians(lat))), 6)};
    }

    /** Odometer at a time: the odometer before the first drive plus the distance of the drives ended by then. */
    private static double odometerAt(Car car, Instant time) {
        double odometer = number(car.data.get("odometer_start"));
        for (Map<String, Object> d : car.drives) {
            if (!endOf(d).isAfter(time)) odometer += number(d.get("km"));
        }
        return odometer;
    }

    private Map<String, Object> charge(Car car, Map<String, Object> c, boolean withPoints) {
        Map<String, Object> place = car.place((String) c.get("at"));
        Map<String, Object> charger = charger(place);
        int minutes = integer(c.get("min"));
        int startSoc = integer(((List<?>) c.get("soc")).get(0));
        int endSoc = integer(((List<?>) c.get("soc")).get(1));
        double added = (endSoc - startSoc) / 100.0 * car.battery("capacity_kwh");
        double used = added / (Boolean.TRUE.equals(charger.get("dc")) ? 0.95 : 0.9);
        List<?> pos = (List<?>) place.get("pos");
        Map<String, Object> charge = obj("charge_id", integer(c.get("id")), "start_date", car.format(startOf(c)), "end_date", car.format(endOf(c)),
                "address", place.get("address"), "charge_energy_added", round(added, 2), "charge_energy_used", round(used, 2),
                "cost", c.containsKey("cost") ? c.get("cost") : round(used * number(charger.get("price_kwh")), 2),
                "duration_min", minutes, "duration_str", hhmm(minutes),
                "battery_details", obj("start_battery_level", startSoc, "end_battery_level", endSoc, "current_battery_level", null),
                "range_ideal", range(car, startSoc, endSoc, "ideal_km_per_pct", false), "range_rated", range(car, startSoc, endSoc, "rated_km_per_pct", false),
                "outside_temp_avg", number(c.get("temp")), "odometer", round(odometerAt(car, startOf(c)), 2),
                "latitude", number(pos.get(0)), "longitude", number(pos.get(1)));
        if (withPoints) {
            int count = Math.max(6, Math.min(40, minutes / 5 + 1));
            List<Object> points = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                double t = (double) i / (count - 1);
                points.add(chargePoint(car, place, startSoc + (endSoc - startSoc) * t, startSoc,
                        startOf(c).plusSeconds(Math.round(minutes * 60 * t)), number(c.get("temp"))));
            }
            charge.put("in_progress", false);
            charge.put("charge_points", points);
        }
        return charge;
    }

    /** The charge in progress: from its start 30 minutes before it was switched on until now, one point per 3 minutes. */
    private Map<String, Object> liveCharge(Car car) {
        Instant now = Instant.now();
        Map<String, Object> place = car.place(car.livePlace);
        long seconds = now.getEpochSecond() - car.liveStart.getEpochSecond();
        int count = (int) Math.max(2, Math.min(40, seconds / 180 + 1));
        double outside = number(map(car.section("status").get("climate_details")).get("outside_temp"));
        List<Object> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Instant at = car.liveStart.plusSeconds(Math.round(seconds * (double) i / (count - 1)));
            points.add(chargePoint(car, place, liveSoc(car, at), car.liveStartSoc, at, outside));
        }
        Map<String, Object> last = map(points.get(count - 1));
        double added = number(last.get("charge_energy_added"));
        int soc = integer(last.get("battery_level"));
        List<?> pos = (List<?>) place.get("pos");
        return obj("charge_id", nextChargeId(), "start_date", car.format(car.liveStart), "end_date", null, "address", place.get("address"),
                "charge_energy_added", added, "charge_energy_used", round(added / 0.9, 2), "cost", null,
                "duration_min", (int) (seconds / 60), "duration_str", hhmm((int) (seconds / 60)),
                "battery_details", obj("start_battery_level", car.liveStartSoc, "end_battery_level", null, "current_battery_level", soc),
                "range_ideal", range(car, car.liveStartSoc, soc, "ideal_km_per_pct", false), "range_rated", range(car, car.liveStartSoc, soc, "rated_km_per_pct", false),
                "outside_temp_avg", outside, "odometer", round(odometerAt(car, now), 2), "latitude", number(pos.get(0)), "longitude", number(pos.get(1)),
                "in_progress", true, "charger_details", last.get("charger_details"), "charge_points", points);
    }

    /** One charge point at a SoC: AC at the charger's flat power (tapering above 92 %), DC tapering with SoC. */
    private Map<String, Object> chargePoint(Car car, Map<String, Object> place, double soc, int startSoc, Instant at, double outside) {
        Map<String, Object> charger = charger(place);
        boolean dc = Boolean.TRUE.equals(charger.get("dc"));
        double kw = number(charger.get("kw"));
        double power = dc ? kw * Math.max(0.15, Math.min(1, (100 - soc) / 55)) : kw * (soc > 92 ? Math.max(0.3, 1 - (soc - 92) / 10) : 1);
        int voltage = dc ? (int) Math.round(number(charger.get("voltage")) - 30 + soc * 0.6) : integer(charger.get("voltage"));
        Integer phases = dc ? null : integer(charger.get("phases"));
        int current = (int) Math.round(power * 1000 / (voltage * (dc ? 1 : phases)));
        return obj("date", car.format(at), "battery_level", (int) Math.round(soc),
                "charge_energy_added", round((soc - startSoc) / 100 * car.battery("capacity_kwh"), 2),
                "charger_details", obj("charger_power", (int) Math.round(power), "charger_voltage", voltage, "charger_actual_current", current,
                        "charger_phases", phases, "fast_charger_present", dc, "fast_charger_brand", dc ? charger.get("brand") : "<invalid>",
                        "fast_charger_type", dc ? charger.get("type") : "<invalid>"),
                "outside_temp", outside,
                "battery_info", obj("ideal_battery_range_km", round(soc * car.battery("ideal_km_per_pct"), 2),
                        "rated_battery_range_km", round(soc * car.battery("rated_km_per_pct"), 2), "usable_battery_level", (int) Math.round(soc)));
    }

    private static Map<String, Object> charger(Map<String, Object> place) { return map(place.getOrDefault("charger", WALL_BOX)); }

    private int nextChargeId() {
        int max = 0;
        for (Car car : cars.values()) for (Map<String, Object> c : car.charges) max = Math.max(max, integer(c.get("id")));
        return max + 1;
    }

    private static Map<String, Object> range(Car car, int startSoc, int endSoc, String perPercent, boolean withDiff) {
        double start = round(startSoc * car.battery(perPercent), 2);
        double end = round(endSoc * car.battery(perPercent), 2);
        Map<String, Object> range = obj("start_range", start, "end_range", end);
        if (withDiff) range.put("range_diff", round(start - end, 2));
        return range;
    }

    // ---------------------------------------------------------------- helpers

    private static Instant startOf(Map<String, Object> item) { return OffsetDateTime.parse((String) item.get("start")).toInstant(); }

    private static Instant endOf(Map<String, Object> item) { return startOf(item).plusSeconds(integer(item.get("min")) * 60L); }

    /** Newest first. */
    private static List<Map<String, Object>> sortedByStart(List<Map<String, Object>> items) {
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing(CarDataServer::startOf).reversed());
        return sorted;
    }

    private static List<Map<String, Object>> concat(List<Map<String, Object>> a, List<Map<String, Object>> b) {
        List<Map<String, Object>> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    private static String hhmm(int minutes) { return String.format("%02d:%02d", minutes / 60, minutes % 60); }

    private static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    private static int integer(Object o) { return ((Number) o).intValue(); }

    private static double number(Object o) { return ((Number) o).doubleValue(); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    /** Copies nested maps and lists, turning whole numbers read as doubles into integers. */
    private static Map<String, Object> deepCopy(Map<String, Object> source) {
        Map<String, Object> copy = new LinkedHashMap<>();
        source.forEach((k, v) -> copy.put(k, copyValue(v)));
        return copy;
    }

    private static Object copyValue(Object v) {
        if (v instanceof Map) return deepCopy(map(v));
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(copyValue(o));
            return list;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e9) return ((Double) v).longValue();
        return v;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> data(Object... keysAndValues) { return obj("data", obj(keysAndValues)); }

    private static Map<String, Object> error(String message) { return obj("error", message); }
}
