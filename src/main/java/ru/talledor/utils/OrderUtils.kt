/*
 * Turns a SOAP order response from ksoap2 into the app's list models: passengers, active tickets,
 * offers, fares, services, segments and per-direction summaries. Each parser reads one named child
 * container of the order, walks its children by index and copies fields into entity objects.
 * getDirectionData builds on parseSegments, and getServices builds on the private
 * parseTicketServices. No state is kept between calls, so the functions can be called in any order
 * on the same SoapObject.
 */
package ru.talledor.utils

import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject
import ru.talledor.R
import ru.talledor.db.entitites.DirectionData
import ru.talledor.db.entitites.GetListOrderTicket
import ru.talledor.db.entitites.GetOrderListFare
import ru.talledor.db.entitites.GetProductFares
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment
import ru.talledor.db.entitites.Service
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.AirStop
import ru.talledor.ui.adapter.ServiceType

/**
 * Builds one PassengerData per child of the "passengers" container, in response order, and returns
 * a read-only copy of the list.
 */
fun getPassengers(order: SoapObject): List<PassengerData> {
    val listPassengers: MutableList<PassengerData> = mutableListOf()
    val passengers = order.getProperty("passengers") as SoapObject
    val passengersCount = passengers.propertyCount
    (0 until passengersCount).forEach { passengerIndex ->
        val passenger = passengers.getProperty(passengerIndex) as SoapObject
        val responsePassengerId = passenger.getPrimitivePropertySafelyAsString("passenger_id")
        val responsePsgid = passenger.getPrimitivePropertySafelyAsString("id")
        val responseLastName = passenger.getPrimitivePropertySafelyAsString("last_name")
        val responseFirstName = passenger.getPrimitivePropertySafelyAsString("first_name")
        val responseSecondName = passenger.getPrimitivePropertySafelyAsString("second_name")
        // The display name joins last, first and second names with single spaces in that order,
        // e.g. "Ivanov Ivan Ivanovich".
        val fName = "$responseLastName $responseFirstName $responseSecondName"
        val birthday = passenger.getPropertySafelyAsString("birthday")
        // The passenger category label is derived from the "passenger_id" value, not from a
        // separate type field, so getTextedPassengerType sees whatever code that field holds.
        val textedPassengerType = getTextedPassengerType(responsePassengerId)
        val passengerTmp: PassengerData = PassengerData(
            responsePsgid,
            responsePassengerId,
            fName,
            birthday,
            textedPassengerType
        )
        listPassengers.add(passengerTmp)
    }
    return listPassengers.toList()
}

/**
 * Reads every child of "tickets_active" into GetListOrderTicket, keeping every price and count
 * field as the raw string from the response with no numeric conversion.
 */
fun getActiveTickers(order: SoapObject): List<GetListOrderTicket> {
    val tickets: MutableList<GetListOrderTicket> = mutableListOf()
    val ticketsActive = order.getProperty("tickets_active") as SoapObject
    val ticketsActiveCount = ticketsActive.propertyCount
    (0 until ticketsActiveCount).forEach { ticketsActiveIndex ->
        val ticketEl = ticketsActive.getProperty(ticketsActiveIndex) as SoapObject
        val responseDocNo = ticketEl.getPropertySafelyAsString("docno")
        val responsePassCat = ticketEl.getPropertySafelyAsString("passcat")
        val responseFare = ticketEl.getPropertySafelyAsString("fare")
        val responseTaxes = ticketEl.getPropertySafelyAsString("taxes")
        val responsePriceActive = ticketEl.getPropertySafelyAsString("price_active")
        val responsePriceDiscount = ticketEl.getPropertySafelyAsString("price_discount")
        val responsePriceDiscountActive =
            ticketEl.getPropertySafelyAsString("price_discount_active")
        val responseTicketsActive = ticketEl.getPropertySafelyAsString("tickets_active")
        val responseTicketsReturned = ticketEl.getPropertySafelyAsString("tickets_returned")
        val responsePsgid = ticketEl.getPropertySafelyAsString("psgid")
        val responseRefundable = ticketEl.getPropertySafelyAsString("refundable")

        val ticketTmp = GetListOrderTicket(
            responseDocNo,
            responsePassCat,
            responseFare,
            responseTaxes,
            responsePriceActive,
            responsePriceDiscount,
            responsePriceDiscountActive,
            responseTicketsActive,
            responseTicketsReturned,
            responsePsgid,
            responseRefundable
        )
        tickets.add(ticketTmp)
    }
    return tickets.toList()
}

