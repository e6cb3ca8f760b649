package j.d.a.h.t2;

import android.app.Activity;

/**
 * Written from its callers. The sandbox's ad screens ({@code BaseAdvActivity}) attach themselves to it in
 * {@code onCreate} and detach in {@code onDestroy}; the forum's {@code AddPostActivity} names it as its view.
 * Nothing in the tree reads what is attached, so the handle keeps nothing.
 */
public interface ActivityMjbMainBinding {

    static Handle of(Activity activity) {
        return new Handle(activity);
    }

    final class Handle {
        private final Activity activity;

        Handle(Activity activity) {
            this.activity = activity;
        }

        public void attach() {
        }

        public void detach() {
        }
    }
}
