/*
 * Replacement for the app's event server (setting cleanboost.event.url), which can't be had: it
 * keeps each JSON body the app posts and answers 200. Told to fail, it drops each request's
 * connection without an answer, as an unreachable server would, and counts the drops.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class EventServer {
    private final HttpServer server;
    private final List<String> received = new ArrayList<>();
    private volatile boolean failing;
    private volatile int dropped;

    private EventServer(HttpServer server) {
        this.server = server;
    }

    public static EventServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        EventServer events = new EventServer(http);
        http.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (events.failing) {
                events.dropped++;
            } else {
                synchronized (events.received) {
                    events.received.add(body);
                }
                exchange.sendResponseHeaders(200, -1);
            }
            exchange.close();
        });
        http.start();
        return events;
    }

    /** The address to put in cleanboost.event.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies answered so far, oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** How many requests were dropped while failing. */
    public int dropped() {
        return dropped;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println("cleanboost.event.url=" + start().url());
    }
}
