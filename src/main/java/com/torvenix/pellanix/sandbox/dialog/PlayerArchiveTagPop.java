/*
 * A full-width popup lists ArchiveBean tags in a two-column grid and reports the user's choice
 * through TypeSelectListener. The constructor inflates the layout and finds the views before
 * building the adapter and wiring clicks, because both of those later steps use the views initView
 * stores. Reset clears the adapter's selection and calls onReset. Confirm passes the adapter's
 * selected ids and titles as strings to onDetermine. Both then dismiss the popup, as does a tap on
 * the empty area.
 */
package com.torvenix.pellanix.sandbox.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.adapter.ArchiveItemAdapter;
import com.torvenix.pellanix.sandbox.bean.ArchiveBean;

import java.util.List;

public class PlayerArchiveTagPop extends PopupWindow implements View.OnClickListener{

    private TextView reset, determine_tv;
    private View view_empty;
    private RecyclerView rv_item_select;
    private ArchiveItemAdapter adapter;
    private Context context;
    private List<ArchiveBean> mText = null;
    private TypeSelectListener listener;

    public PlayerArchiveTagPop(Context context, List<ArchiveBean> mText) {
        super(context);
        this.context = context;
        this.mText = mText;
        View view = View.inflate(context, R.layout.dialog_player_archive_tag, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches do not dismiss the popup, so view_empty is the tap target that closes it
        // without choosing.
        setOutsideTouchable(false);
        initView(view);
        initData();
        initEvent();
    }

    private void initData() {
        adapter = new ArchiveItemAdapter(mText);
        rv_item_select.setLayoutManager(new GridLayoutManager(context,2));
        rv_item_select.setAdapter(adapter);
    }

    /**
     * The listener may still be null here. Each handler checks it, so the popup still dismisses
     * when no listener is set.
     */
    private void initEvent() {
        view_empty.setOnClickListener(v -> {
            this.dismiss();
        });
        reset.setOnClickListener(v -> {
            adapter.reset();
            if (listener != null) {
                listener.onReset();
            }
            PlayerArchiveTagPop.this.dismiss();
        });
        determine_tv.setOnClickListener(v -> {
            String selectListId = adapter.getSelectList();
            String selectListTitle = adapter.getSelectListTitle();
            if (listener != null) {
                listener.onDetermine(selectListId, selectListTitle);
            }
            PlayerArchiveTagPop.this.dismiss();
        });

    }

    private void initView(View view) {
        rv_item_select = view.findViewById(R.id.rv_item_select);
        view_empty = view.findViewById(R.id.view_empty);
        reset = view.findViewById(R.id.reset_tv);
        determine_tv = view.findViewById(R.id.determine_tv);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the adapter's items and forces a full refresh. The mText field keeps the list given to
     * the constructor. The null check cannot fail after construction, because initData always
     * creates the adapter.
     */
    public void setData(List<ArchiveBean> mText){
        if (this.adapter != null){
            this.adapter.setNewInstance(mText);
            this.adapter.notifyDataSetChanged();
        }

    }
    /**
     * height is in pixels and replaces the WRAP_CONTENT set in the constructor. It persists for
     * later shows that use the inherited showAsDropDown.
     */
    public void showAsDropDown(View view, int height) {
        setHeight(height);
        super.showAsDropDown(view);
    }


    public interface TypeSelectListener {
        void onDetermine(String selectListId, String selectListTitle);

        void onReset();
    }
}
