/*
 * Pairs a segment id with its title text as a serializable value.
 */
package ru.talledor.mvp.models

import java.io.Serializable

data class SegmentTitle(
        val segmentId: Int,
        val title: String
): Serializable
