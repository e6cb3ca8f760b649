/*
 * Collects failure reports from URL rewriting, merges repeats of the same url and error, and posts
 * them as JSON batches. addReport merges under lock and lazily starts a Timer that runs ReportTask
 * every 5 s. That task sends at most once per 30 s, requeues failed batches below a size limit,
 * and cancels the timer when nothing is queued. release marks the instance released, starts one
 * final flush and clears the singleton.
 */
package app.titan;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    public static final String TAG = "TitanReport";

    public static String rootDir;
    public static String deviceId;

    public static final String CONFIG_FILE_NAME = "titan.config";

    /**
     * One merged report; count is how often the same url and error were added, and startTime is
     * stamped when the batch is sent.
     */
    public static class ReportItem {
        public static String RESULT_OK = "ok";
        public static String RESULT_PORT = "port";
        public static String RESULT_PROXY = "proxy";
        public static String RESULT_M3U8 = "m3u8";
        public static String RESULT_PROTOCOL = "protocol";
        public static String RESULT_USER = "user";

        public String url;
        public String error;
        public String description;
        public long timestamp;
        public long startTime;
        public int count;
        public String mode;
        public String streamType;
        public long timeout;
        public long sdkStartTime;

        /**
         * Leaves the description empty.
         */
        public ReportItem (String url, String stream, String err, long timeout, long sdkStart) {
            this(url, stream, err, timeout, sdkStart, "");
        }

        public ReportItem (String url, String stream, String err, long timeout, long sdkStart, String desc) {
            this.mode = "GET_URL";
            this.url = url;
            this.timestamp = System.currentTimeMillis();
            this.count = 0;
            this.streamType = stream;
            this.error = err;
            this.description = desc;
            this.timeout = timeout;
            this.sdkStartTime = sdkStart;
            // A null url becomes empty, so the url-plus-error map key and equals can use it.
            if (this.url == null) {
                this.url = "";
            }
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("mode", this.mode);
                obj.put("t0", this.startTime);
                obj.put("url", this.url);
                obj.put("styp", this.streamType);
                obj.put("count", this.count);
                obj.put("ts", this.timestamp);
                obj.put("error", this.error);
                obj.put("description", this.description);
                obj.put("timeout", this.timeout);
                obj.put("sdkstart", this.sdkStartTime);
            } catch (JSONException e) {
                SdkLogger.logError(ReportManager.TAG, "json error: " +  e.getMessage());
            }
            return obj;
        }

        /**
         * Compares the same two fields that form the map key in addReport.
         */
        public boolean equals(Object obj) {
            return (obj instanceof ReportItem) && this.url.equals(((ReportItem) obj).url)
                    && this.error.equals(((ReportItem) obj).error);
        }
    }

    // Sends queued reports at most every 30 s; a failed batch is queued again while under the limit.
    public class ReportTask extends TimerTask {
        /**
         * Cancels the timer when nothing is queued, throttles sends, and swaps the map out under
         * lock so the network post runs outside the lock.
         */
        public void flush() {
            synchronized(ReportManager.this.lock) {
                if (ReportManager.this.items.size() == 0) {
                    if (ReportManager.this.timer != null) {
                        ReportManager.this.timer.cancel();
                        ReportManager.this.timer = null;
                    }

                    ReportManager.this.lastReportTime = 0L;
                    SdkLogger.logDebug(ReportManager.TAG, "cancel schedule report when no item");
                    return;
                }
            }

            // The task fires every 5 s but sends only once 30 s have passed since the last
            // success; a lastReportTime of 0 lets it send at once.
            if (System.currentTimeMillis() - ReportManager.this.lastReportTime < ReportManager.this.flushIntervalMs) {
                return;
            }

            JSONArray jsonArray = new JSONArray();
            HashMap<String, ReportItem> items;
            synchronized(ReportManager.this.lock) {
                // A new map is swapped in so addReport can keep collecting during the post.
                items = ReportManager.this.items;
                ReportManager.this.items = new HashMap<>();
                Iterator<ReportItem> iterator = items.values().iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    ReportManager.ReportItem item = iterator.next();
                    // The send time goes out as t0.
                    item.startTime = System.currentTimeMillis();
                    jsonArray.put(item.toJson());
                }
            }

            String reportUrl = "https://gw.report-collector.example/report/error/v2?" +
                    "os=android" +
                    "&did=" + loadDeviceId() +
                    "&sdkver=" + "1.10.30";
            // Undoes the escaped slashes in the JSON text so URLs appear as written.
            String jsonStr = jsonArray.toString().replace("\\/", "/");
            // with reporting disabled the batch counts as sent
            boolean ok = true;
            if (ReportManager.reportEnabled) {
                ok = ProxyChecker.postMessage(reportUrl, jsonStr);
            }

            synchronized(ReportManager.this.lock) {
                if (!ReportManager.this.released) {
                    if (ok) {
                        ReportManager.this.lastReportTime = System.currentTimeMillis();
                    } else if (ReportManager.this.items.size() + items.size() < ReportManager.this.maxItems) {
                        ReportManager.this.items.putAll(items);
                    }
                    return;
                }

                // After release nothing is requeued, and the timer ends after this last attempt.
                if (ReportManager.this.timer != null) {
                    ReportManager.this.timer.cancel();
                    ReportManager.this.timer = null;
                }
                SdkLogger.logDebug(ReportManager.TAG, "cancel schedule report when release " + this);

            }
        }

        public void run() {
            try{
                flush();
            } catch (Throwable e) {
                SdkLogger.logError(ReportManager.TAG, "task: " + e.getMessage());
            }
        }
    }

    public static boolean reportEnabled = true;

    public static ReportManager instance = null;

    /**
     * Returns the cached id once set, or the current value when rootDir is empty. Otherwise it
     * reads the first line of the config file as JSON and takes its DID field; read or parse
     * errors are only logged.
     */
    public final String loadDeviceId() {
        if (TextUtils.isEmpty(rootDir) || !TextUtils.isEmpty(ReportManager.deviceId)) {
            return ReportManager.deviceId;
        }

        File file = new File(rootDir + File.separator + CONFIG_FILE_NAME);
        if (file.exists()) {
            try (FileReader reader = new FileReader(file);
                 BufferedReader bufferedReader = new BufferedReader(reader)) {
                String line = bufferedReader.readLine();
                JSONObject json = new JSONObject(line);
                deviceId = json.getString("DID");
            } catch (IOException | JSONException e) {
                SdkLogger.logError(TAG, "config file error: " + e.getMessage());
            }
        }

        return ReportManager.deviceId;
    }

    /**
     * A new key's count goes from 0 to 1 and the item is stored. A repeat bumps the stored item's
     * count and drops the new one. The first report starts the timer, whose first run is
     * immediate.
     */
    public void addReport(ReportItem report) {
        if (!reportEnabled) {
            SdkLogger.logDebug(TAG, "report disabled");
            return;
        }
        try {
            synchronized(lock) {
                if (!items.containsKey(report.url + report.error)) {
                    report.count++;
                    items.put(report.url + report.error, report);
                } else {
                    items.get(report.url + report.error).count++;
                }

                if (this.timer == null) {
                    SdkLogger.logDebug(ReportManager.TAG, "start schedule report");
                    this.timer = new Timer();
                    this.timer.scheduleAtFixedRate(new ReportTask(), 0L, 5000L);
                }
            }
        } catch (Throwable e) {
            SdkLogger.logError(TAG, "addReport: " + e.getMessage());
        }
    }

    public Timer timer;
    public HashMap<String, ReportItem> items = new HashMap<>();

    public final Object lock = new Object();
    public final long flushIntervalMs = 30000L;
    public final long maxItems = 100L;

    public long lastReportTime = 0L;
    public boolean released = false;


    public static boolean isReportEnabled() {
        return ReportManager.reportEnabled;
    }

    /**
     * Created on demand; after release, the next call creates a new instance.
     */
    public static ReportManager getInstance() {
        if (ReportManager.instance == null) {
            ReportManager.instance = new ReportManager();
        }
        return ReportManager.instance;
    }

    /**
     * Without a running timer, no final flush is scheduled. Resetting lastReportTime lets the
     * final task pass the 30 s throttle, and released makes it cancel its timer afterwards.
     */
    public void release() {
        try {
            synchronized(this.lock) {
                this.released = true;
                this.lastReportTime = 0;

                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = new Timer();
                    this.timer.schedule(new ReportTask(), 0);
                }
                instance = null;
                SdkLogger.logDebug(TAG, "release report " + this);
            }
        } catch (Throwable e) {
            SdkLogger.logError(TAG, "release: " + e.getMessage());
        }
    }

    public static void setReportEnabled(boolean enable) {
        ReportManager.reportEnabled = enable;
    }

    public void setRootDir(String dir) {
        rootDir = dir;
    }
}
