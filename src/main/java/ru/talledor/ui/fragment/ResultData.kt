/*
 * Serializable holder for a direction, its cost and cities text and search result items, all
 * defaulting empty.
 */
package ru.talledor.ui.fragment

import java.io.Serializable

import ru.talledor.net.getavailability.SearchResultItem

data class ResultData(var direction: String = "",
                      var costInfo: String = "",
                      var citiesInfo: String = "",
                      var resultList: ArrayList<SearchResultItem> = arrayListOf()) : Serializable
