// Stand-in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 that answers
// the endpoints the app calls (ports 8399, 8599, 8199, 7188) from the catalogue in
// catalog.json, keeping users and everything the app reports in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {

    public static final int PAGE_SIZE = 6;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static StubServer running;

    private final List<HttpServer> servers = new ArrayList<HttpServer>();

    private final JSONObject catalog;

    private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();

    /** 264: {"id","username"} as sent. */
    public final List<JSONObject> coverFavourites = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** 265: {"pic_id","p_id"}. */
    public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** 266: {"pic_id","p_id"}. */
    public final List<JSONObject> favours = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** 268: {"message","username"} as sent. */
    public final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** 269: {"type","value"} as sent. */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** 202: the request body as sent. */
    public final List<JSONObject> clicks = Collections.synchronizedList(new ArrayList<JSONObject>());

    private StubServer(JSONObject catalog) {
        this.catalog = catalog;
    }

    /**
     * Starts the server once per class loader. When a port is taken (a server started from another
     * class loader in this JVM), that server is taken as the running one and nothing is bound here.
     */
    public static synchronized StubServer start() {
        if (running != null) {
            return running;
        }
        try {
            String path = System.getProperty("ilookji.catalog", "stubs/stubserver/catalog.json");
            StubServer server = new StubServer(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), UTF8)));
            try {
                server.bind(8399, "/actilook/");
                server.bind(8599, "/actg2/");
                server.bind(8199, "/look/");
                server.bind(7188, "/game/");
            } catch (BindException e) {
                server.stop();
            }
            running = server;
            return server;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        synchronized (StubServer.class) {
            for (HttpServer server : servers) {
                server.stop(0);
            }
            servers.clear();
            if (running == this) {
                running = null;
            }
        }
    }

    private void bind(int port, final String path) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, exchange -> {
            try {
                if (path.startsWith("/act")) {
                    answer(exchange);
                } else {
                    image(exchange);
                }
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        servers.add(server);
    }

    // ---- JSON calls ----

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String text = new String(readAll(exchange.getRequestBody()), UTF8).trim();
        JSONObject reply;
        try {
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            int type = Integer.parseInt(String.valueOf(query.get("type")));
            synchronized (this) {
                if (exchange.getHttpContext().getPath().equals("/actilook/")) {
                    reply = look(type, query, body);
                } else {
                    reply = game(type, body);
                }
            }
        } catch (NumberFormatException e) {
            reply = fail("unknown type");
        } catch (JSONException e) {
            reply = fail("bad request body: " + e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(UTF8));
    }

    /** :8399 /actilook/ */
    private JSONObject look(int type, Map<String, String> query, JSONObject body) throws JSONException {
        switch (type) {
        case 257:
            return ok(catalog.getJSONArray("categories"));
        case 258:
            return ok(coverPage(body.optInt("type"), body.optInt("page", 1)));
        case 259: {
            JSONArray result = new JSONArray();
            for (JSONObject picture : list("pictures")) {
                if (String.valueOf(picture.optInt("parent_id")).equals(query.get("p_id"))) {
                    result.put(picture);
                }
            }
            return ok(result);
        }
        case 262: {
            JSONObject user = findUser(body.optString("username"));
            if (user == null) {
                return fail("no such user");
            }
            if (!user.optString("password").equals(body.optString("password"))) {
                return fail("wrong password");
            }
            return ok(user);
        }
        case 263: {
            String email = body.optString("email");
            String name = body.optString("username");
            if (name.isEmpty()) {
                name = email;
            }
            if (name.isEmpty()) {
                return fail("a user name or an e-mail is needed");
            }
            if (findUser(name) != null) {
                return fail("the name " + name + " is taken");
            }
            JSONObject user = new JSONObject();
            user.put("name", name);
            user.put("password", body.optString("password"));
            user.put("nickname", "");
            user.put("coins", 0);
            user.put("email", email);
            user.put("phone", "");
            user.put("pay_vip", 0);
            user.put("pay_vip_time_l", 0L);
            user.put("pay_vip_days", 0);
            users.put(name, user);
            return ok(user);
        }
        case 200001: {
            JSONObject user = findUser(body.optString("userid"));
            if (user == null) {
                return fail("no such user");
            }
            if (!user.optString("password").equals(body.optString("passwd"))) {
                return fail("wrong password");
            }
            switch (body.optInt("modifytype")) {
            case 1:
                user.put("email", body.optString("email"));
                break;
            case 2:
                user.put("phone", body.optString("phone"));
                break;
            case 3:
                user.put("password", body.optString("new_passwd"));
                break;
            case 4:
                user.put("nickname", body.optString("nickname"));
                break;
            default:
                return fail("unknown modifytype");
            }
            return ok(user);
        }
        case 264:
            coverFavourites.add(body);
            return ok(null);
        case 265:
            reports.add(new JSONObject().put("pic_id", query.get("pic_id")).put("p_id", query.get("p_id")));
            return ok(null);
        case 266:
            favours.add(new JSONObject().put("pic_id", query.get("pic_id")).put("p_id", query.get("p_id")));
            return ok(null);
        case 268:
            if (body.optString("message").trim().isEmpty()) {
                return fail("the message is empty");
            }
            feedbacks.add(body);
            return ok(null);
        case 269:
            events.add(body);
            return ok(null);
        default:
            return fail("unknown type");
        }
    }

    /** :8599 /actg2/ */
    private JSONObject game(int type, JSONObject body) throws JSONException {
        switch (type) {
        case 102: {
            JSONObject newest = null;
            for (JSONObject version : list("versions")) {
                if (newest == null || version.optInt("version_code") > newest.optInt("version_code")) {
                    newest = version;
                }
            }
            JSONObject reply = ok(null);
            for (String key : Arrays.asList("version_code", "version_name", "update_info", "tip_info", "download_url")) {
                reply.put(key, newest.get(key));
            }
            return reply;
        }
        case 201:
            return ok(catalog.getJSONArray("apps"));
        case 202:
            clicks.add(body);
            return ok(null);
        case 301:
            return ok(body.put("ad_open", catalog.optInt("ad_open")));
        default:
            return fail("unknown type");
        }
    }

    private JSONObject coverPage(int type, int page) throws JSONException {
        List<JSONObject> covers = list("covers");
        final Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        Comparator<JSONObject> order;
        if (type == 102 || type == 101) {
            List<JSONObject> records = type == 102 ? coverFavourites : favours;
            String key = type == 102 ? "id" : "p_id";
            synchronized (records) {
                for (JSONObject record : records) {
                    Integer count = counts.get(record.optInt(key));
                    counts.put(record.optInt(key), count == null ? 1 : count + 1);
                }
            }
            order = new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    int byCount = count(b) - count(a);
                    return byCount != 0 ? byCount : a.optInt("id") - b.optInt("id");
                }

                private int count(JSONObject cover) {
                    Integer count = counts.get(cover.optInt("id"));
                    return count == null ? 0 : count;
                }
            };
        } else {
            List<JSONObject> ofType = new ArrayList<JSONObject>();
            for (JSONObject cover : covers) {
                if (cover.optInt("type") == type) {
                    ofType.add(cover);
                }
            }
            covers = ofType;
            order = new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    int byTime = Long.compare(b.optLong("time"), a.optLong("time"));
                    return byTime != 0 ? byTime : b.optInt("id") - a.optInt("id");
                }
            };
        }
        Collections.sort(covers, order);
        int total = (covers.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONArray items = new JSONArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(covers.size(), page * PAGE_SIZE); i++) {
            items.put(covers.get(i));
        }
        return new JSONObject().put("page", page).put("page_size", PAGE_SIZE).put("total", total)
                .put("has_more", page < total).put("items", items);
    }

    private JSONObject findUser(String nameOrEmail) {
        if (nameOrEmail.isEmpty()) {
            return null;
        }
        for (JSONObject user : users.values()) {
            if (nameOrEmail.equals(user.optString("name")) || nameOrEmail.equals(user.optString("email"))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject ok(Object data) throws JSONException {
        JSONObject reply = new JSONObject().put("code", 0).put("message", "ok");
        return data == null ? reply : reply.put("data", data);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("code", 1).put("message", message);
    }

    // ---- images ----

    private void image(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "/look/cover/<key>" and "/look/pic/<key>" or "/game/<app_id>/<file_id>"
        int width = 0;
        int height = 0;
        if (parts.length == 4 && parts[1].equals("look") && (parts[2].equals("cover") || parts[2].equals("pic"))) {
            for (JSONObject item : list(parts[2].equals("cover") ? "covers" : "pictures")) {
                if (item.optString("url_id").equals(parts[3])) {
                    width = 240;
                    height = 320;
                }
            }
        } else if (parts.length == 4 && parts[1].equals("game")) {
            for (JSONObject app : list("apps")) {
                if (String.valueOf(app.optInt("app_id")).equals(parts[2])) {
                    if (app.optString("icon_id").equals(parts[3])) {
                        width = 96;
                        height = 96;
                    } else if (Arrays.asList(app.optString("cover_ids").split(",")).contains(parts[3])) {
                        width = 240;
                        height = 320;
                    }
                }
            }
        }
        if (width == 0) {
            send(exchange, 404, "text/plain", "not found".getBytes(UTF8));
            return;
        }
        send(exchange, 200, "image/png", SolidPng.make(parts[2] + "/" + parts[3], width, height));
    }

    // ---- plumbing ----

    private List<JSONObject> list(String name) {
        JSONArray array = catalog.optJSONArray(name);
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (int i = 0; array != null && i < array.length(); i++) {
            result.add(array.optJSONObject(i));
        }
        return result;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> result = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
