/*
 * Reads and writes the device calendar through the Calendar content provider, keeping one local
 * calendar identified by ACCOUNT_OWNER and ACCOUNT_TYPE. Inserting goes through
 * getOrCreateCalendarId, which queries for that calendar, creates it through a sync-adapter URI
 * when it is absent, and queries again; an event and an alert reminder are then added. Events are
 * found or deleted by scanning every event row and comparing title and description exactly.
 * scheduleReminder, checkEvent and deleteEventIfPermitted check context validity and both
 * permissions first, while the other methods rely on that check. The helper also builds the
 * opening-reminder title and wraps LocalDate factories.
 */
package app.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import android.text.TextUtils
import androidx.core.net.toUri
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import permission.PermissionUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

/**
 *
 * @Description 日历提醒
 */
object CalendarHelper {

    /**
     * Raw provider URIs for calendars, events and reminders; every query, insert and delete here
     * is built from one of them.
     */
    const val CALENDARS_URI = "content://com.android.calendar/calendars"
    const val EVENTS_URI = "content://com.android.calendar/events"
    const val REMINDERS_URI = "content://com.android.calendar/reminders"

    /**
     * createCalendar writes these values. queryCalendarId finds the calendar again only by the
     * account name and type pair, so changing either leaves earlier calendars unfound and causes a
     * new one to be created.
     */
    const val APP_CALENDAR_NAME = "ac"
    const val ACCOUNT_OWNER = "user@calendar.example"
    const val ACCOUNT_TYPE = "com.android.appcalendar"
    const val ACCOUNT_DISPLAY_NAME = "appcalendar"

    /**
     * JvmField exposes the array as a static field to Java callers. It is the same array instance
     * that getPermissions returns, so changing its contents changes every permission check.
     */
    @JvmField
    val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    fun getPermissions(): Array<String> = permissions

    /**
     * A null context counts as lacking permission, and both read and write must be granted.
     */
    fun hasCalendarPermission(context: Context?): Boolean {
        return context?.let { PermissionUtils.hasPermissions(it, *permissions) } ?: false
    }

    /**
     * 插入日历事件及提醒
     *
     * @param context Context
     * @param title 日历标题
     * @param description 日历内容
     * @param startRxTime 开始时间（毫秒值）
     * @param advanceTime 提前时间
     * @return Boolean
     */
    @SuppressLint("MissingPermission")
    fun insertEventWithReminder(
        context: Context?,
        title: String?,
        description: String?,
        startRxTime: Long,
        advanceTime: Int
    ): Boolean {
        // No permission check happens here, so callers must already hold both calendar
        // permissions; scheduleReminder checks them first.
        if (context == null) return false
        // Any negative id, including the -1 from a failed create, aborts before an event is
        // written.
        val calendarId = getOrCreateCalendarId(context)
        if (calendarId < 0) {
            return false
        }

        return try {

            // The round trip through Calendar leaves the millisecond value unchanged. DTSTART and
            // DTEND both receive it, which makes a zero-length event.
            val calendarDate = Calendar.getInstance().apply { timeInMillis = startRxTime }
            val startRxTimeMillis = calendarDate.time.time

            val values = ContentValues().apply {
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.DTSTART, startRxTimeMillis)
                put(CalendarContract.Events.DTEND, startRxTimeMillis)
                put(CalendarContract.Events.EVENT_LOCATION, description)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }

            // A null insert result returns false before any reminder is added.
            val addEventUri = context.contentResolver.insert(EVENTS_URI.toUri(), values)
                ?: return false

            val reminderValues = ContentValues().apply {
                // parseId reads the numeric last path segment of the new event URI, which links
                // the reminder to that event.
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(addEventUri))
                // advanceTime is the number of minutes before DTSTART at which the alert fires;
                // for example, 5 gives a reminder five minutes ahead.
                put(CalendarContract.Reminders.MINUTES, advanceTime)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }

