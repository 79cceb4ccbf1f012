/*
 * Wraps each booking-service SOAP operation in an RxJava Observable that makes one blocking call
 * per subscription and turns server error codes into typed exceptions with localized messages.
 * Every public call method passes its request object to callAndGetResponse, which builds a SOAP
 * 1.1 envelope, posts it to the host chosen at construction, logs and reports the raw exchange,
 * and returns the body paired with its parsed error block. The method then checks isError. On
 * success it emits the response; on an error code it matches the code in order against its own
 * codes and the shared list in isCommonError, whose text comes from getCommonErrorDesc. The
 * constructor also fills soapKeysMap with the parameter-name lists of the request classes, exposed
 * through getSoapKeys, and the companion holds one shared instance and the key selected for the
 * server mode.
 */
package ru.talledor.net.common

import android.content.Context

import io.reactivex.Observable

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.security.NoSuchAlgorithmException

import org.ksoap2.SoapEnvelope
import org.ksoap2.SoapFault
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE
import org.xmlpull.v1.XmlPullParserException

import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.mvp.models.RegisterActivityModel
import ru.talledor.net.addOrderItem.AddOrderItem
import ru.talledor.net.addUser.AddUser
import ru.talledor.net.addorderservice.AddOrderService
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.book.Book
import ru.talledor.net.cancel.Cancel
import ru.talledor.net.checkIn.CheckInDoChange
import ru.talledor.net.checkIn.CheckInEndChange
import ru.talledor.net.checkIn.CheckInGetData
import ru.talledor.net.checkIn.CheckInGetServices
import ru.talledor.net.checkIn.CheckInStartChange
import ru.talledor.net.checkIn.CheckInUpdateDocuments
import ru.talledor.net.confirmRefund.ConfirmRefund
import ru.talledor.net.createorder.CreateOrder
import ru.talledor.net.deleteOrderServices.DeleteOrderServices
import ru.talledor.net.exception.BookChagePrice
import ru.talledor.net.exception.CardNotValidError
import ru.talledor.net.exception.CheckInNeedPaymentError
import ru.talledor.net.exception.CheckInNotPaidError
import ru.talledor.net.exception.CheckInSeatError
import ru.talledor.net.exception.DocTypeError
import ru.talledor.net.exception.InvalidPayMethod
import ru.talledor.net.exception.NotChangeable
import ru.talledor.net.exception.SessionError
import ru.talledor.net.exception.SoapException
import ru.talledor.net.exception.SystemError
import ru.talledor.net.exception.UserAuthorizationError
import ru.talledor.net.getAirSchedule.GetAirSchedule
import ru.talledor.net.getCountries.GetCountries
import ru.talledor.net.getExchangeFares.GetExchangeFares
import ru.talledor.net.getOrderList.GetOrder
import ru.talledor.net.getOrderList.GetUserOrders
import ru.talledor.net.getOrderList.SearchOrder
import ru.talledor.net.getOrderServices.GetOrderServices
import ru.talledor.net.getavailability.GetAvailability
import ru.talledor.net.getfarerules.GetFareRules
import ru.talledor.net.getorderpaymethods.GetOrderPayMethods
import ru.talledor.net.getpoints.GetPoint
import ru.talledor.net.getseatmap.GetSeatMap
import ru.talledor.net.loyalty.LoyaltyCheckCard
import ru.talledor.net.resetPassword.ResetPassword
import ru.talledor.net.selectoffer.SelectOffer
import ru.talledor.net.setorderpaymethod.SetOrderPayMethod
import ru.talledor.net.startpayment.StartPayment
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.ticket.Ticket
import ru.talledor.net.updateOrder.UpdateOrder
import ru.talledor.net.userProfiles.AddUserProfiles
import ru.talledor.net.userProfiles.DeleteUserProfiles
import ru.talledor.net.userProfiles.GetUserProfiles
import ru.talledor.net.userProfiles.UpdateUserProfiles
import ru.talledor.net.userProperties.GetUserProperties
import ru.talledor.net.userProperties.SetUserProperties
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.LogUtils

/**
 * Keeps no per-call state, because each call builds its own envelope and transport. The only
 * shared fields are host and soapKeysMap; both are written in init and only read afterwards inside
 * this class, so concurrent subscriptions on different threads touch no mutable field of their
 * own.
 */
class SoapApi {

    /**
     * Endpoint used when AzimuthApp.isProductionServer is true at construction.
     */
    private val apiSoap = "https://booking.example/soap/booking.php"
    /**
     * Endpoint used when AzimuthApp.isProductionServer is false at construction.
     */
    private val apiSoapTest = "http://test.booking.example/soap/booking.php"
    /**
     * Every callAndGetResponse posts to this endpoint. It is assigned once in init from the server
     * mode and may then be replaced by the talledor.server system property. A property value V
     * yields "V/soap/booking.php", so V must carry scheme and authority without a trailing slash.
     */
    private var host: String

