/*
 * Trip-type enum whose constants each carry a string code identical to their name.
 */
package ru.talledor.mvp.models

enum class OWRT(val value: String) {
    OW("OW"),
    RT("RT"),
    OJ("OJ")
}
