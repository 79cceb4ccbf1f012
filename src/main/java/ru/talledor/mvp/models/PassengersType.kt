/*
 * Enumerates the three passenger categories: adult, child and infant.
 */
package ru.talledor.mvp.models

enum class PassengersType {
    ADULT,
    CHILD,
    INFANT
}
