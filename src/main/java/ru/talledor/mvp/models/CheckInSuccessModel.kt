/*
 * Finishes a check-in change and rebuilds the passenger list from a SOAP reply. endChange sends
 * the stored token through the shared SoapApi, so token must be set before it is called.
 * parsePassengerData replaces passengers as a whole, building seats and boarding passes for each
 * passenger from that passenger's segment entries. segmentTitles must be filled before parsing,
 * since boarding passes are matched to segment titles by segment id.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.checkIn.CheckInEndChange
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.ui.adapter.CheckInBoardingPass

class CheckInSuccessModel {
    var segmentData: CheckInSegmentData? = null
    private val soapApi = SoapApi.instance
    var passengers = listOf<PassengerCheckInData>()
    var segmentTitles = listOf<SegmentTitle>()
    var token = ""

    fun endChange(context: Context): Observable<SoapResponse> = soapApi.checkInEndChange(CheckInEndChange(token), context)

    /**
     * Expects a passengers node whose every child is a passenger SoapObject, each holding
     * segment_properties; any other node type fails the cast.
     */
    fun parsePassengerData(response: SoapObject) {
        val passengerObject = response.getProperty("passengers") as SoapObject
        val passengerList = arrayListOf<PassengerCheckInData>()
        val count = passengerObject.propertyCount
        for (i in 0 until count) {
            val passenger = passengerObject.getProperty(i) as SoapObject
            val id = passenger.getPrimitivePropertySafelyAsString("passenger_id")
            val name = passenger.getPrimitivePropertySafelyAsString("first_name")
            val surname = passenger.getPrimitivePropertySafelyAsString("last_name")
            val type = passenger.getPrimitivePropertySafelyAsString("passcat")

            val segmentData = passenger.getProperty("segment_properties") as SoapObject

            val seats = arrayListOf<SeatService>()
            val boardingPassList = ArrayList<CheckInBoardingPass>()
            // Any segment marked "Y" marks the whole passenger as checked in, and later segments
            // never reset it.
            var isCheckedIn = false

            var segmentCount = segmentData.propertyCount
            for (j in 0 until segmentCount) {
                val segment = segmentData.getProperty(j) as SoapObject
                // toInt throws NumberFormatException on a blank or non-numeric segment_id, which
                // aborts the whole parse.
                val segmentId = segment.getPrimitivePropertySafelyAsString("segment_id").toInt()
                val seatNumber = segment.getPrimitivePropertySafelyAsString("seat")
                val checkedIn = segment.getPrimitivePropertySafelyAsString("checked_in")
                if (checkedIn == "Y") isCheckedIn = true

                if (seatNumber.isNotBlank()) {
                    // A seat service is made only for a segment with a non-blank seat; every
                    // numeric argument except segmentId is fixed here rather than read from the
                    // reply.
                    val seatService = SeatService(0, 1, seatNumber, id, segmentId, 0)
                    seats.add(seatService)
                }

                // A blank boarding pass path or a segmentId missing from segmentTitles drops the pass.
                val boardingPassPath = segment.getPrimitivePropertySafelyAsString("boarding_pass_url")
                // The path is appended to a fixed host; a blank path still yields a string here,
                // but that pass is discarded by the check below.
                val boardingPassUrl = "https://booking.carrier.example$boardingPassPath"
                val segmentTitle = segmentTitles.firstOrNull { it.segmentId == segmentId }?.title ?: ""

                if (boardingPassPath.isNotBlank() && segmentTitle.isNotBlank()) {
                    boardingPassList.add(CheckInBoardingPass(boardingPassUrl, segmentTitle))
                }
            }

            // The sixth argument is always false here, whatever the reply holds.
            val data = PassengerCheckInData(id, name, surname, type, seats, false, isCheckedIn, boardingPassList)
            passengerList.add(data)
        }
        // Assigned only after the loop, so a cast or number failure leaves the previous list in
        // place.
        passengers = passengerList
    }
}
