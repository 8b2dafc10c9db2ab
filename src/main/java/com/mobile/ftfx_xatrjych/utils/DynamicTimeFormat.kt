/*
 * Formats a date relative to the current time and inserts the text into a caller-given format
 * string; it only formats, since parsing always yields null.
 */
package com.mobile.ftfx_xatrjych.utils

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @desc 刷新头的时间格式：今天只显示时分，今年显示月日，更早显示年月日；
 * 结果套进 format 中的 %s，如 "更新于 %s"
 */
class DynamicTimeFormat(private val format: String) : DateFormat() {

    override fun format(date: Date, toAppendTo: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.time = date
        // Year is checked before day of year, so a date on the same day number of another year
        // still gets the full pattern, while any other day of the current year gets month and day.
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        // A new SimpleDateFormat is built per call and fieldPosition is ignored; if format's first
        // specifier cannot take a string, String.format throws.
        return toAppendTo.append(String.format(format, SimpleDateFormat(pattern, Locale.CHINA).format(date)))
    }

    override fun parse(source: String, pos: ParsePosition): Date? = null
}
