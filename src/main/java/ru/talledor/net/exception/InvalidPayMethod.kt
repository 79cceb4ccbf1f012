/*
 * Holds a SoapResponse alongside the message, readable through its soapResponse property.
 */
package ru.talledor.net.exception

import ru.talledor.net.common.SoapResponse

class InvalidPayMethod(val soapResponse: SoapResponse, message: String) : SoapException(message)
