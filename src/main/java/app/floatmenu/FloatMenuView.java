/*
 * Builds a white settings panel for a floating overlay, with a dark title bar (back and feedback)
 * above four rows: a small-window switch, a desktop-shortcut button, a network-cut switch and a
 * button that hides the floating ball. The constructor sets padding, creates every view in
 * buildLayout, wires clicks in bindClickListeners and then installs a shortcut-permission handler.
 * bindClickListeners uses the button fields that buildLayout fills, so that order is required.
 * Click handlers record usage through the FloatController singleton, then hand the work to its
 * script listener, its shortcut request or the parent listener. Toggle state lives in
 * netCutEnabled and pipActive, and the network state is first loaded asynchronously while the
 * layout is built.
 */
package app.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvenix.virutalbox_floating.bean.FloatRoundLinearLayout;

import app.ui.dialog.ReminderDialog;

import app.cloud.sync.FloatController;

import app.timer.ActivityStack;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;

import gs.ParentViewListener;
import app.listener.ShortcutListener;

public class FloatMenuView extends FrameLayout {
    /**
     * Flipped on each network-cut click and set true when the status query answers "0"; it decides
     * which switch image is shown and which flag the next click sends.
     */
    public boolean netCutEnabled;      //断网模式
    /**
     * Ten dp in pixels, set in the constructor before buildLayout because the back button uses it
     * as inner padding on all four sides.
     */
    public int padding;
    /**
     * Receives the back action; when null, back clicks do nothing at all, and the new badge is not
     * hidden either.
     */
    public ParentViewListener parentListener;

    public ImageView backButton;       // 返回上次视图
    public ImageView pipButton;         // 画中画
    /**
     * Created only when the script listener reports feature 2 as new, so it stays null otherwise
     * and each use must check for null.
     */
    public ImageView newBadge;         // new角标
    public ImageView netCutButton;        //断网
    public TextView feedbackText;     //反馈
    public TextView desktopIconButton;       //添加桌面图标
    public TextView hideBallButton;



    /**
     * Order matters: padding must be set before buildLayout sizes the back button, and
     * bindClickListeners dereferences the button fields that buildLayout creates, so swapping
     * those two calls throws a NullPointerException.
     */
    public FloatMenuView(Context context, ParentViewListener listener) {
        super(context);
        parentListener = listener;
        padding = DensityUtils.dp2px(context, 10);

        buildLayout(context);
        bindClickListeners();
        registerShortcutListener();
    }

    /**
     * Flipped on each small-window click that passes the API check, before the activity lookup, so
     * it flips even when no activity is found.
     */
    public boolean pipActive = false;

    /**
     * Hides the new badge first, so the marker is gone once the user goes back, then asks the
     * parent to show its previous view.
     */
    public final void onBackClick(View view){
        if(parentListener != null){
            if(newBadge !=null) {
                newBadge.setVisibility(GONE);
            }
            parentListener.onBackParentView();
        }
    }


    public final void onPipClick(View view){
        // 画中画仅支持Android 8.0及以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(this.getContext().getApplicationContext(), "此功能暂不支持Android8.0以下", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only on API 26 and above; older devices get only the toast, with no usage report
        // and no toggle.
        FloatController.getInstance().requestTd("64画中画");

        pipActive = !pipActive;
        FloatController.getInstance().reportModUse(6, 0,0,0,0);

        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity == null) return;

        // Reads the size of the current activity's default display to pick the small-window
        // orientation.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width at least height counts as landscape: 2340x1080 and a square 1080x1080 both give
        // true, while 1080x2340 gives false.
        boolean isLandscape = point.x >= point.y;

