// Backend stand-in: a small HTTP server replacing the app's real backend (which can't be had) for tests and the start command.
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Aes aes;
    private final String baseUrl;
    private final Store store;

    private BackendServer(int port, String aesKey) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        aes = new Aes(aesKey);
        store = Store.load(baseUrl);
        LandlordEndpoints.register(endpoints);
        AccountEndpoints.register(endpoints);
        HomeEndpoints.register(endpoints);
        VideoEndpoints.register(endpoints);
        CartEndpoints.register(endpoints);
        ProjectEndpoints.register(endpoints);
        PaymentEndpoints.register(endpoints);
        ConstructionEndpoints.register(endpoints);
        FileEndpoints.register(endpoints);
        OrderEndpoints.register(endpoints);
        MaterialEndpoints.register(endpoints);
        NewProjectEndpoints.register(endpoints);
        OccupantEndpoints.register(endpoints);
        OlderProjectEndpoints.register(endpoints);
        DesignEndpoints.register(endpoints);
        MineEndpoints.register(endpoints);
        CraftEndpoints.register(endpoints);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port, String aesKey) {
        try {
            return new BackendServer(port, aesKey);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                String method = path.replaceAll("^/+|/+$", "");
                send(ex, 200, "application/json; charset=utf-8", call(method, ex).getBytes(StandardCharsets.UTF_8));
            } else {
                serve(ex, path, String.valueOf(ex.getRequestURI().getQuery()));
            }
        } finally {
            ex.close();
        }
    }

    private String call(String method, HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        List<Request.Upload> files = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (contentType.startsWith("multipart/") && boundary.find()) {
            parseMultipart(body, boundary.group(1), form, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        int code = 1001;
        String msg = "操作成功";
        Object result;
        try {
            Endpoint endpoint = endpoints.get(method);
            if (endpoint == null) throw ApiException.fail("未知接口");
            Map<String, Object> data = decodeData(form.get("data"));
            synchronized (store) {
                result = endpoint.handle(new Request(data, form, files, store, baseUrl));
            }
        } catch (ApiException e) {
            code = e.code;
            msg = e.getMessage();
            result = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 1002;
            msg = "服务器错误";
            result = null;
        }
        String json = Store.GSON.toJson(result == null ? new LinkedHashMap<>() : result);
        return Store.GSON.toJson(Store.map("code", code, "msg", msg, "data", aes.encrypt(json)));
    }

    private Map<String, Object> decodeData(String data) throws ApiException {
        Map<String, Object> map = new LinkedHashMap<>();
        if (data == null || data.isEmpty()) return map;
        try {
            Map<String, Object> parsed = Store.GSON.fromJson(aes.decrypt(data),
                    new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            if (parsed != null) map.putAll(parsed);
            return map;
        } catch (RuntimeException e) {
            throw ApiException.fail("参数错误");
        }
    }

    private void serve(HttpExchange ex, String path, String query) throws IOException {
        String[] parts = path.replaceFirst("^/+", "").split("/");
        // The storage service's still-frame query on a video (?x-oss-process=video/snapshot,...) answers its poster.
        if (query.startsWith("x-oss-process=video/snapshot") && parts.length == 2 && parts[1].endsWith(".mp4")) {
            parts[1] = parts[1].replaceFirst("\\.mp4$", ".png");
        }
        byte[] bytes = null;
        String type = null;
        if (parts.length == 1 && parts[0].equals("view")) {
            bytes = CartEndpoints.view(store, query);
            type = "text/html; charset=utf-8";
        } else if (parts.length == 1 && parts[0].equals("quotation")) {
            bytes = CraftEndpoints.quotationPage(store, query);
            type = "text/html; charset=utf-8";
        } else if (parts.length == 2 && !parts[1].startsWith(".")) {
            if (parts[0].equals("media") || parts[0].equals("pages")) {
                try (InputStream in = getClass().getClassLoader().getResourceAsStream("backend/" + parts[0] + "/" + parts[1])) {
                    if (in != null) bytes = in.readAllBytes();
                }
                type = contentType(parts[1], "application/octet-stream");
            } else if (parts[0].equals("files")) {
                Store.StoredFile file = store.file(parts[1]);
                if (file != null) {
                    bytes = file.bytes;
                    type = file.contentType;
                }
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    static String contentType(String name, String fallback) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return fallback;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String body, Map<String, String> form) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** Splits a multipart body; parts with a filename become uploads, the others text fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, List<Request.Upload> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0 && !all.startsWith("--", pos + delim.length())) {
            int start = all.indexOf("\r\n", pos) + 2;
            int next = all.indexOf("\r\n" + delim, start);
            int split = all.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) break;
            String headers = all.substring(start, split);
            byte[] content = all.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            Matcher type = PART_TYPE.matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            if (filename.find()) {
                files.add(new Request.Upload(partName, filename.group(1), type.find() ? type.group(1) : "", content));
            } else {
                form.put(partName, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }
}
