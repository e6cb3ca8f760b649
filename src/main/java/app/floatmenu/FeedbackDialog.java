/*
 * Builds a problem-feedback form entirely in code and sends the user's answer to FloatController.
 * The constructor loads the two option icons, builds the view tree, turns off back-key and
 * outside-tap cancellation, then wires the click handlers, in that order because each step uses
 * fields set by the one before. The five option rows act as a single choice held in selectedType,
 * where 0 means nothing is chosen and tapping the chosen row again clears it. Both submit buttons
 * lead to submitFeedback, which refuses to send until a type is chosen, then passes the type
 * label, contact and detail text on and closes. A static helper builds a separate notice dialog
 * from TemplateDialog.
 */
package app.floatmenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.cloud.sync.FloatController;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;

/**
 * 功  能: 反馈弹窗
 */
public class FeedbackDialog extends Dialog {

    /**
     * The type codes are final and initialised with literals, so they are constant variables and
     * can serve as switch case labels in selectType and submitFeedback; they must stay distinct
     * and non-zero because 0 marks no choice.
     */
    public final int typeCannotStart = 1;   // 无法启动
    public final int typeFloatLost = 2;     // 悬浮球丢失
    public final int typeGameQuit = 3;      // 游戏闪退
    public final int typeBlackScreen = 4;   // 游戏黑屏
    public final int typeOther = 5;         // 其它
    /**
     * Holds 0 or one of the five type codes; only selectType changes it.
     */
    public int selectedType = 0;

    public EditText contactInput;
    public EditText detailInput;
    public TextView submitButton;
    public TextView topSubmitButton;
    public LinearLayout cannotStartRow;
    public LinearLayout floatLostRow;
    public LinearLayout gameQuitRow;
    public LinearLayout blackScreenRow;
    public LinearLayout otherRow;
    public ImageView cannotStartIcon;
    public ImageView floatLostIcon;
    public ImageView gameQuitIcon;
    public ImageView blackScreenIcon;
    public ImageView otherIcon;
    public ImageView backButton;
    /**
     * Shared by every option icon: one drawable marks the chosen row, the other all the rest.
     */
    public Drawable selectedIcon;
    public Drawable unselectedIcon;

    public FeedbackDialog(Context context) {
        super(context, android.R.style.Theme_Material_Dialog_NoActionBar);
        // The icons are loaded before the view tree is built because createOptionItem puts
        // unselectedIcon on each new icon.
        selectedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_feedback_seleced");
        unselectedIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_pay_unselect");
        setContentView(buildContentView(context));
        // With both off, the dialog closes only through the back icon or a submit that passes the
        // type check.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must run after setContentView(buildContentView(...)), since the listeners go on fields
        // that method assigns and those fields are null before it.
        bindListeners();
    }

    /**
     * Updates the icons and selectedType for a tap on one option. It first resets the icon of the
     * current choice, then either clears the choice when the same type was tapped again or marks
     * the new one. For example, with 2 selected, tapping 2 leaves selectedType at 0 and all icons
     * unselected, while tapping 4 resets icon 2, sets icon 4 and stores 4.
     */
    public final void selectType(int type) {
        switch (selectedType) {
            case typeCannotStart:
                cannotStartIcon.setImageDrawable(unselectedIcon);
                break;
            case typeFloatLost:
                floatLostIcon.setImageDrawable(unselectedIcon);
                break;
            case typeGameQuit:
                gameQuitIcon.setImageDrawable(unselectedIcon);
                break;
            case typeBlackScreen:
                blackScreenIcon.setImageDrawable(unselectedIcon);
                break;
            case typeOther:
                otherIcon.setImageDrawable(unselectedIcon);
                break;
        }
        // The reset above has already run, so the toggle-off path needs no icon work of its own.
        if (type == selectedType) {
            selectedType = 0;
            return;
        } else {
            switch (type) {
                case typeCannotStart:
                    cannotStartIcon.setImageDrawable(selectedIcon);
                    break;
                case typeFloatLost:
                    floatLostIcon.setImageDrawable(selectedIcon);
                    break;
                case typeGameQuit:
                    gameQuitIcon.setImageDrawable(selectedIcon);
                    break;
                case typeBlackScreen:
                    blackScreenIcon.setImageDrawable(selectedIcon);
                    break;
                case typeOther:
                    otherIcon.setImageDrawable(selectedIcon);
                    break;
            }
            selectedType = type;
        }
    }

