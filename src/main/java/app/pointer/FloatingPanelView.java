package app.pointer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

/**
 * The auto-clicker's control bar: start/stop, add pointer, hide pointers, plan settings, save (with
 * its save / save-as menu), help and close.
 */
public class FloatingPanelView extends LinearLayout {
    private final ImageView ivStartOrStop;
    private final TextView addPointerLayout;
    private final TextView hidePointerLayout;
    private final TextView settingLayout;
    private final TextView saveLayout;
    private final LinearLayout saveExpandLayout;
    private final TextView tvSave;
    private final TextView tvSaveAs;
    private final ImageView helpLayout;
    private final ImageView ivCloseContainer;
    private boolean autoClickStart;
    private boolean telroToHide;

    public static FloatingPanelView create(Context context) {
        return new FloatingPanelView(context);
    }

    public FloatingPanelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(DrawableLoader.createMaskDrawable(context));
        int padding = DimenUtil.dpToPx(context, 8);
        setPadding(padding, padding, padding, padding);
        DrawableLoader loader = DrawableLoader.getInstance(context);

        ivStartOrStop = icon(context, loader, AutoClickResources.FLOAT_START_ICON);
        addView(ivStartOrStop);
        addPointerLayout = text(context, "添加");
        addView(addPointerLayout);
        hidePointerLayout = text(context, "隐藏");
        addView(hidePointerLayout);
        settingLayout = text(context, "设置");
        addView(settingLayout);
        saveLayout = text(context, "保存");
        addView(saveLayout);

        saveExpandLayout = new LinearLayout(context);
        saveExpandLayout.setOrientation(VERTICAL);
        tvSave = text(context, "保存");
        tvSaveAs = text(context, "另存为");
        saveExpandLayout.addView(tvSave);
        saveExpandLayout.addView(tvSaveAs);
        saveExpandLayout.setVisibility(GONE);
        addView(saveExpandLayout);

        helpLayout = icon(context, loader, AutoClickResources.FLOAT_HELP_ICON);
        addView(helpLayout);
        ivCloseContainer = icon(context, loader, AutoClickResources.FLOAT_CLOSE_ICON);
        addView(ivCloseContainer);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = DimenUtil.dpToPx(context, 6);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static ImageView icon(Context context, DrawableLoader loader, String name) {
        ImageView view = new ImageView(context);
        view.setImageDrawable(loader.loadDrawable(name));
        int size = DimenUtil.dpToPx(context, 28);
        view.setLayoutParams(new LayoutParams(size, size));
        return view;
    }

    public ImageView getIvStartOrStop() {
        return ivStartOrStop;
    }

    public View getAddPointerLayout() {
        return addPointerLayout;
    }

    public View getHidePointerLayout() {
        return hidePointerLayout;
    }

    public View getSettingLayout() {
        return settingLayout;
    }

    public View getSaveLayout() {
        return saveLayout;
    }

    public View getSaveExpandLayout() {
        return saveExpandLayout;
    }

    public View getTvSave() {
        return tvSave;
    }

    public View getTvSaveAs() {
        return tvSaveAs;
    }

    public View getHelpLayout() {
        return helpLayout;
    }

    public View getIvCloseContainer() {
        return ivCloseContainer;
    }

    public boolean isAutoClickStart() {
        return autoClickStart;
    }

    public void setAutoClickStart(boolean autoClickStart) {
        this.autoClickStart = autoClickStart;
    }

    public boolean isTelroToHide() {
        return telroToHide;
    }

    public void setTelroToHide(boolean telroToHide) {
        this.telroToHide = telroToHide;
    }

    /** The hide button offers the other state: "显示" while the pointers are hidden. */
    public void setPointerHideView(boolean hidden) {
        hidePointerLayout.setText(hidden ? "显示" : "隐藏");
    }
}
