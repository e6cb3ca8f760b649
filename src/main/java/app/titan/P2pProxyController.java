/*
 * Holds the static settings and running state of a local P2P proxy built on the TitanSDK native
 * library, and rewrites media URLs to point at that proxy on the loopback address. Callers set the
 * token, port, timeouts and header lists before start2. start2 turns them into a JSON config and
 * starts the SDK on a background thread, then schedules ProxyCheckTask on proxyTimer.
 * ProxyCheckTask probes the data port and keeps proxyReachable current. getVodUrl and
 * getDownloadUrl read that flag, waiting briefly in waitAndGetUrl just after start, and fall back
 * to the original URL with a ReportManager report whenever the proxy can't be used.
 */
package app.titan;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import titan.sdk.android.TitanSDK;

public class P2pProxyController {
    public static final String TAG = "TitanSDKCore";

    /**
     * Set by start2 and cleared by stop, so it marks a started service; every URL method returns
     * its input unchanged while it is null.
     */
    public static Context context = null;
    public static String libDir = "";
    /**
     * start2 refuses to start while this is 0.
     */
    public static int token = 0;
    public static int listenPort = 0;
    public static int pauseTimeout = 0;
    public static int sleepTimeout = 0;
    /**
     * The four lists are read only when start2 builds its config string, so entries added after
     * start2 reach the SDK only at the next start; stop empties them.
     */
    public static final ArrayList<String> requestBypassKeys = new ArrayList();
    public static final ArrayList<String> responseBypassKeys = new ArrayList();
    public static final ArrayList<String> requestHeaderLines = new ArrayList();
    public static final ArrayList<String> responseHeaderLines = new ArrayList();
    /**
     * Non-null while health checks run; ProxyCheckTask stops rescheduling itself once stop has set
     * this to null.
     */
    public static Timer proxyTimer = null;
    /**
     * Wall-clock millis of the latest start2, 0 after stop. It also serves as a start generation
     * checked by the async start thread, and as the origin of the startup wait window in
     * waitAndGetUrl.
     */
    public static long startTime = 0L;
    /**
     * Written by ProxyCheckTask and waitAndGetUrl; getP2pUrl only rewrites URLs while it is true.
     */
    public static boolean proxyReachable = false;
    /**
     * Index into ProxyCheckTask.DELAYS while the SDK has no data port yet; reset to 0 when the
     * async start succeeds.
     */
    public static int retryCount = 0;

    public static String getLibDir() {
        return libDir;
    }

    public static Timer getProxyTimer() {
        return proxyTimer;
    }

    public static Timer setProxyTimer(Timer timer) {
        proxyTimer = timer;
        return timer;
    }

    public static boolean setProxyReachable(boolean value) {
        proxyReachable = value;
        return value;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int value) {
        retryCount = value;
        return value;
    }

    /**
     * Post-increment, so it returns the value before the step: 3 yields 3 and leaves 4.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Null and empty keys are rejected and duplicates only logged, so each key is stored once.
     */
    public static void addHttpRequestBypassKey(String key) {
        if (key != null && !"".equals(key)) {
            if (requestBypassKeys.contains(key)) {
                SdkLogger.logDebug(TAG, String.format("addHttpHeaderBypassKey: duplicated key(%s)", key));
            } else {
                requestBypassKeys.add(key);
            }
        } else {
            SdkLogger.logDebug(TAG,"addHttpHeaderBypassKey: invalid key(nil)");
        }
    }

