/*
 * Holds the state of the ticket search results screen and turns SOAP responses into it. A session
 * response stores its token in preferences and the search form; an availability response becomes a
 * flat flight list plus seven day tabs per direction; the chosen tariffs become an offer-selection
 * request. The selected offer's segments are then filled with point names from a separately
 * fetched points list. Network methods hand their arguments to the shared SoapApi and return its
 * result unchanged. searchForm must be set before availability parsing or tab building, since
 * those paths dereference it with !!.
 */
package ru.talledor.mvp.models

import android.content.Context
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.getavailability.FareService
import ru.talledor.net.getavailability.GetAvailability
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.net.getavailability.SearchResultItem
import ru.talledor.net.getavailability.Segment
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.net.getpoints.GetPoint
import ru.talledor.net.getpoints.GetPointRequestData
import ru.talledor.net.getpoints.GetPointsItem
import ru.talledor.net.selectoffer.SelectOffer
import ru.talledor.net.selectoffer.SelectOfferData
import ru.talledor.net.selectoffer.SelectOfferOutput
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.fragment.ResultData
import ru.talledor.utils.DateUtils
import ru.talledor.utils.JsonUtils
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.prefs.SearchPrefs
import ru.talledor.utils.soap.SoapParseUtils

/**
 * Модель окна поиска билетов.
 */
class SearchResultModel(val context: Context) {

    /**
     * The shared SoapApi instance, so every request made through this model goes through the same
     * client.
     */
    private val soapApi = SoapApi.instance
    /**
     * Backs the session token accessors, so the token lives in preferences rather than in this
     * object.
     */
    private val commonPrefs = CommonPrefs(context)

    /** настройки поиска */
    val searchPrefs = SearchPrefs(context)

    /**
     * Must be non-null before parseGetAvailability and the tab builders run, because they use !!.
     * setSessionToken(SoapResponse) also writes the new token into it.
     */
    var searchForm: SearchForm? = null

    /** список всех рейсов */
    var searchList = ArrayList<SearchResultItem>()

    /** список рейсов туда */
    var searchListOW = ArrayList<SearchResultItem>()

    /** список обратных рейсов */
    var searchListRT = ArrayList<SearchResultItem>()

    /**
     * Round-trip flag. It decides whether getSelectOfferData sends a return offer, whether
     * getDatesFlight shows a range, and whether min-price entries are read with a second flight
     * date.
     */
    var isRt = false

    /** Флаг показанного совета */
    var isAdviceShowed: Boolean = false

    /** номер страницы */
    var pageNumber = 1

    /** выбранный рейс туда */
    var flightSelectedTO = SearchResultItem()

    /** выбранный обратный рейс */
    var flightSelectedBack = SearchResultItem()

    /** тариф, выбранный для рейса туда */
    var tariffSelectedFirst: TariffItem? = null

    /** тариф, выбранный для обратного рейса */
    var tariffSelectedSecond: TariffItem? = null

    /** данные результатов поиска */
    val resultData = ResultData()

    /** список фрагментов рейсов */
    val fragmentList = ArrayList<Fragment>()

    /**
     * Replaced wholesale by parseSelectOfferOutput; addPointName then swaps in its own list of
     * segments.
     */
    var selectOfferOutput: SelectOfferOutput = SelectOfferOutput()
    /**
     * Point list that addPointName searches. parseGetPoints returns its list without storing it,
     * so a caller has to assign it here before addPointName is called.
     */
    var points = ArrayList<GetPointsItem>()
    /**
     * Backing lists for the day tabs. They are cleared at the start of each parseGetAvailability
     * and exposed only as copies.
     */
    private val mutableTabResultsTo = ArrayList<DayTabItem>()
    private val mutableTabResultsBack = ArrayList<DayTabItem>()

    /**
     * Reads session_token from the response and saves it to preferences. It goes into the form
     * only when a form exists, so with a null searchForm only preferences change.
     */
    fun setSessionToken(sessionResponse: SoapResponse) {
        val sessionToken = sessionResponse.response.getPrimitivePropertyAsString("session_token")
        commonPrefs.sessionToken = sessionToken
        searchForm?.token = sessionToken
    }

    fun getSessionToken(): String {
        return commonPrefs.sessionToken
    }

    /**
     * Unlike the SoapResponse overload, this one updates preferences only, not searchForm.
     */
    fun setSessionToken(value: String) {
        commonPrefs.sessionToken = value
    }

