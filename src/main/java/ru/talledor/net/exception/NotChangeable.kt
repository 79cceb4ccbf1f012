/*
 * SoapException subtype with no extra state beyond the message passed to its constructor.
 */
package ru.talledor.net.exception

class NotChangeable(message: String) : SoapException(message)
