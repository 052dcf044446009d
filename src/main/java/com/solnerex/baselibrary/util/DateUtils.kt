/*
 * Formats, parses and does arithmetic on dates and times, and builds relative labels such as "刚刚"
 * or "x分钟前" and short duration strings. Most string conversions build a fresh SimpleDateFormat on
 * each call and set it to the zone named by TIMEZONE through getDefTimeZone. Calendar arithmetic
 * and Calendar field reads use the device's default zone instead. format and parse take
 * datePattern as their default pattern, and parse feeds dateFormatChange, getAfterDays,
 * getDateDiff and the leadTimeNow helpers. The only shared state is the object's mutable pattern
 * and zone fields and one default formatter per thread.
 */
package com.solnerex.baselibrary.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

object DateUtils{

    /**
     * Every pattern field here is a var on a singleton, so reassigning one changes it for all
     * callers in the process.
     */
    var FORMAT_MONTH_DAY = "MM-dd"
    /** 短格式时间  */
    var FORMAT_SHORT = "yyyy-MM-dd"
    /** 长格式时间  */
    @get:JvmName("datePattern")
    var datePattern = "yyyy-MM-dd HH:mm:ss"
    /**
     * The JvmName annotation on the property getter keeps its JVM name from clashing with this
     * explicit getDatePattern(). This function returns the same current value.
     */
    fun getDatePattern() = datePattern
    var datePatternNoMinute = "yyyy-MM-dd HH:mm"
    var FORMAT_LONG_NEW = "yyyy-MM-dd HH:mm"
    /** 长全格式时间  */
    var FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S"
    var FORMAT_SHORT_CN_MINI = "MM月dd日 HH:mm"
    /** 中文短格式时间  */
    var FORMAT_SHORT_CN = "yyyy年MM月dd日"
    /** 中文长格式时间  */
    var FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒"
    /** 中文全格式时间  */
    var FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒"
    /** 中文全格式时间  */
    var FORMAT_SPEFULL_CN = "yyyy年MM月dd日  HH:mm"
    /** 无分隔符短格式时间  */
    var FORMAT_SHORT_SPE = "yyyyMMdd"
    /** 时分格式时间  */
    var FORMAT_SHORT_SPE_ = "HH:mm"
    /**
     * Read on every call through getDefTimeZone, so changing it affects all later formatting and
     * parsing in the code below.
     */
    var TIMEZONE = "Asia/Shanghai"
    /**
     * Formats the current instant with datePattern in the configured zone.
     */
    fun getNow(): String? {
        return format(java.util.Date())
    }
    /**
     * Calendar.add clamps the day when the target month is shorter, so a February 29 input becomes
     * February 28. The arithmetic runs in the device zone and formatting uses the configured zone.
     */
    fun getNext(): String? {
        val date = java.util.Date()
        val rightNow = GregorianCalendar()
        rightNow.time = date
        rightNow.add(Calendar.YEAR, 1) //获取N年后的日期
        return format(rightNow.time)
    }

    fun getNow(format: String): String? {
        return format(java.util.Date(), format)
    }

    fun getNext(format: String): String? {
        val date = java.util.Date()
        val rightNow = GregorianCalendar()
        rightNow.time = date
        rightNow.add(Calendar.YEAR, 1) //获取N年后的日期
        return format(rightNow.time, format)
    }
    /**
     * Moves back exactly one calendar day from now, crossing month and year boundaries through
     * Calendar.add.
     */
    fun getYesterday(format: String): String? {
        val date = java.util.Date()
        val rightNow = GregorianCalendar()
        rightNow.time = date
        rightNow.add(Calendar.DATE, -1) //昨天
        return format(rightNow.time, format)
    }

