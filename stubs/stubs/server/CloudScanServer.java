/*
 * Stand-in for the cloud scan service that com.lorlebex.sdk.cloudscan.CloudScanClient asks (setting
 * cleanboost.cloudscan.url). It judges each app by its APK's MD5 against the list of flagged
 * hashes a run or test gives it; every other hash is answered clean (score 0).
 */
package stubs.server;

import com.lorlebex.sdk.ngsescan.FileUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudScanServer {
    private final HttpServer server;
    /** Upper-case MD5 -> {score, virus name}. */
    private final Map<String, Object[]> flagged = new ConcurrentHashMap<>();

    private CloudScanServer(HttpServer server) {
        this.server = server;
    }

    /** Serves on 127.0.0.1 at a free port; getUrl() is the value for cleanboost.cloudscan.url. */
    public static CloudScanServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CloudScanServer scanServer = new CloudScanServer(http);
        http.createContext("/quickscan", scanServer::handle);
        http.start();
        return scanServer;
    }

    /** Adds a hash to the list: apps whose APK has this MD5 get this score and name. */
    public void flag(String md5, int score, String virusName) {
        flagged.put(md5.toUpperCase(Locale.US), new Object[]{score, virusName});
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/quickscan";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = "{}";
            } else {
                JSONArray apps = new JSONObject(readBody(exchange.getRequestBody())).getJSONArray("apps");
                JSONArray results = new JSONArray();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    String md5 = app.getString("md5");
                    Object[] verdict = flagged.get(md5.toUpperCase(Locale.US));
                    results.put(new JSONObject()
                            .put("md5", md5)
                            .put("package_name", app.optString("package_name"))
                            .put("score", verdict != null ? verdict[0] : 0)
                            .put("virus_name", verdict != null ? verdict[1] : ""));
                }
                answer = new JSONObject().put("results", results).toString();
            }
        } catch (JSONException e) {
            status = 400;
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            body.write(buffer, 0, read);
        }
        return body.toString("UTF-8");
    }

    /**
     * Runs the service until killed. Each argument is "HASH,SCORE,NAME", where HASH is an MD5 or
     * the path of an APK file (hashed with the SDK's FileUtils.MD5).
     */
    public static void main(String[] args) throws IOException {
        CloudScanServer scanServer = start();
        for (String arg : args) {
            String[] parts = arg.split(",", 3);
            File apk = new File(parts[0]);
            String md5 = apk.isFile() ? FileUtils.MD5(apk, 8192) : parts[0];
            scanServer.flag(md5, Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : "");
        }
        System.out.println("cleanboost.cloudscan.url=" + scanServer.getUrl());
    }
}
