/*
 * Builds the display data for a booking confirmation screen from the offer held in
 * selectOfferOutput. getConfirmationFlightData fills the shared dataListFlights with one flight
 * card per direction. When isRt is set, filterSegments first splits the segments into outbound and
 * return groups. getTariffs reads those cached cards, so it only returns results after a build.
 * The price rows, total price and seat check read the offer directly.
 */
package ru.talledor.mvp.models

import android.content.Context

import java.util.ArrayList

import ru.talledor.R
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.getavailability.Segment
import ru.talledor.net.getpoints.GetPointsItem
import ru.talledor.net.selectoffer.SelectOfferOutput
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.TariffInfoData
import ru.talledor.utils.AgeUtils

class ConfirmationModel(val context: Context) {
    var selectOfferOutput: SelectOfferOutput? = null
    var isRt: Boolean = false
    /**
     * Refilled by filterSegments on every round-trip build; they hold the outbound and return
     * segment groups in their original order.
     */
    private var searchListOW: ArrayList<Segment> = arrayListOf()
    private var searchListRT: ArrayList<Segment> = arrayListOf()
    /**
     * Shared between getConfirmationFlightData, which rebuilds it, and getTariffs, which reads
     * whatever the last build left here.
     */
    private val dataListFlights = ArrayList<ConfirmationFlightData>()

    var sessionToken = ""
    var passInfo: PassengersCountInfo = PassengersCountInfo()

    private val tariffUrlInfoList = ArrayList<TariffUrlInfo>()

    var points: ArrayList<GetPointsItem> = arrayListOf()

    var titleAkCode = ""
    var titleDates = ""

    /**
     * With no offer the list comes back empty. One-way gives one card; round trip gives two,
     * outbound first and then return, which matches the directionIndex values 0 and 1.
     */
    fun getConfirmationFlightData(): ArrayList<ConfirmationFlightData> {
        dataListFlights.clear()
        selectOfferOutput?.let { selectOffer ->
            if (isRt) {
                // Must run before the addFlight calls, because those read the freshly split lists.
                filterSegments()
                addFlight(searchListOW, 0)
                addFlight(searchListRT, 1)
            } else {
                addFlight(selectOffer.segments, 0)
            }
        }
        return dataListFlights
    }

    /**
     * Collects unique tariffs by name in first-seen order with a linear scan per detail. For
     * example, details with tariffs A, B, A give the entries A and B, and A keeps the fareKey of
     * its first occurrence. It is empty until getConfirmationFlightData has been called.
     */
    fun getTariffs(): ArrayList<TariffUrlInfo> {
        tariffUrlInfoList.clear()
        for (data in dataListFlights) {
            for (flightDetail in data.flightDetails) {
                var isAdd = false
                for (tariff in tariffUrlInfoList) {
                    if (flightDetail.tariffName == tariff.name) {
                        isAdd = true
                    }
                }
                if (!isAdd) {
                    tariffUrlInfoList.add(TariffUrlInfo(flightDetail.tariffName, flightDetail.fareKey))
                }
            }
        }
        return tariffUrlInfoList
    }

