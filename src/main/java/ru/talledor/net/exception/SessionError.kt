/*
 * Message-only SoapException subtype, so catching it leaves the other subclasses uncaught.
 */
package ru.talledor.net.exception

class SessionError(message: String) : SoapException(message)
