// Stands in for the app's backend (its own server cannot be had): a small HTTP server on loopback for tests and the start command.
package com.quatato.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The server stand-in. API paths (see {@link Backend}) answer HTTP 200 with the app's envelope
 * {code, msg, total, data}; an unknown API path answers code 404, msg "unknown". Besides the API it is
 * the file host and the OSS endpoint: a PUT to any path stores the bytes (the OSS client, given a
 * host name, puts "/&lt;key&gt;"), and a GET serves a stored file, a file of the
 * catalogue, or a generated placeholder PNG for an image path. Every request is recorded for tests.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json;charset=UTF-8";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final Backend backend;
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        backend = new Backend(baseUrl);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    /** "http://localhost:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /** The latest request to this path, or null. */
    public Recorded last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The SMS code last "sent" to this phone (also printed to stdout), or null. */
    public String smsCode(String phone) {
        synchronized (backend) {
            return backend.smsCodes.get(phone);
        }
    }

    /**
     * Lets a test change the catalogue the answers come from (e.g. the channel's version, the notices),
     * between requests. The server is shared, so the test should put back what it changed.
     */
    public void editCatalogue(java.util.function.Consumer<JsonObject> change) {
        synchronized (backend) {
            change.accept(backend.cat);
        }
    }

    /** Sets the server's time (a test fixes the day of the sign-in week); null goes back to the system clock. */
    public void setClock(java.time.Clock clock) {
        synchronized (backend) {
            backend.clock = clock != null ? clock : java.time.Clock.systemDefaultZone();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Recorded request = new Recorded(method, path, query(ex.getRequestURI().getRawQuery()),
                    new String(body, StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("token"));
            requests.add(request);

            Backend.Handler handler = backend.route(method, path);
            if (handler != null) {
                send(ex, 200, JSON, bytes(backend.answer(handler, request)));
                return;
            }
            String key = key(path);
            if ("PUT".equals(method)) {
                backend.files.put(key, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            }
            byte[] file = "GET".equals(method) ? file(key) : null;
            String range = ex.getRequestHeaders().getFirst("Range");
            // Only one "bytes=FROM-" or "bytes=FROM-TO" range is served as a part. A suffix range
            // ("bytes=-N") or several ranges get the whole file with 200, which HTTP allows a
            // server to do.
            if (file != null && range != null && range.matches("bytes=\\d+-\\d*")) {
                // a file host answers a range ("bytes=FROM-" or "bytes=FROM-TO") with that part
                String[] ends = range.substring(6).split("-", -1);
                int from = Math.min(Integer.parseInt(ends[0]), file.length);
                int to = ends[1].isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(ends[1]), file.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                send(ex, 206, contentType(key), java.util.Arrays.copyOfRange(file, from, Math.max(from, to + 1)));
            } else if (file != null) {
                send(ex, 200, contentType(key), file);
            } else {
                // a missing file answers HTTP 404, so a download fails instead of saving the envelope
                send(ex, key.contains(".") ? 404 : 200, JSON, bytes(Backend.envelope(404, "unknown", null)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, JSON, bytes(Backend.envelope(500, "操作失败", null)));
        } finally {
            ex.close();
        }
    }

    /** Object key of a path: no leading "/". */
    private static String key(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private byte[] file(String key) {
        byte[] stored = backend.files.get(key);
        if (stored != null) {
            return stored;
        }
        JsonElement fromCatalogue = backend.cat.getAsJsonObject("files").get(key);
        if (fromCatalogue != null) {
            return GSON.toJson(fromCatalogue).getBytes(StandardCharsets.UTF_8);
        }
        JsonElement page = backend.cat.getAsJsonObject("pages").get(key);
        if (page != null) {
            // the legal and help pages the app opens in its WebView: a titled page of one heading
            String title = page.getAsString();
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (key.toLowerCase().matches("(.*/)?lottie[^/]*\\.json")) {
            return PLACEHOLDER_LOTTIE;
        }
        if (key.toLowerCase().endsWith(".ttf")) {
            return placeholderFont();
        }
        return isImage(key) ? placeholders.computeIfAbsent(key, this::placeholderPng) : null;
    }

    /** The store's font files: one small font (Noto Sans Ogham, SIL Open Font License) for all. */
    private static byte[] placeholderFont() {
        try (java.io.InputStream in = StubServer.class.getResourceAsStream("/stubserver/placeholder.ttf")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A Lottie animation (the app's "lottie-*.json" icons) of one second that shows nothing. */
    private static final byte[] PLACEHOLDER_LOTTIE = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":64,\"h\":64,\"layers\":[]}"
            .getBytes(StandardCharsets.UTF_8);

    private static boolean isImage(String key) {
        String lower = key.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".gif") || lower.endsWith(".webp");
    }

    private static String contentType(String key) {
        String lower = key.toLowerCase();
        if (lower.endsWith(".json")) {
            return JSON;
        }
        if (lower.endsWith(".html")) {
            return "text/html;charset=UTF-8";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return isImage(lower) ? "image/" + lower.substring(lower.lastIndexOf('.') + 1) : "application/octet-stream";
    }

    /**
     * A PNG of one colour, picked from the path so different images look different; as large as a
     * scene file of the catalogue gives its item (scene items are placed in the background's
     * pixels), else 64x64.
     */
    private byte[] placeholderPng(String key) {
        int width = 64;
        int height = 64;
        for (Map.Entry<String, JsonElement> file : backend.cat.getAsJsonObject("files").entrySet()) {
            JsonElement layers = file.getValue().getAsJsonObject().get("layers");
            for (JsonElement layer : layers == null ? new com.google.gson.JsonArray() : layers.getAsJsonArray()) {
                for (JsonElement item : layer.getAsJsonObject().getAsJsonArray("list")) {
                    if (item.getAsJsonObject().get("resUrl").getAsString().endsWith("/" + key)) {
                        width = item.getAsJsonObject().get("width").getAsInt();
                        height = item.getAsJsonObject().get("height").getAsInt();
                    }
                }
            }
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static byte[] bytes(JsonObject json) {
        return GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
