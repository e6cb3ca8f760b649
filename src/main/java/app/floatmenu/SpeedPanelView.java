package app.floatmenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.cloud.sync.FloatController;


import app.ranking.CenteredImageSpan;

import app.timer.ActivityStack;
import app.timer.ConfigPrefs;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;
import app.timer.SettingsStore;

import app.ui.dialog.ReminderDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating speed panel. A row of 280dp holds down, value, up, start/pause, more ratios, plan and a
 * tips slot. Below it, popupHolder stacks the ratio grid and the plan picker, and an exit tile
 * sits under the row's right edge. speed is a multiplier that is kept per plan and reported
 * through FloatController's script listener. paused is true while a speed is applied, which is
 * when the toggle reads "暂停". It is false after the user stops it.
 */
public class SpeedPanelView extends RelativeLayout {

    public TextView speedValue;
    public FrameLayout popupHolder;
    public ScrollView ratioScroll;
    public TextView selectedRatio;
    public TextView speedValueSecondary;
    public double speed = 1;
    public LinearLayout tipsPanel;
    public boolean tipShown;
    public ImageView newBadge;
    public TextView toggleLabel;
    public Drawable stopIcon;
    public ImageView toggleIcon;
    /**
     * Preference key holding the chosen plan. Stored true selects plan two, because the
     * constructor sets planOne to its negation.
     */
    public final String accelerateKey = "jiasuKey";
    /**
     * Per-plan speed is kept under this key plus "1" or "2", so switching plans never overwrites
     * the other plan's value.
     */
    public final String speedNumberKey = "key_speed_numer";
    /**
     * Upper bound for every increase and for ratio selection. onSpeedUpdate replaces it, but the
     * ratio grid is already built by then with the value it had at construction.
     */
    public double maxSpeed = 20;
    public String speedSource;
    public int iconSize;
    public int badgeSize;
    public boolean planOne = false;
    public LinearLayout root;
    public boolean paused = false;
    public Drawable startIcon;
    public LinearLayout panel;

    /**
     * Lower bound for plan two only. Plan one uses its own floor of 0.5 (0.1 on the fine step).
     */
    public final double minSpeed = -20;
    public String overlayColor = "#b8000000";
    public String tipText = "";
    /**
     * Set by the first setSpeed call. It splits the first call, which starts the speed, from later
     * calls, which only update it.
     */
    public boolean speedSent = false;

    public LinearLayout typePanel;

