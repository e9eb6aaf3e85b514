/*
 * Turns a Gregorian date into its Chinese lunar day label. It counts whole UTC days from
 * 1900-01-31 and subtracts whole lunar years with lunarYearDays. It then walks that year's months,
 * with the leap month placed after its base month, until the remainder falls inside one. dayName
 * turns the resulting 1-based day into text. The helpers sit in a private companion and keep no
 * state.
 */
package com.galdador.wjlltaqbf.data.bean

import java.util.Calendar
import java.util.TimeZone

/**
 * One cell of the month grid: year, month (1-12) and day. DatePlan(0, 0, 0) is a blank cell.
 */
data class DatePlan(
    val year: Int,
    val month: Int,
    val day: Int
) {

    /**
     * The Chinese lunar day of this date (初一 to 三十), shown under the day number; "" for a blank
     * cell or a date outside the table (1900-01-31 to 2100-12-31).
     */
    fun getLunarDate(): String {
        // Year 0 of a blank cell, and any year outside the table, returns "" here.
        if (year !in 1900..2100) return ""
        // Both counts are whole UTC days, so the difference is the distance in days; for example,
        // 1900-02-01 gives offset 1.
        var offset = daysSinceEpoch(year, month, day) - daysSinceEpoch(1900, 1, 31)
        // Dates from 1900-01-01 to 1900-01-30 pass the year check but give a negative offset; for
        // example, 1900-01-15 gives -16.
        if (offset < 0) return ""
        var lunarYear = 1900
        // Subtracts whole lunar years. The bound check after each increment returns before the
        // index could pass the last entry, which is index 200 (2100 - 1900).
        while (offset >= lunarYearDays(LUNAR_INFO[lunarYear - 1900])) {
            offset -= lunarYearDays(LUNAR_INFO[lunarYear - 1900])
            lunarYear++
            if (lunarYear > 2100) return ""
        }
        val info = LUNAR_INFO[lunarYear - 1900]
        // Months in order, the leap month (if any) right after the month it repeats.
        for (lunarMonth in 1..12) {
            // For month 1, 0x10000 shr 1 is 0x8000 (bit 15); for month 12, 0x10000 shr 12 is 0x10
            // (bit 4).
            val days = if (info and (0x10000 shr lunarMonth) != 0) 30 else 29
            // offset is 0-based, so 1900-01-31 keeps offset 0 through the year loop and gets
            // dayName(1), 初一.
            if (offset < days) return dayName(offset + 1)
            offset -= days
            // Infix and binds tighter than ==, so this compares lunarMonth with the low 4 bits. A
            // value of 0 never matches 1..12, so years without a leap month skip this block.
            if (lunarMonth == info and 0xf) {
                val leapDays = if (info and 0x10000 != 0) 30 else 29
                if (offset < leapDays) return dayName(offset + 1)
                offset -= leapDays
            }
        }
        // The while loop left offset below the year's total, which equals what this loop
        // subtracts, so this return is only a fallback.
        return ""
    }

    private companion object {
        /**
         * One entry per lunar year from 1900 to 2100: bits 15 to 4 are months 1 to 12 (set = 30
         * days, else 29), bits 3 to 0 the leap month (0 = none), bit 16 set when the leap month has
         * 30 days.
         */
        val LUNAR_INFO = intArrayOf(
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
        )

        /**
         * Starts from 348 (12 × 29) and adds one day for each 30-day month, then the leap month's
         * 29 or 30 days; with no bits set the result is 348.
         */
        fun lunarYearDays(info: Int): Int {
            var days = 12 * 29
            for (lunarMonth in 1..12) if (info and (0x10000 shr lunarMonth) != 0) days++
            if (info and 0xf != 0) days += if (info and 0x10000 != 0) 30 else 29
            return days
        }

        fun daysSinceEpoch(year: Int, month: Int, day: Int): Int {
            // clear() zeroes the time fields, so each date maps to midnight UTC and the
            // millisecond count is an exact multiple of a day; month - 1 is needed because
            // Calendar months start at 0.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                clear()
                set(year, month - 1, day)
            }
            // Dates before 1970, such as 1900-01-31, give negative counts; only differences
            // between two counts are used.
            return Math.floorDiv(calendar.timeInMillis, 86_400_000L).toInt()
        }

        /**
         * Days 10, 20 and 30 have their own forms. Any other day takes a tens prefix and a units
         * digit: 1 gives 初 + 一, 15 gives 十 + 五, and 21 gives 廿 + 一.
         */
        fun dayName(day: Int): String = when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> "初十廿"[day / 10].toString() + "十一二三四五六七八九"[day % 10]
        }
    }
}
