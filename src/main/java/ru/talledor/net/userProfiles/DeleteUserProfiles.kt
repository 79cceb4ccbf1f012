/*
 * Builds the SOAP request that deletes a user's passenger and contact profiles by id. request()
 * always writes the session token and user id, adds a passengers or contacts container only when
 * its id string is non-empty, and appends the hash last over what was added. Each container holds
 * one child whose single profile_id field carries the whole id string.
 */
package ru.talledor.net.userProfiles

import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class DeleteUserProfiles(private val sessionToken: String,
                         private val userId: String,
                         private val passengersProfileIds: String,
                         private val contactsProfileIds: String) : SoapRequestInterface{

    companion object {
        const val METHOD_DELETE_USER_PROFILES = "DeleteUserProfilesInput"
        const val SESSION_TOKEN = "session_token"
        const val USER_ID = "user_id"
        const val HASH = "hash"

        const val PASSENGERS = "passengers"
        const val PASSENGER = "DeleteUserProfilePassenger"

        const val CONTACTS = "contacts"
        const val CONTACT = "DeleteUserProfileContact"

        const val PROFILEID = "profile_id"


        /**
         * Lists passengers and contacts although request() leaves either out when its id string is
         * empty; hash is not listed.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(
                    listOf(SESSION_TOKEN, USER_ID, PASSENGERS, CONTACTS))

        val paramsForPassenger: List<String>
            get() = Collections.unmodifiableList(
                    listOf(PROFILEID))

        val paramsForContacts: List<String>
            get() = Collections.unmodifiableList(
                    listOf(PROFILEID))
    }

    private val actionDeleteUserProfiles = "action:urn:#DeleteUserProfiles"

    override fun request():SoapObject{
        val request = SoapObject("http://www.booking-service.example/", METHOD_DELETE_USER_PROFILES)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(USER_ID, userId)
        // The id string is wrapped as one list item and not split, so a non-empty
        // passengersProfileIds gives exactly one PASSENGER child. If both strings are empty, the
        // request holds only session token, user id and hash.
        if (passengersProfileIds.isNotEmpty()){
            request.addProperty(PASSENGERS, convertDataToSoapObjectsPassengers(listOf(passengersProfileIds)))
        }
        if (contactsProfileIds.isNotEmpty()) {
            request.addProperty(CONTACTS, convertDataToSoapObjectsContacts(listOf(contactsProfileIds)))
        }
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_DELETE_USER_PROFILES))
        return request
    }

    private fun convertDataToSoapObjectsPassengers(profileIds: List<String>): SoapObject {
        val result = SoapObject()
        profileIds.forEach { it -> result.addProperty(PASSENGER, convertDataToSoapObject(it))}
        return result
    }

    private fun convertDataToSoapObjectsContacts(profileIds: List<String>): SoapObject {
        val result = SoapObject()
        profileIds.forEach { it -> result.addProperty(CONTACT, convertDataToSoapObject(it))}
        return result
    }

    /**
     * Shared by both containers; only the wrapping child name, PASSENGER or CONTACT, tells
     * passengers and contacts apart.
     */
    private fun convertDataToSoapObject(profileId: String): SoapObject {
        val result = SoapObject()
        result.addProperty(PROFILEID, profileId)
        return result
    }

    override fun action(): String {
        return actionDeleteUserProfiles
    }

    override fun method(): String {
        return METHOD_DELETE_USER_PROFILES
    }

}
