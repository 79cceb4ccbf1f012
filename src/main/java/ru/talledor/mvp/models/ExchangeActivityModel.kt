/*
 * Holds the state of a ticket exchange screen, turns it into SOAP requests and parses the replies.
 * The caller first fills the public fields (session token, order id, passenger ids, exchange
 * segments) and then calls exchangeFares. parseExchangeFares turns that reply into offers, each
 * with its directions, products and rounded total price. startSession builds a request for a new
 * session. addPoints fills airport and city names on segments from a locally loaded list of
 * points.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import kotlin.math.roundToInt

import org.ksoap2.serialization.SoapObject

import ru.talledor.db.entitites.PassengerData
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getExchangeFares.ExchangeSegment
import ru.talledor.net.getExchangeFares.GetExchangeFares
import ru.talledor.net.getavailability.Segment
import ru.talledor.net.selectoffer.ProductFare
import ru.talledor.net.selectoffer.Products
import ru.talledor.net.startsession.StartSession
import ru.talledor.utils.JsonUtils
import ru.talledor.utils.soap.SoapParseUtils

class ExchangeActivityModel(private val context: Context) {

    /**
     * Shared SOAP client; both requests in this class go through it.
     */
    private val soapApi = SoapApi.instance

    var passengers = listOf<PassengerData>()
    var contactPhone = ""
    var contactEmail = ""
    var bookNumber = ""
    var sessionToken = ""
    var orderId = ""
    /**
     * exchangeFares passes these lists into GetExchangeFares, so they must be filled before that
     * call.
     */
    val passengerIds: MutableList<String> = ArrayList()
    val exchangeSegments: MutableList<ExchangeSegment> = ArrayList()
    val chosenPassTypes: MutableList<String> = ArrayList()

    fun startSession(): Observable<SoapResponse> {
        val startSession = StartSession(false, false)
        return soapApi.startSession(startSession, context)
    }

    fun exchangeFares(): Observable<SoapResponse> {
        // Reads the current field values when called; empty strings are sent unchanged.
        val getExchangeFares = GetExchangeFares(sessionToken, orderId, passengerIds, exchangeSegments)
        return soapApi.getExchangeFares(context, getExchangeFares)
    }

    /**
     * Each child of "offers" becomes one GetOptimalFaresOffer, in the same order. The casts assume
     * every node read here is a SoapObject.
     */
    fun parseExchangeFares(soapResponse: SoapObject): List<GetOptimalFaresOffer> {
        val offers: MutableList<GetOptimalFaresOffer> = mutableListOf()
        val soapOffers = soapResponse.getProperty("offers") as SoapObject
        for (i in 0 until soapOffers.propertyCount) {
            val directions: MutableList<GetOptimalFareDirection> = ArrayList()
            val currentProducts = soapOffers.getProperty(i) as SoapObject
            val products = parseSelectOfferProducts(currentProducts)
            // total_price is parsed as a double and rounded to the nearest int, so "1234.5"
            // becomes 1235; text that is not a number throws NumberFormatException.
            val totalPrice = currentProducts.getPropertySafelyAsString("total_price").toDouble().roundToInt()
            val soapDirections = currentProducts.getProperty("directions") as SoapObject
            for (t in 0 until soapDirections.propertyCount) {
                // Направление ступенчатого рейса
                val currentSoapDirection = soapDirections.getProperty(t) as SoapObject
                val direction = currentSoapDirection.getPrimitivePropertySafelyAsString("direction")
                // Берётся только первый рейс направления и его сегменты
                val currentFlights = currentSoapDirection.getProperty("flights") as SoapObject
                val currentFlight = currentFlights.getProperty(0) as SoapObject
                // duration must be integer text, or toLong throws NumberFormatException.
                val flightDuration = currentFlight.getPrimitivePropertySafelyAsString("duration").toLong()
                val offerId = currentFlight.getPrimitivePropertySafelyAsString("offer_id")
                val segments = currentFlight.getProperty("segments") as SoapObject
                val parsedSegments = SoapParseUtils.parseSegments(segments)
                val flight = GetOptimalFaresFlight(offerId, flightDuration, parsedSegments)
                directions.add(GetOptimalFareDirection(direction, flight))
            }
            offers.add(GetOptimalFaresOffer(directions, products, totalPrice))
        }
        return offers
    }

    /**
     * Builds one Products per child of "products". It copies the string fields without conversion
     * and turns every entry of "fares" into a ProductFare pair of marketing fare code and fare
     * rules key.
     */
    private fun parseSelectOfferProducts(productsObject: SoapObject): ArrayList<Products> {
        // Разположение продактов с пассажирами и ценой
        val soapProducts = productsObject.getProperty("products") as SoapObject
        val products = ArrayList<Products>()
        for (i in 0 until soapProducts.propertyCount) {
            val product = Products()
            // Конкретный объект пассажира со степенью категории?
            val currentProductSoap = soapProducts.getProperty(i) as SoapObject
            // Степень категории
            val passcat = currentProductSoap.getPrimitivePropertySafelyAsString("passcat")
            // Прайс для данной степени
            val price = currentProductSoap.getPrimitivePropertySafelyAsString("price")
            // Тах за данную степень
            val taxes = currentProductSoap.getPrimitivePropertySafelyAsString("taxes")
            // Количество билетов
            val count = currentProductSoap.getPrimitivePropertySafelyAsString("count")
            val sumPrice = currentProductSoap.getPrimitivePropertySafelyAsString("sum_price")
            val fare = currentProductSoap.getPrimitivePropertySafelyAsString("fare")
            product.passcat = passcat
            product.price = price
            product.taxes = taxes
            product.count = count
            product.sumPrice = sumPrice
            product.fare = fare
            val fares = currentProductSoap.getProperty("fares") as SoapObject
            val productFares = ArrayList<ProductFare>()
            for (j in 0 until fares.propertyCount) {
                val offerProductFare = fares.getProperty(j) as SoapObject
                val marketingFareCode = offerProductFare.getPropertySafelyAsString("marketing_fare_code")
                val fareRulesKey = offerProductFare.getPropertySafelyAsString("fare_rules_key")
                productFares.add(ProductFare(marketingFareCode, fareRulesKey))
            }
            product.fares = productFares
            products.add(product)
        }
        return products
    }

    /**
     * Writes Russian airport and city names into each segment in place, matched by depart and
     * arrive point codes. The points are loaded again on every call. A code with no match leaves
     * that end's names untouched. With duplicate codes, the earliest point in the list wins,
     * because each flag stops further matches for its end.
     */
    fun addPoints(segments: List<Segment>) {
        val localPoints = JsonUtils.parsePoints(context)

        for (segment in segments) {

            val departPointCode = segment.departPointCode
            val arrivePointCode = segment.arrivePointCode

            var isFoundDepart = false
            var isFoundArrive = false

            for (localPoint in localPoints) {

                if (!isFoundDepart && departPointCode == localPoint.pointCode) {
                    segment.departAirportName = localPoint.pointNameRu
                    segment.departCityName = localPoint.cityNameRu
                    isFoundDepart = true
                }

                if (!isFoundArrive && arrivePointCode == localPoint.pointCode) {
                    segment.arriveAirportName = localPoint.pointNameRu
                    segment.arriveCityName = localPoint.cityNameRu
                    isFoundArrive = true
                }

                // Stops scanning once both ends are found. For example, if the depart point sits
                // at index 2 and the arrive point at index 5, the loop ends after index 5.
                if (isFoundDepart && isFoundArrive) break

            }
        }
    }


}
