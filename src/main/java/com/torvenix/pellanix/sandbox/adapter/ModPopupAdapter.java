/*
 * Binds popup menu entries into a list through the shared CommonAdapter base, each row showing an
 * icon, a colored label and two badges. Every value comes from the ModMorePopBean except one
 * badge, which also reads a stored flag.
 */
package com.torvenix.pellanix.sandbox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvenix.pellanix.sandbox.adapter.abslist.CommonAdapter;
import com.torvenix.pellanix.sandbox.adapter.abslist.ViewHolder;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.bean.ModMorePopBean;

import app.common.MmkvStore;

import java.util.List;

public class ModPopupAdapter extends CommonAdapter<ModMorePopBean> {
    public ModPopupAdapter(Context context, List<ModMorePopBean> data) {
        super(context, R.layout.item_pop_img_text, data);
    }

    @Override
    public void convert(ViewHolder holder, ModMorePopBean item, int position) {
        holder.setText(R.id.tv_pop_text,item.getName());
        holder.setTextColor(R.id.tv_pop_text,item.getTextColor());
        holder.setImageResource(R.id.iv_pop_icon,item.getImgId());

        ImageView ivUpdate = (ImageView)holder.getView(R.id.iv_update_red);

        // The red update dot follows the item's update flag; GONE rather than INVISIBLE makes it
        // take no space while hidden.
        if (item.isUpdate()) {
            ivUpdate.setVisibility(View.VISIBLE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }

        // The new-function badge shows only on the entry whose label equals the han_hua_center
        // string while the MmkvStore boolean under key hanhua_canter reads false; TextUtils.equals
        // returns false rather than throwing when the name is null.
        if (TextUtils.equals(mContext.getString(R.string.han_hua_center), item.getName()) && !MmkvStore.MODULE_BASE_LIB_COMMONS_MMKVSTORE_INSTANCE.getBoolean("hanhua_canter")) {
            holder.getView(R.id.iv_new_function).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_new_function).setVisibility(View.GONE);
        }
    }
}