    /**
     * Builds a vertical column of a dark header, a scrolling body and a fixed bottom submit
     * button, and stores the inputs, option rows, icons and buttons in fields for bindListeners,
     * selectType and submitFeedback. Every size is passed through DensityUtils.dpToPx once at the
     * top and reused for the margins and paddings below.
     */
    public final View buildContentView(Context context) {
        int itemSpacing = DensityUtils.dpToPx(context, 12);
        int iconSize = DensityUtils.dpToPx(context, 16);
        int horizontalPadding = DensityUtils.dpToPx(context, 16);
        int titleHeight = DensityUtils.dpToPx(context, 20);
        int submitButtonHeight = DensityUtils.dpToPx(context, 33);
        int inputPadding = DensityUtils.dpToPx(context, 20);

        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#ffffff", 4));
        RelativeLayout header = new RelativeLayout(context);
        int headerHeight = DensityUtils.dpToPx(context, 44);
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        header.setBackground(DrawableFactory.getInstance().createCornerDrawable(context, "#323232", 4, 0, 4, 0));
        TextView headerTitle = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, headerHeight);
        // Centred in the whole header, so the title stays in the middle whatever the widths of the
        // back icon and the top submit text.
        titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerTitle.setLayoutParams(titleLayoutParams);
        headerTitle.setText("问题反馈");
        headerTitle.setGravity(Gravity.CENTER_VERTICAL);
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        headerTitle.setTextColor(Color.parseColor("#ffffff"));
        backButton = new ImageView(context);
        // A square as tall as the header, with padding around the icon so the touch area is larger
        // than the icon itself.
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
        backButton.setLayoutParams(backLayoutParams);
        int padding = DensityUtils.dpToPx(context, 10);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_white_icon_back"));
        header.addView(backButton);
        topSubmitButton = new TextView(context);
        RelativeLayout.LayoutParams topSubmitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topSubmitParams.rightMargin = horizontalPadding;
        // Pinned to the right edge and vertically centred, with the same right margin as the
        // body's horizontal padding.
        topSubmitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topSubmitParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topSubmitButton.setLayoutParams(topSubmitParams);
        topSubmitButton.setText("提交");
        topSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        topSubmitButton.setTextColor(Color.parseColor("#ffffff"));
        header.addView(headerTitle);
        header.addView(topSubmitButton);
        container.addView(header);

        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        scrollLayoutParams.weight = 1f;
        scrollView.setLayoutParams(scrollLayoutParams);
        container.addView(scrollView);