    /**
     * Splits searchList by each item's direction string. Items matching neither TO nor BACK are
     * dropped. Both lists are cleared first, so repeated calls do not duplicate entries.
     */
    fun filterRtList() {
        searchListOW.clear()
        searchListRT.clear()
        for (item in searchList) {
            if (item.direction == DIRECTION.TO.value) {
                searchListOW.add(item)
            }
            if (item.direction == DIRECTION.BACK.value) {
                searchListRT.add(item)
            }
        }
    }

    /**
     * Rebuilds searchList and both tab lists from one response. Each entry under directions
     * carries a date and a direction. Flights are parsed only for the entry whose date matches the
     * form's outbound or return date; every entry still feeds the day tabs through its minimum
     * price.
     */
    fun parseGetAvailability(inResp: SoapResponse) {
        searchList.clear()
        mutableTabResultsTo.clear()
        mutableTabResultsBack.clear()

        // Header text is taken from the saved search cities, not from the response.
        resultData.citiesInfo = "${searchPrefs.cityDepart.cityName} ➞ ${searchPrefs.cityArrive.cityName}"
        val resp = inResp.response
        val directions = resp.getProperty("directions") as SoapObject
        val toDirections = ArrayList<SoapObject>()
        val backDirections = ArrayList<SoapObject>()
        for (i in 0 until directions.propertyCount) {
            val direction = directions.getProperty(i) as SoapObject
            val date = direction.getPrimitivePropertyAsString("date")
            val directionValue = direction.getPrimitivePropertyAsString("direction")
            // Any direction value other than TO is grouped with the return entries for tab
            // building.
            if (directionValue == DIRECTION.TO.value) {
                toDirections.add(direction)
            } else {
                backDirections.add(direction)
            }
            // A direction may have no flights node; it then contributes only its tab price.
            val flights = if (direction.hasProperty("flights")) {
                direction.getProperty("flights") as SoapObject
            } else null
            val outBoundDate = searchForm!!.outboundDate
            // Date equality compares exact instants. Flights are parsed only when the parsed
            // server date equals outboundDate to the millisecond. The direction value is not
            // checked on this branch.
            if (outBoundDate == DateUtils.getDateFromSoapRequest(date) && flights != null) {
                parseFlight(flights, directionValue)
            } else if (directionValue == DIRECTION.BACK.value) {
                if (searchForm!!.returnDate != null) {
                    if (searchForm!!.returnDate == DateUtils.getDateFromSoapRequest(date) && flights != null) {
                        parseFlight(flights, directionValue)
                    }
                }
            }
        }

        // Outbound tabs are always built; with no TO entries all seven tabs get price 0.
        parseDirectionsToTabItems(toDirections, DIRECTION.TO)

        // Return tabs are built only when the response had non-TO entries, and that path requires
        // searchForm.returnDate to be non-null.
        if (backDirections.isNotEmpty()) {
            parseDirectionsToTabItems(backDirections, DIRECTION.BACK)
        }
    }

    /**
     * Creates one SearchResultItem per flight, each with its segments and tariffs. flightId on the
     * item and on its tariffs is the flight's index within this flights node, so ids restart at 0
     * for each parsed date and are not unique across searchList.
     */
    private fun parseFlight(flights: SoapObject, directionValue: String) {
        for (j in 0 until flights.propertyCount) {
            val item = SearchResultItem()
            item.direction = directionValue
            val flight = flights.getProperty(j) as SoapObject
            // The Safely getter is used for optional fields. The plain getters below are used for
            // fields that every offer is expected to carry.
            item.flightDuration = flight.getPrimitivePropertySafelyAsString("duration")

            val segmentSo = flight.getProperty("segments") as SoapObject

            item.segments = SoapParseUtils.parseSegments(segmentSo)

            val offers = flight.getProperty("offers") as SoapObject
            val tariffs = ArrayList<TariffItem>()
            for (k in 0 until offers.propertyCount) {
                val tariff = TariffItem()
                val offer = offers.getProperty(k) as SoapObject
                // Offer code and price are kept as the strings the server sent.
                val offerName = offer.getPrimitivePropertyAsString("marketing_fare_code")
                val price = offer.getPrimitivePropertyAsString("price")
                val offerId = offer.getPrimitivePropertyAsString("offer_id")
                val fareRulesKey = offer.getPrimitivePropertySafelyAsString("fare_rules_key")

                tariff.name = offerName
                tariff.price = price
                tariff.offerId = offerId
                tariff.fareRulesKey = fareRulesKey
                tariff.flightId = j

                // fare_services is read with a plain cast, so each offer must contain that node.
                val fareServicesSoap = offer.getProperty("fare_services") as SoapObject
                val fareServices = ArrayList<FareService>()
                for (f in 0 until fareServicesSoap.propertyCount) {
                    val fareService = FareService()
                    val fareServiceSoap = fareServicesSoap.getProperty(f) as SoapObject
                    fareService.name = fareServiceSoap.getPrimitivePropertyAsString("name")
                    fareService.code = fareServiceSoap.getPrimitivePropertyAsString("code")
                    fareService.status = fareServiceSoap.getPrimitivePropertyAsString("status")
                    fareService.value = fareServiceSoap.getPrimitivePropertyAsString("value")
                    fareServices.add(fareService)
                }
                tariff.fareServices.addAll(fareServices)
                tariffs.add(tariff)
            }
            item.tariffs = tariffs
            item.flightId = j
            searchList.add(item)
        }
    }

