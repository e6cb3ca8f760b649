/*
 * A popup that shows a list of strings in a vertical RecyclerView and reports the one the user
 * taps. The constructor inflates the layout, finds the views, attaches the adapter and then wires
 * the listeners. Tapping an in-range row marks it selected in the adapter, passes its position and
 * text to the ClassifySelectListener, and closes the popup. Tapping the empty area outside the
 * list only closes the popup.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.adapter.ItemSelectAdapter;

import java.util.List;

public class ClassifyPopup extends PopupWindow implements View.OnClickListener {

    public ClassifySelectListener listener;
    public Context context;
    public List<String> items;
    public ItemSelectAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;

    public ClassifyPopup(Context context, ClassifySelectListener listener, List<String> items) {
        super(context);

        this.listener = listener;
        this.context = context;
        this.items = items;
        View inflate = View.inflate(context, R.layout.dialog_play_online_classify, null);
        setContentView(inflate);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // This order is required: bindViews sets recyclerView and emptyView before setupAdapter
        // and bindListeners use them, and setupAdapter must create the adapter before
        // bindListeners attaches the item click handler to it.
        bindViews(inflate);
        setupAdapter();
        bindListeners();
    }

    public final void setupAdapter() {
        adapter = new ItemSelectAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        emptyView.setOnClickListener(v -> dismiss());
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void bindViews(View view) {
        emptyView = view.findViewById(R.id.view_empty);
        recyclerView = view.findViewById(R.id.rv_item_select);
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public final void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The position is checked against the adapter's own data, so a position past the end is
        // not reported to the listener. For example, tapping position 3 of a three-item list skips
        // the callback but still dismisses.
        if (adapter1.getData().size() > position) {
            adapter.setSelectedPosition(position);
            listener.onClassifySelected(position, (String) adapter1.getData().get(position));
        }
        dismiss();
    }

    /**
     * The given height replaces the WRAP_CONTENT height set in the constructor, and it must be set
     * before showing because showAsDropDown lays the popup out below the anchor using the current
     * height.
     */
    public void showAtHeight(View anchor, int height) {
        setHeight(height);
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface ClassifySelectListener {
        void onClassifySelected(int position, String type);
    }
}
