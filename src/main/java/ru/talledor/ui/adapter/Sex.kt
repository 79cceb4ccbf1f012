/*
 * Each sex with the one-letter code kept in value, M or F.
 */
package ru.talledor.ui.adapter

enum class Sex(val value: String) {
    MALE("M"),
    FEMALE("F")
}
