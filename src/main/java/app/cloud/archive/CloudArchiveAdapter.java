/*
 * Backs a list of cloud save entries, building each row in code and binding it according to one of
 * three modes. Normal rows show a download button, multi-select rows show a check icon driven by
 * selectedItems, and single-select rows show a radio icon only at selectedPosition. Selection
 * state lives in the adapter and is keyed by list position, so setMode, toggleSelectAll and
 * setSelectedPosition change it and then refresh the list. A download tap is debounced, opens a
 * ReminderDialog on the current activity and hands the tapped entity to DownloadConfirmListener2.
 */
package app.cloud.archive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gf.p.bean.MyCloudFileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.timer.ActivityStack;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;
import app.ui.dialog.ReminderDialog;

public class CloudArchiveAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference as passed in; getCount returns 0 while it is null, so
     * getView is not asked for rows then.
     */
    public List<MyCloudFileEntity> items;
    /**
     * Time in ms of the last accepted download tap; one value serves all rows, so a tap on any row
     * blocks taps on every row for the next 500 ms.
     */
    public long lastClickTime;
    public Context context;
    public List<Integer> selectedPositions;
    /**
     * Set by toggleSelectAll and setAllSelected and reset by clearSelection; it decides whether
     * the next toggleSelectAll adds or removes every position.
     */
    public boolean allSelected  = false;
    /**
     * Multi-select picks, keyed by row position with the entity stored as the value, so
     * getSelectedIds reads ids from the stored entities while getView checks only the key to
     * choose the check icon.
     */
    public Map<Integer, MyCloudFileEntity> selectedItems;
    /**
     * Values compared against mode; any other value falls through to the normal layout in getView.
     */
    public static int MODE_NORMAL = 1;
    public static int MODE_MULTI_SELECT = 2;
    public static int MODE_SINGLE_SELECT = 3;
    public int mode = MODE_NORMAL;
    /**
     * Row index that shows the radio icon in single-select mode; setMode resets it to 0, so the
     * first row starts selected.
     */
    public int selectedPosition = 0;
    /**
     * checkedIcon is the image for the radio icon, while selectedIcon and unselectedIcon swap on
     * the multi-select check icon.
     */
    public Drawable checkedIcon;
    public Drawable unselectedIcon;
    public Drawable selectedIcon;
    public Drawable downloadButtonBackground;
    public Drawable downloadedBadgeBackground;
    /**
     * When non-empty, rows whose cloud archive URL equals it show the downloaded badge.
     */
    public String highlightedUrl;

    /**
     * Holds the views of one row built by createRowView; it is stored as the row's tag so a
     * recycled row is rebound without rebuilding.
     */
    public class ViewHolder2 {
        public RelativeLayout itemRow;
        public ImageView selectIcon;
        public ImageView radioIcon;
        public TextView dateText;
        public TextView downloadButton;
        public TextView nameText;
        public TextView downloadedBadge;
        public RelativeLayout confirmBar;
        public EditText inputField;
        public TextView confirmButton;
        public TextView cancelButton;
    }
    /**
     * Returns a row only in single-select mode and only while the index is inside the list; e.g.
     * with 3 items and selectedPosition 3 it returns null.
     */
    public MyCloudFileEntity getSelectedItem() {
        if (mode == MODE_SINGLE_SELECT && getItems().size() > selectedPosition) {
            return getItems().get(selectedPosition);
        }
        return null;
    }

    public List<MyCloudFileEntity> getItems() {
        return items;
    }
    public Map<Integer, MyCloudFileEntity> getSelectedItems() {
        return selectedItems;
    }
    /**
     * Joins the ids of the stored entities with commas, skipping null values, in HashMap iteration
     * order rather than row order; e.g. positions 0 and 2 holding ids 7 and 9 give "7,9" or "9,7".
     */
    public String getSelectedIds() {
        StringBuffer buffer = new StringBuffer();
        if (selectedItems != null && selectedItems.size() != 0) {
            for (Integer integer : selectedItems.keySet()) {
                int position = integer.intValue();
                MyCloudFileEntity entity = selectedItems.get(position);
                if (entity != null) {
                    // An empty buffer means no id has been written yet, so the first id goes in
                    // without a leading comma.
                    if (TextUtils.isEmpty(buffer)) {
                        buffer.append(entity.getId());
                    } else {
                        buffer.append(",");
                        buffer.append(entity.getId());
                    }
                }
            }
            // Reading the ids consumes the selection: a second call returns an empty string until
            // rows are picked again, and allSelected keeps its value.
            selectedItems.clear();
        }
        return buffer.toString();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id names a slot, not an entity.
        return i;
    }

    public int getType() {
        return mode;
    }

    /**
     * Loads the icons and builds the two rounded backgrounds once; getView assigns these same
     * Drawable instances to every row instead of creating new ones per bind.
     */
    public CloudArchiveAdapter(Context context, List<MyCloudFileEntity> items) {
        this.context = context;
        this.items = items;
        selectedItems = new HashMap<>();
        selectedPositions = new ArrayList<>();
        this.checkedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_cloud_file_selected");
        this.unselectedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_pay_unselect");
        this.selectedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_pay_select");
        this.downloadButtonBackground = DrawableFactory.getInstance()
                .createRoundRect(context, "#0089FF",14);
        this.downloadedBadgeBackground = DrawableFactory.getInstance()
                .createRoundRect(context, "#ff42c69e",4);
    }

    /**
     * Builds a checkable icon sized by value; StateListDrawable picks the first state set that
     * matches, so the checked entry must be added before the empty set, which matches any state.
     */
    public final Drawable createStateDrawable(int value) {
        StateListDrawable drawable = new StateListDrawable();
        int[] checkedState = {android.R.attr.state_checked};
        int[] defaultState = new int[0];
        Drawable selected = DrawableFactory.getInstance().loadAssetDrawableSized("bm_magic_icon_pay_select", value);
        Drawable unselected = DrawableFactory.getInstance().loadAssetDrawableSized("bm_magic_icon_pay_unselect", value);
        drawable.addState(checkedState, selected);
        drawable.addState(defaultState, unselected);
        drawable.addState(new int[0], unselected);
        return drawable;
    }

    /**
     * Binds row i, creating a view through createRowView only when none is recycled; every branch
     * sets the visibility of each overlay view, because a recycled row keeps whatever the previous
     * mode or item left on it.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Log.w("my_cloud", "position:" + i + " , " + view + " , " + viewGroup);
        MyCloudFileEntity currentItem = items.get(i);
        ViewHolder2 holder;
        if (view == null) {
            view = createRowView();
            holder = (ViewHolder2) view.getTag();
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        holder.radioIcon.setImageDrawable(checkedIcon);
        holder.downloadButton.setBackground(downloadButtonBackground);
        holder.nameText.setText(currentItem.getArchiveName());
        holder.dateText.setText(currentItem.getUploadDate());
        holder.downloadedBadge.setBackground(downloadedBadgeBackground);
        updateHighlight(holder.downloadedBadge, currentItem.getCloudArchiveUrl());
        // The listener is replaced on every bind so a recycled row downloads its current item, not
        // the one it showed before.
        holder.downloadButton.setOnClickListener(v -> onDownloadClicked(currentItem, v));
        // Multi-select: the check icon replaces the download button and shows selectedIcon only
        // when this position is a key in selectedItems.
        if (mode == MODE_MULTI_SELECT) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.radioIcon.setVisibility(View.GONE);
            holder.confirmBar.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
            updateHighlight(holder.downloadedBadge, currentItem.getCloudArchiveUrl());
            if (selectedItems.containsKey(i)) {
                holder.selectIcon.setImageDrawable(selectedIcon);
            } else {
                holder.selectIcon.setImageDrawable(unselectedIcon);
            }
        } else if (mode == MODE_SINGLE_SELECT) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.GONE);
            holder.confirmBar.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
            updateHighlight(holder.downloadedBadge, currentItem.getCloudArchiveUrl());
            if (i == selectedPosition) {
                holder.radioIcon.setVisibility(View.VISIBLE);
            } else {
                holder.radioIcon.setVisibility(View.GONE);
            }
        } else {
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.GONE);
            holder.radioIcon.setVisibility(View.GONE);
            holder.confirmBar.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
            updateHighlight(holder.downloadedBadge, currentItem.getCloudArchiveUrl());
        }
        return view;
    }

    /**
     * Builds one row in code: a vertical LinearLayout holding itemRow and a 1 px separator, with
     * the ViewHolder2 attached as tag. The select icon, radio icon and download button share the
     * same right-aligned spot, and getView shows at most one of them per mode.
     */
    public final View createRowView() {
        ViewHolder2 holder = new ViewHolder2();
        LinearLayout outerLayout = new LinearLayout(context);
        outerLayout.setDescendantFocusability(393216);
        // -1 and -2 are the LayoutParams values for MATCH_PARENT and WRAP_CONTENT, so the row
        // fills the width and wraps its height.
        outerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        outerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.itemRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams itemRowParams = new RelativeLayout.LayoutParams(-1, -2);holder.itemRow.setLayoutParams(itemRowParams);
        holder.itemRow.setPadding(0, 0, 0, DensityUtils.dp2px(context, 12));
        holder.itemRow.setBackgroundColor(Color.parseColor("#ffffff"));
        // Generated ids let RelativeLayout rules such as BELOW, RIGHT_OF and LEFT_OF refer to
        // sibling views; each id is set before another view's rule reads it through getId.
        holder.itemRow.setId(View.generateViewId());
        outerLayout.addView(holder.itemRow);
        holder.selectIcon = new ImageView(context);
        RelativeLayout.LayoutParams selectIconParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 20),DensityUtils.dp2px(context, 20));
        selectIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        selectIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectIconParams.rightMargin = DensityUtils.dp2px(context, 16);holder.selectIcon.setLayoutParams(selectIconParams);
        holder.selectIcon.setId(View.generateViewId());
        holder.itemRow.addView(holder.selectIcon);
        holder.radioIcon = new ImageView(context);
        RelativeLayout.LayoutParams radioParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 20)
        );radioParams.addRule(RelativeLayout.CENTER_VERTICAL);
        radioParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        radioParams.rightMargin = DensityUtils.dp2px(context, 16);holder.radioIcon.setLayoutParams(radioParams);
        holder.radioIcon.setId(View.generateViewId());holder.itemRow.addView(holder.radioIcon);
        RelativeLayout innerContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        containerParams.addRule(RelativeLayout.BELOW, holder.itemRow.getId());
        containerParams.leftMargin = DensityUtils.dp2px(context, 16);
        containerParams.topMargin = DensityUtils.dp2px(context, 12); innerContainer.setLayoutParams(containerParams); innerContainer.setId(View.generateViewId());holder.itemRow.addView(innerContainer);
        holder.dateText = new TextView(context);
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(-2, -2);
        dateParams.addRule(RelativeLayout.BELOW, innerContainer.getId());
        dateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        dateParams.topMargin = DensityUtils.dp2px(context, 4);
        dateParams.leftMargin = DensityUtils.dp2px(context, 16); holder.dateText.setLayoutParams(dateParams);
        holder.dateText.setMaxLines(1);holder.dateText.setEllipsize(TextUtils.TruncateAt.END);
        holder.dateText.setTextSize(10.0f);holder.dateText.setTextColor(Color.parseColor("#C4C4C4"));
        // getView replaces this text with the item's upload date on every bind.
        holder.dateText.setText("3天前发布");holder.itemRow.addView(holder.dateText);
        holder.downloadButton = new TextView(context);
        RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 56),DensityUtils.dp2px(context, 27));
        downloadParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadParams.rightMargin = DensityUtils.dp2px(context, 16);holder.downloadButton.setId(View.generateViewId());holder.downloadButton.setLayoutParams(downloadParams);
        holder.downloadButton.setGravity(Gravity.CENTER);holder.downloadButton.setTextSize(14.0f);
        holder.downloadButton.setTextColor(Color.parseColor("#ffffff"));holder.downloadButton.setText("下载");
        holder.itemRow.addView(holder.downloadButton);
        holder.nameText = new TextView(context);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 185), -2);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        nameParams.rightMargin = DensityUtils.dp2px(context, 4); holder.nameText.setLayoutParams(nameParams); holder.nameText.setMaxLines(1);
        holder.nameText.setEllipsize(TextUtils.TruncateAt.END); holder.nameText.setTextSize(12.0f); holder.nameText.setTextColor(Color.parseColor("#000000"));
        // getView replaces this text with the archive name; the fixed 185 dp width leaves room for
        // the badge placed to its right.
        holder.nameText.setSingleLine(true); holder.nameText.setText("存档：游戏名称-2-2020.05.12");holder.nameText.setId(View.generateViewId()); innerContainer.addView(holder.nameText);
        holder.downloadedBadge = new TextView(context);
        RelativeLayout.LayoutParams downloadedParams = new RelativeLayout.LayoutParams(-2, -2);
        // The badge sits between the name and the download button, so both of those ids must
        // already be set, as they are above.
        downloadedParams.addRule(RelativeLayout.RIGHT_OF, holder.nameText.getId());
        downloadedParams.addRule(RelativeLayout.LEFT_OF, holder.downloadButton.getId());
        downloadedParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadedParams.leftMargin = DensityUtils.dp2px(context, 2); holder.downloadedBadge.setLayoutParams(downloadedParams);
        holder.downloadedBadge.setTextSize(10.0f);
        holder.downloadedBadge.setTextColor(Color.parseColor("#ffffff"));
        holder.downloadedBadge.setGravity(Gravity.CENTER);holder.downloadedBadge.setText("已下载");
        holder.downloadedBadge.setPadding(
                DensityUtils.dp2px(context, 4), 0,DensityUtils.dp2px(context, 4), 0);
        innerContainer.addView(holder.downloadedBadge);
        holder.confirmBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(-1, -2);
        holder.confirmBar.setLayoutParams(confirmParams);
        // Starts hidden and getView sets it GONE in every mode, so the input field and its two
        // buttons stay off screen.
        holder.confirmBar.setVisibility(View.GONE);
        innerContainer.addView(holder.confirmBar);
        holder.inputField = new EditText(context);
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 220), -2);
        holder.inputField.setLayoutParams(inputParams);
        holder.inputField.setMaxLines(1);
        holder.inputField.setSingleLine(true);
        holder.inputField.setTextColor(Color.parseColor("#000000"));
        holder.inputField.setTextSize(12.0f);
        holder.inputField.setBackground(null);
        holder.confirmBar.addView(holder.inputField);
        holder.confirmButton = new TextView(context);
        RelativeLayout.LayoutParams confirmBtnParams = new RelativeLayout.LayoutParams(-2, -2);
        confirmBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        confirmBtnParams.rightMargin = DensityUtils.dp2px(context, 16);
        holder.confirmButton.setLayoutParams(confirmBtnParams);
        holder.confirmButton.setText("确认");
        holder.confirmButton.setTextColor(Color.parseColor("#0089FF"));
        holder.confirmButton.setTextSize(12.0f);
        holder.confirmButton.setId(View.generateViewId());
        holder.confirmBar.addView(holder.confirmButton);
        holder.cancelButton = new TextView(context);
        RelativeLayout.LayoutParams cancelBtnParams = new RelativeLayout.LayoutParams(-2, -2);
        cancelBtnParams.addRule(RelativeLayout.LEFT_OF, holder.confirmButton.getId());
        cancelBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cancelBtnParams.rightMargin = DensityUtils.dp2px(context, 16);
        holder.cancelButton.setLayoutParams(cancelBtnParams);
        holder.cancelButton.setText("取消");
        holder.cancelButton.setTextColor(Color.parseColor("#505050"));
        holder.cancelButton.setTextSize(12.0f);
        holder.confirmBar.addView(holder.cancelButton);
        View separator = new View(context);
        // A 1 px tall full-width line with 16 dp side margins divides consecutive rows.
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(-1, 1);
        separatorParams.leftMargin = DensityUtils.dp2px(context, 16);
        separatorParams.rightMargin = DensityUtils.dp2px(context, 16);
        separatorParams.topMargin = 0;
        separatorParams.bottomMargin = 0;
        separator.setLayoutParams(separatorParams);
        separator.setBackgroundColor(Color.parseColor("#eeeeee"));
        outerLayout.addView(separator);
        outerLayout.setTag(holder); return outerLayout;
    }
    /**
     * An empty or null highlightedUrl matches nothing, so items without a URL are not all
     * highlighted when no highlight is set; TextUtils.equals compares null-safely.
     */
    public final boolean isHighlighted(String cloudArchiveUrl) {
        return !TextUtils.isEmpty(this.highlightedUrl) &&
                TextUtils.equals(cloudArchiveUrl, this.highlightedUrl);}
    /**
     * Swaps the list without redrawing and without clearing selectedItems, whose keys are
     * positions in the old list; rows change only after notifyDataSetChanged.
     */
    public void setItems(List<MyCloudFileEntity> items) {
        this.items = items;
    }
    public void setHighlightedUrl(String url) {
        this.highlightedUrl = url; notifyDataSetChanged(); }
    /**
     * Shows the view for a highlighted URL and hides it otherwise; getView uses it for the
     * downloaded badge.
     */
    public final void updateHighlight(View view, String cloudArchiveUrl) {
        if (isHighlighted(cloudArchiveUrl)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Drops every multi-select pick and resets allSelected without redrawing, so icons change only
     * on the next bind.
     */
    public void clearSelection() {
        allSelected = false;
        if (selectedItems != null) {selectedItems.clear();}
    }

    /**
     * Only records the flag; selectedItems stays as it is, and the next toggleSelectAll flips from
     * this value.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Resets the single-select index to 0 and empties the multi-select map before redrawing, so no
     * picks carry over between modes; allSelected is not touched.
     */
    public void setMode(int mode) {
        this.mode = mode;
        selectedPosition = 0;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Flips allSelected, then removes every picked position or adds every missing one, redrawing
     * only if the map changed; e.g. with 3 items, position 1 picked and allSelected false, it adds
     * positions 0 and 2 and redraws.
     */
    public void toggleSelectAll() {
        boolean changed = false;
        if (allSelected) {
            allSelected = false;
            // On a null or empty list the flag still flips, but nothing is redrawn.
            if (items == null || items.size() <= 0) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (selectedItems.containsKey(i)) {
                    selectedItems.remove(Integer.valueOf(i));
                    changed = true;
                }
            }
        } else {
            allSelected = true;
            if (items == null || items.size() <= 0) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (!selectedItems.containsKey(i)) {
                    // Stores the entity itself so getSelectedIds can read ids later without going
                    // back to items.
                    selectedItems.put(i, items.get(i));
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Opens the download confirmation on the activity that ActivityStack reports; with none, no
     * dialog appears but the tap still counts toward the 500 ms window.
     */
    public final void onDownloadClicked(MyCloudFileEntity entity, View view) {
        // ignore repeated clicks within 500 ms
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // Only accepted taps move the timestamp; e.g. after a tap at 1000 ms, one at 1400 ms
            // is dropped and one at 1600 ms passes because 600 exceeds 500.
            lastClickTime = System.currentTimeMillis();
            Activity activity = ActivityStack.getInstance().getActivity();
            if (activity != null) {
                ReminderDialog dialog = ReminderDialog.createCancelable(activity, 1, true);
                dialog.setTitleText("存档下载提醒")
                        .setMessage("退出游戏并下载")
                        .setCancelText("取消")
                        .setContentHtml("下载云存档需退出游戏，且将会覆盖本地存档，重新启动游戏即可看到最新存档信息，是否确认退出游戏并同步下载？");
                // The sub-content line is made visible before its text is set, so the extra hint
                // shows below the main message.
                dialog.getSubContent().setVisibility(View.VISIBLE);
                dialog.getSubContent().setText("为避免本地存档被覆盖，建议先上传本地存档至云端保存。");
                // The listener keeps this adapter and the tapped entity; the download starts only
                // from its button callback.
                dialog.setListener(new DownloadConfirmListener2(this, entity));
                dialog.show();
            }
        }
    }
}
