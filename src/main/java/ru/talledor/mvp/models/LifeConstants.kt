/*
 * Holds base URL constants; lifeUrl is the same string as stubUrl.
 */
package ru.talledor.mvp.models

object LifeConstants
{
    const val stubUrl = "https://booking.example/"
    const val lifeUrl = stubUrl
}