    /**
     * Maps a SOAP input or nested element name to the key list its request class reports. It is a
     * HashMap, so putting a name that is already present replaces the earlier list without any
     * warning.
     */
    private val soapKeysMap = HashMap<String, List<String>>()

    init {
        // Reads the flag once, so flipping isProductionServer after construction does not move an
        // existing instance, including the shared companion one, to the other endpoint.
        host = if (!AzimuthApp.isProductionServer) {
            apiSoapTest
        } else {
            apiSoap
        }
        // The stand-in server, when the setting names one
        System.getProperty("talledor.server")?.let { host = "$it/soap/booking.php" }

        // Each key below is put exactly once, so no entry overwrites another and the order of
        // these lines does not matter. Every getParams or params access here runs while the
        // constructor runs, so a failure in any request class's key list aborts construction of
        // SoapApi itself.
        soapKeysMap["StartSessionInput"] = StartSession.getParams()
        soapKeysMap["GetAvailabilityInput"] = GetAvailability.getParams()
        soapKeysMap["SelectOfferInput"] = SelectOffer.params
        soapKeysMap["GetPointsInput"] = GetPoint.params
        soapKeysMap["AddOrderServiceInput"] = AddOrderService.getParams()
        soapKeysMap["GetOrderServicesInput"] = GetOrderServices.getParams()
        soapKeysMap["UpdateOrderInput"] = UpdateOrder.params
        soapKeysMap["CreateOrderInput"] = CreateOrder.getParams()
        // Nested names such as passenger and service are not scoped to their parent request. Any
        // lookup by these short names gets the CreateOrder lists, whichever request is being
        // handled.
        soapKeysMap["passenger"] = CreateOrder.getParamsForPassenger()
        soapKeysMap["service"] = CreateOrder.getParamsForService()
        // The check-in entries from here through "properties" register nested blocks (search
        // criteria, flights, check-in data, seats, services, documents and their properties) under
        // plain element names, alongside the top-level check-in inputs registered further down.
        soapKeysMap["SearchCriteriaData"] = CheckInGetData.paramsForCriteria
        soapKeysMap["flight"] = CheckInStartChange.paramsForFlights
        soapKeysMap["CheckInData"] = CheckInDoChange.getParamsForCheckInData()
        soapKeysMap["SeatsData"] = CheckInDoChange.getParamsForSeatsData()
        soapKeysMap["ServicesData"] = CheckInDoChange.getParamsForServiceData()
        soapKeysMap["documents"] = CheckInUpdateDocuments.checkInDocumentsParams
        soapKeysMap["properties"] = CheckInUpdateDocuments.checkInDocumentPropParams
        soapKeysMap["BookInput"] = Book.getParams()
        soapKeysMap["CancelInput"] = Cancel.getParams()
        soapKeysMap["GetOrderPayMethodsInput"] = GetOrderPayMethods.getParams()
        soapKeysMap["SetOrderPayMethodInput"] = SetOrderPayMethod.getParams()
        soapKeysMap["StartPaymentInput"] = StartPayment.getParams()
        soapKeysMap["TicketInput"] = Ticket.getParams()
        soapKeysMap["GetFareRulesInput"] = GetFareRules.getParams()
        soapKeysMap["GetSeatMapInput"] = GetSeatMap.params
        // The key names the server's order-list input, but the list comes from SearchOrder, not
        // from GetOrder or GetUserOrders, which have no entry of their own.
        soapKeysMap["GetOrderListInput"] = SearchOrder.getParams()
        soapKeysMap["CheckInGetDataInput"] = CheckInGetData.params
        soapKeysMap["CheckInStartChangeInput"] = CheckInStartChange.params
        soapKeysMap["CheckInEndChangeInput"] = CheckInEndChange.getParams()
        soapKeysMap["CheckInDoChangeInput"] = CheckInDoChange.getParams()
        soapKeysMap["CheckInGetServicesInput"] = CheckInGetServices.params
        soapKeysMap["CheckInUpdateDocumentsInput"] = CheckInUpdateDocuments.params
        soapKeysMap["AuthorizeUserInput"] = AuthorizeUser.getParams()
        soapKeysMap["GetUserProfilesInput"] = GetUserProfiles.params
        soapKeysMap["DeleteUserProfilesInput"] = DeleteUserProfiles.params
        // Delete, add and update of user profiles each register three lists: the top-level input
        // plus separate passenger and contact element lists. This lets the three operations carry
        // differently shaped nested records.
        soapKeysMap["DeleteUserProfilePassenger"] = DeleteUserProfiles.paramsForPassenger
        soapKeysMap["DeleteUserProfileContact"] = DeleteUserProfiles.paramsForContacts
        soapKeysMap["GetExchangeFaresInput"] = GetExchangeFares.getParams()
        // "segment" is another shared nested name and takes its list from GetExchangeFares.
        soapKeysMap["segment"] = GetExchangeFares.getParamsForSegment()
        soapKeysMap["DeleteOrderServicesInput"] = DeleteOrderServices.params
        soapKeysMap["AddUserProfilesInput"] = AddUserProfiles.params
        soapKeysMap["AddUserProfilePassenger"] = AddUserProfiles.paramsForPassenger
        soapKeysMap["AddUserProfileContact"] = AddUserProfiles.paramsForContacts
        soapKeysMap["UpdateUserProfilesInput"] = UpdateUserProfiles.params
        soapKeysMap["UpdateUserProfilePassenger"] = UpdateUserProfiles.paramsForPassenger
        soapKeysMap["UpdateUserProfileContact"] = UpdateUserProfiles.paramsForContacts
        soapKeysMap["GetAirScheduleInput"] = GetAirSchedule.getParams()
        soapKeysMap["GetUserPropertiesInput"] = GetUserProperties.getParams()
        soapKeysMap["AddOrderItemInput"] = AddOrderItem.getParams()
        soapKeysMap["GetCountriesListInput"] = GetCountries.getParams()
        soapKeysMap["ConfirmRefundInput"] = ConfirmRefund.getParams()
        soapKeysMap["LoyaltyCheckCardInput"] = LoyaltyCheckCard.params
        soapKeysMap["AddUserInput"] = AddUser.getParams()
        // The restore-user input takes its list from ResetPassword, the same class that
        // restorePassword sends.
        soapKeysMap["RestoreUserInput"] = ResetPassword.params
        // These four keys are local constants rather than SOAP element names. Each value comes
        // from SetUserProperties.getParams given one UpdateType ordinal; for example PHONE.ordinal
        // selects the phone list. The value depends on ordinal, so reordering the UpdateType enum
        // changes which list each key receives.
        soapKeysMap["METHOD_SET_USER_PROPERTIES_PHONE"] = SetUserProperties.getParams(RegisterActivityModel.UpdateType.PHONE.ordinal)
        soapKeysMap["METHOD_SET_USER_PROPERTIES_PASSWORD"] = SetUserProperties.getParams(RegisterActivityModel.UpdateType.PASSWORD.ordinal)
        soapKeysMap["METHOD_SET_USER_PROPERTIES_DOCUMENTS"] = SetUserProperties.getParams(RegisterActivityModel.UpdateType.DOCUMENTS.ordinal)
        soapKeysMap["METHOD_SET_USER_PROPERTIES_EMAIL"] = SetUserProperties.getParams(RegisterActivityModel.UpdateType.EMAIL.ordinal)

    }

