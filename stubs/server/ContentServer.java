// Stand-in for the app's content server (api.php and its media files), which can't be had: answers from stubs/server/data.
// Run: java stubs/server/ContentServer.java [port] [dataDir]   (defaults 8088 and stubs/server/data)
// Routes on which query keys (and POST form fields) are present, as the app sends them. Counters and ratings live in
// memory and start afresh from the data files at every start. "{host}" in a data string becomes http://<Host>/.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContentServer {

    static Path dataDir;
    static int port;
    static Map<String, Object> config;
    static List<Map<String, Object>> gifs, gifCategories, wallpapers, categories, photos4k, messages;
    // "gif:<id>:<device>" or "wallpaper:<id>:<device>" -> the rate that device gave
    static final Map<String, String> ratings = new HashMap<>();

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        dataDir = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        config = obj(read("config.json"));
        gifs = list(read("gifs.json"));
        gifCategories = list(read("gif_categories.json"));
        wallpapers = list(read("wallpapers.json"));
        categories = list(read("categories.json"));
        photos4k = list(read("4k.json"));
        messages = list(read("messages.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ContentServer::handle);
        server.start();
        System.out.println("Content server on http://127.0.0.1:" + port + "/ serving " + dataDir);
    }

    static Object read(String name) throws IOException {
        return new Json(Files.readString(dataDir.resolve(name))).value();
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/") && !path.contains("..")) {
                Path file = dataDir.resolve(path.substring(1));
                if (Files.isRegularFile(file)) {
                    String n = file.toString();
                    String type = n.endsWith(".gif") ? "image/gif" : n.endsWith(".png") ? "image/png" : "image/jpeg";
                    send(ex, 200, type, Files.readAllBytes(file));
                    return;
                }
            }
            if (!path.equals("/api.php")) {
                error(ex, "not found");
                return;
            }
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String host = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port) + "/";
            Object answer = answer(q);
            if (answer == null) {
                error(ex, "bad request");
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        Json.write(answer).replace("{host}", host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            System.err.println("bad request " + ex.getRequestURI() + ": " + e);
            error(ex, "bad request");
        }
    }

    /** The JSON answer to one api.php request, or null for an unknown request or item. */
    static Object answer(Map<String, String> q) {
        if (q.containsKey("pk")) {
            return config;
        }
        if (q.containsKey("homegif")) {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("today_homegif", marked(gifs, "today"));
            home.put("latest_homegif", sorted(gifs, "id"));
            home.put("most_viewed_homegif", sorted(gifs, "total_views"));
            home.put("most_rated_homegif", sorted(gifs, "rate_avg"));
            home.put("gm_homegif", marked(gifs, "gm"));
            home.put("gn_homegif", marked(gifs, "gn"));
            home.put("wall_homegif", numbered(with(photos4k, "type", "image")));
            home.put("live_homegif", numbered(with(photos4k, "type", "live")));
            home.put("mesg_homegif", marked(messages, "mesg"));
            home.put("mesgfest_homegif", marked(messages, "fest"));
            home.put("mesg_hrec", marked(messages, "hrec"));
            home.put("mesg_gm", marked(messages, "gm"));
            home.put("mesg_gn", marked(messages, "gn"));
            return root("HD_WALLPAPER", home);
        }
        if (q.containsKey("cat_list")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : categories) {
                Map<String, Object> item = new LinkedHashMap<>(c);
                item.put("category_total_wall", String.valueOf(with(wallpapers, "cid", c.get("cid")).size()));
                out.add(item);
            }
            return root("HD_WALLPAPER", out);
        }
        if (q.containsKey("gifs_cat_lists")) {
            return root("HD_WALLPAPER", gifCategories);
        }
        if (q.containsKey("latest_gif")) {
            return root("HD_WALLPAPER", sorted(gifs, "id"));
        }
        if (q.containsKey("get_gif_wallpaper_most_viewed")) {
            return root("HD_WALLPAPER", sorted(gifs, "total_views"));
        }
        if (q.containsKey("gif_search_text")) {
            // An item matches the text in its tags, or the category named by gcat_id.
            String text = q.get("gif_search_text").toLowerCase(Locale.ROOT);
            String gcat = q.getOrDefault("gcat_id", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : sorted(gifs, "id")) {
                if ((!text.isEmpty() && str(g, "gif_tags").toLowerCase(Locale.ROOT).contains(text))
                        || (!gcat.isEmpty() && gcat.equals(str(g, "gcat_id")))) {
                    out.add(g);
                }
            }
            return root("HD_WALLPAPER", out);
        }
        if (q.containsKey("latest")) {
            return root("HD_WALLPAPER", sorted(wallpapers, "id"));
        }
        if (q.containsKey("get_wallpaper_most_viewed")) {
            return root("HD_WALLPAPER", sorted(wallpapers, "total_views"));
        }
        if (q.containsKey("get_wallpaper_most_rated")) {
            return root("HD_WALLPAPER", sorted(wallpapers, "rate_avg"));
        }
        if (q.containsKey("search_text")) {
            String text = q.get("search_text").toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : sorted(wallpapers, "id")) {
                if (!text.isEmpty() && (str(w, "wall_tags") + "," + str(w, "category_name")).toLowerCase(Locale.ROOT).contains(text)) {
                    out.add(w);
                }
            }
            return root("HD_WALLPAPER", out);
        }
        if (q.containsKey("cat_id")) {
            return root("HD_WALLPAPER", sorted(with(wallpapers, "cid", q.get("cat_id")), "id"));
        }
        if (q.containsKey("mesgitem")) {
            return root("HD_WALLPAPER", root("mesg_item", messages));
        }
        if (q.containsKey("gif_id")) {
            return stats(find(gifs, "id", q.get("gif_id")), "total_views");
        }
        if (q.containsKey("gif_download_id")) {
            return stats(find(gifs, "id", q.get("gif_download_id")), "total_download");
        }
        if (q.containsKey("wallpaper_id")) {
            return stats(find(wallpapers, "id", q.get("wallpaper_id")), "total_views");
        }
        if (q.containsKey("wallpaper_download_id")) {
            return stats(find(wallpapers, "id", q.get("wallpaper_download_id")), "total_download");
        }
        if (q.containsKey("gif_rate")) {
            return rate("gif", find(gifs, "id", q.get("post_id")), q);
        }
        if (q.containsKey("wallpaper_rate")) {
            return rate("wallpaper", find(wallpapers, "id", q.get("post_id")), q);
        }
        if (q.containsKey("get_gif_rate") || q.containsKey("get_wallpaper_rate")) {
            String kind = q.containsKey("get_gif_rate") ? "gif" : "wallpaper";
            if (find(kind.equals("gif") ? gifs : wallpapers, "id", q.get("post_id")) == null || q.get("device_id") == null) {
                return null;
            }
            String given = ratings.get(kind + ":" + q.get("post_id") + ":" + q.get("device_id"));
            List<Object> out = new ArrayList<>();
            if (given != null) {
                out.add(root("total_rate", given));
            }
            return root("HD_WALLPAPER", out);
        }
        if (q.containsKey("4k") && "load".equals(q.get("act")) && ("image".equals(q.get("type")) || "live".equals(q.get("type")))) {
            return root("4K_WALLPAPER", numbered(with(photos4k, "type", q.get("type"))));
        }
        if (q.containsKey("4k") && q.getOrDefault("act", "").startsWith("count_")) {
            // The app sends the image name as id; the image id is taken too.
            Map<String, Object> p = find(photos4k, "image_name", q.get("id"));
            p = p != null ? p : find(photos4k, "image_id", q.get("id"));
            String counter = q.get("act").substring("count_".length()) + "_count";
            if (p == null || !p.containsKey(counter)) {
                return null;
            }
            p.put(counter, ((Number) p.get(counter)).longValue() + 1);
            Map<String, Object> counts = new LinkedHashMap<>();
            for (String key : new String[]{"view_count", "download_count", "set_count", "share_count"}) {
                counts.put(key, String.valueOf(p.get(key)));
            }
            return root("4K_WALLPAPER", List.of(counts));
        }
        return null;
    }

    /** Raises one counter of a GIF or wallpaper and answers its download count and rating. */
    static Object stats(Map<String, Object> item, String counter) {
        if (item == null) {
            return null;
        }
        item.put(counter, String.valueOf(Long.parseLong(str(item, counter)) + 1));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total_views", item.get("total_views"));
        out.put("total_download", item.get("total_download"));
        out.put("rate_avg", item.get("rate_avg"));
        return root("HD_WALLPAPER", List.of(out));
    }

    /** One rating per device and item; it joins the item's average and count. */
    static Object rate(String kind, Map<String, Object> item, Map<String, String> q) {
        String device = q.get("device_id");
        if (item == null || device == null || device.isEmpty() || q.get("rate") == null) {
            return null;
        }
        double rate = Double.parseDouble(q.get("rate"));
        String key = kind + ":" + item.get("id") + ":" + device;
        Map<String, Object> out = new LinkedHashMap<>();
        if (ratings.containsKey(key)) {
            out.put("MSG", "You have already rated");
        } else {
            ratings.put(key, q.get("rate"));
            long count = Long.parseLong(str(item, "total_rate"));
            double avg = (Double.parseDouble(str(item, "rate_avg")) * count + rate) / (count + 1);
            item.put("total_rate", String.valueOf(count + 1));
            item.put("rate_avg", String.format(Locale.ROOT, "%.1f", avg));
            out.put("MSG", "Thanks for rating");
            out.put("rate_avg", item.get("rate_avg"));
        }
        return root("HD_WALLPAPER", List.of(out));
    }

    // ---- lists ----

    static String str(Map<String, Object> item, String key) {
        return String.valueOf(item.get(key));
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (value != null && value.equals(str(item, key))) {
                return item;
            }
        }
        return null;
    }

    static List<Map<String, Object>> with(List<Map<String, Object>> items, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (String.valueOf(value).equals(str(item, key))) {
                out.add(item);
            }
        }
        return out;
    }

    /** The items whose "home" list names the given home row. */
    static List<Map<String, Object>> marked(List<Map<String, Object>> items, String row) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (item.get("home") instanceof List && ((List<?>) item.get("home")).contains(row)) {
                out.add(item);
            }
        }
        return out;
    }

    /** Highest value of the numeric field first. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> items, String key) {
        List<Map<String, Object>> out = new ArrayList<>(items);
        out.sort(Comparator.comparingDouble((Map<String, Object> item) -> Double.parseDouble(str(item, key))).reversed());
        return out;
    }

    /** 4K items with their running "no". */
    static List<Object> numbered(List<Map<String, Object>> items) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> copy = new LinkedHashMap<>();
            copy.put("no", String.valueOf(out.size() + 1));
            copy.putAll(item);
            out.add(copy);
        }
        return out;
    }

    static Map<String, Object> root(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(key, value);
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    // ---- HTTP ----

    /** key=value pairs split on "&"; a key without "=" is present with the value "". */
    static Map<String, String> params(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null) {
            return out;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(key), decode(value));
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static void error(HttpExchange ex, String message) throws IOException {
        send(ex, 404, "application/json; charset=utf-8",
                Json.write(root("error", message)).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- JSON ----

    /** Objects become LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    m.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') {
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i++) == ']') {
                        return l;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            char c;
            while ((c = s.charAt(i++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(i++);
                    switch (c) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(c);
                    }
                } else {
                    b.append(c);
                }
            }
            return b.toString();
        }

        void expect(char c) {
            if (s.charAt(i++) != c) {
                throw new IllegalArgumentException("JSON: '" + c + "' expected at " + (i - 1));
            }
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(first ? "" : ",");
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object v : (List<?>) o) {
                    b.append(first ? "" : ",");
                    first = false;
                    write(v, b);
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        b.append('\\').append(c);
                    } else if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
                }
                b.append('"');
            } else {
                b.append(o);
            }
        }
    }
}