/**
 * Collects one GetOrderListFare per child of "offers", keeping the segment_id that links the offer
 * to a segment.
 */
fun getOffers(order: SoapObject): List<GetOrderListFare> {
    val listOffers: MutableList<GetOrderListFare> = mutableListOf()
    val offersTmp = order.getProperty("offers") as SoapObject
    (0 until offersTmp.propertyCount).forEach { offersIndex ->
        val offer = offersTmp.getProperty(offersIndex) as SoapObject
        val segmentId = offer.getPropertySafelyAsString("segment_id")
        val marketingFareId = offer.getPropertySafelyAsString("marketing_fare_id")
        val marketingFareCode = offer.getPropertySafelyAsString("marketing_fare_code")
        val marketingFareCode2 = offer.getPropertySafelyAsString("marketing_fare_code2")
        val fareCode = offer.getPropertySafelyAsString("fare_code")
        val offerTmp: GetOrderListFare = GetOrderListFare(
            segmentId,
            marketingFareId,
            marketingFareCode,
            marketingFareCode2,
            fareCode
        )
        listOffers.add(offerTmp)
    }
    return listOffers.toList()
}

/**
 * Reads the "fares" container of the object passed in; unlike getOffers, it stores no segment id,
 * only the fare id and codes.
 */
fun getFares(offers: SoapObject): List<GetProductFares> {
    val listOffers: MutableList<GetProductFares> = mutableListOf()
    val offersTmp = offers.getProperty("fares") as SoapObject
    (0 until offersTmp.propertyCount).forEach { offersIndex ->
        val offer = offersTmp.getProperty(offersIndex) as SoapObject
        val marketingFareId = offer.getPropertySafelyAsString("marketing_fare_id")
        val marketingFareCode = offer.getPropertySafelyAsString("marketing_fare_code")
        val marketingFareCode2 = offer.getPropertySafelyAsString("marketing_fare_code2")
        val fareCode = offer.getPropertySafelyAsString("fare_code")
        val offerTmp: GetProductFares = GetProductFares(
            marketingFareId,
            marketingFareCode,
            marketingFareCode2,
            fareCode
        )
        listOffers.add(offerTmp)
    }
    return listOffers.toList()
}

/**
 * Matches by substring in a fixed order, so the first code found wins: "CHD" gives the child
 * label, but a value containing both "ADT" and "CHD" gives the adult label. Empty or unknown
 * values also fall back to the adult label.
 */
fun getTextedPassengerType(passengerType: String): String {
    return when {
        passengerType.contains("ADT") -> "Взрослый"
        passengerType.contains("CHD") -> "Ребёнок"
        passengerType.contains("INF") -> "Младенец"
        else -> "Взрослый"
    }
}

/**
 * Merges services that share a name into one entry whose count is how many times that name occurs,
 * then sorts by name.
 */
fun getServices(order: SoapObject): List<Service> {
    val servicesList = mutableListOf<Service>()
    val services = parseTicketServices(order)

    // For each service the inner loop scans the whole list again, so the work grows with the
    // square of the number of services; the count read from the response is replaced by this
    // occurrence count.
    services.forEach { service ->
        var amount = 0
        services.forEach { service1 ->
            if (service.name == service1.name) amount++
        }
        val serviceTmp = Service(
            service.type,
            service.name,
            service.price,
            amount,
            service.iconRes,
            service.passengerId,
            service.link
        )
        servicesList.add(serviceTmp)
    }

    // distinctBy keeps the first service of each name, so type, price, passenger id and link come
    // from that first occurrence. Example: names A, B, A give counts 2, 1, 2, and the result is A
    // with count 2 followed by B with count 1.
    return servicesList.distinctBy { it.name }.sortedBy { it.name }
}

