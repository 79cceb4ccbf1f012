/*
 * Carries one Boolean health flag as an immutable data value.
 */
package ru.talledor.mvp.models

data class CheckLifeResult(
 val health: Boolean
)
