/*
 * A serializable rule entry holding a title, link, token, tariff links and a privatePolicy flag.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

import ru.talledor.mvp.models.TariffUrlInfo

data class ConfirmRule(
    var name: String = "",
    var url: String = "",
    var token: String = "",
    var tariffList: ArrayList<TariffUrlInfo> = arrayListOf(),
    var privatePolicy: Boolean = false
) : Serializable
