/*
 * Holds the date patterns that DateUtils formats and parses with, plus read-write Calendar
 * extension properties for day, month and year. The JvmName annotation makes Java callers see
 * these top-level members on class DateUtilsKt.
 */
@file:JvmName("DateUtilsKt")

package ru.talledor.utils

import java.util.Calendar

const val FULL_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss"

const val DATE_FORMAT_REQUEST_SOAP = "dd.MM.yyyy"

const val DATE_FORMAT_WITHOUT_YEAR = "dd MMMM"

const val DATE_FORMAT_DAY_MONTH_SHORT = "dd MMM"

const val DATE_FORMAT_DAY_OF_WEEK = "EEEE"

const val DATE_FORMAT_DAY_OF_WEEK_SHORT = "EE"

/**
 * The leading space and bullet are literal text and appear at the start of every formatted result.
 */
const val DATE_FORMAT_CONFIRMATION = " • dd MMMM yyyy, EE"

const val FULL_DATE_FORMAT_DETAIL_ORDER = "dd.MM.yyyy HH:mm:ss"

const val DATE_FORMAT_YEAR = "yyyy"

const val DATE_FORMAT_ORDER = "dd MMMM yyyy, EE"

const val DAY_OF_THE_WEEK_MONTH_FORMAT = "dd MMMM, EE"

const val TIME_FORMAT = "HH:mm"

private val monthsInRussian = arrayOf(
    "января",
    "февраля",
    "марта",
    "апреля",
    "мая",
    "июня",
    "июля",
    "августа",
    "сентября",
    "октября",
    "ноября",
    "декабря")

var Calendar.day: Int
    get() = get(Calendar.DAY_OF_MONTH)
    set(value) {
        set(Calendar.DAY_OF_MONTH, value)
    }

/**
 * Backed by Calendar.MONTH, so values count from 0 for January.
 */
var Calendar.month: Int
    get() = get(Calendar.MONTH)
    set(value) {
        set(Calendar.MONTH, value)
    }

var Calendar.year: Int
    get() = get(Calendar.YEAR)
    set(value) {
        set(Calendar.YEAR, value)
    }
