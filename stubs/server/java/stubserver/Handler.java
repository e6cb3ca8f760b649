// Stand-in for the app's API server: what answers one route.
package stubserver;

/** Computes the answer to one request from the request and the store. */
@FunctionalInterface
public interface Handler {
    Reply handle(Request request, Store store) throws Exception;
}
