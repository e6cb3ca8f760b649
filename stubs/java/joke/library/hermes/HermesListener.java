// Stand-in for the Hermes IPC library (not served): only the members this app calls, in one process.
package joke.library.hermes;

public interface HermesListener {
    void onHermesConnected(Class<? extends HermesService> service);

    default void onHermesConnectedFail() {
    }

    default void onHermesDisconnected(Class<? extends HermesService> service) {
    }
}
