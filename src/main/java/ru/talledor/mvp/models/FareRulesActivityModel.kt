/*
 * Keeps the key, token and code of a fare-rules request and parses the reply into one reused
 * GetFareRulesResponse. getFareRules sends a prepared request through the shared SOAP client.
 * parseGetFareRules then overwrites the fare code and the category list of that response object.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getfarerules.FareCategory
import ru.talledor.net.getfarerules.GetFareRules
import ru.talledor.net.getfarerules.GetFareRulesResponse

class FareRulesActivityModel {

    private val soapApi = SoapApi.instance
    val getFareRulesResponse = GetFareRulesResponse()
    var fareRulesKey = ""
    var token = ""
    var fareRulesCode = ""

    fun parseGetFareRules(response: SoapObject) {
        // Clearing first makes each parse replace the categories rather than append to them.
        getFareRulesResponse.categories.clear()

        val fareCode = response.getPrimitivePropertySafelyAsString("fare_code")
        getFareRulesResponse.fare_code = fareCode

        val responseCategories = response.getProperty("categories") as SoapObject
        val categories: MutableList<FareCategory> = ArrayList()
        for (i in 0 until responseCategories.propertyCount) {
            val responseCategory = responseCategories.getProperty(i) as SoapObject
            val category = FareCategory()
            category.id = responseCategory.getPrimitivePropertySafelyAsString("id")
            category.name = responseCategory.getPrimitivePropertySafelyAsString("name")
            category.text = responseCategory.getPrimitivePropertySafelyAsString("text")
            categories.add(category)
        }
        // Categories go into a local list first and are added only at the end. If parsing fails
        // partway, the category list stays empty rather than partly filled.
        getFareRulesResponse.categories.addAll(categories)
    }

    fun getFareRules(getFareRulesRequest: GetFareRules, context: Context): Observable<SoapResponse> {
        return soapApi.getFareRules(getFareRulesRequest, context)
    }

}
