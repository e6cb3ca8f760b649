package u.b.a;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus under the app's short name: {@link #f()} is the default bus; {@link #e} registers,
 * {@link #g} unregisters, {@link #c} and {@link #d} post.
 */
public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 f() {
        return INSTANCE;
    }

    public void e(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void g(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void c(Object event) {
        EventBus.getDefault().post(event);
    }

    public void d(Object event) {
        EventBus.getDefault().post(event);
    }
}
