// Stand-in for the web hosts the app calls (Instagram web and API, the tweet media service, fb.watch pages): answers computed from stubs/data/server.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A small HTTP server on this machine. A request for a fixed host reaches it as
 * {@code /<host>/<path>} (see AppUtils.hostUrl); media files are served under {@code /media/}.
 * {@link #start()} binds a free port and sets the {@code app.server} system property to it.
 */
public final class StandInServer {

    private static HttpServer server;
    private static String base;
    private static JSONObject data;
    /** Session ids handed out by the login page, mapped to the user's pk. */
    private static final Map<String, String> sessions = new HashMap<>();

    private StandInServer() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            data = readJson("/stubdata/server/data.json");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("app.server", base);
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String[] parts = path.substring(1).split("/");
            String host = parts[0];
            String rest = path.substring(1 + host.length());
            if (host.equals("media")) {
                media(ex, rest.substring(1));
            } else if (host.equals("www.instagram.com") || host.equals("instagram.com")) {
                instagramWeb(ex, rest, query);
            } else if (host.equals("i.instagram.com")) {
                instagramApi(ex, rest);
            } else if (host.equals("media-service.example")) {
                Map<String, String> form = ex.getRequestMethod().equals("POST") ? parseForm(body(ex)) : query;
                tweet(ex, form.get("id"));
            } else if (host.equals("fb.watch")) {
                facebook(ex, rest);
            } else {
                send(ex, 404, "text/plain", "no such host: " + host);
            }
        } catch (JSONException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- Instagram web: posts, profile pages, search, login ----

    private static void instagramWeb(HttpExchange ex, String rest, Map<String, String> query) throws IOException, JSONException {
        String[] seg = rest.replaceAll("^/+|/+$", "").split("/");
        if (seg.length >= 2 && seg[0].equals("p")) {
            JSONObject post = find("posts", "shortcode", seg[1]);
            if (post == null) {
                send(ex, 404, "application/json", "{\"message\":\"Page not found\"}");
                return;
            }
            JSONArray items = post.getJSONArray("items");
            JSONObject media = postNode(items.getJSONObject(0));
            if (items.length() > 1) {
                JSONArray edges = new JSONArray();
                for (int i = 0; i < items.length(); i++) {
                    edges.put(new JSONObject().put("node", postNode(items.getJSONObject(i))));
                }
                media.put("edge_sidecar_to_children", new JSONObject().put("edges", edges));
            }
            media.put("shortcode", seg[1]);
            sendJson(ex, new JSONObject().put("graphql", new JSONObject().put("shortcode_media", media)));
        } else if (rest.startsWith("/web/search/topsearch")) {
            String q = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            JSONArray users = new JSONArray();
            JSONArray all = data.getJSONArray("users");
            for (int i = 0; i < all.length(); i++) {
                JSONObject u = all.getJSONObject(i);
                if (!q.isEmpty() && (u.getString("username").toLowerCase(Locale.ROOT).contains(q)
                        || u.getString("full_name").toLowerCase(Locale.ROOT).contains(q))) {
                    users.put(new JSONObject().put("position", users.length()).put("user", userJson(u)));
                }
            }
            sendJson(ex, new JSONObject().put("users", users));
        } else if (seg[0].equals("accounts") && seg.length > 1 && seg[1].equals("login")) {
            login(ex);
        } else if (seg.length == 1 && !seg[0].isEmpty()) {
            JSONObject u = find("users", "username", seg[0]);
            if (u == null) {
                send(ex, 404, "application/json", "{\"message\":\"Page not found\"}");
                return;
            }
            sendJson(ex, new JSONObject().put("graphql", new JSONObject().put("user",
                    new JSONObject().put("id", u.getString("pk")).put("username", u.getString("username")))));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    private static JSONObject postNode(JSONObject item) throws JSONException {
        boolean video = item.optBoolean("video");
        JSONObject node = new JSONObject().put("is_video", video);
        String url = base + "/media/" + item.getString("file");
        if (video) {
            node.put("video_url", url);
        }
        String display = video ? base + "/media/" + item.optString("poster", item.getString("file")) : url;
        // Both entries point to the same file, so whichever width a caller picks, it gets the full
        // file, unlike Instagram, whose display resources are separate renditions at each width.
        node.put("display_resources", new JSONArray()
                .put(new JSONObject().put("src", display).put("config_width", 320))
                .put(new JSONObject().put("src", display).put("config_width", 1080)));
        return node;
    }

    /** GET shows the form; POST with a known username sets the session cookies. */
    private static void login(HttpExchange ex) throws IOException, JSONException {
        if (ex.getRequestMethod().equals("POST")) {
            Map<String, String> form = parseForm(body(ex));
            JSONObject u = find("users", "username", form.getOrDefault("username", ""));
            // A known username with any non-empty password logs in, while Instagram checks the
            // password. A wrong or empty password gives a 200 page with an error message rather
            // than an error status.
            if (u == null || form.getOrDefault("password", "").isEmpty()) {
                send(ex, 200, "text/html", loginPage("Sorry, your username or password was incorrect."));
                return;
            }
            String session = UUID.randomUUID().toString().replace("-", "");
            synchronized (sessions) {
                sessions.put(session, u.getString("pk"));
            }
            ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + u.getString("pk") + "; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
            send(ex, 200, "text/html", "<html><body>Logged in as " + u.getString("username") + "</body></html>");
        } else {
            send(ex, 200, "text/html", loginPage(""));
        }
    }

    private static String loginPage(String message) {
        return "<html><body><p>" + message + "</p><form method=\"post\" action=\"\">"
                + "<input name=\"username\" placeholder=\"Username\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>";
    }

    // ---- Instagram private API: user info, story tray, one user's reel ----

    private static void instagramApi(HttpExchange ex, String rest) throws IOException, JSONException {
        String[] seg = rest.replaceAll("^/+|/+$", "").split("/");
        // api/v1/users/<id>/info
        if (seg.length == 5 && seg[2].equals("users") && seg[4].equals("info")) {
            JSONObject u = find("users", "pk", seg[3]);
            if (u == null) {
                send(ex, 404, "application/json", "{\"message\":\"User not found\",\"status\":\"fail\"}");
                return;
            }
            JSONObject user = userJson(u).put("hd_profile_pic_url_info",
                    new JSONObject().put("url", base + "/media/" + u.getString("hd_profile_pic")));
            sendJson(ex, new JSONObject().put("user", user).put("status", "ok"));
            return;
        }
        if (sessionUser(ex) == null) {
            send(ex, 403, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}");
            return;
        }
        if (rest.startsWith("/api/v1/feed/reels_tray")) {
            JSONArray tray = new JSONArray();
            JSONArray stories = data.getJSONArray("stories");
            for (int i = 0; i < stories.length(); i++) {
                JSONObject u = find("users", "pk", stories.getJSONObject(i).getString("owner"));
                // The tray lists the owner of every entry in the stories table, whoever is logged
                // in, whereas Instagram's tray holds only the reels of accounts the viewer
                // follows.
                tray.put(new JSONObject().put("id", Long.parseLong(u.getString("pk"))).put("user", userJson(u)));
            }
            sendJson(ex, new JSONObject().put("tray", tray).put("status", "ok"));
        } else if (seg.length == 5 && seg[2].equals("users") && seg[4].equals("full_detail_info")) {
            JSONObject reel = find("stories", "owner", seg[3]);
            JSONArray items = new JSONArray();
            if (reel != null) {
                JSONArray src = reel.getJSONArray("items");
                for (int i = 0; i < src.length(); i++) {
                    items.put(storyItem(src.getJSONObject(i)));
                }
            }
            sendJson(ex, new JSONObject().put("reel_feed", new JSONObject().put("items", items)).put("status", "ok"));
        } else {
            send(ex, 404, "application/json", "{\"status\":\"fail\"}");
        }
    }

    private static JSONObject storyItem(JSONObject item) throws JSONException {
        boolean video = item.optBoolean("video");
        String url = base + "/media/" + item.getString("file");
        String image = video ? base + "/media/" + item.getString("poster") : url;
        // Width 640 and height 1136 are fixed for every story, whatever the file's real size,
        // while Instagram reports each candidate's actual dimensions.
        JSONObject story = new JSONObject().put("id", item.getString("id")).put("media_type", video ? 2 : 1)
                .put("image_versions2", new JSONObject().put("candidates",
                        new JSONArray().put(new JSONObject().put("url", image).put("width", 640).put("height", 1136))));
        if (video) {
            story.put("video_versions", new JSONArray().put(new JSONObject().put("url", url).put("type", 101)));
        }
        return story;
    }

    private static JSONObject userJson(JSONObject u) throws JSONException {
        return new JSONObject().put("pk", Long.parseLong(u.getString("pk"))).put("username", u.getString("username"))
                .put("full_name", u.getString("full_name")).put("is_private", u.optBoolean("is_private"))
                .put("is_verified", u.optBoolean("is_verified"))
                .put("profile_pic_url", base + "/media/" + u.getString("profile_pic"));
    }

    /** The pk of the user whose session cookie the request carries, or null. */
    private static String sessionUser(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("sessionid")) {
                synchronized (sessions) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    // ---- the tweet media service and fb.watch pages ----

    private static void tweet(HttpExchange ex, String id) throws IOException, JSONException {
        JSONObject tweet = id == null ? null : find("tweets", "id", id);
        if (tweet == null) {
            send(ex, 404, "application/json", "{\"error\":\"tweet not found\"}");
            return;
        }
        JSONArray videos = new JSONArray();
        JSONArray media = tweet.getJSONArray("media");
        for (int i = 0; i < media.length(); i++) {
            JSONObject m = media.getJSONObject(i);
            videos.put(new JSONObject().put("type", m.getString("type")).put("url", base + "/media/" + m.getString("file")));
        }
        sendJson(ex, new JSONObject().put("videos", videos));
    }

    private static void facebook(HttpExchange ex, String rest) throws IOException, JSONException {
        JSONObject video = find("facebook", "id", rest.replaceAll("^/+|/+$", ""));
        if (video == null) {
            send(ex, 404, "text/html", "<html><body>This content isn't available.</body></html>");
            return;
        }
        String url = base + "/media/" + video.getString("file");
        send(ex, 200, "text/html", "<html><head><title>" + video.getString("title") + "</title>"
                + "<meta property=\"og:video\" content=\"" + url + "\"></head><body></body></html>");
    }

    // ---- media files, with byte ranges for players ----

    private static void media(HttpExchange ex, String name) throws IOException {
        byte[] bytes = name.contains("..") ? null : read("/stubdata/server/media/" + name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file");
            return;
        }
        // The type comes only from the name's ending. Anything not ending in .mp4 or .png is sent
        // as image/jpeg, whereas a real host reports each file's actual type.
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = bytes.length - 1;
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", 2);
            from = Integer.parseInt(r[0]);
            if (r.length > 1 && !r[1].isEmpty()) {
                to = Math.min(to, Integer.parseInt(r[1]));
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        ex.sendResponseHeaders(status, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, to - from + 1);
        }
    }

    // ---- helpers ----

    private static JSONObject find(String table, String key, String value) throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString(key).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject readJson(String resource) throws IOException {
        try {
            return new JSONObject(new String(read(resource), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null) {
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, JSONObject json) throws IOException {
        send(ex, 200, "application/json", json.toString());
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
