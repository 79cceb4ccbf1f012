/*
 * Open base for the SOAP error types, each handing its message to Exception.
 */
package ru.talledor.net.exception

open class SoapException(message: String) : Exception(message)
