/*
 * Builds a SelectOfferInput SOAP envelope from a session token, hash and outbound offer ID, then
 * posts it as XML to a fixed SOAP endpoint over a plain HttpURLConnection. call drives the flow:
 * getMessageSelectOfferInput produces the body, the connection sends it, and the reply body is
 * read only on HTTP 200. call returns Unit, so nothing from the reply reaches the caller.
 */
package ru.talledor.net.debugnativesoap

import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class NativeSoapClient {

    /**
     * Values are placed between the tags exactly as given, and the empty-string defaults give
     * empty elements. return_offer_id is always empty and show_services is always Y.
     */
    private fun getMessageSelectOfferInput(token: String = "", hash: String = "", outbound_offer_id: String = ""): String {
        val xml: ArrayList<String> = ArrayList()

        xml.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
        xml.add("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns1=\"http://www.tais.ru/\">")
        xml.add("<SOAP-ENV:Body>")
        xml.add("<ns1:SelectOfferInput>")
        xml.add("<ns1:session_token>" + token + "</ns1:session_token>")
        xml.add("<ns1:hash>" + hash + "</ns1:hash>")
        xml.add("<ns1:outbound_offer_id>" + outbound_offer_id + "</ns1:outbound_offer_id>")
        xml.add("<ns1:return_offer_id></ns1:return_offer_id>")
        xml.add("<ns1:show_services>Y</ns1:show_services>")
        xml.add("</ns1:SelectOfferInput>")
        xml.add("</SOAP-ENV:Body>")
        xml.add("</SOAP-ENV:Envelope>")


        // The twelve fragments are joined with newlines, one element per line.
        return TextUtils.join("\n", xml)
    }

    /**
     * Exceptions thrown while connecting, writing or reading are caught by the inner catch. The
     * finally block then disconnects and closes the writer on both paths.
     */
    fun call(token: String, hash: String, outbound_offer_id: String) {
        try {
            val message = getMessageSelectOfferInput(token, hash, outbound_offer_id)
            var urlConnection: HttpURLConnection? = null
            var writer: OutputStreamWriter? = null
            var `in`: BufferedReader? = null
            try {
                val soapUrl = "http://booking.example/soap/booking.php?wsdl"
                urlConnection = URL(soapUrl).openConnection() as HttpURLConnection
                // doOutput must be true before outputStream is requested, or there is no request
                // body to write.
                urlConnection.doOutput = true
                urlConnection.doInput = true
                urlConnection.requestMethod = "POST"

                urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8")
                // 120000 ms is two minutes, and it limits only connection setup. The read timeout
                // is left at its default.
                urlConnection.connectTimeout = 120000
                urlConnection.useCaches = false
                // Asks the server to close the socket after this single exchange instead of
                // keeping it alive.
                urlConnection.setRequestProperty("Connection", "close")
                val out = urlConnection.outputStream
                writer = OutputStreamWriter(out)
                // No charset is given, so the platform default is used. On Android that default is
                // UTF-8, which matches the Content-Type header.
                writer.write(message)
                // Closing the writer flushes the whole message before the status is requested.
                writer.close()
                out.close()
                // Reading responseCode sends the request if needed and blocks for the status. Only
                // 200 leads on to reading the body.
                if (urlConnection.responseCode == HttpsURLConnection.HTTP_OK) {
                    val inp = urlConnection.inputStream
                    val responseCode = urlConnection.responseCode
                    `in` = if (responseCode in 200..299) {
                        BufferedReader(InputStreamReader(urlConnection.inputStream))
                    } else {
                        BufferedReader(InputStreamReader(urlConnection.inputStream))
                    }

                    // readText consumes the entire stream, and use closes the reader afterwards.
                    val content = BufferedReader(InputStreamReader(urlConnection.inputStream)).use { it.readText() }
                }
            } catch (ex: Exception) {
                // request failures are ignored
            } finally {
                // Releases the connection whether the exchange succeeded or threw. Closing the
                // writer again after it was already closed does nothing.
                urlConnection?.disconnect()
                try {
                    writer?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: NullPointerException) {
        }
    }


}