    /**
     * Returns soapKeysMap itself rather than a copy. The read-only Map type limits callers only at
     * compile time, and all of them see the single map built in init.
     */
    fun getSoapKeys(): Map<String, List<String>> {
        return soapKeysMap
    }

    companion object {
        /**
         * As a const val it is inlined at each use site, so reading NAMESPACE does not initialize
         * the companion and does not construct the shared instance.
         */
        const val NAMESPACE = "http://www.tais.ru/"
        private const val secretKey = "YOUR_SECRET_KEY"
        private const val secretKeyTest = "YOUR_TEST_SECRET_KEY"

        /**
         * Chosen once, when the companion initializes, by the same flag init uses for host. It is
         * declared before instance, so it is already set when SoapApi() runs below.
         */
        val SECRET_KEY = if (AzimuthApp.isProductionServer)
            secretKey
        else
            secretKeyTest

        /**
         * Built eagerly at companion initialization, which the first read of instance or
         * SECRET_KEY triggers. That runs the init block, including the system-property lookup and
         * every getParams call. The constructor stays public, so further SoapApi() objects re-read
         * both the flag and the property on their own.
         */
        val instance = SoapApi()
    }

    /**
     * Exact, case-sensitive match against the eight codes shared by every operation. Any other
     * code, including an empty one, gives false, and the caller's own branches or its description
     * fallback decide. Most callers test this first, so a shared code can reach an
     * operation-specific branch only if that branch is placed above it, as in checkInDoChange and
     * authorizeUser.
     */
    private fun isCommonError(code: String): Boolean {
        return when (code) {
            "CONNECTION_ERROR" -> true
            "INVALID_PARAMETER" -> true
            "SYSTEM_ERROR" -> true
            "LOGIC_ERROR" -> true
            "STATE_ERROR" -> true
            "PARAMETER_REQUIRED" -> true
            "ACCESS_DENIED" -> true
            "INVALID_SIGNATURE" -> true
            else -> false
        }
    }

