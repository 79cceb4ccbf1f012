/*
 * Backs an order-details screen: it builds SOAP requests for a session, an order, payment, a
 * ticket and check-in data, and parses the responses into its public fields. Each request goes
 * through the shared SoapApi instance and returns an Observable, and the caller passes each
 * response back into the matching parse or set method. setSessionToken must run before getOrder,
 * startPayment or getTicket, because they read the lateinit sessionToken. The order field must be
 * assigned before any method that reads it. parseFlightData should run before parsePassengerData,
 * because boarding-pass titles are looked up in the segmentTitles it fills.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject
import ru.talledor.db.entitites.Order
import ru.talledor.db.entitites.Service
import ru.talledor.net.checkIn.CheckInGetData
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getOrderList.GetOrder
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.net.startpayment.StartPayment
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.ticket.Ticket
import ru.talledor.ui.adapter.AirStop
import ru.talledor.ui.adapter.CheckInBoardingPass
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.getActiveTickers
import ru.talledor.utils.getDirectionData
import ru.talledor.utils.getOffers
import ru.talledor.utils.getPassengers
import ru.talledor.utils.getServices
import ru.talledor.utils.prefs.SearchPrefs

/**
 * Holds state between calls, so one instance has to live for the whole screen. Fields stay at
 * their empty defaults until the matching parse method has run.
 */
class DetailOrderModel(val context: Context) {
    /**
     * Set by the caller, usually from the result of parseOrder. Reading it before assignment
     * throws UninitializedPropertyAccessException, and that applies to every method that touches
     * order.
     */
    lateinit var order: Order
    /**
     * Both redirect fields stay empty strings until parseStartPayment has run.
     */
    var redirectUrl:String = ""
    var redirectPostData:String = ""
    /**
     * Flight ids in the order they appear in the last parsed response.
     */
    var flightIds:List<String> = listOf()
    /**
     * Read by parsePassengerData to match a segment id to its tile title.
     */
    var segmentTitles:List<SegmentTitle> = listOf()
    var confirmationFlightData:List<ConfirmationFlightData> = listOf()
    /**
     * Used by getOrder, startPayment and getTicket. It must be set through setSessionToken first.
     */
    lateinit var sessionToken: String
    /**
     * Kept apart from sessionToken and only read by checkInGetData. No method shown here assigns
     * it, so the caller must set it directly.
     */
    lateinit var sessionTokenCheckIn: String
    private val soapApi = SoapApi.instance
    /**
     * The order number is appended to this value with no separator when startPayment builds its
     * request.
     */
    private val backUrl = "https://airline.example/ru/app_back_from_payment"
    /**
     * Rebuilt as a whole by parsePassengerData, not merged with earlier data.
     */
    var passengersData:List<PassengerCheckInData> = listOf()
    /**
     * The first and second segments of the first flight, filled by parseFlightData. The second
     * stays null when that flight has only one segment.
     */
    var segmentData: CheckInSegmentData? = null
    var segmentSecondData: CheckInSegmentData? = null
    /**
     * Uses the context passed as a parameter rather than the field, unlike the other request
     * methods.
     */
    fun startSession(startSessionRequest: StartSession, context: Context): Observable<SoapResponse> {
        return soapApi.startSession(startSessionRequest, context)
    }

    /**
     * Stops at the first passenger not yet checked in. An empty passenger list gives true.
     */
    fun allPassengersChecked():Boolean {
        var allChecked:Boolean = true
        for(passenger in passengersData) {
            if(!passenger.isChecked) {
                allChecked = false
                break
            }
        }
        return allChecked
    }