    /**
     * Adds the tips slot as the last weighted slot of panel. It stays hidden until showTipsPanel,
     * so the other six slots split the row. Example: 280dp minus 2×5dp padding is 270dp, which
     * gives 45dp per slot, or about 38.6dp when the tips slot shows.
     */
    public final void addTipsPanel(Context context) {
        tipsPanel = new LinearLayout(context);
        tipsPanel.setOrientation(LinearLayout.VERTICAL);
        tipsPanel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipsLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        tipsLayoutParams.weight = 1.0F;
        tipsPanel.setLayoutParams(tipsLayoutParams);
        tipsPanel.setVisibility(VISIBLE);
        panel.addView(tipsPanel);

        // Hidden until a non-empty tip arrives through onSpeedUpdate. A GONE child takes no
        // weight.
        tipsPanel.setVisibility(View.GONE);
        addTipsButton(context, tipsPanel);
        // Tapping reopens the last tip. With no tip text, showTipDialog shows nothing.
        tipsPanel.setOnClickListener(v -> {
            showTipDialog(tipText);
        });
    }
    /**
     * @param message 弹框文案
     */
    public final void showTipDialog(String message) {
        // Once the user ticks the box on button 3, the "1" written below suppresses every later
        // tip.
        if ("1".equals(SettingsStore.getString("speedNoTips"))) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        final ReminderDialog dlg = ReminderDialog.createCancelable(ActivityStack.getInstance().getTopActivity(), 8, false);
        dlg.setTitle("提示");
        dlg.setContentHtml(message);

        dlg.setMessage("好的");
        dlg.setListener(new ReminderDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(ReminderDialog dialog, int id) {
                // Only button 3 with the box checked saves the opt-out. Any other close leaves
                // tips enabled.
                if (id == 3) {
                    if (dialog.isChecked()) {
                        SettingsStore.putString("speedNoTips", "1");
                    }
                }
            }
        });
        dlg.show();
    }

    public void showTipsPanel() {
        if (null != tipsPanel) {
            tipsPanel.setVisibility(View.VISIBLE);//显示提示
        }
    }

    /**
     * Replaces whatever speed listener FloatController held. Each update raises or lowers maxSpeed
     * to the reported ratio. Tip text changes only when the update carries non-empty text, so an
     * empty tip keeps the previous one.
     */
    public void registerSpeedListener() {
        FloatController.getInstance().setSpeedListener(new SpeedTipsListener() {
            @Override
            public void onSpeedUpdate(double ratio,String tips, String scriptName) {
                if (!TextUtils.isEmpty(tips)) {
                    tipText = tips;
                    showTipsPanel();
                }
                maxSpeed = ratio;
                speedSource = scriptName;
            }
        });
    }
    /**
     * Uses the default locale, so some locales show a decimal comma (1,0). The text is display
     * only and is never parsed back.
     */
    @SuppressLint("DefaultLocale")
    public final void addSpeedValueView(Context context, LinearLayout container) {
        speedValue = new TextView(context);
        speedValue.setTextColor(Color.WHITE);
        speedValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        speedValue.setText(String.format("%.1f", speed));
        speedValue.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(speedValue);
    }

    /**
     * Loads the plan and its saved speed before building views, because the value views format
     * speed while they are created. iconSize and badgeSize are also set first because the button
     * builders read them.
     */
    public SpeedPanelView(Context context) {
        super(context);
        boolean jiasu = ConfigPrefs.getBoolean3(context, accelerateKey);
        boolean showTypeDialog = !jiasu;
        Log.w("lxy", "showSpeedTypeDialog:" + showTypeDialog);
        planOne = !jiasu;
        String keyName = speedNumberKey + (planOne ? "1" : "2");
        float f = ConfigPrefs.getFloat2(context, keyName);
        // Plan one rejects zero or negative stored values and falls back to 1. Plan two keeps
        // negatives and keeps 0 as 0.
        if (planOne) {
            if (f <= 0) {
                speed = 1;
            } else {
                speed = f;
            }
        } else {
            if (f == 0) {
                speed = 0;
            } else {
                speed = f;
            }
        }
        iconSize = DensityUtils.dpToPx(context, 14);
        badgeSize = DensityUtils.dpToPx(context, 10);
        buildControls(context);
    }

    /**
     * Returns fallback for null or blank text, and for text neither parse accepts. Example: "2.5"
     * gives 2.5, and " " gives the fallback. Float.parseFloat ignores surrounding whitespace.
     */
    public static float parseFloatOr(String text, int fallback) {
        if (text != null && !"".equals(text.trim())) {
            try {
                return Float.parseFloat(text);
            } catch (NumberFormatException e) {
                // 解析失败时按整数取值
                int intValue;
                try {
                    // Second attempt: the value is truncated toward zero, so "7.9" would give 7.
                    intValue = Double.valueOf(text).intValue();
                } catch (NumberFormatException e2) {
                    return fallback;
                }
                return intValue;
            }
        }
        return fallback;
    }

    /**
     * Builds the "more ratios" popup, 165dp tall and scrollable. Plan two gets a fine-step row
     * (±0.1) and a section label above the grid. Returns null for a null context.
     */
    public final ScrollView buildRatioPopup(Context context) {
        if (context == null) {
            return null;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 165)));
        scroll.setBackground(DrawableFactory.getInstance().createCornerDrawable(context, "#aa000000", 8, 8, 8, 0));

        LinearLayout inner = new LinearLayout(context);
        RelativeLayout.LayoutParams innerParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inner.setLayoutParams(innerParam);
        inner.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(inner);
        // The fine-step row exists only in plan two, so its click handlers always run with planOne
        // false.
        if (!planOne) {
            LinearLayout fraction = new LinearLayout(context); // 小数点容器
            LinearLayout.LayoutParams fractionParam = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 50));
            fractionParam.gravity = Gravity.CENTER_VERTICAL;
            fraction.setLayoutParams(fractionParam);
            fraction.setOrientation(LinearLayout.HORIZONTAL);

            View space1 = new View(context);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp1.weight = 1;
            space1.setLayoutParams(lp1);
            fraction.addView(space1);

            LinearLayout reduce01 = new LinearLayout(context);
            reduce01.setOrientation(LinearLayout.VERTICAL);
            reduce01.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams reduce01Param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            reduce01Param.weight = 1;
            reduce01.setPadding(0,DensityUtils.dpToPx(context, 9),0,DensityUtils.dpToPx(context, 7));
            reduce01.setLayoutParams(reduce01Param);
            fraction.addView(reduce01);
            addControlButton(context, reduce01,"微减","bm_magic_icon_speed_minsub");
            // 设置监听事件
            reduce01.setOnClickListener(new OnClickListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onClick(View v) {
                    speed -= 0.1f;
                    if (planOne) {
                        if (speed <= 0.1f) {
                            speed = 0.1f;
                        }
                    } else {
                        // Same floor as minSpeed.
                        if (speed <= -20f) {
                            speed = -20f;
                        }
                    }
                    String speedString = String.format("%.1f", speed);
                    if (null != selectedRatio) {
                        selectedRatio.setTextColor(Color.WHITE);
                    }
                    if (null != toggleLabel) {
                        toggleLabel.setText("暂停");
                    }
                    if (null != toggleIcon) {
                        if (null == stopIcon) {
                            stopIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_stop");
                        }
                        toggleIcon.setImageDrawable(stopIcon);
                    }
                    // Marks the panel as running, so the toggle offers pausing.
                    paused = true;
                    //设置倍率的同时并设置speed;
                    speedValue.setText(speedString);
                    if (null != speedValueSecondary) {
                        speedValueSecondary.setText(speedString);
                    }
                    setSpeed(speed);
                }
            });

            LinearLayout anchor101 = new LinearLayout(context);
            anchor101.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParam3.weight = 1;
            anchor101.setLayoutParams(layoutParam3);
            fraction.addView(anchor101);
            addSpeedValueSecondaryView(context,anchor101);

            LinearLayout plus01 = new LinearLayout(context);
            plus01.setOrientation(LinearLayout.VERTICAL);
            plus01.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams plus01Param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            plus01Param.weight = 1;
            plus01.setPadding(0,DensityUtils.dpToPx(context, 9),0,DensityUtils.dpToPx(context, 7));
            plus01.setLayoutParams(plus01Param);
            fraction.addView(plus01);
            addControlButton(context, plus01,"微加","bm_magic_icon_speed_minadd");
            // Same display and apply path as the decrease above, with the ceiling at maxSpeed.
            plus01.setOnClickListener(this::onFineIncrease);

            View space2 = new View(context);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp2.weight = 1;
            space2.setLayoutParams(lp2);
            fraction.addView(space2);
            inner.addView(fraction);

            TextView sectionLabel = new TextView(context);
            sectionLabel.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            sectionLabel.setPadding(DensityUtils.dpToPx(context, 16), 0, 0,0);
            sectionLabel.setText("更多倍率");
            sectionLabel.setTextColor(Color.parseColor("#ffffff"));
            sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            inner.addView(sectionLabel);
        }
        GridLayout grid = new GridLayout(context);
        grid.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid.setColumnCount(4);

        // Cells are whole numbers plus 0.5, starting at 0 for plan one or at minSpeed for plan two
        // and running below (int) maxSpeed. Example with maxSpeed 20: plan one gets 0.5 to 19.5
        // (20 cells, 5 rows of 4), and plan two gets -19.5 to 19.5 (40 cells).
        List<Double> ratios = new ArrayList<>();
        int i;
        if (planOne) {
            i = 0;
        } else {
            i = (int) minSpeed;
        }
        int limit = (int) maxSpeed;
        for ( ; i < limit; i++) {
            ratios.add(i + 0.5);
        }
        for (double ratio : ratios) {
            TextView cell = new TextView(context);
            cell.setWidth(DensityUtils.dpToPx(context, 70));
            cell.setHeight(DensityUtils.dpToPx(context, 35));
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            // Text is the ratio plus a trailing "X", for example "-2.5X". onRatioSelected strips
            // exactly one trailing character before parsing.
            cell.setText(String.format("%sX", String.valueOf(ratio)));
            cell.setOnClickListener(this::onRatioSelected);
            grid.addView(cell);
        }
        inner.addView(grid);
        return scroll;
    }

    public final void addSpeedValueSecondaryView(Context context, LinearLayout container) {
        speedValueSecondary = new TextView(context);
        speedValueSecondary.setTextColor(Color.WHITE);
        speedValueSecondary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        speedValueSecondary.setText(String.format("%.1f", speed));
        speedValueSecondary.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(speedValueSecondary);
    }

    /**
     * Moves the blue highlight to the tapped cell and applies its ratio. The accepted range is
     * [0.5, maxSpeed) in plan one and [minSpeed, maxSpeed) in plan two. Outside that range the
     * value views are not updated and setSpeed is not called.
     */
    public final void onRatioSelected(View v) {
        if (null != selectedRatio) {
            selectedRatio.setTextColor(Color.WHITE);
        }
        TextView cell = (TextView) v;
        selectedRatio = cell;
        String raw = cell.getText().toString();
        String ratioText = raw.substring(0, raw.length() - 1);
        // A parse failure falls back to 1.
        float targetSpeed = parseFloatOr(ratioText, 1);
        cell.setTextColor(Color.parseColor("#0089FF"));
        speed = targetSpeed;
        if (!planOne) {
            if (targetSpeed < minSpeed || targetSpeed >= maxSpeed) {
                return;
            }
        } else {
            if (targetSpeed < 0.5 || targetSpeed >= maxSpeed) {
                return;
            }
        }
        String valueText = String.format("%.1f", targetSpeed);
        if (null != speedValue) {
            speedValue.setText(valueText);
        }
        if (null != speedValueSecondary) {
            speedValueSecondary.setText(valueText);
        }
        paused = true;
        setSpeed(speed);
    }

    /**
     * Icon over label, splitting the slot's height evenly. In the 50dp row with 5dp padding, each
     * gets 20dp.
     */
    public final void addControlButton(Context context, LinearLayout slot, String title, String iconAsset) {
        RelativeLayout button = new RelativeLayout(context);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        buttonParam.weight = 1;
        button.setLayoutParams(buttonParam);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParam.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        icon.setLayoutParams(iconParam);
        Drawable iconDrawable = DrawableFactory.getInstance().loadAssetDrawable(iconAsset);
        icon.setImageDrawable(iconDrawable);
        button.addView(icon);
        slot.addView(button);

        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        label.setTextColor(Color.WHITE);
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        labelParam.weight = 1;
        label.setLayoutParams(labelParam);
        slot.addView(label);
    }

    /**
     * Like addControlButton, but the icon area has weight 1.4 against the label's 1. In the 40dp
     * inner height that gives about 23.3dp and 16.7dp. Only one call should pass showBadge true,
     * since newBadge keeps just the last badge.
     */
    public final void addPlanButton(Context context, LinearLayout slot, String title, String iconAsset, boolean showBadge) {
        RelativeLayout button = new RelativeLayout(context);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        buttonParam.weight = 1.4f;
        button.setLayoutParams(buttonParam);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParam.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        icon.setLayoutParams(iconParam);
        // The badge's RIGHT_OF and ALIGN_TOP rules need the icon to have an id.
        icon.setId(View.generateViewId());
        Drawable iconDrawable = DrawableFactory.getInstance().loadAssetDrawable(iconAsset);
        icon.setImageDrawable(iconDrawable);
        button.addView(icon);

        if (showBadge) {
            newBadge = new ImageView(context);
            RelativeLayout.LayoutParams badgeParam = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
            badgeParam.addRule(RelativeLayout.RIGHT_OF, icon.getId());
            badgeParam.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
            Drawable badgeDrawable = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_new_fun");
            newBadge.setImageDrawable(badgeDrawable);
            newBadge.setLayoutParams(badgeParam);
            // Starts hidden. showRedDotIfNeeded reveals it.
            newBadge.setVisibility(GONE);
            button.addView(newBadge);
        }
        slot.addView(button);

        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        label.setTextColor(Color.WHITE);
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        labelParam.weight = 1;
        label.setLayoutParams(labelParam);
        slot.addView(label);
    }

    /**
     * Tile with centered white text filling its height. The caller supplies the position through
     * tileParam.
     */
    public final LinearLayout createTile(Context context, Drawable background, String text, RelativeLayout.LayoutParams tileParam) {
        LinearLayout tile = new LinearLayout(context);
        tile.setBackground(background);
        tile.setLayoutParams(tileParam);
        tile.setOrientation(LinearLayout.VERTICAL);

        TextView tileText = new TextView(context);
        tileText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(-1, 0);
        textParam.weight = 2f;
        tileText.setLayoutParams(textParam);

        tileText.setText(text);
        tileText.setTextColor(Color.argb(255, 255, 255, 255));
        tileText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tileText.setGravity(Gravity.CENTER);
        tile.addView(tileText);
        return tile;
    }

    /**
     * Plan picker with two rows. The active plan shows white text and a check mark, and the other
     * plan shows grey text with no mark.
     */
    public final LinearLayout createTypePanel(Context context) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, -2);
        layoutParam.topMargin = DensityUtils.dpToPx(context, 2);
        layout.setBackground(DrawableFactory.getInstance().createCornerDrawable(context,"#aa000000",8,8,8,0));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(layoutParam);

        LinearLayout optionOne = new LinearLayout(context);
        LinearLayout.LayoutParams optionOneParam = new LinearLayout.LayoutParams(-1, -2);
        int padding = DensityUtils.dpToPx(context, 12);
        optionOne.setOrientation(LinearLayout.HORIZONTAL);
        optionOne.setLayoutParams(optionOneParam);
        optionOne.setPadding(padding,padding,padding,0);
        layout.addView(optionOne);

        View optionOneCore = new ImageView(context);
        int optionOneSize = DensityUtils.dpToPx(context,16);
        optionOneCore.setLayoutParams(new LinearLayout.LayoutParams(optionOneSize, optionOneSize));
        Drawable optionOneIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_type_core1");
        optionOneCore.setBackground(optionOneIcon);
        optionOne.addView(optionOneCore);

        int textPadding = DensityUtils.dpToPx(context, 8);

        TextView optionOneTitle = new TextView(context);
        optionOneTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        optionOneTitle.setPadding(textPadding,0,0,0);
        optionOneTitle.setTextColor(planOne ? Color.parseColor("#FFFFFF") : Color.parseColor("#909090"));
        optionOneTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        optionOneTitle.setText("方案一");
        optionOne.addView(optionOneTitle);

        TextView optionOneDesc = new TextView(context);
        optionOneDesc.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
        optionOneDesc.setPadding(textPadding,0,0,0);
        optionOneDesc.setTextColor(planOne ? Color.parseColor("#FFFFFF") : Color.parseColor("#909090"));
        optionOneDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        optionOneDesc.setText("（基于系统时间）");
        optionOne.addView(optionOneDesc);

        ImageView optionOneCheck = new ImageView(context);
        optionOneCheck.setLayoutParams(new LinearLayout.LayoutParams(optionOneSize, optionOneSize));
        Drawable optionOneCheckDrawable = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_check_white");
        optionOneCheck.setImageDrawable(optionOneCheckDrawable);
        optionOne.addView(optionOneCheck);
        if (!planOne) {
            optionOneCheck.setVisibility(GONE);
        }

        // 第2个选项
        LinearLayout optionTwo = new LinearLayout(context);
        LinearLayout.LayoutParams optionTwoParam = new LinearLayout.LayoutParams(-1, -2);
        optionTwo.setOrientation(LinearLayout.HORIZONTAL);
        optionTwo.setLayoutParams(optionTwoParam);
        // The 16dp top padding reuses optionOneSize as the gap between the two rows.
        optionTwo.setPadding(padding,optionOneSize,padding,0);
        layout.addView(optionTwo);

        ImageView optionTwoCore = new ImageView(context);
        optionTwoCore.setLayoutParams(new LinearLayout.LayoutParams(optionOneSize ,optionOneSize));
        Drawable optionTwoCoreDrawable = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_type_core2");
        optionTwoCore.setBackground(optionTwoCoreDrawable);
        optionTwo.addView(optionTwoCore);

        TextView optionTwoTitle = new TextView(context);
        optionTwoTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        optionTwoTitle.setPadding(textPadding,0,0,0);
        optionTwoTitle.setTextColor(planOne ? Color.parseColor("#909090") : Color.parseColor("#FFFFFF"));
        optionTwoTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        optionTwoTitle.setText("方案二");
        optionTwo.addView(optionTwoTitle);

        TextView optionTwoDesc = new TextView(context);
        optionTwoDesc.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
        optionTwoDesc.setPadding(textPadding,0,0,0);
        optionTwoDesc.setTextColor(planOne ? Color.parseColor("#909090") : Color.parseColor("#FFFFFF"));
        optionTwoDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        optionTwoDesc.setText("基于应用帧率,支持微加微减,在“更多倍数”内使用");
        optionTwo.addView(optionTwoDesc);

        ImageView optionTwoCheck = new ImageView(context);
        optionTwoCheck.setLayoutParams(new LinearLayout.LayoutParams(optionOneSize, optionOneSize));
        Drawable optionTwoCheckColor = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_check_white");
        optionTwoCheck.setImageDrawable(optionTwoCheckColor);
        optionTwo.addView(optionTwoCheck);
        if (planOne) {
            optionTwoCheck.setVisibility(GONE);
        }

        // 底部提示文字
        TextView hint = new TextView(context);
        hint.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        hint.setPadding(padding,padding,padding,textPadding);
        hint.setTextColor(Color.parseColor("#E8E8E8"));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        hint.setText("如当前变速方案效果不佳，可尝试切换方案。");
        layout.addView(hint);

        //设置方案一点击回调
        optionOne.setOnClickListener(this::onPlanOneClicked);

        //设置方案二点击回调
        optionTwo.setOnClickListener(this::onPlanTwoClicked);
        return layout;
    }

    /**
     * Tapping the active plan does nothing. Tapping the other plan asks before switching, because
     * a switch ends the game.
     */
    public final void onPlanOneClicked(View v){
        if (planOne) {
            return;
        }
        showSwitchPlanDialog(false);
    }


    public final void onPlanTwoClicked(View v){
        if (!planOne) {
            return;
        }
        showSwitchPlanDialog(true);
    }

    /**
     * The first of the two leading spaces becomes the icon through a span over index 0 to 1. The
     * second space keeps the icon apart from the text. Removing either space shifts the icon onto
     * the text.
     */
    public final void setHintText(TextView hint, Context context) {
        //先设置空格占位符,之后切图片
        SpannableString spannableString = new SpannableString("  如当前变速方案效果不佳，可尝试切换方案。");
        Drawable attentionIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_type_hint");
        int size = DensityUtils.dpToPx(context, 12);
        // ImageSpan needs bounds set before drawing, here 12dp square.
        attentionIcon.setBounds(0, 0, size, size);
        CenteredImageSpan iconSpan = new CenteredImageSpan(attentionIcon);
        spannableString.setSpan(iconSpan, 0, 1, 1);
        hint.setText(spannableString);
    }

    public final void sendAccelerationCommand(){
        FloatController.getInstance().reportModUse(4, 1, 0, 0, 0);
    }

    /**
     * Stops through the script listener when one exists. requestJiaToggle(false) is sent even
     * without a listener.
     */
    public final void stopAcceleration(){
        if (FloatController.getInstance().getScriptListener() != null) {
            FloatController.getInstance().getScriptListener().stopSpeed();
        }
        FloatController.getInstance().requestJiaToggle(false);
    }

    /**
     * One-shot. speedSent is set before the listener check, so a missing listener still uses up
     * the start, and later setSpeed calls take the update path.
     */
    public final void startSpeedIfNeeded() {
        if (!speedSent) {
            speedSent = true;
            if (FloatController.getInstance().getScriptListener() != null) {
                FloatController.getInstance().getScriptListener().startSpeed(speedSource, planOne);
            }
        }
    }

    /**
     * Builds the row, the shared popup holder and the exit tile, then registers for speed updates.
     * root gets an id because the tile's ALIGN_RIGHT and BELOW rules reference it.
     */
    public final void buildControls(Context context) {
        root = new LinearLayout(context);
        RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        root.setId(View.generateViewId());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(rootParam);

        panel = new LinearLayout(context);
        panel.setBackground(DrawableFactory.getInstance().createCornerDrawable(context,"#aa000000",8,8,8,0));
        panel.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams panelParam = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(context, 280), DensityUtils.dpToPx(context, 50));
        panel.setPadding(DensityUtils.dpToPx(context, 5),DensityUtils.dpToPx(context, 5),DensityUtils.dpToPx(context, 5),DensityUtils.dpToPx(context, 5));
        panel.setLayoutParams(panelParam);
        root.addView(panel);

        popupHolder = new FrameLayout(context);
        FrameLayout.LayoutParams popupParam = new FrameLayout.LayoutParams(
                DensityUtils.dpToPx(context, 280), LayoutParams.WRAP_CONTENT);
        popupParam.topMargin = DensityUtils.dpToPx(context, 2);
        popupHolder.setLayoutParams(popupParam);
        root.addView(popupHolder);

        LinearLayout down = new LinearLayout(context);
        down.setOrientation(LinearLayout.VERTICAL);
        down.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams downParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        downParam.weight = 1;
        down.setLayoutParams(downParam);
        panel.addView(down);
        addControlButton(context, down, "减速", "bm_magic_icon_speed_shiftdown");

        // Steps down by one. Plan one floors at 0.5 and plan two at -20. Example: 1.2 becomes 0.5
        // in plan one and 0.2 in plan two.
        down.setOnClickListener(new OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                //点击减速按钮时减1
                speed -= 1;
                if (planOne) {
                    if (speed <= 0.5f) {
                        speed = 0.5f;
                    }
                } else {
                    if (speed <= -20f) {
                        speed = -20f;
                    }
                }

                String speedString = String.format("%.1f", speed);
                if (null != selectedRatio) {
                    selectedRatio.setTextColor(Color.WHITE);
                }
                if (null != toggleLabel) {
                    toggleLabel.setText("暂停");
                }
                if (null != toggleIcon) {
                    if (null == stopIcon) {
                        stopIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_stop");
                    }
                    toggleIcon.setImageDrawable(stopIcon);
                }
                paused = true;
                speedValue.setText(speedString);
                if (null != speedValueSecondary) {
                    speedValueSecondary.setText(speedString);
                }
                setSpeed(speed);
            }
        });
        LinearLayout anchor = new LinearLayout(context);
        anchor.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParam2.weight = 1;
        anchor.setLayoutParams(layoutParam2);
        panel.addView(anchor);
        addSpeedValueView(context, anchor);

        LinearLayout up = new LinearLayout(context);
        up.setOrientation(LinearLayout.VERTICAL);
        up.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams upParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        upParam.weight = 1;
        up.setLayoutParams(upParam);
        panel.addView(up);
        addControlButton(context, up, "加速", "bm_magic_icon_speed_shiftup");
        up.setOnClickListener(this::onSpeedIncrease);

        LinearLayout toggle = new LinearLayout(context);
        toggle.setOrientation(LinearLayout.VERTICAL);
        toggle.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams toggleParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        toggleParam.weight = 1;
        toggle.setLayoutParams(toggleParam);
        panel.addView(toggle);

        addStartButton(context, toggle);
        // While running, stops the speed and shows "开始". While stopped, applies the current speed
        // again and shows "暂停".
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paused) {
                    if (null != toggleLabel) {
                        toggleLabel.setText("开始");
                    }
                    if (null != toggleIcon) {
                        if (null == startIcon) {
                            startIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_start");
                        }
                        toggleIcon.setImageDrawable(startIcon);
                    }
                    paused = false;
                    stopAcceleration();
                } else {
                    if (null != toggleLabel) {
                        toggleLabel.setText("暂停");
                    }
                    if (null != toggleIcon) {
                        if (null == stopIcon) {
                            stopIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_stop");
                        }
                        toggleIcon.setImageDrawable(stopIcon);
                    }
                    paused = true;
                    setSpeed(speed);
                }
            }
        });
        LinearLayout moreRatio = new LinearLayout(context);
        moreRatio.setOrientation(LinearLayout.VERTICAL);
        moreRatio.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams ratioParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        ratioParam.weight = 1;
        moreRatio.setLayoutParams(ratioParam);
        panel.addView(moreRatio);

        addControlButton(context, moreRatio,"更多倍数","bm_magic_icon_speed_more");

        ratioScroll = buildRatioPopup(context);
        popupHolder.addView(ratioScroll);
        ratioScroll.setVisibility(GONE);
        // The ratio grid and the plan picker share popupHolder, so opening one hides the other.
        // FloatToolbarView.subViewScrolling is true exactly while this button has the grid shown.
        moreRatio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == popupHolder) {
                    return;
                }
                if (null != typePanel && typePanel.getVisibility() == View.VISIBLE) {
                    typePanel.setVisibility(GONE);
                }
                if (ratioScroll.getVisibility() == View.VISIBLE) {
                    ratioScroll.setVisibility(GONE);
                    FloatToolbarView.subViewScrolling = false;
                } else {
                    FloatToolbarView.subViewScrolling = true;
                    ratioScroll.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayout plan = new LinearLayout(context);
        plan.setOrientation(LinearLayout.VERTICAL);
        plan.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams planParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        planParam.weight = 1;
        plan.setLayoutParams(planParam);
        panel.addView(plan);
        addPlanButton(context, plan, planOne ? "方案一" : "方案二", planOne ? "bm_magic_icon_speed_type_core1" : "bm_magic_icon_speed_type_core2", true);
        // 变速方案选择浮窗
        typePanel = createTypePanel(context);
        typePanel.setVisibility(GONE);
        popupHolder.addView(typePanel);
        // Switches the holder to the plan picker. The first tap also clears the new-feature badge.
        plan.setOnClickListener(this::onRatioPanelClicked);
        // Added last so the tips slot sits at the row's right end.
        addTipsPanel(context);

        int[] iconColors = new int[]{0xff30B7F0, 0xff3F66FF};
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams( DensityUtils.dpToPx(context, 52),
                DensityUtils.dpToPx(context, 36));
        param.addRule(ALIGN_RIGHT, root.getId());
        param.addRule(BELOW, root.getId());
        LinearLayout explode = createTile(context, DrawableFactory.getInstance().createTopGradient(iconColors,context),"退出\n游戏",param);
        explode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatController.getInstance().finishGame();
            }
        });
        addView(root);
        addView(explode);
        registerSpeedListener();

    }

    /**
     * Reads red-dot state 0 from the script listener. It only ever shows the badge, and does
     * nothing before a listener exists or when no badge was built.
     */
    public void showRedDotIfNeeded() {
        Log.w("lxy", "showRed Core1Image:" + newBadge + " ,  " + FloatController.getInstance().getScriptListener());
        if (FloatController.getInstance().getScriptListener() != null && newBadge != null) {
            tipShown = FloatController.getInstance().getScriptListener().isRedDotShown(0);
            Log.w("lxy", "showRed:" + tipShown);
            if (tipShown) {
                newBadge.setVisibility(View.VISIBLE);//显示红点
            }
        }
    }

    public final void onRatioPanelClicked(View v) {
       if (tipShown) {
           if (null != newBadge) {
               newBadge.setVisibility(GONE);
           }
           tipShown = false;
           if (FloatController.getInstance().getScriptListener() != null) {
               // Reports dot 0 as seen so the listener does not ask for it again.
               FloatController.getInstance().getScriptListener().setRedDotState(0, true);//隐藏新功能引导
           }
       }
        if (null == typePanel) {
            return;
        }
        if (null != ratioScroll &&ratioScroll.getVisibility() == View.VISIBLE) {
            ratioScroll.setVisibility(GONE);
        }
        if (typePanel.getVisibility() == View.VISIBLE) {
            typePanel.setVisibility(GONE);
        } else {
            typePanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps up by 0.1 and clamps to maxSpeed in both plans. Same 0.1f drift as the fine decrease.
     */
    public final void onFineIncrease(View v) {
        speed+=0.1f;
        if (speed >= maxSpeed) {
            speed = maxSpeed;
        }
        String speedString = String.format("%.1f", speed);
        if (null != selectedRatio) {
            selectedRatio.setTextColor(Color.WHITE);
        }
        if (null != toggleLabel) {
            toggleLabel.setText("暂停");
        }
        if (null != toggleIcon) {
            if (null == stopIcon) {
                stopIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_stop");
            }
            toggleIcon.setImageDrawable(stopIcon);
        }
        paused = true;
        speedValue.setText(speedString);
        if (null != speedValueSecondary) {
            speedValueSecondary.setText(speedString);
        }
        setSpeed(speed);
    }

    /**
     * Steps up by one, capped at maxSpeed. Example with maxSpeed 20: 19.5 becomes 20.
     */
    public final void onSpeedIncrease(View v) {
        //点击加速按钮时加1
        speed+=1;
        if (speed >= maxSpeed) {
            speed = maxSpeed;
        }
        String speedString = String.format("%.1f", speed);
        if (null != selectedRatio) {
            selectedRatio.setTextColor(Color.WHITE);
        }
        if (null != toggleLabel) {
            toggleLabel.setText("暂停");
        }
        if (null != toggleIcon) {
            if (null == stopIcon) {
                stopIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_stop");
            }
            toggleIcon.setImageDrawable(stopIcon);
        }
        paused = true;
        speedValue.setText(speedString);
        if (null != speedValueSecondary) {
            speedValueSecondary.setText(speedString);
        }
        setSpeed(speed);
    }

    /**
     * First call: starts the speed, then sends the value one second later through
     * notifySpeedChanged. Later calls send the value at once. Both paths save it 200ms later under
     * the current plan's key and then request the toggle on.
     */
    private void setSpeed(final double speed){
        if (speedSent) {
            if (FloatController.getInstance().getScriptListener() != null) {
                FloatController.getInstance().getScriptListener().onSpeedChanged(speed);
            }
            try {
                if (null != root) {
                    // Posting on root runs the save on the UI thread after the click finishes.
                    // With root null, nothing is saved.
                    root.postDelayed(() -> saveSpeedOnDelay(speed), 200L);
                }
            } catch (Exception e) {
            }
        } else {
            startSpeedIfNeeded();
            // Handler() binds to the calling thread's looper, so this call must come from a looper
            // thread such as the click handlers.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SpeedPanelView.notifySpeedChanged(speed);
                }
            }, 1 * 1000L);

            try {
                if (null != root) {
                    root.postDelayed(() -> saveSpeedDelayed(speed), 200L);
                }
            } catch (Exception e) {
            }
        }
        FloatController.getInstance().requestJiaToggle(true);
    }
    public static void notifySpeedChanged(double speed) {
        if (FloatController.getInstance().getScriptListener() != null) {
            FloatController.getInstance().getScriptListener().onSpeedChanged(speed);
        }
    }
    public final void saveSpeedOnDelay(double speed) {
        ConfigPrefs.putFloat(getContext(), (float) speed, speedNumberKey + (planOne ? "1" : "2"));
    }

    public final void saveSpeedDelayed(double speed) {
        int index = planOne ? 1 : 2;
        ConfigPrefs.putFloat(getContext(), (float) speed, speedNumberKey + index);
    }

    public final void showSwitchPlanDialog(boolean targetIsTwo) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        final ReminderDialog dlg = ReminderDialog.createCancelable(topActivity, 2, false);
        dlg.setTitleText("提示");
        dlg.setContentHtml("切换变速方案，需重启游戏。是否切换并退出游戏？");
        dlg.setCancelText("取消");
        dlg.setMessage("切换并退出游戏");
        dlg.setListener((dialog, id) ->
            onSwitchConfirmed(targetIsTwo, dialog, id)
        );
        dlg.show();
    }

    /**
     * Acts only on button 3. It saves the target plan under accelerateKey, trying a synchronous
     * commit first and falling back to an asynchronous write if the commit reports failure. One
     * second later it toggles speed on the main looper.
     */
    public final void onSwitchConfirmed(boolean targetIsTwo, ReminderDialog dialog, int which) {
        if (which != 3) {
            return;
        }
        dialog.setKeepOpen(true);
        dialog.dismiss();
        Log.w("lxy", "showSpeedTypeDialog:" + getContext() + "，" + targetIsTwo);
        if (!ConfigPrefs.commitBoolean(getContext(), targetIsTwo, accelerateKey)) {
            ConfigPrefs.putBoolean(getContext(), targetIsTwo, accelerateKey);
        }
        new Handler(Looper.getMainLooper()).postDelayed(SpeedPanelView::reapplyAcceleration, 1000L);
    }

    public static void reapplyAcceleration() {
        FloatController.getInstance().toggleSpeed();
    }

    /**
     * Builds the start/pause control and keeps its icon and label in fields, so the speed handlers
     * can swap them between "开始" and "暂停".
     */
    public final void addStartButton(Context context, LinearLayout slot) {
        RelativeLayout button = new RelativeLayout(context);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        buttonParam.weight = 1;
        button.setLayoutParams(buttonParam);

        toggleIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParam.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        toggleIcon.setLayoutParams(iconParam);
        startIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_start");
        toggleIcon.setImageDrawable(startIcon);
        button.addView(toggleIcon);
        slot.addView(button);

        toggleLabel = new TextView(context);
        toggleLabel.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        labelParam.weight = 1;
        toggleLabel.setLayoutParams(labelParam);
        toggleLabel.setText("开始");
        toggleLabel.setGravity(Gravity.CENTER);
        toggleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        slot.addView(toggleLabel);
    }

    /**
     * Tips slot content: icon over a "提示" label, split evenly like addControlButton.
     */
    public final void addTipsButton(Context context, LinearLayout slot) {
        RelativeLayout button = new RelativeLayout(context);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        buttonParam.weight = 1;
        button.setLayoutParams(buttonParam);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParam.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        icon.setLayoutParams(iconParam);
        Drawable startIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_tips");
        icon.setImageDrawable(startIcon);
        button.addView(icon);
        slot.addView(button);


        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        labelParam.weight = 1;
        label.setLayoutParams(labelParam);
        label.setText("提示");
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        slot.addView(label);

    }

}
