/*
 * Holds a direction count, schedules and a default date range whose end may be null.
 */
package ru.talledor.ui.adapter

import java.util.Date
import ru.talledor.mvp.models.Schedules

data class SchedulesDetailsData (
    var directionsSize: Int,
    var schedules: Schedules,
    var defaultDateFrom: Date,
    var defaultDateTo: Date?
)
