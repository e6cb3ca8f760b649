/*
 * Loads the cached VIP-day campaign JSON under the key "json_vip_day" once, in the init block, and
 * copies its switches, time window, jump URL and show codes into fields. The query methods then
 * test whether the current time lies strictly inside that shared window while the relevant switch
 * is on. From that they derive the VIP value to show, whether a show code matches, and whether the
 * VIP tag applies. Nothing reloads the cache, so only a new instance sees updated JSON.
 */
package app.common

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.VipDayBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class VipDayHandler {

    var vipDayBean: VipDayBean? = null
        private set

    /**
     * Each show code is stored as both key and value, so the map is used only for membership
     * tests.
     */
    private val showCodes: MutableMap<String, String> = mutableMapOf()

    var activityEnabled: Boolean = false
        private set

    private var startTime: String? = null

    private var endTime: String? = null

    private var jumpUrl: String? = null

    /**
     * Unlike the other flags this setter is public, so callers can override the loaded switch.
     */
    var vipTagEnabled: Boolean = false

    fun getJumpUrl() = jumpUrl
    /**
     * vip等级
     */
    fun getRemainingVipValue(bgVipValue: String?): String {
        // Inside the window the result is experienceVipValue (default 1) minus bgVipValue (default
        // 0); for example, 5 and "2" give "3". Outside the window it is bgVipValue, or "1" when
        // that is null. Non-numeric input yields "1".
        try {
          return  if (isActivityInRange() == true) {
                val time = vipDayBean?.experienceVipValue?.toInt() ?: 1
                val value = bgVipValue?.toInt() ?: 0
                (time - value).toString()
            } else {
                bgVipValue ?: "1"
            }
        } catch (e: NumberFormatException) {
          return  "1"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun isActivityInRange(): Boolean {
        //活动是否开启
        activityEnabled?.let {
            if (!it) {
                return false
            }
        }
        // Both bounds are exclusive, so the exact start and end seconds count as outside the
        // window. A null or malformed startTime or endTime counts as outside the window.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startDate: Date = try { dateFormat.parse(startTime) } catch (e: Exception) { return false }
        val endDate: Date = try { dateFormat.parse(endTime) } catch (e: Exception) { return false }
        val currentDate = Date()
        val currentDateString: String = dateFormat.format(currentDate)
        return currentDate > startDate && currentDate < endDate
    }

    fun containsShowCode(appLabelShowCode: String?): Boolean {
        if (!isActivityInRange()) {
            return false
        }
        return !appLabelShowCode.isNullOrEmpty() && showCodes.containsKey(appLabelShowCode)
    }

    /**
     * Uses the same window as isActivityInRange but is gated by vipTagEnabled, so it can be true
     * while activityEnabled is false.
     */
    fun isVipTagInRange(): Boolean {
        //vip标签是否开启
        vipTagEnabled?.let {
            if (!it) {
                return false
            }
        }
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startDate: Date = try { dateFormat.parse(startTime) } catch (e: Exception) { return false }
        val endDate: Date = try { dateFormat.parse(endTime) } catch (e: Exception) { return false }
        val currentDate = Date()
        val currentDateString: String = dateFormat.format(currentDate)
        return currentDate > startDate && currentDate < endDate
    }

    class VipDayTypeToken : TypeToken<VipDayBean>()


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the defaults above. Moving it above the fields would let those defaults overwrite the
     * loaded values.
     */
    init {
        //vip活动缓存
        val vipDayJson = SharedPrefsHelper.getStringOrEmpty("json_vip_day")
        try {

            // Gson returns null for empty input, so an empty cache leaves vipDayBean null and
            // every default in place.
            vipDayBean = Gson().fromJson<VipDayBean>(vipDayJson, VipDayTypeToken().type)
            vipDayBean?.let{
                if (!ObjectUtils.isNotEmpty(vipDayBean)) {
                    return@let
                }
                // A switch is on only for the exact string "on"; any other value or null counts as
                // off.
                activityEnabled = it.activitySwitch == "on"
                startTime = it.startTime
                endTime = it.endTime
                jumpUrl = it.jumpUrl
                vipTagEnabled = it.vipTagSwitch == "on"
                it.showCode?.forEach { code ->
                    showCodes[code] = code
                }
            }
        } catch (e: JsonSyntaxException) {
            // When parsing fails, vipDayBean is never assigned and stays null, and both switches
            // are forced off.
            activityEnabled = false
            vipTagEnabled = false
        }
    }


}
