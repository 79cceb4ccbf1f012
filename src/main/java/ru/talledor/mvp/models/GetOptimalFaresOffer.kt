/*
 * Combines the direction flights, product list and integer total price into one Serializable
 * offer.
 */
package ru.talledor.mvp.models

import java.io.Serializable
import ru.talledor.net.selectoffer.Products

data class GetOptimalFaresOffer(
    val directions: List<GetOptimalFareDirection>,
    val products: List<Products>,
    val totalPrice: Int
) : Serializable
