/*
 * Display contract for a return screen that lists stored passengers, shows a contact phone and
 * email, and can hide the voluntary refund option.
 */
package ru.talledor.mvp.views

import ru.talledor.db.entitites.PassengerData

interface ReturnActivityView : BaseView {
    fun showPassengers(passengers: List<PassengerData>)
    fun hideVoluntaryRefund()
    fun showContactInfo(phone: String, email: String)
}
