/*
 * Date helpers that parse and format fixed patterns and turn a past time into a short relative
 * label in Chinese. On a parse failure, depending on the method, parsing throws, returns null, or
 * returns the current time. The shared yyyy-MM-dd HH:mm:ss and yyyy-MM-dd formatters are held per
 * thread, because one SimpleDateFormat must not be used by several threads at once; the other
 * methods build a new formatter on each call. The relative formatters measure against
 * System.currentTimeMillis or Calendar.getInstance, in the device's default time zone.
 */
package app.common2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtils {
	public static final long MILLIS_PER_SECOND = 1000;
	public static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
	public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
	public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
	/**
	 * Cut-offs for the relative formatters: 31 days for formatRelativeDateShort, and 372 days for
	 * treating a time as more than a year old.
	 */
	public static final long MILLIS_PER_31_DAYS = MILLIS_PER_DAY * 31;
	public static final long MILLIS_PER_372_DAYS = MILLIS_PER_DAY * 372;

	public static final String PATTERN_COMPACT_DATETIME = "yyyyMMddHHmmss";
	public static final String PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";
	public static final String PATTERN_COMPACT_DATE = "yyyyMMdd";
	public static final String PATTERN_DATE = "yyyy-MM-dd";

	public static final String[] WEEKDAY_NAMES = new String[]{"日", "一", "二", "三", "四", "五", "六"};
	/**
	 * Each thread gets its own formatter on first get, so threads never share parse or format
	 * state.
	 */
	public static final ThreadLocal<SimpleDateFormat> DATETIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_DATETIME);
		}
	};
	public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_DATE);
		}
	};


	/**
	 * 获取今天日期字符串，格式如20141215
	 */

	public static String formatToday() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_COMPACT_DATE);
		return sdf.format(date);
	}

	/**
	 * 解析yyyy-MM-dd HH:mm:ss格式字符串成日期
	 */
	public static Date parseDateTime(String value) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(PATTERN_DATETIME);
		return format.parse(value);
	}

	/**
	 * 解析yyyy-MM-dd HH:mm格式字符串成日期
	 */
	public static Date parseDateMinute(String value) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			return format.parse(value);
		} catch (ParseException e) {
			e.printStackTrace();
			// Falls back to the current time rather than null when the value does not match the
			// pattern.
			return new Date();
		}

	}

	/**
	 * 将一个日期格式化成指定长度的字符串
	 */
	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 格式化成模糊的相对时间
	 */
	public static String formatRelativeChinese(String dateStr) {
		Date date;
		if (DeviceTimeUtils.isGmt8()) {
			date = parseDateTimeSafe(dateStr);
		} else {
			// 将东八区时间转换为本地时区
			date = DeviceTimeUtils.convertTimeZone(parseDateTimeSafe(dateStr), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
		}
		if(date == null) return "Unknown";

		String mnow = "";
		Calendar now = Calendar.getInstance();

		String todayDate = DATE_FORMAT.get().format(now.getTime());
		String targetDate = DATE_FORMAT.get().format(date);

		if (todayDate.equals(targetDate)) {

			// 是今天的内容
			int hour = (int) ((now.getTimeInMillis() - date.getTime()) / (3600 * 1000));
			if (hour == 0) {
				if (now.getTimeInMillis() - date.getTime() < 1 * 60 * 1000) {
					mnow = "刚刚";
				} else {
					long tt = Math.max((now.getTimeInMillis() - date.getTime()) / (60 * 1000), 1);
					mnow = tt + "分钟前";
				}
			} else {
				mnow = hour + "小时前";
			}
		} else {

			// Day numbers since the epoch in local time. Adding the zone offset before dividing by
			// a day's milliseconds puts the boundary at local midnight, so 23:00 yesterday and
			// 01:00 today differ by 1 and give "昨天".
			long targetDay = (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / (24 * 3600 * 1000l);
			long tnow = (now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis())) / (24 * 3600 * 1000l);
			int day = (int) (tnow - targetDay);

			// 不是今天的内容
			if (day == 0) {
				int hour = (int) ((now.getTimeInMillis() - date.getTime()) / (3600 * 1000));
				if (hour == 0) {
					if (now.getTimeInMillis() - date.getTime() < 1 * 60 * 1000) {
						mnow = "刚刚";
					} else {
						long tt = Math.max((now.getTimeInMillis() - date.getTime()) / (60 * 1000), 1);
						mnow = tt + "分钟前";
					}
				} else {
					mnow = hour + "小时前";
				}
			} else if (day == 1) {
				mnow = "昨天";
			} else if (day >= 2 && day < 31) {
				mnow = day + "天前";
			} else
				mnow = DATE_FORMAT.get().format(date);
		}
		return mnow;

	}

	/**
	 * 格式化两个时间距离的相对时间（yyyy-MM-dd HH:mm:ss）
	 *
	 * @param dateTime 源时间
	 * @return 格式化为相对时间
	 */
	public static String formatRelativeDateTime(Date dateTime) {
		if (dateTime == null) {
			return "";
		}

		long interval = System.currentTimeMillis() - dateTime.getTime();

		// Checks run from largest to smallest with strict >. Exactly 60 seconds still gives "刚刚",
		// and exactly two days gives "昨天" plus the time. For example, 3 days ago prints MM-dd
		// HH:mm and 90 minutes ago gives "1小时前". A future time makes interval negative and also
		// gives "刚刚".
		if (interval > MILLIS_PER_372_DAYS) {
			// 超过一年显示yyyy-MM-dd HH:mm
			return formatDate(dateTime, "yyyy-MM-dd HH:mm");
		} else if (interval > 2 * MILLIS_PER_DAY) {
			// 几天前显示MM-dd HH:mm
			return formatDate(dateTime, "MM-dd HH:mm");
		} else if (interval > MILLIS_PER_DAY) {
			// 昨天显示昨天HH:mm
			return "昨天" + formatDate(dateTime, "HH:mm");
		} else if (interval > MILLIS_PER_HOUR) {
			// 几小时前
			return (interval / MILLIS_PER_HOUR) + "小时前";
		} else if (interval > MILLIS_PER_MINUTE) {
			// 几分钟前
			return (interval / MILLIS_PER_MINUTE) + "分钟前";
		} else {
			// 刚刚
			return "刚刚";
		}
	}

	/**
	 * Uses the same thresholds as formatRelativeDateTime, but dates older than two days drop the
	 * time part; only the one-to-two-day case keeps HH:mm.
	 */
	public static String formatRelativeDate(Date date) {
		if (date == null) {
			return "";
		}

		long interval = System.currentTimeMillis() - date.getTime();
		if (interval > MILLIS_PER_372_DAYS) {
			// 超过一年显示yyyy-MM-dd
			return formatDate(date, "yyyy-MM-dd");
		} else if (interval > 2 * MILLIS_PER_DAY) {
			// 几天前显示MM-dd
			return formatDate(date, "MM-dd");
		} else if (interval > MILLIS_PER_DAY) {
			// 昨天显示昨天HH:mm
			return "昨天" + formatDate(date, "HH:mm");
		} else if (interval > MILLIS_PER_HOUR) {
			// 几小时前
			return (interval / MILLIS_PER_HOUR) + "小时前";
		} else if (interval > MILLIS_PER_MINUTE) {
			// 几分钟前
			return (interval / MILLIS_PER_MINUTE) + "分钟前";
		} else {
			// 刚刚
			return "刚刚";
		}
	}

	public static String formatRelativeDateShort(Date date) {
		if (date == null) {
			return "";
		}

		long v = System.currentTimeMillis() - date.getTime();
		// Uses a 31-day cut-off and counts whole days, so 5.5 days gives "5天前". Between one and
		// two days it gives "昨天" with no time.
		if (v > MILLIS_PER_31_DAYS) {
			// 超过31天显示yyyy-MM-dd
			return formatDate(date, "yyyy-MM-dd");
		} else if (v > 2 * MILLIS_PER_DAY) {
			// 几天前
			return v / MILLIS_PER_DAY + "天前";
		} else if (v > MILLIS_PER_DAY) {
			// 昨天
			return "昨天";
		} else if (v > MILLIS_PER_HOUR) {
			// 几小时前
			return (v / MILLIS_PER_HOUR) + "小时前";
		} else if (v > MILLIS_PER_MINUTE) {
			// 几分钟前
			return (v / MILLIS_PER_MINUTE) + "分钟前";
		} else {
			// 刚刚
			return "刚刚";
		}

	}


	/**
	 * 判断两个时间（时间戳）是否是同一天
	 */
	public static boolean isSameDay(long a, long b) {
		// Compares year, month and day of month in the device's default time zone, so two
		// timestamps can fall on the same day in one zone and not in another.
		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(a);
		Calendar cb = Calendar.getInstance();
		cb.setTimeInMillis(b);

		return (ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
				ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH) &&
				ca.get(Calendar.DATE) == cb.get(Calendar.DATE));
	}

	/**
	 * 将一个字符串解析成日期
	 */
	public static Date parseDateTimeSafe(String value) {
		// Uses the calling thread's shared formatter and returns null instead of throwing when the
		// text does not match.
		return parseOrNull(value, DATETIME_FORMAT.get());
	}


	/**
	 * 将一个字符串尝试用SimpleDateFormat格式
	 */
	public static Date parseOrNull(String str, SimpleDateFormat format) {
		try {
			return format.parse(str);
		} catch (ParseException e) {
			return null;
		}
	}
}
