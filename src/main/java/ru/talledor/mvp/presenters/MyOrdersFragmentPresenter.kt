/*
 * Presenter for the orders screen. It reads orders from the local database when the model has a
 * blank user id, and otherwise from the server through a chain of three calls: startSession, then
 * authUser, then getUserOrders. Both paths drop cancelled, unfinalized orders whose display window
 * has passed or whose first departure is already in the past, then hand the rest to the view.
 * searchOrder opens a new session, looks up one order by booking number and surname, stores it in
 * the local database and reloads the list. Every subscription goes into one CompositeDisposable,
 * which is disposed when the view is destroyed.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.DialogFragment

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Date

import org.ksoap2.serialization.SoapObject

import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.db.daos.OrderDao
import ru.talledor.db.entitites.Order
import ru.talledor.mvp.models.MyOrdersFragmentModel
import ru.talledor.mvp.views.MyOrdersFragmentView
import ru.talledor.net.exception.SessionError
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.DateUtils

class MyOrdersFragmentPresenter(internal val mvpView: MyOrdersFragmentView) :
        BasePresenter<MyOrdersFragmentView>(mvpView) {

    /**
     * The model carries state shared by all the flows: userId picks the data source, orders holds
     * the last unfiltered local list, and sessionToken is set by each session start.
     */
    private val model = MyOrdersFragmentModel(mvpView.getCurrentContext())
    private val orderDao: OrderDao = AzimuthApp.database.orderDao()
    /**
     * Once this is disposed in onViewDestroyed, RxJava disposes any subscription added to it
     * immediately, so late calls produce no view updates.
     */
    private val disposable = CompositeDisposable()

    fun onViewCreated(savedInstanceState: Bundle?) {
        mvpView.setOnClickListeners()
        getOrders()
        AnalyticsManager.sendEventYandexMetrica("pOrdersOpen")
    }

    private fun getOrders() {
        // A user id that is empty or only whitespace counts as "not logged in" and selects the
        // local database.
        if (model.userId.isBlank()) getRoomOrders() else getUserOrders()
    }

    private fun getRoomOrders() {
        // Each emission from the DAO replaces model.orders and redraws the list, so the screen
        // follows later inserts such as the one made by searchOrder.
        val observer = orderDao.getOrders()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            model.orders = it
                            if (model.orders.isNotEmpty()) {
                                mvpView.hideNoOrdersContent()
                                // Skip cancelled, unfinalized orders that are already outdated
                                val orders: List<Order> = model.orders.filter { order ->
                                    !(order.status == "X" && order.finalized == "N" &&
                                            (Date().time > getMaxDateToShowOrder(order.bookingTimestamp.toString(),
                                                    order.timelimit.toString()).time ||
                                                    DateUtils.getDateOrder(order.directions.first().departureDate).time < Date().time))
                                }
                                // The view gets the filtered list, while model.orders keeps every
                                // order the database emitted.
                                mvpView.showOrderList(orders)
                            } else {
                                mvpView.hideOrderList()
                                mvpView.showNoOrdersContent(R.string.no_orders)
                            }
                        },
                        onError = {
                            YandexMetrica.reportError("Error while getting orders from local db", it)
                            if (it is SessionError) {
                                // For a session error, the snackbar action returns the user to the
                                // main screen. Any other error only shows its message, or an empty
                                // string when there is none.
                                mvpView.showSnackbar(it.message ?: "") {
                                    mvpView.navigateToMainScreen()
                                }
                            } else {
                                mvpView.showToast(it.message ?: "")
                            }
                        }
                )

        disposable.add(observer)
    }

    private fun getUserOrders() {
        // The empty-state and search button are hidden first, so only the progress bar shows while
        // loading.
        mvpView.hideNoOrdersContent()
        mvpView.hideSearchButton()
        mvpView.showProgressBar()

        // With no connection, no request is made and the no-internet text takes the place of the
        // list.
        if (isInternetConnected(mvpView.getCurrentContext()))
            fetchOrders()
        else {
            mvpView.hideProgressBar()
            mvpView.showNoOrdersContent(R.string.error_soap_no_internet)
        }
    }

    private fun fetchOrders() {
        val observer = model
                .startSession()
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    // The token is stored in the model before authUser and getUserOrders run,
                    // because each flatMap step starts only after the previous one emits.
                    val sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.sessionToken = sessionToken
                    return@flatMap model.authUser()
                }
                .flatMap { model.getUserOrders() }
                .map { response ->
                    val soapObject = response.response.getProperty("orders") as SoapObject
                    // If the "orders" property is not a SoapObject, the cast throws
                    // ClassCastException, which reaches onError and shows the no-orders text plus
                    // a toast.
                    return@map model.parseOrders(soapObject)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            mvpView.hideProgressBar()

                            if (it.isEmpty()) {
                                mvpView.hideOrderList()
                                mvpView.showNoOrdersContent(R.string.no_orders)
                            } else {
                                // Skip cancelled, unfinalized orders that are already outdated
                                val orders: List<Order> = it.filter { order ->
                                    !(order.status == "X" && order.finalized == "N" &&
                                            (Date().time > getMaxDateToShowOrder(order.bookingTimestamp.toString(),
                                                    order.timelimit.toString()).time ||
                                                    DateUtils.getDateOrder(order.directions.first().departureDate).time < Date().time))
                                }
                                mvpView.showOrderList(orders)
                                mvpView.hideNoOrdersContent()
                            }
                        },
                        onError = {
                            mvpView.hideProgressBar()
                            mvpView.showNoOrdersContent(R.string.no_orders)
                            mvpView.showToast(it.message ?: "")
                        }
                )

        disposable.add(observer)
    }

    /**
     * Returns the latest moment a cancelled, unfinalized order is still shown. The booking
     * timestamp is preferred, and the time limit is used only when the timestamp is empty. For
     * example, a booking made on the 1st is visible until the 8th. When both strings are empty,
     * the limit is now plus 360 days, so this check alone never hides the order.
     */
    fun getMaxDateToShowOrder(bookingTimestamp: String, timeLimit: String): Date {
        if (bookingTimestamp.isEmpty() && timeLimit.isEmpty()) {
            return DateUtils.addDaysToDate(Date(), 360)
        }
        val date = if (bookingTimestamp.isNotEmpty()) bookingTimestamp else timeLimit
        return DateUtils.addDaysToDate(DateUtils.getFullDate(date), 7)
    }

    /**
     * Only the first entry of the returned "orders" is parsed and saved. The dialog is dismissed
     * only on completion, so it stays open after an error.
     */
    fun searchOrder(bookNumber: String, surname: String, dialog: DialogFragment) {
        mvpView.showProgressDialog()
        val observer = model
                .startSession()
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    val sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.sessionToken = sessionToken
                    return@flatMap model.searchOrder(bookNumber, surname)
                }
                .flatMapCompletable {
                    val response = it.response.getProperty("orders") as SoapObject
                    val responseObject = response.getProperty(0) as SoapObject
                    val order = model.parseOrder(responseObject)
                    // The stream ends when the DAO's Completable finishes, so onComplete means the
                    // order was inserted.
                    return@flatMapCompletable orderDao.insertOrder(order)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            mvpView.dismissProgressDialog()
                            YandexMetrica.reportError("Error while searching order", it)
                            if (it is SessionError) {
                                mvpView.showSnackbar(it.message ?: "") {
                                    mvpView.navigateToMainScreen()
                                }
                            } else {
                                Log.e("SearchGetOrder", it.message.toString())
                                // Non-session failures, including a bad cast of the response, show
                                // the generic search_error text. The raw message is only logged.
                                mvpView.showToast(R.string.search_error)
                            }
                        },
                        onComplete = {
                            mvpView.showToast(R.string.order_added)
                            getOrders()
                            mvpView.dismissProgressDialog()
                            dialog.dismiss()
                        }
                )

        disposable.add(observer)
    }

    override fun onViewDestroyed() {
        // Disposal comes before the base cleanup so that no pending result reaches a destroyed
        // view.
        disposable.dispose()
        super.onViewDestroyed()
    }

}
