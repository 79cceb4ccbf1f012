/*
 * Groups an offer id, a numeric duration and the network Segment list.
 */
package ru.talledor.mvp.models

import java.io.Serializable
import ru.talledor.net.getavailability.Segment

data class GetOptimalFaresFlight (
    val offerId: String,
    val duration: Long,
    val segments: List<Segment>
) : Serializable