    /**
     * Walks every flight to collect its id, but reads segment details and tile titles only from
     * the first flight. It then rebuilds confirmationFlightData from all flights. Each list field
     * is replaced, not appended to.
     */
    fun parseFlightData(response: SoapObject) {
        val flightList = response.getProperty("flights") as SoapObject
        val listFlightIds:MutableList<String> = mutableListOf()
        for(i in 0 until flightList.propertyCount) {
            val flight = flightList.getProperty(i) as SoapObject
            val id = flight.getPrimitivePropertySafelyAsString("flight_id")
            listFlightIds.add(id)
            if(i == 0) {
                segmentData = parseSegment(flight, 0)
                // parseSegment returns null here if the first flight has a single segment.
                segmentSecondData = parseSegment(flight, 1)
                // Парсеним данные плитки.
                parseSegmentTitles(flight)
            }
        }
        // Парсим полеты.
        createConfirmationFlightData(flightList)
        // Assigned only after the loop has finished, so flightIds always holds a complete list.
        flightIds = listFlightIds
    }

    /**
     * Парсит данные по перелёту.
     */
    private fun createConfirmationFlightData(flightList: SoapObject) {
        // One entry per flight, each carrying the details of all its segments.
        val confirmationFlightList: MutableList<ConfirmationFlightData> = mutableListOf()
        for (i in 0 until flightList.propertyCount) {
            val flight = flightList.getProperty(i) as SoapObject
            val id = flight.getPrimitivePropertySafelyAsString("flight_id")
            // Получаем массив сегментов
            val segments = flight.getProperty("segments") as SoapObject
            // The flight id picks the direction. "0" gives TO and any other number gives BACK. An
            // empty or non-numeric id throws NumberFormatException.
            val direction = if (id.toInt() == 0) DIRECTION.TO else DIRECTION.BACK
            // Built with only the direction. parseFlightDetails then fills its name fields and
            // appends its segment details.
            val confirmationFlight = ConfirmationFlightData(direction.value)
            // Парсим сегменты.
            parseFlightDetails(segments, confirmationFlight)
            confirmationFlightList.add(confirmationFlight)
        }
        confirmationFlightData = confirmationFlightList
    }

    /**
     * Парсит данные для плитки.
     */
    private fun parseSegmentTitles(flight: SoapObject) {
        // Получаем массив сегментов
        val segments = flight.getProperty("segments") as SoapObject
        // One title per segment of the given flight, in response order.
        val listTitles: MutableList<SegmentTitle> = mutableListOf()
        for (index in 0 until segments.propertyCount) {
            val segment = segments.getProperty(index) as SoapObject
            val segmentId = segment.getPrimitivePropertySafelyAsString("segment_id")
            val departureCityCode = segment.getPrimitivePropertySafelyAsString("departure_city_code")
            val arrivalCityCode = segment.getPrimitivePropertySafelyAsString("arrival_city_code")
            // The title joins the departure and arrival city codes, so codes AAA and BBB give "AAA
            // - BBB". A non-numeric segment_id throws NumberFormatException.
            val segmentTitle = SegmentTitle(segmentId.toInt(), "$departureCityCode - $arrivalCityCode")
            listTitles.add(segmentTitle)
        }
        // Replaces the earlier titles. Only the first flight's segments are ever passed in.
        segmentTitles = listTitles
    }

