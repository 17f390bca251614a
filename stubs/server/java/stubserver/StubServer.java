/*
 * Stand-in for the app's server, which can't be had: one HTTP server on this machine that
 * implements the endpoints that the app's ApiService declares and calls (POST form fields under
 * /api/index.php/, replies in the envelope {code, message, secure, data} with code 200 for
 * success), plus the placeholder images, uploaded pictures, H5 pages and files whose URLs its
 * replies hand out. State is in memory, seeded from the data files in stubs/server/data; each
 * area's endpoints live in its own Routes class. Codes that the real server would send by SMS are
 * written to the log.
 *
 * Start: StubServer [port] (default 8080); the app reaches it through the system property
 * bodong.api.url = http://127.0.0.1:PORT/api/index.php/
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    public static final String API = "/api/index.php/";

    /** An endpoint: returns the reply's data (or an Answer), or throws a Refusal. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A GET page or file under a path prefix: returns its body. */
    public interface Page {
        byte[] handle(String path) throws Exception;
    }

    /** Data with a message of its own. */
    public static class Answer {
        final String message;
        final Object data;

        public Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final Path dataDir;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private Store store;

    public StubServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One thread: requests change the state one after another.
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        reset();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        log("serving " + server.baseUrl() + "  (start the app with -Dbodong.api.url=" + server.baseUrl() + ")");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL of the API, as the app's Retrofit takes it. */
    public String baseUrl() {
        return root() + API;
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The URL of a placeholder image that this server draws for the name. */
    public String img(String name) {
        return root() + "/img/" + name + ".png";
    }

    public Store store() {
        return store;
    }

    /** Back to the seed data: a new state and every area's endpoints anew. */
    public synchronized void reset() {
        store = new Store(dataDir);
        endpoints.clear();
        pages.clear();
        uploads.clear();
        new AccountRoutes(this);
        new HomeRoutes(this);
        new CarConfigRoutes(this);
        new NewsRoutes(this);
        new CartRoutes(this);
        new MeRoutes(this);
        new OrderRoutes(this);
        new MoreRoutes(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    /** Keeps an uploaded picture and returns its path on this server. */
    public String keepUpload(byte[] bytes) {
        String path = "/upload/" + store.newId() + ".jpg";
        uploads.put(path, bytes);
        return path;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholder(path));
            } else if (uploads.containsKey(path)) {
                send(exchange, 200, "image/jpeg", uploads.get(path));
            } else {
                for (Map.Entry<String, Page> page : pages.entrySet()) {
                    if (path.startsWith(page.getKey())) {
                        byte[] body = page.getValue().handle(path);
                        send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "text/html; charset=utf-8", body);
                        return;
                    }
                }
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String name) throws Exception {
        Req req = new Req(name, store);
        readForm(exchange, req);
        Endpoint endpoint = endpoints.get(name);
        Map<String, Object> reply;
        if (endpoint == null) {
            reply = Json.map("code", 404, "message", "没有这个接口: " + name, "secure", 0, "data", null);
        } else {
            try {
                Object data = endpoint.handle(req);
                String message = "操作成功";
                if (data instanceof Answer) {
                    message = ((Answer) data).message;
                    data = ((Answer) data).data;
                }
                reply = Json.map("code", 200, "message", message, "secure", 0, "data", data);
            } catch (Refusal refusal) {
                reply = Json.map("code", refusal.code, "message", refusal.getMessage(), "secure", 0, "data", null);
            }
        }
        log("POST " + name + " " + req.fields.keySet() + " -> " + reply.get("code") + " " + reply.get("message"));
        send(exchange, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void readForm(HttpExchange exchange, Req req) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, req.fields);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.fields);
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at its boundary: named parts become fields, file parts files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                req.files.put(name, content);
            } else if (name != null) {
                req.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one colour that the image's name picks. */
    static byte[] placeholder(String name) throws IOException {
        int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        png.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
