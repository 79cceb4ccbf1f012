/*
 * String constants for payment kinds, each value equal to its name.
 */
package ru.talledor.mvp.models

object PayType {
    const val PAY_TYPE_FIXED_PRICE = "PAY_TYPE_FIXED_PRICE"
    const val PAY_TYPE_SERVICES = "PAY_TYPE_SERVICES"
    const val PAY_TYPE_ORDER = "PAY_TYPE_ORDER"
}
