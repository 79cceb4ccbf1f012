package ru.talledor.ui.adapter

// Type services
enum class ServiceType(val type: String) {
    /**
     * type holds each kind's string value; renaming one changes what it matches.
     */
    INSURANCE("insurance"), // Страхование
    INSURANCE_MOMENTAL("insurance_momental"),
    CANCEL_INSURACNE("insurance_nsp"), // Страхование на случай отмены поездки
    SPECIAL("special_services"),
    COVID("insurance_anticovid"), // Антиковид
    BAGGAGE("baggage"), // Багаж
    CABIN_BAGGAGE("cabin_baggage"), // Ручная кладь
    PET("pet"), // Перевозка животных
    /**
     * Uses a hyphen, unlike the other values.
     */
    BGO_PET("pet-bgo"), // Перевозка животных
    MEAL("meal"), // Бортовое питание
    MOBILE_TAX("fee_mob"),
    SMS("sms"), // Информация о рейсе
    SEAT("seat"),
    MEDICINE("medicine"), // Лекарства
    PRICE("price"),
    CHECK_IN("checkin"),
    LIFE("life"),
}
