/*
 * Builds the SOAP body that updates passenger documents during check-in. request() adds the
 * session token, then a documents tree, and finally a hash over the assembled object. Each
 * CheckInDocument becomes a child carrying segment_id, passenger_id, type and a nested properties
 * element. Each of its CheckInDocumentProperty entries becomes a child holding type and value.
 */
package ru.talledor.net.checkIn

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class CheckInUpdateDocuments(
    private val sessionToken: String,
    private val documents: List<CheckInDocument>
) : SoapRequestInterface {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request =
            SoapObject("http://www.tais.ru/", METHOD_CHECK_IN_UPDATE_DOCUMENTS)

        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(DOCUMENTS, addDocuments())
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_CHECK_IN_UPDATE_DOCUMENTS))

        return request
    }

    private fun addDocuments(): SoapObject {
        val documentsObject = SoapObject()
        // Every document child is added under the name documents, the same name as its container,
        // so documents are nested inside documents. An empty list yields an empty container.
        documents.forEach {
            val documentObject = SoapObject()
            documentObject.addProperty(SEGMENT_ID, it.segmentId)
            documentObject.addProperty(PASSENGER_ID, it.passengerId)
            documentObject.addProperty(TYPE, it.type)
            // For example, a document with two properties gives a properties element holding two
            // children named properties, each with its own type and value.
            documentObject.addProperty(PROPERTIES, addDocumentProperties(it.properties))
            documentsObject.addProperty(DOCUMENTS, documentObject)
        }
        return documentsObject
    }

    private fun addDocumentProperties(properties: List<CheckInDocumentProperty>): SoapObject {
        val propertiesObject = SoapObject()
        properties.forEach { prop ->
            val propertyObject = SoapObject()
            propertyObject.addProperty(PROPERTY_TYPE, prop.type)
            propertyObject.addProperty(VALUE, prop.value)
            propertiesObject.addProperty(PROPERTIES, propertyObject)
        }
        return propertiesObject
    }

    private val actionCheckInUpdateDocuments =
        "action:urn:#CheckInUpdateDocuments"

    override fun action() = actionCheckInUpdateDocuments
    override fun method() = METHOD_CHECK_IN_UPDATE_DOCUMENTS

    companion object {
        const val METHOD_CHECK_IN_UPDATE_DOCUMENTS = "CheckInUpdateDocumentsInput"
        const val DOCUMENTS = "documents"
        const val SEGMENT_ID = "segment_id"
        const val PASSENGER_ID = "passenger_id"
        const val TYPE = "type"
        const val PROPERTIES = "properties"
        /**
         * PROPERTY_TYPE is the same string as TYPE, so both document entries and property entries
         * use the name type.
         */
        const val PROPERTY_TYPE = TYPE
        const val VALUE = "value"
        const val SESSION_TOKEN = "session_token"
        const val HASH = "hash"

        val params: List<String>
            get() = Collections.unmodifiableList(listOf(SESSION_TOKEN, DOCUMENTS))
        /**
         * Field names of one document entry, in the order addDocuments adds them.
         */
        val checkInDocumentsParams: List<String>
            get() = Collections.unmodifiableList(
                listOf(
                    SEGMENT_ID,
                    PASSENGER_ID,
                    TYPE,
                    PROPERTIES
                )
            )
        val checkInDocumentPropParams: List<String>
            get() = Collections.unmodifiableList(listOf(PROPERTY_TYPE, VALUE))
    }
}
