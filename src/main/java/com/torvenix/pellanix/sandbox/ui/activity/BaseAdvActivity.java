/*
 * Base for activities that wait a configurable number of seconds and then open a target app.
 * launch packs the package name, display name, user id, skip time, app id and network into the
 * Intent extras, and init reads them back. countTime waits skipTime seconds, or none if it is 0,
 * before calling init. init either hands off to ModAloneUtils for packages it claims, or launches
 * the app through ApkRepository. The activity finishes once the launch reports back. Nothing here
 * calls countTime, so the wait begins only when a subclass or caller invokes it.
 */
package com.torvenix.pellanix.sandbox.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import apps.repository.ApkRepository;
import j.d.a.h.t2.ActivityMjbMainBinding;
import app.common.ToastUtils;
import app.util3.NetworkUtils;

import java.util.concurrent.TimeUnit;

abstract public class BaseAdvActivity extends BaseSandBoxActivity {
    public static final String KEY_SKIPTIME = "KEY_SKIPTIME"; //跳转时间
    public static final String PKG_NAME_ARGUMENT = "MODEL_ARGUMENT";//包名
    public static final String PKG_NAME_APPNAME = "MODEL_APPNAME";
    public static final String KEY_USER = "KEY_USER";
    public static final String KEY_APPID = "key_appId";
    public static final String KEY_NETWORK = "key_network";

    public static void launch(Context context, String data, int userID, Class<?> cls, int skipTime,
                              String appName, String appId, String network) {
        // Any failure to start the activity, such as an unresolvable class, is swallowed, and the
        // caller gets no signal.
        try {
            Intent intent = new Intent(context, cls);
            intent.putExtra(BaseAdvActivity.PKG_NAME_ARGUMENT, data);
            intent.putExtra(BaseAdvActivity.PKG_NAME_APPNAME, appName);
            intent.putExtra(BaseAdvActivity.KEY_USER, userID);
            intent.putExtra(BaseAdvActivity.KEY_SKIPTIME, skipTime);
            intent.putExtra(BaseAdvActivity.KEY_APPID, appId);
            intent.putExtra(BaseAdvActivity.KEY_NETWORK, network);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("CheckResult")
    public void countTime() {
        // A missing extra reads as 0, which runs init at once instead of starting a timer.
        int skiptime = getIntent().getIntExtra(KEY_SKIPTIME, 0);
        if (skiptime == 0) {
            init();
        } else {
            // Kept in skipTimer so onDestroy can cancel it, and init then never runs on a
            // destroyed activity.
            skipTimer = Flowable.timer(skiptime, TimeUnit.SECONDS)
                    .onBackpressureBuffer()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> init()
                    );
        }
    }

    @SuppressLint("CheckResult")
    public void init() {
        String pkg = getIntent().getStringExtra(PKG_NAME_ARGUMENT);
        // Without a package name, the activity stays open and nothing is launched.
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        if (ModAloneUtils.Companion.getInstance().modInstallApkType(pkg)){
            String appName = getIntent().getStringExtra(PKG_NAME_APPNAME);
            String appId = getIntent().getStringExtra(KEY_APPID);
            String network = getIntent().getStringExtra(KEY_NETWORK);
            ModAloneUtils.Companion.getInstance().start64ShaheDefaultActivity(this,appName,pkg,appId,false,network);

            // The activity stays for 2 s after the handoff before it finishes itself.
            Flowable.timer(2, TimeUnit.SECONDS)
                    .onBackpressureBuffer()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> finish()
                    );
            return;
        }

        MutableLiveData<Boolean> liveDataRunning = new MutableLiveData<>();
        // Finishes on any value the launch posts, whether true or false.
        liveDataRunning.observeForever(aBoolean -> {
            finish();
        });

        if (ApkRepository.Companion.getInstance().isInstalled(pkg, 0)) {
            // Launching runs off the main thread for user 0, and liveDataRunning carries the
            // outcome back to the observer above.
            new Thread(() -> ApkRepository.Companion.getInstance().launchApp(liveDataRunning, pkg, 0, null)).start();
        } else {
            ToastUtils.show(this, "游戏已不存在，请重新删除游戏下载安装");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMjbMainBinding.of(this).attach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (skipTimer != null) {
            skipTimer.dispose();
        }
        ActivityMjbMainBinding.of(this).detach();
    }

    public ImageView adv_gif;

    private Disposable skipTimer;

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on every resume and left null if the subclass layout has no adv_gif view, in
        // which case no image is loaded.
        adv_gif = findViewById(R.id.adv_gif);
        if (adv_gif != null) {
            NetworkUtils.Companion.loadImage(this, R.drawable.icon_virtual_adv_loding, adv_gif);
        }
    }
}
