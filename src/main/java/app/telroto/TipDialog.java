/*
 * Builds a dialog in code with a title, an optional icon beside it, body text, an input field, a
 * remind toggle and a bottom button area. The type value decides which of these stay visible. The
 * constructor must build the views, then style them, then attach listeners, because the later
 * steps read fields the first one assigns. Setters return the dialog for chaining and ignore null
 * arguments. A button click passes the dialog and a click code to the ButtonClickListener and then
 * dismisses the dialog unless keepOpen is set.
 */
package app.telroto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

public class TipDialog extends Dialog {
    // Codes passed to the listener when a button is clicked
    public static final int CLICK_DEFAULT = 1;
    /**
     * Sent by the first button of the two-button row.
     */
    public static final int CLICK_CANCEL = 2;
    /**
     * Sent both by the second button of the row and by the single center button.
     */
    public static final int CLICK_CONFIRM = 3;
    // Dialog types, deciding which controls are shown
    public static final int TYPE_INPUT = 6;
    /**
     * Shows only the full-width center button, with no input field and no remind toggle.
     */
    public static final int TYPE_SINGLE_BUTTON = 3;
    /**
     * Shows the two-button row and the remind toggle, with no input field.
     */
    public static final int TYPE_REMIND = 4;
    /**
     * Shows the center button together with the remind toggle.
     */
    public static final int TYPE_SINGLE_BUTTON_REMIND = 7;
    /**
     * Shows the input field and the two-button row while hiding the content text.
     */
    public static final int TYPE_INPUT_NO_CONTENT = 8;
    /**
     * Hidden at creation; callers reach it through getIconView to show an image beside the title.
     */
    public ImageView bottomRightIcon;
    public TextView center;
    public RelativeLayout bottomView;
    public LinearLayout bottomGoneView;
    public Context context;
    public TextView tips;
    public EditText tipsEdit;
    public TextView topCenter;
    public Button topLeft;
    public Button topRight;
    public TextView remindView;
    /**
     * Read by applyStyle during construction and by every setConfirmText overload; changing it
     * later does not re-run applyStyle.
     */
    public int type;
    public boolean cancelable;
    /**
     * When true, clicks still notify the listener but the dialog is not dismissed, so closing is
     * left to the caller.
     */
    public boolean keepOpen;
    public ButtonClickListener listener;
    /**
     * Starts false to match the unchecked icon that applyStyle sets; onRemindClick flips the flag
     * and the icon together.
     */
    public boolean remindChecked;
    public LinearLayout rootLayout;

    /**
     * createContentView must run first: applyStyle and initListeners both dereference view fields
     * that only it assigns.
     */
    public TipDialog(Context context, int type, boolean cancelable) {
        super(context, android.R.style.Theme_Material_Dialog_NoActionBar);
        this.context = context;
        this.type = type;
        this.cancelable = cancelable;
        View inflatedView = createContentView(context);
        setContentView(inflatedView);
        applyStyle();
        initListeners();
    }

    /**
     * Shortcut that makes the dialog non-cancelable, so neither the back key nor a touch outside
     * closes it.
     */
    public static TipDialog create(Context context, int type) {
        return new TipDialog(context, type, false);
    }

    public static TipDialog create(Context context, int type, boolean cancelable) {
        return new TipDialog(context, type, cancelable);
    }

    /**
     * Enables LinkMovementMethod so clickable spans in the text respond to taps, and highlight
     * color 0 keeps a tapped span from being tinted.
     */
    public TipDialog setContentText(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder == null) {
            return this;
        }
        tips.setText(spannableStringBuilder);
        tips.setHighlightColor(0);
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * Java picks this overload only when the argument's static type is not SpannableStringBuilder,
     * so link handling is not turned on here.
     */
    public TipDialog setContentText(CharSequence charSequence) {
        if (charSequence == null) {
            return this;
        }
        tips.setText(charSequence);
        return this;
    }

    /**
     * Html.fromHtml renders the markup as styled text, so tags do not appear as literal
     * characters.
     */
    public TipDialog setContentHtml(String string) {
        if (string == null) {
            return this;
        }
        tips.setText(Html.fromHtml(string));
        return this;
    }

    /**
     * Safe to call from inside the listener, because each click handler reads keepOpen only after
     * the listener returns.
     */
    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public TipDialog setInputHint(String string) {
        if (string == null) {
            return this;
        }
        tipsEdit.setHint(string);
        return this;
    }

    /**
     * Moves the cursor to the end of the new text: for "abc", the selection is placed at index 3.
     */
    public TipDialog setInputText(String string) {
        if (string == null) {
            return this;
        }
        tipsEdit.setText(string);
        tipsEdit.setSelection(string.length());
        return this;
    }

