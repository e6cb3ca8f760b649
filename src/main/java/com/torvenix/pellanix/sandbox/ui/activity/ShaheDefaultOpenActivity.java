/*
 * Entry screen for launching a game from a home shortcut. When the intent carries the shortcut
 * flag it binds an ad from stored config, resolves the app id from the package name and reports
 * the launch. For a 64-bit package with 64-bit mod update info, it shows an update hint first and
 * starts the game from that hint's callback. Otherwise it starts the game at once; either way the
 * screen finishes after the start.
 */
package com.torvenix.pellanix.sandbox.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvenix.pellanix.sandbox.bean.BmHomePeacockData;
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart;
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint;
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils;
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils;

import ads.AdsHelper;

import app.common.Statistics;

import app.common2.GsonUtils;

import kotlin.Unit;

import app.util3.AppConfigHolder;

public class ShaheDefaultOpenActivity extends BaseSandBoxActivity {


    @Override
    public String getClassName() {
        // An empty name is reported as the analytics page name.
        return "";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modstart_adv;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //快捷方式启动
        boolean modshortcut = getIntent().getBooleanExtra("modshortcut", false);
        // Without the shortcut flag nothing is started and the screen stays open.
        if (modshortcut) {
            String mData = AppConfigHolder.Companion.getInstance(this).getString("modshortcut_use");
            // Null when the stored string does not parse as this bean.
            BmHomePeacockData bmHomePeacockData = GsonUtils.fromJsonOrNull(mData, BmHomePeacockData.class);
            AdsHelper.bindAdv(bmHomePeacockData, 0);
            boolean is64Apk = getIntent().getBooleanExtra("is64Apk", false);
            String packageName = getIntent().getStringExtra("packageName");
            String appId = MODInstalledAppUtils.getAppId(packageName);
            String gameName = getIntent().getStringExtra("gameName");
            Statistics.StatisticsReporter.onEvent(this, "快捷方式启动游戏", gameName);

            ModUpdateVersion mOd64Info = ModAloneUtils.Companion.getInstance().getMod64Info(this);

            if (is64Apk && mOd64Info != null) {
                SandboxCommonHint.Companion.getInstance().showBm32Update(this, mOd64Info, () -> {
                    // An empty app id is sent as "0"; for example, a null lookup result becomes
                    // "0".
                    FloatCommonStart.getInstance().gameStart(this, TextUtils.isEmpty(appId) ? "0" : appId, packageName, gameName, 3, false, false, true);
                    finish();
                    return Unit.INSTANCE;
                });
                // Returning here stops the direct start below from running a second time.
                return;
            }
            // Same start call as the callback path, used when no update hint is needed.
            FloatCommonStart.getInstance().gameStart(this, TextUtils.isEmpty(appId) ? "0" : appId, packageName, gameName, 3, false, false, true);
            finish();
        }
    }
}