    /**
     * DIRECTION_BOTH adds the line to both lists, each checked for duplicates on its own; a
     * request or response direction touches only its own list.
     */
    public static void addHttpHeaderLine(MessageDirection direction, String line) {
        if (line != null && !"".equals(line)) {
            if (direction == MessageDirection.DIRECTION_REQUEST || direction == MessageDirection.DIRECTION_BOTH) {
                if (requestHeaderLines.contains(line)) {
                    SdkLogger.logDebug(TAG, String.format("addHttpHeaderLine: duplicated request line(%s)", line));
                } else {
                    requestHeaderLines.add(line);
                }
            }

            if (direction == MessageDirection.DIRECTION_RESPONSE || direction == MessageDirection.DIRECTION_BOTH) {
                if (responseHeaderLines.contains(line)) {
                    SdkLogger.logDebug(TAG, String.format("addHttpHeaderLine: duplicated response line(%s)", line));
                } else {
                    responseHeaderLines.add(line);
                }
            }
        } else {
            SdkLogger.logDebug(TAG, "addHttpHeaderLine: invalid line(nil)");
        }
    }

    public static void addHttpResponseBypassKey(String key) {
        if (key != null && !"".equals(key)) {
            if (responseBypassKeys.contains(key)) {
                SdkLogger.logDebug(TAG, String.format("addHttpResponseHeaderBypassKey: duplicated key(%s)", key));
            } else {
                responseBypassKeys.add(key);
            }
        } else {
            SdkLogger.logDebug(TAG, "addHttpResponseHeaderBypassKey: invalid key(nil)");
        }
    }

    public static String encodeUrl(String value) {
        return UrlUtils.unwrapProxyUrl(value);
    }

    /**
     * Waits at most 200 ms for the proxy.
     */
    public static synchronized String getDownloadUrl(String url, String option) {
        return getDownloadUrl(url, option, 200);
    }

    /**
     * Uses the URL's last path segment as the proxy file name with type "dl". With no context, a
     * null url, or a null or empty segment, it files a "user" report and returns url unchanged.
     * For example, a path ending in /a/b.bin gives the segment b.bin.
     */
    public static synchronized String getDownloadUrl(String url, String option, int timeout) {
        if (context != null && url != null) {
            Uri uri = Uri.parse(url);
            String lastSegment = uri.getLastPathSegment();
            if (lastSegment != null && !"".equals(lastSegment)) {
                return waitAndGetUrl(lastSegment, url, "dl", option, timeout);
            }
            else {
                // The description records whether the segment was null or empty.
                String msg = "last segment";
                if (lastSegment == null) {
                    msg += " null";
                } else {
                    msg += " empty";
                }
                ReportManager.getInstance().addReport(
                        new ReportManager.ReportItem(
                                url,
                                "dl",
                                ReportManager.ReportItem.RESULT_USER,
                                timeout,
                                startTime,
                                msg));
            }
        } else {
            // When both context and url are missing, both reasons are appended to one string.
            String msg = "";
            if (context == null) {
                msg += "context null";
            }
            if (url == null) {
                msg += "url null";
            }

            ReportManager.getInstance().addReport(
                    new ReportManager.ReportItem(
                            url,
                            "dl",
                            ReportManager.ReportItem.RESULT_USER,
                            timeout,
                            startTime,
                            msg));
        }

        return url;
    }

    public static synchronized String getVodUrl(String url, String option) {
        return getVodUrl(url, option, 200);
    }

    /**
     * Same checks as getDownloadUrl, but a segment ending in .m3u8 or .m3u selects type "m3u8",
     * which getP2pUrl maps onto the URL's own path; any other segment gives "vod".
     */
    public static synchronized String getVodUrl(String url, String option, int timeout) {
        if (context != null && url != null) {
            Uri uri = Uri.parse(url);
            String lastSegment = uri.getLastPathSegment();
            if (lastSegment != null && !"".equals(lastSegment)) {
                String fileType = "vod";
                if (lastSegment.endsWith(".m3u8") || lastSegment.endsWith(".m3u")) {
                    fileType = "m3u8";
                }

                return waitAndGetUrl(lastSegment, url, fileType, option, timeout);
            }
            else {
                String msg = "last segment";
                if (lastSegment == null) {
                    msg += " null";
                } else {
                    msg += " empty";
                }
                ReportManager.getInstance().addReport(
                        new ReportManager.ReportItem(
                                url,
                                "vod",
                                ReportManager.ReportItem.RESULT_USER,
                                timeout,
                                startTime,
                                msg));
            }
        } else {
            String msg = "";
            if (context == null) {
                msg += "context null";
            }
            if (url == null) {
                msg += "url null";
            }

            ReportManager.getInstance().addReport(
                    new ReportManager.ReportItem(
                            url,
                            "vod",
                            ReportManager.ReportItem.RESULT_USER,
                            timeout,
                            startTime,
                            msg));
        }

        return url;
    }

