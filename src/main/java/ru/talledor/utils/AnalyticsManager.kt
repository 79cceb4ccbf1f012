/*
 * Sends analytics events to YandexMetrica: a fixed set of event-name constants for screens and
 * buttons, plus API-call events built from SOAP request classes. sendApiCallYandexMetrica derives
 * an event name from the request's action and checks the request class for an ExceptAnalytics
 * annotation. It then calls one of the sendEventYandexMetrica overloads, attaching the message
 * body as an attribute unless the annotation excludes that direction. All three overloads end in
 * YandexMetrica.reportEvent, and the object holds no mutable state.
 */
package ru.talledor.utils

import com.yandex.metrica.YandexMetrica
import ru.talledor.net.common.SoapRequestInterface

object AnalyticsManager {

    /**
     * reportEvent receives the string values, not the constant names, so changing a value changes
     * the event as reported while every caller still compiles.
     */
    const val E_PAYMENT_SUCCESSFUL = "ePaymentSuccessful"

    // tab bar
    const val P_PROFILE_OPEN = "pProfileOpen"
    const val P_SEARCH_OPEN = "pSearchOpen"
    const val P_ORDERS_OPEN = "pOrdersOpen"
    const val P_MORE_OPEN = "pMoreOpen"
    const val P_MOBILE_TAX_OPEN = "pMobileTaxOpen"

    const val B_FLIGHTS_RT_DETAIL = "bFlightsRTDetails"
    const val B_SPECIAL_OFFERS_OPEN = "bSpecialOffersOpen"
    const val B_FAQ_OPEN = "bFaqOpen"
    const val B_ABOUT_COMPANY_OPEN = "bAboutCompanyOpen"
    const val B_RATE_BAD = "bRateBad"
    const val B_RATE_GOOD = "bRateGood"
    const val B_ON_BOARD_OPEN = "bOnBoardOpen"
    const val B_SCHEDULES = "bSchedules"
    const val B_CONTACTS_OPEN = "bContactsOpen"

    const val A_CHECK_IN_ERROR = "aCheck-inError"
    const val P_CHECK_IN_PASS_OPEN = "pCheck-inPassOpen"
    const val P_CHECK_IN_CONFIRMATION_OPEN = "pCheck-inConfirmationOpen"
    const val P_CHECK_IN_SUCCESSFUL_OPEN = "pCheck-inSuccessfulOpen"
    const val P_CHECK_IN_PLACE_OPEN = "pCheck-inPlaceOpen"
    const val B_CHECK_IN_FIND = "bCheck-inFind"
    const val B_CHECK_IN_PASS_BACK = "bCheck-inPassBack"
    const val B_CHECK_IN_PASS_CHOOSE_PLACE = "bCheck-inPassChoosePlace"
    const val B_CHECK_IN_PLACE_BACK = "bCheck-inPlaceBack"
    const val B_CHECK_IN_PLACE_NEXT = "bCheck-inPlaceNext"
    const val B_CHECK_IN_CONFIRMATION_BACK = "bCheck-inConfirmationBack"
    const val B_CHECK_IN_CONFIRMATION_PAY = "bCheck-inConfirmationPay"
    const val B_CHECK_IN_SUCCESSFUL_BP = "bCheck-inSuccessfulBP"
    const val B_CHECK_IN_SUCCESSFUL_OTHER_PASS = "bCheck-inSuccessfulOtherPass"
    const val B_CHECK_IN_SUCCESSFUL_CLOSE = "bCheck-inSuccessfulClose"

    const val P_SEARCH_LOADER_OPEN = "pSearchLoaderOpen"
    const val B_SEARCH_LOADER_BACK = "bSearchLoaderBack"
    const val P_SUCCESSFUL_OPEN = "pSuccessfulOpen"
    const val B_SUCCESSFUL_OK = "bSuccessfulOk"

    const val B_BAGGAGE_LINK = "bBaggageLink"
    const val P_BAGGAGE_OPEN = "pBaggageOpen"
    const val B_BAGGAGE_CLOSE = "bBaggageClose"
    const val B_BAGGAGE_SAVE = "bBaggageSave"

    //  search
    const val B_SEARCH = "bSearch"
    const val B_SEARCH_ORDERS = "bSearchOrders"