    // Вкладки дней: три дня до и три дня после выбранной даты
    private fun parseTabItems(directions: List<SoapObject>, model: SearchResultModel, dateDirection: Date, items: MutableList<DayTabItem>) {
        // The calendar is reset to dateDirection on every pass and then shifted by i, so offsets
        // do not accumulate. For a base date of the 10th the tabs run from the 7th to the 13th.
        val calendar = Calendar.getInstance()
        for (i in -3..3) {
            calendar.time = dateDirection
            calendar.add(Calendar.DAY_OF_MONTH, i)
            // Takes the first direction whose parsed date equals this day. No match gives a tab
            // with price 0.
            val data = directions.firstOrNull {
                val nextDateString = it.getPrimitivePropertySafelyAsString("date")
                val nextDate = DateUtils.getDateFromSoapRequest(nextDateString)
                nextDate == calendar.time
            }

            val searchForm = model.searchForm!!
            val currentDate = calendar.time
            val returnServerDate = searchForm.returnDate
            // On round-trip outbound tabs, a day is disabled unless it is before the return date;
            // on return tabs, unless it is after the outbound date. Example: outbound on the 10th
            // and return on the 12th disables outbound tabs for the 12th and 13th, and return tabs
            // for the 9th and 10th. One-way tabs are never disabled.
            val disabled = when {
                dateDirection == searchForm.outboundDate && returnServerDate != null -> {
                    currentDate.compareTo(returnServerDate) != -1
                }
                dateDirection == returnServerDate -> currentDate.compareTo(searchForm.outboundDate) != 1

                else -> false
            }
            if (data != null) {
                val minDirectionPrice = data.getPrimitivePropertySafelyAsString("min_direction_price")
                // The minimum price is floored to a whole number, so "1999.99" becomes 1999. A
                // value that does not parse as a double throws here.
                val min = Math.floor(minDirectionPrice.toDouble()).toInt()
                items.add(DayTabItem(currentDate, min, disabled))
            } else {
                items.add(DayTabItem(currentDate, 0, disabled))
            }
        }
    }

    /**
     * Picks the base date and target list by direction. The BACK branch force-unwraps returnDate.
     */
    private fun parseDirectionsToTabItems(list: List<SoapObject>, dir: DIRECTION) {
        if (dir == DIRECTION.TO) {
            parseTabItems(list, this, searchForm!!.outboundDate, mutableTabResultsTo)
        } else {
            parseTabItems(list, this, searchForm!!.returnDate!!, mutableTabResultsBack)
        }
    }

    /**
     * Builds the request from the stored token and the chosen tariffs. A null tariff leaves its
     * offer id at the SelectOfferData default, and the return offer is added only for round trips.
     */
    fun getSelectOfferData(): SelectOfferData {
        val selectOfferData = SelectOfferData()
        selectOfferData.sessionToken = getSessionToken()
        tariffSelectedFirst?.let {
            selectOfferData.outboundOfferId = it.offerId
        }
        if (isRt)
            tariffSelectedSecond?.let {
                selectOfferData.returnOfferId = it.offerId
            }
        return selectOfferData
    }