    public static void setListenPort(int port) {
        listenPort = port;
    }

    /**
     * Passing false makes SdkLogger also switch the native SDK's callback on or off.
     */
    public static synchronized void setLogCallback(MessageListener callback) {
        SdkLogger.setCallback(callback, false);
    }

    /**
     * Passing false makes SdkLogger also switch the native console log.
     */
    public static synchronized void setLogEnabled(boolean enable) {
        SdkLogger.setEnabled(enable, false);
    }

    /**
     * A null value keeps the previous directory.
     */
    public static void setLibDir(String value) {
        if(value != null) {
            libDir = value;
        }

    }

    public static void setPauseTimeout(int value) {
        pauseTimeout = value;
    }

    public static synchronized void setReportEnabled(boolean enable) {
        ReportManager.setReportEnabled(enable);
    }

    public static void setSleepTimeout(int value) {
        sleepTimeout = value;
    }

    public static void setToken(int value) {
        token = value;
    }

    /**
     * Returns without restarting if already started, if ctx is null or if token is 0. Otherwise it
     * records context and startTime at once, so URL calls see a started service. Library loading
     * and SDK start are left to a new thread.
     */
    public static synchronized void start2(Context ctx) {
        SdkLogger.logDebug(TAG, String.format("start: enter. version=%s", "1.10.30"));
        if (context != null) {
            SdkLogger.logDebug(TAG, "start: leave, service started.");
            return;
        }

        if (ctx == null) {
            SdkLogger.logDebug(TAG, "start: invalid ctx(nil)");
            return;
        }

        if (token == 0) {
            int value = token;
            SdkLogger.logDebug(TAG,String.format("start: invalid token(%#x)", value));
            return;
        }

        context = ctx;
        startTime = System.currentTimeMillis();

        // The config string is fixed when toString runs below, so later changes to these fields
        // don't reach this start.
        HashMap map = new HashMap();

        map.put("token", token);
        map.put("listen_port", listenPort);
        map.put("pause_timeout", pauseTimeout);
        map.put("sleep_timeout", sleepTimeout);
        map.put("http_request_header_bypass_keys", requestBypassKeys);
        map.put("http_response_header_bypass_keys", responseBypassKeys);
        map.put("http_request_header_lines", requestHeaderLines);
        map.put("http_response_header_lines", responseHeaderLines);

        final JSONObject json = new JSONObject(map);
        final Context appContext = ctx;
        final String config = json.toString();
        // Captured so the thread can tell whether stop, or a stop followed by a new start,
        // happened while the library was loading.
        final long startedAt = startTime;
        new Thread() {
            public void run() {
                try {
                    SdkLogger.logDebug(TAG,
                            String.format("start-async: abis=[%s, %s], os=%d, app=%d",
                                    Build.CPU_ABI,
                                    Build.CPU_ABI2,
                                    Build.VERSION.SDK_INT,
                                    appContext.getApplicationInfo().targetSdkVersion));
                    String sdkDir = TitanConfig.getSdkDir(appContext);
                    ReportManager.getInstance().setRootDir(sdkDir);
                    File libFile = new File(getLibDir());
                    SdkLogger.logDebug(TAG,
                            String.format("start-async: start. root=%s, dynLib=%s(exists=%b), config=%s",
                                    sdkDir,
                                    getLibDir(),
                                    libFile.exists(),
                                    config));
                    // Loading happens outside the class lock, so start2, stop and the URL getters
                    // aren't blocked during a slow load.
                    TitanSDK.loadNativeLibrary(appContext, getLibDir());
                    long delta;
                    // Rechecked under the same lock that stop and start2 hold, so SDK start and
                    // timer creation can't interleave with stop.
                    synchronized (P2pProxyController.class) {
                        if (context != appContext || startTime != startedAt) {
                            SdkLogger.logDebug(TAG, "start-async: skipped, service stopped.");
                            return;
                        }
                        TitanSDK.start(appContext, sdkDir, config);
                        proxyTimer = new Timer();
                        proxyReachable = false;
                        retryCount = 0;
                        // The first check runs after 50 ms, and each task schedules the next one.
                        proxyTimer.schedule(new ProxyCheckTask(), 50L);
                    }
                    // Time from start2 to a started SDK, since startTime was taken before the
                    // thread began.
                    delta = System.currentTimeMillis() - startTime;
                    SdkLogger.logDebug(TAG,
                            String.format("start-async: ok. start=%d, delay1=%d", new Long(startTime), new Long(delta)));
                } catch (Throwable t) {
                    SdkLogger.logDebug(TAG, "start-async: failed. ", t);
                }
            }
        }.start();
        SdkLogger.logDebug(TAG, "start: leave.");
    }

