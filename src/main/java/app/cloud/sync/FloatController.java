/*
 * Connects a game process to a host app's AIDL service and carries every request and reply between
 * them as plain text. bindService picks the host package and binds, and onServiceConnected then
 * fires a batch of startup queries. Each request is a key and its fields joined by "**".
 * sendCommand sends it on a new thread, or doNetRequest sends it on the caller's thread. The host
 * answers through resultListener with a key and a payload, and dispatchDataResult routes it by
 * key, mostly by posting a handler method that updates shared fields or calls a registered
 * listener. Connect and record requests park their callback in a field until the matching reply
 * key arrives, and exitGame reports to the host and ends the process.
 */
package app.cloud.sync;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.syvimex.script.listener.IFloatRecordMainHttpListener;
import com.syvimex.script.listener.RecordCallbackListener;
import com.syvimex.script.utils.ScriptRecordMsgUtils;
import com.gf.p.bean.CloudArchiveShareVosBean;
import com.gf.p.bean.MyCloudFileEntity;
import com.torvenix.virutalbox_floating.bean.AuthBean;
import com.torvenix.virutalbox_floating.bean.BlackListInfo;
import com.torvenix.virutalbox_floating.bean.FloatConfigBean;
import com.torvenix.virutalbox_floating.bean.SpeedBean;
import com.fennonor.aidl.IMainAppService;
import com.fennonor.aidl.IResultListener;

import app.common.PermissionUtil;

import app.dialog.ImageDialog;

import app.floatmenu.FloatMenuManager;
import app.floatmenu.LoadingDialog;
import app.floatmenu.Resource;

import app.listener.CloudCallback;
import app.listener.GameExitListener;
import refresh.ReportKeyBuilder;
import app.listener.ShortcutListener;
import app.floatmenu.SpeedTipsListener;

import app.connect.callback.FloatWindowCallback;
import app.connect.callback.ResultCallback;
import app.connect.callback.StateCallback;

import autoclick2.SdkConfig;

import app.json.JsonUtils;

import app.timer.ActivityStack;
import app.timer.DensityUtils;
import app.timer.SessionState;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;

/**
 * Shared through getInstance. The listener fields are filled through the setters and may be null,
 * so each reply handler either checks them or runs only after dispatchDataResult has checked them.
 */
public class FloatController {
    /**
     * Null until onServiceConnected, and null again after a disconnect, a dead binding or
     * unbindService. While it is null, sendCommand drops every command without sending it.
     */
    private IMainAppService mainAppService;
    private String gamePackage;
    /**
     * After bindService runs, holds the package the bind intent actually targeted. onBindingDied
     * rebinds to it, and screencap launches its screenshot activity inside it.
     */
    private String bmPackageName;
    /**
     * Used as the intent action when binding, so the host must expose its service under this
     * action string.
     */
    private String pluginPackage = "com.torvenix.motifier.plugin";
    private CloudCallback cloudListener;
    private ReportKeyBuilder authListener;
    private ShortcutListener shortcutListener;
    private FloatListener floatListener;
    private GameExitListener scriptListener;
    private SpeedTipsListener speedListener;
    /**
     * Set after the first showCloud reply is handled, so later replies under that key are ignored
     * for the life of the controller.
     */
    private boolean cloudTipsShown;
    /**
     * Public so callers can hand this same connection object around. unbindService must pass the
     * identical instance that bindService registered.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName name) {
            // Clears the dead reference first so sendCommand stops using it. Then it unregisters
            // and binds again through the same context. bmPackageName is already the resolved
            // package by now, so the rebind goes straight to that host without guessing from the
            // code path again.
            mainAppService = null;
            Log.w(TAG, "onBindingDied");
            if (boundContext != null) {
                Context context = boundContext;
                context.unbindService(this);
                bindService(context, bmPackageName);
            }
        }

        @Override
        public void onNullBinding(ComponentName name) {
            Log.w(TAG, "onNullBinding");
        }

        //服务被绑定成功之后执行
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Must be assigned before the requests below, because sendCommand silently skips every
            // command while mainAppService is null.
            mainAppService = IMainAppService.Stub.asInterface(service);
            Log.w(TAG, "onServiceDisconnected" + mainAppService);
            requestSpeedFloat();
            requestBlackList();
            requestShowCloud();
            requestBmTips();
            requestTimeScore();
            // The top activity supplies the task and process report. The authentication request
            // uses the current activity's package and falls back to gamePackage when there is
            // none.
            Activity activity = ActivityStack.getInstance().getActivity();
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            Log.i("janus_test_kill", "lastActivity: " + topActivity);
            if (topActivity != null) {
                reportTaskIdPid(topActivity);
            }
            if (activity != null) {
                requestAuthentication(activity.getPackageName());
            } else {
                requestAuthentication(gamePackage);
            }
            getInstance().requestSpeedTips();
            requestOnlineTime();
            requestAllConfig();
            // Makes sure the online-time report with state 0 goes out only on the first connection
            // of this controller. Reconnects after onBindingDied do not send it again.
            if (!firstConnected) {
                reportOnlineTime(gamePackage, 0);
                firstConnected = true;
            }
            // 查询 TapTap 游戏标识
            requestTaptapGame();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mainAppService = null;
            Log.w(TAG, "onServiceDisconnected"); //断开服务
        }
    };
    private boolean firstConnected;
    /**
     * The context that bindService used. Unbinding has to go through this same context, which is
     * why unbindService and onBindingDied use it instead of their own argument.
     */
    private Context boundContext;

    public void requestInstructions() {
        sendCommand(INSTRUCTIONS_KEY);
    }

    public boolean speedEnabled = true;

    /**
     * Sends on the calling thread instead of a worker, then finishGame ends the process. For game
     * "com.example.game" the command is "speed_Toggle**com.example.game**0**64", so turning speed
     * on or off always closes the game.
     */
    public void toggleSpeed() {
        doNetRequest(SPEED_TOGGLE_KEY + SP + gamePackage + SP + 0 + SP + 64);
        finishGame();
    }

    public void requestHanhua(String content) {
        sendCommand(HANHUA_KEY + SP + content);
    }


