/*
 * Declares a screen that shows segment and passenger data taken from db entity types.
 */
package ru.talledor.mvp.views

import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment

interface ExchangeActivityView : BaseView {

    fun showSegments(segments: List<Segment>)
    fun showPassengers(passengers: List<PassengerData>)
}
