/*
 * Renders a list of SubscribeItem rows in a RecyclerView, using each item's type ordinal as the
 * view type. Type 0 is a title row and types 1 to 3 share a switch row; 2 and 3 also show a detail
 * icon. Toggle changes and detail taps go to the listener, which every callback casts to
 * SubscribePermissionSettingFragment.qm_b, so callers must pass that type. PermissionListRefresher
 * builds a fresh instance for each refresh.
 */
package subscribe.permission.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.AuthJsProxy;
import com.tencent.qqmini.sdk.launcher.widget.Switch;
import com.tencent.qqmini.sdk.server.R;
import com.tencent.qqmini.sdk.ui.SubscribePermissionSettingFragment;

import java.util.List;

import subscription.SubscribeItem;

public class PermissionAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the count is 0 and binding does nothing.
     */
    public List<SubscribeItem> items;

    /**
     * Declares no methods; it only types the constructor argument, and the real calls go through
     * the cast.
     */
    public interface PermissionToggleListener {
    }

    public final PermissionToggleListener listener;

    public PermissionAdapter(List<SubscribeItem> items, PermissionToggleListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes positions below getItemCount, so this check only matters for a null
        // or empty list, which reports 0.
        if (items != null && items.size() > 0) {
            return items.get(position).type.ordinal();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items == null) return;

        // A null entry is skipped, leaving the view as it was last bound.
        SubscribeItem item = items.get(position);
        if (item != null && holder != null) {
            // The ordinal matches getItemViewType, so each cast below receives the holder that
            // onCreateViewHolder built for that type.
            final int type = item.type.ordinal();
            switch (type) {
                case 0:
                    ((TitleItemHolder) holder).title.setText(item.title);
                    break;
                case 1:
                    SwitchItemHolder titleHolder = (SwitchItemHolder) holder;
                    titleHolder.title.setText(item.title);
                    titleHolder.icon.setVisibility(View.GONE);
                    // The old listener is removed before setChecked. Otherwise restoring the state
                    // on a reused view would fire the previous row's listener and report a change
                    // the user never made.
                    titleHolder.toggle.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                    titleHolder.toggle.setChecked(item.checked);
                    // Captured at bind time, so the callback reports the row's position as of its
                    // last bind.
                    int adapterPosition = holder.getAdapterPosition();
                    titleHolder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                ((SubscribePermissionSettingFragment.qm_b) listener).qm_a(adapterPosition, isChecked);
                            }
                        }
                    });
                    break;
                case 2:
                case 3:
                    SwitchItemHolder switchHolder = (SwitchItemHolder) holder;
                    switchHolder.title.setText(item.title);
                    int detailPosition = holder.getAdapterPosition();
                    switchHolder.icon.setVisibility(View.VISIBLE);
                    switchHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                SubscribePermissionSettingFragment.qm_b l = ((SubscribePermissionSettingFragment.qm_b) listener);
                                // Rereads the item from the fragment's list at the captured
                                // position rather than using the bound item. It then shows that
                                // item's subMsg in a type 2 dialog that closes on an outside
                                // touch.
                                SubscribeItem item = (SubscribeItem) SubscribePermissionSettingFragment.qm_a(l.this$0).get(detailPosition);
                                AuthJsProxy.AuthDetailDialogResConfig authDetailDialogResConfig = new AuthJsProxy.AuthDetailDialogResConfig();
                                authDetailDialogResConfig.dialogType = 2;
                                authDetailDialogResConfig.curSubMsg = item.subMsg;
                                authDetailDialogResConfig.requestHeight = -1;
                                authDetailDialogResConfig.requestWidth = -1;
                                authDetailDialogResConfig.canceledOnTouchOutside = true;
                                ProxyManager.get(AuthJsProxy.class).showAuthListViewHintDialog(l.this$0.getActivity_2(), authDetailDialogResConfig);
                            }
                        }
                    });
                    // Cleared before setChecked for the same reason as in the type 1 case.
                    switchHolder.toggle.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                    switchHolder.toggle.setChecked(item.checked);
                    switchHolder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (listener != null) {
                                ((SubscribePermissionSettingFragment.qm_b) listener).qm_a(detailPosition, isChecked);
                            }
                        }
                    });
                    break;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Only view types 0 to 3 get a holder; types 1, 2 and 3 share the switcher layout and
        // differ only in how they are bound.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.mini_sdk_once_sub_item_title, parent, false);
            holder = new TitleItemHolder(view);
        } else if (viewType == 1 || viewType == 2 || viewType == 3) {
            view = inflater.inflate(R.layout.mini_sdk_once_sub_item_switcher, parent, false);
            holder = new SwitchItemHolder(view);
        }
        return holder;
    }


    /**
     * Holder for title rows, holding just the heading text.
     */
    public static class TitleItemHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id_2.subscribe_title);
        }
    }


    /**
     * Holder shared by every switch row type: title, detail icon and toggle.
     */
    public static class SwitchItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public Switch toggle;

        public SwitchItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id_2.tv_auth_title);
            icon = view.findViewById(R.id_2.iv_auth_detail);
            toggle = view.findViewById(R.id_2.sw_auth);
        }
    }
}