/**
 * Builds one Segment per child of "segments", in response order, pairing each with an offer by
 * position to find its fare code.
 */
fun parseSegments(order: SoapObject): List<Segment> {
    val segments: MutableList<Segment> = mutableListOf()

    val itinerary = order.getProperty("segments") as SoapObject
    val offers = order.getProperty("offers") as SoapObject

    (0 until itinerary.propertyCount).forEach { itineraryIndex ->
        val itineraryEl = itinerary.getProperty(itineraryIndex) as SoapObject

        val responseId = itineraryEl.getPrimitivePropertySafelyAsString("id")
        // The flight code is the "ak" value, a space and the flight number, e.g. "XX 123".
        val responseFlightCode = itineraryEl.getPrimitivePropertySafelyAsString(
            "ak"
        ) +
                " " +
                itineraryEl.getPrimitivePropertySafelyAsString(
                    "flight_number"
                )
        val responseAirCode = itineraryEl.getPrimitivePropertySafelyAsString(
            "plane_type_name"
        )
        val responseDepAirCode = itineraryEl.getPropertySafelyAsString(
            "departure_airport_code"
        )
        val responseArrAirCode = itineraryEl.getPropertySafelyAsString(
            "arrival_airport_code"
        )
        val responseDepAirName = itineraryEl.getPropertySafelyAsString("departure_airport_full_name")
        val responseArrAirName = itineraryEl.getPropertySafelyAsString("arrival_airport_full_name")
        val responseDepCityCode = itineraryEl.getPropertySafelyAsString(
            "departure_city_code"
        )
        val responseArrCityCode = itineraryEl.getPropertySafelyAsString(
            "arrival_city_code"
        )
        // Only the first five characters of the time are kept, e.g. "14:35:00" becomes "14:35"; a
        // value shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        val responseTimeDep = itineraryEl.getPropertySafelyAsString(
            "departure_time"
        ).substring(0, 5)
        val answerTimeArr = itineraryEl.getPrimitivePropertySafelyAsString(
            "arrival_time"
        ).substring(0, 5)
        val answerDateDep = itineraryEl.getPrimitivePropertySafelyAsString(
            "departure_date"
        )
        val answerDepartureUtc = itineraryEl.getPrimitivePropertySafelyAsString(
            "departure_utc"
        )
        val answerArrivalUtc = itineraryEl.getPrimitivePropertySafelyAsString(
            "arrival_utc"
        )
        val answerDateArr = itineraryEl.getPrimitivePropertySafelyAsString(
            "arrival_date"
        )
        val answerDepCityName = itineraryEl.getPrimitivePropertySafelyAsString(
            "departure_city_full_name"
        )
        val answerArrCityName = itineraryEl.getPrimitivePropertySafelyAsString(
            "arrival_city_full_name"
        )
        // Duration and layover arrive as seconds and must parse as Long, otherwise toLong throws
        // NumberFormatException; DateUtils.convertSecond turns them into the string stored on the
        // segment.
        val duration = DateUtils.convertSecond(
            itineraryEl.getPrimitivePropertySafelyAsString("duration").toLong()
        )
        val layoverTime = DateUtils.convertSecond(
            itineraryEl.getPrimitivePropertySafelyAsString(
                "layover_time"
            ).toLong()
        )
        val answerDirection = itineraryEl.getPrimitivePropertySafelyAsString(
            "direction"
        )
        val responseStatus = itineraryEl.getPrimitivePropertySafelyAsString("status")
        // The fare code is taken only when the offer at the same index refers to this segment
        val responseFareCode = if (itineraryIndex < offers.propertyCount) {
            val offersEl = offers.getProperty(itineraryIndex) as SoapObject
            val responseSegmentId =
                offersEl.getPrimitivePropertySafelyAsString("segment_id")
            val responseMarketingFareCode =
                offersEl.getPrimitivePropertySafelyAsString(
                    "marketing_fare_code"
                )
            // Example: for the segment at index 1, offers[1] with segment_id "1" gives its
            // marketing fare code, while segment_id "0" gives an empty tariff name. A segment_id
            // that is not an integer makes toInt throw.
            if (responseSegmentId.toInt() == itineraryIndex) responseMarketingFareCode else ""
        } else {
            ""
        }

        val stopsTmp = itineraryEl.getPropertySafely("stops")
        val answerCharter = itineraryEl.getPropertySafelyAsString("charter")
        // A missing "stops" element gives no stop, and so does an empty container; otherwise only
        // the first stop's city name is used and the AirStop id is always 0.
        val stops = if (stopsTmp is NullSoapObject) {
            null
        } else {
            val stop = stopsTmp as SoapObject
            if (stop.propertyCount > 0) {
                val oneStop = stop.getProperty(0) as SoapObject
                AirStop(
                    0L,
                    oneStop.getPrimitivePropertySafelyAsString(
                        "city_full_name"
                    )
                )
            } else null
        }
        // Named arguments map each parsed value to its Segment field; the city fields take the
        // codes, while the full city names go to the separate *CityFullName fields.
        val segment = Segment(
            id = responseId,
            tariffName = responseFareCode,
            flightCode = responseFlightCode,
            planeCode = responseAirCode,
            departureAirportCode = responseDepAirCode,
            arrivalAirportCode = responseArrAirCode,
            departureAirportName = responseDepAirName,
            arrivalAirportName = responseArrAirName,
            departureTime = responseTimeDep,
            arrivalTime = answerTimeArr,
            departureDate = answerDateDep,
            arrivalDate = answerDateArr,
            departureCity = responseDepCityCode,
            arrivalCity = responseArrCityCode,
            totalSegmentTime = duration,
            layoverTime = layoverTime,
            direction = answerDirection,
            airStop = stops,
            status = responseStatus,
            departureUTC = answerDepartureUtc,
            arrivalUTC = answerArrivalUtc,
            departureCityFullName = answerDepCityName,
            arrivalCityFullName = answerArrCityName,
            charter = answerCharter,
        )
        segments.add(segment)
    }

    return segments.toList()
}

