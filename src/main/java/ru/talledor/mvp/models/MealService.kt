/*
 * Groups one direction's meal services with its route label and departure date.
 */
package ru.talledor.mvp.models

import java.util.Calendar

import ru.talledor.ui.adapter.Service

data class MealService(
	var direction: String = "",
	var depArrCities: String = "",
	var departDate: Calendar = Calendar.getInstance(),
	var meals: List<Service> = ArrayList()
)
