/*
 * Fetches a user's booking orders through SoapApi and converts the SOAP replies into Order
 * entities sorted by departure. Login, password hash and user id are read from CommonPrefs on
 * every access. The session token lives in a mutable property that the order and auth requests
 * read when they are built. startSession is the only request that ignores the token, so it has to
 * come first. parseOrders walks the reply's child objects, maps each one with parseOrder, and
 * sorts the result.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import org.ksoap2.serialization.SoapObject

import ru.talledor.db.entitites.Order
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getOrderList.GetUserOrders
import ru.talledor.net.getOrderList.SearchOrder
import ru.talledor.net.startsession.StartSession
import ru.talledor.utils.DateUtils
import ru.talledor.utils.getActiveTickers
import ru.talledor.utils.getDirectionData
import ru.talledor.utils.getOffers
import ru.talledor.utils.getPassengers
import ru.talledor.utils.getServices
import ru.talledor.utils.prefs.CommonPrefs

class MyOrdersFragmentModel(val context: Context) {
    private val soapApi = SoapApi.instance
    private val prefs = CommonPrefs(context)
    /**
     * These are getter properties, so each read goes back to prefs and picks up credentials
     * changed after construction.
     */
    private val userLogin get() = prefs.userLogin
    private val userPasswordHash get() = prefs.userPasswordHash
    val userId get() = prefs.userId

    /**
     * parseOrders returns a fresh list and never writes this property; callers keep their result
     * here.
     */
    var orders = listOf<Order>()
        get() = field

    /**
     * Starts empty; searchOrder, getUserOrders and authUser copy its current value into their
     * request, so it must be set before they are called.
     */
    var sessionToken: String = ""

    fun startSession(): Observable<SoapResponse> = soapApi.startSession(
        StartSession(false),
        context
    )

    fun searchOrder(bookNumber: String, surname: String): Observable<SoapResponse> = soapApi.searchOrder(
        SearchOrder(sessionToken, bookNumber, surname),
        context
    )

    fun getUserOrders(): Observable<SoapResponse> = soapApi.getUserOrders(
        GetUserOrders(sessionToken, userId),
        context
    )

    fun authUser(): Observable<SoapResponse> = soapApi.authorizeUser(
        AuthorizeUser(sessionToken, userLogin, userPasswordHash, true),
        context
    )

    /**
     * Every child must be an order whose first direction has a first segment, since the sort reads
     * directions[0].segments[0]; an order without them throws on indexing.
     */
    fun parseOrders(soapOrders: SoapObject): List<Order> {
        val orders = mutableListOf<Order>()
        for (i in 0 until soapOrders.propertyCount) {
            // A child that is not a SoapObject throws ClassCastException.
            val soapOrder = soapOrders.getProperty(i) as SoapObject
            orders.add(parseOrder(soapOrder))
        }
        // Newest departure first
        return orders.sortedByDescending { DateUtils.getDateFromSoapRequest(it.directions[0].segments[0].departureDate) }
    }

    fun parseOrder(soapOrder: SoapObject): Order {
        val orderNumber = soapOrder.getPrimitivePropertySafelyAsString("order_id")
        val bookNumber = soapOrder.getPrimitivePropertySafelyAsString("rloc")
        val orderKey = soapOrder.getPrimitivePropertySafelyAsString("order_key")
        val status = soapOrder.getPrimitivePropertySafelyAsString("status")
        val services = getServices(soapOrder)
        val directionData = getDirectionData(soapOrder)
        val passengers = getPassengers(soapOrder)
        val tickets = getActiveTickers(soapOrder)
        val offers = getOffers(soapOrder)
        // Counts passengers whose type is not the infant label "Младенец", so two adults and one
        // infant give 2.
        val passengersCount = passengers.count { it.type != "Младенец" }
        val ticketingTime = soapOrder.getPrimitivePropertySafelyAsString("ticketing_timestamp")
        // Keeps the text before the first space, so "D T" gives "D"; with no space the whole value
        // is kept.
        val ticketingDate = ticketingTime.split(" ")[0]
        val phone = soapOrder.getPrimitivePropertySafelyAsString("ctc_phone")
        val mail = soapOrder.getPrimitivePropertySafelyAsString("ctc_mail")
        val url = "https://booking.airline.example/bitrix/components/travelshop/ibe.frontoffice/order_doc.php?id=$orderNumber&order_key=$orderKey&mode=pdf&lang=&site=cc&check_crs=1"
        // Parsed as a double and then truncated, so "1500.90" becomes 1500; non-numeric text
        // throws NumberFormatException.
        val price = soapOrder.getPrimitivePropertySafelyAsString("full_price").toDouble().toInt()
        val type = soapOrder.getPrimitivePropertySafelyAsString("owrt")
        val cityFrom = soapOrder.getPrimitivePropertySafelyAsString("departure_point")
        val cityTo = soapOrder.getPrimitivePropertySafelyAsString("arrival_point")
        val finalized = soapOrder.getPrimitivePropertySafelyAsString("finalized")
        val bookDate = soapOrder.getPrimitivePropertySafelyAsString("booking_timestamp")
        val timelimit = soapOrder.getPrimitivePropertySafelyAsString("timelimit")
        return Order(
            orderNumber,
            bookNumber,
            status,
            ticketingDate,
            passengersCount,
            directionData,
            services,
            passengers,
            phone,
            mail,
            url,
            orderKey,
            price,
            tickets,
            offers,
            cityFrom,
            cityTo,
            type,
            finalized,
            bookDate,
            timelimit
        )
    }

}