    public final void reserve(int type) {
    }

    /**
     * Both center and topRight report the confirm code, while remindView only toggles local state
     * and never calls the listener.
     */
    public final void initListeners() {
        topLeft.setOnClickListener(v -> {
            onCancelClick(v);
        });
        center.setOnClickListener(v -> {
            onCenterClick(v);
        });
        topRight.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        remindView.setOnClickListener(v -> {
            onRemindClick(v);
        });
    }

    public TipDialog setListener(ButtonClickListener buttonClickListener) {
        listener = buttonClickListener;
        return this;
    }

    /**
     * Takes a string resource id; the argument is primitive, so there is no null check.
     */
    public TipDialog setTitleText(int resId) {
        topCenter.setText(resId);
        return this;
    }

    public TipDialog setTitleText(String string) {
        if (string == null) {
            return this;
        }
        topCenter.setText(string);
        return this;
    }

    public Button getConfirmButton() {
        return topRight;
    }

    public int getType() {
        return type;
    }

    public TextView getRemindView() {
        return remindView;
    }

    /**
     * Trims leading and trailing whitespace, so "  42 " yields "42" and a blank field yields an
     * empty string.
     */
    public String getInputText() {
        return tipsEdit.getText().toString().trim();
    }

    public TextView getContentView() {
        return tips;
    }

    public TextView getTitleView() {
        return topCenter;
    }

    public ImageView getIconView() {
        return bottomRightIcon;
    }

