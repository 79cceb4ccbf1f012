package ru.talledor.utils.db

import java.io.Serializable

/**
 * Сontainer для данных о стране
 */
data class Country(
    var name: String = "", // Название страны
    var code: String = ""  // Код страны
) : Serializable
