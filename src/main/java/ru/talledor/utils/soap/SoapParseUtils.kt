/*
 * Turns ksoap2 SoapObject trees from SOAP responses into app model lists: flight segments,
 * select-offer results, pay methods and countries. parseSelectOfferOutput is the composite entry
 * point. It reads the top-level scalars, then passes the segments, products and services
 * sub-objects to parseSegments and the two private helpers. Every parser walks child properties by
 * index from 0 to propertyCount, casts each child to SoapObject and builds a fresh list per call,
 * so nothing is shared between calls. Required fields use strict getters that throw when the
 * property is missing, while optional ones use the safe getters, which yield an empty string
 * instead.
 */
package ru.talledor.utils.soap

import java.util.ArrayList

import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject

import ru.talledor.net.getCountries.GetCountriesItem
import ru.talledor.net.getavailability.Segment
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.selectoffer.Applicability
import ru.talledor.net.selectoffer.ProductFare
import ru.talledor.net.selectoffer.Products
import ru.talledor.net.selectoffer.SelectOfferOutput
import ru.talledor.net.selectoffer.ServiceApplicabilityPassenger
import ru.talledor.net.selectoffer.ServiceApplicabilitySegment
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.ui.adapter.AirStop
import ru.talledor.utils.LogUtils

/**
 * Has no state; every parser sits in the companion, so callers invoke SoapParseUtils.parseX
 * without creating an instance.
 */
class SoapParseUtils {

