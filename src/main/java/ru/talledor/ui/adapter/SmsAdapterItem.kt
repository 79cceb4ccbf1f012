/*
 * Pairs an SMS Service with the segment label shown beside it.
 */
package ru.talledor.ui.adapter

data class SmsAdapterItem(
    val sms: Service,
    val segment: String
)
