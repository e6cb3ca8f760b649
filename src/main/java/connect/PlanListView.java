package connect;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.connectdevice.bean.AutoClickPlanBean;

import java.util.ArrayList;
import java.util.List;

import app.core.common.lib.callback.ResultCallback;
import autoclick.AutoClickManager;
import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

/**
 * The auto-clicker's plan list: a back button and "new plan" on top, then the manager's plans, each
 * to run (select), edit or delete.
 */
public class PlanListView extends RelativeLayout {
    private final ImageView imageLayout;
    private final PlanAdapter adapter = new PlanAdapter();
    private ResultCallback<Integer> onCreatePlanListener;
    private ResultCallback<Long> onDeleteListener;
    private ResultCallback<AutoClickPlanBean> planEditListener;
    private ResultCallback<AutoClickPlanBean> onSelectPlanListener;

    public PlanListView(Context context) {
        super(context);
        int padding = DimenUtil.dpToPx(context, 12);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        imageLayout = new ImageView(context);
        imageLayout.setImageDrawable(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.FLOAT_CLICK_BACK_ICON));
        int size = DimenUtil.dpToPx(context, 24);
        header.addView(imageLayout, new LinearLayout.LayoutParams(size, size));
        TextView title = text(context, "连点器方案", Color.WHITE);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView create = text(context, "新建方案", Color.parseColor("#FF4B8BFF"));
        create.setOnClickListener(v -> {
            if (onCreatePlanListener != null) onCreatePlanListener.onResult(0);
        });
        header.addView(create);
        column.addView(header);

        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        column.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackground(DrawableLoader.createMaskDrawable(context));
        refreshList();
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = DimenUtil.dpToPx(context, 6);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public View getImageLayout() {
        return imageLayout;
    }

    public void setOnCreatePlanListener(ResultCallback<Integer> listener) {
        this.onCreatePlanListener = listener;
    }

    public void setOnDeleteListener(ResultCallback<Long> listener) {
        this.onDeleteListener = listener;
    }

    public void setmPlanEditListener(ResultCallback<AutoClickPlanBean> listener) {
        this.planEditListener = listener;
    }

    public void setOnSelectPlanListener(ResultCallback<AutoClickPlanBean> listener) {
        this.onSelectPlanListener = listener;
    }

    /** Shows the manager's plans as they are now. */
    public void refreshList() {
        adapter.plans = new ArrayList<>(AutoClickManager.getInstance().getPlanMap().values());
        adapter.notifyDataSetChanged();
    }

    private class PlanAdapter extends BaseAdapter {
        List<AutoClickPlanBean> plans = new ArrayList<>();

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public AutoClickPlanBean getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            AutoClickPlanBean plan = getItem(position);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = text(context, plan.getPlanName(),
                    plan.isChecked() ? Color.parseColor("#FF4B8BFF") : Color.WHITE);
            name.setOnClickListener(v -> {
                if (onSelectPlanListener != null) onSelectPlanListener.onResult(plan);
            });
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView edit = text(context, "编辑", Color.WHITE);
            edit.setOnClickListener(v -> {
                if (planEditListener != null) planEditListener.onResult(plan);
            });
            row.addView(edit);
            TextView delete = text(context, "删除", Color.parseColor("#FFFF3B30"));
            delete.setOnClickListener(v -> {
                if (onDeleteListener != null) onDeleteListener.onResult(plan.getId());
            });
            row.addView(delete);
            return row;
        }
    }
}
