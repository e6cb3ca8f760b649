/*
 * Builds rows for a list of recorded scripts in code and switches each row between two modes: a
 * normal mode with update, play and loop controls, and a select mode with a selection icon. The
 * selection is kept in selectedScripts, which toggleSelection, selectAll and clearSelection
 * change, and getView reads it on each bind to pick the icon. createViewHolder leaves the new root
 * in itemView, and getView reads that field right after, so that call order must hold. Clicks on
 * play, loop and update reach the ItemClickCallback with action codes 1, 2 and 3; play and loop
 * first report use to FloatController.
 */
package app.cloud.archive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.virutalbox_floating.bean.ScriptList;

import app.callback.ItemClickCallback;
import app.cloud.sync.FloatController;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;

import java.util.ArrayList;
import java.util.List;

public class ScriptListAdapter extends BaseAdapter {

    /**
     * Read by getView on each bind; setSelectMode does not redraw, so the rows switch mode only
     * after notifyDataSetChanged is called.
     */
    public boolean selectMode;
    public Context context;
    public List<ScriptList> scripts;
    /**
     * Root of the row most recently built by createViewHolder, which getView reads directly after
     * that call.
     */
    public LinearLayout itemView;
    /**
     * Selected entries are matched with contains and remove, so matching depends on ScriptList's
     * equals; setScripts does not clear this list when it installs a new one.
     */
    public List<ScriptList> selectedScripts = new ArrayList<>();
    public Drawable loopButtonBg;
    public Drawable playButtonBg;

    public Drawable unselectedIcon;
    public Drawable selectedIcon;

    public ItemClickCallback<ScriptList> listener;

    public ScriptListAdapter(Context context, ItemClickCallback<ScriptList> listener) {
        this.context = context;
        this.listener = listener;
        this.unselectedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_script_item_select");
        this.selectedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_script_item_selected");

    }


    public List<ScriptList> getSelectedScripts() {
        return selectedScripts;
    }

    public List<ScriptList> getScripts() {
        return scripts;
    }

    @Override
    public int getCount() {
        int size = scripts != null ? scripts.size() : 0;
        Log.w("devlog", "VideoScriptAdapter -getCount() == " + size);
        return size;
    }

    @Override
    public Object getItem(int position) {
        return scripts != null ? scripts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.w("devlog", "VideoScriptAdapter -getView() == " + position);
        final ScriptViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder();
            convertView = this.itemView;
        } else {
            holder = (ScriptViewHolder) convertView.getTag();
        }

