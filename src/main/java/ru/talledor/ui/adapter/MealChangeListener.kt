/*
 * Callback for toggling a meal service per passenger and segment.
 */
package ru.talledor.ui.adapter

interface MealChangeListener {
    fun setChangeMealService(isCheckMeal: Boolean, service_passenger_id: String, service_segment_id: String, mealId: String)
}