    // checkin
    const val B_SEARCH_CHECK_IN = "bSearchCheck-in"
    const val P_CHECK_IN_OPEN = "pCheck-inOpen"
    const val B_CHECK_IN_LINK = "bCheck-inLink"

    const val P_INSURANCE_OPEN = "pInsuranceOpen"
    const val B_INSURANCE_CLOSE = "bInsuranceClose"
    const val B_INSURANCE_SAVE = "bInsuranceSave"
    const val B_INSURANCE_LINK = "bInsuranceLink"
    const val P_INSURANCE_ALERT_OPEN = "pInsuranceAlertOpen"
    const val B_INSURANCE_ALERT_REFUSE = "bInsuranceAlertRefuse"
    const val B_INSURANCE_ALERT_SAVE = "bInsuranceAlertSave"

    const val P_FOOD_OPEN = "pFoodOpen"
    const val B_FOOD_CLOSE = "bFoodClose"
    const val B_FOOD_SAVE = "bFoodSave"
    const val B_FOOD_LINK = "bFoodLink"
    const val P_FOOD_ALERT_OPEN = "pFoodAlertOpen"
    const val B_FOOD_ALERT_REFUSE = "bFoodAlertRefuse"
    const val B_FOOD_ALERT_SAVE = "bFoodAlertSave"
    const val B_FOOD_SHOW = "bFoodShow"
    const val B_FOOD_HIDE = "bFoodHide"

    const val P_FLIGHTS_OPEN = "pFlightsOpen"

    const val P_FLIGHTS_RT_OPEN = "pFlightsRTOpen"
    const val B_FLIGHTS_RT_BACK = "bFlightsRTBack"
    const val B_DETAIL_RT_FARE_RULES = "bDetailsRTFareRules"
    const val B_DETAIL_RT_CLOSE = "bDetailRTClose"
    const val B_DETAIL_RT_NEXT = "bDetailRTNext"

    const val B_FLIGHTS_BACK = "bFlightsBack"
    const val B_FLIGHTS_DATE = "bFlightsDate"
    const val B_FLIGHTS_DATE_NO_FLIGHTS = "bFlightsDateNoFlights"
    const val B_FLIGHTS_DETAIL = "bFlightsDetails"

    const val P_PLACE_OPEN = "pPlaceOpen"
    const val B_PLACE_CLOSE = "bPlaceClose"
    const val B_PLACE_SAVE = "bPlaceSave"

    const val P_LOGIN_OPEN = "pLoginOpen"
    const val B_LOGIN_CLOSE = "bLoginClose"
    const val B_LOGIN_ENTER = "bLoginEnter"
    const val B_LOGIN_SIGN_UP = "bLoginSignup"

    //   detail
    const val B_DETAIL_CLOSE = "bDetailClose"
    const val B_DETAIL_NEXT = "bDetailNext"
    const val B_DETAIL_FARE_RULES = "bDetailsFareRules"


    const val B_PAYMENT_PAY = "bPaymentPay"
    const val P_PAYMENT_OPEN = "pPaymentOpen"
    const val B_PAYMENT_BACK = "bPaymentBack"

    const val B_CONFIRMATION_NEXT = "bConfirmationNext"
    const val P_CONFIRMATION_OPEN = "pConfirmationOpen"
    const val B_CONFIRMATION_BACK = "bConfirmationBack"

    const val P_PURCHASE_OPEN = "pPurchaseOpen"
    const val B_PURCHASE_BAGGAGE = "bPurchaseBaggage"
    const val B_PURCHASE_PLACE = "bPurchasePlace"
    /**
     * The reported value says Food, not Meal, so searching reported data for this event needs the
     * value's wording.
     */
    const val B_PURCHASE_MEAL = "bPurchaseFood"
    const val B_PURCHASE_INSURANCE = "bPurchaseInsurance"
    const val B_PURCHASE_MORE_COST = "bPurchaseMoreCost"
    const val B_PURCHASE_MORE_CONDITIONS = "bPurchaseMoreConditions"
    const val B_PURCHASE_BACK = "bPurchaseBack"
    const val B_PURCHASE_PAY = "bPurchasePay"

