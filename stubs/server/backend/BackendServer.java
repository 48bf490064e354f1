// Stands in for the app's backend: an HTTP server on 127.0.0.1 answering /app/services?param=<action> and /files/<name>.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    private final HttpServer http;
    private final Backend backend;

    private BackendServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    public static void main(String[] args) {
        BackendServer server = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public static BackendServer start(int port) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
            Backend backend = new Backend(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, backend);
            http.createContext("/app/services", server::services);
            http.createContext("/files/", server::files);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/services?param=";
    }

    public void stop() {
        http.stop(0);
    }

    private void services(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        Map<String, Files.Upload> uploads = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) Files.multipart(body, type, q, uploads);
        else form(new String(body, StandardCharsets.UTF_8), q);
        JsonObject reply;
        try {
            synchronized (backend) {
                String host = ex.getRequestHeaders().getFirst("Host");
                backend.fileBase = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/files/";
                reply = backend.handle(q.get("param"), q, uploads);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Backend.reply(false, "Server error: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void files(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        synchronized (backend) {
            bytes = backend.files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("No file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void form(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