    /**
     * Callback object passed with every getNetData call. Its methods are entered from the binder
     * side, so they only log and check state, then post the real work to handler.
     */
    private final IResultListener.Stub resultListener = new IResultListener.Stub() {

        @Override
        public void netDataCallBack(String key, String json) throws RemoteException {
            Log.i(TAG, "netDataCallBack: type " + key);
            dispatchDataResult(key, json);
        }

        @Override
        public void onMyCloudFile(List<MyCloudFileEntity> list) throws RemoteException {
            Log.i(TAG, "onMyCloudFile: list " + list.toString());
            // The listener is checked here, on the calling thread, before the post. The notify
            // methods below call it without checking again.
            if (cloudListener == null) {
                return;
            }
            handler.post(() -> notifyMyCloudFile(list));
        }

        @Override
        public void onPlayerCloudFile(List<CloudArchiveShareVosBean> list, int of) throws RemoteException {
            Log.i(TAG, "onPlayerCloudFile: list " + list.toString());
            if (cloudListener == null) {
                return;
            }
            handler.post(() -> notifyPlayerCloudFile(list, of));
        }

        private void notifyMyCloudFile(List<MyCloudFileEntity> list) {
            cloudListener.onMyCloudFile(list);
        }

        private void notifyPlayerCloudFile(List<CloudArchiveShareVosBean> list, int of) {
            cloudListener.onPlayerCloudFile(list, of);
        }
    };

    public void requestTd(String taskId) {
        sendCommand(TD_KEY + SP + taskId);
    }

    //region 联机（CONNECT**）
    // 暂存联机查询回调，供 dispatchDataResult 分发时使用
    private ResultCallback<String> connectListCallback;
    private ResultCallback<String> connectSaveCallback;
    private ResultCallback<String> connectDeleteCallback;

    /**
     * 注册联机功能回调，请求通过 netData 通道发送。
     */
    public void registerConnectListeners() {
        // Replaces whatever window callback the SdkConfig singleton had. Any request it makes is
        // dropped until the service is connected, because every path goes through sendCommand.
        SdkConfig.SingletonHolder.getInstance().setFloatWindowCallback(new FloatWindowCallback() {
            @Override
            public void queryDeviceList(ResultCallback<String> callback) {
                connectListCallback = callback;
                sendCommand("CONNECT**list**" + gamePackage);
            }

            @Override
            public void onDeviceUpdate(long deviceId, String device_code, String deviceName, String supportGame) {
                // Field order is gamePackage, deviceId, device_code, deviceName, supportGame. For
                // example "CONNECT**report**pkg**7**abc**Pad**1". No callback is stored, so any
                // reply to a report is not routed to the caller.
                StringBuilder commandBuilder = new StringBuilder()
                        .append("CONNECT**report**")
                        .append(gamePackage)
                        .append(SP)
                        .append(deviceId)
                        .append(SP)
                        .append(device_code)
                        .append(SP)
                        .append(deviceName)
                        .append(SP)
                        .append(supportGame);
                sendCommand(commandBuilder.toString());
            }

            @Override
            public void queryDeviceByName(long productId, String deviceName, ResultCallback<String> callback) {
                connectSaveCallback = callback;
                sendCommand("CONNECT**save**" + deviceName + SP + gamePackage + SP + productId);
            }

            @Override
            public void queryDeviceStatus(long productId, ResultCallback<String> callback) {
                connectDeleteCallback = callback;
                sendCommand("CONNECT**delect**" + productId);
            }
        });

        // Returns the connect video URL for index 0 and an empty string for any other index, or
        // until the ALL_CONFIG reply has been parsed.
        SdkConfig.SingletonHolder.getInstance().setStateCallback(new StateCallback() {
            @Override
            public String textFor(int index) {
                return getConnectVideoUrl(index);
            }
        });
    }
    //endregion

    //region 脚本录制（RECORD**）
    // 暂存录制回调
    private RecordCallbackListener<String> recordSaveListener;
    private RecordCallbackListener<String> recordListListener;
    private RecordCallbackListener<String> recordDeleteListener;
    /**
     * 注册脚本录制回调，请求通过 netData 通道发送。
     */
    public void registerRecordListener() {
        // Same pattern as registerConnectListeners. Each call replaces the listener held by
        // ScriptRecordMsgUtils, and each request overwrites its single callback slot.
        ScriptRecordMsgUtils.getInstance().setHttpListener(new IFloatRecordMainHttpListener() {
            @Override
            public void addScriptPlan(long id, String path, RecordCallbackListener<String> callbackListener) {
                recordSaveListener = callbackListener;
                sendCommand("RECORD**save**" + path + SP + gamePackage + SP + id);
            }

            @Override
            public void getScriptPlanList(RecordCallbackListener<String> callbackListener) {
                recordListListener = callbackListener;
                sendCommand("RECORD**list**" + gamePackage);
            }

            @Override
            public void deleteScript(long id, RecordCallbackListener<String> callbackListener) {
                recordDeleteListener = callbackListener;
                sendCommand("RECORD**delect**" + id);
            }

            @Override
            public void reportScriptExecute(long id, String planName, String planNo, String planUrl) {
                sendCommand("RECORD**report**" + gamePackage + SP + id + SP + planName + SP + planNo + SP + planUrl);
            }

            @Override
            public String scriptConfig(int type) {
                return getRecorderVideoUrl(type);
            }

            @Override
            public void screencap(Rect rect, String imageUrl, boolean hasOrientationChange, boolean hasFullScreen) {
                // The command is sent whether or not an activity is on screen. Only the screenshot
                // activity launch needs one, and the capture result later comes back under
                // record_screen.
                sendCommand("RECORD**screencap");
                Activity activity = ActivityStack.getInstance().getActivity();
                if(activity != null){
                    Intent intent = new Intent();
                    // bmPackageName is the host package that bindService targeted.
                    intent.setComponent(new ComponentName(bmPackageName,"com.torvenix.virutalbox_floating.screenshot.TransparentScreenshotActivity"));
                    intent.putExtra("rect",rect);
                    intent.putExtra("text",imageUrl);
                    intent.putExtra("identify",hasOrientationChange);
                    intent.putExtra("perfect",hasFullScreen);
                    activity.startActivity(intent);
                }
            }
        });
    }

