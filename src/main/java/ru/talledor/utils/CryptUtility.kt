/*
 * Builds a request signature: selected SOAP property values are concatenated in a fixed key order,
 * SoapApi.SECRET_KEY is appended, and the result is hashed with String.md5. The key order for each
 * method comes from SoapApi.instance.getSoapKeys(). build recurses into nested objects whose child
 * names are themselves entries in that map.
 */
package ru.talledor.utils

import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapApi
import java.io.IOException
import java.security.NoSuchAlgorithmException

class CryptUtility {

    companion object {

        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun buildHash(soapRequest: SoapObject, soapMethod: String): String {
            var s = ""
            s = build(s, soapRequest, soapMethod)
            s += SoapApi.SECRET_KEY
                s = s.md5()
            return s
        }

        /**
         * Keys absent from the request (NullSoapObject) add nothing, and neither do null string
         * values. A method with no entry in the key map leaves concat unchanged. Example: keys
         * ["from","to"] with values "MOW" and "LED" append "MOWLED".
         */
        private fun build(concatIn: String, soapRequest: SoapObject, soapMethod: String): String {
            var concat = concatIn

            val keys = SoapApi.instance.getSoapKeys()[soapMethod]
            if (keys != null) {
                var i = 0
                val size = keys.size
                while (i < size) {
                    val prop = soapRequest.getPropertySafely(keys[i])
                    if (prop !is NullSoapObject) {
                        if (prop is SoapObject) {
                            var j = 0
                            val count = prop.propertyCount
                            while (j < count) {
                                val property = prop.getProperty(j)
                                val propertyInfo = prop.getPropertyInfo(j)
                                if (propertyInfo != null && SoapApi.instance.getSoapKeys().containsKey(propertyInfo.name)) {
                                    concat = build(concat, property as SoapObject, propertyInfo.name)
                                }
                                j++
                            }
                        } else {
                            val inner = soapRequest.getPropertySafelyAsString(keys[i])
                            if (inner != null) {
                                concat += inner
                            }
                        }
                    }
                    i++
                }
            }
            return concat
        }
    }
}
