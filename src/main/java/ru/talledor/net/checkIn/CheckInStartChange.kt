/*
 * Builds the SOAP body that starts a check-in change for chosen passengers on chosen flights.
 * request() adds the session token, then a passengers element and a flights element built from the
 * id lists, and finally a hash computed over that object. Each id becomes its own wrapper child
 * holding one id property, so two flight ids give a flights element with two flight children.
 * action() and method() pair the body with its SOAP action and element name.
 */
package ru.talledor.net.checkIn

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class CheckInStartChange(
    private val sessionToken: String,
    private val flightIds: List<String>,
    private val passengerIds: List<String>
) :
    SoapRequestInterface {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request =
            SoapObject("http://www.tais.ru/", METHOD_CHECK_IN_START_CHANGE)

        request.addProperty(SESSION_TOKEN, sessionToken)
        // Passengers are added before flights, and that is the order they appear in the body,
        // while params lists flights first.
        request.addProperty(PASSENGERS, addPassengers())
        request.addProperty(FLIGHTS, addFlights())
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_CHECK_IN_START_CHANGE))

        return request
    }

    private fun addFlights(): SoapObject {
        val flights = SoapObject()

        // An empty list leaves the container with no children, yet the container is still added to
        // the request. Duplicate ids each produce their own child, in list order.
        flightIds.forEach {
            val child = SoapObject()
            child.addProperty(FLIGHT_ID, it)
            flights.addProperty(FLIGHT, child)
        }

        return flights
    }

    private fun addPassengers(): SoapObject {
        val passengers = SoapObject()

        passengerIds.forEach {
            val child = SoapObject()
            child.addProperty(PASSENGER_ID, it)
            passengers.addProperty(PASSENGER, child)
        }

        return passengers
    }

    private val actionCheckInStartChange =
        "action:urn:#CheckInStartChange"

    override fun action() = actionCheckInStartChange
    override fun method() = METHOD_CHECK_IN_START_CHANGE

    companion object {
        const val METHOD_CHECK_IN_START_CHANGE = "CheckInStartChangeInput"
        const val SESSION_TOKEN = "session_token"
        const val PASSENGERS = "passengers"
        const val PASSENGER = "passenger"
        const val PASSENGER_ID = "passenger_id"
        const val FLIGHTS = "flights"
        const val FLIGHT = "flight"
        const val FLIGHT_ID = "flight_id"
        const val HASH = "hash"

        val params: List<String>
            get() = Collections.unmodifiableList(listOf(SESSION_TOKEN, FLIGHTS, PASSENGERS))
        val paramsForFlights: List<String>
            get() = Collections.unmodifiableList(listOf(FLIGHT_ID))
        val paramsForPassengers: List<String>
            get() = Collections.unmodifiableList(listOf(PASSENGER_ID))
    }
}