    //endregion

    private String getConnectVideoUrl(int type) {
        // Returns an empty string when the config has not arrived, when type is not 0, or when the
        // URL is null. Callers therefore never receive null.
        if (floatConfig == null) {
            return "";
        }
        if (type != 0 || floatConfig.getConnect_videoUrl() == null) {
            return "";
        }
        return floatConfig.getConnect_videoUrl();
    }

    private String getRecorderVideoUrl(int type) {
        if (floatConfig == null) {
            return "";
        }
        if (type != 0 || floatConfig.getRecorder_videourl() == null) {
            return "";
        }
        return floatConfig.getRecorder_videourl();
    }

    // 在后台线程中通过主应用服务发送请求
    private void sendCommand(String command) {
        // Drops the command when the service is not bound, so requests made before
        // onServiceConnected are lost rather than queued. Each accepted command gets its own
        // thread, so replies to separate commands can arrive in any order.
        if (mainAppService != null && resultListener != null) {
            new Thread(() -> doNetRequest(command)).start();
        }
    }

    /**
     * Runs on the caller's thread. If mainAppService is null or the remote call fails, the
     * exception is caught and logged, so callers such as exitGame carry on regardless.
     */
    private void doNetRequest(String command) {
        try {
            mainAppService.getNetData(command, resultListener);
        } catch (Exception e) {
            Log.w(TAG, command + " === " + e);
        }
    }

    public void requestShowCloud() {
        sendCommand(SHOW_CLOUD_QUERY_KEY);
    }

    /**
     * Called from resultListener on the binder side. Most cases post a handler so that listeners
     * and views are touched on handler's thread. Cases with no statements accept the key and do
     * nothing with it.
     */
    private void dispatchDataResult(String type, String json) {
        Log.w(TAG, "type = " + type + " &&&&  resultData = " + json);
        switch (type) {
            case SHOW_CLOUD_KEY:
                handler.post(() -> handleShowCloud(json));
                break;
            case HTTP_SCORE_KEY:

                break;
            case BLACK_LIST_KEY:
                handler.post(() -> handleBlackList(json));
                break;
            case BM_TIPS_KEY:
                handler.post(() -> handleBmTips(json));
                break;
            case GAME_FINISH_KEY:

                break;
            case TD_KEY:

                break;
            case GOTO_AUTH_KEY:

                break;
            case AUTH_KEY:
                // Returning here and breaking have the same effect. The reply is dropped when
                // nobody has registered for it yet, and it is not kept for a listener set later.
                if (authListener == null) {
                    return;
                }
                handler.post(() -> handleAuthInfo(json));
                break;
            case GET_TASK_ID_PID_KEY:

                break;
            case SHORTCUT_AND_KEY:
                if (shortcutListener == null) {
                    return;
                }
                handler.post(() -> handleShortcut());
                break;
            case GET_ONLINE_TIME_KEY:
                handler.post(() -> handleOnlineTime(json));
                break;

            case GET_SPEED_TIPS_KEY:
                handler.post(() -> handleSpeedTips(json));
                break;
            case SPEED_FLOAT_KEY:
                handler.post(() -> handleSpeedOff(json));
                break;
            case ALL_CONFIG_KEY:
                handler.post(() -> handleAllConfig(json));
                break;
            case SHORTCUT_ADD_KEY:

                break;
            case CONNECT_LIST_KEY:
                handler.post(() -> handleConnectList(json));
                break;
            case CONNECT_SAVE_KEY:
                handler.post(() -> handleConnectSave(json));
                break;
            case CONNECT_DELETE_KEY:
                handler.post(() -> handleConnectDelete(json));
                break;
            case RECORD_LIST_KEY:
                handler.post(() -> handleRecordList(json));
                break;
            case RECORD_SAVE_KEY:
                handler.post(() -> handleRecordSave(json));
                break;
            case RECORD_DELETE_KEY:
                handler.post(() -> handleRecordDelete(json));
                break;
            case ONLINE_TIME_KEY:

                break;
            case GAME_EXIT_PKG_KEY:

                break;
            case FEEDBACK_KEY:
                handler.post(() -> showFeedbackToast(json));
                break;
            case REPORT_MOD_USE_KEY:

                break;
            case HANHUA_KEY:

                break;
            case HANHUA_LOADING_KEY:
                // Set directly on the calling thread without posting. loadingDialogShow reads it
                // later and shows the dialog only while it is true.
                hanhuaLoading = true;
                break;
            case HANHUA_SHOW_KEY:
                handler.post(() -> showHanhuaImage(json));
                break;
            case HANHUA_HTTP_KEY:
                handler.post(() -> handleHanhuaHttp());
                break;
            case RECORD_SCREEN_KEY:
                // 脚本录制截图回调
                handler.post(() -> onRecordScreen(json));
                break;

            case HANHUA_START_KEY:
                handler.post(() -> handleStartHanhua(json));
                break;
            case HANHUA_ING_KEY:
                handler.post(() -> appendHanhuaData(json));
                break;
            case HANHUA_END_KEY:
                handler.post(() -> showHanhuaResult(json));
                break;
            case CLOUD_KEY:

                break;
            case CLOUD_RESULT_KEY:
                if (cloudListener == null) {
                    return;
                }
                handler.post(() -> handleCloudResult(json));
                break;
            case MY_CLOUD_FILE_LIST_KEY:
                if (cloudListener == null) {
                    return;
                }
                handler.post(() -> showMyCloudList());
                break;
            case PLAYER_CLOUD_FILE_LIST_KEY:
                if (cloudListener == null) {
                    return;
                }
                handler.post(() -> hidePlayerCloud());
                break;
            case MY_CLOUD_FILE_KEY:

                break;
            case PLAYER_CLOUD_FILE_KEY:

                break;
            case RECENT_DOWN_FILE_KEY:
                if (cloudListener == null) {
                    return;
                }
                handler.post(() -> handleRecentDown(json));
                break;
            case DELETE_CLOUD_KEY:

                break;
            case DELETE_CLOUD_SUCCESS_KEY:
                if (cloudListener == null) {
                    return;
                }
                handler.post(() -> handleDeleteSuccess());
                break;
            case DELETE_CLOUD_FAIL_KEY:
                if (cloudListener == null) {
                    return;
                }
                handler.post(() -> handleDeleteCloudFail(json));
                break;
            case DOWN_MY_CLOUD_KEY:

                break;
            case DOWN_PLAYER_CLOUD_KEY:

                break;
            case GET_TIME_SCORE_KEY:
                // Not posted, since it only stores a value. An empty reply keeps the previous
                // score. Otherwise the reply is parsed as an int, with 5 passed as the fallback.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                SessionState.timeScore = DensityUtils.parseIntOrDefault(json, 5);
                break;
            case SCORE_GAME_KEY:
                handler.post(() -> handleScoreGame(json));
                break;
            // 查询 TapTap 游戏标识
            case TAPTAP_GAME_KEY:
                handler.post(() -> handleTaptapGame(json));
                break;
            default:
                break;
        }
    }

