/*
 * Fills the two view fields of a TopPostAdapter.ItemViewHolder from a row view and clears them
 * again on unbind, which can run only once per binding.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

public class TopPostAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public TopPostAdapter.ItemViewHolder target;

    @UiThread
    public TopPostAdapter$ItemViewHolder_ViewBinding(TopPostAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The title field comes from the tvForumName view. A missing view or a wrong type throws,
        // with the quoted field name in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.tvForumName, "field 'title'", TextView.class);
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TopPostAdapter.ItemViewHolder target = this.target;
        // Guards against a second unbind, since target becomes null on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.item_layout = null;

    }
}