/**
 * Reads every child of "services" into a Service with a parsed type, numeric price and count, and
 * a drawable chosen from the type.
 */
private fun parseTicketServices(ticketResp: SoapObject): List<Service> {
    val servicesTmp = ticketResp.getProperty("services") as SoapObject
    val services: MutableList<Service> = mutableListOf()

    (0 until servicesTmp.propertyCount).forEach { index ->
        val serviceTmp = servicesTmp.getProperty(index) as SoapObject
        val responseType2 = serviceTmp.getPrimitivePropertySafelyAsString("type2")
        val responseTypeTmp = serviceTmp.getPrimitivePropertySafelyAsString("type")
        // A non-blank "type2" takes precedence over "type", so the icon below is chosen from the
        // more specific value when the response provides one.
        val responseType = if (responseType2.isNotBlank()) responseType2 else responseTypeTmp
        val responseName = serviceTmp.getPrimitivePropertySafelyAsString("name")
        // Price and count are parsed as Double and then truncated toward zero, so "1500.75"
        // becomes 1500; a non-numeric value throws NumberFormatException.
        val responsePrice =
            serviceTmp.getPrimitivePropertySafelyAsString("price")
                .toDouble()
                .toInt()
        val responseCount =
            serviceTmp.getPrimitivePropertySafelyAsString("count")
                .toDouble()
                .toInt()
        val responsePassengerId =
            serviceTmp.getPrimitivePropertySafelyAsString("passenger_id")
        val responsePdfLink = serviceTmp.getPrimitivePropertySafelyAsString("pdf_link")

        // Compares the type against each ServiceType in turn; the two extra insurance kinds share
        // the insurance icon, and any type not listed falls back to the meal icon.
        val icon = when {
            responseType == ServiceType.MEAL.type -> R.drawable.ic_meal
            responseType == ServiceType.INSURANCE.type -> R.drawable.ic_insurance
            responseType == ServiceType.COVID.type -> R.drawable.ic_corona
            responseType == ServiceType.INSURANCE_MOMENTAL.type || responseType == ServiceType.CANCEL_INSURACNE.type -> R.drawable.ic_insurance
            responseType == ServiceType.BAGGAGE.type -> R.drawable.ic_baggage
            responseType == ServiceType.CABIN_BAGGAGE.type -> R.drawable.ic_cabin_bag
            responseType == ServiceType.PET.type -> R.drawable.ic_pet
            responseType == ServiceType.BGO_PET.type -> R.drawable.ic_bgo_pet
            responseType == ServiceType.SEAT.type -> R.drawable.ic_seat
            responseType == ServiceType.SMS.type -> R.drawable.ic_sms
            responseType == ServiceType.MEDICINE.type -> R.drawable.ic_doctor
            else -> R.drawable.ic_meal
        }

        val service = Service(
            type = responseType,
            name = responseName,
            price = responsePrice,
            count = responseCount,
            iconRes = icon,
            passengerId = responsePassengerId,
            link = responsePdfLink,
        )

        services.add(service)
    }

    return services.toList()
}

