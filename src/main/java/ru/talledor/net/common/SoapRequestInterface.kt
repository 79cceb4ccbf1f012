/*
 * Contract for one SOAP call: its action and method names and a builder for the request object,
 * which may fail with I/O or digest-algorithm errors.
 */
package ru.talledor.net.common

import org.ksoap2.serialization.SoapObject
import java.io.IOException
import java.security.NoSuchAlgorithmException

interface SoapRequestInterface {
    fun action(): String
    fun method(): String
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun request(): SoapObject
}
