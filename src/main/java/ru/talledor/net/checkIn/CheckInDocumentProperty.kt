package ru.talledor.net.checkIn

/**
 * One typed value of a check-in document, e.g. ("Number", email).
 */
data class CheckInDocumentProperty(
        val type: String,
        val value: String
)