    fun parseSelectOfferOutput(response: SoapResponse) {
        // Keeps a copy() of the parsed output, which addPointName later modifies.
        selectOfferOutput = SoapParseUtils.parseSelectOfferOutput(response.response).copy()
    }

    /**
     * Copies each segment and looks up its depart and arrive codes in points, ignoring case, so
     * "svo" matches "SVO". Names are stored upper-cased. The first matching point wins, the scan
     * stops once both ends are found, and unmatched ends keep the names they already had.
     */
    fun addPointName() {
        val segments = ArrayList<Segment>()
        for (_segment in selectOfferOutput.segments) {
            val segment = _segment.copy()
            val departPointCode = segment.departPointCode
            val arrivePointCode = segment.arrivePointCode

            var isDepartAdded = false
            var isArriveAdded = false
            for (point in points) {
                if (!isDepartAdded && departPointCode.toLowerCase(Locale.ROOT) == point.pointCode.toLowerCase(Locale.ROOT)) {
                    segment.departAirportName = point.pointNameRu.toUpperCase(Locale.ROOT)
                    segment.departCityName = point.cityNameRu.toUpperCase(Locale.ROOT)
                    isDepartAdded = true
                }
                if (!isArriveAdded && arrivePointCode.toLowerCase(Locale.ROOT) == point.pointCode.toLowerCase(Locale.ROOT)) {
                    segment.arriveAirportName = point.pointNameRu.toUpperCase(Locale.ROOT)
                    segment.arriveCityName = point.cityNameRu.toUpperCase(Locale.ROOT)
                    isArriveAdded = true
                }
                if (isArriveAdded && isDepartAdded) {
                    break
                }
            }
            segments.add(segment)
        }
        selectOfferOutput.segments = segments
    }

    /**
     * Older variant: it reads points from local JSON through JsonUtils, matches codes
     * case-sensitively and keeps names as written.
     */
    @Deprecated(message = "Use addPointName instead", replaceWith = ReplaceWith("addPointName()"))
    fun addPoints() {
        val points = JsonUtils.parsePoints(context)
        val segments = ArrayList<Segment>()
        for (_segment in selectOfferOutput.segments) {
            val segment = _segment.copy()
            val departPointCode = segment.departPointCode
            val arrivePointCode = segment.arrivePointCode

            var isDepartAdded = false
            var isArriveAdded = false
            for (point in points) {
                if (!isDepartAdded && departPointCode == point.pointCode) {
                    segment.departAirportName = point.pointNameRu
                    segment.departCityName = point.cityNameRu
                    isDepartAdded = true
                }
                if (!isArriveAdded && arrivePointCode == point.pointCode) {
                    segment.arriveAirportName = point.pointNameRu
                    segment.arriveCityName = point.cityNameRu
                    isArriveAdded = true
                }
                if (isArriveAdded && isDepartAdded) {
                    break
                }
            }
            segments.add(segment)
        }
        selectOfferOutput.segments = segments
    }

    /**
     * Maps each entry under points to a GetPointsItem and returns a new list; the points field is
     * not touched.
     */
    fun parseGetPoints(response: SoapResponse): ArrayList<GetPointsItem> {
        val respdata = response.response
        val result = ArrayList<GetPointsItem>()
        val pointsSoap = respdata.getProperty("points") as SoapObject
        for (i in 0 until pointsSoap.propertyCount) {
            val pointSoap = pointsSoap.getProperty(i) as SoapObject
            val point = GetPointsItem()
            point.pointCode = pointSoap.getPrimitivePropertySafelyAsString("point_code")
            point.pointName = pointSoap.getPrimitivePropertySafelyAsString("point_name")
            point.pointNameRu = pointSoap.getPrimitivePropertySafelyAsString("point_name_ru")
            point.cityCode = pointSoap.getPrimitivePropertySafelyAsString("city_code")
            point.cityName = pointSoap.getPrimitivePropertySafelyAsString("city_name")
            point.cityNameRu = pointSoap.getPrimitivePropertySafelyAsString("city_name_ru")
            point.countryCode = pointSoap.getPrimitivePropertySafelyAsString("country_code")
            result.add(point)
        }
        return result
    }

    /**
     * Returns a copy, so callers cannot change the backing list.
     */
    fun getTabResultsTo(): List<DayTabItem> {
        return mutableTabResultsTo.toList()
    }

