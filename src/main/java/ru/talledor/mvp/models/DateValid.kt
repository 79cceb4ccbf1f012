/*
 * Result of a date check: a validity flag plus an integer message value.
 */
package ru.talledor.mvp.models

data class DateValid(val isValid: Boolean, val message: Int)
