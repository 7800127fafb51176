/*
 * Stand-in for the app's server (which can't be had): a small HTTP server on this machine, on the
 * JDK's com.sun.net.httpserver, that answers the paths the app's clients (app.network.ApiHelper,
 * DomainConfigApi, SwitchManager, UserHttpApi, LiveApi, NewsRepository/NewsApi, SupportApi, ...)
 * call (UserHttpApi's as constants.Constants gives them), in their envelope
 * {"code":200,"msg":"ok","data":...}. Every answer is computed from the
 * request and the in-memory Store, which starts from stubs/server/data.json. Parameters are read
 * from the query, a form body or a JSON body alike; the session comes from "Authorization: Bearer".
 *
 * Start: StubServer.start(port) (0 = any free port) sets the system property app.server.url that
 * ApiHelper reads; StubServer.startForTests() does it once per JVM; main(args) serves on args[0]
 * (default 8077, ApiHelper's default) until the process ends.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The setting ApiHelper reads its base URL from (ApiHelper.SERVER_URL_PROPERTY). */
    public static final String SERVER_URL_PROPERTY = "app.server.url";
    public static final int DEFAULT_PORT = 8077;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static Store store;
    private static String testUrl;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), points the app at it and returns its URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        store = new Store(Store.loadData());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SERVER_URL_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(SERVER_URL_PROPERTY);
        }
    }

    /** The JUnit hook: starts the server once per JVM (on a free port) and sets app.server.url. */
    public static synchronized String startForTests() throws IOException {
        if (testUrl == null || server == null) {
            testUrl = start(0);
        }
        System.setProperty(SERVER_URL_PROPERTY, testUrl);
        return testUrl;
    }

    /**
     * The SMS code last sent to this phone number (the message a user would read on the phone),
     * or null when none is pending.
     */
    public static synchronized String sentCode(String phone) {
        return store == null ? null : store.pendingCode(phone);
    }

    /** A test's own top-up of a user's wallet (cents of diamonds): the app's recharge stays unpaid. */
    public static synchronized void topUp(long uid, long cents) {
        store.topUp(uid, cents);
    }

    /** A test's own tickets for a user, as reading that many articles would earn them. */
    public static synchronized void addTickets(long uid, int tickets) {
        store.addTickets(uid, tickets);
    }

    /** A test's own anchor application for a user, as the certification web form (a page the app only shows) files it. */
    public static synchronized void fileAnchorApplication(long uid) {
        store.fileAnchorApplication(uid);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("stub server at " + start(port));
        Thread.currentThread().join();
    }

    /** One request as the handlers see it. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final String token;
        final String channel;
        /** The device's id (ApiHelper's deviceId header), "" when not sent. */
        final String deviceId;
        final String baseUrl;
        JsonElement json;
        byte[] fileBytes;
        /** The parts of the path that a "%s" of its template matched (Store.userPathKey). */
        final List<String> args = new ArrayList<>();

        Request(HttpExchange exchange, byte[] body) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            channel = exchange.getRequestHeaders().getFirst("channel");
            String device = exchange.getRequestHeaders().getFirst("deviceId");
            deviceId = device == null ? "" : device.trim();
            String host = exchange.getRequestHeaders().getFirst("Host");
            baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.contains("json") && !text.trim().isEmpty()) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (!text.isEmpty()) {
                parseForm(text);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** Plain fields go to params; the (one) file part's bytes to fileBytes. */
        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The last path segment, e.g. "42" of "/api-news/app/news/like/42". */
        String tail() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** A server error answered in the envelope: {"code": code, "msg": msg}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(exchange, body);
            Store current;
            synchronized (StubServer.class) {
                current = store;
            }
            if (request.path.startsWith("/files/")) {
                byte[] image = current.file(request.path.substring(7));
                send(exchange, image == null ? 404 : 200, image == null ? "not found".getBytes(StandardCharsets.UTF_8) : image,
                        image == null ? "text/plain" : "image/png");
                return;
            }
            if (request.path.matches("/video/[^/]+\\.mp4")) { // a short video's play address (the player stand-in decodes nothing)
                byte[] video = current.shortVideoFile(request.path.substring(7, request.path.length() - 4));
                send(exchange, video == null ? 404 : 200, video == null ? "not found".getBytes(StandardCharsets.UTF_8) : video,
                        video == null ? "text/plain" : "video/mp4");
                return;
            }
            if (request.path.endsWith(".html")) { // the web pages of the H5 domain, which is this server
                byte[] page = current.page(request.path);
                send(exchange, page == null ? 404 : 200, page == null ? "not found".getBytes(StandardCharsets.UTF_8) : page,
                        page == null ? "text/plain" : "text/html; charset=utf-8");
                return;
            }
            Object data;
            JsonObject envelope = new JsonObject();
            try {
                synchronized (current) {
                    data = current.answer(request);
                }
                if (data == Store.NOT_FOUND) {
                    System.err.println("stub server: 404 " + request.method + " " + request.path);
                    send(exchange, 404, ("no such path " + request.path).getBytes(StandardCharsets.UTF_8), "text/plain");
                    return;
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "ok");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (ApiError error) {
                envelope.addProperty("code", error.code);
                envelope.addProperty("msg", error.getMessage());
            }
            send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
