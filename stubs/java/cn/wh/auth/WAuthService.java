// Stand-in for the CTID network identity SDK (not served): only the members this app calls.
// The identity app is never installed here, so every authorization ends with its
// "app not installed" result and no auth data.
package cn.wh.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.ResultData;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    private static final String APP_NOT_INSTALLED = "C0412002";

    private final Activity activity;
    private final WParams params;

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void getAuthResult(final OnCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new Result(APP_NOT_INSTALLED, "the identity app is not installed", new ResultData(null)));
            }
        });
    }
}
