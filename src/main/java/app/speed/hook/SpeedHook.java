package app.speed.hook;

import android.content.Context;
import android.util.Log;

import app.hook.ProcessEnv;

import cheat.SpeedEngine;

import control.SpeedController;

public class SpeedHook {

    public static boolean initialized = false;


    public static final String TAG ="BmSpeed64";
    public static final int MODE_NORMAL = 1;

    public static final int MODE_DOUBLE = 2;

    public static final int MODE_TRIPLE = 3;

    public static final int MODE_QUADRUPLE = 4;


    public static void loadLibrary(){

        if (initialized) {
            return;
        }
        try {
            SpeedEngine.getInstance().loadCheatLibrary(ProcessEnv.context);
            initialized = true;
            Log.i("xhook_new", "initXHook start load true");
        } catch (Exception e) {
            initialized = false;
            Log.i("xhook_new", "initXHook 加速加载SO错误");
        }
    }

    public static void initHook(final Context context, final String enProtect) {

        if (initialized) {
            return;
        }
        if (context == null) {
            return;
        }

        try {
            Log.i("xhook", "initXHook start load");
            SpeedController controller = SpeedController.getInstance();
            controller.init(ProcessEnv.context, enProtect);

            if (SpeedController.state.isReady()) {
                SpeedEngine engine = SpeedEngine.getInstance();
                engine.loadCallLibrary(ProcessEnv.context, enProtect);
                SpeedEngine.instance.startAllComponents();
                initialized = true;
                Log.i("xhook", "initXHook start load true");
            }
        } catch (Exception e) {//Catch exception if there is an error.
            initialized = false;
            Log.i("xhook", "initXHook 加速加载SO错误");
        }

    }

    /*输出一些状态日志*/
    public static void logHookStatus(){
        Log.i("xhook_new", "initXHook" + SpeedEngine.getInstance().isEnabled());

        SpeedEngine engine = SpeedEngine.instance;
        if (engine.isEnabled()) {
            engine.logStatus();
        }
    }

    public static  void  applySpeed(int mode,double speed){


        if(initialized) {
            switch (mode) {
                case MODE_DOUBLE:
                    SpeedEngine.getInstance().setSpeed2(speed);
                    SpeedController.getInstance().setEnabled(true);
                    break;
                case MODE_TRIPLE:
                    SpeedEngine.getInstance().stopCheat();
                    SpeedController.getInstance().setEnabled(true);
                    break;
                case MODE_QUADRUPLE:
                    Log.i("xhook", "speed:" + speed);
                    SpeedEngine.getInstance().setSpeed2(speed);
                    break;
            }
        }
    }

    public static void  applySpeed(int mode,float speed){

        if(initialized) {
            switch (mode) {
                case MODE_DOUBLE:
                    SpeedEngine.getInstance().setSpeed2(speed);
                    SpeedController.getInstance().setEnabled(true);
                    break;
                case MODE_TRIPLE:
                    SpeedEngine.getInstance().stopCheat();
                    SpeedController.getInstance().setEnabled(true);
                    break;
                case MODE_QUADRUPLE:
                    Log.i("xhook", "speed:" + speed);
                    SpeedEngine.getInstance().setSpeed2(speed);
                    break;
            }
        }

    }


}
