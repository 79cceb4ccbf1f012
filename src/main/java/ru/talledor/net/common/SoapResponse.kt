/*
 * Pairs a SOAP response body with its parsed error block.
 */
package ru.talledor.net.common

import org.ksoap2.serialization.SoapObject
import ru.talledor.utils.LogUtils

data class SoapResponse(
        var response: SoapObject,
        var soapError: SoapOutputError) {

    fun isError(): Boolean {
        // Any code other than the exact string "OK", case included, counts as an error.
        val isError = soapError.code != "OK"
        // Logging happens on every call, so calling isError twice logs the same error twice.
        if (isError)
            LogUtils.logADB(LogUtils.LogType.ERROR, "API Error in ${soapError.soapMethod}: \nCode: ${soapError.code} \nMessage: ${soapError.description}")
        return isError
    }
}
