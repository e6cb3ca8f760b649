/*
 * Shows a dialog with an HTML-formatted tip, one acknowledge button and a checkbox, and hands the
 * button and checkbox to callers so they can attach click handling and read the checkbox state.
 */
package app.install;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.view.DialogBottomView;
import com.torvenix.pellanix.forum.dialog.BaseDialog;
import com.torvenix.downloadframework.R;

public class InstallTipsDialog extends BaseDialog {

    public TextView mTvShowTips;
    public DialogBottomView mBottomView;
    public CheckBox mCbNoMore;
    /**
     * Parsed by Html.fromHtml in initView, so the br tag becomes a line break and the font tag
     * colours the text.
     */
    public String tips = "亲爱的小主，安装到本地后记得回到八门点击启动，不来的话会错过不少<br><font color='#0089FF'>八门豆</font>的奖励哦";


    public InstallTipsDialog(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.dialog_install_app_tips, null);
        setContentView(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        mTvShowTips = (TextView) contentView.findViewById(R.id.id_tv_dialog_installAppTips_showTips);
        mBottomView = (DialogBottomView) contentView.findViewById(R.id.id_dbv_dialog_installAppTips_bottomView);
        mCbNoMore = (CheckBox) contentView.findViewById(R.id.cb_dialog_installAppTips_noMore);
        mTvShowTips.setText(Html.fromHtml(tips));
        mBottomView.applyButtonVisibility(1);
        mBottomView.getRightBtn().setText(R.string.is_know);
    }

    public CheckBox getNoMoreCheckBox(){
        return mCbNoMore;
    }

    /**
     * Returns the bottom view's right button, the one whose label initView sets.
     */
    public TextView getRightButton(){
        return mBottomView.getRightBtn();
    }

}
