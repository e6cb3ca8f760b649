package app.telroto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import autoclick.AutoClickManager;

import com.torvenix.connectdevice.bean.AutoClickPlanBean;

import app.core.common.lib.callback.ResultCallback;
import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;
import autoclick2.IntParser;

/**
 * Full-screen dialog for editing a plan's name, loop count and loop interval. It writes the edits
 * into plan and reports through resultCallback.
 */
public class AutoClickPlanDialog extends Dialog {
    public final Context context;
    public final AutoClickPlanBean plan;
    public EditText nameInput;
    /**
     * Measured once in the constructor. Every landscape/portrait choice in this dialog is fixed
     * for its lifetime and does not follow later rotation.
     */
    public final Point screenSize;
    public int sidePadding;
    public EditText loopNumInput, loopIntervalInput;
    public ResultCallback<String> resultCallback;
    public TextView cancelButton, saveButton;
    public int rowHeight, dividerMargin;
    public View.OnClickListener cancelListener;
    public ImageView closeButton;
    public View.OnClickListener closeListener;
    public boolean closeHidden = false;
    public String originalPlanName, originalLoopNum, originalLoopInterval;

    public AutoClickPlanDialog(Context context, AutoClickPlanBean plan) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.plan = plan;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        this.screenSize = new Point();
        display.getSize(screenSize);

        // These sizes must be set before buildContent, which reads sidePadding, rowHeight and
        // dividerMargin.
        if (screenSize.x > screenSize.y) {
            sidePadding = DimenUtil.dpToPx(context, 16);
            rowHeight = DimenUtil.dpToPx(context, 78);
            dividerMargin = DimenUtil.dpToPx(context, 8);
        } else {
            sidePadding = DimenUtil.dpToPx(context, 20);
            rowHeight = DimenUtil.dpToPx(context, 65);
            dividerMargin = DimenUtil.dpToPx(context, 12);
        }


