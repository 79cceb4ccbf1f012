/*
 * Row data for one segment; direction is compared with "TO" and "BACK".
 */
package ru.talledor.ui.adapter

data class ExchangeSegmentItem(val id: String, val citiesTitle: String, val date: String, val direction: String)
