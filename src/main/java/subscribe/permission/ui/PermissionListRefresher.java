/*
 * Rebuilds the permission list on the fragment when run. A new PermissionAdapter wraps the given
 * items and the fragment's listener, a LinearLayoutManager is attached only if the fragment has
 * none yet, and the adapter is then set on the view from qm_c.
 */
package subscribe.permission.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qqmini.sdk.ui.SubscribePermissionSettingFragment;

import java.util.List;

public class PermissionListRefresher implements Runnable {
    public final List items;
    public final SubscribePermissionSettingFragment fragment;

    public PermissionListRefresher(SubscribePermissionSettingFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        SubscribePermissionSettingFragment.qm_a(fragment, new PermissionAdapter(items, SubscribePermissionSettingFragment.qm_f(fragment)));
        // Checked on each run, so the layout manager is created once and reused across refreshes.
        if (SubscribePermissionSettingFragment.qm_b(fragment) == null) {
            SubscribePermissionSettingFragment.qm_a(fragment, new LinearLayoutManager(fragment.getActivity_2()));
            SubscribePermissionSettingFragment.qm_c(fragment).setLayoutManager(SubscribePermissionSettingFragment.qm_b(fragment));
        }
        SubscribePermissionSettingFragment.qm_c(fragment).setAdapter(SubscribePermissionSettingFragment.qm_e(fragment));
    }
}