    private void handleShowCloud(String json) {
        // Only the first reply counts. The tips stay visible unless the reply splits on "##" into
        // exactly three parts whose first part is not "1". For example, "0##a##b" hides them,
        // while "0##a" or "1##a##b" shows them. An empty reply, or one without "##", shows them.
        if (cloudTipsShown) {
            return;
        }
        boolean tipsVisible = true;
        if (!TextUtils.isEmpty(json) && json.contains("##")) {
            String[] split = json.split("##");
            tipsVisible = split == null || "1".equals(split[0]) || split == null || split.length != 3 ? true : false;
        }

        if (floatListener != null) {
            floatListener.onShowCloud(tipsVisible);
        }
        cloudTipsShown = true;
    }

    //region 联机回调处理
    private void handleConnectList(String data) {
        // Hands the raw reply text to the stored callback without parsing it. When no query has
        // set a callback, the reply is dropped.
        if (connectListCallback != null) {
            connectListCallback.onResult(data);
        }
    }

    private void handleConnectSave(String data) {
        if (connectSaveCallback != null) {
            connectSaveCallback.onResult(data);
        }
    }

    private void handleConnectDelete(String data) {
        if (connectDeleteCallback != null) {
            connectDeleteCallback.onResult(data);
        }
    }
    //endregion

    //region 录制回调处理
    private void handleRecordList(String data) {
        if (recordListListener != null) {
            recordListListener.onResult(data);
        }
    }

    private void handleRecordSave(String data) {
        if (recordSaveListener != null) {
            recordSaveListener.onResult(data);
        }
    }

    private void handleRecordDelete(String data) {
        if (recordDeleteListener != null) {
            recordDeleteListener.onResult(data);
        }
    }
    //endregion

    //region 汉化回调处理
    private StringBuilder resultBuffer = null;

    /**
     * Starts a new buffer and discards any earlier one. The chunks that follow (HanhuaIng) and the
     * last chunk (HanhuaEnd) are appended to it, and the joined text is then decoded as one Base64
     * string.
     */
    private void handleStartHanhua(String data) {
        resultBuffer = new StringBuilder();
        resultBuffer.append(data);
    }


    /**
     * 脚本录制截图回调：将结果转发给录制监听器。
     */
    private void onRecordScreen(String json) {
        // Reads the listener from ScriptRecordMsgUtils on every reply rather than caching it, so a
        // listener swapped in later still receives the result.
        if (ScriptRecordMsgUtils.getInstance().getRecordListener() != null) {
            ScriptRecordMsgUtils.getInstance().getRecordListener().onResult(json);
        }
    }






    /**
     * Chunks that arrive before any start message are dropped, because the buffer is still null.
     */
    private void appendHanhuaData(String data) {
        if (resultBuffer != null) {
            resultBuffer.append(data);
        }
    }

    /**
     * Removes a 47-pixel strip from the left and right edges and keeps the full height. For
     * example, a 1080×1920 input comes back 986×1920. The input must be wider than 94 pixels, or
     * createBitmap is given a width of zero or less and throws, which is why both callers reject
     * narrower images first.
     */
    public Bitmap cropBitmap(Bitmap originalBitmap) {
        // 定义缩放比例
        int scaleFactor = 1;

        // The scale stays 1.0, so the matrix leaves the cropped pixels unchanged and only the crop
        // alters the size.
        Matrix matrix = new Matrix();
        // 设置缩放比例
        matrix.postScale(1.0f, 1.0f);
        // 应用 Matrix 进行缩放操作

        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 47, 0, originalBitmap.getWidth() - 94, originalBitmap.getHeight(),
                matrix, true);

