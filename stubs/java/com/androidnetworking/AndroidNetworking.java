// Stand-in for Fast Android Networking (not served): form and multipart POSTs over HttpURLConnection, JSON object replies on the main looper.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class AndroidNetworking {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "AndroidNetworking");
        t.setDaemon(true);
        return t;
    });

    public static ANRequest post(String url) { return new ANRequest(url, false); }

    public static ANRequest upload(String url) { return new ANRequest(url, true); }

    public static class ANRequest {
        private final String url;
        private final boolean multipart;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        ANRequest(String url, boolean multipart) { this.url = url; this.multipart = multipart; }

        public ANRequest addBodyParameter(String key, String value) { params.put(key, value); return this; }

        public ANRequest addMultipartParameter(String key, String value) { params.put(key, value); return this; }

        public ANRequest addMultipartFile(String key, File file) { files.put(key, file); return this; }

        /**
         * The tag is ignored, so unlike Fast Android Networking, requests here cannot be cancelled
         * by tag.
         */
        public ANRequest setTag(Object tag) { return this; }

        /**
         * Priority is ignored; every request goes to the same pool of two daemon threads in the
         * order it was submitted.
         */
        public ANRequest setPriority(Priority priority) { return this; }

        public ANRequest build() { return this; }

        public void getAsJSONObject(JSONObjectRequestListener listener) {
            EXECUTOR.execute(() -> {
                JSONObject reply = null;
                ANError error = null;
                try {
                    reply = new JSONObject(send());
                } catch (ANError e) {
                    error = e;
                } catch (Exception e) {
                    error = new ANError(e.toString());
                }
                JSONObject r = reply;
                ANError err = error;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (err != null) listener.onError(err); else listener.onResponse(r);
                });
            });
        }

        private String send() throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (multipart) {
                String boundary = "----AN" + System.nanoTime();
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\n\r\n" + e.getValue() + "\r\n");
                }
                for (Map.Entry<String, File> e : files.entrySet()) {
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"; filename=\"" + e.getValue().getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    body.write(Files.readAllBytes(e.getValue().toPath()));
                    write(body, "\r\n");
                }
                write(body, "--" + boundary + "--\r\n");
            } else {
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (sb.length() > 0) sb.append('&');
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                write(body, sb.toString());
            }
            try (OutputStream out = c.getOutputStream()) { body.writeTo(out); }
            int code = c.getResponseCode();
            if (code < 200 || code > 299) throw new ANError("HTTP " + code + " " + c.getResponseMessage());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            } finally {
                c.disconnect();
            }
        }

        private static void write(ByteArrayOutputStream out, String s) throws java.io.IOException {
            out.write(s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
