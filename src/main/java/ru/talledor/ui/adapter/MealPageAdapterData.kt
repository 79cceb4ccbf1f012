/*
 * One direction's title with its passengers' meal data, serializable.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

data class MealPageAdapterData(var direction: String, var data: ArrayList<MealPassengerAdapterData>): Serializable
