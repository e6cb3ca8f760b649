/*
 * Custom action bar that inflates view_mod_action_bar into itself and keeps references to its
 * title, buttons, avatar and badge views. Callers attach click listeners through the setter
 * methods or through the getters that expose the buttons. The remaining methods toggle the badges:
 * an update dot, an unread news dot, and an archive-audit count that also decides whether the
 * audit button is shown.
 */
package com.torvenix.pellanix.sandbox.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torvenix.pellanix.sandbox.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.ImageLoader;

public class ModActionBar extends RelativeLayout {
    /**
     * modTitle控件
     */
    private TextView tv_mod_title;
    /**
     * 打开抽屉菜单的控件
     */
    private ImageButton ib_mod_more;

    /**
     * 打开分包ACTIVTIY控件
     */
    private ImageButton ib_mod_shortcut;
    /**
     * 头像
     */
    private CircleImageView iv_head_icon;
    /**
     * 档案审核控件
     */
    private ImageButton ib_cloud_file_examine;
    /**
     * 档案未读消息数量
     */
    private TextView tv_archive_audit_unReadCount;
    /**
     * 资讯红点
     */
    private ImageView iv_unread_tag;


    /**
     * Update dot, toggled by setIvUpdateRed.
     */
    private ImageView iv_update_red;

    //删除已安装的应用
    private ImageButton ib_delete_installed_app;

    public ImageButton getDeleteInstalledApp() {
        return ib_delete_installed_app;
    }

    public CircleImageView getHeadIcon() {
        return iv_head_icon;
    }

    public ModActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ModActionBar(Context context) {
        super(context);
        initView(context);
    }

    public ModActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The four-argument RelativeLayout constructor needs API 21.
     */
    @RequiresApi(api =  Build.VERSION_CODES.LOLLIPOP)
    public ModActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @SuppressLint("CheckResult")
    private void initView(Context context) {

        // Uses this view as the root, so the layout's children attach directly to the bar. Every
        // constructor runs this before any setter can be used.
        View view = View.inflate(context, R.layout.view_mod_action_bar, this);
        iv_head_icon = (CircleImageView) view.findViewById(R.id.iv_head_icon);
        ib_mod_shortcut = view.findViewById(R.id.ib_mod_shortcut);
        iv_unread_tag = (ImageView) view.findViewById(R.id.iv_unread_tag);
        tv_mod_title = (TextView) view.findViewById(R.id.tv_mod_title);
        ib_cloud_file_examine = (ImageButton) view.findViewById(R.id.ib_cloud_file_examine);
        ib_mod_more = (ImageButton) view.findViewById(R.id.ib_mod_more);
        tv_archive_audit_unReadCount = (TextView) view.findViewById(R.id.tv_archive_audit_unReadCount);
        iv_update_red = (ImageView) view.findViewById(R.id.iv_update_red);
        ib_delete_installed_app = view.findViewById(R.id.ib_delete_installed_app);
    }

    //获取ib_mod_shortcut，用于设置监听
    public ImageButton getIb_mod_shortcut() {
        return ib_mod_shortcut;
    }

    /**
     * 设置modTitle监听
     */
    public void setTitleClicckListener(OnClickListener l) {
        // A null listener is ignored, so any listener set earlier stays in place instead of being
        // cleared.
        if (l != null) {
            tv_mod_title.setOnClickListener(l);
        }
    }

    /**
     * 设置更多监听
     */
    public void setModMoreListener(OnClickListener l) {
        if (l != null) {
            ib_mod_more.setOnClickListener(l);
        }
    }

    public View getModMoreView() {
        return ib_mod_more;
    }

    /**
     * 设置档案审核点击事件监听
     */
    public void setExamineListener(OnClickListener l) {
        if (l != null) {
            ib_cloud_file_examine.setOnClickListener(l);
        }
    }

    /**
     * 设置头像
     */
    public void setHead(String iv_url) {
        // An empty or null URL leaves the current avatar unchanged.
        if (TextUtils.isEmpty(iv_url)) {
            return;
        }
        ImageLoader.INSTANCE.loadAvatar(getContext(),iv_url,iv_head_icon);

    }

    /**
     * 设置头像点击监听
     */
    public void setHeadListener(OnClickListener l) {
        if (l != null) {
            iv_head_icon.setOnClickListener(l);

        }
    }

    /**
     * 系统更新提示
     *
     */
    public void setIvUpdateRed(Boolean flag) {
        // The Boolean is unboxed here, so a null argument throws a NullPointerException.
        if (flag) {
            iv_update_red.setVisibility(VISIBLE);
        } else {
            iv_update_red.setVisibility(GONE);
        }
    }

    /**
     * 设置未读数量
     * 小于0时隐藏档案审核控件；为0或大于等于1时档案审核控件正常显示
     */
    public void setUnreadCount(int unReadCount) {
        // -1 hides the count and the button; 0 shows only the button; 5 shows "5"; 150 shows
        // "99+".
        if (unReadCount < 0) {
            tv_archive_audit_unReadCount.setVisibility(GONE);
            ib_cloud_file_examine.setVisibility(GONE);
            //隐藏
        } else if (unReadCount == 0) {
            tv_archive_audit_unReadCount.setVisibility(GONE);
            ib_cloud_file_examine.setVisibility(VISIBLE);
            //显示
        } else if (unReadCount > 99) {
            tv_archive_audit_unReadCount.setText("99+");
            tv_archive_audit_unReadCount.setVisibility(VISIBLE);
            ib_cloud_file_examine.setVisibility(VISIBLE);
        } else {
            tv_archive_audit_unReadCount.setText(String.valueOf(unReadCount));
            tv_archive_audit_unReadCount.setVisibility(VISIBLE);
            ib_cloud_file_examine.setVisibility(VISIBLE);
            //显示
        }
    }

    /**
     * 资讯的红点TAG
     */
    public void hideUnreadPoint() {
        iv_unread_tag.setVisibility(GONE);
    }

    public void showUnreadPoint() {
        iv_unread_tag.setVisibility(VISIBLE);
    }
}
