/*
 * Builds the SOAP request for exchange fares of an order: the token and order id are flat
 * properties, while passenger ids and segments each become a nested wrapper object holding one
 * child per list entry. request() assembles them, then appends a hash built over the finished
 * request; action() and method() give the names a SoapRequestInterface caller uses.
 */
package ru.talledor.net.getExchangeFares

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetExchangeFares(
        val sessionToken: String,
        val orderId: String,
        private val passengerIds: List<String>,
        val segments: List<ExchangeSegment>
) : SoapRequestInterface {

    companion object {
        const val METHOD_GET_EXCHANGE_FARES = "GetExchangeFaresInput"
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val PASSENGERS = "passengers"
        const val PASSENGER = "passenger"
        const val PASSENGER_ID = "passenger_id"
        const val SEGMENTS = "segments"
        const val SEGMENT = "segment"
        const val SEGMENT_ID = "segment_id"
        const val DATE = "date"
        const val HASH = "hash"

        /**
         * Top-level property names in the order request() adds them, excluding the hash;
         * getParamsForSegment gives the field names inside each segment child.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(
                listOf(SESSION_TOKEN, ORDER_ID, PASSENGERS, SEGMENTS)
        )
        fun getParamsForSegment(): List<String> = Collections.unmodifiableList(
                listOf(SEGMENT_ID, DATE)
        )
    }

    private val actionGetExchangeFares = "action:urn:#GetExchangeFares"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_GET_EXCHANGE_FARES)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(ORDER_ID, orderId)
        request.addProperty(PASSENGERS, convertPassengerIdToSoapObject(passengerIds))
        request.addProperty(SEGMENTS, convertSegmentsToSoapObject(segments))
        // Added last so buildHash also receives the nested passengers and segments wrappers.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_GET_EXCHANGE_FARES))
        return request
    }

    /**
     * For ids ["7", "9"] the wrapper gets two "passenger" children holding passenger_id 7 and 9,
     * in list order; an empty list yields an empty wrapper.
     */
    private fun convertPassengerIdToSoapObject(passengerIds: List<String>): SoapObject {
        val result = SoapObject()
        passengerIds.forEach { passengerId ->
            val passenger = SoapObject()
            passenger.addProperty(PASSENGER_ID, passengerId)
            result.addProperty(PASSENGER, passenger)
        }
        return result
    }

    /**
     * Each ExchangeSegment becomes one "segment" child with segment_id then date, kept in list
     * order; no segments gives an empty wrapper.
     */
    private fun convertSegmentsToSoapObject(segments: List<ExchangeSegment>): SoapObject {
        val result = SoapObject()
        segments.forEach { segment ->
            val soapSegment = SoapObject()
            soapSegment.addProperty(SEGMENT_ID, segment.segmentId)
            soapSegment.addProperty(DATE, segment.date)
            result.addProperty(SEGMENT, soapSegment)
        }
        return result
    }

    override fun action(): String = actionGetExchangeFares

    override fun method(): String = METHOD_GET_EXCHANGE_FARES
}