            // Returns true only when both rows were inserted. If the reminder insert returns null,
            // the event already written stays in the calendar.
            context.contentResolver.insert(REMINDERS_URI.toUri(), reminderValues) != null
        } catch (_: Exception) {
            // Any exception from the provider, such as a missing permission, becomes false instead
            // of propagating.
            false
        }
    }

    /**
     * 写入日历提醒
     *
     * @param context Context
     * @param title 日历标题
     * @param content 内容
     * @param dateRxTime 时间
     * @param advanceTime 提前时间
     * @return Boolean
     */
    fun scheduleReminder(
        context: Context?,
        title: String?,
        content: String?,
        dateRxTime: String?,
        advanceTime: Int
    ): Boolean {

        // Returns false early for an invalid context or missing permission, so
        // insertEventWithReminder is only reached with a usable context.
        if (ImageLoader.isContextInvalid(context)) return false
        if (!hasCalendarPermission(context)) return false

        // The start defaults to now. A null dateRxTime, or one not matching "yyyy-MM-dd HH:mm:ss",
        // throws inside the try, is printed, and leaves the current time as the event start.
        var startRxTime: Long = System.currentTimeMillis()
        try {
            // The string is read as local wall-clock time in the device's default zone and
            // converted to epoch milliseconds.
            startRxTime = ZonedDateTime.of(
                LocalDateTime.parse(
                    dateRxTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                ),
                ZoneId.systemDefault()
            ).toInstant().toEpochMilli()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // A null or empty title or content is replaced by the same default text before insertion.
        return insertEventWithReminder(
            context,
            if (TextUtils.isEmpty(title)) "新建提醒" else title,
            if (TextUtils.isEmpty(content)) "新建提醒" else content,
            startRxTime,
            advanceTime
        )
    }

    /**
     * 开服前5分钟提醒的标题
     *
     * @param item AppInfoEntity
     * @return String
     */
    fun buildReminderTitle(item: AppInfoEntity?): String {
        // A null item gives an empty string rather than the suffixed title.
        if (item == null) return ""

        var appId = 0
        val appName: String?
        if (item.app != null) {
            // appId stays 0 when app is null, and a null app name turns into an empty prefix.
            item.app?.let { appId = it.id }
            appName = item.app?.name
        } else {
            appName = ""
        }

        val area: String?
        val areaName: String?
        if (item.kaifu != null) {
            area = item.kaifu?.area
            areaName = item.kaifu?.areaName
        } else {
            area = ""
            areaName = ""
        }

        // For name "Foo", id 12, area "S1" and areaName "East", this yields "Foo12 S1East -
        // 5分钟后即将开服". With no app, the title starts "0 ", and null or empty area parts are skipped.
        var titleString = (if (!TextUtils.isEmpty(appName)) appName else "") + appId + " "
        if (!TextUtils.isEmpty(area)) {
            titleString += area
        }
        if (!TextUtils.isEmpty(areaName)) {
            titleString += areaName
        }

        return titleString.plus(" - 5分钟后即将开服")
    }


    /**
     * 创建日历账户
     *
     * @param context Context
     * @return Long
     */
    @SuppressLint("MissingPermission")
    fun createCalendar(context: Context): Long {

        // The calendar's time zone is the device default at the moment of creation.
        val currentTimeZone = TimeZone.getDefault()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, APP_CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_OWNER)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, currentTimeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_OWNER)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        var calendarUri = CALENDARS_URI.toUri()
        // The provider accepts calendar inserts only from sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the same account name and type as the row.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_NAME,
                ACCOUNT_OWNER
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                ACCOUNT_TYPE
            )
            .build()
        val result = context.contentResolver.insert(calendarUri, values)
        // -1 signals a failed insert; otherwise the result is the new row id taken from the
        // returned URI.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 账户ID获取创建
     *
     * @param context Context
     * @return Int
     */
    fun getOrCreateCalendarId(context: Context): Int {
        // An existing calendar for this account is reused, so repeated calls do not create
        // duplicates.
        var appCalendarId = queryCalendarId(context)

        if (appCalendarId >= 0) {
            return appCalendarId
        }

        // The id from createCalendar is only checked for failure. The value returned comes from
        // querying again, and that query can still give -1.
        if (createCalendar(context) >= 0) {
            appCalendarId = queryCalendarId(context)
        } else {
            return -1
        }

        return appCalendarId
    }

    /**
     * 查询第一个日历账户的ID
     *
     * @param context Context
     * @return Int
     */
    @SuppressLint("MissingPermission")
    fun queryCalendarId(context: Context): Int {
        var calendarId = -1
        val contentResolver = context.contentResolver
        // The filter matches only rows with this account name and type, and a null cursor returns
        // -1.
        val cursor = contentResolver.query(
            CALENDARS_URI.toUri(),
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(ACCOUNT_OWNER, ACCOUNT_TYPE),
            null
        ) ?: return -1

        try {
            // Returns the first calendar belonging to the account created by this app.
            if (cursor.count > 0) {
                // When several rows match, whichever row the cursor lists first is used, and its
                // _ID is read as an Int.
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                calendarId = cursor.getInt(index)
            }
        } finally {
            // Closing in finally releases the cursor even if reading the column throws.
            cursor.close()
        }
        return calendarId
    }

    /**
     * 查看是否存在某个事件
     *
     * @param context Context?
     * @param title String?
     * @param description String?
     * @return Boolean
     */
    fun hasEvent(context: Context?, title: String?, description: String?): Boolean {
        if (context == null) return false

        // Queries every event on the device with no selection and compares in code. use closes the
        // cursor on every return path, and a null cursor yields false.
        context.contentResolver.query(EVENTS_URI.toUri(), null, null, null, null)?.use {
            try {
                if (it.count > 0) {
                    while (it.moveToNext()) {
                        // Null provider values become "", so a null title or description argument
                        // never matches, because the comparison uses ==.
                        val name = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE)) ?: ""
                        val content = it.getString(it.getColumnIndex(CalendarContract.Events.DESCRIPTION)) ?: ""

                        // Both strings must match exactly, and the first such row returns true.
                        if (title == name && description == content) {
                            return true
                        }
                    }
                }
            } catch (_: Exception) {
                // Any error while reading rows, such as a missing column, is reported as no
                // matching event.
                return false
            }
        } ?: return false
        return false
    }

    /**
     * 查询某个事件，如果存在返回true
     *
     * @param context Context?
     * @param title String?
     * @param description String?
     * @return Boolean
     */
    fun checkEvent(context: Context?, title: String?, description: String?): Boolean {

        // 上下文不可用时返回false
        if (ImageLoader.isContextInvalid(context)) return false

        // 如果没有授权，返回false
        if (!hasCalendarPermission(context)) return false

        //存在相同的日历时间，返回TRUE
        return hasEvent(context, title, description)
    }

    /**
     * 删除某个事件
     *
     * @param context Context?
     * @param title String?
     * @param description String?
     * @return Boolean
     */
    @SuppressLint("MissingPermission")
    fun deleteEvents(context: Context?, title: String?, description: String?): Boolean {

        if (context == null) return false

        // Like hasEvent, this loads all events and matches title and description in code; a null
        // cursor returns false.
        val cursor = context.contentResolver.query(
            EVENTS_URI.toUri(),
            null,
            null,
            null,
            null
        ) ?: return false

        cursor.use {
            if (it.count > 0) {
                it.apply {
                    moveToFirst()
                    while (!isAfterLast) {
                        val name = getString(getColumnIndex(CalendarContract.Events.TITLE))
                        val content =
                            getString(getColumnIndex(CalendarContract.Events.DESCRIPTION))

                        // An empty or null title or description matches nothing, so the call
                        // deletes no rows and still returns true.
                        if (!TextUtils.isEmpty(title) && title == name && !TextUtils.isEmpty(
                                description
                            )
                            && description == content
                        ) {
                            //ID
                            val id = getInt(getColumnIndex(CalendarContract.Events._ID))
                            //删除
                            val uri = ContentUris.withAppendedId(EVENTS_URI.toUri(), id.toLong())
                            // Each matching event is deleted through its own id-appended URI, so
                            // every row sharing the title and description is removed.
                            val rows = context.contentResolver.delete(uri, null, null)
                            // A -1 row count stops the scan and returns false, and any earlier
                            // deletions stay in place.
                            if (rows == -1) {
                                //删除失败
                                return false
                            }
                        }
                        moveToNext()
                    }
                }
            }
            // Reached after all rows are scanned, or when the cursor is empty.
            return true
        }
    }

    /**
     * Requires a valid context and both permissions before deleting. description is non-null here,
     * although deleteEvents accepts null.
     */
    fun deleteEventIfPermitted(context: Context?, title: String?, description: String): Boolean {

        if (ImageLoader.isContextInvalid(context)) return false
        if (!hasCalendarPermission(context)) return false

        // The result of deleteEvents is returned to the caller.
        return deleteEvents(context, title, description)
    }

    /** Today's date, for the rebate date picker. */
    fun now(): LocalDate = LocalDate.now()

    /**
     * A thin wrapper over LocalDate.of; a day that is invalid for the month throws
     * DateTimeException.
     */
    fun of(year: Int, month: Month, dayOfMonth: Int): LocalDate = LocalDate.of(year, month, dayOfMonth)

    /** An ISO date such as 2019-10-28. */
    fun parse(date: String?): LocalDate = LocalDate.parse(date)
}
