/*
 * Stand-in for the Open-Meteo hourly forecast API (the server behind the app's weather-URL setting):
 * GET v1/forecast?latitude=&longitude=&hourly=temperature_2m,weather_code&start_date=&end_date= answers with one
 * value per UTC hour of the asked days: the time ("yyyy-MM-ddTHH:mm"), a temperature computed from the latitude, the
 * day of the year and the hour (warmer near the equator, in summer and in the afternoon), and a WMO weather code
 * chosen by a hash of the rounded coordinates, the day and the six-hour block. Bad or missing parameters get
 * Open-Meteo's {"error":true,"reason":...} with HTTP 400. It runs on 127.0.0.1 only and counts the forecasts it
 * answers. Run: java -cp <moshi, okio, kotlin-stdlib jars>:<classes> stubs.WeatherServer [port]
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
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class WeatherServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final int[] CODES = {0, 1, 2, 3, 45, 51, 61, 63, 71, 80, 95};

    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger requests = new AtomicInteger();

    private WeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "weather-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static WeatherServer start(int port) {
        try {
            return new WeatherServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the weather server stand-in", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        WeatherServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 4102);
        System.out.println("weather server stand-in at " + s.url());
        Thread.currentThread().join();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The forecasts answered so far. */
    public int requestCount() { return requests.get(); }

    /** The temperature the stand-in gives for a point at an hour (°C, one decimal). */
    public static double temperature(double latitude, LocalDate day, int hour) {
        double seasonal = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0) * (latitude >= 0 ? 1 : -1);
        double daily = Math.sin(2 * Math.PI * (hour - 9) / 24.0);
        return Math.round((28 - 0.45 * Math.abs(latitude) + 9 * seasonal + 4 * daily) * 10) / 10.0;
    }

    /** The WMO weather code the stand-in gives for a point at an hour. */
    public static int weatherCode(double latitude, double longitude, LocalDate day, int hour) {
        long h = Math.round(latitude * 10) * 31 + Math.round(longitude * 10) * 17 + day.toEpochDay() * 7 + hour / 6;
        return CODES[(int) Math.floorMod(h * 2654435761L, (long) CODES.length)];
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (!exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").equals("v1/forecast")) {
            code = 404;
            body = Map.of("error", true, "reason", "Not found");
        } else {
            try {
                body = forecast(q);
                requests.incrementAndGet();
            } catch (NullPointerException | NumberFormatException | DateTimeParseException e) {
                code = 400;
                body = Map.of("error", true, "reason", "Parameters latitude, longitude, start_date and end_date are required and must be valid.");
            }
        }
        byte[] bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object forecast(Map<String, String> q) {
        double latitude = Double.parseDouble(q.get("latitude"));
        double longitude = Double.parseDouble(q.get("longitude"));
        LocalDate start = LocalDate.parse(q.get("start_date"));
        LocalDate end = LocalDate.parse(q.get("end_date"));
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180 || end.isBefore(start)) throw new NumberFormatException();
        List<String> variables = List.of(q.getOrDefault("hourly", "").split(","));
        List<Object> times = new ArrayList<>(), temperatures = new ArrayList<>(), codes = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            for (int hour = 0; hour < 24; hour++) {
                times.add(day + "T" + (hour < 10 ? "0" : "") + hour + ":00");
                temperatures.add(temperature(latitude, day, hour));
                codes.add(weatherCode(latitude, longitude, day, hour));
            }
        }
        Map<String, Object> hourly = new LinkedHashMap<>(), units = new LinkedHashMap<>();
        hourly.put("time", times);
        units.put("time", "iso8601");
        if (variables.contains("temperature_2m")) {
            hourly.put("temperature_2m", temperatures);
            units.put("temperature_2m", "°C");
        }
        if (variables.contains("weather_code")) {
            hourly.put("weather_code", codes);
            units.put("weather_code", "wmo code");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("latitude", latitude);
        answer.put("longitude", longitude);
        answer.put("generationtime_ms", 0.1);
        answer.put("utc_offset_seconds", 0);
        answer.put("timezone", "GMT");
        answer.put("timezone_abbreviation", "GMT");
        answer.put("elevation", 0.0);
        answer.put("hourly_units", units);
        answer.put("hourly", hourly);
        return answer;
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
}
