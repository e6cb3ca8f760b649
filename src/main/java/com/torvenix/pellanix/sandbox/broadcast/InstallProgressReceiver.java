/*
 * Receives install-progress broadcasts and forwards their path, package name and progress extras
 * unchanged to the listener held by ModAloneUtils. When no listener is registered, the values are
 * logged and dropped.
 */
package com.torvenix.pellanix.sandbox.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torvenix.pellanix.sandbox.utils.ModAloneUtils;

public class InstallProgressReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String installPath = intent.getStringExtra("bm_add_game_path");
        String installPkg = intent.getStringExtra("bm_add_game_packageName");
        // When the extra is absent, -1 comes back and is forwarded as is, so the listener must
        // treat -1 as "no value". Missing string extras arrive as null in the same way.
        int installFlag = intent.getIntExtra("bm_add_game_progress", -1);// 当前安装进度
        Log.e("lxy_mod_b", "installFlag:"+installFlag + "installPath:"+installPath + "installPkg:"+installPkg);
        if (ModAloneUtils.Companion.getInstance().getSecondPlayProgress() != null ) {
            ModAloneUtils.Companion.getInstance().getSecondPlayProgress().onProgress(installPath,installPkg,installFlag);
        }
    }

}
