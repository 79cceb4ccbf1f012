/*
 * Converts between Date values and the text the app shows or sends, using the pattern constants
 * from DateUtilsKt with the Russian locale. It also shifts dates by days, writes durations as
 * hours and minutes and parses them back, and renumbers Calendar weekdays. Each method builds its
 * own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package ru.talledor.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {

    companion object {
        fun getDayWithMonth(date: Date): String {
            val outputDateFormat =
            SimpleDateFormat(DATE_FORMAT_WITHOUT_YEAR, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getDayWithShortMonth(date: Date): String {
            val outputDateFormat =
                SimpleDateFormat(DATE_FORMAT_DAY_MONTH_SHORT, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getFullStringDate(date: Date): String {
            val outputDateFormat =
                SimpleDateFormat(FULL_DATE_FORMAT_DETAIL_ORDER, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getFullDayOfWeek(date: Date): String {
            val outputDateFormat = SimpleDateFormat(DATE_FORMAT_DAY_OF_WEEK, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getShortDayOfWeek(date: Date): String {
            val outputDateFormat = SimpleDateFormat(DATE_FORMAT_DAY_OF_WEEK_SHORT, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getYear(date: Date): String {
            val outputDateFormat = SimpleDateFormat(DATE_FORMAT_YEAR, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getSoapDateRequestFormat(date: Date): String {
            val outputDateFormat = SimpleDateFormat(DATE_FORMAT_REQUEST_SOAP, Locale("ru"))
            return outputDateFormat.format(date)
        }

        /**
         * An empty string gives a fixed placeholder, and the deprecated Date constructor adds 1900
         * to the year and counts months from zero, so that placeholder is not in year 2000. Text
         * that does not match dd.MM.yyyy throws ParseException, and because the formatter is
         * lenient an out-of-range day rolls into the next month.
         */
        fun getDateFromSoapRequest(dateString: String): Date {

            val inputDateFormat = SimpleDateFormat(DATE_FORMAT_REQUEST_SOAP, Locale("ru"))
            return if (dateString.isEmpty()) Date(2000, 1, 1, 12, 1, 12)
            else inputDateFormat.parse(dateString)

        }

        /**
         * Parses with the request pattern and then re-formats the date, and the output pattern
         * starts with a space and a bullet, so callers get that prefix.
         */
        fun getConfirmationDate(dateString: String): String {

            val date = getDateFromSoapRequest(dateString)

            val outputDateFormat = SimpleDateFormat(DATE_FORMAT_CONFIRMATION, Locale("ru"))
            return outputDateFormat.format(date)
        }

        fun getFullDate(date: String): Date {
            val inputDateFormat = SimpleDateFormat(FULL_DATE_FORMAT, Locale("ru"))
            return inputDateFormat.parse(date)
        }


        /**
         * Parses the same pattern that the Date overload below produces, so the two round-trip.
         */
        fun getDateOrder(date: String): Date {
            val format = SimpleDateFormat(DATE_FORMAT_ORDER, Locale("ru"))
            return format.parse(date)
        }

        fun getDateOrder(date: Date) : String {
            val format = SimpleDateFormat(DATE_FORMAT_ORDER, Locale("ru"))
            return format.format(date)
        }

        fun getDayMothFormat(date: Date) : String {
            val format = SimpleDateFormat(DAY_OF_THE_WEEK_MONTH_FORMAT, Locale("ru"))
            return format.format(date)
        }

        fun getTime(date: Date) : String {
            val format = SimpleDateFormat(TIME_FORMAT, Locale("ru"))
            return format.format(date)
        }

        /**
         * Calendar.add carries into month and year, a negative count moves backwards, and the
         * default time zone is used.
         */
        fun addDaysToDate(date: Date, days: Int): Date{
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, days)
            return cal.time
        }

        /**
         * time is in milliseconds since the epoch, and the device's default locale is used here
         * instead of Russian.
         */
        fun convertLongToTime(time: Long): String {
            val date = Date(time)
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            return format.format(date)
        }

        /**
         * Leftover seconds are dropped: 3725 gives 1 hour and (3725 - 3600) / 60 = 2 minutes, so
         * "1ч 2м", while 3600 gives "1ч" and 59 gives "0м".
         */
        fun convertSecond(second: Long) : String {
            val hours = second / 3600
            val minutes = (second - (hours * 3600))/60

            return if (hours > 0 && minutes > 0) {
                "$hours" + "ч " + "$minutes" + "м"
            } else {
                if (hours > 0)
                    "$hours" + "ч" else "$minutes" + "м"
            }
        }

        /**
         * Reverses convertSecond: a single part ending in ч is hours, any other single part is
         * minutes, and two parts are read as hours then minutes, so "1ч 2м" gives 2 * 60 + 3600 =
         * 3720. An empty string makes substring throw.
         */
        fun convertStringSecondToLong(second: String): Long {

            var result: Long

            val parts = second.split(" ").toMutableList()
            if (parts.size == 1) {
                if (parts[0].substring(parts[0].length - 1) == "ч") {
                    result = parts[0].substring(0, parts[0].length - 1).toLong() * 60 * 60
                } else {
                    result = parts[0].substring(0, parts[0].length - 1).toLong() * 60
                }
            } else {
                result = parts[1].substring(0, parts[1].length - 1).toLong() * 60 + 60 * 60 * parts[0].substring(0, parts[0].length - 1).toLong()
            }

            return result
        }

        fun getValueFromDate(value: Int): String {
            // Pads to two digits, so 7 gives "07" and 12 stays "12".
            return if (value < 10) "0$value" else value.toString()
        }

        /**
         * Turns Calendar's Sunday-first constants into Monday-first numbers, so Calendar.SUNDAY
         * becomes 7, and any other input returns 2.
         */
        fun getDayOfWeek(day: Int): Int {
            return when(day) {
                Calendar.MONDAY ->  1
                Calendar.TUESDAY ->  2
                Calendar.WEDNESDAY ->  3
                Calendar.THURSDAY ->  4
                Calendar.FRIDAY ->  5
                Calendar.SATURDAY ->  6
                Calendar.SUNDAY ->  7
                else -> 2
            }
        }
    }
}
