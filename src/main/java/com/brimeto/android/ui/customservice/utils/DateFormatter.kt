package com.brimeto.android.ui.customservice.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates shown as text: coupon windows, the consult history's times. */
object DateFormatter {

    /** The fixed date patterns. */
    enum class Template(val pattern: String) {
        STRING_D_M_Y("dd/MM/yyyy"),
    }

    @JvmStatic
    fun format(date: Date?, template: Template, locale: Locale): String = format(date, template.pattern, locale)

    @JvmStatic
    @JvmOverloads
    fun format(date: Date?, pattern: String, locale: Locale = Locale.getDefault()): String =
        if (date == null) "" else SimpleDateFormat(pattern, locale).format(date)

    /** Whether the date falls on the device's current day. */
    @JvmStatic
    fun isToday(date: Date): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }
}
