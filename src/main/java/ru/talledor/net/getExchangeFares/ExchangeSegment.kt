package ru.talledor.net.getExchangeFares

/**
 * Each segment is sent as one segment element with segment_id then date.
 */
data class ExchangeSegment(
        //Уникальный идентификатор сегмента
        val segmentId: String,
        //Дата вылета
        val date: String
)