    /**
     * Returns null when the flight has no segment at the requested index. Otherwise it maps that
     * segment's fields into CheckInSegmentData.
     */
    private fun parseSegment(flight: SoapObject, segmentNumber: Int): CheckInSegmentData? {
        // Получаем массив сегментов
        val segments = flight.getProperty("segments") as SoapObject
        // Example: with one segment, index 0 passes the check and index 1 returns null.
        if (segments.propertyCount <= segmentNumber) {
            return null
        }
        val segment = segments.getProperty(segmentNumber) as SoapObject
        if(!FeatureFlagsUtil.isThroughCheckInEnabled() && segments.propertyCount >= 2) {
            segments.getProperty(10)
        }
        // Получаем тип самолета сегмента.
        val planeTypeName = segment.getPrimitivePropertySafelyAsString("plane_type_name")
        // Получаем авиакомпанию сегмента.
        val carrier = segment.getPrimitivePropertySafelyAsString("airline")
        // Получаем номер рейса сегмента.
        val flightNumber = segment.getPrimitivePropertySafelyAsString("flight_number")
        // Получаем время вылета сегмента.
        val departTime = segment.getPrimitivePropertySafelyAsString("departure_datetime")
        // Получаем время прилета сегмента.
        val arriveTime = segment.getPrimitivePropertySafelyAsString("arrival_datetime")
        // Получаем код аэропорта вылета сегмента.
        val departAirportCode = segment.getPrimitivePropertySafelyAsString("departure_airport_code")
        // Получаем код аэропорта прилета сегмента.
        val arriveAirportCode = segment.getPrimitivePropertySafelyAsString("arrival_airport_code")
        // Получаем время окончания регистрации на рейс.
        val registrationEnd = segment.getPrimitivePropertySafelyAsString("checkin_end")
        // Получаем время окончания посадки на рейс.
        val boardingEnd = segment.getPrimitivePropertySafelyAsString("boarding_end")
        // Converted with toLong, so an empty or non-numeric duration throws NumberFormatException.
        val duration = segment.getPrimitivePropertySafelyAsString("duration").toLong()
        // Kept as the raw string from the response.
        val isCharter = segment.getPrimitivePropertySafelyAsString("charter")
        // The flight class is always the fixed "Эконом" (economy) label. Carrier and flight number
        // are joined with a space, and the four timestamps are formatted through
        // DateUtils.getFullDate.
        return CheckInSegmentData(
            planeType = planeTypeName,
            flightNumber = "$carrier $flightNumber",
            flightClass = "Эконом",
            departureDate = DateUtils.getFullDate(departTime),
            departureAirportCode = departAirportCode,
            arrivalDate = DateUtils.getFullDate(arriveTime),
            arrivalAirportCode = arriveAirportCode,
            checkInEnd = DateUtils.getFullDate(registrationEnd),
            boardingEnd = DateUtils.getFullDate(boardingEnd),
            duration = duration,
            charter = isCharter
        )
    }

