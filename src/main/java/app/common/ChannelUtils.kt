/*
 * Resolves the app's distribution channel name and the numeric channel code sent with statistics,
 * and also offers a few package and process helpers. The channel name comes first from the cached
 * config JSON (channelStatisticsNo.channel), then from the manifest's BM_CHANNEL meta-data, and
 * otherwise defaults to "joke". A code is found by mapping that name through one of two tables,
 * where "1" means no match. A "1" is then replaced by the config's channelStatisticsNo.statistical
 * value when one is present. loadStatisticsConfig fills the shared jsonChannel and statisticalCode
 * fields that these lookups read, and each resolved name or code is memoized in a private field,
 * though a code still at "1" is retried on later calls.
 */
package app.common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import cache.ConfigCache
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.json.JSONObject
import java.io.File

object ChannelUtils {

    /** 调用方写作 ChannelUtils.instance */
    @JvmField
    val instance: ChannelUtils = this
    /**
     * Memoized channel name; once it is non-empty, getChannelName returns it without reading the
     * config or the manifest again.
     */
    private var channelName: String? = null
    /**
     * Memoized full-table code, or the config's statistical override, filled only by
     * getChannelCodeFromConfig.
     */
    private var channelCode: String? = null
    /**
     * Memoized legacy-table code, or the config's statistical override, filled only by
     * resolveCachedChannelCode.
     */
    private var legacyChannelCode: String? = null
    /**
     * Raw "channel" value copied from the config by loadStatisticsConfig; a JSON null arrives here
     * as the text "null", which is why readers compare against that string.
     */
    private var jsonChannel: String? = null
    /**
     * Raw "statistical" value from the config; like jsonChannel, it can hold the text "null" and
     * keeps its old value when a later config load lacks the key.
     */
    private var statisticalCode: String? = null
    /**
     * Being true, it routes getChannel and both code lookups through the config-aware paths
     * instead of the direct manifest and table reads.
     */
    private const val useNewLookup = true

    @JvmStatic
    fun getVersionName(context: Context): String? {
        // Any exception during the package lookup skips the assignment below, so the caller gets
        // "" rather than an error.
        var versionName = ""
        try {
            val pi: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
            if (versionName.length <= 0) {
                return ""
            }
        } catch (e: Exception) {
        }
        return versionName
    }

    @JvmStatic
    fun getChannel(context: Context?): String? {
        // Goes through getChannelName, so a channel named in the config takes priority over the
        // manifest value.
        return if (useNewLookup) getChannelName(context) else readMetaDataChannel(context)
    }

    @JvmStatic
    fun getChannelCode(context: Context?): String {
        return if (useNewLookup) {
            // The config-aware full-table code: the table result, or the config's statistical code
            // when the table yields "1".
            getChannelCodeFromConfig(context) ?: channelToId(context)
        } else {
            channelToId(context)
        }
    }

    @JvmStatic
    fun getChannelCodeFinal(context: Context?): String {
        // Evaluated before the when, so types 1 and 4 run both lookups; each table keeps its own
        // cache, so the legacy result does not leak into the full-table code.
        var mChannelCode = getChannelIdOrLegacy(context)
        // Example: with the channel "kuaishou", types 1 and 4 return "2218" from the full table,
        // while types 2 and 3 get "1" from the legacy table (no entry), which becomes the config's
        // statistical code if one exists.
        when (AppConstants.enviromentType) {
            1, 4 -> mChannelCode = getChannelCode(context)
            2, 3 -> mChannelCode = getChannelIdOrLegacy(context)
            else -> Unit
        }
        return mChannelCode
    }

    private fun getChannelIdOrLegacy(context: Context?): String {
        return if (useNewLookup) {
            // Uses the legacy table through the legacyChannelCode cache, so the table is not
            // re-walked once a real code is known.
            resolveCachedChannelCode(context) ?: legacyChannelId(context)
        } else {
            legacyChannelId(context)
        }
    }

