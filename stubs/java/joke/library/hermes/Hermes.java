// Stand-in for the Hermes IPC library (not served): only the members this app calls, in one process.
package joke.library.hermes;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import joke.library.hermes.util.TypeUtils;

/**
 * Binds the service of another app and hands out instances of the classes registered with
 * register(). Calls are not carried across processes: getInstance returns the instance of a
 * class registered in this process, or null when none matches.
 */
public class Hermes {
    private static final Map<String, Class<?>> REGISTERED = new ConcurrentHashMap<>();
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();
    private static final Map<Class<? extends HermesService>, ServiceConnection> CONNECTIONS = new ConcurrentHashMap<>();
    private static final Map<Class<? extends HermesService>, Boolean> CONNECTED = new ConcurrentHashMap<>();
    private static volatile HermesListener listener;

    private Hermes() {
    }

    /** Registers a class under its @ClassId (or name) and under those of its interfaces. */
    public static void register(Class<?> clazz) {
        REGISTERED.put(TypeUtils.getClassId(clazz), clazz);
        for (Class<?> iface : clazz.getInterfaces()) {
            REGISTERED.put(TypeUtils.getClassId(iface), clazz);
        }
    }

    public static void setHermesListener(HermesListener hermesListener) {
        listener = hermesListener;
    }

    public static boolean isConnected() {
        return isConnected(HermesService.HermesService0.class);
    }

    public static boolean isConnected(Class<? extends HermesService> service) {
        return Boolean.TRUE.equals(CONNECTED.get(service));
    }

    /** Binds the remote app's service; the listener hears whether the binding succeeded. */
    public static void connectApp(Intent intent, Context context, final Class<? extends HermesService> service) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                CONNECTED.put(service, true);
                HermesListener current = listener;
                if (current != null) {
                    current.onHermesConnected(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                CONNECTED.put(service, false);
                HermesListener current = listener;
                if (current != null) {
                    current.onHermesDisconnected(service);
                }
            }
        };
        boolean bound;
        try {
            bound = context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (bound) {
            CONNECTIONS.put(service, connection);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                HermesListener current = listener;
                if (current != null) {
                    current.onHermesConnectedFail();
                }
            });
        }
    }

    public static void disconnect(Context context, Class<? extends HermesService> service) {
        ServiceConnection connection = CONNECTIONS.remove(service);
        CONNECTED.remove(service);
        if (connection != null) {
            context.getApplicationContext().unbindService(connection);
        }
    }

    public static <T> T getInstance(Class<T> clazz) {
        return getInstanceInService(HermesService.HermesService0.class, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstanceInService(Class<? extends HermesService> service, Class<T> clazz) {
        String id = TypeUtils.getClassId(clazz);
        Class<?> impl = REGISTERED.get(id);
        if (impl == null) {
            return null;
        }
        Object instance = INSTANCES.get(id);
        if (instance == null) {
            instance = newInstance(impl);
            INSTANCES.put(id, instance);
        }
        return (T) instance;
    }

    /** Uses the class's static getInstance() when it has one, else its no-argument constructor. */
    private static Object newInstance(Class<?> impl) {
        try {
            for (Method method : impl.getMethods()) {
                if (method.getName().equals("getInstance") && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes().length == 0) {
                    return method.invoke(null);
                }
            }
            return impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Hermes cannot make an instance of " + impl.getName(), e);
        }
    }
}
