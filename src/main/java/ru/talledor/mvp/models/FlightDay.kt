package ru.talledor.mvp.models

/**
 * dayNumber matches Flight.dayNumber of the flight board; dateType is the label shown for the day.
 */
enum class FlightDay(val dayNumber: Int, val dateType: String) {
    YESTERDAY(1, "Вчера"),
    TODAY(2, "Сегодня"),
    TOMORROW(3, "Завтра")
}