    /**
     * Does nothing when not started. Nulling proxyTimer lets a ProxyCheckTask already running see
     * null and stop its chain.
     */
    public static synchronized void stop() {
        SdkLogger.logDebug(TAG, "stop: enter.");
        if (context == null) {
            return;
        }

        if(proxyTimer != null) {
            proxyTimer.cancel();
            proxyTimer = null;
        }

        try {
            // A failing native stop is logged and the cleanup below still runs.
            TitanSDK.stop(context);
        } catch (Throwable t) {
            SdkLogger.logDebug(TAG, "stop: failed. ", t);
        }

        requestBypassKeys.clear();
        responseBypassKeys.clear();
        requestHeaderLines.clear();
        responseHeaderLines.clear();

        // release triggers a last flush and drops the singleton, so the next getInstance builds a
        // fresh manager.
        ReportManager.getInstance().release();

        context = null;
        // Resetting startTime makes a pending async start fail its startedAt comparison and skip.
        startTime = 0L;

        SdkLogger.logDebug(TAG, "stop: leave.");
    }

    /**
     * Builds a loopback proxy URL for url. It returns url itself, after filing a report, when the
     * service isn't started, an argument is null, the port is not positive, the proxy isn't marked
     * reachable, the type is unknown, or anything throws. It is not synchronized and reads the
     * shared static state directly.
     */
    public static String getP2pUrl(
            String fileName,
            String url,
            String fileType,
            String option,
            long timeout) {
        if (context == null || fileName == null || url == null || fileType == null) {
            // Reasons are appended one after another, with no separator.
            String reason = "";
            if (context == null) {
                reason += "context null";
            }

            if (fileName == null) {
                reason += "last segment null";
            }

            if (url == null) {
                reason += "url null";
            }

            if (fileType == null) {
                reason += "protocol null";
            }

            ReportManager.getInstance().addReport(
                    new ReportManager.ReportItem(
                            url,
                            fileType,
                            ReportManager.ReportItem.RESULT_USER,
                            timeout,
                            startTime,
                            reason));
            return url;
        }
        try {
            // The port is read fresh on every call rather than cached.
            int dataPort = TitanSDK.getPort();
            if (dataPort <= 0) {
                SdkLogger.logError(TAG,
                        String.format("p2p disabled<2>: dataport=%d", new Integer(dataPort)));
                ReportManager.getInstance().addReport(
                        new ReportManager.ReportItem(
                                url,
                                fileType,
                                ReportManager.ReportItem.RESULT_PORT,
                                timeout,
                                startTime));
                return url;
            }

            if (!proxyReachable) {
                SdkLogger.logError(TAG, "p2p disabled<3>: proxy found");
                ReportManager.getInstance().addReport(
                        new ReportManager.ReportItem(
                                url,
                                fileType,
                                ReportManager.ReportItem.RESULT_PROXY,
                                timeout,
                                startTime));
                return url;
            }

            // When given, the option is Base64-encoded by UrlUtils and appended last as an option
            // parameter.
            String encOption = "";
            if (option != null) {
                encOption = option;
                encOption = "&option=" + UrlUtils.encodeBase64(encOption);
            }

            String proxyUrl;
            String encUrl = UrlUtils.encodeBase64(url);
            switch(fileType) {
                case "vod":
                case "dl":
                    // URLEncoder form-encodes the name, so a space becomes a plus sign.
                    fileName = URLEncoder.encode(fileName);
                    proxyUrl = String.format(
                                    "http://127.0.0.1:%d/titan_pcdn_service/%s?type=%s&url=%s",
                                    new Integer(dataPort),
                                    fileName,
                                    fileType,
                                    encUrl);
                    break;
                case "m3u8":
                    String encodedPath = Uri.parse(url).getEncodedPath();
                    // The path is placed straight after the port, so it must begin with a slash;
                    // otherwise the call falls back with an m3u8 report.
                    if (encodedPath == null || !encodedPath.startsWith("/")) {
                        SdkLogger.logError(TAG, String.format("p2p disabled<1>: invalid originUrl=%s, urlPath=%s",
                                        url,
                                        encodedPath));
                        ReportManager.getInstance().addReport(
                                new ReportManager.ReportItem(
                                        url,
                                        fileType,
                                        ReportManager.ReportItem.RESULT_M3U8,
                                        timeout,
                                        startTime));
                        return url;
                    }

                    proxyUrl = String.format(
                                    "http://127.0.0.1:%d%s?type=m3u8&url=%s",
                                    new Integer(dataPort),
                                    encodedPath,
                                    encUrl);
                    break;
                default:
                    SdkLogger.logError(TAG, "p2p disabled<5>: invalid protocol=" + fileType);
                    ReportManager.getInstance().addReport(
                            new ReportManager.ReportItem(
                                    url,
                                    fileType,
                                    ReportManager.ReportItem.RESULT_PROTOCOL,
                                    timeout,
                                    startTime));
                    return url;
            }

            proxyUrl += encOption;
            SdkLogger.logDebug(TAG, String.format("p2p url: %s -> %s", url, proxyUrl));
            return proxyUrl;
        } catch (Throwable e) {
            SdkLogger.logError(TAG, "p2p disabled<0>: ", e);
            ReportManager.getInstance().addReport(
                    new ReportManager.ReportItem(
                            url,
                            fileType,
                            e.getMessage(),
                            timeout,
                            startTime));
            return url;
        }
    }

