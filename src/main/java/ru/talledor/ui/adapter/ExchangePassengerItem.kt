/*
 * Row data for one passenger, with an optional attached infant.
 */
package ru.talledor.ui.adapter

data class ExchangePassengerItem(val id: String, val name: String, val type: String, val infant: ExchangeInfant? = null)