        LinearLayout content = new LinearLayout(context);
        // ScrollView is a FrameLayout, so its child takes FrameLayout parameters; it also holds
        // only one child, which is why every field goes into content.
        content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        LinearLayout contactLabelRow = new LinearLayout(context);
        LinearLayout.LayoutParams contactLabelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contactLabelParams.topMargin = itemSpacing;
        contactLabelParams.leftMargin = horizontalPadding;
        contactLabelParams.rightMargin = horizontalPadding;
        contactLabelRow.setLayoutParams(contactLabelParams);
        contactLabelRow.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(contactLabelRow);
        TextView contactTitle = new TextView(context);
        contactTitle.setText("联系方式");
        contactTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        contactTitle.setTextColor(Color.parseColor("#323232"));
        contactTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight));
        contactLabelRow.addView(contactTitle);
        TextView contactHint = new TextView(context);
        contactHint.setText("（选填）");
        contactHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        contactHint.setGravity(Gravity.CENTER_VERTICAL);
        contactHint.setTextColor(Color.parseColor("#909090"));
        contactHint.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight));
        contactLabelRow.addView(contactHint);
        contactInput = new EditText(context);
        LinearLayout.LayoutParams contactParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contactParams.topMargin = DensityUtils.dpToPx(context, 9);
        contactParams.leftMargin = horizontalPadding;
        contactParams.rightMargin = horizontalPadding;
        contactInput.setLayoutParams(contactParams);
        contactInput.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#F5F6FA", 8));
        contactInput.setTextColor(Color.parseColor("#323232"));
        contactInput.setHintTextColor(Color.parseColor("#909090"));
        contactInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        contactInput.setHint("请输入您的手机号码或QQ号码，以便小八及时联系您");
        // The right padding uses horizontalPadding while the other three sides use itemSpacing.
        contactInput.setPadding(itemSpacing, itemSpacing, horizontalPadding, itemSpacing);
        content.addView(contactInput);
        // The first option row uses itemSpacing as its top margin; the second and third use
        // horizontalPadding.
        LinearLayout firstRow = createRow(context, itemSpacing, horizontalPadding);
        cannotStartIcon = new ImageView(context);
        cannotStartRow = createOptionItem(context, cannotStartIcon, iconSize, "无法启动");
        floatLostIcon = new ImageView(context);
        floatLostRow = createOptionItem(context, floatLostIcon, iconSize, "悬浮球丢失");
        firstRow.addView(cannotStartRow);
        firstRow.addView(floatLostRow);
        content.addView(firstRow);
        LinearLayout secondRow = createRow(context, horizontalPadding, horizontalPadding);
        gameQuitIcon = new ImageView(context);
        gameQuitRow = createOptionItem(context, gameQuitIcon, iconSize, "游戏闪退");
        blackScreenIcon = new ImageView(context);
        blackScreenRow = createOptionItem(context, blackScreenIcon, iconSize, "游戏黑屏");
        secondRow.addView(gameQuitRow);
        secondRow.addView(blackScreenRow);
        content.addView(secondRow);
        // Its single weighted item fills the whole row, while its icon and label stay at the left
        // edge, lining up with the first column above.
        LinearLayout thirdRow = createRow(context, horizontalPadding, horizontalPadding);
        otherIcon = new ImageView(context);
        otherRow = createOptionItem(context, otherIcon, iconSize, "其它");
        thirdRow.addView(otherRow);
        content.addView(thirdRow);
        LinearLayout detailLabelRow = new LinearLayout(context);
        LinearLayout.LayoutParams detailLabelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailLabelParams.topMargin = itemSpacing;
        detailLabelParams.leftMargin = horizontalPadding;
        detailLabelParams.rightMargin = horizontalPadding;
        detailLabelRow.setLayoutParams(detailLabelParams);
        detailLabelRow.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(detailLabelRow);
        TextView detailTitle = new TextView(context);
        detailTitle.setText("补充说明");
        detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        detailTitle.setTextColor(Color.parseColor("#323232"));
        detailTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight));
        detailLabelRow.addView(detailTitle);
        TextView detailHint = new TextView(context);
        detailHint.setText("（选填）");
        detailHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        detailHint.setGravity(Gravity.CENTER_VERTICAL);
        detailHint.setTextColor(Color.parseColor("#909090"));
        detailHint.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight));
        detailLabelRow.addView(detailHint);
        detailInput = new EditText(context);
        LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailParams.topMargin = DensityUtils.dpToPx(context, 9);
        detailParams.leftMargin = horizontalPadding;
        detailParams.rightMargin = horizontalPadding;
        detailInput.setLayoutParams(detailParams);
        detailInput.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#F5F6FA", 8));
        detailInput.setTextColor(Color.parseColor("#323232"));
        detailInput.setHintTextColor(Color.parseColor("#909090"));
        detailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        detailInput.setHint("请输入补充说明，200字以内");
        // Same padding as the contact input except the bottom, which uses inputPadding and so
        // gives the detail box more height when empty.
        detailInput.setPadding(itemSpacing, itemSpacing, horizontalPadding, inputPadding);
        content.addView(detailInput);
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#eeeeee"));
        // One pixel tall, since 1 is not passed through dpToPx, and added to the outer column
        // rather than the scroll body so it stays fixed above the submit button.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        container.addView(divider);
        submitButton = new TextView(context);
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, submitButtonHeight);
        submitParams.leftMargin = horizontalPadding;
        submitParams.rightMargin = horizontalPadding;
        submitParams.bottomMargin = DensityUtils.dpToPx(context, 8);
        submitParams.topMargin = DensityUtils.dpToPx(context, 8);
        submitButton.setLayoutParams(submitParams);
        submitButton.setText("提交");
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        submitButton.setTextColor(Color.parseColor("#ffffff"));
        // The white label sits on a filled rounded background at the fixed submitButtonHeight.
        submitButton.setBackground(DrawableFactory.getInstance().createRoundRect(context, "#0089FF", 20));
        container.addView(submitButton);
        return container;
    }

    /**
     * Creates one horizontal row for option items with the given top margin and equal left and
     * right margins; the caller adds the items.
     */
    public final LinearLayout createRow(Context context, int topMargin, int horizontalPadding) {
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = horizontalPadding;
        layoutParams.rightMargin = horizontalPadding;
        row.setLayoutParams(layoutParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /**
     * Builds one tappable option: the given icon at a square size followed by a label offset by
     * dpToPx(8). Width 0 with weight 1 makes two items in a row split its width evenly. The icon
     * starts unselected, matching selectedType 0, and the caller keeps it in a field so selectType
     * can swap its drawable later.
     */
    public final LinearLayout createOptionItem(Context context, ImageView iconView, int iconSize, String text) {
        LinearLayout item = new LinearLayout(context);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.weight = 1f;
        item.setLayoutParams(itemParams);
        item.setOrientation(LinearLayout.HORIZONTAL);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        iconView.setImageDrawable(unselectedIcon);
        item.addView(iconView);
        TextView label = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = DensityUtils.dpToPx(context, 8);
        label.setLayoutParams(labelParams);
        label.setText(text);
        label.setTextColor(Color.parseColor("#323232"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        item.addView(label);
        return item;
    }

    /**
     * Both submit buttons run the same path through submitFeedback.
     */
    public final void onTopSubmitClick(View view) {
        submitFeedback();
    }

    public final void onSubmitClick(View view) {
        submitFeedback();
    }

    public final void onCannotStartClick(View view) {
        selectType(typeCannotStart);
    }

    public final void onFloatLostClick(View view) {
        selectType(typeFloatLost);
    }

    public final void onGameQuitClick(View view) {
        selectType(typeGameQuit);
    }

    public final void onBlackScreenClick(View view) {
        selectType(typeBlackScreen);
    }

    public final void onOtherClick(View view) {
        selectType(typeOther);
    }

    /**
     * Closes without sending anything.
     */
    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void bindListeners() {
        submitButton.setOnClickListener(this::onSubmitClick);
        topSubmitButton.setOnClickListener(this::onTopSubmitClick);
        cannotStartRow.setOnClickListener(this::onCannotStartClick);
        floatLostRow.setOnClickListener(this::onFloatLostClick);
        gameQuitRow.setOnClickListener(this::onGameQuitClick);
        blackScreenRow.setOnClickListener(this::onBlackScreenClick);
        otherRow.setOnClickListener(this::onOtherClick);
        backButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Sends the feedback only when a type is chosen; otherwise it shows a short toast and leaves
     * the dialog open. The chosen code maps to its label, e.g. 3 gives "游戏闪退", and the contact and
     * detail text go along unchanged, empty strings included, before the dialog closes.
     */
    public final void submitFeedback() {
        int i = selectedType;
        if (i == 0) {
            Toast.makeText(getContext().getApplicationContext(), "请选择反馈的类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String str;
        switch (i) {
            case typeCannotStart:
                str = "无法启动";
                break;
            case typeFloatLost:
                str = "悬浮球丢失";
                break;
            case typeGameQuit:
                str = "游戏闪退";
                break;
            case typeBlackScreen:
                str = "游戏黑屏";
                break;
            case typeOther:
                str = "其它";
                break;
            // Reached only for a code outside 1 to 5, which sends an empty label.
            default:
                str = "";
                break;
        }
        String contact = contactInput.getText().toString();
        String content = detailInput.getText().toString();
        // Both inputs may be empty since the form marks them optional; only the type is required.
        FloatController.getInstance().requestFeedback(str, contact, content);
        dismiss();
    }

    /**
     * 温馨提示：标题、两段说明；"不再提醒"时执行 onIgnore（返利页的提醒用它）
     */
    public static Dialog create(Context context, String title, String content, String content1,
                                kotlin.jvm.functions.Function0<kotlin.Unit> onIgnore) {
        // Uses TemplateDialog's TYPE_ONE layout and fills title, content and describe text from
        // the arguments in one chained call.
        app.dialog2.TemplateDialog dialog = app.dialog2.TemplateDialog.create(context, app.dialog2.TemplateDialog.TYPE_ONE);
        dialog.setTitleText(title).setContentText(content).setDescribeText(content1);
        dialog.setCancelText("知道了").setConfirmText("不再提醒");
        // onIgnore may be null, in which case no button runs anything here; the listener returns
        // Unit as its Kotlin function type requires.
        dialog.setOnButtonClickListener((d, type) -> {
            if (type == app.dialog2.TemplateDialog.TYPE_THREE && onIgnore != null) {
                onIgnore.invoke();
            }
            return kotlin.Unit.INSTANCE;
        });
        return dialog;
    }
}