        // Starts the small window with the computed orientation; the integer result is delivered
        // to a ResultCallback that holds this view.
        FloatController.getInstance().getScriptListener().startSmallWindow(true, isLandscape, new ResultCallback(this));

    }

    /**
     * Flips the state and switches the image before the request is sent, then sends the new state
     * with this context's package name; the reply lambda is empty, so the icon shows only the
     * local toggle.
     */
    public final void onNetCutClick(View view){
        FloatController.getInstance().requestTd("64断网设置");

        netCutEnabled = !netCutEnabled;
        FloatController.getInstance().reportModUse(7, 0,0,0,0);
        if(netCutEnabled)
            netCutButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_sett_selected"));
        else
            netCutButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_sett_select"));

        // Going from off to on sends 0; going from on to off sends 2.
        int flag = netCutEnabled ? 0 : 2;
        FloatController.getInstance().getScriptListener().networkControl(flag, this.getContext().getPackageName(), result -> {});
    }

    /**
     * Handles the reply to the status query made in buildLayout: "0" turns the flag on and shows
     * the selected image, while any other value, null included, shows the unselected image and
     * leaves netCutEnabled as it was.
     */
    public final void onNetCutResult(String result){
        if("0".equals(result)){
            netCutEnabled = true;
            netCutButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_sett_selected"));
        }else{
            netCutButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_sett_select"));
        }
    }

    /**
     * Reports usage, then hides the view returned by FloatWindowManager.getInstance for this
     * context and an empty string; the row's description tells the user it comes back after
     * re-entering the game.
     */
    public final void onHideBallClick(View view){
        FloatController.getInstance().reportModUse(10, 0,0,0,0);
        FloatController.getInstance().requestTd("64球隐藏");
        View ball = FloatWindowManager.getInstance(getContext(), "");
        ball.setVisibility(GONE);
    }

    /**
     * Takes a result and ignores it.
     */
    public static void noop(String result){}

    /**
     * Static so it can be bound as a method-reference click listener; with no activity on the
     * stack it returns before any reporting, otherwise it reports usage and shows a feedback
     * dialog on that activity.
     */
    public static void openFeedback(View view) {
        Activity activity = ActivityStack.getInstance().getActivity();
        if(activity == null) return;

        FloatController.getInstance().requestTd("64反馈");

        FloatController.getInstance().reportModUse(8, 0,0,0,0);
        FeedbackDialog dialog = new FeedbackDialog(activity);
        dialog.show();
    }

    /**
     * The handler runs when the controller reports the shortcut permission as denied, and shows a
     * cancelable reminder dialog on the current activity; it returns silently when no activity is
     * on the stack.
     */
    public final void registerShortcutListener(){
        FloatController.getInstance().setShortcutListener(new ShortcutListener() {
            @Override
            public void onShortcutPermissionDenied() {
                Activity activity = ActivityStack.getInstance().getActivity();
                if(activity == null)
                    return;

                ReminderDialog dialog = ReminderDialog.createCancelable(activity, 2, false);
                dialog.setTitleText("桌面快捷方式设置")
                        .setContentHtml("检测到八门神器<font color=#FF3B30>未开启桌面快捷方式权限</font>。请先前往系统设置打开。设置后可将该游戏在桌面生成图标。")
                        .setCancelText("取消")
                        .setMessage("前往设置")
                        .show();

                // The listener is set after show(); only a which value of 3 sends the user to the
                // permission request, and any other value does nothing here.
                dialog.setListener((d, which) -> {
                    if (which == 3) {
                        FloatController.getInstance().requestPermission(activity);
                    }
                });
            }
        });
    }

    /**
     * Static click handler: it reports usage and asks the controller for a shortcut; a denied
     * permission comes back through the handler installed by registerShortcutListener.
     */
    public static void addShortcut(View view){
        FloatController.getInstance().reportModUse(9, 0,0,0,0);
        FloatController.getInstance().requestTd("64添加快捷方式");
        FloatController.getInstance().requestShortcut();
    }

    /**
     * Builds the views top to bottom in a vertical rounded layout that fills this frame. Each
     * setting gets a 35 dp row, a grey description and a 1 dp divider with an 11 dp top margin.
     * Sizes go through dp2px, so at density 3 the 16 dp side margin is 48 px and the 44 dp title
     * bar is 132 px.
     */
    public final void buildLayout(Context context) {
        int sideMargin = DensityUtils.dp2px(context, 16);
        int buttonHeightSmall = DensityUtils.dp2px(context, 35);
        int buttonHeightSettingsBtn = DensityUtils.dp2px(context, 40);
        int titleBarHeight = DensityUtils.dp2px(context, 44);
        int dividerPadding = DensityUtils.dp2px(context, 11);

        FloatRoundLinearLayout mainLayout = new FloatRoundLinearLayout(context, 4);
        LayoutParams mainLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayoutParam);

        mainLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        mainLayout.setOrientation(FloatRoundLinearLayout.VERTICAL);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(Color.parseColor("#323232"));
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight));
        {
            TextView titleText = new TextView(context);
            // Takes the full title-bar height and is centered, so the title sits in the middle
            // whatever the widths of the back button and the feedback label.
            RelativeLayout.LayoutParams titleTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, titleBarHeight);
            titleTextParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleText.setLayoutParams(titleTextParam);
            titleText.setText("设置");
            titleText.setGravity(Gravity.CENTER_VERTICAL);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleText.setTextColor(Color.parseColor("#ffffff"));
            {
                // Square with the title bar's height; it has no layout rules, so RelativeLayout
                // puts it at the top-left.
                backButton = new ImageView(context);
                backButton.setLayoutParams(new RelativeLayout.LayoutParams(titleBarHeight, titleBarHeight));
                backButton.setPadding(padding, padding, padding, padding);
                backButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_white_icon_back"));
                titleBar.addView(backButton);
            }
            {
                // Right-aligned and vertically centered with a 16 dp right margin;
                // bindClickListeners makes it open the feedback dialog.
                feedbackText = new TextView(context);
                RelativeLayout.LayoutParams feedbackTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                feedbackTextParam.rightMargin = sideMargin;
                feedbackTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                feedbackTextParam.addRule(RelativeLayout.CENTER_VERTICAL);
                feedbackText.setLayoutParams(feedbackTextParam);
                feedbackText.setText("问题反馈");
                feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                feedbackText.setTextColor(Color.parseColor("#ffffff"));
            }
            // Position inside the RelativeLayout comes from the layout rules, not from the order
            // in which views are added.
            titleBar.addView(titleText);
            titleBar.addView(feedbackText);
            mainLayout.addView(titleBar);
        }
        {
            RelativeLayout smallWindowLayout = new RelativeLayout(context);
            // Each setting row is a fixed 35 dp high, and its label and control are aligned to the
            // row's bottom.
            smallWindowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeightSmall));
            {
                TextView smallWindowText = new TextView(context);
                RelativeLayout.LayoutParams smallWindowTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                smallWindowTextParam.leftMargin = sideMargin;
                smallWindowTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                smallWindowText.setLayoutParams(smallWindowTextParam);
                smallWindowText.setText("小窗模式开关");
                smallWindowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The generated id lets the badge be placed RIGHT_OF and ALIGN_TOP this label.
                smallWindowText.setId(View.generateViewId());
                smallWindowText.setTextColor(Color.parseColor("#323232"));
                // The badge is built only when a script listener exists and reports feature 2 as
                // new; bindClickListeners then marks that feature as read.
                if(FloatController.getInstance().getScriptListener() != null && FloatController.getInstance().getScriptListener().isNewFeature(2)) {
                    newBadge = new ImageView(context);
                    // A square whose side is the 16 dp side margin, set 4 dp to the right of the
                    // label.
                    RelativeLayout.LayoutParams newBadgeParam = new RelativeLayout.LayoutParams(sideMargin, sideMargin);
                    newBadgeParam.leftMargin = DensityUtils.dp2px(context, 4);
                    newBadgeParam.addRule(RelativeLayout.RIGHT_OF, smallWindowText.getId());
                    newBadgeParam.addRule(RelativeLayout.ALIGN_TOP, smallWindowText.getId());
                    newBadge.setLayoutParams(newBadgeParam);
                    newBadge.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_new_fun"));
                    smallWindowLayout.addView(newBadge);
                }

                pipButton = new ImageView(context);
                // The switch is 38x22 dp, the same size as the network-cut switch, at the bottom
                // right of the row.
                RelativeLayout.LayoutParams pipButtonParam = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 38), DensityUtils.dp2px(context, 22));
                pipButtonParam.rightMargin = sideMargin;
                pipButtonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pipButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                pipButton.setLayoutParams(pipButtonParam);
                // Always starts with the unselected image.
                pipButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_sett_select"));

                smallWindowLayout.addView(smallWindowText);
                smallWindowLayout.addView(pipButton);
            }
            // The row is added before its description, so the vertical layout puts the text under
            // the switch.
            mainLayout.addView(smallWindowLayout);

            {
                TextView smallWindowTextDescribe = new TextView(context);
                LinearLayout.LayoutParams smallWindowTextDescribeParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                smallWindowTextDescribeParam.leftMargin = sideMargin;
                smallWindowTextDescribeParam.rightMargin = sideMargin;
                smallWindowTextDescribe.setLayoutParams(smallWindowTextDescribeParam);
                smallWindowTextDescribe.setText("小窗模式开启后，自动收起游戏至桌面悬浮窗，可保持游戏进程，适用于挂机等场景。");
                smallWindowTextDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                smallWindowTextDescribe.setId(View.generateViewId());
                smallWindowTextDescribe.setTextColor(Color.parseColor("#909090"));
                mainLayout.addView(smallWindowTextDescribe);
            }
        }
        {
            // A light grey 1 dp line inset 16 dp on each side; the same block repeats after each
            // setting.
            View divider = new View(context);
            LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            dividerParam.leftMargin = sideMargin;
            dividerParam.rightMargin = sideMargin;
            dividerParam.topMargin = dividerPadding;
            divider.setLayoutParams(dividerParam);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            mainLayout.addView(divider);
        }
        {
            RelativeLayout shotLayout = new RelativeLayout(context);
            shotLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeightSmall));
            {
                TextView shotText = new TextView(context);
                RelativeLayout.LayoutParams shotTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                shotTextParam.leftMargin = sideMargin;
                shotTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                shotText.setLayoutParams(shotTextParam);
                shotText.setText("桌面图标");
                shotText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                shotText.setId(View.generateViewId());
                shotText.setTextColor(Color.parseColor("#323232"));

                desktopIconButton = new TextView(context);
                // A 40x19 dp blue rounded label; the hide-ball button below uses the same style.
                RelativeLayout.LayoutParams desktopIconButtonParam = new RelativeLayout.LayoutParams(buttonHeightSettingsBtn, DensityUtils.dp2px(context, 19));
                desktopIconButtonParam.rightMargin = sideMargin;
                desktopIconButtonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                desktopIconButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                desktopIconButton.setLayoutParams(desktopIconButtonParam);
                desktopIconButton.setText("设置");
                desktopIconButton.setGravity(Gravity.CENTER);
                desktopIconButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                desktopIconButton.setTextColor(Color.parseColor("#ffffff"));
                desktopIconButton.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#0089FF", 6));

                shotLayout.addView(shotText);
                shotLayout.addView(desktopIconButton);
            }
            // Shortcut row and its description, followed by another divider.
            mainLayout.addView(shotLayout);
        }

        {
            TextView shotTextDescribe = new TextView(context);
            LinearLayout.LayoutParams shotTextDescribeParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            shotTextDescribeParam.leftMargin = sideMargin;
            shotTextDescribeParam.rightMargin = sideMargin;
            shotTextDescribe.setLayoutParams(shotTextDescribeParam);
            shotTextDescribe.setText("开启后可发送该游戏图标到手机桌面。");
            shotTextDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            shotTextDescribe.setId(View.generateViewId());
            shotTextDescribe.setTextColor(Color.parseColor("#909090"));
            mainLayout.addView(shotTextDescribe);
        }

        {
            View divider = new View(context);
            LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            dividerParam.leftMargin = sideMargin;
            dividerParam.rightMargin = sideMargin;
            dividerParam.topMargin = dividerPadding;
            divider.setLayoutParams(dividerParam);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            mainLayout.addView(divider);
        }
        {
            RelativeLayout netCutLayout = new RelativeLayout(context);
            netCutLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeightSmall));
            {
                TextView netCutText = new TextView(context);
                RelativeLayout.LayoutParams netCutTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                netCutTextParam.leftMargin = sideMargin;
                netCutTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                netCutText.setLayoutParams(netCutTextParam);
                netCutText.setText("断网模式");
                netCutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                netCutText.setId(View.generateViewId());
                netCutText.setTextColor(Color.parseColor("#323232"));

                netCutButton = new ImageView(context);
                RelativeLayout.LayoutParams netCutButtonParam = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 38), DensityUtils.dp2px(context, 22));
                netCutButtonParam.rightMargin = sideMargin;
                netCutButtonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                netCutButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                netCutButton.setLayoutParams(netCutButtonParam);
                // 查询当前断网状态，结果回调中更新开关图标
                if(FloatController.getInstance().getScriptListener() != null) {
                    // Sent only when a script listener exists; without one, the switch has no
                    // image until it is clicked. The reply can arrive after construction and goes
                    // to onNetCutResult.
                    FloatController.getInstance().getScriptListener().networkControl(1, this.getContext().getPackageName(), result -> onNetCutResult(result));
                }

                netCutLayout.addView(netCutText);
                netCutLayout.addView(netCutButton);
            }
            mainLayout.addView(netCutLayout);
        }

        {
            TextView netCutTextDescribe = new TextView(context);
            LinearLayout.LayoutParams netCutTextDescribeParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            netCutTextDescribeParam.leftMargin = sideMargin;
            netCutTextDescribeParam.rightMargin = sideMargin;
            netCutTextDescribe.setLayoutParams(netCutTextDescribeParam);
            netCutTextDescribe.setText("开启断网模式不会影响手机网络，仅会影响当前游戏断网使用。");
            netCutTextDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            netCutTextDescribe.setId(View.generateViewId());
            netCutTextDescribe.setTextColor(Color.parseColor("#909090"));
            mainLayout.addView(netCutTextDescribe);
        }
        {
            View divider = new View(context);
            LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            dividerParam.leftMargin = sideMargin;
            dividerParam.rightMargin = sideMargin;
            dividerParam.topMargin = dividerPadding;
            divider.setLayoutParams(dividerParam);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            mainLayout.addView(divider);
        }
        {
            // This row holds the hide-ball button.
            RelativeLayout autoTaskLayout = new RelativeLayout(context);
            autoTaskLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeightSmall));
            {
                TextView autoTaskText = new TextView(context);
                RelativeLayout.LayoutParams autoTaskTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                autoTaskTextParam.leftMargin = sideMargin;
                autoTaskTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                autoTaskText.setLayoutParams(autoTaskTextParam);
                autoTaskText.setText("隐藏悬浮球");
                autoTaskText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                autoTaskText.setId(View.generateViewId());
                autoTaskText.setTextColor(Color.parseColor("#323232"));

                hideBallButton = new TextView(context);
                RelativeLayout.LayoutParams hideBallButtonParam = new RelativeLayout.LayoutParams(buttonHeightSettingsBtn, DensityUtils.dp2px(context, 19));
                hideBallButtonParam.rightMargin = sideMargin;
                hideBallButtonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                hideBallButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                hideBallButton.setLayoutParams(hideBallButtonParam);
                hideBallButton.setText("设置");
                hideBallButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                hideBallButton.setGravity(Gravity.CENTER);
                hideBallButton.setTextColor(Color.parseColor("#ffffff"));
                hideBallButton.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#0089FF", 6));

                autoTaskLayout.addView(autoTaskText);
                autoTaskLayout.addView(hideBallButton);
            }
            mainLayout.addView(autoTaskLayout);
        }

        {
            TextView autoTaskTextDescribe = new TextView(context);
            LinearLayout.LayoutParams autoTaskTextDescribeParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            autoTaskTextDescribeParam.leftMargin = sideMargin;
            autoTaskTextDescribeParam.rightMargin = sideMargin;
            autoTaskTextDescribe.setLayoutParams(autoTaskTextDescribeParam);
            autoTaskTextDescribe.setText("退出游戏重进可显示。");
            autoTaskTextDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            autoTaskTextDescribe.setId(View.generateViewId());
            autoTaskTextDescribe.setTextColor(Color.parseColor("#909090"));
            // The description tells the user the ball comes back after re-entering the game.
            mainLayout.addView(autoTaskTextDescribe);
        }
        {
            View divider = new View(context);
            LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            dividerParam.leftMargin = sideMargin;
            dividerParam.rightMargin = sideMargin;
            dividerParam.topMargin = dividerPadding;
            divider.setLayoutParams(dividerParam);
            // A fully transparent divider, which only adds 11 dp plus one pixel of space at the
            // bottom.
            divider.setBackgroundColor(Color.parseColor("#00000000"));
            mainLayout.addView(divider);
        }
        // The finished panel is the only child of this FrameLayout.
        addView(mainLayout);
    }

    /**
     * Needs buildLayout to have run, since each button field is dereferenced here. It uses
     * instance references for handlers that need this view's state and static references for the
     * feedback and shortcut actions.
     */
    public final void bindClickListeners(){
        backButton.setOnClickListener(this::onBackClick);
        pipButton.setOnClickListener(this::onPipClick);
        netCutButton.setOnClickListener(this::onNetCutClick);
        feedbackText.setOnClickListener(FloatMenuView::openFeedback);
        desktopIconButton.setOnClickListener(FloatMenuView::addShortcut);
        hideBallButton.setOnClickListener(this::onHideBallClick);
        if(FloatController.getInstance().getScriptListener() != null){
            // Feature 2 is marked read once the panel is wired, but a badge already built for this
            // instance stays until back is clicked.
            FloatController.getInstance().getScriptListener().setFeatureRead(2, true);
        }
    }
}
