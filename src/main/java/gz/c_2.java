package gz;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's short name for the default EventBus: {@link #f()} is the default bus, {@link #q} posts,
 * {@link #t} posts sticky, {@link #v} registers and {@link #A} unregisters a subscriber.
 */
public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    public static c_2 f() {
        return DEFAULT;
    }

    /** The bus every call goes to. */
    public EventBus bus() {
        return EventBus.getDefault();
    }

    public void q(Object event) {
        bus().post(event);
    }

    public void t(Object event) {
        bus().postSticky(event);
    }

    public void v(Object subscriber) {
        bus().register(subscriber);
    }

    public void A(Object subscriber) {
        bus().unregister(subscriber);
    }
}
