/*
 * Holds one summary row: drawable resource id, title, price and count.
 */
package ru.talledor.ui.adapter

import androidx.annotation.DrawableRes

data class ServicePriceCountItem(
    @DrawableRes
    val icon: Int,
    val serviceTitle: String,
    val price: Int,
    val count: Int
)