    /**
     * Mirrors isCommonError code for code and returns a string resource id, not text, so callers
     * resolve it through context.getString. For example, "ACCESS_DENIED" gives
     * R.string.error_access_denied. Callers only call it after isCommonError returned true, so the
     * error_soap_common default applies only to a code outside the eight. Adding a shared code
     * means updating both functions together.
     */
    private fun getCommonErrorDesc(code: String): Int {
        return when (code) {
            "CONNECTION_ERROR" -> R.string.error_connection_error
            "INVALID_PARAMETER" -> R.string.error_invalid_parameter
            "SYSTEM_ERROR" -> R.string.error_system_error
            "LOGIC_ERROR" -> R.string.error_logic_error
            "STATE_ERROR" -> R.string.error_state_error
            "PARAMETER_REQUIRED" -> R.string.error_parameter_required
            "ACCESS_DENIED" -> R.string.error_access_denied
            "INVALID_SIGNATURE" -> R.string.error_invalid_signature
            else -> R.string.error_soap_common
        }
    }

    /**
     * The create block runs at subscribe time on the subscribing thread and blocks for the whole
     * HTTP exchange, so subscribers need a background scheduler; Android rejects network use on
     * the main thread. Each new subscription repeats the call. Apart from the shared codes, only
     * AUTHORIZATION_FAILED gets its own text.
     */
    fun startSession(startSession: StartSession, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                // Transport and parse errors, a SoapFault, and any failed cast or property lookup
                // inside callAndGetResponse all come out as exceptions and are handled by the
                // catch below.
                val responseObject = callAndGetResponse(startSession)
                if (responseObject.isError()) {
                    when {
                        // Shared codes replace the server's description with localized text, so
                        // the description is lost for these codes.
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        // AUTHORIZATION_FAILED becomes a plain SoapException, so subscribers can
                        // tell it apart only by its message, not by exception type.
                        responseObject.soapError.code == "AUTHORIZATION_FAILED" -> s.onError(SoapException(context.getString(R.string.error_soap_authorization_failed)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    // The whole parsed response, including its error block, goes to the subscriber
                    // as the single item.
                    s.onNext(responseObject)
                }
                // Runs after either branch. After onError the emitter has already terminated, so
                // this completion reaches no subscriber. After onNext it ends the stream.
                s.onComplete()
            } catch (e: Exception) {
                // SocketTimeoutException is a subclass of InterruptedIOException, so this test
                // skips it and the next one reports it. The net effect is that a timeout is
                // reported once, any other InterruptedIOException emits nothing, and every other
                // exception is reported once. For example, a connection refusal (an IOException)
                // passes this test and is emitted here.
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Availability search adds three codes of its own: SESSION_ERROR becomes SessionError, which
     * subscribers can catch by type, while SEARCH_ERROR and NOT_FOUND become SoapException with
     * search-specific text.
     */
    fun getAvailability(getAvailability: GetAvailability, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getAvailability)
                if (responseObject.isError()) {
                    when {
                        // Among the shared codes, only SYSTEM_ERROR keeps the server's
                        // description. For example, code "SYSTEM_ERROR" passes isCommonError,
                        // takes this inner branch and yields SoapException(description), while
                        // "ACCESS_DENIED" falls to the else branch and yields the localized text.
                        isCommonError(responseObject.soapError.code) -> if (responseObject.soapError.code == "SYSTEM_ERROR") {
                            s.onError(SoapException(responseObject.soapError.description))
                        } else {
                            s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        }
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "SEARCH_ERROR" -> s.onError(SoapException(context.getString(R.string.error_soap_search_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.error_soap_not_found)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                // A read that exceeds the transport timeout throws SocketTimeoutException, which
                // skips this test and is reported by the one below.
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Offer selection treats only SESSION_ERROR beyond the shared codes. Every other code passes
     * the server's description through unchanged in a SoapException.
     */
    fun selectOffer(selectOffer: SelectOffer, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(selectOffer)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Points lookup follows the same mapping as selectOffer: shared codes get localized text,
     * SESSION_ERROR becomes SessionError, and anything else keeps the server description.
     */
    fun getPoints(getPoint: GetPoint, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getPoint)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Order creation names ORDER_ERROR explicitly, but that branch builds the same exception as
     * the fallback: a SoapException carrying the server's own description.
     */
    fun createOrder(createOrder: CreateOrder, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(createOrder)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "ORDER_ERROR" -> s.onError(SoapException(responseObject.soapError.description))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Adding a service maps NOT_FOUND and INVALID_SERVICE to add-service texts. These differ from
     * the NOT_FOUND texts that the search and payment calls use.
     */
    fun addOrderService(addOrderService: AddOrderService, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(addOrderService)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.add_order_service_not_found)))
                        responseObject.soapError.code == "INVALID_SERVICE" -> s.onError(SoapException(context.getString(R.string.add_order_service_invalid)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Reading order services distinguishes only SESSION_ERROR beyond the shared codes.
     */
    fun getOrderServices(getOrderServices: GetOrderServices, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getOrderServices)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * CARD_NOT_VALID becomes CardNotValidError, a type of its own, so subscribers can react to a
     * rejected card apart from other failures. These branches compare distinct literal codes, so
     * their order among themselves does not matter.
     */
    fun addOrderItem(addOrderItem: AddOrderItem, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(addOrderItem)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "CARD_NOT_VALID" -> s.onError(CardNotValidError(context.getString(R.string.card_not_valid_error)))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Order update uses the common mapping, with SessionError for SESSION_ERROR and the server
     * description for all other codes.
     */
    fun updateOrder(updateOrder: UpdateOrder, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(updateOrder)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Booking has the longest code list. NO_FARE, NO_SEAT, BAD_DATA, DUPE, TIME_CHANGED and
     * BAD_FLIGHT each get a fixed localized text. DOCTYPE_ERROR, SESSION_ERROR and PRICE_CHANGED
     * get their own exception types, so callers can branch on the class.
     */
    fun book(book: Book, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(book)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "NO_FARE" -> s.onError(SoapException(context.getString(R.string.error_no_fare)))
                        responseObject.soapError.code == "NO_SEAT" -> s.onError(SoapException(context.getString(R.string.error_no_seat)))
                        responseObject.soapError.code == "BAD_DATA" -> s.onError(SoapException(context.getString(R.string.error_bad_data)))
                        // DocTypeError keeps the server's description rather than a localized
                        // string, so the message shown is whatever the server wrote about the
                        // document.
                        responseObject.soapError.code == "DOCTYPE_ERROR" -> s.onError(DocTypeError(responseObject.soapError.description))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "DUPE" -> s.onError(SoapException(context.getString(R.string.error_dupe)))
                        // The new price is read from the response body's full_price property, not
                        // from the error block. It is inserted into the format string of
                        // error_price_change, and BookChagePrice carries the finished text.
                        // String.format without a locale argument formats with the device default
                        // locale.
                        responseObject.soapError.code == "PRICE_CHANGED" -> s.onError(BookChagePrice(String.format(context.getString(R.string.error_price_change), responseObject.response.getPrimitivePropertySafelyAsString("full_price"))))
                        responseObject.soapError.code == "TIME_CHANGED" -> s.onError(SoapException(context.getString(R.string.error_time_changed)))
                        responseObject.soapError.code == "BAD_FLIGHT" -> s.onError(SoapException(context.getString(R.string.error_bad_flight)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                // A SoapFault thrown by callAndGetResponse is an IOException but not an
                // InterruptedIOException, so server faults during booking reach the subscriber
                // here.
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Cancellation maps INPUT_ERROR, NOT_FOUND and NOT_BOOKED to fixed texts. The NOT_FOUND
     * resource, error_not_found_cancel, is shared with the payment and ticket calls below.
     */
    fun cancel(cancel: Cancel, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(cancel)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "INPUT_ERROR" -> s.onError(SoapException(context.getString(R.string.error_input_error)))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.error_not_found_cancel)))
                        responseObject.soapError.code == "NOT_BOOKED" -> s.onError(SoapException(context.getString(R.string.error_not_booked)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Reading pay methods maps ORDER_CANCELED and ORDER_ALREADY_PAYED to fixed texts as plain
     * SoapException. An already-paid order therefore differs from other errors only by its
     * message.
     */
    fun getOrderPayMethods(getOrderPayMethods: GetOrderPayMethods, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getOrderPayMethods)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "ORDER_CANCELED" -> s.onError(SoapException(context.getString(R.string.error_order_canceled)))
                        responseObject.soapError.code == "ORDER_ALREADY_PAYED" -> s.onError(SoapException(context.getString(R.string.error_order_already_payed)))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.error_not_found_cancel)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Starting a payment repeats the already-paid, not-found and not-booked mappings used by
     * cancel and getOrderPayMethods, with the same resources.
     */
    fun startPayment(startPayment: StartPayment, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(startPayment)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "ORDER_ALREADY_PAYED" -> s.onError(SoapException(context.getString(R.string.error_order_already_payed)))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.error_not_found_cancel)))
                        responseObject.soapError.code == "NOT_BOOKED" -> s.onError(SoapException(context.getString(R.string.error_not_booked)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Ticketing maps SYSTEM_ERROR to SystemError with the server description instead of localized
     * text. The NOT_PAID, BAD_CARD and BAD_PNR codes use the success_ resources named below.
     */
    fun ticket(ticket: Ticket, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(ticket)
                if (responseObject.isError()) {
                    when {
                        // For example, "SYSTEM_ERROR" passes isCommonError and yields
                        // SystemError(description), while "STATE_ERROR" yields SoapException with
                        // error_state_error text.
                        isCommonError(responseObject.soapError.code) -> if (responseObject.soapError.code == "SYSTEM_ERROR") {
                            s.onError(SystemError(responseObject.soapError.description))
                        } else {
                            s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        }
                        responseObject.soapError.code == "NOT_PAID" -> s.onError(SoapException(context.getString(R.string.success_not_paid)))
                        responseObject.soapError.code == "BAD_CARD" -> s.onError(SoapException(context.getString(R.string.success_bad_card)))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "BAD_PNR" -> s.onError(SoapException(context.getString(R.string.success_bad_pnr)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.error_not_found_cancel)))
                        responseObject.soapError.code == "NOT_BOOKED" -> s.onError(SoapException(context.getString(R.string.error_not_booked)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Fare rules lookup uses only the shared codes plus SESSION_ERROR.
     */
    fun getFareRules(getFareRules: GetFareRules, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getFareRules)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Seat map lookup uses only the shared codes plus SESSION_ERROR. A seat-allocation failure
     * belongs to checkInDoChange, not to this call.
     */
    fun getSeatMap(getSeatMap: GetSeatMap, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getSeatMap)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Single-order lookup uses the common mapping. Any order-specific server code keeps its
     * description in a SoapException.
     */
    fun getOrder(getOrder: GetOrder, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getOrder)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * User order list uses the common mapping with SessionError for SESSION_ERROR.
     */
    fun getUserOrders(getUserOrders: GetUserOrders, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getUserOrders)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Order search sends a SearchOrder, whose key list is registered under GetOrderListInput in
     * soapKeysMap.
     */
    fun searchOrder(searchOrder: SearchOrder, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(searchOrder)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Check-in data lookup uses the common mapping. Its search criteria come from the
     * SearchCriteriaData list registered in init.
     */
    fun checkInGetData(checkInGetData: CheckInGetData, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(checkInGetData)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    // The single response item carries the check-in data to the subscriber.
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * NOT_CHANGEABLE becomes NotChangeable, so callers can tell a booking that refuses check-in
     * changes apart from other errors.
     */
    fun checkInStartChange(checkInStartChange: CheckInStartChange, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(checkInStartChange)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_CHANGEABLE" -> s.onError(NotChangeable(context.getString(R.string.not_changeable_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * SYSTEM_ERROR is tested before isCommonError, so here it becomes CheckInSeatError with the
     * server description instead of the shared localized text. The same type also covers
     * SEAT_ALLOCATE_FAIL. Moving this line below the isCommonError branch would change both the
     * type and the message.
     */
    fun checkInDoChange(checkInDoChange: CheckInDoChange, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(checkInDoChange)
                if (responseObject.isError()) {
                    when {
                        responseObject.soapError.code == "SYSTEM_ERROR" -> s.onError(CheckInSeatError(responseObject.soapError.description))
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        // PAYMENT_NEEDED and NOT_PAID both pass the whole response into their
                        // exceptions with the same message resource. Subscribers tell them apart
                        // only by class and can read payment details from the attached response.
                        responseObject.soapError.code == "PAYMENT_NEEDED" -> s.onError(CheckInNeedPaymentError(responseObject, context.getString(R.string.check_in_payment_needed)))
                        responseObject.soapError.code == "NOT_PAID" -> s.onError(CheckInNotPaidError(responseObject, context.getString(R.string.check_in_payment_needed)))
                        responseObject.soapError.code == "SEAT_ALLOCATE_FAIL" -> s.onError(CheckInSeatError(responseObject.soapError.description))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * INVALID_PAY_METHOD becomes InvalidPayMethod carrying the whole response, so subscribers can
     * inspect what the server returned. The other codes mirror the mappings used by
     * getOrderPayMethods.
     */
    fun setOrderPayMethod(setOrderPayMethod: SetOrderPayMethod, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(setOrderPayMethod)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "ORDER_CANCELED" -> s.onError(SoapException(context.getString(R.string.error_order_canceled)))
                        responseObject.soapError.code == "INVALID_PAY_METHOD" -> s.onError(InvalidPayMethod(responseObject, context.getString(R.string.error_invalid_pay_method)))
                        responseObject.soapError.code == "ORDER_ALREADY_PAYED" -> s.onError(SoapException(context.getString(R.string.error_order_already_payed)))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.error_not_found_cancel)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
                s.onComplete()
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Check-in services lookup uses the common mapping, but its catch below handles exceptions
     * differently from every other call here.
     */
    fun checkInGetServices(checkInGetServices: CheckInGetServices, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(checkInGetServices)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                // Every exception, including timeouts and other InterruptedIOException cases, is
                // reported, wrapped in a SoapException built from its message alone. A null
                // message becomes an empty string, and only the text is passed on, so subscribers
                // cannot test for SocketTimeoutException or read a cause.
                s.onError(SoapException(e.message ?: ""))
            }
        }
    }

    /**
     * Ending a check-in change maps NOT_PAID to a plain SoapException with check_in_not_paid text,
     * unlike checkInDoChange, which raises CheckInNotPaidError. CHECKIN_ERROR gets its own fixed
     * text.
     */
    fun checkInEndChange(checkInEndChange: CheckInEndChange, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(checkInEndChange)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_PAID" -> s.onError(SoapException(context.getString(R.string.check_in_not_paid)))
                        responseObject.soapError.code == "CHECKIN_ERROR" -> s.onError(SoapException(context.getString(R.string.check_in_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Document update during check-in uses the common mapping. Its nested documents and properties
     * lists are registered under "documents" and "properties" in init.
     */
    fun checkInUpdateDocuments(checkInUpdateDocuments: CheckInUpdateDocuments, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(checkInUpdateDocuments)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Login handles INVALID_PARAMETER before the shared codes, together with API_ACCESS_DENIED.
     */
    fun authorizeUser(authorizeUser: AuthorizeUser, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(authorizeUser)
                if (responseObject.isError()) {
                    when {
                        // INVALID_PARAMETER is also a shared code, so this branch must stay first.
                        // For example, "INVALID_PARAMETER" becomes UserAuthorizationError with the
                        // server description, while "ACCESS_DENIED" falls through to the localized
                        // shared text.
                        responseObject.soapError.code == "INVALID_PARAMETER" ||
                            responseObject.soapError.code == "API_ACCESS_DENIED" -> s.onError(UserAuthorizationError(responseObject.soapError.description))
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Reading user properties uses the common mapping with SessionError for SESSION_ERROR.
     */
    fun getUserProperties(getUserProperties: GetUserProperties, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getUserProperties)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Loyalty card check uses only the shared codes plus SESSION_ERROR. Any card-specific code
     * keeps the server description.
     */
    fun loyaltyCheckCard(loyaltyCheckCard: LoyaltyCheckCard, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(loyaltyCheckCard)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Profile listing uses the common mapping. Its passenger and contact entries have no nested
     * lists registered in init, unlike add, update and delete.
     */
    fun getUserProfiles(getUserProfiles: GetUserProfiles, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getUserProfiles)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Sends a DeleteUserProfiles request. The method name and the request class name differ, but
     * they describe the same operation.
     */
    fun removeUserProfiles(removeUserProfiles: DeleteUserProfiles, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(removeUserProfiles)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Refund confirmation uses only the shared codes plus SESSION_ERROR.
     */
    fun confirmRefund(confirmRefund: ConfirmRefund, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(confirmRefund)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * The parameter order is reversed compared with every other call here, with context first, so
     * callers must pass arguments in this order. NOT_FOUND and NON_EXCHANGEABLE get
     * exchange-specific texts.
     */
    fun getExchangeFares(context: Context, getExchangeFares: GetExchangeFares): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getExchangeFares)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        responseObject.soapError.code == "NOT_FOUND" -> s.onError(SoapException(context.getString(R.string.exchange_fares_not_found)))
                        responseObject.soapError.code == "NON_EXCHANGEABLE" -> s.onError(SoapException(context.getString(R.string.non_exchangeable)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Performs one synchronous round trip for any SoapRequestInterface. The request supplies the
     * body through request(), the SOAPAction through action(), and the method name used for error
     * parsing through method(). The annotation declares the checked exceptions for Java callers;
     * the Kotlin callers here catch Exception anyway.
     */
    @Throws(IOException::class, XmlPullParserException::class, NoSuchAlgorithmException::class)
    private fun callAndGetResponse(call: SoapRequestInterface): SoapResponse {
        val envelope = SoapSerializationEnvelope(SoapEnvelope.VER11)
        // Switches ksoap2 to the serialization style it uses for .NET services, which changes how
        // the body and its types are written.
        envelope.dotNet = true
        // request() is called once per round trip, and its result becomes the outgoing body.
        envelope.setOutputSoapObject(call.request())
        // A new transport for each call means no connection state is shared between calls. The
        // timeout is in milliseconds, so 230000 allows 230 seconds before a
        // SocketTimeoutException.
        val androidHttpTransport = HttpTransportSE(host, 230000)
        // Debug mode makes the transport keep requestDump and responseDump, which the log and
        // analytics calls below read.
        androidHttpTransport.debug = true
        // Blocks until the response is parsed into the envelope. Network and XML errors throw from
        // here, and a fault response is left in bodyIn as a SoapFault.
        androidHttpTransport.call(call.action(), envelope)
        // Logging happens only after the call returns, so a request that fails in transport is
        // never logged here.
        LogUtils.logSOAP(androidHttpTransport.requestDump, LogUtils.SOAP.REQUEST, call.action())
        LogUtils.logADB(LogUtils.LogType.API, call.action() + " REQUEST: " + androidHttpTransport.requestDump)
        val bodyIn = envelope.bodyIn
        // ksoap2's SoapFault is an IOException, so throwing it sends a server fault to the
        // caller's catch. This happens before the response is logged and before any analytics
        // event, so faults leave only the request logs.
        if (bodyIn is SoapFault) {
            throw bodyIn
        }
        LogUtils.logSOAP(androidHttpTransport.responseDump, LogUtils.SOAP.RESPONSE, call.action())
        LogUtils.logADB(LogUtils.LogType.API, call.action() + " RESPONSE: " + androidHttpTransport.responseDump)
        // Both dumps go to the analytics manager as two separate events, and only for responses
        // that were not faults.
        AnalyticsManager.sendApiCallYandexMetrica(call, AnalyticsManager.RequestAndResponse.REQUEST, androidHttpTransport.requestDump)
        AnalyticsManager.sendApiCallYandexMetrica(call, AnalyticsManager.RequestAndResponse.RESPONSE, androidHttpTransport.responseDump)

        // If the body is not a SoapObject, this cast throws ClassCastException, which the caller
        // reports like any other exception.
        val soapObject = bodyIn as SoapObject
        // Each response must carry an "error" property that is itself a SoapObject. If the lookup
        // or the cast fails, the exception reaches the caller. SoapOutputError.parseError receives
        // the method name and produces the soapError that isError and the callers' when blocks
        // read.
        return SoapResponse(soapObject,
            SoapOutputError.parseError(
                soapObject.getProperty("error") as SoapObject,
                call.method()))
    }

    /**
     * Deleting order services uses the common mapping with SessionError for SESSION_ERROR.
     */
    fun deleteOrderServices(deleteOrderServices: DeleteOrderServices, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(deleteOrderServices)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Adding profiles uses the common mapping. The nested passenger and contact lists come from
     * the AddUserProfiles entries in soapKeysMap.
     */
    fun addUserProfiles(addUserProfiles: AddUserProfiles, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(addUserProfiles)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Updating profiles uses the common mapping, with UpdateUserProfiles supplying its own
     * passenger and contact lists.
     */
    fun updateUserProfiles(updateUserProfiles: UpdateUserProfiles, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(updateUserProfiles)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Schedule lookup uses only the shared codes plus SESSION_ERROR.
     */
    fun getAirSchedule(getAirSchedule: GetAirSchedule, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getAirSchedule)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * User registration uses the common mapping. Any registration-specific code keeps the server
     * description.
     */
    fun addUser(addUser: AddUser, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(addUser)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Password restore sends a ResetPassword request, whose key list is registered under
     * RestoreUserInput.
     */
    fun restorePassword(restoreUserInput: ResetPassword, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(restoreUserInput)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * The same method serves every property update. Which fields the request carries depends on
     * the SetUserProperties object passed in, and soapKeysMap keeps one key list per UpdateType
     * for this class.
     */
    fun setUserProperties(setUserPropertiesInput: SetUserProperties, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(setUserPropertiesInput)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                // For example, an XmlPullParserException from a malformed reply is neither kind of
                // interruption, so this test passes and it is reported once.
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }

    /**
     * Country list lookup uses only the shared codes plus SESSION_ERROR and sends the request
     * registered under GetCountriesListInput.
     */
    fun getCountries(getCountries: GetCountries, context: Context): Observable<SoapResponse> {
        return Observable.create { s ->
            try {
                val responseObject = callAndGetResponse(getCountries)
                if (responseObject.isError()) {
                    when {
                        isCommonError(responseObject.soapError.code) -> s.onError(SoapException(context.getString(getCommonErrorDesc(responseObject.soapError.code))))
                        responseObject.soapError.code == "SESSION_ERROR" -> s.onError(SessionError(context.getString(R.string.error_session_error)))
                        else -> s.onError(SoapException(responseObject.soapError.description))
                    }
                } else {
                    s.onNext(responseObject)
                }
            } catch (e: Exception) {
                if (e !is InterruptedIOException) {
                    s.onError(e)
                }
                if (e is SocketTimeoutException) {
                    s.onError(e)
                }
            }
        }
    }
}