    /**
     * For each passenger, walks their per-segment properties to work out three things: whether
     * they are checked in, which seat services they hold and which boarding passes they have. The
     * seat service is the one whose freetext exactly equals the segment's seat text. A boarding
     * pass is kept only when the segment has both a URL path and a matching tile title.
     */
    fun parsePassengerData(response: SoapObject) {
        // Получаем массив пассажиров
        val passengers = response.getProperty("passengers") as SoapObject
        val listPassengerCheckInData: MutableList<PassengerCheckInData> = mutableListOf()
        // Проходимся по пассажирам.
        for (i in 0 until passengers.propertyCount) {
            // Получаем очередного пассажира
            val passenger = passengers.getProperty(i) as SoapObject
            // Получаем id пассажира.
            val passengerId = passenger.getPrimitivePropertySafelyAsString("passenger_id")
            // Получаем имя пассажира.
            val firstName = passenger.getPrimitivePropertySafelyAsString("first_name")
            // Получаем фамилию пассажира.
            val lastName = passenger.getPrimitivePropertySafelyAsString("last_name")
            // Получаем категорию пассажира (Взрослый, Ребенок, Младенец).
            val passCat = passenger.getPrimitivePropertySafelyAsString("passcat")
            // Получаем массив property сегмента.
            val arraySegProp = passenger.getProperty("segment_properties") as SoapObject
            // Пустой лист сервисов.
            val listSeatServices: MutableList<SeatService> = mutableListOf()
            // Пустой лист посадочных талонов.
            val listCheckInBoardingPass: MutableList<CheckInBoardingPass> = mutableListOf()
            // Объект сервиса для создания и передачи в список.
            var dataSeat: SeatService? = null
            // Флаг регистрации пассажира.
            var isCheckedIn = false
            // Проходимся по свойствам сегмента.
            for (j in 0 until arraySegProp.propertyCount) {
                // Очередное свойство сегмента
                val propertySeg = arraySegProp.getProperty(j) as SoapObject
                // Получаем id сегмента.
                val segmentId = propertySeg.getPrimitivePropertySafelyAsString("segment_id").toInt()
                // Получить данные места.
                val seatFreeText = propertySeg.getPrimitivePropertySafelyAsString("seat")
                // Compared with "Y" exactly. Any other value, including an empty one, leaves the
                // flag unchanged.
                val checkedIn = propertySeg.getPrimitivePropertySafelyAsString("checked_in")
                // One checked-in segment marks the whole passenger as checked in, and later
                // segments never reset the flag.
                if(checkedIn == "Y") {
                    isCheckedIn = true
                }
                // Проверяем выбрано ли место на данном перелёте.
                if (seatFreeText.isNotBlank()) {
                    // Получаем свойство services сегмента.
                    val arraySegServices = propertySeg.getProperty("services") as SoapObject
                    // Проходимся по массиву свойств сегментов.
                    for (k in 0 until arraySegServices.propertyCount) {
                        // Получаем очередной сервис,
                        val service = arraySegServices.getProperty(k) as SoapObject
                        // Получаем данные по сервису (место)
                        val freetext = service.getPrimitivePropertySafelyAsString("freetext")
                        // Получаем id сервиса (место).
                        val idService = service.getPrimitivePropertySafelyAsString("id").toInt()
                        // Если сервис это само место.
                        if (seatFreeText == freetext) {
                            // A seat found this way is recorded as already paid, with price 0 and
                            // count 1.
                            dataSeat = SeatService(
                                id = idService,
                                count = 1,
                                seatNumber = seatFreeText,
                                passengerId = passengerId,
                                segmentId = segmentId,
                                price = 0,
                                isPayed = true
                            )
                            // The break below keeps at most one seat service per segment, the
                            // first one whose freetext matches.
                            listSeatServices.add(dataSeat)
                            break
                        }
                    }
                }
                // Получаем ссылку для посадочного.
                val boardingPassUrlPath = propertySeg.getPrimitivePropertySafelyAsString("boarding_pass_url")
                // The relative path is prefixed with the booking host. The result is used only
                // when the path is not blank.
                val boardingPassUrlTemp =
                    "https://booking.airline.example" + boardingPassUrlPath
                // Пытаемся получить заголовок для плитки.
                val matchingTitle = segmentTitles.firstOrNull { segmentTitle ->
                    segmentTitle.segmentId == segmentId
                }
                // Заголовок (номер рейса и маршрут).
                val titleText = matchingTitle?.title ?: ""
                // A segment with a URL but no known title gets no boarding pass, so a passenger
                // can end up with fewer passes than segments.
                if (boardingPassUrlPath.isNotBlank() && titleText.isNotBlank()) {
                    listCheckInBoardingPass.add(
                        CheckInBoardingPass(
                            url = boardingPassUrlTemp,
                            segmentTitle = titleText
                        )
                    )
                }
            }
            // isChosen always starts as true for every parsed passenger.
            val passengerCheckInData = PassengerCheckInData(
                id = passengerId,
                name = firstName,
                surname = lastName,
                passCategory = passCat,
                seats = listSeatServices,
                isChosen = true,
                isChecked = isCheckedIn,
                boardingPasses = listCheckInBoardingPass
            )
            listPassengerCheckInData.add(passengerCheckInData)
        }
        // Replaces the whole list, so passengers from an earlier call are dropped.
        passengersData = listPassengerCheckInData
    }

    /**
     * Uses sessionTokenCheckIn, not sessionToken. The request is built from that token plus the
     * surname and rloc.
     */
    fun checkInGetData(rloc: String, surname: String, context: Context): Observable<SoapResponse> {
        val checkInGetData = CheckInGetData(sessionTokenCheckIn, surname, rloc)
        return soapApi.checkInGetData(checkInGetData, context)
    }

    /**
     * Формируем SOAP запрос для оплаты
     */
    fun startPayment(): Observable<SoapResponse> {
        // SOAP запрос для начала оплаты.
        val startPayment = StartPayment(sessionToken, order.orderNumber,
                backUrl + order.orderNumber)
        // Отправляем запрос на начало оплаты.
        return soapApi.startPayment(startPayment, context)
    }

    /**
     * Получаем билет.
     */
    fun getTicket(): Observable<SoapResponse> {
        // SOAP запрос для получения билета.
        val ticket =
                Ticket(sessionToken, order.orderNumber, order.orderKey)
        // Отправляем запрос на получение билета.
        return soapApi.ticket(ticket, context)
    }

