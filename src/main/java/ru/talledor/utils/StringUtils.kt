/*
 * Text helpers that strip tags, count a character, and pick a word form for a number.
 */
package ru.talledor.utils

fun String.deleteHtmlTags(): String {
    val regex = "<.*?>".toRegex()
    return replace(regex, "")
}

fun String.countOccurrences(ch: Char): Int = this.fold(0) { acc, c -> if (c == ch) acc + 1 else acc }

fun getNoun(number: Int, one: String, two: String, five: String): String {
    var n = Math.abs(number)
    n %= 100
    // Only the last digits decide: 21 gives one, 23 gives two, and 12 and 25 give five.
    if (n in 5..19) {
        return five
    }
    n %= 10
    if (n == 1) {
        return one
    }
    return if (n in 2..4) {
        two
    } else five
}
