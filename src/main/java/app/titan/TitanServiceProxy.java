/*
 * Client-side facade for TitanService2. The app stores settings in static fields (token, port,
 * timeouts, library dir, header bypass keys and lines, log and report flags), then start binds
 * with those values as intent extras. On connection, serviceConnection wraps the binder, pushes
 * the current log callback, console and report flags, then tells the ConnectionListener. Log and
 * proxy setters also push to the remote service when it is connected, and URL lookups fall back to
 * the input URL when it is not or the IPC fails. Extras take effect only if the service is not
 * already running, because TitanService2 reads them only on its first bind.
 */
package app.titan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

import static app.titan.SdkLogger.logDebug;
import static app.titan.SdkLogger.logError;

public class TitanServiceProxy
{
    public static final String TAG = "TitanServiceProxy";

    public interface ConnectionListener
    {
        void onConnected();

        void onDisconnected();
    }

    /**
     * Non-null means started: start refuses to run twice while it is set, and
     * onServiceDisconnected rebinds only while it is set.
     */
    public static Context context = null;
    public static String nativeLibraryDir = "";
    public static int token = 0;
    public static int listenPort = 0;
    public static int pauseTimeout = 0;
    public static int sleepTimeout = 0;
    public static ConnectionListener connection = null;
    /**
     * Sent as extras on every bind, but applied only when TitanService2 starts; entries added
     * after that do not reach the running service. stop clears all four lists.
     */
    public static final ArrayList<String> bypassRequestKeys = new ArrayList<String>();
    public static final ArrayList<String> bypassResponseKeys = new ArrayList<String>();
    public static final ArrayList<String> requestLines = new ArrayList<String>();
    public static final ArrayList<String> responseLines = new ArrayList<String>();

    public static MessageListener logCallback = null;
    /**
     * Both flags default to true, and both are pushed to the service on every connection.
     */
    public static boolean logEnabled = true;
    public static boolean proxyEnabled = true;