    /**
     * Получаем значение сессионного токена
     */
    fun setSessionToken(sessionResponse: SoapResponse) {
        // Later requests read this token from the field, so it must be set before getOrder,
        // startPayment or getTicket.
        val sessionToken = sessionResponse.response.getPrimitivePropertyAsString("session_token")
        this.sessionToken = sessionToken
    }

    /**
     * Парсим ответ для того, чтобы получить redirect_url и redirect_post_data
     */
    fun parseStartPayment(response: SoapObject) {
        // An empty string is stored if the response lacks this value. The same applies to
        // redirect_post_data below.
        redirectUrl = response.getPrimitivePropertySafelyAsString("redirect_url")
        redirectPostData = response.getPrimitivePropertySafelyAsString("redirect_post_data")
    }

    /**
     * Returns the order's services with every PRICE-type entry removed.
     */
    fun getServicesWithoutPrice(): List<Service> {
        val services = order.services
        // Удаляем услуги по типу PRICE в списке услуг
        return when {
            // A list whose only element is null is returned as a copy without filtering, because
            // filtering would read that element's type.
            services.size == 1 && services[0] == null -> services.toMutableList()
            else -> services.filter { it.type != ServiceType.PRICE.type }
        }
    }

    /**
     * Получаем заказ
     */
    fun getOrder(orderId: String, orderKey: String): Observable<SoapResponse> {
        // Needs sessionToken, so setSessionToken must have run.
        val getOrder = GetOrder(sessionToken, orderId, orderKey)
        return soapApi.getOrder(getOrder, context)
    }

    /**
     * Получаем цену для запроса бронирования заказа.
     */
    fun getPriceForBookOrder(): String {
        // The full price comes from parseOrder, where it is already truncated to an Int.
        val price = order.fullPrice
        // Only PRICE-type services are subtracted from the full price.
        val services = order.services.filter { it.type == ServiceType.PRICE.type }
        var priceServices = 0
        services.forEach {
            priceServices += it.price
        }
        // Example: fullPrice 5000 with PRICE services of 300 and 200 gives "4500". If the sum is
        // equal to or greater than the price, for example 500 against 500, the result is the
        // string "NaN".
        val orderPrice = when {
            price > priceServices -> {
                (price - priceServices).toString()
            }
            else -> "NaN"
        }
        return orderPrice
    }