    /**
     * A negative days value gives a past date and a positive one a future date. Zero formats
     * today.
     */
    fun getTargetDay(format: String, days: Int): String? {
        val date = java.util.Date()
        val rightNow = GregorianCalendar()
        rightNow.time = date
        rightNow.add(Calendar.DATE, days) //前（负数）n天天
        return format(rightNow.time, format)
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. Fields are neither zero-padded nor formatted
     * with TIMEZONE, and they are read in the device zone.
     */
    fun getDate(): String? {
        val cd = Calendar.getInstance()
        return (cd[Calendar.YEAR]).toString() + "-" + (cd[Calendar.MONTH] + 1) + "-" + cd[Calendar.DATE]
    }

    /**
     * 格式化日期
     * @param date
     * @param format
     * @return
     */
    fun dateSimpleFormat(date: java.util.Date?, format: SimpleDateFormat?): String? {
        // A null formatter falls back to the thread-local default, which formats with "yyyy-MM-dd
        // HH:mm:ss" in the device's default zone. A null date gives an empty string, not null.
        var format = format
        if (format == null) {
            format = defaultDateTimeFormat.get()
        }
        return if (date == null) "" else format!!.format(date)
    }

    /**
     * 格式化日期
     * @param sdate
     * @param format
     * @return
     */
    fun dateFormat(sdate: String, format: String): String? {
        // java.sql.Date.valueOf accepts only "yyyy-[m]m-[d]d" and throws IllegalArgumentException
        // otherwise. The resulting midnight is formatted with a formatter that keeps the device
        // zone.
        val format1 = SimpleDateFormat(format)
        return dateSimpleFormat(java.sql.Date.valueOf(sdate), format1)
    }

    /** 默认格式: yyyy-MM-dd HH:mm:ss  */
    val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** 默认格式化  */
    val defaultDateTimeFormat = object : ThreadLocal<SimpleDateFormat>() {
        // ThreadLocal gives each thread its own instance, because a SimpleDateFormat must not be
        // shared across threads. No zone is set on it.
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT)
        }
    }

    /**
     * TimeZone.getTimeZone returns GMT for an id it does not recognise, so a mistyped TIMEZONE
     * silently shifts all results.
     */
    fun getDefTimeZone(): TimeZone {
        return TimeZone.getTimeZone(TIMEZONE)
    }

    @JvmOverloads
    fun format(date: java.util.Date?, pattern: String = datePattern): String? {
        val result: String
        if (date != null) {
            // A fresh formatter per call avoids sharing SimpleDateFormat state between threads. A
            // null date yields "" rather than null.
            val df = SimpleDateFormat(pattern)
            df.timeZone = getDefTimeZone()
            result = df.format(date)
        } else {
            result = ""
        }

        return result
    }

    /**
     * 将日期字符串，转换为日期对象。进行日期运算。
     *
     * @param strDate :任意时间。
     * @param pattern
     * @return
     */
    @JvmOverloads
    fun parse(strDate: String, pattern: String = datePattern): java.util.Date? {
        // An empty string returns null without parsing. Parse failures are printed and also return
        // null, so callers must handle null for both cases.
        if (strDate.isEmpty()) {
            return null
        }
        val df = SimpleDateFormat(pattern)
        df.timeZone = getDefTimeZone()
        try {
            return df.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 时间formatBefor改为formatAfter格式
     * @param strDate :任意时间。
     * @param formatBefor
     * @param formatAfter
     * @return
     */
    fun dateFormatChange(strDate: String, formatBefor: String, formatAfter: String): String? {
        // The output formatter gets the same zone that parse uses, so the wall-clock time is
        // preserved across the pattern change. An unparsable input reaches dateSimpleFormat as
        // null and becomes "".
        val format = SimpleDateFormat(formatAfter)
        format.timeZone = getDefTimeZone()
        return dateSimpleFormat(parse(strDate, formatBefor), format)
    }

    /**
     * 时间格式转换
     *
     * :2016-08-09 12:00:00
     * @param time 毫秒
     * @param format yyyy-MM-dd HH:mm:ss
     */
    fun convertTimeToString(time: Long, format: String = datePattern): String? {
        // The time is truncated to the minute before formatting, so seconds always print as 00.
        val sdf = SimpleDateFormat(format)
        sdf.timeZone = getDefTimeZone()
        return sdf.format(process(time)!!)
    }

    /**
     * 不要秒数，如：7:57:31  变为7:57:00
     * @param time 时间戳，单位毫秒ms
     * @return
     */
    fun process(time: Long): Long {
        // With 60000 ms per minute, 90500 ms gives 1 minute and returns 60000.
        val t = (time / (1000 * 60)).toDouble()
        val now = Math.floor(t).toLong()
        return now * (1000 * 60)
    }

    /**
     * 前一天
     * @param cl
     * @return
     */
    fun getBeforeDay(cl: Calendar): Calendar {
        // Mutates and returns the same Calendar. Setting day 1 to day 0 rolls back to the last day
        // of the previous month, because Calendar is lenient by default.
        val day = cl.get(Calendar.DATE)
        cl.set(Calendar.DATE, day - 1)
        return cl
    }

    /**
     *
     * @param date
     * @param formatType
     * @param days
     * @return
     */
    fun getAfterDays(date:String,formatType:String,days: Int): String? {
        // Returns null when the date does not match formatType. The result is reformatted with the
        // same pattern, so time fields the pattern lacks are dropped.
        val parsed = parse(date,formatType) ?: return null
        val rightNow = GregorianCalendar()
        rightNow.time = parsed
        rightNow.add(Calendar.DATE, days) //获取N天后的日期
        return format(rightNow.time, formatType)
    }

    /**
     * 后一天
     * @param cl
     * @return
     */
    fun getAfterDay(cl: Calendar): Calendar {
        // Like getBeforeDay, this changes the caller's Calendar in place. Past the month's last
        // day, lenient rollover moves it to the next month.
        val day = cl[Calendar.DATE]
        cl[Calendar.DATE] = day + 1
        return cl
    }

    /**
     * 获取周几
     * @param c
     * @return
     */
    fun getWeek(c: Calendar): String? {
        // Calendar.DAY_OF_WEEK runs 1 for Sunday through 7 for Saturday. At most one branch
        // matches, so week holds one label.
        var week: String = ""
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "周天"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "周一"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "周二"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "周三"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "周四"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "周五"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "周六"
        }
        return week
    }
    /**
     * 将Date类型转换为指定格式的String类型
     *
     * @param date
     * @param formatType
     * 格式为yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    fun dateToString(date: java.util.Date, formatType: String): String {
        // Unlike format, a null date is not accepted here and the pattern is required.
        val sdf = SimpleDateFormat(formatType)
        sdf.timeZone = getDefTimeZone()
        return sdf.format(date)
    }
    /**
     * 将长时间格式转换为时间字符串
     *
     * @param currentTime
     * @param formatType
     * @return
     */
    @Throws(ParseException::class)
    fun longToString(currentTime: Long, formatType: String): String? {
        // The value passes through longToDate first, which truncates it to the pattern's
        // precision, and is then formatted with the same pattern.
        return dateToString(longToDate(currentTime, formatType)!!, formatType)
    }
    /**
     * 将时间字符串转换为指定格式Date格式
     *
     * @param strTime
     * @param formatType
     * @return
     * @throws ParseException
     */
    @Throws(ParseException::class)
    fun stringToDate(strTime: String, formatType: String): java.util.Date? {
        val sdf = SimpleDateFormat(formatType)
        sdf.timeZone = getDefTimeZone()
        // Throws ParseException on a mismatch rather than returning null, unlike parse.
        return sdf.parse(strTime)
    }

    /**
     *
     * @param year
     * @return
     */
    fun getYear(format: String,year: Int): String? {
        // year is an offset from now: 1 gives next year, and a negative value gives a past year.
        var date = java.util.Date()
        val rightNow = GregorianCalendar()
        rightNow.time = date
        rightNow.add(Calendar.YEAR, year) //获取N年后的日期
        return format(rightNow.time, format)
    }
    /**
     * 判断有效期是否过期
     *
     * @param oldDate:购买日期
     * 2017-01-02
     * @param newDate:当前日期
     * 2018-01-06
     * @param validityTime:有效期
     *            返回true：未过期
     */
    fun checkDateInValid(oldDate: String, newDate: String, validityTime: Int): Boolean {
        val oldCal = Calendar.getInstance()
        val newCal = Calendar.getInstance()
        // These use the deprecated Date(String) constructor, which parses with the legacy
        // Date.parse rules and throws IllegalArgumentException on text it cannot read.
        oldCal.time = java.util.Date(oldDate)
        newCal.time = java.util.Date(newDate)
        val oldYear = oldCal[Calendar.YEAR]
        val newYear = newCal[Calendar.YEAR]
        // Counts the day gap and returns true only when validityTime is strictly greater. In the
        // same year, days-of-year 10 and 40 give a gap of 30, so a validityTime of 31 is valid and
        // 30 is not.
        if (newYear > oldYear) {
            // 处于不同年
            val oldDay = oldCal[Calendar.DAY_OF_YEAR]
            val newDay = newCal[Calendar.DAY_OF_YEAR]
            var total = 0
            if (oldYear <= newYear) {
                // The first year contributes its days after oldDay, middle years contribute full
                // 365 or 366, and the last year contributes newDay. For example, oldDay 360 in a
                // non-leap year and newDay 5 the next year give 5 + 5 = 10.
                for (i in oldYear..newYear) {
                    if (i == oldYear) {
                        // 第一年
                        if (GregorianCalendar().isLeapYear(oldYear)) {
                            total += 366 - oldDay// 闰年366天
                        } else {
                            total += 365 - oldDay// 不是闰年365天
                        }
                    } else if (i == newYear) {
                        // 最后一年
                        total += newDay
                    } else {
                        // 中间年
                        if (GregorianCalendar().isLeapYear(i)) {
                            total += 366// 闰年366天
                        } else {
                            total += 365// 不是闰年365天
                        }
                    }
                }
            }
            if (validityTime > total) {
                return true
            }
            return false

        } else if (newYear == oldYear) {
            // 处于同年
            return if (validityTime > newCal[Calendar.DAY_OF_YEAR] - oldCal[Calendar.DAY_OF_YEAR]) {
                true
            } else {
                false
            }
        } else {
            // 不是同年，newDate小于oldDate，信息有误，不处理
            return false
        }
    }

    /**
     * :相差的天数
     *
     * @param oldDate:过去的日期
     * yyyy-MM-dd
     * @param newDate:未来的日期
     * yyyy-MM-dd
     * @return Z-未来的日期相当于过去的日期：
     */
    fun getDateDiff(oldDate: String, newDate: String): Int {
        val oldCal = Calendar.getInstance()
        val newCal = Calendar.getInstance()
        // Both strings must be "yyyy-MM-dd". A parse failure returns 0, which cannot be told apart
        // from a zero-day gap.
        oldCal.time = parse(oldDate,"yyyy-MM-dd") ?: return 0
        newCal.time = parse(newDate,"yyyy-MM-dd") ?: return 0
        val oldYear = oldCal[Calendar.YEAR]
        val newYear = newCal[Calendar.YEAR]
        var total = 0
        // The year-spanning count uses the same per-year accumulation as checkDateInValid.
        if (newYear > oldYear) {
            // 处于不同年
            val oldDay = oldCal[Calendar.DAY_OF_YEAR]
            val newDay = newCal[Calendar.DAY_OF_YEAR]
            if (oldYear <= newYear) {
                for (i in oldYear..newYear) {
                    if (i == oldYear) {
                        // 第一年
                        if (GregorianCalendar().isLeapYear(oldYear)) {
                            total += 366 - oldDay// 闰年366天
                        } else {
                            total += 365 - oldDay// 不是闰年365天
                        }
                    } else if (i == newYear) {
                        // 最后一年
                        total += newDay
                    } else {
                        // 中间年
                        if (GregorianCalendar().isLeapYear(i)) {
                            total += 366// 闰年366天
                        } else {
                            total += 365// 不是闰年365天
                        }
                    }
                }
            }
            return total
        } else if (newYear == oldYear) {
            // 处于同年
            return newCal[Calendar.DAY_OF_YEAR] - oldCal[Calendar.DAY_OF_YEAR]
        } else {
            // 不是同年，newDate小于oldDate，信息有误，不处理
            return 0
        }

    }
    /**
     * 将长时间格式转换为时间
     *
     * @param currentTime
     * 要转换的long类型的时间
     * @param formatType
     * 要转换的时间格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
     * @return
     */
    @Throws(ParseException::class)
    fun longToDate(currentTime: Long, formatType: String): java.util.Date? {
        // Round-trips through a string in formatType, so precision the pattern lacks is lost. With
        // "yyyy-MM-dd" the result is midnight in the configured zone.
        val dateOld = java.util.Date(currentTime)// 根据long类型的毫秒数生命一个date类型的时间
        val sDateTime = dateToString(dateOld, formatType)// 把date类型的时间转换为string
        return stringToDate(sDateTime, formatType)// 把String类型转换为Date类型
    }

    fun stringToLong(strTime: String, formatType: String): Long {
        // A mismatch is printed and mapped to 0, so 0 also stands for an unparsable string.
        val date: java.util.Date? = try {
            stringToDate(strTime, formatType)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return if (date == null) {
            0
        } else {
            dateToLong(date)
        }// 判断是否为null
    }

    /**
     * 将Date类型转换为long类型
     *
     * @param date
     * @return
     */
    fun dateToLong(date: java.util.Date): Long {
        return date.time
    }

    /**
     * 获取当前时分秒
     */
    fun getCurTime(): Long {
        // timeInMillis is epoch milliseconds, so the zone passed to getInstance does not change
        // the returned value.
        return Calendar.getInstance(getDefTimeZone()).timeInMillis
    }

    /**
     * 刚刚 x分钟前 x小时前 x天前  日期
     */
    fun leadTimeNow1(strTime: String): String? {
        // strTime must match datePattern. It is parsed twice, once to check and once to compute
        // the difference.
        if(parse(strTime) == null){
            return ""
        }
        val currentTime = System.currentTimeMillis()
        // A future strTime gives a negative difference, which falls into the "刚刚" branch.
        val time = currentTime - parse(strTime)!!.time
        return when {
            time / 1000 < 60 -> "刚刚"
            // Each step divides the elapsed milliseconds by a coarser unit. An elapsed 7200000 ms
            // gives 7200 s and 120 min, then 2 h, so the label is "2小时前".
            time / (1000 * 60) < 60 -> (time / (1000 * 60)).toString() + "分钟前"
            time / (1000 * 60 * 60) < 24 -> (time / (1000 * 60 * 60)).toString() + "小时前"
            time / (1000 * 60 * 60 * 24) < 30 -> (time / (1000 * 60 * 60 * 24)).toString() + "天前"
            else -> return dateFormatChange(strTime, datePattern, "yyyy.MM.dd")
        }
    }

    /**
     * 刚刚 x分钟前 x小时前 x天前  日期
     */
    fun leadTimeNow2(strTime: String): String? {
        val currentTime = System.currentTimeMillis()
        // strTime must match datePattern; an unparsable value gives null.
        val time = currentTime - (parse(strTime)?.time ?: return null)
        // Thresholds match leadTimeNow1. Past 30 days the date is reformatted as day and month on
        // one line and the year on the next.
        return when {
            time / 1000 < 60 -> "刚刚"
            time / (1000 * 60) < 60 -> (time / (1000 * 60)).toString() + "分钟前"
            time / (1000 * 60 * 60) < 24 -> (time / (1000 * 60 * 60)).toString() + "小时前"
            time / (1000 * 60 * 60 * 24) < 30 -> (time / (1000 * 60 * 60 * 24)).toString() + "天前"
            else -> return dateFormatChange(strTime, datePattern, "dd MM月\nyyyy年")
        }
    }

    /**
     * 设置评星标签 1分钟前 x分钟前 x小时前 x天前  日期
     */
    fun leadTimeStarNum(diff:Int): String? {
        // diff is in seconds, and this pairs with leadTimeStarUnit for the unit. Under 60 s counts
        // as 1, and 7200 s gives "2" with unit "h". From 30 days on, the result is capped at "30".
        return when {
            diff < 60 -> "1"
            diff/60 < 60 -> (diff/60).toString()
            diff/60/60 < 24 -> (diff/60/60).toString()
            diff/60/60/24 < 30 -> {
                val day = diff/60/60/24
                day.toString()
            }
            else -> "30"
        }
    }

    /**
     * 录音时常
     */
    fun getMinuteFormat(duration: Long):String {
        // duration is in seconds. Zero gives "0", any value under 60 (including negatives) gives
        // "1", and larger values are truncated to whole minutes, so 125 gives "2".
        when {
            duration == 0L -> return "0"
            duration < 60 -> return "1"
            else -> return (duration/60).toString()
        }

    }
    /**
     * 设置评星标签 分钟min 小时h 天day
     */
    fun leadTimeStarUnit(diff:Int): String? {
        // Uses the same thresholds as leadTimeStarNum, so the unit always matches the number it
        // returns.
        return when {
            diff < 60 -> "min"
            diff/60 < 60 -> "min"
            diff/60/60 < 24 -> "h"
            diff/60/60/24 < 30 -> "day"
            else -> "day"
        }
    }
    /**
     * 刚刚 x分钟前 x小时前 x天前  日期
     */
    fun leadTimeNow2(time: Int): String? {
        // time is elapsed seconds. A negative value yields "隐藏", and anything from 30 days on is
        // shown as "30天前".
        return when {
            time < 0 -> "隐藏"
            time < 60 -> "1分钟前"
            time/60 < 60 -> (time/60).toString() + "分钟前"
            time/(60*60) < 24 -> (time/(60*60)).toString() + "小时前"
            time/(60*60*24) < 30 -> (time/(60*60*24)).toString() + "天前"
            else -> "30天前"
        }
    }
    fun getMinuteFormat(duration: Int) = getMinuteFormat(duration.toLong())

    fun formatDateTime(mss: Int) = formatDateTime(mss.toLong())

    /**
     * mss is taken in seconds. 3725 gives hours 1, minutes 2 and seconds 5, which prints
     * "01:02:05". Below one hour only minutes and seconds print, so 125 gives "02:05".
     */
    fun formatDateTime(mss:Long):String{
        val days = mss / (60 * 60 * 24)
        val hours = (mss % (60 * 60 * 24)) / (60 * 60)
        val minutes = (mss % (60 * 60)) / (60)
        val seconds = (mss % (60))

        // Hours are taken modulo a day, so only hours within the current day decide whether the
        // hour field is shown.
        return if (hours > 0) {
            val hoursStr = String.format("%02d", hours)
            val minutesStr = String.format("%02d", minutes)
            val secondStr = String.format("%02d", seconds)
            hoursStr  + ":" + minutesStr  + ":" + secondStr
        }else{
            val hoursStr = String.format("%02d", minutes)
            val minutesStr = String.format("%02d", seconds)
            hoursStr  + ":" + minutesStr
        }

    }

    /**
     * 通过生份算年龄
     * @param birthday
     * @return
     */
    fun BirthdayToAge(birthday:String): Int {
        // Any exception, including a ParseException from a birthday that is not "yyyy-MM-dd", is
        // swallowed and returns the age computed so far, which is 0.
        var age: Int = 0
        try {
            val cal = Calendar.getInstance()
            val date = stringToDate(birthday,"yyyy-MM-dd")
            cal.time = date
            if (date == null) {
                return 0
            } else {
                val yearBirth = cal.get(Calendar.YEAR)
                val monthBirth = cal.get(Calendar.MONTH) + 1
                val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)
                val now = Calendar.getInstance()
                val yearNow = now.get(Calendar.YEAR)
                val monthNow = now.get(Calendar.MONTH) + 1
                val dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH)
                val yearMinus = yearNow - yearBirth
                val monthMinus = monthNow - monthBirth
                val dayOfMonthMinus = dayOfMonthNow - dayOfMonthBirth
                if (yearMinus > 0) {
                    age = yearMinus
                }
                // 当前月日在生日之前，年龄减一
                if (monthMinus < 0 || monthMinus == 0 && dayOfMonthMinus < 0) {
                    age = age - 1
                }
            }
        } catch (e: Exception) {
        }
        return age
    }

}
