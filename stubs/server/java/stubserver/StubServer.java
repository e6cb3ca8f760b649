// Stand-in for the app's API server: a small HTTP server on loopback that answers from a store.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP API can't be had, so tests run it against this server. It listens on a free port of
 * 127.0.0.1, keeps a {@link Store} loaded from seed.json and computes each answer from the request and the
 * store through the routes of the {@link Areas}.
 *
 * <p>The app finds it through the system property {@value #BASE_URL_PROPERTY}, which the app's configs
 * (app.config3.*) read when AppEnv.init builds them: {@link #start()} sets it, so call it before the app's
 * Application is created (in a static block, a @BeforeClass, or through {@link StubServerRule} as a
 * @ClassRule).
 */
public final class StubServer {

    /** The system property the app's configs build their domains from. */
    public static final String BASE_URL_PROPERTY = "app.env.baseUrl";

    private static StubServer shared;

    private final String seed;
    private final Router router = new Router();
    private HttpServer http;
    private OssFront ossFront;
    private ExecutorService executor;
    private Store store;
    private String baseUrl;

    /** A server on the given seed resource; not listening until {@link #listen()}. */
    public StubServer(String seed) {
        this.seed = seed;
        for (ApiArea area : Areas.ALL) area.register(router);
    }

    /**
     * The server shared by the tests of this JVM, started on first use, with {@value #BASE_URL_PROPERTY}
     * set to its base URL.
     */
    public static synchronized StubServer start() {
        if (shared == null) {
            String running = System.getProperty(BASE_URL_PROPERTY);
            if (running != null) {
                // Robolectric's sandbox loads these classes again: the server the JVM already runs answers.
                shared = new StubServer(Store.SEED);
                shared.baseUrl = running;
                shared.store = Store.fromSeed(Store.SEED, running);
            } else {
                shared = new StubServer(Store.SEED).listen();
                System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
            }
        }
        return shared;
    }

    /** Binds a free loopback port, loads the store and starts answering. */
    public synchronized StubServer listen() {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not bind", e);
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.fromSeed(seed, baseUrl);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        try {
            ossFront = new OssFront(this::answer, executor);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not bind", e);
        }
        store.ossUrl = ossFront.baseUrl();
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        ossFront.close();
        executor.shutdownNow();
        http = null;
        if (shared == this) shared = null;
    }

    /** "http://127.0.0.1:port/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The base URL of one domain, as the app's configs give it, e.g. url(Domains.API) = base + "api/". */
    public String url(String domain) {
        return baseUrl + domain + "/";
    }

    public Store store() {
        return store;
    }

    /** Drops every change the requests made: the store is read anew from the seed. */
    public synchronized void reset() {
        store = Store.fromSeed(seed, baseUrl);
        if (ossFront != null) store.ossUrl = ossFront.baseUrl();
    }

    public Router router() {
        return router;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            reply = answer(new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body));
        } catch (IOException e) {
            System.err.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            reply = Reply.fail(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> ex.getResponseHeaders().set(name, value));
        ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (reply.bytesPerSecond <= 0) {
                out.write(reply.body);
                return;
            }
            // A tenth of the rate every 100 ms; a client that hangs up (a paused download) ends the writing.
            int chunk = (int) Math.max(1, reply.bytesPerSecond / 10);
            for (int from = 0; from < reply.body.length; from += chunk) {
                out.write(reply.body, from, Math.min(chunk, reply.body.length - from));
                out.flush();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The answer of the route the request takes, one request at a time on the store. */
    private Reply answer(Request request) {
        Handler handler = router.find(request);
        if (handler == null) {
            System.err.println("[stub-server] no endpoint: " + request);
            return Reply.notFound(request);
        }
        try {
            synchronized (store) {
                return handler.handle(request, store);
            }
        } catch (Exception e) {
            System.err.println("[stub-server] " + request + ": " + e);
            return Reply.fail(500, String.valueOf(e));
        }
    }
}