        setContentView(buildContent(context));
        // Outside taps do not close the dialog, so closing only happens through Close, Cancel or
        // Save.
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    public final View buildContent(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(DrawableLoader.createMaskDrawable(context));

        RelativeLayout titleRoot = new RelativeLayout(context);
        titleRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(this.context, 45)));

        TextView title = new TextView(context);
        title.setId(View.generateViewId());
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(titleLp);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText("方案设置");

        closeButton = new ImageView(context);
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(this.context, 18), DimenUtil.dpToPx(this.context, 18));
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeLp.addRule(RelativeLayout.CENTER_VERTICAL);
        closeLp.setMarginEnd(sidePadding);
        closeButton.setLayoutParams(closeLp);
        Drawable icon = DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.FLOAT_PLAN_DELETE_ICON);
        closeButton.setImageDrawable(icon);
        titleRoot.addView(title);
        titleRoot.addView(closeButton);
        container.addView(titleRoot);
        container.addView(createDivider(context));
        container.addView(createNameRow(context));

        // Portrait only: an inset divider sits between the name row and the loop rows. In
        // landscape the name row stacks its label and input vertically instead.
        if (screenSize.x < screenSize.y) {
            View verticalDivider = createDivider(context);

            // The cast holds because createDivider always sets LinearLayout.LayoutParams.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) verticalDivider.getLayoutParams();
            lp.setMargins(DimenUtil.dpToPx(this.context, 20), 0, DimenUtil.dpToPx(context, 20), 0);
            container.addView(verticalDivider);
        }

        loopNumInput = createLoopInput(context);
        // The original strings are recorded alongside the initial text so onSaveClicked can tell
        // whether anything changed. With no plan, both start at "0".
        if (plan != null) {
            originalLoopNum = String.valueOf(plan.getLoopNum());
            loopNumInput.setText(String.valueOf(plan.getLoopNum()));
        } else {
            originalLoopNum = "0";
            loopNumInput.setText("0");
        }
        View loopNumRow = createLoopRow(context, "循环次数", "该方案总执行次数，0=无限次循环", loopNumInput, "次");

        loopIntervalInput = createLoopInput(context);
        if (plan != null) {
            originalLoopInterval = String.valueOf(plan.getLoopInterval());
            loopIntervalInput.setText(String.valueOf(plan.getLoopInterval()));
        } else {
            originalLoopInterval = "0";
            loopIntervalInput.setText("0");
        }
        View loopIntervalRow = createLoopRow(context, "循环间隔", "方案结束后开始执行下一次之间的间隔", loopIntervalInput, "ms");

        container.addView(loopNumRow);
        View dividerMiddle = createDivider(context);
        LinearLayout.LayoutParams dividerLp = (LinearLayout.LayoutParams) dividerMiddle.getLayoutParams();
        dividerLp.setMargins(DimenUtil.dpToPx(this.context, 20), 0, DimenUtil.dpToPx(context, 20), 0);
        container.addView(dividerMiddle);

        container.addView(loopIntervalRow);

        View dividerBottom = createDivider(context);
        LinearLayout.LayoutParams bottomLp = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
        bottomLp.setMargins(0, dividerMargin, 0, 0);
        container.addView(dividerBottom);

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(this.context, 49)));
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);

        cancelButton = new TextView(context);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelLp.weight = 1;
        cancelButton.setLayoutParams(cancelLp);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setText("取消");
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        View verticalDivider = new View(context);
        verticalDivider.setLayoutParams(new ViewGroup.LayoutParams(DimenUtil.dpToPx(context, 1), ViewGroup.LayoutParams.MATCH_PARENT));
        verticalDivider.setBackgroundColor(Color.parseColor("#323232"));

        saveButton = new TextView(context);
        LinearLayout.LayoutParams saveLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        saveLp.weight = 1;
        saveButton.setLayoutParams(saveLp);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.parseColor("#FFE591"));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonRow.addView(cancelButton);
        buttonRow.addView(verticalDivider);
        buttonRow.addView(saveButton);
        container.addView(buttonRow);
        return container;
    }

    /**
     * Digits only, at most 4 characters, so accepted input ranges from 0 to 9999 with no sign.
     */
    public final EditText createLoopInput(Context context) {
        EditText input = new EditText(context);
        // A generated id is required because createLoopRow positions the label block with START_OF
        // this input's id.
        input.setId(View.generateViewId());
        input.setBackground(createRoundBackground(context, 0));
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(4);
        input.setFilters(new InputFilter[]{lengthFilter});
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        input.setTextColor(Color.WHITE);
        input.setGravity(Gravity.CENTER);
        return input;
    }

    public final LinearLayout createNameRow(Context context) {
        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        label.setText("方案名称");

        nameInput = new EditText(context);

        // An empty name falls back to the manager's default name. That default also becomes the
        // baseline for change detection, so saving it unedited does not count as a change.
        if (plan != null && !TextUtils.isEmpty(plan.getPlanName())) {
            originalPlanName = plan.getPlanName();
            nameInput.setText(plan.getPlanName());
        } else {
            originalPlanName = AutoClickManager.SingletonHolder.getInstance().defaultPlanName();
            nameInput.setText(AutoClickManager.SingletonHolder.getInstance().defaultPlanName());
        }
        nameInput.setTextColor(Color.WHITE);
        nameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Names are limited to 20 characters and a single line.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(20);
        nameInput.setFilters(new InputFilter[]{lengthFilter});
        nameInput.setBackground(createRoundBackground(context, DimenUtil.dpToPx(context, 8)));
        nameInput.setSingleLine();
        LinearLayout row = new LinearLayout(context);

        // Landscape stacks the label above a full-width input. Portrait places the input beside
        // the label in a 51dp row and gives it the remaining width.
        if (screenSize.x > screenSize.y) {
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            rowLp.setMarginStart(sidePadding);
            rowLp.setMarginEnd(sidePadding);
            row.setLayoutParams(rowLp);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(context, 27));
            inputLp.setMargins(0, DimenUtil.dpToPx(context, 8), 0, 0);
            nameInput.setLayoutParams(inputLp);
        } else {
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(context, 51));
            rowLp.setMarginStart(sidePadding);
            rowLp.setMarginEnd(sidePadding);
            row.setLayoutParams(rowLp);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(0, DimenUtil.dpToPx(context, 27));
            inputLp.weight = 1;
            inputLp.setMarginStart(DimenUtil.dpToPx(context, 20));
            nameInput.setLayoutParams(inputLp);
        }

        row.addView(label);
        row.addView(nameInput);
        return row;
    }

    /**
     * One loop setting row, laid out end to start: unit suffix, fixed 48x27dp input, then the
     * title and description filling what is left. The unit gets its id before the input refers to
     * it.
     */
    public final View createLoopRow(Context context, String title, String subTitle, EditText input, String suffix) {
        RelativeLayout root = new RelativeLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        root.setPadding(DimenUtil.dpToPx(this.context, 20), DimenUtil.dpToPx(this.context, 12), DimenUtil.dpToPx(this.context, 20), DimenUtil.dpToPx(this.context, 12));
        root.setLayoutParams(lp);

        TextView unit = new TextView(context);
        unit.setId(View.generateViewId());
        RelativeLayout.LayoutParams unitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unitLp.addRule(RelativeLayout.CENTER_VERTICAL);
        unitLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        unit.setLayoutParams(unitLp);
        unit.setTextColor(Color.WHITE);
        unit.setText(suffix);

        RelativeLayout.LayoutParams inputLp = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(this.context, 48), DimenUtil.dpToPx(this.context, 27));
        inputLp.setMarginEnd(DimenUtil.dpToPx(this.context, 6));
        inputLp.addRule(RelativeLayout.CENTER_VERTICAL);
        inputLp.addRule(RelativeLayout.START_OF, unit.getId());
        input.setLayoutParams(inputLp);

        LinearLayout labelWrap = new LinearLayout(context);
        RelativeLayout.LayoutParams labelWrapLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelWrap.setOrientation(LinearLayout.VERTICAL);
        labelWrapLp.addRule(RelativeLayout.CENTER_VERTICAL);
        labelWrapLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        labelWrapLp.addRule(RelativeLayout.START_OF, input.getId());
        labelWrapLp.setMarginEnd(DimenUtil.dpToPx(this.context, 8));
        labelWrap.setLayoutParams(labelWrapLp);
        TextView titleText = new TextView(context);
        ViewGroup.LayoutParams titleLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleLp);
        titleText.setText(title);
        titleText.setTextColor(Color.WHITE);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TextView desc = new TextView(context);
        RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.setMargins(0, DimenUtil.dpToPx(this.context, 8), 0, 0);
        desc.setLayoutParams(descLp);
        desc.setText(subTitle);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        desc.setTextColor(Color.parseColor("#e8e8e8"));
        labelWrap.addView(titleText);
        labelWrap.addView(desc);
        // Views are added in dependency order: the unit first, then the input placed against it,
        // then the labels placed against the input.
        root.addView(unit);
        root.addView(input);
        root.addView(labelWrap);
        return root;
    }

    public final View createDivider(Context context) {
        View v = new View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(this.context, 1)));
        v.setBackgroundColor(Color.parseColor("#323232"));
        return v;
    }

    /**
     * Translucent rounded rectangle with 4dp corners; each of the eight radii is one x or y value
     * for a corner. padHor pads only the start side, and there is 2dp vertical padding.
     */
    public static ShapeDrawable createRoundBackground(Context context, int padHor) {
        int r = DimenUtil.dpToPx(context, 4);
        float[] outer = new float[8];
        float[] inner = new float[8];

        for (int i = 0; i < outer.length; i++) {
            outer[i] = r;
            inner[i] = r;
        }

        ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(outer,
                new RectF(0, 0, 0, 0),
                inner));
        bg.getPaint().setColor(Color.parseColor("#33ffffff"));
        bg.setPadding(padHor, DimenUtil.dpToPx(context, 2),
                0, DimenUtil.dpToPx(context, 2));
        return bg;
    }

    public final void bindListeners() {
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                onCloseClicked(v);
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> {
                onCancelClicked(v);
            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(v -> {
                onSaveClicked(v);
            });
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the title bar. closeHidden also
     * changes what onSaveClicked reports.
     */
    public void hideCloseButton() {
        closeHidden = true;
        if (closeButton != null) closeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Does not dismiss by itself; closing is left to closeListener.
     */
    public final void onCloseClicked(View v) {
        if (closeListener != null) closeListener.onClick(v);
    }

    /**
     * The dialog is dismissed before cancelListener runs.
     */
    public final void onCancelClicked(View view) {
        dismiss();
        if (cancelListener != null) cancelListener.onClick(view);
    }

    /**
     * Without resultCallback nothing is validated or written, and the dialog simply closes. A
     * missing or duplicate name shows a toast and returns, leaving the dialog open.
     */
    public final void onSaveClicked(View view) {
        if (resultCallback != null) {
            if (nameInput != null) {
                if (TextUtils.isEmpty(nameInput.getText())) {
                    if (context != null) {
                        Toast.makeText(context, "请输入方案名称", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // The name is written to plan only after it passes the duplicate check.
                boolean hasDup = AutoClickManager.SingletonHolder.getInstance().hasDuplicateName(nameInput.getText().toString(), false);
                if (hasDup) {
                    if (context != null) {
                        Toast.makeText(context, "已存在同名方案", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else {
                    plan.setPlanName(nameInput.getText().toString());
                }
            }

            // An empty field leaves the plan's current value unchanged. Unparseable text falls
            // back to 0 for the count and 1000 for the interval.
            if (loopNumInput != null) {
                if (!TextUtils.isEmpty(loopNumInput.getText())) {
                    int loopNum = IntParser.parseInt(loopNumInput.getText().toString(), 0);
                    plan.setLoopNum(loopNum);
                }
            }

            if (loopIntervalInput != null) {
                if (!TextUtils.isEmpty(loopIntervalInput.getText())) {
                    int loopInterval = IntParser.parseInt(loopIntervalInput.getText().toString(), 1000);
                    plan.setLoopInterval(loopInterval);
                }
            }

            // Changes are found by comparing string forms against the values captured in
            // buildContent. For example, a loop count of 5 becomes "5" and matches an original
            // "5".
            if (plan != null) {
                if (!TextUtils.equals(originalPlanName, String.valueOf(plan.getPlanName()))
                        || !TextUtils.equals(originalLoopNum, String.valueOf(plan.getLoopNum()))
                        || !TextUtils.equals(originalLoopInterval, String.valueOf(plan.getLoopInterval()))
                ) {
                    // When the close button is hidden, a change is reported as "0" just before the
                    // "1" below. Otherwise the change only marks the manager dirty.
                    if (closeHidden) {
                        resultCallback.onResult("0");
                    } else {
                        AutoClickManager.SingletonHolder.getInstance().setDirty(true);
                    }
                }
            }
            // "1" is sent on every save that passes validation, whether or not anything changed.
            resultCallback.onResult("1");
        }
        dismiss();
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Same placement as the long-press dialog, but it uses the size measured at
            // construction instead of measuring again.
            if (screenSize.x > screenSize.y) {
                lp.gravity = Gravity.END;
                lp.width = DimenUtil.dpToPx(context, 240);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.x = DimenUtil.dpToPx(context, 16);
            }else {
                lp.gravity = Gravity.CENTER;
                lp.width = DimenUtil.dpToPx(context, 304);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(lp);
        }
    }

    public void setResultCallback(ResultCallback<String> callback) {
        resultCallback = callback;
    }
}
