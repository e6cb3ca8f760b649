// Stand-in for the app's API server: a JUnit rule that makes sure the server runs.
package stubserver;

import org.junit.rules.ExternalResource;

/**
 * Starts the shared {@link StubServer} (and so sets app.env.baseUrl). Use it as a @ClassRule, which runs
 * before Robolectric creates the Application:
 * <pre>@ClassRule public static final StubServerRule SERVER = new StubServerRule();</pre>
 * After the class, the store goes back to the seed, so what one class writes is not seen by the next.
 */
public final class StubServerRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start();
    }

    /** As a class rule this runs outside Robolectric's sandbox, on the server that answers: the next class starts from the seed. */
    @Override
    protected void after() {
        server.reset();
    }

    public StubServer server() {
        return server == null ? StubServer.start() : server;
    }
}
