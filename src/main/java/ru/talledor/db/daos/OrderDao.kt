/*
 * Declares reactive order storage: inserting an order yields a Completable, and reading yields an
 * Observable of order lists.
 */
package ru.talledor.db.daos

import io.reactivex.Completable
import io.reactivex.Observable
import ru.talledor.db.entitites.Order

interface OrderDao {
    fun insertOrder(order: Order):Completable

    fun getOrders():Observable<List<Order>>
}
