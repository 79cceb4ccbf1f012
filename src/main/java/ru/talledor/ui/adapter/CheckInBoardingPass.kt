/*
 * Pairs a boarding pass URL with its segment title, and is Serializable for Intent or Bundle
 * transfer.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

data class CheckInBoardingPass(
        val url: String,
        val segmentTitle: String
) : Serializable