    /**
     * Blocks only while the proxy is not yet reachable, timeout is positive and less than
     * DEFAULT_TIMEOUT (3000 ms) has passed since start. It then probes about every 10 ms until the
     * earlier of its own deadline and the window's end. Example: startTime 10000, now 12900,
     * timeout 200 gives a window end of 13000 and an own deadline of 13100, so it waits at most
     * 100 ms. Either way the result comes from getP2pUrl.
     */
    public static String waitAndGetUrl(
            String lastSegment,
            String url,
            String protocol,
            String option,
            int timeout) {
        long maxStart = startTime + ProxyCheckTask.DEFAULT_TIMEOUT;
        long startMs = System.currentTimeMillis();
        // shortly after start, poll the local proxy until it answers or the timeout ends
        if (!proxyReachable && timeout > 0 && startMs < maxStart) {
            // Takes whichever deadline comes first.
            long start = startMs + timeout;
            long end = maxStart;
            if (start <= end) {
                end = start;
            }

            while(startMs < end && !proxyReachable) {
                int port = TitanSDK.getPort();
                if (port > 0) {
                    // Each probe may itself take up to its 200 ms timeouts, so the loop can run
                    // past end by one probe.
                    if (ProxyChecker.checkProxy(
                            port,
                            200,
                            200,
                            "{\"ping\":\"pong\"}",
                            200)) {
                        proxyReachable = true;
                        break;
                    }
                }

                ThreadUtils.sleep(10L);
                startMs = System.currentTimeMillis();
            }

            return getP2pUrl(lastSegment, url, protocol, option, (long) timeout);
        }

        return getP2pUrl(lastSegment, url, protocol, option, (long) timeout);
    }

