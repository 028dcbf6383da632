/*
 * Replacement for the IP-info lookup (setting cleanboost.ipinfo.url), which can't be had: it
 * answers each request with the address the request came from, as {"ip": "..."}.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class IpInfoServer {
    private final HttpServer server;

    private IpInfoServer(HttpServer server) {
        this.server = server;
    }

    public static IpInfoServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            byte[] answer = ("{\"ip\":\"" + address + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            exchange.close();
        });
        http.start();
        return new IpInfoServer(http);
    }

    /** The address to put in cleanboost.ipinfo.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println("cleanboost.ipinfo.url=" + start().url());
    }
}
