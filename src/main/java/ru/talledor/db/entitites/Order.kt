package ru.talledor.db.entitites

import java.io.Serializable

/**
 * Serializing an Order also serializes every list element, so DirectionData, Service,
 * PassengerData and the ticket and fare types must be Serializable too. The var fields count in
 * equals/hashCode, so changing one changes the hash.
 */
data class Order(val orderNumber: String,// id заказа
                 val bookNumber: String,//номер бронирования
                 val status: String,//статус заказа
                 val paymentDate: String,//дата оплаты
                 val ticketsCount: Int,//количество билетов
                 val directions: List<DirectionData>,//данные перелета
                 val services: List<Service>,//доп услуги
                 val passengers: List<PassengerData>,// данные пассажиров
                 val contactPhone: String,//телефон
                 val contactEmail: String,//email
                 val receiptLink: String,// ссылка на чек
                 val orderKey: String,// ключ заказа
                 val fullPrice: Int,//полная цена
                 val activeTickets: List<GetListOrderTicket>?  ,//блок билеты
                 var offers: List<GetOrderListFare>?,// тарифы
                 var departurePoint:String?, var arrivalPoint:String?,// пункты вылета и прилета
                 var owrt:String?,
                 var finalized:String?,// признак завершения заказа
                 var bookingTimestamp:String?, var timelimit:String?):Serializable