        // 将Bitmap转换为字节数组
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value. Encoding and decoding again returns the
        // same pixels as a new, separate bitmap.
        croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        BitmapFactory.Options options1 = new BitmapFactory.Options();
        // 设置缩放比例
        options1.inSampleSize = Math.max(scaleFactor, 1); // 确保缩放比例不小于1
        // With inSampleSize at 1 the decode is full size. A larger scaleFactor would shrink each
        // dimension by that factor.
        Bitmap bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length,options1);
        return bitmap;
    }


    /**
     * The dialog shown by loadingDialogShow. It is dismissed and cleared once the last translated
     * chunk arrives in showHanhuaResult.
     */
    private LoadingDialog loadingDialog;
    private boolean hanhuaLoading;

    //汉化 展示图片
    private void showHanhuaResult(String json) {
        // Runs only after a start message has created the buffer. It appends the last chunk,
        // closes any loading dialog, then decodes the whole buffer as Base64. The buffer is not
        // reset afterwards, so any later chunk would be appended to this finished text until the
        // next start message.
        if (resultBuffer != null) {
            resultBuffer.append(json);

            Log.e("Transparent", resultBuffer.toString());

            Activity activity = ActivityStack.getInstance().getActivity();

            // The loading dialog is closed before the decode is checked, so it also closes when
            // decoding fails.
            if (loadingDialog != null) {
                hanhuaLoading = false;
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            Log.e("Transparent", "成功 108" + activity);
            if (!TextUtils.isEmpty(resultBuffer.toString())) {
                if (activity != null) {

                    Bitmap decodeByteArray = null;
                    try {
                        byte[] decode = Base64.decode(resultBuffer.toString().getBytes(), Base64.DEFAULT);
                        decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    } catch (IllegalArgumentException ignored) {
                    }
                    // Malformed Base64 throws IllegalArgumentException, which leaves the bitmap
                    // null. Images 94 pixels wide or narrower are also rejected here, because
                    // cropBitmap would fail on them.
                    if (decodeByteArray == null || decodeByteArray.getWidth() <= 94) {
                        Toast.makeText(activity, "汉化显示失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    decodeByteArray = cropBitmap(decodeByteArray);
                    ImageView imageView = new ImageView(activity);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(decodeByteArray);
                    final Dialog dialog = new ImageDialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar, imageView);
                    dialog.setCancelable(true); // 设置对话框是否可以通过点击按钮及Back键等取消
                    dialog.show(); // 显示对话框
                    // Tapping the image closes the dialog. The single-shot showHanhuaImage path
                    // sets no such listener and relies on the dialog being cancelable.
                    imageView.setOnClickListener(v -> dismissDialog(dialog, v));
                }
            } else if (activity != null) {
                Toast.makeText(activity, "汉化显示失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    //汉化 展示图片
    private void showHanhuaImage(String json) {
        // Single-message variant. The whole Base64 image arrives in one reply instead of start,
        // middle and end chunks. It does not touch the buffer or the loading dialog.
        Activity activity = ActivityStack.getInstance().getActivity();

        Log.e("Transparent", "成功 108" + activity);
        if (!TextUtils.isEmpty(json)) {
            if (activity != null) {
                Bitmap decodeByteArray = null;
                try {
                    byte[] decode = Base64.decode(json.getBytes(), Base64.DEFAULT);
                    decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (IllegalArgumentException ignored) {
                }
                if (decodeByteArray == null || decodeByteArray.getWidth() <= 94) {
                    Toast.makeText(activity, "汉化显示失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                decodeByteArray = cropBitmap(decodeByteArray);
                ImageView imageView = new ImageView(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(decodeByteArray);
                final Dialog dialog = new ImageDialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar, imageView);
                dialog.setCancelable(true); // 设置对话框是否可以通过点击按钮及Back键等取消
                dialog.show(); // 显示对话框
            }
        } else if (activity != null) {
            Toast.makeText(activity, "汉化显示失败", Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    private void handleBlackList(String json) {
        // The game is treated as blacklisted only when the reply parses and its content flag is
        // set. An empty reply, or one that fails to parse, sends no callback at all instead of
        // reporting false.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            BlackListInfo blackListInfo = JsonUtils.fromJson(json, BlackListInfo.class);
            boolean blackGame = blackListInfo != null && blackListInfo.getContent() != null && blackListInfo.getContent().isFlag();
            if (floatListener != null) {
                floatListener.onBlackList(blackGame);
            }
        } catch (Exception ignored) {
        }
    }

    private void handleBmTips(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (floatListener != null) {
            floatListener.onBmTips(json);
        }
    }

    /**
     * The parsed bean goes to authListener first, even when parsing gave null. onAuthPassed(true)
     * follows unless the anti-addiction gate below stops it. A parse exception is logged and skips
     * both calls.
     */
    private void handleAuthInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            Log.w(TAG, "json: RESPONSE_OHTER_AUTH_INFO");
            AuthBean authBean = JsonUtils.fromJson(json, AuthBean.class);
            Log.w(TAG, "json: RESPONSE_OHTER_AUTH_INFO" + authBean);
            authListener.onAuthInfo(authBean);

            if (authBean != null) {
                // Blocks only when all three hold: anti-addiction is required, the download switch
                // is exactly "on", and real-name or adult status is not 1. For example, required,
                // "on", real-name 1 and adult 0 blocks. The same values with the switch "off"
                // pass. A null bean also passes.
                if (authBean.isNeedAntiAddiction && "on".equals(authBean.gameDownloadSwitch) &&
                        (authBean.commonRealNameStatus != 1 || authBean.commonAdultStatus != 1)) {
                    return;
                }
            }
            if (floatListener != null) {
                floatListener.onAuthPassed(true);
            }
        } catch (Exception e) {
            Log.w(TAG, "json: RESPONSE_OHTER_AUTH_INFO:" + e);
        }
    }

    /**
     * Runs only after dispatchDataResult has checked that shortcutListener is set. The reply
     * payload is ignored.
     */
    private void handleShortcut() {
        shortcutListener.onShortcutAdded();
    }


    /**
     * Holds 20 until a getOnlineTime reply arrives. A non-empty reply is parsed as an int with 20
     * passed as the fallback, and an empty reply keeps the current value.
     */
    private int onlineTimeLimit = 20;

    private void handleOnlineTime(String json) {
        if (!TextUtils.isEmpty(json)) {
            onlineTimeLimit = DensityUtils.parseIntOrDefault(json, 20);
        }
    }

    /**
     * Null until the ALL_CONFIG reply parses. The video URL getters return empty strings until
     * then. A reply that fails to parse keeps the previous config.
     */
    private FloatConfigBean floatConfig;

    private void handleAllConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                floatConfig = JsonUtils.fromJson(json, FloatConfigBean.class);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The maximum speed multiple arrives as text and is parsed with 5 as the fallback. It is
     * passed on together with the tips text and the speed file name. Nothing is sent when the
     * speed listener is unset.
     */
    private void handleSpeedTips(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                SpeedBean speedBean = JsonUtils.fromJson(json, SpeedBean.class);
                if (speedBean != null && speedListener != null) {
                    speedListener.onSpeedUpdate(DensityUtils.parseFloatOrDefault(speedBean.maxSpeedMultiple, 5), speedBean.tips, speedBean.speedFileName);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Only the exact reply "off" turns the float-ball speed off. Any other reply, including null,
     * changes nothing, and no reply here turns it back on.
     */
    private void handleSpeedOff(String json) {
        if ("off".equals(json)) {
            if (floatListener != null) {
                floatListener.onFloatBallSpeed(false);
            }
        }
    }

    private void handleHanhuaHttp() {
        if (floatListener != null) {
            floatListener.onHanhuaHttp();
        }
    }

    /**
     * An empty reply turns speedEnabled off. Otherwise the reply text is used as the game name and
     * the tool is started on the current activity's UI thread. Without an activity, nothing
     * happens.
     */
    private void handleScoreGame(String json) {
        if (TextUtils.isEmpty(json)) {
            speedEnabled = false;
        } else {
            Activity activity = ActivityStack.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    startTool(activity, json);
                });
            }
        }
    }

    /**
     * The order matters: the game name is set on the menu manager first, then the resource is
     * initialised, then the resource is handed to the manager as the start tool.
     */
    private static void startTool(Activity activity, String json) {
        Resource resource = new Resource(activity, "");
        FloatMenuManager.getInstance(activity).setGameName(json);
        resource.init();
        FloatMenuManager.getInstance(activity).setStartTool(resource);
    }

    // ==================== TapTap 游戏标识 ====================
    // 命令格式 taptap_game**{包名}，响应为 1 时表示 TapTap 游戏
    private boolean taptapGame = false;

    /** 查询当前游戏是否 TapTap 游戏 */
    public void requestTaptapGame() {
        sendCommand(TAPTAP_GAME_KEY + SP + gamePackage);
    }

    /** taptap_game 响应处理：保存标识 */
    private void handleTaptapGame(String json) {
        // Only the exact reply "1" sets the flag, and nothing here sets it back to false. A later
        // reply cannot undo an earlier "1".
        if (!TextUtils.isEmpty(json) && "1".equals(json)) {
            taptapGame = true;
        }
    }

    /**
     * Sends game_finish on the calling thread so it goes out before exitGame ends the process. A
     * worker thread started by sendCommand might not run in time.
     */
    public void finishGame() {
        doNetRequest(GAME_FINISH_KEY);
        // 上报在线时长并退出进程
        exitGame();
    }

    /**
     * Both reports are sent on the calling thread, one after the other, before the activities are
     * finished and the script listener is told. The process then exits, so nothing after this call
     * runs.
     */
    public void exitGame() {
        // 上报本次在线时长（状态 2）
        doNetRequest(ONLINE_TIME_KEY + SP + gamePackage + SP + 64 + SP + 2);
        doNetRequest(GAME_EXIT_PKG_KEY + SP + gamePackage);
        ActivityStack.getInstance().finishAll();
        if (getScriptListener() != null) {
            getScriptListener().onGameExit(gamePackage);
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }



    /**
     * The score is cut down to an int, not rounded. For example, 4.7 is sent as
     * "http_score**pkg**4".
     */
    public void requestHttpScore(float score) {
        sendCommand(HTTP_SCORE_KEY + SP + gamePackage + SP + (int) score);
    }

    public void requestJiaToggle(boolean on) {
        sendCommand(on ? JIA_START_KEY : JIA_STOP_KEY);
    }

    public void requestMyCloudFile(String roleId) {
        sendCommand(MY_CLOUD_FILE_KEY + SP + roleId);
    }

    public void requestCloud(String type, String name, String path) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
            sendCommand(CLOUD_KEY + SP + type);
        } else {
            sendCommand(CLOUD_KEY + SP + type + SP + name + SP + path);
        }
    }

    private void handleCloudResult(String json) {
        if ("1".equals(json)) {
            cloudListener.onCloudResult(true);
        } else {
            cloudListener.onCloudResult(false);
        }
    }

    public void requestPlayerCloudFile(int offset) {
        sendCommand(PLAYER_CLOUD_FILE_KEY + SP + offset);
    }

    public void requestRecentDown() {
        sendCommand(RECENT_DOWN_FILE_KEY);
    }

    /**
     * The two forms put the fields in opposite order: the mine form sends id then taskId, and the
     * player form sends taskId then id. The host parses each form by its key.
     */
    public void requestDownloadCloud(boolean mine, long id, String taskId) {
        if (mine) {
            sendCommand(DOWN_MY_CLOUD_KEY + SP + id + SP + taskId);
        } else {
            sendCommand(DOWN_PLAYER_CLOUD_KEY + SP + taskId + SP + id);
        }
    }

    public void requestDeleteCloud(String id) {
        sendCommand(DELETE_CLOUD_KEY + SP + id);
    }

    public void requestBlackList() {
        sendCommand(BLACK_LIST_KEY);
    }

    public void requestAuthentication(String pkgName) {
        sendCommand(AUTH_KEY + SP + pkgName);
    }

    public void requestScoreGame() {
        sendCommand(SCORE_GAME_KEY + SP + gamePackage);
    }

    public void requestOnlineTime() {
        sendCommand(GET_ONLINE_TIME_KEY);
    }

    /**
     * Builds a JSON object with functionNo and subFunctionType, plus singleUsageTime, filled from
     * speedValue, only when modId is 4. It is sent as the single field after the key. If building
     * the JSON fails, the report is skipped.
     */
    public void reportModUse(int modId, int type, int action, int duration, int speedValue) {
        try {
            JSONObject json = new JSONObject();
            json.put("functionNo", modId);
            json.put("subFunctionType", type);
            if (modId == 4) {
                json.put("singleUsageTime", speedValue);
            }
            sendCommand(REPORT_MOD_USE_KEY + SP + json);
        } catch (Exception ignored) {
        }
    }

    public void requestAllConfig() {
        sendCommand(ALL_CONFIG_KEY);
    }

    public void requestSpeedFloat() {
        sendCommand(SPEED_FLOAT_KEY);
    }

    public void requestSpeedTips() {
        sendCommand(GET_SPEED_TIPS_KEY);
    }

    public void requestTimeScore() {
        sendCommand(GET_TIME_SCORE_KEY);
    }

    /**
     * The player-list reply reports false and the my-list reply reports true. Both ignore the
     * payload, and each runs only after dispatchDataResult has checked that cloudListener is set.
     */
    private void hidePlayerCloud() {
        cloudListener.onCloudFileList(false);
    }

    private void showMyCloudList() {
        cloudListener.onCloudFileList(true);
    }

    private void handleRecentDown(String json) {
        cloudListener.onRecentDownFile(json);
    }

    private void handleDeleteSuccess() {
        cloudListener.onDeleteResult(true, "");
    }

    private void handleDeleteCloudFail(String json) {
        cloudListener.onDeleteResult(false, json);
    }

    public void requestBmTips() {
        sendCommand(BM_TIPS_KEY + SP + gamePackage);
    }

    /**
     * The field after the package is always 64, then the state. For example,
     * reportOnlineTime("pkg", 0) sends "online_time**pkg**64**0". exitGame sends the same shape
     * with state 2, but on the calling thread.
     */
    public void reportOnlineTime(String gamePackage, int i) {
        Log.w("onlineTime","packageName:"+gamePackage +" , "+i+"");
        sendCommand(ONLINE_TIME_KEY + SP + gamePackage + SP + 64 + SP + i + "" );
    }

    public void requestFeedback(String feedback, String phone, String qq) {
        // Empty contact fields become "0" so the command always has four fields, e.g.
        // "feedback**text**0**0". Asterisks in the feedback text become spaces so it stays one
        // field.
        if (TextUtils.isEmpty(phone)) {
            phone = "0";
        }
        if (TextUtils.isEmpty(qq)) {
            qq = "0";
        }
        sendCommand(FEEDBACK_KEY + SP + String.valueOf(feedback).replace('*', ' ') + SP + phone + SP + qq);
    }

    /**
     * A reply of exactly "0" shows the failure toast, and any other non-empty reply shows the
     * success toast. An empty reply, or no current activity, shows nothing.
     */
    private static void showFeedbackToast(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getActivity();
        if ("0".equals(json)) {
            if (activity != null) {
                Toast.makeText(activity, "反馈失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (activity != null) {
                Toast.makeText(activity, "反馈成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void requestShortcut() {
        sendCommand(SHORTCUT_ADD_KEY);
    }

    public void requestGotoAuth() {
        sendCommand(GOTO_AUTH_KEY);
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public void setAuthListener(ReportKeyBuilder authListener) {
        this.authListener = authListener;
    }

    public void setShortcutListener(ShortcutListener shortcutListener) {
        this.shortcutListener = shortcutListener;
    }

    public void setCloudListener(CloudCallback cloudListener) {
        this.cloudListener = cloudListener;
    }

    public void setSpeedListener(SpeedTipsListener speedListener) {
        this.speedListener = speedListener;
    }

    public void setFloatListener(FloatListener floatListener) {
        this.floatListener = floatListener;
    }

    public FloatListener getFloatListener() {
        return floatListener;
    }

    public void setScriptListener(GameExitListener scriptListener) {
        this.scriptListener = scriptListener;
    }

    public IMainAppService getAppService() {
        return mainAppService;
    }

    public GameExitListener getScriptListener() {
        return scriptListener;
    }

    public void requestPermission(Activity activity) {
        if (activity != null) {
            try {
                Log.i("Kim.Oster","requestPermission~~~~~~");
                PermissionUtil.openPermissionSettings(activity);
            }catch (Exception e){
                Toast.makeText(activity, "进入设置页面失败，请手动设置", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Acts only when a service is connected and an activity is passed. The activity only gates the
     * call. The actual unbind goes through boundContext, because that is where the connection was
     * registered.
     */
    public void unbindService(Activity activity) {
        Log.w(TAG, "unbindService()");
        // Clears the reference and unregisters the connection from the context it was bound with.
        if (mainAppService != null) {
            if (activity != null) {
                Log.w(TAG, "unbindService() ====== ");
                mainAppService = null;
                if (boundContext != null) {
                    boundContext.unbindService(serviceConnection);
                    boundContext = null;
                }
            }
        }
    }

    public void bindService(Context context, String bmPackageName) {
        // Stored as passed, then replaced below by the package the intent targets, which
        // screencap uses.
        this.bmPackageName = bmPackageName;
        if (context != null) {
            boundContext = context;
            Intent intent = new Intent();
            intent.setAction(pluginPackage);

            // With no package given, the host is chosen by which known package path appears in
            // this app's code path. When none matches, it falls back to the first package in the
            // list.
            if (TextUtils.isEmpty(bmPackageName)) {
                /**
                 * 根据安装路径判断宿主包名
                 */
                if (context.getPackageCodePath().contains("com.zhangkongapp.joke.pellanix/shahe/")) {
                    intent.setPackage("com.zhangkongapp.joke.pellanix");
                } else if (context.getPackageCodePath().contains("cn.maocai.gamekiller/shahe/")) {
                    intent.setPackage("cn.maocai.gamekiller");
                } else if (context.getPackageCodePath().contains("cn.mc.sq/shahe/")) {
                    intent.setPackage("cn.mc.sq");
                } else if (context.getPackageCodePath().contains("com.torvenix.pellanix.forum/shahe/")) {
                    intent.setPackage("com.torvenix.pellanix.forum");
                } else if (context.getPackageCodePath().contains("com.torvenix.pellanix.help/shahe/")) {
                    intent.setPackage("com.torvenix.pellanix.help");
                } else if (context.getPackageCodePath().contains("com.torvenix.pellanix.mgame/shahe/")) {
                    intent.setPackage("com.torvenix.pellanix.mgame");
                } else {
                    intent.setPackage("com.zhangkongapp.joke.pellanix");
                }
            } else {
                Log.i(TAG, "bindService: bmPackageName " + bmPackageName);
                intent.setPackage(bmPackageName);
            }

            // Keeps the package actually targeted, so onBindingDied and screencap use the same
            // host even when it was chosen from the code path.
            this.bmPackageName = intent.getPackage();
            // BIND_AUTO_CREATE starts the service if needed. A false result means the connection
            // callbacks will not fire, and mainAppService stays null.
            boolean bindResult = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            Log.w(TAG, "b:::" + bindResult); //将服务绑定 返回值为true代表成功
        }
    }

    private static String TAG = "FloatAidlTools";
    private static final String GET_TASK_ID_PID_KEY = "getTaskIdPid";

    /**
     * Sends process id, package, then task id. For example, pid 1234 and task 56 give
     * "getTaskIdPid**1234**com.example.game**56".
     */
    private void reportTaskIdPid(Activity lastActivity) {
        int processId = android.os.Process.myPid();
        int taskId = lastActivity.getTaskId();
        String topPackageName = lastActivity.getPackageName();
        sendCommand(GET_TASK_ID_PID_KEY + SP + processId + SP + topPackageName + SP + taskId);
    }

    /**
     * Separator between the key and each field in every command. Fields must not contain it, which
     * is why requestFeedback replaces asterisks in its text.
     */
    private static final String SP = "**";
    private static final String RESPONSE_OHTER_AUTH_INFO = "authentication";
    private static final String DELETE_CLOUD_FAIL_KEY = "deleteCloudFileFail";
    public static final String SCORE_GAME_KEY = "score_game";
    public static final String BM_TIPS_KEY = "bmtipshind";
    private static final String HTTP_SCORE_KEY = "http_score";
    private static final String INSTRUCTIONS_KEY = "lookinstructions";
    private static final String SPEED_TOGGLE_KEY = "speed_Toggle";
    private static final String JIA_START_KEY = "jia_start";
    private static final String JIA_STOP_KEY = "jia_stop";
    private static final String MY_CLOUD_FILE_KEY = "getMyCloudFile";
    private static final String MY_CLOUD_FILE_LIST_KEY = "getMyCloudFileList";
    private static final String PLAYER_CLOUD_FILE_KEY = "getPlayerCloudFile";
    private static final String PLAYER_CLOUD_FILE_LIST_KEY = "getPlayerCloudFileList";
    private static final String RECENT_DOWN_FILE_KEY = "getRecentDownFile";
    private static final String DELETE_CLOUD_KEY = "deleteCloudFile";
    private static final String DELETE_CLOUD_SUCCESS_KEY = "deleteCloudFileSuccess";
    private static final String DOWN_MY_CLOUD_KEY = "downMyCloudFile";
    private static final String DOWN_PLAYER_CLOUD_KEY = "downPlayerCloudFile";
    private static final String CLOUD_KEY = "cloud";
    private static final String CLOUD_RESULT_KEY = "cloudresult";
    /** Keys the host's answers to the cloud-save requests come back under (see FloatCommonStart). */
    public final String RESPONSE_CLOUD_SHOW = "showCloud";
    /**
     * Same string as CLOUD_RESULT_KEY. Upload results arrive under the same key that
     * dispatchDataResult matches as CLOUD_RESULT_KEY.
     */
    public final String RESPONSE_CLOUD_UPLOAD = CLOUD_RESULT_KEY;
    private static final String SHOW_CLOUD_QUERY_KEY = "isShowClound";
    /**
     * Replies to the isShowClound query come back under this different key, so requests and
     * replies for the same feature do not share a key.
     */
    private static final String SHOW_CLOUD_KEY = "showCloud";
    private static final String TD_KEY = "TD";
    private static final String GAME_FINISH_KEY = "game_finish";
    private static final String GOTO_AUTH_KEY = "gotoauthentication";
    private static final String AUTH_KEY = "authentication";
    private static final String SHORTCUT_ADD_KEY = "shortcutAdd";
    private static final String SHORTCUT_AND_KEY = "shortuct_and";
    private static final String HANHUA_KEY = "hanhua";
    private static final String BLACK_LIST_KEY = "jiasublacklist";
    private static final String GET_ONLINE_TIME_KEY = "getOnlineTime";
    private static final String GET_SPEED_TIPS_KEY = "getSpeedTips";
    private static final String GET_TIME_SCORE_KEY = "getTimeScore";
    private static final String SPEED_FLOAT_KEY = "modFloatBallSpeed";
    private static final String ALL_CONFIG_KEY = "ALL_CONFIG";

    //TapTap 游戏标识查询，响应 1 表示 TapTap 游戏
    private static final String TAPTAP_GAME_KEY = "taptap_game";

    private static final String ONLINE_TIME_KEY = "online_time";
    private static final String GAME_EXIT_PKG_KEY = "game_exit_pkg";
    private static final String RECORD_LIST_KEY = "RECORD_list";
    private static final String RECORD_SAVE_KEY = "RECORD_save";
    private static final String RECORD_DELETE_KEY = "RECORD_delect";
    private static final String REPORT_MOD_USE_KEY = "reportModUse";
    private static final String HANHUA_START_KEY = "startHanhua";
    private static final String HANHUA_ING_KEY = "HanhuaIng";
    private static final String HANHUA_END_KEY = "HanhuaEnd";
    private static final String HANHUA_LOADING_KEY = "showHanhuLoading";
    private static final String HANHUA_SHOW_KEY = "HanhuaShow";
    private static final String HANHUA_HTTP_KEY = "HanhuaHTTP";
    private static final String FEEDBACK_KEY = "feedback";
    // 联机与录制回调 key
    public static final String CONNECT_LIST_KEY = "connect_list";
    public static final String CONNECT_SAVE_KEY = "connect_save";
    public static final String CONNECT_DELETE_KEY = "connect_delect";
    public static final String RECORD_SCREEN_KEY = "record_screen";
    private static final String SHORTCUT_ADD64_KEY = "shortcutAdd64";
    private static final String SHORTCUT_ADD64_PERM_KEY = "shortcut64Permission";
    public static final String ALL_CONFIG_ALIAS = "ALL_CONFIG";

    /**
     * Double-checked locking. The volatile field makes sure a second thread that sees a non-null
     * instance also sees it fully constructed.
     */
    public static FloatController getInstance() {
        if(instance == null){
            synchronized (FloatController.class) {
                if (instance == null) {
                    instance = new FloatController();
                }
            }
        }
        return instance;
    }

    private static volatile FloatController instance;

    /**
     * Bound to the looper of whichever thread first constructs the singleton. Every reply handler
     * posted by dispatchDataResult runs there, so it must be a thread that has a looper, normally
     * the main thread.
     */
    Handler handler = new Handler();

    /**
     * Shows the dialog only when a loading reply has set the flag, and clears the flag so each
     * reply shows at most one dialog. A finishing or destroyed activity keeps the flag set, so a
     * later call with a live activity can still show the dialog.
     */
    public void loadingDialogShow(Activity activity) {
        if (hanhuaLoading) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            hanhuaLoading = false;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
    }

}
