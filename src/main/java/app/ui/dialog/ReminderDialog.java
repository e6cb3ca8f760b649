/*
 * Builds a centered, rounded dialog entirely in code, shows or hides its controls according to an
 * integer type, and reports button taps to a single ButtonClickListener. The constructor runs
 * buildLayout, then updateVisibility and setupListeners; the last two use the view fields that
 * buildLayout creates, so that order is required. Fluent setters fill in the title, content and
 * labels after construction, and the confirm-label setters pick singleButton or confirmButton by
 * type, matching the button updateVisibility shows. A tap calls the listener with CODE_CANCEL or
 * CODE_CONFIRM and then dismisses the dialog unless keepOpen is set, while the checkbox only
 * toggles checked and its image.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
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

import app.timer.DrawableFactory;
import app.timer.DensityUtils;

public class ReminderDialog extends Dialog {
    public Context context;

    /**
     * confirmButton and singleButton both report CODE_CONFIRM, so a listener cannot tell them
     * apart by code.
     */
    public static final int CODE_CANCEL = 1;
    public static final int CODE_CONFIRM = 3;

    /**
     * Types 5 and 8 are also handled, without constants, in updateVisibility and the confirm
     * setters. Any other value, such as 1 or 2, gets the default layout: input and checkbox
     * hidden, two-button bar shown.
     */
    public final static int TYPE_CONFIRM_ONLY = 3;
    public final static int TYPE_BUTTONS = 4;
    public final static int TYPE_PLAIN = 6;
    public final static int TYPE_SINGLE_CHECK = 7;
    public int type;
    /**
     * updateVisibility applies this both to back-press cancelling and to cancelling by touching
     * outside.
     */
    public boolean cancelable;

    public LinearLayout root;
    public TextView title;
    public ImageView icon;
    public TextView content;
    public TextView subContent;
    public EditText input;
    public TextView checkbox;
    public RelativeLayout buttonContainer;
    public LinearLayout buttonBar;
    public Button cancelButton;
    public Button confirmButton;
    public TextView singleButton;

    /**
     * Read only after the listener returns, so a listener can call setKeepOpen(true) inside
     * onButtonClick to keep the dialog up for that very tap.
     */
    public boolean keepOpen;
    /**
     * Starts false, matching the unchecked image set in updateVisibility. Only onCheckboxClick
     * changes it.
     */
    public boolean checked;

    public ButtonClickListener listener;

    public interface ButtonClickListener {
        void onButtonClick(ReminderDialog dialog, int buttonType);
    }

    /**
     * The second argument is the type. The dialog is not cancelable, so back presses and outside
     * taps do not close it.
     */
    public static ReminderDialog create(Context context, int code) {
        ReminderDialog dialog = new ReminderDialog(context, code, false);
        return dialog;
    }

    public static ReminderDialog createCancelable(Context context, int code, boolean cancelable) {
        ReminderDialog dialog = new ReminderDialog(context, code, cancelable);
        return dialog;
    }

    public ReminderDialog(Context context, int type, boolean cancelable) {
        super(context, android.R.style.Theme_Material_Dialog_NoActionBar);
        this.context = context;
        this.type = type;
        this.cancelable = cancelable;
        View view = buildLayout(context);
        setContentView(view);
        updateVisibility();
        setupListeners();
    }

    public final void setupListeners() {
        // Every handler is attached whatever the type; views the type hides simply cannot be
        // tapped.
        cancelButton.setOnClickListener(this::onCancelClick);
        singleButton.setOnClickListener(this::onSingleClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        checkbox.setOnClickListener(this::onCheckboxClick);
    }

    public ReminderDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only hides or shows views. input, checkbox and buttonBar start visible from buildLayout,
     * while singleButton, icon and subContent start hidden, so a case that leaves a view alone
     * keeps that starting state. For example, TYPE_BUTTONS keeps the checkbox, and TYPE_PLAIN
     * keeps the input.
     */
    public final void updateVisibility() {
        root.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#ffffffff", 8));

        Drawable drawable = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_no_checkbox");
        checkbox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        switch (this.type) {
            case TYPE_BUTTONS:
                input.setVisibility(View.GONE);
                singleButton.setVisibility(View.GONE);
                buttonBar.setVisibility(View.VISIBLE);
                break;

            case TYPE_CONFIRM_ONLY:
                input.setVisibility(View.GONE);
                checkbox.setVisibility(View.GONE);
                buttonBar.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                break;

            case TYPE_SINGLE_CHECK:
                input.setVisibility(View.GONE);
                buttonBar.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                break;

            // Type 8 lays out like TYPE_SINGLE_CHECK: the checkbox is kept and one full-width
            // button is shown.
            case 8:
                input.setVisibility(View.GONE);
                buttonBar.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                break;

            // Type 5 hides the whole button area, divider included, so no button can close the
            // dialog; only cancelable, if set, can.
            case 5:
                input.setVisibility(View.GONE);
                checkbox.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                break;

            // The only type that keeps the input field. It shows it together with the two-button
            // bar.
            case TYPE_PLAIN:
                checkbox.setVisibility(View.GONE);
                singleButton.setVisibility(View.GONE);
                buttonBar.setVisibility(View.VISIBLE);
                break;

            default:
                input.setVisibility(View.GONE);
                checkbox.setVisibility(View.GONE);
                singleButton.setVisibility(View.GONE);
                buttonBar.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public View buildLayout(Context context) {

        root = new LinearLayout(context);
        // Throughout this method, -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams root_lp = new LinearLayout.LayoutParams(-1, -2);
        root.setLayoutParams(root_lp);
        root.setOrientation(LinearLayout.VERTICAL);

        // Everything sits in a ScrollView 290 wide (through DensityUtils.dp), so tall content can
        // scroll.
        ScrollView sv = new ScrollView(context);
        sv.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp(context, 290), -2));
        sv.setVerticalScrollBarEnabled(false);
        root.addView(sv);

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp(context, 290), -2));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(mainLayout);

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        topBar.setPadding(DensityUtils.dp(context, 20), DensityUtils.dp(context, 20), DensityUtils.dp(context, 20), 0);
        mainLayout.addView(topBar);

        title = new TextView(context);
        RelativeLayout.LayoutParams title_lp = new RelativeLayout.LayoutParams(-2, -2);
        title.setLayoutParams(title_lp);
        title.setText("温馨提示");
        // The generated id must exist before the icon's rules below, which refer to it.
        title.setId(View.generateViewId());
        title.setTextColor(Color.parseColor("#000000"));
        title.setTextSize(18);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // 1 is Gravity.CENTER_HORIZONTAL.
        title.setGravity(1);
        // This is the same object as title_lp. The rule centers the title within topBar.
        RelativeLayout.LayoutParams lp7 = (RelativeLayout.LayoutParams) title.getLayoutParams();
        lp7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topBar.addView(title, lp7);

        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        RelativeLayout.LayoutParams icon_lp = new RelativeLayout.LayoutParams(-2, -2);
        icon.setLayoutParams(icon_lp);
        icon.setPadding(DensityUtils.dp(context, 8), 0, DensityUtils.dp(context, 8), 0);
        RelativeLayout.LayoutParams lp10 = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The icon sits to the right of the title and spans its height. It stays hidden until a
        // caller shows it through getIcon.
        lp10.addRule(RelativeLayout.RIGHT_OF, title.getId());
        lp10.addRule(RelativeLayout.ALIGN_TOP, title.getId());
        lp10.addRule(RelativeLayout.ALIGN_BOTTOM, title.getId());
        topBar.addView(icon, lp10);

        content = new TextView(context);
        LinearLayout.LayoutParams content_lp = new LinearLayout.LayoutParams(-1, -2);
        content.setLayoutParams(content_lp);
        content.setText("content");
        content.setTextColor(Color.parseColor("#909090"));
        content.setTextSize(16);
        content.setLineSpacing(DensityUtils.dp(context, 4), 1);
        content.setPadding(DensityUtils.dp(context, 20), DensityUtils.dp(context, 16), DensityUtils.dp(context, 20), 0);
        mainLayout.addView(content);

        // Hidden here, and updateVisibility never shows it. Callers reach it through
        // getSubContent.
        subContent = new TextView(context);
        subContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        subContent.setTextColor(Color.parseColor("#323232"));
        subContent.setTextSize(14);
        subContent.setVisibility(View.GONE);
        subContent.setLineSpacing(DensityUtils.dp(context, 4), 1);
        subContent.setPadding(DensityUtils.dp(context, 20), DensityUtils.dp(context, 4), DensityUtils.dp(context, 20), 0);
        mainLayout.addView(subContent);

        input = new EditText(context);
        LinearLayout.LayoutParams et_lp = new LinearLayout.LayoutParams(-1, DensityUtils.dp(context, 40));
        input.setLayoutParams(et_lp);
        input.setHint("请输入");
        input.setHintTextColor(Color.parseColor("#999999"));
        input.setTextColor(Color.parseColor("#000000"));
        input.setTextSize(16);
        input.setSingleLine(true);
        input.setGravity(Gravity.CENTER_VERTICAL);
        input.setPadding(DensityUtils.dp(context, 5), 0, 0, 0);
        input.setCompoundDrawablePadding(DensityUtils.dp(context, 10));
        mainLayout.addView(input);

        FrameLayout hintBar = new FrameLayout(context);
        hintBar.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        hintBar.setPadding(DensityUtils.dp(context, 20), DensityUtils.dp(context, 4), DensityUtils.dp(context, 20), 0);
        mainLayout.addView(hintBar);

        checkbox = new TextView(context);
        FrameLayout.LayoutParams checkbox_lp = new FrameLayout.LayoutParams(-2, -2);
        checkbox.setLayoutParams(checkbox_lp);
        checkbox.setText("下次不再提醒");
        checkbox.setTextColor(Color.parseColor("#999999"));
        checkbox.setTextSize(14);
        checkbox.setCompoundDrawablePadding(DensityUtils.dp(context, 4));
        FrameLayout.LayoutParams lp15 = (FrameLayout.LayoutParams) checkbox.getLayoutParams();
        lp15.gravity = Gravity.CENTER_VERTICAL;
        lp15.bottomMargin = DensityUtils.dp(context, 8);
        hintBar.addView(checkbox, lp15);

        // buttonBar and singleButton are added here with no layout rules, so they overlap at the
        // same spot. updateVisibility shows only one of them, and the 1px divider lies across
        // their top edge.
        buttonContainer = new RelativeLayout(context);
        LinearLayout.LayoutParams lp16 = new LinearLayout.LayoutParams(-1, -2);
        lp16.topMargin = DensityUtils.dp(context, 28);
        buttonContainer.setLayoutParams(lp16);
        mainLayout.addView(buttonContainer);

        View divider = new View(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#e8e8e8"));
        buttonContainer.addView(divider);

        buttonBar = new LinearLayout(context);
        buttonBar.setLayoutParams(new RelativeLayout.LayoutParams(-1, DensityUtils.dp(context, 48)));
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.addView(buttonBar);

        this.cancelButton = new Button(context);
        // Width 0 with weight 1 on both buttons splits the bar equally on either side of the 1px
        // middle divider.
        LinearLayout.LayoutParams btncnl_lp = new LinearLayout.LayoutParams(0, -1, 1);
        this.cancelButton.setLayoutParams(btncnl_lp);
        this.cancelButton.setText("取消");
        this.cancelButton.setTextColor(Color.parseColor("#909090"));
        this.cancelButton.setTextSize(16);
        this.cancelButton.setGravity(Gravity.CENTER);
        ColorDrawable transparentDrawable = new ColorDrawable(0);
        this.cancelButton.setBackground(transparentDrawable);
        buttonBar.addView(this.cancelButton);

        View middleDivider = new View(context);
        middleDivider.setLayoutParams(new LinearLayout.LayoutParams(1, -1));
        middleDivider.setBackgroundColor(Color.parseColor("#e8e8e8"));
        buttonBar.addView(middleDivider);

        this.confirmButton = new Button(context);
        LinearLayout.LayoutParams btncfm_lp = new LinearLayout.LayoutParams(0, -1, 1);
        this.confirmButton.setLayoutParams(btncfm_lp);
        this.confirmButton.setText("确认");
        this.confirmButton.setTextColor(Color.parseColor("#0089FF"));
        this.confirmButton.setTextSize(16);
        this.confirmButton.setGravity(Gravity.CENTER);
        ColorDrawable transparentDrawable2 = new ColorDrawable(0);
        this.confirmButton.setBackground(transparentDrawable2);
        buttonBar.addView(this.confirmButton);

        // A TextView serving as the single full-width button for types 3, 7 and 8.
        this.singleButton = new TextView(context);
        this.singleButton.setVisibility(View.GONE);
        this.singleButton.setLayoutParams(new RelativeLayout.LayoutParams(-1, DensityUtils.dp(context, 48)));
        this.singleButton.setText("确认");
        this.singleButton.setTextColor(Color.parseColor("#0089FF"));
        this.singleButton.setTextSize(16);
        this.singleButton.setGravity(Gravity.CENTER);
        ColorDrawable transparentDrawable3 = new ColorDrawable(0);
        this.singleButton.setBackground(transparentDrawable3);
        buttonContainer.addView(this.singleButton);

        return root;
    }

    /**
     * The listener runs before dismiss, so it can still read isChecked or getInputText while the
     * dialog is open.
     */
    public final void onCancelClick(View v) {
        if (listener != null) {
            listener.onButtonClick(this, CODE_CANCEL);
        }
        if (!keepOpen) {
            dismiss();
        }
    }

    /**
     * Reports the same code as onConfirmClick; the two differ only in which view was tapped.
     */
    public final void onSingleClick(View v) {
        if (listener != null) {
            listener.onButtonClick(this, CODE_CONFIRM);
        }
        if (!keepOpen) {
            dismiss();
        }
    }

    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onButtonClick(this, CODE_CONFIRM);
        }
        if (!keepOpen) {
            dismiss();
        }
    }

    /**
     * Flips checked and swaps the image. The listener is not told, so callers read isChecked when
     * a button is tapped.
     */
    public final void onCheckboxClick(View v) {
        checked = !checked;
        Drawable icon;
        if (checked) {
            icon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_yes_checkbox");
        } else {
            icon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_no_checkbox");
        }
        checkbox.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public final void placeholder(int i) {
    }

    public ReminderDialog setTitleRes(int textRes) {
        title.setText(textRes);
        return this;
    }

    public ReminderDialog setTitleText(String text) {
        if (text != null) {
            title.setText(text);
        }
        return this;
    }

    public ReminderDialog setContentRes(int textRes) {
        content.setText(textRes);
        return this;
    }

    /**
     * A transparent highlight hides the tap highlight on links, and LinkMovementMethod lets
     * ClickableSpans in the text receive taps. Null is ignored and the old text stays.
     */
    public ReminderDialog setContentSpannable(SpannableStringBuilder text) {
        if (text != null) {
            content.setText(text);
            content.setHighlightColor(0);
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public ReminderDialog setContentText(CharSequence text) {
        if (text != null) {
            content.setText(text);
        }
        return this;
    }

    /**
     * The text goes through parseActionLinks, so [action ...] tags end up as plain text.
     */
    public ReminderDialog setContentHtml(String text) {
        if (text != null) {
            content.setText(parseActionLinks(text));
        }
        return this;
    }

    // when true, button clicks no longer dismiss the dialog
    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public ReminderDialog setInputHint(String hint) {
        if (hint != null) {
            input.setHint(hint);
        }
        return this;
    }

    /**
     * Moves the cursor to the end of the inserted text.
     */
    public ReminderDialog setInputText(String text) {
        if (text != null) {
            input.setText(text);
            input.setSelection(text.length());
        }
        return this;
    }

    public ReminderDialog setCancelTextRes(int textRes) {
        this.cancelButton.setText(textRes);
        return this;
    }

    public ReminderDialog setCancelSpannable(SpannableStringBuilder text) {
        if (text != null) {
            this.cancelButton.setText(text);
        }
        return this;
    }

    public ReminderDialog setCancelText(String text) {
        if (text != null) {
            this.cancelButton.setText(text);
        }
        return this;
    }

    /**
     * Types 3, 7 and 8 show singleButton, so the label goes there; every other type labels
     * confirmButton.
     */
    public ReminderDialog setConfirmTextRes(int textRes) {
        if (this.type == 3) {
            this.singleButton.setText(textRes);
            return this;
        } else if (this.type == 7 || this.type == 8) {
            this.singleButton.setText(textRes);
            return this;
        } else {
            this.confirmButton.setText(textRes);
            return this;
        }
    }

    /**
     * Routes to the same button as setConfirmTextRes. Null leaves both buttons unchanged.
     */
    public ReminderDialog setConfirmSpannable(SpannableStringBuilder text) {
        if (text != null) {
            if (this.type == 3) {
                this.singleButton.setText(text);
                return this;
            } else if (this.type == 7 || this.type == 8) {
                this.singleButton.setText(text);
                return this;
            } else {
                this.confirmButton.setText(text);
                return this;
            }
        }
        return this;
    }

    /**
     * Like setConfirmTextRes, type 8 also targets singleButton here.
     */
    public ReminderDialog setMessage(String text) {
        // Despite its name, this sets the confirm-button label, not the content text.
        if (text != null) {
            if (this.type == 3) {
                this.singleButton.setText(text);
                return this;
            } else if (this.type == 7) {
                this.singleButton.setText(text);
                return this;
            } else if (this.type == 8) {
                this.singleButton.setText(text);
                return this;
            } else {
                this.confirmButton.setText(text);
                return this;
            }
        }
        return this;
    }

    public String getInputText() {
        // Trimmed, so input made only of whitespace comes back empty.
        return input.getText().toString().trim();
    }

    // Drops "[action ...]" markup, keeping only its "text=" value, and renders the rest as HTML
    public final SpannableStringBuilder parseActionLinks(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // For "Hi [action id=1 text=Go]<b>now</b>" the split gives "Hi " and " id=1
        // text=Go]<b>now</b>". The first piece has no ] and is rendered as HTML. The second yields
        // plain "Go" followed by a bold "now".
        String[] rLink = text.split("\\[action");
        for (String r : rLink) {
            // Any ] counts, so a ] in text before the first [action is read as closing a tag. The
            // part before it is then dropped unless it contains text=.
            if (r.contains("]")) {
                String[] action = r.split("]", 2);
                String body = action[0];
                if (body.contains("text=")) {
                    // Keeps what follows the last '=' in the tag, so text= must be the last key:
                    // "text=Go id=1" would give "1".
                    body = body.substring(body.lastIndexOf("=") + 1);
                    spannable.append(body);
                }
                // The split limit of 2 keeps any later ] characters inside the trailing text.
                if (action.length > 1) {
                    String message = action[1];
                    if (!TextUtils.isEmpty(message)) {
                        Spanned contentSpan = Html.fromHtml(message);
                        spannable.append(contentSpan);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(r)) {
                    Spanned contentSpan = Html.fromHtml(r);
                    spannable.append(contentSpan);
                }
            }
        }
        return spannable;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public int getType() {
        return type;
    }

    /**
     * This is the two-button bar's confirm button. Types that show singleButton do not display it.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

    public TextView getCheckbox() {
        return checkbox;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getSubContent() {
        return this.subContent;
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getIcon() {
        return icon;
    }
}