    /**
     * One-shot TimerTask. Each run probes the proxy and schedules a fresh task on proxyTimer, so
     * checks continue as a chain until stop nulls the timer.
     */
    public static class ProxyCheckTask extends TimerTask {
        public static final int DEFAULT_TIMEOUT = 3000;
        /**
         * Backoff in milliseconds while the SDK has no data port, one entry per retry.
         */
        public static final int[] DELAYS = {50, 100, 150, 200, 250, 300, 400, 500, 500, 500};

        /**
         * Walks DELAYS through retryCount, then stays at 60 s. Retries 0 to 9 give 50 up to 500
         * ms, and the eleventh wait is 60000 ms.
         */
        public int nextDelay() {
            int delay;
            if (getRetryCount() < DELAYS.length) {
                delay = DELAYS[retryCount];
                incrementRetryCount();
            } else {
                delay = 60000;
            }

            return delay;
        }

        /**
         * Three outcomes. With no port it retries on the backoff. A failed probe marks the proxy
         * unreachable and retries in 60 s. A successful probe marks it reachable and rechecks in 5
         * minutes.
         */
        public final void checkProxy() {
            if (P2pProxyController.getProxyTimer() == null) {
                SdkLogger.logError(P2pProxyController.TAG, String.format("[proxy]: check quit"));
                return;
            }

            int port = TitanSDK.getPort();
            if (port <= 0) {
                proxyReachable = false;
                int delay = nextDelay();
                SdkLogger.logDebug(P2pProxyController.TAG, String.format("[proxy]: sdk not ready, dataport=%d, try=%d, delay=%d", new Object[]{port, Integer.valueOf(P2pProxyController.retryCount), new Integer(delay)}));

                // The timer is read again because stop may have cleared it meanwhile. Scheduling
                // on a timer stop has cancelled throws IllegalStateException, which run catches
                // and logs, ending the chain.
                Timer timer = P2pProxyController.proxyTimer;
                if(timer != null){
                    timer.schedule(new P2pProxyController.ProxyCheckTask(), delay);
                }
            } else {
                int delay;
                int scheduleDelay;
                if (!ProxyChecker.checkProxy(port, 500, 500, "{\"ping\":\"pong\"}",500)) {
                    delay = 60000;
                    scheduleDelay = 60000;
                    proxyReachable = false;
                    SdkLogger.logDebug(P2pProxyController.TAG, String.format("[proxy]: proxy found, dataport=%d, try=%d, delay=%d", new Object[]{port, Integer.valueOf(P2pProxyController.retryCount), new Integer(delay)}));

                    Timer timer = P2pProxyController.proxyTimer;
                    if(timer != null){
                        timer.schedule(new P2pProxyController.ProxyCheckTask(), (long)scheduleDelay);
                    }
                } else {
                    scheduleDelay = 300000;
                    delay = 300000;
                    proxyReachable = true;
                    SdkLogger.logDebug(P2pProxyController.TAG, String.format("[proxy]: check ok, dataport=%d, try=%d, delay=%d", new Object[]{port, Integer.valueOf(P2pProxyController.retryCount), new Integer(delay)}));

                    Timer timer = P2pProxyController.proxyTimer;
                    if(timer != null){
                        timer.schedule(new ProxyCheckTask(), (long)scheduleDelay);
                    }
                }
            }

        }

        /**
         * Catches everything, because an exception escaping a TimerTask would end the Timer's
         * thread and every later check.
         */
        public void run() {
            try {
                checkProxy();
            } catch (Throwable t) {
                SdkLogger.logDebug(TAG, "[proxy]: run failed. ", t);
            }

        }
    }
}