    const val P_ORDERS_DETAILS_BS_OPEN = "pOrdersDetailsBSOpen"
    const val B_ORDERS_DETAILS_BS_BUY = "bOrdersDetailsBSBuy"
    const val B_ORDERS_DETAILS_BS_BACK = "bOrdersDetailsBSBack"
    const val P_ORDERS_DETAILS_OPEN = "pOrdersDetailsOpen"
    const val B_ORDERS_DETAILS_BS = "bOrdersDetailsBS"
    const val B_ORDERS_DETAILS_BACK = "bOrdersDetailsBack"
    const val B_ORDERS_DETAILS_MORE = "bOrdersDetailsMore"
    const val B_ORDERS_REFUND_OPEN = "bOrdersRefundOpen"
    const val B_ORDERS_E_TICKET = "bOrdersEticket"
    const val B_ORDERS_MORE = "bOrdersMore"
    const val B_ORDERS_SEARCH_CLOSE = "bOrdersSearchClose"
    const val B_ORDERS_SEARCH_FIND = "bOrdersSearchFind"
    const val B_ORDERS_REFUND_SUCCESS = "bOrdersRefundSuccess"

    const val B_PROFILE_EDIT = "bProfileEdit"
    const val B_PROFILE_LOG_OUT = "bProfileLogout"
    /**
     * Reported as "bRegister", without the Profile part that the other profile events carry.
     */
    const val B_PROFILE_REGISTER = "bRegister"
    const val B_PROFILE_BACK = "bProfileBack"

    /**
     * Reports one SOAP message as an event. Example: an action ending "#GetOrdersInput" sent with
     * REQUEST gives the event "aGetOrdersRequest" with attributes {"REQUEST": body}. With BOTH the
     * suffix is empty, giving "aGetOrders" with the key "BOTH".
     */
    fun sendApiCallYandexMetrica(soapRequest: SoapRequestInterface, type: RequestAndResponse,
        body: String) {

        //Получаем значение аннотации из класса запроса к методу
        val analytics = soapRequest.javaClass.getAnnotation(ExceptAnalytics::class.java)

        // substringAfterLast returns the whole action when it has no "#", and removeSuffix leaves
        // names that don't end in "Input" as they are.
        val methodName = soapRequest.action().substringAfterLast("#").removeSuffix("Input")
        val typeName = when (type) {
            RequestAndResponse.REQUEST -> "Request"
            RequestAndResponse.RESPONSE -> "Response"
            RequestAndResponse.BOTH -> ""
        }

        if (analytics != null) {
            //Если аннотация исключает этот тип (или оба типа), то отправляем
            //событие без тела
            if (analytics.except == type || analytics.except == RequestAndResponse.BOTH) {
                // The event name is the same in both branches; only the body attribute is dropped,
                // so the call is still counted.
                sendEventYandexMetrica("a${methodName + typeName}")
            } else {
                // Reached when the annotation excludes only the other direction, e.g. except =
                // RESPONSE while a REQUEST is logged. It is also reached when type is BOTH and
                // except names a single direction.
                sendEventYandexMetrica("a${methodName + typeName}", mapOf(type.name to body))
            }
        } else {
            sendEventYandexMetrica("a${methodName + typeName}", mapOf(type.name to body))
        }
    }

    fun sendEventYandexMetrica(eventName: String) {
        YandexMetrica.reportEvent(eventName)
    }

    fun sendEventYandexMetrica(eventName: String, attributes: Map<String, Any>) {
        YandexMetrica.reportEvent(eventName, attributes)
    }

    /**
     * Builds a one-entry HashMap and delegates to the map overload, so single-attribute events end
     * in the same reportEvent call.
     */
    fun sendEventYandexMetrica(eventName: String, paramName: String, paramValue: Any) {
        sendEventYandexMetrica(eventName, HashMap<String, Any>().also {
            it[paramName] = paramValue
        })
    }

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class ExceptAnalytics(val except: RequestAndResponse)

    /**
     * Chooses the event suffix and, by its name, the attribute key in sendApiCallYandexMetrica. As
     * an except value, BOTH suppresses bodies in both directions.
     */
    enum class RequestAndResponse {
        REQUEST,
        RESPONSE,
        BOTH
    }
}
