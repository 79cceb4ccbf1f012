/*
 * Declares a single setter that takes a name and a price, both as strings.
 */
package ru.talledor.mvp.views

interface ChooseMobileTaxView : BaseView {
    fun setNameAndPrice(name: String, price: String)
}
