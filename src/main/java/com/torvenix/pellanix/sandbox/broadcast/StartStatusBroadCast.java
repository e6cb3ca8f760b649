package com.torvenix.pellanix.sandbox.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.pellanix.sandbox.utils.ModTimerTask;

/**
 * Receives "mod.game.start.status" from a game started in the sandbox and records its start status
 * ("success" or "fail") under the package name, where the start timer reads it.
 */
public class StartStatusBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String packageName = intent.getStringExtra("packageName");
        String status = intent.getStringExtra("status");
        Log.w("StartStatusBroadCast", "packageName = " + packageName + " , status = " + status);
        if (TextUtils.isEmpty(packageName)) return;
        ModTimerTask.StatusMap.put(packageName, TextUtils.isEmpty(status) ? "fail" : status);
    }
}
