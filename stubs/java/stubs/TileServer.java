/*
 * Stand-in for an OSM-style map tile server (the base URL of the app's tile_url setting, which the drive route
 * map's tile source uses). Answers GET /{z}/{x}/{y}.png with a plain generated 256x256 PNG tile: one solid colour
 * computed from z, x and y, drawn with BufferedImage and ImageIO; no canned files. Runs on 127.0.0.1 only and
 * counts the tiles it served. Run: java -cp <classes> stubs.TileServer [port]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class TileServer {
    private static final Pattern TILE = Pattern.compile("^/(\\d+)/(\\d+)/(\\d+)\\.png$");
    private final HttpServer server;
    private final AtomicInteger served = new AtomicInteger();

    private TileServer(HttpServer server) {
        this.server = server;
    }

    public static TileServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TileServer tiles = new TileServer(http);
        http.createContext("/", tiles::handle);
        http.start();
        return tiles;
    }

    /** Base URL ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int tilesServed() {
        return served.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher m = TILE.matcher(exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || !m.matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int z = Integer.parseInt(m.group(1));
        long x = Long.parseLong(m.group(2));
        long y = Long.parseLong(m.group(3));
        long size = 1L << Math.min(z, 30);
        if (z > 30 || x >= size || y >= size) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] png = tile(z, x, y);
        served.incrementAndGet();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** A solid tile: hue from x and y, brightness from z. */
    static byte[] tile(int z, long x, long y) throws IOException {
        float hue = ((x * 31 + y * 17) % 360) / 360f;
        float brightness = 0.95f - Math.min(z, 20) * 0.02f;
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.25f, brightness));
        g.fillRect(0, 0, 256, 256);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        TileServer tiles = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("tiles at " + tiles.url());
    }
}
