/*
 * Holds the code, description and method name of an error block from a SOAP response, and lists
 * the code strings the server can send. parseError reads code and description from the given
 * SoapObject and tags them with the calling method's name. SoapResponse.isError then compares the
 * code with "OK" to decide whether the call failed. The constants are plain strings, and some of
 * them share a value.
 */
package ru.talledor.net.common

import org.ksoap2.serialization.SoapObject

data class SoapOutputError(
        var code: String,
        var description: String,
        var soapMethod: String) {

    companion object {
        //api error
        const val OK = "OK"
        const val TIME_CHANGED = "TIME_CHANGED"
        const val PRICE_CHANGED = "PRICE_CHANGED"
        const val CHECKIN_ERROR = "CHECKIN_ERROR"
        const val INVALID_SIGNATURE = "INVALID_SIGNATURE"
        const val INVALID_PARAMETER = "INVALID_PARAMETER"
        const val AUTHORIZATION_FAILED = "AUTHORIZATION_FAILED"
        const val NOT_FOUND = "NOT_FOUND"
        const val PAYMENT_NEEDED = "PAYMENT_NEEDED"
        const val ORDER_CANCELED = "ORDER_CANCELED"
        const val ORDER_ALREADY_PAYED = "ORDER_ALREADY_PAYED"
        /**
         * Same value as NOT_FOUND and NOT_FOUND_CANCEL, so a comparison against any of the three
         * matches the same server code, and a when on them cannot tell them apart.
         */
        const val ADD_ORDER_SERVICE_NOT_FOUND = "NOT_FOUND"
        const val ADD_ORDER_SERVCICE_INVALID = "INVALID_SERVICE"
        const val INVALID_PAY_METHOD = "INVALID_PAY_METHOD"
        const val NOT_PAID = "NOT_PAID"
        const val NOT_BOOKED = "NOT_BOOKED"
        const val SEAT_ALLOCATE_FAIL = "SEAT_ALLOCATE_FAIL"
        const val PARAMETER_REQUIRED = "PARAMETER_REQUIRED"
        const val NOT_FOUND_CANCEL = "NOT_FOUND"
        const val NOT_CHANGEABLE = "NOT_CHANGEABLE"
        const val BAD_FLIGHT = "BAD_FLIGHT"
        const val BAD_PNR = "BAD_PNR"
        const val STATE_ERROR = "STATE_ERROR"
        const val BAD_DATA = "BAD_DATA"
        const val DUPE = "DUPE"
        const val BAD_CARD = "BAD_CARD"
        const val NO_FARE = "NO_FARE"
        const val NO_SEAT = "NO_SEAT"

        const val API_ACCESS_DENIED = "API_ACCESS_DENIED"
        const val LOGIC_ERROR = "LOGIC_ERROR"
        const val INPUT_ERROR = "INPUT_ERROR"
        const val ORDER_ERROR = "ORDER_ERROR"
        const val SEARCH_ERROR = "SEARCH_ERROR"
        const val CONNECTION_ERROR = "CONNECTION_ERROR"
        const val SYSTEM_ERROR = "SYSTEM_ERROR"
        const val SESSION_ERROR = "SESSION_ERROR"
        const val ACCESS_DENIED = "ACCESS_DENIED"
        const val CARD_NOT_VALID = "CARD_NOT_VALID"
        const val DOCTYPE_ERROR = "DOCTYPE_ERROR"
        const val NON_EXCHANGEABLE = "NON_EXCHANGEABLE"

        /**
         * soapObjectError must be the error block itself, not the whole response. soapMethod is
         * copied into the result so that the log line in SoapResponse.isError can name the call.
         */
        fun parseError(soapObjectError: SoapObject, soapMethod: String): SoapOutputError {
            val code = soapObjectError.getPropertySafelyAsString("code")
            val description = soapObjectError.getPropertySafelyAsString("description")

            return SoapOutputError(code, description, soapMethod)
        }
    }
}
