/*
 * A post-purchase dialog: the constructor inflates its layout, finds the icon, title, content text
 * and bottom-right button, and makes that button close the dialog. Setters return the dialog
 * itself so calls chain after create(). setSuccessContent and setContent write the same text view,
 * so whichever runs last decides what is shown.
 */
package app.purchase;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.pellanix.forum.dialog.BaseDialog;
import com.torvenix.downloadframework.R;

public class PurchaseSuccessDialog extends BaseDialog {
    public ImageView successIcon;
    public TextView contentText;
    public TextView titleText;
    public TextView bottomRightButton;

    public PurchaseSuccessDialog(Context context) {
        super(context);
        mContext = context;
        mResource = mContext.getResources();
        contentView = View.inflate(mContext, R.layout.dialog_already_purchased, null);
        // The views are looked up only after the layout is set, because findViewById searches the
        // content view set here.
        setContentView(contentView);
        successIcon = findViewById(R.id.iv_success);
        bottomRightButton = findViewById(R.id.id_tv_dialog_common_bottomRightButton);
        contentText = findViewById(R.id.id_tv_dialog_common_content);
        titleText = findViewById(R.id.id_tv_dialog_common_title);
        bottomRightButton.setOnClickListener(v -> dismiss());
    }

    public static PurchaseSuccessDialog create(Context context) {
        return new PurchaseSuccessDialog(context);
    }

    public final void onButtonClick(View v) {
        this.dismiss();
    }

    public PurchaseSuccessDialog setBottomRightText(String text) {
        bottomRightButton.setText(text);
        return this;
    }

    public PurchaseSuccessDialog setSuccessContent(String name) {
        // The name goes into the string resource's format placeholder first, and the finished
        // string is then parsed as HTML, so markup in the resource styles the text.
        contentText.setText(Html.fromHtml(String.format(mContext.getString(R.string.buy_trumpet_success), name)));
        return this;
    }

    public PurchaseSuccessDialog setContent(String content) {
        contentText.setText(content);
        return this;
    }

    public PurchaseSuccessDialog setTitle(String s) {
        titleText.setText(s);
        return this;
    }

    public PurchaseSuccessDialog setIconVisible(boolean visible) {
        if (visible) {
            successIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
            successIcon.setVisibility(View.GONE);
        }
        return this;
    }
}
