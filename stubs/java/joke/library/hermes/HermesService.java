// Stand-in for the Hermes IPC library (not served): only the members this app calls, in one process.
package joke.library.hermes;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The service a remote app binds to reach the classes registered here. */
public class HermesService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class HermesService0 extends HermesService {
    }

    public static class HermesService1 extends HermesService {
    }
}
