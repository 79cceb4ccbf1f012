/*
 * Requests a seat map through the shared SoapApi and turns the SOAP response into a list of
 * segments, each holding rows of seats, then steps through those segments one at a time.
 * parseSeatMap must run before currentSegment is read or nextSegment is called, because it resets
 * the index and sets currentSegment. isSegmentLast compares the index with the last position, so
 * callers should check it before calling nextSegment. chosenSeats, passengers, sessionToken,
 * segmentTitles and currentSeat are stored here for callers and are not used by these methods.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import kotlin.math.roundToInt

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getseatmap.GetSeatMap

class CheckInChooseSeatModel {
    private val soapApi = SoapApi.instance
    /**
     * Номер текущего сегмента
     */
    private var currentSegmentIndex = 0
    /**
     * Выбранные места
     */
    val chosenSeats = mutableListOf<SeatService>()
    /**
     * Данные сессии
     */
    var sessionToken = ""
    /**
     * Пассажиры на регистрации
     */
    var passengers: List<PassengerCheckInData> = listOf()
    /**
     * Части
     */
    var segmentTitles: List<SegmentTitle> = listOf()
    /**
     * Доступные места с сегментами
     */
    private val mutableSeatSegments: MutableList<CheckInSeatSegment> = mutableListOf()
    /**
     * A read-only view of the same list, so callers see every reparse but cannot add or remove
     * segments.
     */
    val seatSegments: List<CheckInSeatSegment>
        get() = mutableSeatSegments
    /**
     * Текущий сегмент
     */
    lateinit var currentSegment: CheckInSeatSegment
    /**
     * Текущее выбранное место
     */
    var currentSeat: Seat? = null

    /**
     * Passes the request straight to SoapApi; the caller subscribes and then hands the result to
     * parseSeatMap.
     */
    fun getSeatMap(getSeatMap: GetSeatMap, context: Context): Observable<SoapResponse> {
        return soapApi.getSeatMap(getSeatMap, context)
    }

    /**
     * There is no bounds check: calling this on the last segment makes the list lookup throw
     * IndexOutOfBoundsException.
     */
    fun nextSegment() {
        currentSegmentIndex++
        currentSegment = seatSegments[currentSegmentIndex]
    }

    /**
     * With no segments the last position is -1, so this returns false when the index is 0.
     */
    fun isSegmentLast(): Boolean {
        return when(currentSegmentIndex) {
            seatSegments.size - 1 -> true
            else -> false
        }
    }

    fun parseSeatMap(response: SoapResponse) {
        // Resetting the index here means a second parse starts again at the first segment.
        currentSegmentIndex = 0
        mutableSeatSegments.clear()
        val segments = response.response.getProperty("segments") as SoapObject

        for (segmentIdx in 0 until segments.propertyCount) {
            val seatLines = mutableListOf<SeatLine>()

            val segment = segments.getProperty(segmentIdx) as SoapObject
            // A segment_id that is not numeric makes toInt throw, which aborts the whole parse.
            val segmentId = segment.getPrimitivePropertySafelyAsString("segment_id").toInt()
            val passengerId = segment.getPrimitivePropertySafelyAsString("passenger_id")
            val cabins = segment.getProperty("cabins") as SoapObject
            // A segment without cabins is still added, with no seat lines
            if (cabins.propertyCount != 0) {
                // Only the first cabin is read; rows in any later cabin are ignored.
                val cabin = cabins.getProperty(0) as SoapObject
                val rows = cabin.getProperty("rows") as SoapObject
                for (rowIdx in 0 until rows.propertyCount) {
                    val seats = mutableListOf<Seat>()
                    val row = rows.getProperty(rowIdx) as SoapObject
                    val rowNumber = row.getPrimitivePropertyAsString("number").toInt()
                    val cells = row.getProperty("cells") as SoapObject
                    for (seatIdx in 0 until cells.propertyCount) {
                        val seat = cells.getProperty(seatIdx) as SoapObject
                        val letter = seat.getPrimitivePropertySafelyAsString("letter")
                        val type = seat.getPrimitivePropertyAsString("type")
                        // A missing or non-numeric service id becomes -1.
                        val serviceId = seat.getPrimitivePropertyAsString("service_id").toIntOrNull() ?: -1
                        val freetext = seat.getPrimitivePropertyAsString("freetext")
                        // Only the exact value "Y" marks a seat as available; any other text
                        // counts as unavailable.
                        val available = seat.getPrimitivePropertyAsString("available")
                        // The price is rounded to a whole number, so "350.5" becomes 351, and a
                        // price that cannot be parsed becomes 0.
                        val price = seat.getPrimitivePropertyAsString("price").toDoubleOrNull()?.roundToInt() ?: 0
                        // Cells with an empty letter are skipped, so a row can hold fewer seats
                        // than it has cells.
                        if (letter.isNotEmpty())
                            seats.add(
                                Seat(
                                    segmentId = segmentId,
                                    letter = letter,
                                    type = type,
                                    serviceId = serviceId,
                                    freeText = freetext,
                                    isAvailable = available == "Y",
                                    price = price,
                                    isChosen = false
                                )
                            )
                    }
                    seatLines.add(SeatLine(rowNumber, seats.toList()))
                }
            }
            mutableSeatSegments.add(CheckInSeatSegment(segmentId, passengerId, seatLines))
        }
        // If the response has no segments, this lookup throws instead of leaving currentSegment
        // unset.
        currentSegment = seatSegments[currentSegmentIndex]
    }
}
