/*
 * Reads the bundled asset points.json into a string and maps the item array nested inside its
 * SOAP-style envelope to GetPointsItem objects. parsePoints follows a fixed chain of keys down to
 * that array and copies six string fields from each element.
 */
package ru.talledor.utils

import android.content.Context
import ru.talledor.net.getpoints.GetPointsItem
import java.io.IOException
import org.json.JSONObject

class JsonUtils {
    companion object {

        private fun loadJSONFromAsset(fileName: String, context: Context): String? {
            val json: String = try {
                val inputStream = context.assets.open(fileName)
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, charset("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
                // The IOException is logged, and the caller receives null.
                return null
            }
            return json
        }


        fun parsePoints(context: Context): ArrayList<GetPointsItem> {
            val pointsList = arrayListOf<GetPointsItem>()
            val obj = JSONObject(loadJSONFromAsset("points.json", context))
            // A missing key anywhere in this path makes getJSONObject or getJSONArray throw
            // JSONException, and nothing here catches it.
            val jsonArray = obj.getJSONObject("SOAP-ENV:Envelope")
                .getJSONObject("SOAP-ENV:Body")
                .getJSONObject("ns1:GetPointsOutput")
                .getJSONObject("ns1:points")
                .getJSONArray("ns1:GetPointsItem")
            for (i in 0 until jsonArray.length()) {
                val point = GetPointsItem()
                // Each array element must be a JSON object, or the cast throws.
                val jsonObject = jsonArray.get(i) as JSONObject
                // getString throws on a missing key and converts non-string values to text.
                point.pointCode = jsonObject.getString("ns1:point_code")
                point.pointName = jsonObject.getString("ns1:point_name")
                point.pointNameRu = jsonObject.getString("ns1:point_name_ru")
                point.cityCode = jsonObject.getString("ns1:city_code")
                point.cityName = jsonObject.getString("ns1:city_name")
                point.cityNameRu = jsonObject.getString("ns1:city_name_ru")
                pointsList.add(point)
            }
            return pointsList
        }
    }
}
