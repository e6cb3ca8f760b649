// Stand-in for the QQ mini-game SDK's proxy registry (ProxyServiceEngine, filled by the SDK's build-time
// annotation processing; not served): which class serves each proxy interface, and the instances made.
// The app registers no proxy, so ProxyManager finds none and answers null.
package config;

import java.util.HashMap;
import java.util.Map;

public final class Companion {
    public static final Companion INSTANCE = new Companion();

    public final Map<Class<?>, Class<?>> serviceClassMap = new HashMap<>();
    public final Map<Class<?>, Object> instanceMap = new HashMap<>();

    private Companion() {
    }
}