    /**
     * Парсинг деталей рейса.
     */
    private fun parseFlightDetails(segments: SoapObject, confirmationFlight: ConfirmationFlightData) {
        // Пробегаемся по сегментам.
        for (index in 0 until segments.propertyCount) {
            // Получаем очередной сегмент
            val segment = segments.getProperty(index) as SoapObject
            // Получаем авиакомпанию сегмента.
            val carrier = segment.getPrimitivePropertySafelyAsString("airline")
            // Получаем номер рейса сегмента.
            val flightNumber = segment.getPrimitivePropertySafelyAsString("flight_number")
            // Получаем тип самолета сегмента.
            val equipment = segment.getPrimitivePropertySafelyAsString("plane_type_name")
            // Получаем время вылета
            val departDateTime = segment.getPrimitivePropertySafelyAsString("departure_datetime")
            // Expects the datetime as a date and a time separated by a single space: index 0 is
            // the date and index 1 is the time. A value without a space throws
            // IndexOutOfBoundsException at index 1. The arrival value below is split the same way.
            val departDateTimeParts = departDateTime.split(" ")
            val departureDate = departDateTimeParts[0]
            val departureAirportCode = segment.getPrimitivePropertySafelyAsString("departure_airport_code")
            val departTime = departDateTimeParts[1]
            val departureCityCode = segment.getPrimitivePropertySafelyAsString("departure_city_code")
            // Получаем время прилета
            val arriveDateTime = segment.getPrimitivePropertySafelyAsString("arrival_datetime")
            val arriveDateTimeParts = arriveDateTime.split(" ")
            val arrivalDate = arriveDateTimeParts[0]
            val arrivalAirportCode = segment.getPrimitivePropertySafelyAsString("arrival_airport_code")
            val arrivalTime = arriveDateTimeParts[1]
            val arrivalCityCode = segment.getPrimitivePropertySafelyAsString("arrival_city_code")
            // Получаем продолжительность полета сегмента.
            val flightDuration = segment.getPrimitivePropertySafelyAsString("duration")
            val transitTime = segment.getPrimitivePropertySafelyAsString("layover_time")
            // The safe getter returns a NullSoapObject when "stops" is absent, and the check
            // further down tests for that.
            val stops = segment.getPropertySafely("stops")
            // The flight-level carrier label and aircraft name come from its first segment only.
            if(index == 0) {
                confirmationFlight.flightAkName = "$carrier $flightNumber"
                confirmationFlight.flightName = equipment
            }
            // Ак номер.
            val flightAkNumber = "$carrier $flightNumber"
            // The airport code fills both the code fields and the airport fields. The city fields
            // receive city codes, not full names.
            val dataSegment = ConfirmationFlightDetailData(
                    departDate = departureDate,
                    flightAkName = flightAkNumber,
                    flightName = equipment,
                    departCode = departureAirportCode,
                    departTime = departTime,
                    departAirport = departureAirportCode,
                    departCity = departureCityCode,
                    flightSegmentDuration = flightDuration,
                    arriveCode = arrivalAirportCode,
                    arriveDate = arrivalDate,
                    arriveAirport = arrivalAirportCode,
                    arriveCity = arrivalCityCode,
                    arriveTime = arrivalTime,
                    layoverTime = transitTime
            )
            // Only a stops object that is actually present is read, and only its first stop is
            // used.
            if(stops !is NullSoapObject) {
                val stopList = stops as SoapObject
                if(stopList.propertyCount > 0) {
                    val stopObject: SoapObject = stopList.getProperty(0) as SoapObject
                    // A missing or non-numeric stop duration falls back to 0.
                    val duration = stopObject.getPrimitivePropertySafelyAsString("duration").toLongOrNull() ?: 0L
                    val cityFullName = stopObject.getPrimitivePropertySafelyAsString("city_full_name")
                    dataSegment.airStop = AirStop(duration = duration, city = cityFullName)
                }
            }
            // Segments are appended in response order, so the detail list mirrors the segment
            // order.
            confirmationFlight.flightDetails.add(dataSegment)
        }
    }

    /**
     * Строим запрос для поиска билетов.
     */
    fun buildSearchFrom(): SearchForm {
        // "OW" means no return date; otherwise the return date is the departure date of the last
        // direction, so directions must not be empty or NoSuchElementException is thrown.
        val isOneWay = order.owrt == "OW"
        val dateBack = when {
            isOneWay -> null
            else -> DateUtils.getDateOrder(order.directions.last().departureDate)
        }
        // The first SearchForm argument is an empty string. Passenger counts are matched against
        // the exact Russian category labels for adult, child and infant, so any other spelling is
        // counted in none of them.
        return SearchForm(
                "",
                order.owrt.toString(),
                order.departurePoint.toString(),
                order.arrivalPoint.toString(),
                DateUtils.getDateOrder(order.directions.first().departureDate),
                dateBack,
                order.passengers.count { it.type == "Взрослый" },
                order.passengers.count { it.type == "Ребёнок" },
                order.passengers.count { it.type == "Младенец" })
    }

    /**
     * Сохраняем данные для повтороного поиска.
     */
    fun saveSearchForm() {
        // Throws NoSuchElementException if the order has no directions, or if the first or last
        // direction has no segments.
        val firstSegment = order.directions.first().segments.first()
        val lastSegment = order.directions.last().segments.last()
        // Saves if either the first or the last segment has an arrival city name. Even so, both
        // saved cities take their names from the first segment, which may be empty.
        val hasArrivalCityName = firstSegment.arrivalCityFullName.isNotEmpty() ||
                lastSegment.arrivalCityFullName.isNotEmpty()
        when (hasArrivalCityName) {
            true -> {
                // The departure point code is used as both code arguments of CityItem. The arrival
                // city below is built the same way.
                SearchPrefs(context)
                        .saveDepartCity(
                                CityItem(firstSegment.departureCityFullName,
                                        order.departurePoint.toString(),
                                        order.departurePoint.toString()))
                SearchPrefs(context)
                        .saveArriveCity(
                                CityItem(firstSegment.arrivalCityFullName,
                                        order.arrivalPoint.toString(),
                                        order.arrivalPoint.toString()))
            }
            // Without any arrival city name, nothing is saved and the stored search cities stay as
            // they were.
            false -> {}
        }
    }

