/*
 * Holds one check-in document for a passenger on a segment: its type and properties.
 */
package ru.talledor.net.checkIn

data class CheckInDocument(
        val segmentId: String,
        val passengerId: String,
        val type: String,
        val properties: List<CheckInDocumentProperty>
)
