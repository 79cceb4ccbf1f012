/*
 * Holds the order, passenger and contact data for a refund and sends the refund confirmation. The
 * caller opens a session with startSession and passes the response to setSessionToken. It then
 * fills orderId, passengerIds and isInvoluntaryRefund and calls startRefund. startRefund builds
 * ConfirmRefund from those fields and returns the SoapApi Observable without subscribing to it.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.SoapObject
import ru.talledor.db.entitites.GetOrderListFare
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.confirmRefund.ConfirmRefund
import ru.talledor.net.getExchangeFares.ExchangeSegment
import ru.talledor.net.getpoints.GetPointsItem
import ru.talledor.net.startsession.StartSession

class ReturnActivityModel(private val context: Context) {

    private val soapApi: SoapApi = SoapApi.instance

    var sessionToken: String = ""
    var orderId: String = ""
    var segments: List<Segment> = ArrayList()
    var passengers: List<PassengerData> = emptyList()
    var offers: List<GetOrderListFare> = ArrayList()
    var contactPhone: String = ""
    var contactEmail: String = ""
    var bookNumber: String = ""
    var isInvoluntaryRefund: Boolean = false
    var isRulesAccepted: Boolean = false

    val chosenPassTypes: MutableList<String> = ArrayList()
    /**
     * Mutable so the caller can add the ids of the passengers being refunded; startRefund sends
     * the list as it stands, even when it is empty.
     */
    val passengerIds: MutableList<String> = ArrayList()
    val exchangeSegments: List<ExchangeSegment> = ArrayList()

    /**
     * Uses the plain getter rather than the Safely variant used elsewhere, so the response must
     * contain session_token.
     */
    fun setSessionToken(sessionResponse: SoapResponse) {
        sessionToken = sessionResponse.response.getPrimitivePropertyAsString("session_token")
    }

    fun startSession(): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(false), context)
    }

    private fun parsePoints(response: SoapResponse): ArrayList<GetPointsItem> {
        val pointListSoap = response.response.getProperty("points") as SoapObject
        val points = ArrayList<GetPointsItem>()

        for (j in 0 until pointListSoap.propertyCount) {
            val pointSoap = pointListSoap.getProperty(j) as SoapObject
            val point = GetPointsItem()

            point.pointCode = pointSoap.getPrimitivePropertySafelyAsString("point_code")
            point.pointName = pointSoap.getPrimitivePropertySafelyAsString("point_name")
            point.pointNameRu = pointSoap.getPrimitivePropertySafelyAsString("point_name_ru")
            point.cityCode = pointSoap.getPrimitivePropertySafelyAsString("city_code")
            point.cityName = pointSoap.getPrimitivePropertySafelyAsString("city_name")
            point.cityNameRu = pointSoap.getPrimitivePropertySafelyAsString("city_name_ru")

            points.add(point)
        }

        return points
    }

    /**
     * Reads sessionToken, orderId, passengerIds and isInvoluntaryRefund at the moment it is
     * called; the request it builds takes their values from that moment.
     */
    fun startRefund(): Observable<SoapResponse> {
        val confirmRefund = ConfirmRefund(sessionToken, orderId, passengerIds, isInvoluntaryRefund)

        return soapApi.confirmRefund(confirmRefund, context)
    }
}