    /**
     * directionIndex picks the fare slice: 0 (outbound) takes fares from the start of the list, and
     * any other value (return) takes them from the end.
     */
    private fun addFlight(segments: ArrayList<Segment>, directionIndex: Int) {
        // This card is appended even when the offer is null; it then keeps its default fields.
        val confirmationFlightData = ConfirmationFlightData()

        selectOfferOutput?.let { offer ->
            val detailDataList = arrayListOf<ConfirmationFlightDetailData>()

            var index = 0
            segments.forEach { segment ->
                if (index == 0) {
                    segment.direction?.let {
                        confirmationFlightData.apply {
                            if (it == DIRECTION.TO.value) {
                                direction = context.getString(R.string.search_result_to_caps)
                            } else if (it == DIRECTION.BACK.value) {
                                direction = context.getString(R.string.confirmation_title_back_caps)
                            }
                        }
                    }

                    confirmationFlightData.apply {
                        flightAkName = context.getString(R.string.search_result_format_ak_number).format(segment.akCode, segment.flightNumber)
                        flightName = context.getString(R.string.confirmation_format_plane_type).format(segment.aircraftType)
                    }
                }
                val detailData = ConfirmationFlightDetailData()
                detailData.apply {
                    flightAkName = context.getString(R.string.search_result_format_ak_number).format(segment.akCode, segment.flightNumber)
                    flightName = context.getString(R.string.confirmation_format_plane_type).format(segment.aircraftType)
                    departDate = segment.departureDate
                    departCode = segment.departPointCode
                    departTime = segment.departTime
                    departAirport = segment.departAirportName
                    departCity = segment.departCityName
                    flightSegmentDuration = segment.duration
                    // A direction matching neither TO nor BACK falls back to the outbound
                    // duration.
                    segment.direction.let {
                        if (it == DIRECTION.TO.value) {
                            flightDuration = offer.outboundDuration
                        } else if (it == DIRECTION.BACK.value) {
                            flightDuration = offer.returnDuration
                        } else {
                            flightDuration = offer.outboundDuration
                        }
                    }
                    layoverTime = segment.layoverTime
                    arriveDate = segment.arrivalDate
                    arriveCode = segment.arrivePointCode
                    arriveTime = segment.arriveTime
                    arriveAirport = segment.arriveAirportName
                    arriveCity = segment.arriveCityName
                    airStop = segment.airStop
                }
                detailDataList.add(detailData)
                index++
            }

            // Fares come from the first product only and are matched to the detail rows by
            // position. The fares list must have at least as many entries as there are segments,
            // or the indexing throws.
            val products = offer.products
            if (products.isNotEmpty()) {
                val fares = products[0].fares
                if (directionIndex == 0) {
                    for (i in 0 until segments.size) {
                        detailDataList[i].tariffName = fares[i].marketingFareCode
                        detailDataList[i].fareKey = fares[i].fareRulesKey
                    }
                } else {
                    // the return flight's fares are the last ones in the list
                    var i = 0
                    // Takes the last segments.size fares. For example, with 5 fares and 2 return
                    // segments, i2 runs 3 and 4 and fills detail rows 0 and 1.
                    for (i2 in (fares.size - segments.size) until fares.size) {
                        detailDataList[i].tariffName = fares[i2].marketingFareCode
                        detailDataList[i].fareKey = fares[i2].fareRulesKey
                        i++
                    }
                }
            }
            confirmationFlightData.flightDetails = detailDataList
        }
        // The card is appended in call order, which fixes the outbound-then-return order of the
        // list.
        dataListFlights += confirmationFlightData
    }

    /**
     * Requires selectOfferOutput to be set; the !! throws otherwise. The result may contain null
     * directions.
     */
    fun getDirections() = selectOfferOutput!!.segments.map { it.direction }

    /**
     * Segments whose direction is neither TO nor BACK land in neither list.
     */
    private fun filterSegments() {
        searchListOW.clear()
        searchListRT.clear()

        selectOfferOutput?.segments?.let { segments ->
            segments.forEach { segment -> if (segment.direction == DIRECTION.TO.value) searchListOW.add(segment) }
            segments.forEach { segment -> if (segment.direction == DIRECTION.BACK.value) searchListRT.add(segment) }
        }
    }

    /**
     * Emits three rows per product: the passenger count under an age-category label, then the
     * fare, then the taxes. For example, two products give six rows.
     */
    fun getTariffInfoDataList(): ArrayList<TariffInfoData> {
        val tariffInfoDataList = arrayListOf<TariffInfoData>()

        selectOfferOutput?.let {
            val productList = it.products

            productList.forEach { product ->
                tariffInfoDataList.add(TariffInfoData().apply { fieldName = AgeUtils.getRussianAgeNamePluralForm(context, product.passcat); value = product.count })
                tariffInfoDataList.add(TariffInfoData().apply { fieldName = context.getString(R.string.confirmation_tariff); value = context.getString(R.string.search_result_tariff_cost).format(product.fare) })
                tariffInfoDataList.add(TariffInfoData().apply { fieldName = context.getString(R.string.confirmation_taxes); value = context.getString(R.string.search_result_tariff_cost).format(product.taxes) })
            }
        }
        return tariffInfoDataList
    }

    /**
     * Requires selectOfferOutput to be set; it is true when any service has type2 equal to "seat".
     */
    fun isSeatAvailable(): Boolean = selectOfferOutput!!.services.any { it.type2 == "seat" }

    /**
     * Returns an empty string when there is no offer, and otherwise the total formatted with the
     * cost template.
     */
    fun getTotalPrice() = if (selectOfferOutput != null) context.getString(R.string.search_result_tariff_cost).format(selectOfferOutput!!.totalPrice) else ""
}