    fun getTabResultsBack(): List<DayTabItem> {
        return mutableTabResultsBack.toList()
    }

    /**
     * Base address for fare rules pages; it ends with the query separator.
     */
    val LINK_FARE_RULES_KEY = "http://partners.biletix.ru/api/mobile/get/upt_info_html/?"

    /**
     * Uses the form's display date strings: "outbound - return" for round trips, just the outbound
     * date otherwise, and "" without a form.
     */
    fun getDatesFlight() = searchForm?.let {
        if (isRt) "${it.outBoundDate} - ${it.returnBoundDate}"
        else it.outBoundDate
    } ?: ""

    /**
     * Gives default counts when no search form is set.
     */
    fun getPassCountInfo(): PassengersCountInfo {
        return searchForm?.let { PassengersCountInfo(it.adultCount, it.childCount, it.infantCount) }
            ?: PassengersCountInfo()

    }

    /**
     * Passes straight to SoapApi; the response is meant for setSessionToken(SoapResponse).
     */
    fun startSession(startSessionRequest: StartSession, context: Context) = soapApi.startSession(startSessionRequest, context)

    /**
     * Passes straight to SoapApi; the response is meant for parseGetAvailability.
     */
    fun getAvailability(getAvailability: GetAvailability, context: Context) = soapApi.getAvailability(getAvailability, context)

    /**
     * Fills the two slots in min_prices order: the first entry goes to outbound, the next to
     * inbound, and the loop stops once both are set. The slots follow position in the list, not
     * direction. Prices are rounded: 1234.5 becomes 1235. With fewer than two entries inbound
     * stays null.
     */
    fun getAvailableFlightsFromMinPrices(resp: SoapResponse): Pair<AvailableFlight?, AvailableFlight?> {
        val minPrices = resp.response.getProperty("min_prices") as SoapObject
        var outbound: AvailableFlight? = null
        var inbound: AvailableFlight? = null
        for (i in 0 until minPrices.propertyCount) {
            if (outbound != null && inbound != null) break
            val availability = minPrices.getProperty(i) as SoapObject
            val minPrice = availability.getPrimitivePropertySafelyAsString("min_price").toDouble().roundToInt()

            val flightDates = availability.getProperty("flight_dates") as SoapObject

            // Each entry is assumed to carry at least one flight date, and a second one for round
            // trips.
            val firstItemDate = flightDates.getProperty(0) as SoapObject
            val (first, firstDate) = getAvailabilityFlightDate(firstItemDate)

            if (isRt) {
                val secondItemDate = flightDates.getProperty(1) as SoapObject
                val (second, secondDate) = getAvailabilityFlightDate(secondItemDate)

                // For round trips the label joins both formatted dates, such as "5 Mar - 9 Mar",
                // and the result carries both dates.
                val dates = "$first - $second"

                if (outbound == null) outbound = AvailableFlight(firstDate, secondDate, dates, minPrice)
                else inbound = AvailableFlight(firstDate, secondDate, dates, minPrice)

            } else {
                if (outbound == null) outbound = AvailableFlight(firstDate, null, first, minPrice)
                else inbound = AvailableFlight(firstDate, null, first, minPrice)
            }

        }
        return Pair(outbound, inbound)
    }

    /**
     * @return first - formattedDate, second - date
     */
    private fun getAvailabilityFlightDate(availObject: SoapObject): Pair<String, Date> {
        // Parses the raw server date and formats it with DateUtils as a day with a short month
        // name, returning both forms.
        val rawDate = availObject.getPrimitivePropertySafelyAsString("date")

        val date = DateUtils.getDateFromSoapRequest(rawDate)
        val formattedDate = DateUtils.getDayWithShortMonth(date)

        return Pair(formattedDate, date)
    }

    /**
     * Passes straight to SoapApi; its response goes to parseSelectOfferOutput.
     */
    fun selectOffer(selectOffer: SelectOffer, context: Context) = soapApi.selectOffer(selectOffer, context)

    /**
     * Sends the token stored in preferences, so a session must have been saved first.
     */
    fun getPoint(context: Context): Observable<SoapResponse> {
        val getPointRequestData = GetPointRequestData(getSessionToken())
        val getPoints = GetPoint(getPointRequestData)
        return soapApi.getPoints(getPoints, context)
    }
}
