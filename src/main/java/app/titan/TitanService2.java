/*
 * Hosts P2pProxyController behind an Android bound service. The first onBind copies the binding
 * intent's extras (library dir, token, port, timeouts, header bypass keys and header lines) into
 * P2pProxyController, then starts it and returns the binder. Later binds while running return the
 * same binder without reapplying extras. Clients use the binder to register a log callback, switch
 * console logging and reporting, and ask P2pProxyController for download or VOD URLs. Log messages
 * flow from SdkLogger through logForwarder to whichever callback is stored at that moment;
 * onDestroy stops the controller and clears running so a later bind starts it again.
 */
package app.titan;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import static app.titan.SdkLogger.logDebug;
import static app.titan.ThreadUtils.runSafely;

public class TitanService2 extends Service
{
    public static final String TAG = "TitanService";

    /**
     * Single shared slot read by logForwarder on every message; each registerCallback replaces the
     * previous value, and null detaches it.
     */
    public static TitanServiceCallback callback = null;

    // 用于进程间的设置，主要是设置日志回调和开关相关
    public final IBinder binder = new TitanService.TitanServiceStub()
    {
        @Override
        public void registerCallback(TitanServiceCallback cb)
        {
            logDebug("ITitanService", "[TitanSDK]: registerLogCallback. ");
            // The callback is stored first, so by the time SdkLogger is given logForwarder there
            // is already a target for it to forward to.
            setCallback(cb);
            // SdkLogger only gets a listener while a client callback exists; registering null
            // removes the forwarder as well as the stored callback.
            SdkLogger.setCallback(cb != null ? logForwarder : null, false);
        }

        @Override
        public void setLogConsole(boolean enabled)
        {
            SdkLogger.setEnabled(enabled, false);
        }

        @Override
        public void setReportEnable(boolean enabled)
        {
            ReportManager.setReportEnabled(enabled);
        }

        @Override
        public String getDownloadUrl(String url, String code, int timeout)
        {
            // The timeout is passed through unchanged; the proxy client sends 0 for its no-timeout
            // variants.
            return P2pProxyController.getDownloadUrl(url, code, timeout);
        }

        @Override
        public String getVodUrl(String url, String code, int timeout)
        {
            return P2pProxyController.getVodUrl(url, code, timeout);
        }
    };

    public static TitanServiceCallback getCallback()
    {
        return callback;
    }

    public static TitanServiceCallback setCallback(TitanServiceCallback callback)
    {
        TitanService2.callback = callback;
        return callback;
    }
    
    /**
     * Reads callback per message instead of capturing it, so a later registerCallback takes effect
     * without touching SdkLogger again.
     */
    public static MessageListener logForwarder = new MessageListener()
    {
        @Override
        public void onMessage(final String msg)
        {
            // Local copy keeps the null check and the onLog call on the same reference even if
            // callback is cleared in between.
            final TitanServiceCallback cb = getCallback();
            if (cb != null)
            {
                // runSafely swallows any exception thrown by onLog, so a failing client callback
                // cannot break the code that is logging.
                runSafely(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cb.onLog(msg);
                    }
                });
            }
        }
    };

    public static MessageListener getLogForwarder()
    {
        return logForwarder;
    }

    /**
     * Static flag that gates the start path in onBind; it is set before the controller starts and
     * cleared only in onDestroy.
     */
    public static boolean running = false;

    public TitanService2()
    {
    }

    @Override
    public synchronized IBinder onBind(Intent intent)
    {
        if (running)
        {
            logDebug(TAG, "onBind: service running");
            return binder;
        }

        logDebug(TAG, "onBind: start service");
        running = true;

        // retrieve parameters from intent
        P2pProxyController.setLibDir(intent.getStringExtra("NATIVE_LIBRARY_DIR"));
        // Missing integer extras fall back to 0; for example, an intent without TOKEN leaves the
        // controller token at 0.
        P2pProxyController.token = intent.getIntExtra("TOKEN", 0);
        P2pProxyController.listenPort = intent.getIntExtra("LISTEN_PORT", 0);
        P2pProxyController.pauseTimeout = intent.getIntExtra("PAUSE_TIMEOUT", 0);
        P2pProxyController.sleepTimeout = intent.getIntExtra("SLEEP_TIMEOUT", 0);

        // Each list extra is optional: null means it was absent and nothing is added, otherwise
        // entries are added in list order.
        ArrayList<String> lines = intent.getStringArrayListExtra("HTTP_REQUEST_HEADER_BYPASS_KEYS");
        if (lines != null)
        {
            for (String line : lines)
            {
                P2pProxyController.addHttpRequestBypassKey(line);
            }
        }

        lines = intent.getStringArrayListExtra("HTTP_RESPONSE_HEADER_BYPASS_KEYS");
        if (lines != null)
        {
            for (String line : lines)
            {
                P2pProxyController.addHttpResponseBypassKey(line);
            }
        }

        lines = intent.getStringArrayListExtra("HTTP_REQUEST_HEADER_LINES");
        if (lines != null)
        {
            for (String line : lines)
            {
                P2pProxyController.addHttpHeaderLine(MessageDirection.DIRECTION_REQUEST, line);
            }
        }

        lines = intent.getStringArrayListExtra("HTTP_RESPONSE_HEADER_LINES");
        if (lines != null)
        {
            for (String line : lines)
            {
                P2pProxyController.addHttpHeaderLine(MessageDirection.DIRECTION_RESPONSE, line);
            }
        }

        // Started only after every setting above is applied, so the controller starts with the
        // full configuration.
        P2pProxyController.start2(this);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        logDebug(TAG, "onUnbind: ");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy()
    {
        logDebug(TAG, "onDestroy: stop service");
        super.onDestroy();

        // A failing stop is logged rather than thrown, and running is still reset below.
        try
        {
            P2pProxyController.stop();
        }
        catch (Throwable t)
        {
            logDebug(TAG, "onDestroy: failed. ", t);
        }

        running = false;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        logDebug(TAG, String.format("onStartCommand: why here? startId=%d", startId));
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
