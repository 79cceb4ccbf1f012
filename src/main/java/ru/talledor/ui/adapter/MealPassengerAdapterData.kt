/*
 * Holds one passenger's name, expanded flag, condition link and meal services; serializable.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

data class MealPassengerAdapterData(
    var passengerName: String = "",
    var isShow: Boolean = false,
    var conditionUrl: String = "",
    val meals: ArrayList<Service> = arrayListOf()
) : Serializable