    /**
     * Парсим ответ
     */
    fun parseOrder(soapResponse: SoapResponse): Order {
        // Reads only the first entry of the orders array, and it is returned rather than stored,
        // so the caller must assign it to order.
        val getOrderResponse = soapResponse.response
        val ordersResponse = getOrderResponse.getProperty("orders") as SoapObject
        val orderResponse = ordersResponse.getProperty(0) as SoapObject
        val orderNumber = orderResponse.getPrimitivePropertySafelyAsString("order_id")
        val services = getServices(orderResponse)
        val directionsData = getDirectionData(orderResponse)
        val orderKey = orderResponse.getPrimitivePropertySafelyAsString("order_key")
        val passengerData = getPassengers(orderResponse)
        val rloc = orderResponse.getPrimitivePropertySafelyAsString("rloc")
        val status = orderResponse.getPrimitivePropertySafelyAsString("status")
        val fullPrice = orderResponse.getPrimitivePropertySafelyAsString("full_price")
        // Parsed as a Double and then truncated, so "1234.50" becomes 1234. An empty full_price
        // throws NumberFormatException.
        val fullPriceInt = fullPrice.toDouble().toInt()
        // Считаем требуемое кол-во пассажиров.
        val passCount = passengerData.count { passenger -> passenger.type != "Младенец" }
        // The receipt link is the PDF document URL with the order id and order key as query
        // parameters.
        val link = "https://booking.airline.example/bitrix/components/travelshop/ibe.frontoffice/order_doc.php?id=" +
                orderNumber + "&order_key=" + orderKey + "&mode=pdf&lang=&site=cc&check_crs=1"
        val activeTickets = getActiveTickers(orderResponse)
        // Получаем данные по тарифу.
        val offers = getOffers(orderResponse)
        val ticketingTimestamp = orderResponse.getPrimitivePropertySafelyAsString("ticketing_timestamp")
        // Keeps only the date part before the first space. A timestamp without a space is kept
        // whole.
        val paymentDate = ticketingTimestamp.split(" ")[0]
        // Every other field is copied as a string, read straight from the order object in the
        // response.
        return Order(
                orderNumber = orderNumber,
                bookNumber = rloc,
                status = status,
                paymentDate = paymentDate,
                ticketsCount = passCount,
                directions = directionsData,
                services = services,
                passengers = passengerData,
                contactPhone = orderResponse.getPrimitivePropertySafelyAsString("ctc_phone"),
                contactEmail = orderResponse.getPrimitivePropertySafelyAsString("ctc_mail"),
                receiptLink = link,
                orderKey = orderKey,
                fullPrice = fullPriceInt,
                activeTickets = activeTickets,
                offers = offers,
                departurePoint = orderResponse.getPrimitivePropertySafelyAsString("departure_point"),
                arrivalPoint = orderResponse.getPrimitivePropertySafelyAsString("arrival_point"),
                owrt = orderResponse.getPrimitivePropertySafelyAsString("owrt"),
                finalized = orderResponse.getPrimitivePropertySafelyAsString("finalized"),
                bookingTimestamp = orderResponse.getPrimitivePropertySafelyAsString("booking_timestamp"),
                timelimit = orderResponse.getPrimitivePropertySafelyAsString("timelimit")
        )
    }

    /**
     * Check-in states: not available, available, already done, or too early.
     */
    enum class CheckInStatus {
        NO, CHECK_IN, CHECKED_IN, TOO_EARLY
    }
}
