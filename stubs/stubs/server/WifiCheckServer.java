/*
 * Stand-in for the Wi-Fi check host that com.lorlebex.wifisdk.wifiscan.WifiScanClient reaches
 * (setting cleanboost.wifi.host, default www.wifiscan.example). It serves HTTPS on 127.0.0.1 with
 * a self-signed certificate made by the JDK's keytool for the name it is given: the SSL split
 * check reads that certificate's subject, the SSL strip check reads the answer to GET /, which is
 * a page, or a redirect when the server is started to play a stripping middlebox.
 */
package stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class WifiCheckServer {
    private static final char[] PASSWORD = "wifi-check".toCharArray();

    private final HttpsServer server;
    private final SSLSocketFactory trustingFactory;

    private WifiCheckServer(HttpsServer server, SSLSocketFactory trustingFactory) {
        this.server = server;
        this.trustingFactory = trustingFactory;
    }

    /** The check host itself: a certificate for www.wifiscan.example and a page at /. */
    public static WifiCheckServer start() throws IOException, GeneralSecurityException, InterruptedException {
        return start("www.wifiscan.example", null);
    }

    /**
     * @param certName   the name the certificate is issued for (its CN and DNS name)
     * @param redirectTo when not null, GET / answers 302 to this location
     */
    public static WifiCheckServer start(String certName, final String redirectTo)
            throws IOException, GeneralSecurityException, InterruptedException {
        KeyStore keyStore = makeKeyStore(certName);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        trustStore.setCertificateEntry("check", keyStore.getCertificate("check"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        https.createContext("/", exchange -> {
            if (redirectTo != null) {
                exchange.getResponseHeaders().set("Location", redirectTo);
                exchange.sendResponseHeaders(302, -1);
            } else {
                byte[] page = "<html><body>Wi-Fi check host</body></html>".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
            }
            exchange.close();
        });
        https.start();
        return new WifiCheckServer(https, clientContext.getSocketFactory());
    }

    /** Value for cleanboost.wifi.host. */
    public String getHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** A socket factory that trusts this server's certificate, for the device side of a run. */
    public SSLSocketFactory trustingSocketFactory() {
        return trustingFactory;
    }

    public void stop() {
        server.stop(0);
    }

    private static KeyStore makeKeyStore(String certName)
            throws IOException, GeneralSecurityException, InterruptedException {
        File dir = Files.createTempDirectory("wifi-check").toFile();
        File file = new File(dir, "check.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "check", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=" + certName,
                "-ext", "SAN=dns:" + certName + ",ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
        file.delete();
        dir.delete();
        return keyStore;
    }

    /** Runs the check host until killed and prints the setting to use. */
    public static void main(String[] args) throws Exception {
        WifiCheckServer checkServer = start();
        System.out.println("cleanboost.wifi.host=" + checkServer.getHost());
    }
}
