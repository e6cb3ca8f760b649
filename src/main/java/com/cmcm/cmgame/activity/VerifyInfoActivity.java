/*
 * Collects a player's name and ID-card number, checks them locally, posts them to the verify-info
 * URL, then queries the verify-status URL to decide whether the player may go on. start stores the
 * callback and game in static fields before launching the screen, and both requests read gameInfo,
 * so start must run first. A click on submit runs submitVerifyInfo. Its successful post triggers
 * checkVerifyStatus, which writes key_account_is_verify and, on a passing result, calls
 * onVerified, clears the callback and finishes. Back is swallowed, so only the close button or a
 * result ends the screen.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import game.sdk.core.Sdk;
import game.sdk.core.BaseActivity;
import game.sdk.core.util.HttpUtils;
import game.sdk.core.util.IdCardValidator;
import app.util3.NetworkUtils;
import com.torvenix.pellanix.basecommons.utils.PreferenceUtils;
import game.sdk.core.util.SdkContext;

import okhttp3.Headers;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyInfoActivity extends BaseActivity {

    /**
     * Static so start can hand it over before the activity exists. It is cleared after a
     * successful onVerified, so it fires at most once per registration.
     */
    public static VerifyCallback callback = null;

    /**
     * Read by both requests for game_id, so start must set it before either request body is built.
     */
    public static GameInfo gameInfo;

    public TextView submitButton;
    public ImageView closeButton;
    public EditText nameInput;
    public EditText idInput;

    // 实名信息回调
    public interface VerifyCallback {

        public void onVerified();
    }

    public static VerifyCallback getCallback() {
        return callback;
    }

    /**
     * Returns its argument, so a caller can set and use it in one expression. Passing null clears
     * it.
     */
    public static VerifyCallback setCallback(VerifyCallback callback) {
        VerifyInfoActivity.callback = callback;
        return callback;
    }

    // 查询实名结果
    private void checkVerifyStatus() {
        Log.i("post", "getVerifyInfo");

        // Same fields as the submit body, without name and id_card. A JSONException while filling
        // it is only logged, and the request is still sent with whatever was added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("common", new Sdk.Params.CommonParams().build());
            jsonObject.put("app_id", SdkContext.getAppId());
            jsonObject.put("game_id", gameInfo.getGameId());
            jsonObject.put("token", Sdk.Account.getInstance().getToken());
        } catch (JSONException e) {
            Log.e("TAG", "context", e);
        }

        String jsonData = jsonObject.toString();
        Log.i(logTag, "handleVerifyInfo");
        RequestBody body = RequestBody.create(HttpUtils.JSON, jsonData);
        // Headers are derived from the exact string used as the body, so both must come from the
        // same jsonData.
        Headers headers = HttpUtils.buildHeaders(jsonData);
        HttpUtils.post(Sdk.Urls.getVerifyStatusUrl(), headers, body, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String response) {
                Log.i(logTag, "handleVerifyCode response: " + response);
                try {
                    // The outcome is in resp_common.ret. A ret of 0 means the query succeeded, not
                    // that the player passed.
                    JSONObject retObject = new JSONObject(response).getJSONObject("resp_common");
                    int retCode = retObject.getInt("ret");
                    if (retCode == 0) {
                        // status is read from the top level of the response. If the key is
                        // missing, it throws into the catch below before the preference is
                        // written.
                        int accountStatus = new JSONObject(response).getInt("status");
                        // Written true first and overwritten with false in the else branch, so a
                        // status of 1 ends as false.
                        PreferenceUtils.putBoolean("key_account_is_verify", true);
                        // All three must hold: the ID now in the field counts as adult, a callback
                        // is registered, and status is 0. The ID is read again from the field at
                        // response time, not taken from the submitted body.
                        if (IdCardValidator.isAdult(idInput.getText().toString()) && (getCallback() != null && accountStatus == 0)) {
                            // 身份证号验证通过，并且查询结果实名状态为已实名
                            getCallback().onVerified();
                            // Cleared so a repeated status check cannot invoke it a second time.
                            setCallback(null);
                            finish();
                        } else {
                            // 身份证号验证不通过，或者实名状态为非已实名
                            PreferenceUtils.putBoolean("key_account_is_verify", false);
                            // runOnUiThread posts the toast to the main thread, whichever thread
                            // delivers the response.
                            runOnUiThread(() -> Toast.makeText(VerifyInfoActivity.this, "实名认证失败", Toast.LENGTH_SHORT).show());
                        }
                    } else if (retCode == 4001011) {
                        // ret 4001011 gets the under-18 message and closes the screen.
                        // key_account_is_verify keeps its previous value.
                        runOnUiThread(() -> Toast.makeText(VerifyInfoActivity.this, "未满18岁，无法进入游戏体验", Toast.LENGTH_SHORT).show());
                        finish();
                    } else {
                        PreferenceUtils.putBoolean("key_account_is_verify", false);
                        runOnUiThread(() -> Toast.makeText(VerifyInfoActivity.this, "实名认证失败", Toast.LENGTH_SHORT).show());
                    }
                } catch (Exception e) {
                    // Any parse error is only logged: no toast is shown, and the screen stays
                    // open.
                    Log.e("TAG", "context", e);
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                Log.e(logTag, "handleVerifyCode fail", tr);
                // A failed query is recorded as unverified.
                PreferenceUtils.putBoolean("key_account_is_verify", false);
            }
        });
    }

    // 提交实名信息
    private void submitVerifyInfo() {
        // 检查网络状态
        if (!NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            // Without a network nothing is validated or sent.
            Toast.makeText(this, getText(R.string.cmgame_sdk_fail_no_network), Toast.LENGTH_SHORT).show();
            return ;
        }
        // 验证身份证
        IdCardValidator checkResult = new IdCardValidator(idInput.getText().toString());
        // Both the static format check and a zero error code from the validator instance are
        // required. The toast only signals progress, and the flow continues to the age check.
        if (IdCardValidator.isValidFormat(idInput.getText().toString()) && checkResult.getErrorCode() == 0) {
            Log.d("cmgamesdk_testActivity", " username length:" + nameInput.length());
            Log.d("cmgamesdk_testActivity", " usernumber valid");
            Toast.makeText(this, "实名认证中", Toast.LENGTH_SHORT).show();
        } else {
            View tipsView = LayoutInflater.from(this).inflate(R.layout.cmgame_sdk_poptips, null);
            final PopupWindow popupWindow = new PopupWindow(tipsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView tipsText = (TextView) tipsView.findViewById(R.id.popTips);
            Log.d("cmgamesdk_testActivity", " error:" + checkResult.getErrorCode());
            String username = nameInput.getText().toString();
            // The name is examined only in this failure branch. A blank or whitespace-only name
            // replaces the validator's message.
            if (username != null && username.trim().length() > 0) {
                tipsText.setText(checkResult.getErrorMessage());
            } else {
                tipsText.setText("姓名不能为空");
            }
            // Anchored at the top of verify_panel and shifted 470 px down.
            popupWindow.showAtLocation((View) findViewById(R.id.verify_panel), Gravity.TOP, 0, 470);
            // new Handler() binds to the looper of the click thread, so the dismiss runs there two
            // seconds later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 弹出2秒后消失
                    popupWindow.dismiss();
                }
            }, 2000);
            return ;
        }
        JSONObject jsonObject = new JSONObject();
        String name = nameInput.getText().toString();
        String idCard = idInput.getText().toString();
        try {
            // An ID that passes the format checks can still be stopped here for age. The popup
            // reuses the same layout, position and two-second timeout.
            if (!IdCardValidator.isAdult(idInput.getText().toString())) {
                View tipsView = LayoutInflater.from(this).inflate(R.layout.cmgame_sdk_poptips, null);
                final PopupWindow popupWindow = new PopupWindow(tipsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                TextView tipsText = (TextView) tipsView.findViewById(R.id.popTips);
                tipsText.setText("未满18岁，无法进入游戏体验");
                popupWindow.showAtLocation((View) findViewById(R.id.verify_panel), Gravity.TOP, 0, 470);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 弹出2秒后消失
                        popupWindow.dismiss();
                    }
                }, 2000);
                return ;
            }
        } catch (Exception e) {
            // If the age check throws, the exception is logged and submission still goes ahead.
            Log.e("TAG", "context", e);
        }
        try {
            // Uses the values captured above rather than reading the edit texts again.
            jsonObject.put("common", new Sdk.Params.CommonParams().build());
            jsonObject.put("name", name);
            jsonObject.put("id_card", idCard);
            jsonObject.put("app_id", SdkContext.getAppId());
            jsonObject.put("game_id", gameInfo.getGameId());
            jsonObject.put("token", Sdk.Account.getInstance().getToken());
        } catch (JSONException e) {
            Log.e("TAG", "context", e);
        }

        String jsonData = jsonObject.toString();
        RequestBody body = RequestBody.create(HttpUtils.JSON, jsonData);
        Headers headers = HttpUtils.buildHeaders(jsonData);

        HttpUtils.post(Sdk.Urls.getVerifyInfoUrl(), headers, body, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String response) {
                // The response body is ignored. Any success hands the decision to
                // checkVerifyStatus, while a failure is only logged and leaves the preference
                // untouched.
                checkVerifyStatus();
            }

            @Override
            public void onFailure(Throwable tr) {
                Log.e(logTag, "handleVerifyInfo fail", tr);
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the ids looked up in initView and the verify_panel used to
        // anchor the popups.
        return R.layout.cmgame_sdk_activity_verify_info;
    }

    @Override
    public void initView() {
        submitButton = (TextView) findViewById(R.id.cmgame_sdk_submit_verify_info_btn);
        closeButton = (ImageView) findViewById(R.id.cmgame_sdk_iv_close_btn);
        nameInput  = (EditText) findViewById(R.id.editTextTextPersonName);
        idInput = (EditText) findViewById(R.id.editTextTextPersonNumber);
    }

    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cmgamesdk_testActivity", "click submitVeriftInfoBtn");
                submitVerifyInfo();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cmgamesdk_testActivity", "click closeBtn");
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListeners, which attaches listeners to the views it
        // assigns.
        initView();
        initListeners();
        setTitle(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen can only be left through the close button or a
        // verification result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Context context, final VerifyCallback c, GameInfo
            info) {
        try {
            // Stored before launching because the activity reads both statically rather than from
            // the intent.
            setCallback(c);
            gameInfo = info;
            Intent intent = new Intent(context, VerifyInfoActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // A failed launch is only logged, and the callback and game stay registered.
            Log.e("TAG", "start ", e);
        }
    }
}
