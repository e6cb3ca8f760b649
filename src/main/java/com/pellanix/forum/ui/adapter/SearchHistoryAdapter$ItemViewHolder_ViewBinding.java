/*
 * Connects the four views of a search-history row holder to its row and releases them on unbind,
 * which may run only once.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

public class SearchHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public SearchHistoryAdapter.ItemViewHolder target;

    @UiThread
    public SearchHistoryAdapter$ItemViewHolder_ViewBinding(SearchHistoryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.layoutHistoryItem = Utils.findRequiredViewAsType(source, R.id.layout_history_item, "field 'layoutHistoryItem'", LinearLayout.class);
        target.tvHistoryText = Utils.findRequiredViewAsType(source, R.id.tv_history_text, "field 'tvHistoryText'", TextView.class);
        target.ivHistoryDel = Utils.findRequiredViewAsType(source, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
        // The divider field is a plain View, so it is looked up without a class check; only a
        // missing id makes this fail.
        target.viewHistoryLine = Utils.findRequiredView(source, R.id.view_history_line, "field 'viewHistoryLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind throw.
        SearchHistoryAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutHistoryItem = null;
        target.tvHistoryText = null;
        target.ivHistoryDel = null;
        target.viewHistoryLine = null;
    }
}
