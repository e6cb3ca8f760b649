/*
 * Shows fuzzy-search suggestions in a RecyclerView and colors the first place where the typed key
 * occurs in each suggestion's name. setDatas swaps in a new list and key together and redraws
 * every row, and each bind then rebuilds the colored text from that list and key. A tap on a row
 * goes to the registered OnItemClickListener with the bound position.
 */
package com.torvenix.pellanix.sandbox.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.widget.SandboxAutoTipsViewHolder;

import java.util.List;


public class SandboxFuzzySearchAdapter extends RecyclerView.Adapter<SandboxAutoTipsViewHolder> {

    private List<FuzzySearchInfo> fuzzySearchInfos;

    private String searchKey;

    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * Returns null only when no list has been set; an index outside the list still throws from
     * List.get.
     */
    public FuzzySearchInfo getItem(int position) {
        return fuzzySearchInfos == null ? null : fuzzySearchInfos.get(position);
    }

    public SandboxFuzzySearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fuzzySearchInfos == null ? 0 : fuzzySearchInfos.size();
    }

    /**
     * The list is kept as the given reference, and the key is stored alongside it so that every
     * row is colored against the same key.
     */
    public void setDatas(List<FuzzySearchInfo> fuzzySearchInfos, String searchKey) {
        this.fuzzySearchInfos = fuzzySearchInfos;
        this.searchKey = searchKey;
        notifyDataSetChanged();

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final SandboxAutoTipsViewHolder holder, final int position) {
        // Highlighting needs a list, a non-null entry at this position and a non-empty key.
        if (fuzzySearchInfos != null && fuzzySearchInfos.get(position) != null && !TextUtils.isEmpty(searchKey)) {
            String name = getItem(position).getName();
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_color));
            SpannableStringBuilder style = new SpannableStringBuilder(name);
            //name 数据 关键字searchKey
            int i = name.indexOf(searchKey);
            // indexOf is case-sensitive and finds only the first match: for name "sandbox game"
            // and key "box", i is 4 and characters 4 to 6 are colored, because the span end of 7
            // is exclusive; a name without the key is shown plain.
            if (i != (-1)) {
                style.setSpan(blueSpan, i, (i + searchKey.length()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getNameTv().setText(style);
            } else {
                holder.getNameTv().setText(name);
            }
        }
        // The listener is attached at bind time, so a listener set after rows are bound reaches
        // them only when they are bound again.
        if (onItemClickListener != null) {
            holder.getClickContainer().setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        }

    }

    @Override
    public SandboxAutoTipsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SandboxAutoTipsViewHolder(View.inflate(context, R.layout.item_sandbox_hot_search_key, null));

    }


    /** A tap or long press on a suggestion: its view and position. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
