/*
 * Stand-in for a Nominatim reverse-geocoding server (the server behind the app's Nominatim-URL setting):
 * GET reverse?lat=&lon=[&format=jsonv2&zoom=&addressdetails=&accept-language=] answers with the place of the
 * small gazetteer stubs/data/gazetteer.json nearest to the point (its city, town or village, state, country and
 * country code, as Nominatim's address details), computed from the request by distance; a point farther than
 * 150 km from every place gets Nominatim's {"error":"Unable to geocode"}. It runs on 127.0.0.1 only and counts
 * the requests it answers. Run: java -cp <moshi, okio, kotlin-stdlib jars>:<classes> stubs.GeocodingServer [port]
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks the nearest gazetteer place by straight distance, unlike Nominatim, which looks up
 * OpenStreetMap objects around the point.
 */
public final class GeocodingServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final double EARTH_KM = 6371.0, MAX_KM = 150.0;

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Map<String, Object>> places;
    private final AtomicInteger requests = new AtomicInteger();

    @SuppressWarnings("unchecked")
    private GeocodingServer(Map<String, Object> data, int port) throws IOException {
        places = (List<Map<String, Object>>) data.get("places");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "geocoding-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    @SuppressWarnings("unchecked")
    public static GeocodingServer start(int port) {
        try {
            return new GeocodingServer((Map<String, Object>) JSON.fromJson(Files.readString(dataFile(), StandardCharsets.UTF_8)), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the geocoding server stand-in", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        GeocodingServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 4101);
        System.out.println("geocoding server stand-in at " + s.url());
        Thread.currentThread().join();
    }

    private static Path dataFile() {
        String property = System.getProperty("stubs.gazetteer");
        if (property != null) return Path.of(property);
        for (String candidate : new String[] {"stubs/data/gazetteer.json", "../stubs/data/gazetteer.json"}) {
            if (Files.isRegularFile(Path.of(candidate))) return Path.of(candidate);
        }
        throw new IllegalStateException("stubs/data/gazetteer.json not found from " + Path.of("").toAbsolutePath());
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The reverse-geocoding requests answered so far. */
    public int requestCount() { return requests.get(); }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        // Format, zoom, addressdetails and accept-language are never read, so the answer is always
        // JSON with the address block and names as stored, whereas Nominatim uses zoom for the
        // detail level, addressdetails=0 to drop the address block and accept-language for the
        // names' language.
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (!exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").equals("reverse")) {
            code = 404;
            body = Map.of("error", "unknown path");
        } else {
            requests.incrementAndGet();
            try {
                body = reverse(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
            } catch (NullPointerException | NumberFormatException e) {
                code = 400;
                body = Map.of("error", Map.of("code", 400, "message", "Parameters 'lat' and 'lon' must be numbers."));
            }
        }
        byte[] bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The nearest place, as Nominatim's jsonv2 answer with address details. */
    private Object reverse(double lat, double lon) {
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> place : places) {
            double km = distanceKm(lat, lon, number(place.get("lat")), number(place.get("lon")));
            if (km < best) {
                best = km;
                nearest = place;
            }
        }
        if (nearest == null || best > MAX_KM) return Map.of("error", "Unable to geocode");
        Map<String, Object> address = new LinkedHashMap<>();
        address.put((String) nearest.get("kind"), nearest.get("name"));
        address.put("state", nearest.get("state"));
        address.put("country", nearest.get("country"));
        address.put("country_code", nearest.get("country_code"));
        // Unlike Nominatim's jsonv2 answer, this one has no licence, osm_type, osm_id,
        // boundingbox, place_rank, importance or name fields, and place_id is only the place's
        // position in the gazetteer plus one.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("place_id", places.indexOf(nearest) + 1);
        answer.put("lat", String.valueOf(nearest.get("lat")));
        answer.put("lon", String.valueOf(nearest.get("lon")));
        answer.put("category", "place");
        answer.put("type", nearest.get("kind"));
        answer.put("display_name", nearest.get("name") + ", " + nearest.get("state") + ", " + nearest.get("country"));
        answer.put("address", address);
        return answer;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_KM * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private static double number(Object o) { return ((Number) o).doubleValue(); }
}
