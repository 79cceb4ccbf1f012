/*
 * Serializable base model holding a string id and name, both empty by default.
 */
package ru.talledor.models

import java.io.Serializable

open class BaseIdNameModel : Serializable {
    var id = ""
    var name = ""

    override fun toString(): String {
        return "id = $id, name = $name"
    }
}
