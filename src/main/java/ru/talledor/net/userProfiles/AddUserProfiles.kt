/*
 * Builds the SOAP request that adds passenger and contact profiles for a user. request() writes
 * the session token and user id, then nests a passengers container and a contacts container, and
 * adds the hash last so it is built over everything before it. Each container is filled by a list
 * converter that calls the matching convertDataToSoapObject overload once per item. The single
 * contact is wrapped in a one-item list so both containers are built the same way, and action()
 * and method() return the fixed names paired with this request.
 */
package ru.talledor.net.userProfiles

import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.AzimuthApp
import ru.talledor.mvp.models.UserProfileContact
import ru.talledor.mvp.models.UserProfilePassenger
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(AnalyticsManager.RequestAndResponse.REQUEST)
class AddUserProfiles(private val sessionToken: String,
                      private val userId: String,
                      private val contact: UserProfileContact,
                      private val passengers: List<UserProfilePassenger>) : SoapRequestInterface{

    companion object {
        const val METHOD_ADD_USER_PROFILES = "AddUserProfilesInput"
        const val SESSION_TOKEN = "session_token"
        const val USER_ID = "user_id"
        const val HASH = "hash"

        const val PASSENGERS = "passengers"
        const val PASSENGER = "AddUserProfilePassenger"
        const val TYPE = "type"
        const val GENDER = "gender"
        const val LAST_NAME = "last_name"
        const val FIRST_NAME = "first_name"
        const val SECOND_NAME = "second_name"
        const val BIRTHDAY = "birthday"
        const val DOCTYPE = "doctype"
        const val DOCCOUNTRY = "doccountry"
        const val DOCNUMBER = "docnumber"
        const val DOCEXPIRATION = "docexpiration"
        const val FF_CARDNUMBER = "ff_cardnumber"
        const val FF_AK = "ff_ak"

        const val CONTACTS = "contacts"
        const val CONTACT = "AddUserProfileContact"
        const val CTC_LAST_NAME = "ctc_last_name"
        const val CTC_FIRST_NAME = "ctc_first_name"
        const val CTC_SECOND_NAME = "ctc_second_name"
        const val CTC_MAIL = "ctc_mail"
        const val CTC_PHONE = "ctc_phone"


        /**
         * Top-level property names in the order request() adds them, without hash;
         * paramsForPassenger and paramsForContacts below list the nested fields in the order the
         * converters add them. Each getter returns a new unmodifiable list.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(
                    listOf(SESSION_TOKEN, USER_ID, PASSENGERS, CONTACTS))

        val paramsForPassenger: List<String>
            get() = Collections.unmodifiableList(
                    listOf(TYPE, GENDER, LAST_NAME, FIRST_NAME, SECOND_NAME, BIRTHDAY,
                            DOCTYPE, DOCCOUNTRY, DOCNUMBER, DOCEXPIRATION, FF_CARDNUMBER, FF_AK))

        val paramsForContacts: List<String>
            get() = Collections.unmodifiableList(
                    listOf(CTC_LAST_NAME, CTC_FIRST_NAME, CTC_SECOND_NAME, CTC_MAIL, CTC_PHONE))
    }

    private val actionAddUserProfiles = "action:urn:#AddUserProfiles"

    override fun request():SoapObject{
        val request = SoapObject("http://www.booking-service.example/", METHOD_ADD_USER_PROFILES)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(USER_ID, userId)
        // An empty passengers list still adds the passengers property, holding a container with no
        // children.
        request.addProperty(PASSENGERS, convertDataToSoapObjectsPassengers(passengers))
        request.addProperty(CONTACTS, convertDataToSoapObjectsContacts(listOf(contact)))
        // Must stay the last property: buildHash is called with the request as filled so far, so
        // properties added after this line would not yet be in it.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_ADD_USER_PROFILES))

        return request
    }

    private fun convertDataToSoapObjectsPassengers(passengers: List<UserProfilePassenger>): SoapObject {
        val result = SoapObject()
        // Every passenger becomes a child with the same PASSENGER name, keeping list order; for
        // example, two passengers give two PASSENGER children.
        passengers.forEach { it -> result.addProperty(PASSENGER, convertDataToSoapObject(it))}
        return result
    }

    private fun convertDataToSoapObjectsContacts(contacts: List<UserProfileContact>): SoapObject {
        val result = SoapObject()
        contacts.forEach { it -> result.addProperty(CONTACT, convertDataToSoapObject(it))}
        return result
    }

    /**
     * The overload is chosen by argument type; model fields are renamed on the way, e.g. surname
     * goes to LAST_NAME, name to FIRST_NAME and datebirth to BIRTHDAY.
     */
    private fun convertDataToSoapObject(passenger: UserProfilePassenger): SoapObject {
        val result = SoapObject()
        result.addProperty(TYPE, passenger.type)
        result.addProperty(GENDER, passenger.gender)
        result.addProperty(LAST_NAME, passenger.surname)
        result.addProperty(FIRST_NAME, passenger.name)
        result.addProperty(SECOND_NAME, passenger.secondName)
        result.addProperty(BIRTHDAY, passenger.datebirth)
        result.addProperty(DOCTYPE, passenger.doctype)
        result.addProperty(DOCCOUNTRY, passenger.doccountry)
        result.addProperty(DOCNUMBER, passenger.docnumber)
        result.addProperty(DOCEXPIRATION, passenger.docexpiration)
        result.addProperty(FF_CARDNUMBER, passenger.ffNumber)
        // FF_AK is always added so the field set stays fixed: with a non-empty card number its
        // value depends on AzimuthApp.isProductionServer, and with an empty one it is an empty
        // string.
        if (passenger.ffNumber.isNotEmpty()){
            result.addProperty(FF_AK, if (AzimuthApp.isProductionServer) "2083" else "2117")
        }
        else {
            result.addProperty(FF_AK, "")
        }
        return result
    }

    private fun convertDataToSoapObject(contact: UserProfileContact): SoapObject {
        val result = SoapObject()
        result.addProperty(CTC_LAST_NAME, contact.lastName)
        result.addProperty(CTC_FIRST_NAME, contact.name)
        // The contact's second name is always sent as an empty string; no contact field feeds it.
        result.addProperty(CTC_SECOND_NAME, "")
        result.addProperty(CTC_MAIL, contact.email)
        result.addProperty(CTC_PHONE, contact.phone)
        return result
    }

    override fun action(): String {
        return actionAddUserProfiles
    }

    override fun method(): String {
        return METHOD_ADD_USER_PROFILES
    }

}
