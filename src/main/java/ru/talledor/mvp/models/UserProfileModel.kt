/*
 * Builds the SOAP requests for the user account screens and turns their responses into model
 * objects. Each request method wraps its arguments in a request object and passes it, with the
 * context, to the shared SoapApi. It returns an Observable that the caller subscribes to. Login,
 * password hash and user id are read from CommonPrefs on every access. The two session tokens live
 * only in this instance, and the caller must set them before the requests that carry them. The
 * parse methods map the named children of a response SoapObject to UserProfile, UserProperties,
 * LoyaltyCheckCardModel or AuthUser, and clearUserData wipes the stored credentials.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.loyalty.LoyaltyCheckCard
import ru.talledor.net.loyalty.LoyaltyCheckCardModel
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.userProfiles.GetUserProfiles
import ru.talledor.net.userProperties.GetUserProperties
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.utils.prefs.CommonPrefs

class UserProfileModel(private val context: Context) {
    private val soapApi: SoapApi = SoapApi.instance
    private val prefs = CommonPrefs(context)

    /**
     * Session token sent by authUser, getUserProfile and getUserProperties. It starts empty and is
     * read when each request is built, so it must be assigned before those calls.
     */
    var sessionToken = ""
    /**
     * Kept apart from sessionToken; loyaltyCheckCard sends this token and no other.
     */
    var loyaltySessionToken = ""
    /**
     * These are getters, not stored values: each read goes to CommonPrefs, so a request made after
     * clearUserData sees whatever the prefs then hold.
     */
    private val userLogin: String
        get() = prefs.userLogin
    private val userPasswordHash: String
        get() = prefs.userPasswordHash
    val userId: String
        get() = prefs.userId

    /**
     * Check-in is always off here; only the loyalty flag varies, and it defaults to false.
     */
    fun startSession(isLoyaltyCheck: Boolean = false): Observable<SoapResponse> =
            soapApi.startSession(
                    StartSession(
                            isCheckIn = false,
                            isLoyaltyCheck = isLoyaltyCheck
                    ),
                    context
            )

    /**
     * Sends the stored password hash rather than a plain password, hence isPasswordHash = true. It
     * needs sessionToken to be set first.
     */
    fun authUser(): Observable<SoapResponse> =
            soapApi.authorizeUser(
                    AuthorizeUser(
                            sessionToken = sessionToken,
                            login = userLogin,
                            password = userPasswordHash,
                            isPasswordHash = true
                    ),
                    context
            )

    /**
     * Uses loyaltySessionToken rather than sessionToken, and the card number goes into the request
     * field spelled cardnumber.
     */
    fun loyaltyCheckCard(
            lastName: String,
            firstName: String,
            cardNumber: String
    ): Observable<SoapResponse> =
            soapApi.loyaltyCheckCard(
                    LoyaltyCheckCard(
                            sessionToken = loyaltySessionToken,
                            lastName = lastName,
                            firstName = firstName,
                            cardnumber = cardNumber
                    ),
                    context
            )

    /**
     * userId is read from prefs at call time, so the request carries the id stored most recently.
     */
    fun getUserProfile(): Observable<SoapResponse> = soapApi.getUserProfiles(
            GetUserProfiles(
                    sessionToken = sessionToken,
                    userId = userId
            ),
            context
    )

    fun getUserProperties(): Observable<SoapResponse> = soapApi.getUserProperties(
            GetUserProperties(
                    sessionToken = sessionToken,
                    userId = userId
            ),
            context
    )

    /**
     * Both children are cast without checks. A response missing passengers or contacts, or holding
     * a primitive there, throws instead of returning a partial profile.
     */
    fun parseUserProfile(response: SoapObject): UserProfile {
        val soapPassengers = response.getProperty("passengers") as SoapObject
        val passengers = parseUserProfilePassengers(soapPassengers)

        val soapContacts = response.getProperty("contacts") as SoapObject
        val contacts = parseUserProfileContacts(soapContacts)

        return UserProfile(passengers, contacts)
    }

    /**
     * Every field is read with the safe getter, so an absent field comes back as an empty string
     * instead of throwing.
     */
    fun parseUserProperties(response: SoapObject): UserProperties {
        val last_name = response.getPrimitivePropertySafelyAsString("last_name")
        val name = response.getPrimitivePropertySafelyAsString("name")
        val second_name = response.getPrimitivePropertySafelyAsString("second_name")
        val email = response.getPrimitivePropertySafelyAsString("email")
        val personal_mobile = response.getPrimitivePropertySafelyAsString("personal_mobile")
        val ff_cardnumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val ff_status = response.getPrimitivePropertySafelyAsString("ff_status")
        val ff_deeplink = response.getPrimitivePropertySafelyAsString("ff_deeplink")

        return UserProperties(
                last_name,
                name,
                second_name,
                email,
                personal_mobile,
                ff_cardnumber,
                ff_status,
                ff_deeplink
        )
    }

    fun parseLoyaltyCheckCard(response: SoapObject): LoyaltyCheckCardModel {
        val ff_balance = response.getPrimitivePropertySafelyAsString("ff_balance")
        val ff_ak = response.getPrimitivePropertySafelyAsString("ff_ak")
        val ff_cardnumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val ff_name = response.getPrimitivePropertySafelyAsString("ff_name")
        val ff_level = response.getPrimitivePropertySafelyAsString("ff_level")

        return LoyaltyCheckCardModel(
                ff_balance,
                ff_ak,
                ff_cardnumber,
                ff_name,
                ff_level
        )
    }

    /**
     * user_params is kept as a raw string and is not broken down any further here.
     */
    fun parseAuth(response: SoapObject): AuthUser {
        val user_id = response.getPrimitivePropertySafelyAsString("user_id")
        val user_params = response.getPrimitivePropertySafelyAsString("user_params")

        return AuthUser(
                user_id,
                user_params
        )
    }

    /**
     * Treats each child of the passengers block as one passenger, kept in response order. An empty
     * block gives an empty list.
     */
    private fun parseUserProfilePassengers(soapPassengers: SoapObject): List<UserProfilePassenger> {
        val parsedPassengers = mutableListOf<UserProfilePassenger>()
        for (i in 0 until soapPassengers.propertyCount) {
            // Each child must itself be a complex object; a primitive child throws on this cast
            // and ends the whole parse.
            val passengerSoapObject = soapPassengers.getProperty(i) as SoapObject

            // profile_id and first_name use the non-safe getter, so a passenger lacking either
            // aborts the parse. The remaining fields fall back to an empty string.
            val profile_id = passengerSoapObject.getPrimitivePropertyAsString("profile_id")
            val name = passengerSoapObject.getPrimitivePropertyAsString("first_name")
            val surname = passengerSoapObject.getPrimitivePropertySafelyAsString("last_name")
            val secondName = passengerSoapObject.getPrimitivePropertySafelyAsString("second_name")
            val datebirth = passengerSoapObject.getPrimitivePropertySafelyAsString("birthday")
            val doctype = passengerSoapObject.getPrimitivePropertySafelyAsString("doctype")
            val doccountry = passengerSoapObject.getPrimitivePropertySafelyAsString("doccountry")
            val docnumber = passengerSoapObject.getPrimitivePropertySafelyAsString("docnumber")
            val docexpiration = passengerSoapObject.getPrimitivePropertySafelyAsString("docexpiration")
            val gender = passengerSoapObject.getPrimitivePropertySafelyAsString("gender")
            val type = passengerSoapObject.getPrimitivePropertySafelyAsString("type")
            val ffNumber = passengerSoapObject.getPrimitivePropertySafelyAsString("ff_cardnumber")

            parsedPassengers.add(
                    UserProfilePassenger(
                            profileId = profile_id,
                            name = name,
                            surname = surname,
                            secondName = secondName,
                            datebirth = datebirth,
                            doctype = doctype,
                            doccountry = doccountry,
                            docnumber = docnumber,
                            docexpiration = docexpiration,
                            gender = gender,
                            type = type,
                            ffNumber = ffNumber
                    )
            )
        }

        return parsedPassengers
    }

    /**
     * Same walk as for passengers: one contact per child, in response order, and an empty block
     * gives an empty list.
     */
    private fun parseUserProfileContacts(soapContacts: SoapObject): List<UserProfileContact> {
        val parsedContacts = mutableListOf<UserProfileContact>()
        for (i in 0 until soapContacts.propertyCount) {
            val contactSoapObject = soapContacts.getProperty(i) as SoapObject

            // Only profile_id is required here. The ctc_ fields default to empty strings, and
            // ctc_last_name ends up in lastName.
            val profileId = contactSoapObject.getPrimitivePropertyAsString("profile_id")
            val email = contactSoapObject.getPrimitivePropertySafelyAsString("ctc_mail")
            val phone = contactSoapObject.getPrimitivePropertySafelyAsString("ctc_phone")
            val name = contactSoapObject.getPrimitivePropertySafelyAsString("ctc_first_name")
            val surname = contactSoapObject.getPrimitivePropertySafelyAsString("ctc_last_name")

            parsedContacts.add(
                    UserProfileContact(
                            profileId = profileId,
                            email = email,
                            phone = phone,
                            name = name,
                            lastName = surname
                    )
            )
        }

        return parsedContacts
    }

    /**
     * Clears only the id, login and hash held in prefs; sessionToken and loyaltySessionToken in
     * this instance keep their values.
     */
    fun clearUserData() {
        prefs.clearUserId()
        prefs.clearUserLogin()
        prefs.clearPasswordHash()
    }
}
