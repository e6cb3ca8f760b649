/*
 * Lists saved search keywords held as BBSSearchTable rows, drawing a divider under each row except
 * the last. Tapping a row passes its keyword to the HistoryListener. Tapping its delete icon
 * removes the entry from the shown list and, through the dao, from the database, then tells the
 * listener once the list is empty. setListener must be called before any tap, since both handlers
 * call the listener without a null check.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.db.BBSSearchTableDao;
import com.torvenix.pellanix.forum.R;

import app.base.common.ui.recycler.adapter.BaseSearchAdapter;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;

import java.util.List;

public class SearchHistoryAdapter extends BaseSearchAdapter<BBSSearchTable, BaseViewHolder2> {
    public Context context;

    public HistoryListener listener;

    public BBSSearchTableDao dao;

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    public SearchHistoryAdapter(Context context, BBSSearchTableDao dao) {
        super(R.layout.dz_item_search_history);
        this.context = context;
        this.dao = dao;
    }

    @Override
    public BaseViewHolder2 onCreateItemViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindItem(BaseViewHolder2 baseViewHolder, final BBSSearchTable item, final int position, int itemType) {
        ItemViewHolder holder = (ItemViewHolder) baseViewHolder;
        holder.tvHistoryText.setText(item.getInputKey());

        // For example, with 3 entries, position 2 hides the divider while positions 0 and 1 show
        // it.
        if (getData().size() - 1 == position) {
            holder.viewHistoryLine.setVisibility(View.GONE);
        } else {
            holder.viewHistoryLine.setVisibility(View.VISIBLE);
        }

        holder.layoutHistoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onKeywordSelected(item.getInputKey());
            }
        });

        // position and item are those captured at this bind. The entry leaves the list and the
        // whole list redraws before the dao deletes the same record.
        holder.ivHistoryDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BBSSearchTable> data  = getData();
                data.remove(position);
                notifyDataSetChanged();
                dao.delete(item);
                // A size below 1 means this delete just emptied the list, so onHistoryCleared
                // follows.
                if (data.size() < 1) {
                    listener.onHistoryCleared();
                }
            }
        });
    }

    public class ItemViewHolder extends BaseViewHolder2 {

        @BindView(7458)
        public LinearLayout layoutHistoryItem;

        @BindView(8675)
        public TextView tvHistoryText;

        @BindView(6756)
        public ImageView ivHistoryDel;

        @BindView(8968)
        public View viewHistoryLine;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback fires per keyword tap; the other fires when a delete leaves no entries.
     */
    public interface HistoryListener {

        void onKeywordSelected(String searchKey);

        void onHistoryCleared();
    }
}