/**
 * Groups the parsed segments into an outbound summary and, when return segments exist, a return
 * summary, each holding its own segments.
 */
fun getDirectionData(order: SoapObject): List<DirectionData> {
    val directions = mutableListOf<DirectionData>()

    val segments = parseSegments(order = order)

    // Segments whose direction matches neither DIRECTION.TO nor DIRECTION.BACK end up in neither
    // group and are left out of the result.
    val to = segments.filter { segment -> segment.direction == DIRECTION.TO.value }
    val back = segments.filter { segment -> segment.direction == DIRECTION.BACK.value }

    // The outbound departure date comes from the first outbound segment. The code indexes to[0]
    // without a check, so an order with no outbound segment throws IndexOutOfBoundsException.
    val dateTo = DateUtils.getDateOrder(DateUtils.getDateFromSoapRequest(to[0].departureDate))
    // Taken from the last outbound segment's arrival date.
    val dateFrom = DateUtils.getDateOrder(
        DateUtils.getDateFromSoapRequest(
            to[to.size - 1].arrivalDate
        )
    )
    // Flight code and plane code for the whole direction are taken from its first segment only.
    val flightNumberTo = to[0].flightCode
    val planeCodeTo = to[0].planeCode
    // Total travel time sums each segment's flight time plus its layover, e.g. 3600 + 1800 and
    // 5400 + 0 seconds give 10800 seconds, which convertSecond formats.
    var durationTo = 0L
    to.forEach { segment ->
        durationTo += (DateUtils.convertStringSecondToLong(segment.totalSegmentTime) + DateUtils.convertStringSecondToLong(segment.layoverTime));
    }
    // The outbound summary is always added first, so the result holds one element for a one-way
    // order and two for a round trip, with the return leg second.
    val directionTo = DirectionData(
        direction = "Туда",
        departureDate = dateTo,
        arrivalDate = dateFrom,
        flightCode = flightNumberTo,
        planeCode = planeCodeTo,
        totalTime = DateUtils.convertSecond(durationTo),
        segments = to,
    )
    directions.add(directionTo)

    // The return leg repeats the outbound steps on the back segments: dates from its first
    // departure and last arrival, codes from its first segment, and the summed flight and layover
    // time.
    if (back.isNotEmpty()) {
        val dateTo2 =
            DateUtils.getDateOrder(DateUtils.getDateFromSoapRequest(back[0].departureDate))
        val dateFrom2 = DateUtils.getDateOrder(
            DateUtils.getDateFromSoapRequest(
                back[back.size - 1].arrivalDate
            )
        )
        val flightNumberTo2 = back[0].flightCode
        val planeCodeTo2 = back[0].planeCode
        var durationTo2 = 0L
        back.forEach { segment ->
            durationTo2 += (DateUtils.convertStringSecondToLong(segment.totalSegmentTime) + DateUtils.convertStringSecondToLong(segment.layoverTime));
        }

        val directionTo2 = DirectionData(
            direction = "Обратно",
            departureDate = dateTo2,
            arrivalDate = dateFrom2,
            flightCode = flightNumberTo2,
            planeCode = planeCodeTo2,
            totalTime = DateUtils.convertSecond(durationTo2),
            segments = back,
        )
        directions.add(directionTo2)
    }

    // Returns a read-only copy, so callers cannot add to the builder list.
    return directions.toList()
}
