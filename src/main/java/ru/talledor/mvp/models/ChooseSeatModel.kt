/*
 * Holds the state for a chain of seat-selection screens and turns a SOAP seat-map response into
 * rows of seats for each segment. getSeatMap sends the request through the shared SoapApi, and the
 * caller passes the response to parseSeatMap. parseSeatMap rebuilds allSegmentSeatLines from
 * scratch, so each list index matches a segment's position in the response. The segment counters,
 * the fragment list and the price are plain mutable fields that other code sets and reads.
 */
package ru.talledor.mvp.models

import android.content.Context

import kotlin.math.roundToInt

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getseatmap.GetSeatMap
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.fragment.ChooseSeatFragment
import ru.talledor.utils.prefs.CommonPrefs

class ChooseSeatModel(val context: Context) {

    var fragmentNumber = 1
    var finalPrice = 0

    /**
     * The token is read from preferences on every access. prefs is declared further down, but it
     * is already set by the time this getter can run after construction.
     */
    val sessionToken get() = prefs.sessionToken
    var allSeatServices: MutableList<SeatService> = mutableListOf()
    var seatCountBack = 0
    var seatCountTo = 0
    var toCurrentSegmentIndex = 0
    var isRt = false

    var backSegmentNumber = 0
    var toSegmentNumber = 0
    var backCurrentSegmentNumber = 0

    private val prefs = CommonPrefs(context)

    val allSegmentSeatLines = mutableListOf<List<SeatLine>>()

    /**
     * The context parameter shadows the constructor's context, so the request uses the caller's
     * context.
     */
    fun getSeatMap(getSeatMap: GetSeatMap, context: Context) =
        soapApi.getSeatMap(getSeatMap, context)

    private val soapApi = SoapApi.instance

    val fragments = mutableListOf<ChooseSeatFragment>()

    var titleCodes = ""
    var passengers = listOf<PassengerViewData>()
    var flightData = listOf<ConfirmationFlightData>()

    // Builds one list of seat rows per segment; only the first cabin is read
    fun parseSeatMap(response: SoapResponse) {
        // Clearing first means a second parse replaces the earlier segments instead of appending
        // to them.
        allSegmentSeatLines.clear()
        val segments = response.response.getProperty("segments") as SoapObject
        val segmentsCount = segments.propertyCount
        for (i in 0 until segmentsCount) {
            val seatLines = arrayListOf<SeatLine>()
            val segment = segments.getProperty(i) as SoapObject
            // toInt throws if segment_id is not an integer. Every seat in this segment carries
            // this id.
            val segmentId = segment.getPropertyAsString("segment_id").toInt()
            val cabins = segment.getProperty("cabins") as SoapObject
            // A segment with no cabins still adds an empty list further down, so list positions
            // stay aligned with segment positions.
            if (cabins.propertyCount != 0) {
                val cabin0 = cabins.getProperty(0) as SoapObject
                val rows = cabin0.getProperty("rows") as SoapObject
                val rowsCount = rows.propertyCount
                for (j in 0 until rowsCount) {
                    val seatsLine = mutableListOf<Seat>()
                    val row = rows.getProperty(j) as SoapObject
                    val rowNumber = row.getPrimitivePropertyAsString("number").toInt()
                    val cells = row.getProperty("cells") as SoapObject
                    val cellsCount = cells.propertyCount
                    for (k in 0 until cellsCount) {
                        val cell = cells.getProperty(k) as SoapObject
                        val letter = cell.getPrimitivePropertySafelyAsString("letter")
                        val type = cell.getPrimitivePropertyAsString("type")
                        val serviceId = cell.getPrimitivePropertyAsString("service_id")
                            .toIntOrNull() ?: -1
                        val freeText = cell.getPrimitivePropertyAsString("freetext")
                        // Only the exact value "Y" counts as available.
                        val available = cell.getPrimitivePropertyAsString("available") == "Y"
                        // The price is rounded to a whole number, so "1234.5" gives 1235. A value
                        // that is not a number gives 0.
                        val price = cell.getPrimitivePropertyAsString("price")
                            .toDoubleOrNull()
                            ?.roundToInt() ?: 0
                        // Cells with an empty letter are dropped, so a row can hold fewer seats
                        // than it has cells. Every seat that is kept starts with its last flag
                        // false.
                        if (letter.isNotEmpty()) {
                            seatsLine.add(
                                Seat(
                                    segmentId,
                                    letter,
                                    type,
                                    serviceId,
                                    freeText,
                                    available,
                                    price,
                                    false
                                )
                            )
                        }
                    }
                    seatLines.add(SeatLine(rowNumber, seatsLine.toList()))
                }
            }
            allSegmentSeatLines.add(seatLines.toList())
        }
    }

}
