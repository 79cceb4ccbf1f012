/*
 * One day tab: its date, price, inactive flag and optional direction.
 */
package ru.talledor.mvp.models

import java.util.Date

data class DayTabItem(
        val date: Date,
        val price: Int = 0,
        val inactive: Boolean = false,
        val direction: String? = null
)
