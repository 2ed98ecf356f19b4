// Stands in for the app's real backend, which can't be had: a small in-memory server for runs and tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * HTTP front of the replacement backend. {@code POST /Rest} dispatches on the form field
 * {@code method}; {@code POST /index.php/Api/<Prefix>/<op>} serves the old API; {@code GET /files/},
 * {@code /img/} and {@code /page/} serve uploads, placeholder pictures and detail pages. Every
 * answer is the envelope {"code":200,"msg":"ok","data":...}; 401 means "not logged in".
 */
public class Server {

    private static final String SEED = "stubs/server/seed.json";

    private static volatile Server current;

    private final Map<String, Op> rest = new HashMap<>();
    private final Map<String, Op> old = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile State state;
    private final HttpServer http;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = State.load(SEED, "http://127.0.0.1:" + port + "/");
        StartOps.register(this);
        AccountOps.register(this);
        BrowseOps.register(this);
        BuyOps.register(this);
        PayOps.register(this);
        MeOps.register(this);
        WalletOps.register(this);
        FeedbackOps.register(this);
        SynthesisOps.register(this);
        TransferOps.register(this);
        MallOps.register(this);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::handle);
        http.start();
    }

    public static Server start(int port) {
        try {
            Server server = new Server(port);
            current = server;
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    /** Starts again from the seed data, for a test that wants a fresh server. */
    public void reset() throws IOException {
        state = State.load(SEED, state.base);
    }

    public State getState() {
        return state;
    }

    /** The last SMS code sent to that mobile by the running server, or null. */
    public static String lastCode(String mobile) {
        Server server = current;
        return server == null ? null : server.state.lastCode(mobile);
    }

    void rest(String method, Op op) {
        rest.put(method, op);
    }

    /** Registers an old-API operation by "Prefix/op", e.g. "Userout/index". */
    void old(String path, Op op) {
        old.put(path, op);
    }

    public static void main(String[] args) {
        start(8080);
        System.out.println("Stub server on http://127.0.0.1:8080/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.equals("/Rest")) {
                api(ex, true, null);
            } else if ("POST".equals(method) && path.startsWith("/index.php/Api/")) {
                api(ex, false, path.substring("/index.php/Api/".length()));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/img/")) {
                picture(ex, path.substring("/img/".length()));
            } else if (path.startsWith("/page/")) {
                String[] parts = path.substring("/page/".length()).split("/", 2);
                page(ex, parts[0], parts.length > 1 ? parts[1] : "");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, boolean isRest, String oldPath) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, State.Upload> files = new LinkedHashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else {
            params.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        String token = params.get("token");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Op op;
            if (isRest) {
                String name = params.get("method");
                op = name == null ? null : rest.get(name);
                if (op == null) {
                    throw new Fail("接口不存在：" + name);
                }
                if (!"shuniu.common.register".equals(name)) {
                    synchronized (state) {
                        if (token == null || !state.devices.containsKey(token)) {
                            throw Fail.login();
                        }
                    }
                }
            } else {
                op = old.get(oldPath);
                if (op == null) {
                    throw new Fail("接口不存在：" + oldPath);
                }
            }
            Req req = new Req(state, params, files, token);
            Object data;
            synchronized (state) {
                data = op.run(req);
            }
            reply.put("code", 200);
            reply.put("msg", "ok");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        State.Upload upload;
        synchronized (state) {
            upload = state.uploads.get(name);
        }
        if (upload == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, upload.type, upload.bytes);
        }
    }

    /** A plain picture for a seed image URL: a colour from the name with a lighter disc on it. */
    private void picture(HttpExchange ex, String name) throws IOException {
        byte[] png;
        synchronized (pictures) {
            png = pictures.get(name);
            if (png == null) {
                png = Png.placeholder(name, 240);
                pictures.put(name, png);
            }
        }
        send(ex, 200, "image/png", png);
    }

    private void page(HttpExchange ex, String kind, String id) throws IOException {
        String[] page;
        synchronized (state) {
            page = Pages.of(state, kind, id);
        }
        if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + Pages.escape(page[0]) + "</title></head><body><h3>" + Pages.escape(page[0]) + "</h3>"
                + page[1] + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