        ScriptList scriptInfo = scripts.get(position);
        // Every visibility is set in both branches because a recycled row may come from the other
        // mode.
        if (selectMode) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.playView.setVisibility(View.GONE);
            holder.loopView.setVisibility(View.GONE);
            holder.updateIcon.setVisibility(View.GONE);
            // The icon is picked from the shared selection list rather than from state kept in the
            // row, so a recycled row shows the right state.
            if (selectedScripts.contains(scriptInfo)) {
                holder.selectIcon.setImageDrawable(this.selectedIcon);
            } else {
                holder.selectIcon.setImageDrawable(this.unselectedIcon);
            }
            // The handler captures this bind's script and holder, so it is replaced on every bind.
            holder.selectIcon.setOnClickListener(v -> {
                toggleSelection(scriptInfo, holder, v);
            });
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            holder.playView.setVisibility(View.VISIBLE);
            holder.loopView.setVisibility(View.VISIBLE);
            holder.updateIcon.setVisibility(View.VISIBLE);

        }
        // An unnamed script gets a numbered label from its 1-based position, so position 0 gets
        // the number 1; the number shifts if the list order changes.
        if (TextUtils.isEmpty(scriptInfo.getName())) {
            holder.nameView.setText("按键录制" + (position + 1));
        } else {
            holder.nameView.setText(scriptInfo.getName());
        }

        // The play, loop and update listeners are set in both modes, even though select mode hides
        // those views.
        holder.playView.setOnClickListener(v -> {
            onPlayClick(scriptInfo, position, v);
        });
        holder.loopView.setOnClickListener(v -> {
            onLoopClick(scriptInfo, position, v);
        });
        holder.updateIcon.setOnClickListener(v -> {
            onUpdateClick(scriptInfo, position, v);
        });
        return convertView;
    }

    public final ScriptViewHolder createViewHolder() {
        // Sizes are converted from dp once: 26dp buttons, a 43dp row, 20dp icons, 16dp and 5dp
        // margins, and 9dp button padding.
        int buttonHeight = DensityUtils.dp2px(this.context, 26);
        int rootHeight = DensityUtils.dp2px(this.context, 43);
        int iconX = DensityUtils.dp2px(this.context, 20);
        int paddingLeft = DensityUtils.dp2px(this.context, 16);
        int paddingRight = DensityUtils.dp2px(this.context, 5);
        int rowPaddingHoriz = DensityUtils.dp2px(this.context, 9);

        ScriptViewHolder holder = new ScriptViewHolder();
        itemView = new LinearLayout(this.context);
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rootHeight);
        itemLp.gravity = Gravity.CENTER_VERTICAL;
        itemView.setLayoutParams(itemLp);
        itemView.setOrientation(LinearLayout.HORIZONTAL);

        holder.selectIcon = new ImageView(this.context);
        LinearLayout.LayoutParams iconViewLp = new LinearLayout.LayoutParams(iconX, iconX);
        iconViewLp.leftMargin = paddingLeft;
        iconViewLp.gravity = Gravity.CENTER_VERTICAL;
        holder.selectIcon.setLayoutParams(iconViewLp);
        holder.selectIcon.setVisibility(View.GONE);
        // Starts hidden; getView shows it only in select mode.
        itemView.addView(holder.selectIcon);

        holder.nameView = new TextView(this.context);
        LinearLayout.LayoutParams nameViewLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        nameViewLp.leftMargin = paddingLeft;
        holder.nameView.setLayoutParams(nameViewLp);
        holder.nameView.setTextColor(Color.parseColor("#323232"));
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.nameView.setText("name");
        holder.nameView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.addView(holder.nameView);


        holder.updateIcon =  new ImageView(this.context);
        LinearLayout.LayoutParams updateViewLp = new LinearLayout.LayoutParams(iconX, iconX);
        updateViewLp.leftMargin = paddingRight;
        updateViewLp.gravity = Gravity.CENTER_VERTICAL;
        holder.updateIcon.setLayoutParams(updateViewLp);
        holder.updateIcon.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_script_update"));
        itemView.addView(holder.updateIcon);

        // A zero-width view with weight 1 takes the spare width, pushing the play and loop buttons
        // to the right end of the row.
        View space = new View(this.context);
        LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        spaceLp.weight = 1f;
        space.setLayoutParams(spaceLp);
        itemView.addView(space);

        holder.playView = new TextView(this.context);
        LinearLayout.LayoutParams playViewLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        playViewLp.leftMargin = paddingLeft;
        holder.playView.setLayoutParams(playViewLp);
        holder.playView.setTextColor(Color.parseColor("#ffffff"));
        holder.playView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.playView.setText("播放");
        holder.playView.setPadding(rowPaddingHoriz, 0, rowPaddingHoriz, 0);
        // Each row builds its own rounded background for its play and loop buttons.
        Drawable playViewBg = DrawableFactory.getInstance().createRoundRect(this.context, "#0089FF", 20);
        holder.playView.setBackground(playViewBg);
        holder.playView.setGravity(Gravity.CENTER);
        itemView.addView(holder.playView);

        holder.loopView = new TextView(this.context);
        LinearLayout.LayoutParams loopViewLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        loopViewLp.rightMargin = paddingLeft;
        loopViewLp.leftMargin = DensityUtils.dp2px(this.context, 12);
        holder.loopView.setLayoutParams(loopViewLp);
        holder.loopView.setTextColor(Color.parseColor("#ffffffff"));
        holder.loopView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.loopView.setText("循环播放");
        holder.loopView.setPadding(rowPaddingHoriz, 0, rowPaddingHoriz, 0);
        Drawable loopViewBg = DrawableFactory.getInstance().createRoundRect(this.context, "#0089FF", 20);
        holder.loopView.setBackground(loopViewBg);
        holder.loopView.setGravity(Gravity.CENTER);
        itemView.addView(holder.loopView);

        // The holder is stored as the root's tag so that getView can recover it from a recycled
        // row.
        itemView.setTag(holder);

        return holder;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Changes the icon directly instead of calling notifyDataSetChanged, so only this row redraws;
     * selection state and icon change together.
     */
    public final void toggleSelection(ScriptList scriptInfo, ScriptViewHolder holder, View v) {
        if (selectedScripts.contains(scriptInfo)) {
            holder.selectIcon.setImageDrawable(this.unselectedIcon);
            selectedScripts.remove(scriptInfo);
        } else {
            holder.selectIcon.setImageDrawable(this.selectedIcon);
            selectedScripts.add(scriptInfo);
        }
    }

    public final void onPlayClick(ScriptList scriptInfo, int position, View v) {
        // Use is reported before the listener gets action code 1, and it is reported even when no
        // listener is set.
        FloatController.getInstance().reportModUse(1, 1, 0, 0, 0);
        if (this.listener != null) {
            this.listener.onItemClick(scriptInfo, position, 1);
        }
    }

    public final void onLoopClick(ScriptList scriptInfo, int position, View v) {
        // Same report as onPlayClick, but the listener gets action code 2.
        FloatController.getInstance().reportModUse(1, 1, 0, 0, 0);
        if (this.listener != null) {
            this.listener.onItemClick(scriptInfo, position, 2);
        }
    }

    public final void onUpdateClick(ScriptList scriptInfo, int position, View v) {
        // Passes action code 3 and, unlike play and loop, reports no use.
        if (this.listener != null) {
            this.listener.onItemClick(scriptInfo, position, 3);
        }
    }

    public void selectAll() {
        // Clearing first keeps entries from doubling when selectAll runs twice; scripts must be
        // set first, since addAll with a null list throws.
        this.selectedScripts.clear();
        this.selectedScripts.addAll(this.scripts);
        this.notifyDataSetChanged();
    }

    public void setScripts(List<ScriptList> scripts) {
        // Swaps the reference without redrawing; the caller must call notifyDataSetChanged.
        this.scripts = scripts;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void clearSelection() {
        // Empties the selection and redraws, so every visible icon returns to the unselected
        // state.
        this.selectedScripts.clear();
        this.notifyDataSetChanged();
    }


    /**
     * Direct references to one row's controls, reached through the root view's tag.
     */
    public static class ScriptViewHolder {
        public ImageView selectIcon;
        public TextView nameView;
        public TextView playView;
        public TextView loopView;
        public ImageView updateIcon;
    }
}
