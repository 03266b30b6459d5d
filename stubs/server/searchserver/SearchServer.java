// Stand-in for the image search service that the app reads and that can't be reached here: image
// results, an image's detail page with related images, keyword suggestions, and the images and
// source pages themselves, all computed from the catalog beside this file (catalog.tsv). Start it
// with `java stubs/server/searchserver/SearchServer.java 8080`, and point the app at it with the
// system property imagesearch.host=http://127.0.0.1:8080.
package searchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class SearchServer {

    /** Results on one page of /search. */
    public static final int PAGE_SIZE = 4;

    /** One catalog line. */
    record Entry(String id, String title, List<String> tags, Color colour, int width, int height,
            int ageDays, List<String> flags) {

        boolean matches(List<String> words) {
            List<String> own = new ArrayList<>(tags);
            own.addAll(Arrays.asList(title.toLowerCase(Locale.ROOT).split("\\s+")));
            return own.containsAll(words);
        }

        /** The kind that a tbs value names: qdr:w latest, itp:animated gif, isz:l large, ircm:p product. */
        boolean isKind(String tbs) {
            switch (tbs) {
                case "qdr:w": return ageDays <= 7;
                case "itp:animated": return flags.contains("animated");
                case "isz:l": return Math.max(width, height) >= 1024;
                case "ircm:p": return flags.contains("product");
                default: return true;
            }
        }
    }

    private final List<Entry> catalog = new ArrayList<>();
    private final HttpServer server;
    private final String base;

    public SearchServer(int port, Path catalogFile) throws IOException {
        for (String line : Files.readAllLines(catalogFile)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            catalog.add(new Entry(f[0], f[1], Arrays.asList(f[2].split(",")), Color.decode(f[3]),
                    Integer.parseInt(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6]),
                    Arrays.asList(f[7].split(","))));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/search", exchange -> send(exchange, "text/html", search(query(exchange))));
        server.createContext("/async/imgvl", exchange -> send(exchange, "text/html", related(query(exchange))));
        server.createContext("/complete/search", exchange -> send(exchange, "application/json", suggest(query(exchange))));
        server.createContext("/image/", exchange -> image(exchange, 48));
        server.createContext("/thumb/", exchange -> image(exchange, 16));
        server.createContext("/page/", exchange -> {
            Entry entry = entry(exchange.getRequestURI().getPath().substring("/page/".length()));
            send(exchange, "text/html", entry == null ? null
                    : bytes("<html><head><title>" + html(entry.title) + "</title></head><body><h1>"
                    + html(entry.title) + "</h1></body></html>"));
        });
    }

    public String start() {
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Page ijn of the images holding every word of q, kept to the kind in tbs, as div.rg_meta. */
    private byte[] search(Map<String, String> query) {
        List<String> words = words(query.getOrDefault("q", ""));
        String tbs = query.getOrDefault("tbs", "");
        List<Entry> found = catalog.stream().filter(e -> !words.isEmpty() && e.matches(words) && e.isKind(tbs))
                .collect(Collectors.toList());
        int page = Integer.parseInt(query.getOrDefault("ijn", "0"));
        StringBuilder html = new StringBuilder("<html><body>");
        // Page ijn covers found indices from ijn*4 up to but not including (ijn+1)*4, so ijn=1
        // shows entries 4 to 7; a page past the end gives an empty page, not a 404.
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            Entry e = found.get(i);
            String json = "{\"id\":\"" + e.id + "\",\"rid\":\"" + e.id + "\",\"ou\":\"" + base + "/image/" + e.id
                    + ".png\",\"tu\":\"" + base + "/thumb/" + e.id + ".png\",\"pt\":\"" + e.title + "\",\"st\":\""
                    + e.title + "\",\"ru\":\"" + base + "/page/" + e.id + "\",\"rh\":\"127.0.0.1\",\"ow\":"
                    + e.width + ",\"oh\":" + e.height + "}";
            html.append("<div class=\"rg_meta\">").append(html(json)).append("</div>");
        }
        return bytes(html.append("</body></html>").toString());
    }

    /** The other catalog images that share a tag with the image that tbnid names. */
    private byte[] related(Map<String, String> query) {
        Entry chosen = entry(query.getOrDefault("tbnid", ""));
        StringBuilder html = new StringBuilder("<html><body>");
        for (Entry e : catalog) {
            if (chosen == null || e == chosen || e.tags.stream().noneMatch(chosen.tags::contains)) {
                continue;
            }
            html.append("<div class=\"isv-ri isv-r\" data-tbnid=\"").append(e.id).append("\" data-docid=\"")
                    .append(e.id).append("\" data-ou=\"").append(base).append("/image/").append(e.id)
                    .append(".png\" data-ru=\"").append(base).append("/page/").append(e.id)
                    .append("\" data-pt=\"").append(html(e.title)).append("\" data-st=\"127.0.0.1\" data-ow=\"")
                    .append(e.width).append("\" data-oh=\"").append(e.height).append("\"><img class=\"islir\" src=\"")
                    .append(base).append("/thumb/").append(e.id).append(".png\"></div>");
        }
        return bytes(html.append("</body></html>").toString());
    }

    /** ["q", [titles and tags that start with q]]. */
    private byte[] suggest(Map<String, String> query) {
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        TreeSet<String> found = new TreeSet<>();
        for (Entry e : catalog) {
            List<String> names = new ArrayList<>(e.tags);
            names.add(e.title.toLowerCase(Locale.ROOT));
            names.stream().filter(name -> !q.isEmpty() && name.startsWith(q)).forEach(found::add);
        }
        return bytes("[\"" + q + "\",[" + found.stream().map(s -> "\"" + s + "\"").collect(Collectors.joining(",")) + "]]");
    }

    /** A PNG of the image's colour, size pixels wide, at its aspect ratio. */
    private void image(HttpExchange exchange, int size) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Entry e = entry(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
        byte[] body = null;
        if (e != null) {
            // Each image is one flat catalog colour rather than a real picture, and its height
            // keeps the aspect ratio with at least 1 pixel, so a 1024x768 entry gives a 48x36
            // image.
            BufferedImage picture = new BufferedImage(size, Math.max(1, size * e.height / e.width), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < picture.getWidth(); x++) {
                for (int y = 0; y < picture.getHeight(); y++) {
                    picture.setRGB(x, y, e.colour.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            body = out.toByteArray();
        }
        send(exchange, "image/png", body);
    }

    private Entry entry(String id) {
        return catalog.stream().filter(e -> e.id.equals(id)).findFirst().orElse(null);
    }

    private static List<String> words(String q) {
        return Arrays.stream(q.toLowerCase(Locale.ROOT).split("[\\s+]+")).filter(w -> !w.isEmpty())
                .collect(Collectors.toList());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Sends the body, or 404 when there is none. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path catalog = Path.of(args.length > 1 ? args[1] : "stubs/server/catalog.tsv");
        System.out.println("search server at " + new SearchServer(port, catalog).start());
    }
}