    fun getProcessName(context: Context): String {
        // Finds this process's name by matching its pid against the running-process list; it
        // returns "" when the list is null or empty or when no entry matches.
        val pid = android.os.Process.myPid()
        val mActivityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = mActivityManager.runningAppProcesses
        if (runningAppProcesses != null && runningAppProcesses.size > 0) {
            for (appProcess in runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        }
        return ""
    }

    private fun readMetaDataChannel(context: Context?): String {
        var channel: String?
        try {
            // A null context falls back to BaseApplication's application context, so both branches
            // read the same meta-data key from the same package.
            channel = if (context == null) {
                val applicationContex = BaseApplication.getAppContext()
                val appInfo: ApplicationInfo = applicationContex.packageManager
                    .getApplicationInfo(
                        applicationContex.getPackageName(),
                        PackageManager.GET_META_DATA
                    )
                // A missing metaData bundle makes this call throw a NullPointerException, which
                // the RuntimeException handler below turns into "".
                appInfo.metaData.getString("BM_CHANNEL")
            } else {
                val appInfo: ApplicationInfo = context.packageManager
                    .getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                appInfo.metaData.getString("BM_CHANNEL")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            channel = ""
        } catch (e: RuntimeException) {
            e.printStackTrace()
            channel = ""
        }
        // The result is never empty: a missing, empty or unreadable BM_CHANNEL becomes "joke",
        // which both code tables map to 21.
        return if (TextUtils.isEmpty(channel)) "joke" else channel!!
    }

    private fun channelToId(context: Context?): String {
        // Maps the resolved channel name through the full table; both an empty name and an unknown
        // name give "1", which getChannelCodeFromConfig treats as the cue to try the config's
        // statistical code. Example: "dx100" gives "735".
        val channel = getChannel(context)
        if (TextUtils.isEmpty(channel)) {
            return "1"
        }
        val result = when (channel) {
            "baidu" -> 2
            "xiaomi" -> 8
            "kuan" -> 36
            "huawei" -> 10
            "dx1" -> 181
            "dx2" -> 182
            "vivo" -> 12
            "uc" -> 18
            "inviter" -> 564
            "qihu360" -> 13
            "joke" -> 21
            "pellanix" -> 954
            "meizu" -> 11
            "myapp" -> 7
            "pellanix1" -> 49
            "bmsq" -> 19
            "baidu2" -> 601
            "appChina" -> 3
            "daolian" -> 1207
            "common" -> 9
            "sougou" -> 105
            "longchengyi" -> 3741
            "bmbsgenxin" -> 3267
            "bmfmyapp" -> 114
            "myapptg" -> 143
            "bmsqonline" -> 955
            "mgame3" -> 395
            "mgame4" -> 396
            "mgame5" -> 397
            "mgame6" -> 398
            "mgame7" -> 399
            "mgdx1" -> 185
            "mgdx4" -> 188
            "dx58" -> 356
            "mgbaidu" -> 159
            "baidu1" -> 600
            "baidu5" -> 604
            "baidu8" -> 3732
            "baidu4f" -> 1727
            "bmf360" -> 116
            "ts360" -> 375
            "tsvivo" -> 781
            "tsxiaomi" -> 373
            "tsuc" -> 374
            "kuaishou" -> 2218
            "xdhuawei" -> 653
            "xdyxbaidu" -> 707
            "bmfbaidu" -> 115
            "bmfvivo" -> 112
            "bmfxiaomi" -> 136
            "dx9" -> 198
            "dx68" -> 384
            "dx69" -> 385
            "dx70" -> 386
            "dx71" -> 446
            "dx72" -> 447
            "ghbaidu" -> 2559
            "ks001" -> 4089
            "dx73" -> 508
            "dx74" -> 509
            "dx75" -> 510
            "dx76" -> 511
            "dx77" -> 512
            "dx78" -> 513
            "dx79" -> 514
            "dx80" -> 515
            "dx81" -> 516
            "dx82" -> 517
            "dx83" -> 518
            "dx84" -> 519
            "dx85" -> 520
            "bmmyapp" -> 572
            "ghmyapp" -> 2560
            "dx169" -> 2362
            "dx86" -> 590
            "dx87" -> 591
            "dx88" -> 592
            "dx89" -> 593
            "dx90" -> 594
            "dx91" -> 595
            "dx92" -> 596
            "dx93" -> 597
            "dx94" -> 598
            "dx95" -> 599
            "dx96" -> 731
            "dx97" -> 732
            "dx98" -> 733
            "dx99" -> 734
            "dx100" -> 735
            "dx101" -> 736
            "dx102" -> 737
            "dx103" -> 738
            "dx104" -> 739
            "dx105" -> 740
            "dx106" -> 741
            "dx107" -> 742
            "dx108" -> 743
            "dx109" -> 744
            "dx110" -> 745
            "dx111" -> 856
            "dx112" -> 857
            "dx113" -> 858
            "dx114" -> 859
            "dx115" -> 860
            "dx116" -> 861
            "dx117" -> 862
            "dx118" -> 863
            "dx119" -> 864
            "dx120" -> 865
            "dx121" -> 866
            "dx122" -> 867
            "dx123" -> 868
            "dx124" -> 869
            "dx125" -> 870
            "dx126" -> 871
            "dx127" -> 872
            "dx128" -> 873
            "dx129" -> 874
            "dx130" -> 875
            "dx131" -> 876
            "dx132" -> 877
            "dx133" -> 878
            "dx134" -> 879
            "dx135" -> 880
            "dx136" -> 881
            "dx137" -> 882
            "dx138" -> 883
            "dx139" -> 884
            "dx140" -> 885
            "dx141" -> 886
            "dx142" -> 887
            "dx143" -> 888
            "dx144" -> 889
            "dx145" -> 890
            "dx146" -> 891
            "dx147" -> 892
            "dx148" -> 893
            "dx149" -> 894
            "dx150" -> 895
            "ghgenxin" -> 3948
            else -> 1
        }
        return result.toString()
    }

    /**
     * 获取资源中配置的APPID
     */
    fun getAppId(context: Context): String {
        return context.getString(R.string.td_appId)
    }

    private fun legacyChannelId(context: Context?): String {
        // A smaller table than channelToId: names such as "kuaishou" or "dx100" fall to "1" here,
        // while "oppo", "lenovo" and several others exist only here. Every name found in both
        // tables maps to the same code.
        val channel = getChannel(context)
        if (TextUtils.isEmpty(channel)) {
            return 1.toString()
        }
        val result = when (channel) {
            "3GAndroid" -> 1
            "baidu2" -> 601
            "chuizi" -> 15
            "common" -> 9
            "huawei" -> 10
            "lenovo" -> 6
            "xiaomi" -> 8
            "bmbsgenxin" -> 3267
            "uc" -> 18
            "dx1" -> 181
            "dx2" -> 182
            "eoe" -> 56
            "tpy" -> 17
            "zol" -> 16
            "bmsq" -> 19
            "gfan" -> 5
            "joke" -> 21
            "kuan" -> 36
            "nduo" -> 4
            "oppo" -> 14
            "vivo" -> 12
            "leidian" -> 33
            "baidu" -> 2
            "goapk" -> 20
            "meizu" -> 11
            "myapp" -> 7
            "yunpc" -> 22
            "qihu360" -> 13
            "pellanix" -> 954
            "appChina" -> 3
            "daolian" -> 1207
            else -> 1
        }
        return result.toString()
    }

    /**
     * Memoizes in legacyChannelCode, kept apart from the channelCode field that
     * getChannelCodeFromConfig fills from channelToId, so each table's code stays its own.
     */
    private fun resolveCachedChannelCode(context: Context?): String? {
        if (TextUtils.isEmpty(legacyChannelCode)) {
            legacyChannelCode = legacyChannelId(context)
        }
        // "1" means no table match (or the channel "3GAndroid"), so the config is reloaded. With
        // no usable statistical value, the field is reset to "1" and the config is read again on
        // every later call. With a value such as "4321", that value is returned and later calls
        // skip the config.
        if (TextUtils.equals("1", legacyChannelCode)) {
            loadStatisticsConfig()
            legacyChannelCode = if (TextUtils.isEmpty(statisticalCode) ||
                TextUtils.equals("null", statisticalCode)
            ) {
                legacyChannelId(context)
            } else {
                statisticalCode
            }
        }
        return legacyChannelCode
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        // Returns 0 when the package lookup fails or throws a NullPointerException.
        try {
            versionCode = context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return versionCode
    }

    private fun loadStatisticsConfig() {
        // Always reads from the application context, not a caller's context, and does nothing when
        // no cached config or content exists.
        val result = ConfigCache.getConfig(BaseApplication.getAppContext())?.getContent()
        if (result != null) {
            try {
                val obj = JSONObject(result)
                if (obj.has("channelStatisticsNo")) {
                    // getJSONObject throws if channelStatisticsNo is not an object; the catch
                    // below only logs it and leaves both fields unchanged.
                    val statistictalNo = obj.getJSONObject("channelStatisticsNo")
                    if (statistictalNo.has("channel")) {
                        // toString turns numbers into digit text and a JSON null into "null".
                        // Example: {"channelStatisticsNo":{"channel":"vivo","statistical":812}}
                        // sets jsonChannel to "vivo" and statisticalCode to "812".
                        jsonChannel = statistictalNo["channel"].toString()
                    }
                    if (statistictalNo.has("statistical")) {
                        statisticalCode = statistictalNo["statistical"].toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getChannelName(context: Context?): String? {
        // Because readMetaDataChannel never returns an empty string, channelName is set after the
        // first call, so only that first call consults the config.
        if (TextUtils.isEmpty(channelName)) {
            loadStatisticsConfig()
            channelName =
                if (TextUtils.isEmpty(jsonChannel) || TextUtils.equals("null", jsonChannel)) {
                    null
                } else {
                    jsonChannel
                }
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = readMetaDataChannel(context)
        }
        return channelName
    }

    private fun getChannelCodeFromConfig(context: Context?): String? {
        // Mirrors resolveCachedChannelCode, but uses the full table and the channelCode field.
        // Example: "ks001" yields "4089" without touching the config, while an unknown name yields
        // "1" and triggers the statistical lookup below.
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = channelToId(context)
        }
        // While the code stays "1" because the config has no usable statistical value, every call
        // reloads the config.
        if (TextUtils.equals("1", channelCode)) {
            loadStatisticsConfig()
            channelCode = if (TextUtils.isEmpty(statisticalCode) ||
                TextUtils.equals("null", statisticalCode)
            ) {
                channelToId(context)
            } else {
                statisticalCode
            }
        }
        return channelCode
    }

    /**
     * 安装apk
     *
     * @param context
     * @param filePath apk存储路径
     */
    fun installApk(context: Context, filePath: String?) {
        // No intent flags are added, so the context must be able to start an activity directly; a
        // null filePath makes the File constructor throw a NullPointerException.
        val i = Intent(Intent.ACTION_VIEW)
        i.setDataAndType(
            Uri.fromFile(File(filePath)),
            "application/vnd.android.package-archive"
        )
        context.startActivity(i)
    }

    // 当前渠道是否属于下列渠道
    fun isExemptChannel(context: Context?): Boolean {
        val channel = getChannel(context)
        // Compares the resolved name exactly and case-sensitively, including any config override;
        // the default "joke" and any unlisted name give false.
        return when (channel) {
            "pellanix1",
            "dx1", "dx2", "dx58", "dx9",
            "dx68",
            "dx69",
            "dx70",
            "dx71",
            "dx72",
            "dx73",
            "dx74",
            "dx75",
            "dx76",
            "dx77",
            "dx78",
            "dx79",
            "dx80",
            "dx81",
            "dx82",
            "dx83",
            "dx84",
            "dx85",
            "dx86",
            "dx87",
            "dx88",
            "dx89",
            "dx90",
            "dx91",
            "dx92",
            "dx93",
            "dx94",
            "dx95",
            "dx96",
            "dx97",
            "dx98",
            "dx99",
            "dx100",
            "dx101",
            "dx102",
            "dx103",
            "dx104",
            "dx105",
            "dx106",
            "dx107",
            "dx108",
            "dx109",
            "dx110",
            "dx111",
            "dx112",
            "dx113",
            "dx114",
            "dx115",
            "dx116",
            "dx117",
            "dx118",
            "dx119",
            "dx120",
            "dx121",
            "dx122",
            "dx123",
            "dx124",
            "dx125",
            "dx126",
            "dx127",
            "dx128",
            "dx129",
            "dx130",
            "dx131",
            "dx132",
            "dx133",
            "dx134",
            "dx135",
            "dx136",
            "dx137",
            "dx138",
            "dx139",
            "dx140",
            "dx141",
            "dx142",
            "dx143",
            "dx144",
            "dx145",
            "dx146",
            "dx147",
            "dx148",
            "dx149",
            "mgdx4", "dx150", "myapptg" -> {
                true
            }

            else -> false
        }

    }
}
