// Stand-in for the app's backend, which can't be had: a small HTTPS server on 127.0.0.1:443 (or the address in
// the system property backend.address, where stubs/hosts then points) that keeps
// in memory what the app sends and answers every endpoint the main version calls (routed by the last path
// segment, whatever the host), in the envelopes the callers parse. The app's URLs stay as written: stubs/hosts
// points their hosts here and the JVM trusts target/tls (made by build/DevCert.java).
// Alone: java -cp "<app class path>" server.BackendServer   (as root, for port 443; needs target/tls/server.p12)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start/stop for tests in the same JVM: {@link #start()} (idempotent) and {@link #stop()}. Each start makes a
 * new {@link Api}, so a restarted server begins again from stubs/server/seed.json. System properties:
 * backend.keystore (default target/tls/server.p12), backend.seed (default stubs/server/seed.json), backend.version
 * (the app version GetVersion announces instead of the seed's, read at each request).
 */
public final class BackendServer {
    private static BackendServer running;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer() throws Exception {
        api = new Api(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("backend.keystore", "target/tls/server.p12")))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS", tlsProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        String address = System.getProperty("backend.address", "127.0.0.1");
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ctx));
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        System.out.println("[server] listening on https://" + address + ":443 (TLS by " + ctx.getProvider().getName() + ")");
    }

    /** Starts the server unless it runs already; returns the running instance. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (Exception e) {
                throw new IllegalStateException("backend server did not start: " + e, e);
            }
        }
        return running;
    }

    /** Stops the server (its data goes with it). */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
            System.out.println("[server] stopped");
        }
    }

    /** The last SMS code sent to this phone (connect/token accepts it once), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return running == null ? null : running.api.smsCode(phone);
    }

    /**
     * Conscrypt when it is on the class path (under Robolectric it is the JVM's first provider, and a SunJSSE
     * server engine then resets every connection), else the JDK's SunJSSE.
     */
    static Provider tlsProvider() {
        try {
            return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Security.getProvider("SunJSSE");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Api.Reply reply;
        String line = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = ex.getRequestURI().getPath();
            Map<String, Object> query = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            reply = api.dispatch(ex.getRequestMethod(), path, query, ex.getRequestHeaders().getFirst("Content-Type"), body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Api.Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[server] " + line + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        ex.close();
    }

    /** a=1&b=2 (URL-encoded) into the map, as strings. */
    static void parseForm(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }
}
