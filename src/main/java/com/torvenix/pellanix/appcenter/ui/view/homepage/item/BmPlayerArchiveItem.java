package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import app.common.ImageLoader2;

/**
 * One shared game save of the home "player archives" module: the game, the save's name, heat and
 * description, its screenshot, and who shared it when.
 */
public class BmPlayerArchiveItem extends LinearLayout {
    private ImageView gameIcon;
    private TextView gameName;
    private TextView archiveName;
    private TextView degreeOfHeat;
    private TextView archiveInstructions;
    private ImageView archiveScreenshot;
    private ImageView userIcon;
    private TextView userName;
    private TextView fileTime;

    public BmPlayerArchiveItem(Context context) {
        super(context);
        initView();
    }

    public BmPlayerArchiveItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BmPlayerArchiveItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View.inflate(getContext(), R.layout.home_player_archive_item, this);
        gameIcon = findViewById(R.id.iv_archive_game_icon);
        gameName = findViewById(R.id.tv_archive_game_name);
        archiveName = findViewById(R.id.tv_archive_name);
        degreeOfHeat = findViewById(R.id.tv_archive_heat);
        archiveInstructions = findViewById(R.id.tv_archive_instructions);
        archiveScreenshot = findViewById(R.id.iv_archive_screenshot);
        userIcon = findViewById(R.id.iv_archive_user_icon);
        userName = findViewById(R.id.tv_archive_user_name);
        fileTime = findViewById(R.id.tv_archive_time);
    }

    public void setGameIcon(String url) {
        ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(), url, gameIcon, R.drawable.default_icon);
    }

    public void setGameName(String name) {
        gameName.setText(name == null ? "" : name);
    }

    public void setCloudArchiveName(String name) {
        archiveName.setText(name == null ? "" : name);
    }

    public void setDegreeOfHeat(int heat) {
        degreeOfHeat.setText(heat + "℃");
        degreeOfHeat.setVisibility(heat > 0 ? VISIBLE : GONE);
    }

    public void setArchiveInstructions(String instructions) {
        archiveInstructions.setText(instructions == null ? "" : instructions);
        archiveInstructions.setVisibility(TextUtils.isEmpty(instructions) ? GONE : VISIBLE);
    }

    public void setArchiveScreenshot(String url) {
        if (TextUtils.isEmpty(url)) {
            archiveScreenshot.setVisibility(GONE);
        } else {
            archiveScreenshot.setVisibility(VISIBLE);
            ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(), url, archiveScreenshot, R.drawable.default_show);
        }
    }

    public void setUserIcon(String url) {
        ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(), url, userIcon, R.drawable.weidenglu_touxiang);
    }

    public void setUserName(String name) {
        userName.setText(name == null ? "" : name);
    }

    public void setFileTime(String time) {
        fileTime.setText(time == null ? "" : time);
    }
}
