/*
 * Declares toggles for a progress bar, an order list and a no-orders message whose text comes from
 * an Int id.
 */
package ru.talledor.mvp.views

import ru.talledor.db.entitites.Order

interface MyOrdersFragmentView : BaseView {
    fun showProgressBar()
    fun hideProgressBar()
    fun hideNoOrdersContent()
    fun showOrderList(orders: List<Order>)
    fun hideOrderList()
    fun showNoOrdersContent(textId: Int)
    fun hideSearchButton()
}
