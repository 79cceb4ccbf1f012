package ru.talledor.net.getCountries

import java.io.Serializable

/**
 * All fields default to empty, allowing a no-argument item filled in later.
 */
data class GetCountriesItem(
        // Универсальный код страны
        var countryCode: String = "",
        // Наименование страны на английском языке
        var name: String = "",
        // Наименование страны на русском языке

        var nameRu: String = ""
) : Serializable
