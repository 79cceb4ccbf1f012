/*
 * Serializable holder for one fare-rule category: its id, name and text.
 */
package ru.talledor.net.getfarerules

import java.io.Serializable

data class FareCategory(
    var id: String = "",
    var name: String = "",
    var text: String = ""
): Serializable
