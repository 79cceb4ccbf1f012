package ru.talledor.mvp.models

import java.io.Serializable

/**
 * Информация для получения детальной и дополнительной информации по тарифу.
 */
data class TariffUrlInfo(
        var name: String = "",  // Название тарифа
        var key: String = ""    // id тарифа
) : Serializable
