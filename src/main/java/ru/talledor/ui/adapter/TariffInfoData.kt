/*
 * One label and value pair, both defaulting to empty strings.
 */
package ru.talledor.ui.adapter

data class TariffInfoData(
    var fieldName: String = "",
    var value: String = ""
)