    /**
     * Loads the backgrounds and the unchecked remind icon, then applies cancelable to both
     * back-key and outside-touch cancellation. After that it shows or hides controls by type. Only
     * views named in a case change; the rest keep their creation state, in which center and the
     * icon are hidden and everything else is visible.
     */
    public final void applyStyle() {
        rootLayout.setBackground(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.DIALOG_BG));
        topLeft.setBackground(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.CLICK_LEFT_LAYOUT_BG));
        topRight.setBackground(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.CLICK_RIGHT_LAYOUT_BG));
        center.setBackground(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.CLICK_LAYOUT_BG));
        tipsEdit.setBackground(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.EDITTEXT_BG));
        remindView.setCompoundDrawablesWithIntrinsicBounds(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.NO_CHECKBOX_ICON), null, null, null);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        // Any type without its own case, 1 and 2 included, falls through to default and becomes a
        // plain two-button prompt.
        switch (type) {
            case 3: {
                tipsEdit.setVisibility(8);
                remindView.setVisibility(8);
                bottomGoneView.setVisibility(8);
                center.setVisibility(0);
                break;
            }
            case 4: {
                tipsEdit.setVisibility(8);
                center.setVisibility(8);
                bottomGoneView.setVisibility(0);
                break;
            }
            // Type 5 removes the whole bottom area, leaving no buttons; the dialog then closes
            // only by back key or outside touch when cancelable, or by a dismiss from the caller.
            case 5: {
                tipsEdit.setVisibility(8);
                remindView.setVisibility(8);
                bottomView.setVisibility(8);
                break;
            }
            case 6: {
                remindView.setVisibility(8);
                center.setVisibility(8);
                bottomGoneView.setVisibility(0);
                break;
            }
            case 7: {
                tipsEdit.setVisibility(8);
                bottomGoneView.setVisibility(8);
                center.setVisibility(0);
                break;
            }
            // Uses the same layout as the input type but also hides the content text, leaving the
            // title, the field and the button row.
            case 8: {
                remindView.setVisibility(8);
                center.setVisibility(8);
                bottomGoneView.setVisibility(0);
                tips.setVisibility(8);
                break;
            }
            default: {
                tipsEdit.setVisibility(8);
                remindView.setVisibility(8);
                center.setVisibility(8);
                bottomGoneView.setVisibility(0);
                break;
            }
        }
    }

    public boolean isRemindChecked() {
        return remindChecked;
    }

    /**
     * Builds rootLayout, then a ScrollView, then a 290dp vertical column holding the title row,
     * content text, input field, remind row and bottom area. Because the buttons sit inside the
     * ScrollView, long content scrolls together with them. Every view field that later methods
     * read is assigned here.
     */
    public View createContentView(Context context) {
        rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setOrientation(1);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dp2px(context, 290), -2));
        scrollView.setVerticalScrollBarEnabled(false);
        rootLayout.addView((View)scrollView);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dp2px(context, 290), -2));
        linearLayout.setOrientation(1);
        scrollView.addView((View)linearLayout);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        relativeLayout.setPadding(DimenUtil.dp2px(context, 20), DimenUtil.dp2px(context, 20), DimenUtil.dp2px(context, 20), 0);
        linearLayout.addView((View)relativeLayout);
        topCenter = new TextView(context);
        topCenter.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        topCenter.setText((CharSequence)"温馨提示");
        topCenter.setId(View.generateViewId());
        topCenter.setTextColor(Color.parseColor("#000000"));
        topCenter.setTextSize(18.0f);
        topCenter.setMaxLines(1);
        topCenter.setEllipsize(TextUtils.TruncateAt.END);
        topCenter.setGravity(1);
        // Reads back the params just set so the center-horizontal rule can be added before the
        // view is attached.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)topCenter.getLayoutParams();
        layoutParams2.addRule(14);
        relativeLayout.addView((View)topCenter, (ViewGroup.LayoutParams)layoutParams2);
        bottomRightIcon = new ImageView(context);
        bottomRightIcon.setVisibility(8);
        bottomRightIcon.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        bottomRightIcon.setPadding(DimenUtil.dp2px(context, 8), 0, DimenUtil.dp2px(context, 8), 0);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)bottomRightIcon.getLayoutParams();
        // Places the icon to the right of the title and aligns it with the title's top and bottom
        // edges.
        layoutParams3.addRule(1, topCenter.getId());
        layoutParams3.addRule(6, topCenter.getId());
        layoutParams3.addRule(8, topCenter.getId());
        relativeLayout.addView((View)bottomRightIcon, (ViewGroup.LayoutParams)layoutParams3);
        tips = new TextView(context);
        tips.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        tips.setText((CharSequence)"content");
        tips.setTextColor(Color.parseColor("#909090"));
        tips.setTextSize(16.0f);
        tips.setLineSpacing((float)DimenUtil.dp2px(context, 4), 1.0f);
        tips.setPadding(DimenUtil.dp2px(context, 20), DimenUtil.dp2px(context, 16), DimenUtil.dp2px(context, 20), 0);
        linearLayout.addView((View)tips);
        tipsEdit = new EditText(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, DimenUtil.dp2px(context, 40));
        layoutParams4.leftMargin = DimenUtil.dp2px(context, 20);
        layoutParams4.rightMargin = DimenUtil.dp2px(context, 20);
        layoutParams4.topMargin = DimenUtil.dp2px(context, 12);
        tipsEdit.setLayoutParams((ViewGroup.LayoutParams)layoutParams4);
        tipsEdit.setHint((CharSequence)"\u8bf7\u8f93\u5165");
        tipsEdit.setHintTextColor(Color.parseColor("#999999"));
        tipsEdit.setTextColor(Color.parseColor("#000000"));
        tipsEdit.setTextSize(16.0f);
        tipsEdit.setSingleLine(true);
        // Gravity 16 centers the text vertically within the fixed 40dp height.
        tipsEdit.setGravity(16);
        tipsEdit.setPadding(DimenUtil.dp2px(context, 5), 0, 0, 0);
        tipsEdit.setCompoundDrawablePadding(DimenUtil.dp2px(context, 10));
        linearLayout.addView((View)tipsEdit);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        frameLayout.setPadding(DimenUtil.dp2px(context, 20), DimenUtil.dp2px(context, 4), DimenUtil.dp2px(context, 20), 0);
        linearLayout.addView((View)frameLayout);
        remindView = new TextView(context);
        remindView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        remindView.setText((CharSequence)"\u4e0b\u6b21\u4e0d\u518d\u63d0\u9192");
        remindView.setTextColor(Color.parseColor("#999999"));
        remindView.setTextSize(14.0f);
        remindView.setCompoundDrawablePadding(DimenUtil.dp2px(context, 4));
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams)remindView.getLayoutParams();
        layoutParams5.gravity = 16;
        frameLayout.addView((View)remindView, (ViewGroup.LayoutParams)layoutParams5);
        // Holds a 1dp divider, the two-button row and the center button; depending on type,
        // applyStyle shows the row, the center button, or neither.
        bottomView = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.topMargin = DimenUtil.dp2px(context, 20);
        bottomView.setLayoutParams((ViewGroup.LayoutParams)layoutParams6);
        linearLayout.addView((View)bottomView);
        View view = new View(context);
        // The generated id lets the button row be placed below this divider with a RelativeLayout
        // rule.
        view.setId(View.generateViewId());
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, DimenUtil.dp2px(context, 1)));
        view.setBackgroundColor(Color.parseColor("#e8e8e8"));
        bottomView.addView(view);
        bottomGoneView = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-1, DimenUtil.dp2px(context, 48));
        layoutParams7.addRule(3, view.getId());
        bottomGoneView.setLayoutParams((ViewGroup.LayoutParams)layoutParams7);
        bottomGoneView.setOrientation(0);
        bottomView.addView((View)bottomGoneView);
        topLeft = new Button(context);
        // Zero width with weight 1 gives each button an equal share of the row after the 1dp
        // separator between them.
        topLeft.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        topLeft.setText((CharSequence)"\u53d6\u6d88");
        topLeft.setTextColor(Color.parseColor("#909090"));
        topLeft.setTextSize(16.0f);
        topLeft.setGravity(17);
        // Transparent placeholder; applyStyle replaces it with a loaded drawable.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        topLeft.setBackground(colorDrawable);
        bottomGoneView.addView((View)topLeft);
        View view2 = new View(context);
        view2.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dp2px(context, 1), -1));
        view2.setBackgroundColor(Color.parseColor("#e8e8e8"));
        bottomGoneView.addView(view2);
        topRight = new Button(context);
        topRight.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        topRight.setText((CharSequence)"\u786e\u8ba4");
        topRight.setTextColor(Color.parseColor("#000000"));
        topRight.setTextSize(16.0f);
        topRight.setGravity(17);
        ColorDrawable colorDrawable2 = new ColorDrawable(0);
        topRight.setBackground(colorDrawable2);
        bottomGoneView.addView((View)topRight);
        center = new TextView(context);
        center.setVisibility(8);
        center.setLayoutParams(new RelativeLayout.LayoutParams(-1, DimenUtil.dp2px(context, 48)));
        center.setText((CharSequence)"\u786e\u8ba4");
        center.setTextColor(Color.parseColor("#000000"));
        center.setTextSize(16.0f);
        center.setGravity(17);
        ColorDrawable colorDrawable3 = new ColorDrawable(0);
        center.setBackground(colorDrawable3);
        bottomView.addView(center);
        return rootLayout;
    }

    /**
     * Makes the window background transparent so only rootLayout's drawable shows, and re-centers
     * the window every time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(0);
        window.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
    }

    /**
     * Sends code 2 if a listener is set, yet still dismisses without one unless keepOpen is true.
     */
    public final void onCancelClick(View view) {
        if (listener != null) {
            listener.buttonClick(this, 2);
        }
        if (!keepOpen) {
            dismiss();
        }
    }

    public final void onCenterClick(View view) {
        if (listener != null) {
            listener.buttonClick(this, 3);
        }
        if (!keepOpen) {
            dismiss();
        }
    }

    public final void onConfirmClick(View view) {
        if (listener != null) {
            listener.buttonClick(this, 3);
        }
        if (!keepOpen) {
            dismiss();
        }
    }

    /**
     * Flips remindChecked and swaps the leading icon to match; no listener is notified, so callers
     * read the state through isRemindChecked.
     */
    public final void onRemindClick(View view) {
        remindChecked = !remindChecked;
        if (remindChecked) {
            remindView.setCompoundDrawablesWithIntrinsicBounds(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.YES_CHECKBOX_ICON), null, null, null);
        } else {
            remindView.setCompoundDrawablesWithIntrinsicBounds(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.NO_CHECKBOX_ICON), null, null, null);
        }
    }

    public TipDialog setCancelText(int resId) {
        topLeft.setText(resId);
        return this;
    }

    public TipDialog setCancelText(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder == null) {
            return this;
        }
        topLeft.setText(spannableStringBuilder);
        return this;
    }

    public TipDialog setCancelText(String string) {
        if (string == null) {
            return this;
        }
        topLeft.setText(string);
        return this;
    }

    /**
     * Types 3 and 7 show the center button in place of the two-button row, so the label goes to
     * center; every other type labels topRight.
     */
    public TipDialog setConfirmText(int resId) {
        if (type == 3) {
            center.setText(resId);
        } else if (type == 7) {
            center.setText(resId);
        } else {
            topRight.setText(resId);
        }
        return this;
    }

    public TipDialog setConfirmText(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder == null) {
            return this;
        }
        if (type == 3) {
            center.setText((CharSequence)spannableStringBuilder);
        } else if (type == 7) {
            center.setText((CharSequence)spannableStringBuilder);
        } else {
            topRight.setText((CharSequence)spannableStringBuilder);
        }
        return this;
    }

    public TipDialog setConfirmText(String string) {
        if (string == null) {
            return this;
        }
        if (type == 3) {
            center.setText(string);
        } else if (type == 7) {
            center.setText(string);
        } else {
            topRight.setText(string);
        }
        return this;
    }

    /**
     * Sets the content from a string resource as plain text, without the link handling of the span
     * overload.
     */
    public TipDialog setContentRes(int resId) {
        tips.setText(resId);
        return this;
    }

    /**
     * Called with this dialog and the click code before any automatic dismissal.
     */
    public static interface ButtonClickListener {
        public void buttonClick(TipDialog dialog, int clickType);
    }
}
