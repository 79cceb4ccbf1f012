/*
 * Keeps a shared in-memory list of SOAP requests and responses, writes tagged messages to logcat,
 * and pretty-prints XML. logSOAP adds an entry stamped with the current time. getLogs reads the
 * entries back, either as the whole list or as the message of one entry. clearLogs empties the
 * list. The list lives in the companion object, so every caller sees the same entries until they
 * are cleared.
 */
package ru.talledor.utils

import android.util.Log
import java.io.StringReader
import java.io.StringWriter
import java.util.Date
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

class LogUtils {

    data class LogItem(val type: SOAP, val message: String, val endpoint: String, val date: Date)

    companion object {

        private val logList = mutableListOf<LogItem>()

        fun logSOAP(message: String, type: SOAP, endpoint: String) {
            logList.add(LogItem(type, message, endpoint, Date()))
        }

        /**
         * Log message to ADB
         */
        fun logADB(type: LogType, message: String) {
            // The level follows the type: API and WEB_VIEW log at info, DEBUG at debug, ERROR at
            // error and OTHER at warn, each under its enum's tag text.
            when (type) {
                LogType.API -> Log.i(LogType.API.value, message)
                LogType.WEB_VIEW -> Log.i(LogType.WEB_VIEW.value, message)
                LogType.DEBUG -> Log.d(LogType.DEBUG.value, message)
                LogType.ERROR -> Log.e(LogType.ERROR.value, message)
                LogType.OTHER -> Log.w(LogType.OTHER.value, message)
            }
        }

        fun log(message: String, endpoint: String, type: SOAP) {
        }

        fun getLogs(): List<LogItem> = logList
        /**
         * Returns the message of the first entry whose endpoint and timestamp both match. Date
         * equality compares exact milliseconds, so the date must be taken from a stored item. With
         * no match the result is an empty string, not null.
         */
        fun getLogs(endpoint: String, date: Date) = logList.find { it.endpoint == endpoint && it.date == date }?.message
                ?: ""

        fun clearLogs() = logList.clear()

        /**
         * Beautify xml if possible
         */
        fun xmlPrettyPrint(message: String, spaceCount: Int): String {
            // Any failure, such as input that is not well-formed XML, is caught, and a fixed error
            // text is returned in place of the original message.
            return try {
                val xmlInput = StreamSource(StringReader(message))
                val xmlOut = StreamResult(StringWriter())
                val transformer = TransformerFactory.newInstance().newTransformer()
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no")
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "")
                transformer.setOutputProperty(OutputKeys.INDENT, "yes")
                // INDENT only turns on line breaks; this Apache XSLT property sets how many spaces
                // each nesting level gets, for example 4 for a four-space indent.
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "$spaceCount")
                transformer.transform(xmlInput, xmlOut)

                xmlOut.writer.toString()
            } catch (e: Exception) {
                "string parser error"
            }
        }
    }

    enum class LogType(val value: String) {

        API("APP_TAG_API"),
        DEBUG("APP_TAG_DEBUG"),
        WEB_VIEW("APP_TAG_WEB_VIEW"),
        OTHER("APP_TAG_WEB_VIEW"),
        ERROR("APP_TAG_ERROR")
    }

    enum class SOAP {
        REQUEST,
        RESPONSE
    }
}
