/*
 * Message-only subclass of SoapException, caught either by its own type or the base.
 */
package ru.talledor.net.exception

class SystemError(message: String) : SoapException(message)
