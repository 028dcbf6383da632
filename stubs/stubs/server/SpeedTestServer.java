/*
 * Stand-in for the speed-test server that app.speed's download and upload reach (settings
 * cleanboost.speed.download and cleanboost.speed.upload). A GET serves as many bytes as its last
 * path segment names ("/5M/5M.zip" is 5 MiB, "/100K" 100 KiB, "/2000" 2000 bytes); a POST reads
 * the upload to its end and answers 200.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpeedTestServer {
    private static final Pattern SIZE = Pattern.compile("(\\d+)([KM]?)[^/]*$");
    private final HttpServer server;

    private SpeedTestServer(HttpServer server) {
        this.server = server;
    }

    /** Serves on 127.0.0.1 at a free port. */
    public static SpeedTestServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", SpeedTestServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return new SpeedTestServer(http);
    }

    /** The value for cleanboost.speed.download: a 5 MiB file. */
    public String getDownloadUrl() {
        return getBaseUrl() + "5M/5M.zip";
    }

    /** The value for cleanboost.speed.upload. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                InputStream body = exchange.getRequestBody();
                byte[] buffer = new byte[65536];
                while (body.read(buffer) != -1) {
                    // The upload is only counted through, not kept.
                }
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            Matcher matcher = SIZE.matcher(exchange.getRequestURI().getPath());
            if (!"GET".equals(exchange.getRequestMethod()) || !matcher.find()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            long size = Long.parseLong(matcher.group(1));
            size *= "M".equals(matcher.group(2)) ? 1024 * 1024 : "K".equals(matcher.group(2)) ? 1024 : 1;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, size);
            OutputStream out = exchange.getResponseBody();
            byte[] chunk = new byte[65536];
            for (long left = size; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        } finally {
            exchange.close();
        }
    }

    /** README's start command: serves until stopped and prints the two settings. */
    public static void main(String[] args) throws IOException {
        SpeedTestServer speedServer = start();
        System.out.println("-Dcleanboost.speed.download=" + speedServer.getDownloadUrl()
                + " -Dcleanboost.speed.upload=" + speedServer.getBaseUrl());
    }
}