    companion object {

        fun parseSegments(segments: SoapObject): ArrayList<Segment> {
            val segmentList = ArrayList<Segment>()
            // Segments keep the order they have in the response, because children are read by
            // ascending index.
            for (j in 0 until segments.propertyCount) {
                val segment = Segment()
                // A child that is a primitive rather than a nested object makes this cast throw
                // ClassCastException, which aborts the whole parse.
                val segmentSoapObject = segments.getProperty(j) as SoapObject
                // Fields read with getPrimitivePropertyAsString are required, and a missing one
                // throws. Those read with the Safely variant (plane type, direction, dates, UTC
                // times) become "" when absent.
                val ak = segmentSoapObject.getPrimitivePropertyAsString("ak")
                val flightNumber = segmentSoapObject.getPrimitivePropertyAsString("flight_number")
                val planeType = segmentSoapObject.getPrimitivePropertySafelyAsString("plane_type_name")
                val departureTime = segmentSoapObject.getPrimitivePropertyAsString("departure_time")
                val arrivalTime = segmentSoapObject.getPrimitivePropertyAsString("arrival_time")
                val departureAirPortCode = segmentSoapObject.getPrimitivePropertyAsString("departure_airport_code")
                val arrivalAirPortCode = segmentSoapObject.getPrimitivePropertyAsString("arrival_airport_code")
                val layoverTime = segmentSoapObject.getPrimitivePropertyAsString("layover_time")
                val duration = segmentSoapObject.getPrimitivePropertyAsString("duration")
                val direction = segmentSoapObject.getPrimitivePropertySafelyAsString("direction")
                val departureDate = segmentSoapObject.getPrimitivePropertySafelyAsString("departure_date")
                val departUtc = segmentSoapObject.getPrimitivePropertySafelyAsString("departure_utc")
                val arrivalUtc = segmentSoapObject.getPrimitivePropertySafelyAsString("arrival_utc")
                val arrivalDate = segmentSoapObject.getPrimitivePropertySafelyAsString("arrival_date")
                // getPropertySafely returns a NullSoapObject placeholder rather than throwing when
                // there is no stops element, so the type check below tells an absent element apart
                // from a present one.
                val stops = segmentSoapObject.getPropertySafely("stops")
                if (stops !is NullSoapObject) {
                    val stopsSoapObject = stops as SoapObject
                    // Only the first stop is turned into an AirStop. An empty stops element, like
                    // a missing one, leaves segment.airStop untouched.
                    if(stopsSoapObject.propertyCount!=0) {
                        val stopSoapObject = stopsSoapObject.getProperty(0) as SoapObject
                        val stopDuration = stopSoapObject.getPrimitivePropertySafelyAsString("duration")
                        // A non-numeric or empty duration falls back to 0, e.g. "45" gives 45L,
                        // while "" or "45m" gives 0L.
                        val stopDurationLong = stopDuration.toLongOrNull() ?: 0L
                        val stopCity = stopSoapObject.getPrimitivePropertySafelyAsString("city_full_name")
                        val airStop = AirStop(stopDurationLong,stopCity)
                        segment.airStop = airStop
                    }
                }
                segment.akCode = ak
                segment.flightNumber = flightNumber
                segment.aircraftType = planeType
                segment.departTime = departureTime
                segment.arriveTime = arrivalTime
                segment.departPointCode = departureAirPortCode
                segment.arrivePointCode = arrivalAirPortCode
                segment.layoverTime = layoverTime
                segment.duration = duration
                segment.direction = direction
                segment.departureDate = departureDate
                segment.arrivalDate = arrivalDate
                segment.departureUtc = departUtc
                segment.arrivalUtc = arrivalUtc
                segmentList.add(segment)
            }
            return segmentList
        }

        /**
         * The four scalar fields are optional and default to "". The segments, products and
         * services containers are required, and any missing one makes getProperty throw before a
         * result is returned.
         */
        fun parseSelectOfferOutput(response : SoapObject) : SelectOfferOutput {
            val selectOfferOutput = SelectOfferOutput()
            val outboundDuration = response.getPrimitivePropertySafelyAsString("outbound_duration")
            val returnDuration = response.getPrimitivePropertySafelyAsString("return_duration")
            val limitesDetailed = response.getPrimitivePropertySafelyAsString("limits_detailed")
            val totalPrice = response.getPrimitivePropertySafelyAsString("total_price")
            
            // Writes the raw limits_detailed text to the debug log before it is stored.
            LogUtils.logADB(LogUtils.LogType.DEBUG, limitesDetailed)
            
            selectOfferOutput.outboundDuration = outboundDuration
            selectOfferOutput.returnDuration = returnDuration
            selectOfferOutput.limitsDetailed = limitesDetailed
            selectOfferOutput.totalPrice = totalPrice

            // Looking up a property by name with getProperty throws when it is absent, unlike the
            // safe scalar reads above.
            val segmentsObject = response.getProperty("segments") as SoapObject
            selectOfferOutput.segments = parseSegments(segmentsObject)
            
            val productsObject = response.getProperty("products") as SoapObject
            selectOfferOutput.products = parseSelectOfferProducts(productsObject)

            val servicesObject = response.getProperty("services") as SoapObject
            selectOfferOutput.services = parseSelectOfferServices(servicesObject)
            return selectOfferOutput
        }

        /**
         * Builds one Products entry per child of the products element, in response order. Its
         * scalar fields are all required.
         */
        private fun parseSelectOfferProducts(productsObject: SoapObject) : ArrayList<Products> {
            val resultList = ArrayList<Products>()
            for (i in 0 until productsObject.propertyCount) {

                val products = Products()
                val product = productsObject.getProperty(i) as SoapObject

                val passcat = product.getPrimitivePropertyAsString("passcat")
                val price = product.getPrimitivePropertyAsString("price")
                val taxes = product.getPrimitivePropertyAsString("taxes")
                val count = product.getPrimitivePropertyAsString("count")
                val sumPrice = product.getPrimitivePropertyAsString("sum_price")
                val fare = product.getPrimitivePropertyAsString("fare")

                products.passcat = passcat
                products.price = price
                products.taxes = taxes
                products.count = count
                products.sumPrice = sumPrice
                products.fare = fare

                // Every product must carry a fares element. An empty one gives an empty fares list
                // rather than null.
                val faresObject = product.getProperty("fares") as SoapObject
                val faresList = ArrayList<ProductFare>()

                for (j in 0 until faresObject.propertyCount) {

                    val fareObject = faresObject.getProperty(j) as SoapObject

                    // This uses the non-primitive safe getter, so the value's string form is taken
                    // and an absent field becomes "".
                    val marketingFareCode = fareObject.getPropertySafelyAsString("marketing_fare_code")
                    val fareRulesKey = fareObject.getPropertySafelyAsString("fare_rules_key")
                    faresList.add(ProductFare(marketingFareCode, fareRulesKey))

                }

                products.fares = faresList

                resultList.add(products)

            }
            return resultList
        }











        /**
         * Builds one SoapService per child of the services element. provider, id, name, price and
         * max_count are required; the other scalars default to "".
         */
        private fun parseSelectOfferServices(servicesObject: SoapObject) : ArrayList<SoapService> {
            val resultList = ArrayList<SoapService>()
            for (i in 0 until servicesObject.propertyCount) {

                val service = SoapService()
                val serviceObject = servicesObject.getProperty(i) as SoapObject

                val provider = serviceObject.getPrimitivePropertyAsString("provider")
                service.provider = provider

                val type2 = serviceObject.getPrimitivePropertySafelyAsString("type2")
                val type = serviceObject.getPrimitivePropertySafelyAsString("type")
                // When type2 is empty or only whitespace, the service falls back to the plain
                // type. For example, type2 "  " with type "A" stores "A". If both are absent, the
                // result is "".
                service.type2 = type2.ifBlank {
                    type
                }

                val id = serviceObject.getPrimitivePropertyAsString("id")
                service.id = id
                
                val name = serviceObject.getPrimitivePropertyAsString("name")
                service.name = name

                val price = serviceObject.getPrimitivePropertyAsString("price")
                service.price = price

                val description = serviceObject.getPrimitivePropertySafelyAsString("description")
                service.description = description

                val maxCount = serviceObject.getPrimitivePropertyAsString("max_count")
                service.max_count = maxCount

                val data = serviceObject.getPrimitivePropertySafelyAsString("data")
                service.data = data
                
                val imageUrl = serviceObject.getPrimitivePropertySafelyAsString("image_url1")
                service.imageUrl = imageUrl

                val preCheckedString = serviceObject.getPrimitivePropertySafelyAsString("pre_checked")
                // Only the exact string "Y" counts as pre-checked; "y", "N", "" or an absent field
                // all give false.
                service.pre_checked = preCheckedString == "Y"

                val applicability = Applicability()
                // The applicability element and both its passengers and segments children are
                // required for every service. A missing one throws and aborts parsing of the whole
                // offer.
                val applicabilityObject = serviceObject.getProperty("applicability") as SoapObject
                val passengers = applicabilityObject.getProperty("passengers") as SoapObject
                val passengersList = ArrayList<ServiceApplicabilityPassenger>()
                // Keeps only each passenger's id, which is required, in response order.
                for (j in 0 until passengers.propertyCount) {
                    val passengerObject = passengers.getProperty(j) as SoapObject
                    val servicePassenger = ServiceApplicabilityPassenger()
                    val passengerId = passengerObject.getPrimitivePropertyAsString("id")
                    servicePassenger.id = passengerId
                    passengersList.add(servicePassenger)
                }
                val segments = applicabilityObject.getProperty("segments") as SoapObject
                val segmentsList = ArrayList<ServiceApplicabilitySegment>()
                // Keeps only each segment's id, which is required, in response order.
                for (k in 0 until segments.propertyCount) {
                    val segmentObject = segments.getProperty(k) as SoapObject
                    val serviceSegment = ServiceApplicabilitySegment()
                    val segmentId = segmentObject.getPrimitivePropertyAsString("id")
                    serviceSegment.id = segmentId
                    segmentsList.add(serviceSegment)
                }
                // Both lists are assigned even when empty, so a service always ends up with
                // non-null applicability lists.
                applicability.passengers = passengersList
                applicability.segments = segmentsList
                service.applicability = applicability

                resultList.add(service)
            }
            return resultList

        }




        /**
         * The pay_methods container is required, but every field of each method is read safely and
         * defaults to "" when missing.
         */
        fun parseGetOrderPayMethods(soapResponse: SoapObject ) : ArrayList<PayMethod> {
            val payMethods = soapResponse.getProperty("pay_methods") as SoapObject
            val payMethodsList = ArrayList<PayMethod>()
            // Each child becomes one PayMethod in response order; an empty container gives an
            // empty list.
            for (i in 0 until payMethods.propertyCount) {
                val payMethodObject = payMethods.getProperty(i) as SoapObject
                val payMethod = PayMethod()
                val payMethodId = payMethodObject.getPrimitivePropertySafelyAsString("pay_method_id")
                payMethod.payMethodId = payMethodId
                val code = payMethodObject.getPrimitivePropertySafelyAsString("code")
                payMethod.code = code
                val name = payMethodObject.getPrimitivePropertySafelyAsString("name")
                payMethod.name = name
                val groupName = payMethodObject.getPrimitivePropertySafelyAsString("group_name")
                payMethod.groupName = groupName
                val orderPrice = payMethodObject.getPrimitivePropertySafelyAsString("order_price")
                payMethod.orderPrice = orderPrice
                payMethodsList.add(payMethod)
            }
            return payMethodsList
        }

        /**
         * The countries container is required; each country's code, name and name_ru default to ""
         * when absent.
         */
        fun parseGetCountries(soapResponse: SoapObject ) : ArrayList<GetCountriesItem> {
            val countriesSoap = soapResponse.getProperty("countries") as SoapObject
            val resultList = ArrayList<GetCountriesItem>()
            // Countries keep the response order, with no sorting or de-duplication, so repeated
            // codes appear twice.
            for (i in 0 until countriesSoap.propertyCount) {
                val countrySoap = countriesSoap.getProperty(i) as SoapObject
                val getCountriesItem = GetCountriesItem()
                val countryCode = countrySoap.getPrimitivePropertySafelyAsString("country_code")
                getCountriesItem.countryCode = countryCode
                val name = countrySoap.getPrimitivePropertySafelyAsString("name")
                getCountriesItem.name = name
                val nameRu = countrySoap.getPrimitivePropertySafelyAsString("name_ru")
                getCountriesItem.nameRu = nameRu
                resultList.add(getCountriesItem)
            }
            return resultList
        }

    }



}