    /**
     * Null whenever no connection is live; the URL methods return their input unchanged in that
     * state.
     */
    public static TitanService remoteService = null;
    public static final ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder boundService)
        {
            logDebug(TAG, "onServiceConnected: ");
            // With a null binder nothing is wrapped or pushed, and the listener is not told about
            // a connection.
            if (boundService == null)
            {
                return;
            }

            // Settings are pushed before the listener is called, so onConnected sees a service
            // that already matches this side's log and report state.
            setRemoteService(new TitanService.TitanServiceProxy(boundService));
            remoteService.registerCallback(logCallback != null ? logCallbackAdapter : null);
            remoteService.setLogConsole(logEnabled);
            remoteService.setReportEnable(proxyEnabled);
            // Locks on the class, the same lock used by the static synchronized setters, so
            // setConnection cannot change the listener during notification.
            synchronized (TitanServiceProxy.class)
            {
                ConnectionListener listener = connection;
                if (listener != null)
                {
                    listener.onConnected();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            logError(TAG, "onServiceDisconnected: ");
            // Cleared first so URL calls made from onDisconnected already take the fallback path.
            setRemoteService(null);
            synchronized (TitanServiceProxy.class)
            {
                ConnectionListener listener = connection;
                if (listener != null)
                {
                    listener.onDisconnected();
                }
            }

            // still started: bind again so the service comes back
            if (context != null)
            {
                logError(TAG, "onServiceDisconnected: will reconnect service");
                // disconnect unregisters the old connection and clears remoteService, then connect
                // binds again with the current settings.
                disconnect();
                connect();
            }
        }
    };

    public static synchronized void setToken(int token)
    {
        TitanServiceProxy.token = token;
    }

    /**
     * Idempotent once started. It rejects a null ctx and a zero token, so setToken must come
     * first: start(ctx) with the token still 0 logs the token and returns, leaving context null so
     * a later call can retry.
     */
    public static synchronized void start(Context ctx)
    {
        logDebug(TAG, String.format("start: enter. version=%s", "1.10.30"));
        if (context != null)
        {
            logDebug(TAG, "start: leave, service started.");
            return;
        }

        if (ctx == null)
        {
            logDebug(TAG, "start: invalid ctx(nil)");
            return;
        }

        if (token == 0)
        {
            logDebug(TAG, String.format("start: invalid token(%#x)", token));
            return;
        }

        context = ctx;
        bindService();
        logDebug(TAG, "start: leave.");
    }

    /**
     * No-op if not started. Header lists are cleared, but token, port, timeouts, library dir and
     * log settings are kept for a later start.
     */
    public static synchronized void stop()
    {
        logDebug(TAG, "stop: enter.");
        if (context == null)
        {
            return;
        }

        unbindService();
        bypassRequestKeys.clear();
        bypassResponseKeys.clear();
        requestLines.clear();
        responseLines.clear();

        context = null;
        logDebug(TAG, "stop: leave.");
    }


    public static TitanService getRemoteService()
    {
        return remoteService;
    }

    public static TitanService setRemoteService(TitanService remoteService)
    {
        TitanServiceProxy.remoteService = remoteService;
        return remoteService;
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; any failure is logged and not thrown to the
     * caller.
     */
    private static void bindService()
    {
        try
        {
            // add parameters to intent
            Intent intent = new Intent(context, TitanService2.class);
            intent.putExtra("NATIVE_LIBRARY_DIR", nativeLibraryDir);
            intent.putExtra("TOKEN", token);
            intent.putExtra("LISTEN_PORT", listenPort);
            intent.putExtra("PAUSE_TIMEOUT", pauseTimeout);
            intent.putExtra("SLEEP_TIMEOUT", sleepTimeout);

            intent.putStringArrayListExtra("HTTP_REQUEST_HEADER_BYPASS_KEYS", bypassRequestKeys);
            intent.putStringArrayListExtra("HTTP_RESPONSE_HEADER_BYPASS_KEYS", bypassResponseKeys);
            intent.putStringArrayListExtra("HTTP_REQUEST_HEADER_LINES", requestLines);
            intent.putStringArrayListExtra("HTTP_RESPONSE_HEADER_LINES", responseLines);

            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        catch (Throwable t)
        {
            logError(TAG, "bindService: failed", t);
        }
    }

    public static MessageListener getLogCallback()
    {
        return logCallback;
    }

    /**
     * One stub handed to the service for every listener; it reads logCallback per message, so
     * swapping listeners needs no new stub.
     */
    public static final TitanServiceCallback logCallbackAdapter = new TitanServiceCallback.TitanServiceCallbackStub()
    {
        @Override
        public void onLog(String msg)
        {
            MessageListener listener = getLogCallback();
            if (listener != null)
            {
                listener.onMessage(msg);
            }
        }
    };

    public static TitanServiceCallback getLogCallbackAdapter()
    {
        return logCallbackAdapter;
    }

    public static boolean isLogEnabled()
    {
        return logEnabled;
    }

    public static boolean isProxyEnabled()
    {
        return proxyEnabled;
    }

    public static ConnectionListener getConnection()
    {
        return connection;
    }

    public static Context getContext()
    {
        return context;
    }

    public static void disconnect()
    {
        unbindService();
    }

    public static void connect()
    {
        bindService();
    }

    /**
     * Null, empty and exact duplicate keys are ignored with a debug log; adding the same key twice
     * keeps one entry.
     */
    public static synchronized void addBypassRequestKey(String key)
    {
        if (key == null || "".equals(key))
        {
            logDebug(TAG, "addHttpHeaderBypassKey: invalid key(nil)");
            return;
        }

        if (bypassRequestKeys.contains(key))
        {
            logDebug(TAG, String.format("addHttpHeaderBypassKey: duplicated key(%s)", key));
            return;
        }

        bypassRequestKeys.add(key);
    }

    /**
     * DIRECTION_BOTH tries both lists independently: a line already in requestLines but not
     * responseLines is added only to responseLines. A null direction adds nothing.
     */
    public static synchronized void addHttpHeaderLine(MessageDirection direction, String line)
    {
        if (line == null || "".equals(line))
        {
            logDebug(TAG, "addHttpHeaderLine: invalid line(nil)");
            return;
        }

        if (direction == MessageDirection.DIRECTION_REQUEST || direction == MessageDirection.DIRECTION_BOTH)
        {
            if (requestLines.contains(line))
            {
                logDebug(TAG, String.format("addHttpHeaderLine: duplicated request line(%s)", line));
            }
            else
            {
                requestLines.add(line);
            }
        }


        if (direction == MessageDirection.DIRECTION_RESPONSE || direction == MessageDirection.DIRECTION_BOTH)
        {
            if (responseLines.contains(line))
            {
                logDebug(TAG, String.format("addHttpHeaderLine: duplicated response line(%s)", line));
            }
            else
            {
                responseLines.add(line);
            }
        }
    }

    public static synchronized void addBypassResponseKey(String key)
    {
        if (key == null || "".equals(key))
        {
            logDebug(TAG, "addHttpResponseHeaderBypassKey: invalid key(nil)");
            return;
        }

        if (bypassResponseKeys.contains(key))
        {
            logDebug(TAG, String.format("addHttpResponseHeaderBypassKey: duplicated key(%s)", key));
            return;
        }

        bypassResponseKeys.add(key);
    }

    /**
     * Delegates with timeout 0, the same value the VOD variant uses.
     */
    public static synchronized String getDownloadUrl(String url, String code)
    {
        return getDownloadUrlWithTimeout(url, code, 0);
    }

    /**
     * Returns url unchanged when no service is connected or the remote call throws, so callers can
     * always play the returned value.
     */
    public static synchronized String getDownloadUrlWithTimeout(String url, String code, int timeout)
    {
        TitanService service = getRemoteService();
        if (service == null)
        {
            logError(TAG, "getDownloadUrl: service not ready");
            return url;
        }

        try
        {
            return service.getDownloadUrl(url, code, timeout);
        }
        catch (Throwable t)
        {
            logError(TAG, "getDownloadUrl: ipc failed. ", t);
            return url;
        }
    }

    /**
     * Local conversion through UrlUtils; it does not involve the service or the connection.
     */
    public static String toProxyUrl(String pUrl)
    {
        return UrlUtils.unwrapProxyUrl(pUrl);
    }

    public static synchronized String getVodUrl(String url, String code)
    {
        return getVodUrlWithTimeout(url, code, 0);
    }

    public static synchronized String getVodUrlWithTimeout(String url, String code, int timeout)
    {
        TitanService service = getRemoteService();
        if (service == null)
        {
            logError(TAG, "getVodUrl: service not ready");
            return url;
        }

        try
        {
            return service.getVodUrl(url, code, timeout);
        }
        catch (Throwable t)
        {
            logError(TAG, "getVodUrl: ipc failed. ", t);
            return url;
        }
    }

    public static synchronized void setListenPort(int listenPort)
    {
        TitanServiceProxy.listenPort = listenPort;
    }

    /**
     * Updates the local SdkLogger at once. A connected service gets the adapter, or null to
     * detach; otherwise onServiceConnected registers it later.
     */
    public static synchronized void setLogCallback(MessageListener logCallback)
    {
        TitanServiceProxy.logCallback = logCallback;
        SdkLogger.setCallback(logCallback, true);

        // notify if service connected.
        TitanService service = getRemoteService();
        if (service != null)
        {
            service.registerCallback(logCallback != null ? logCallbackAdapter : null);
        }
    }

    /**
     * Local logging switches immediately; the service copy is updated now if connected, or on the
     * next connection.
     */
    public static synchronized void setLogEnabled(boolean logEnabled)
    {
        TitanServiceProxy.logEnabled = logEnabled;
        SdkLogger.setEnabled(logEnabled, true);

        // notify if service connected.
        TitanService service = getRemoteService();
        if (service != null)
        {
            service.setLogConsole(logEnabled);
        }
    }

    /**
     * remoteService is cleared before unbinding so URL calls fall back at once; an unbind error,
     * such as a connection that is not registered, is only logged.
     */
    private static void unbindService()
    {
        setRemoteService(null);
        try
        {
            context.unbindService(serviceConnection);
        }
        catch (Throwable t)
        {
            logError(TAG, "unbindService: failed", t);
        }
    }

    /**
     * A null path is ignored and the previous value, empty by default, is kept.
     */
    public static synchronized void setNativeLibraryDir(String path)
    {
        if (path != null)
        {
            nativeLibraryDir = path;
        }
    }

    public static synchronized void setPauseTimeout(int timeout)
    {
        pauseTimeout = timeout;
    }

    /**
     * Switches reporting locally through ReportManager, and on the service now if connected or on
     * the next connection.
     */
    public static synchronized void setProxyEnabled(boolean enabled)
    {
        TitanServiceProxy.proxyEnabled = enabled;
        ReportManager.setReportEnabled(enabled);

        // notify if service connected.
        TitanService service = getRemoteService();
        if (service != null)
        {
            service.setReportEnable(enabled);
        }
    }

    public static synchronized void setSleepTimeout(int timeout)
    {
        sleepTimeout = timeout;
    }

    public static synchronized void setConnection(ConnectionListener connectionListener)
    {
        connection = connectionListener;
    }
}
