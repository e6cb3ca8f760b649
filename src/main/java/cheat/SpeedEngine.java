package cheat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.torvenix.plugin.bmJiasu.xhook.call.NativeHandler;
import com.zfork.hawk.cheat.MainEntry;

import java.io.File;

public class SpeedEngine {
    public boolean enabled = false;
    public static final SpeedEngine instance = new SpeedEngine();
    public final Handler handler = new Handler(createHandlerThread().getLooper());

    public SpeedEngine() {
    }

    public static SpeedEngine getInstance() {
        return instance;
    }

    private static HandlerThread createHandlerThread() {
        HandlerThread thread = new HandlerThread("MetaZygoteChrono");
        thread.start();
        return thread;
    }

    public static void setCheatSpeed(double score) {
        MainEntry.a(101, new double[]{score, 0, 0});
    }

    public static void resetCheatSpeed() {
        MainEntry.a(101, new double[]{0, 0, 0});
    }

    /**
     * 将字符串转换成浮点类型数值
     *
     * @param value        字符串
     * @param defaultValue 当无法转换成功默认值
     */
    public static float parseFloatOr(String value, int defaultValue) {
        float result = defaultValue;
        try {
            if (value == null || "".equals(value.trim())) {
                return result;
            }
            final Float muliple = Float.valueOf(value);
            result = muliple.floatValue();
            return result;
        } catch (NumberFormatException e) {
            try {
                final Double d = Double.valueOf(value);
                result = d.intValue();
                return result;
            } catch (NumberFormatException ex) {

            }
            return defaultValue;
        }
    }

    public static void resetCheat() {
        MainEntry.a(103, 0.0);
    }

    public static double parseDoubleOr(String value, int defaultValue) {
        double result = defaultValue;
        try {
            if (value == null || value.trim().isEmpty()) {
                return result;
            }
            final double muliple = Double.parseDouble(value);
            result = muliple;
            return result;
        } catch (NumberFormatException e) {

        }
        return defaultValue;
    }

    public void logStatus() {
        Log.e("xhook_new", "isEnabledCheatComponents:" + enabled + " : " + Looper.myLooper() + ":" + Thread.currentThread().getName());
        if (enabled) {
            resetCheat();
        }
    }

    public static void resetCheatAfterLoad() {
        MainEntry.a(103, 0.0);
    }

    public synchronized void startCheat() {
        if (enabled) {
            resetCheat();
        } else {
            NativeHandler.getInstance().start();
        }
    }

    public synchronized void stopCheat() {
        if (enabled) {
            handler.post(() -> resetCheatSpeed());
        } else {
            NativeHandler.getInstance().stop();
        }
    }

    public synchronized void startAllComponents() {
        if (enabled) {
            handler.post(() -> resetCheat());
        } else {
            NativeHandler.getInstance().allStart();
        }
    }

    public void loadCheatLibrary(Context context) {
        try {
            String nativeDir = context.getApplicationInfo().nativeLibraryDir;
            if (new File(nativeDir, "libcheat.so").exists()) {
                System.loadLibrary("cheat");
                Log.e("xhook_new", "loadXHook 成功");
                enabled = true;
                handler.post(() -> resetCheatAfterLoad());
            }
        } catch (Throwable e) {
            Log.e("xhook_new", "loadXHook  失败");
        }
    }

    public synchronized void loadCallLibrary(Context context, String manufacturer) {
        try {
            String callSoPath = context.getFilesDir().getAbsolutePath() + File.separator + "xhook" + File.separator + "BmSpeed64" + File.separator + "libcall.so";
            File callSo = new File(callSoPath);
            if (callSo.exists()) {
                Log.i("xhook", "loadXHook load libcall.so path = " + callSoPath);
                System.load(callSoPath);
            } else {
                System.loadLibrary("call");
            }
            Log.i("xhook", "loadXHook load libcall.so true");
        } catch (Throwable loadError) {
            Log.e("xhook", "loadXHook load libcall.so failed " + loadError.getMessage());

            try {
                System.loadLibrary("call");
                Log.i("xhook", "loadXHook loadLibrary call.so true");
            } catch (Throwable fallbackError) {
                fallbackError.printStackTrace();
                Log.e("xhook", "loadXHook loadLibrary libcall.so failed");
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void setSpeed2(double score) {
        if (enabled) {
            handler.post(() -> setCheatSpeed(score));
        } else {
            try {
                float speedTmp = (float) Math.ceil(score);
                NativeHandler.getInstance().setSpeed(speedTmp);
            } catch (Throwable ignored) {

            }
        }
    }
}
