/*
 * Mutable holder for a check-in payment step: segment, passengers, segment titles, payment URL,
 * post data, order id and token, plus a constant return address.
 */
package ru.talledor.mvp.models

class CheckInPayModel{
    var segmentData: CheckInSegmentData? = null
    var passengers = arrayListOf<PassengerCheckInData>()
    var segmentTitles = arrayListOf<SegmentTitle>()
    var url = ""
    val backUrl = "https://carrier.example/ru/app_back_from_payment"
    var postData = ""
    var orderId = ""
    var token = ""

}
