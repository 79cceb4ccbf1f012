/*
 * Shows the user's orders on a screen driven by MyOrdersFragmentPresenter, which gets the fragment
 * arguments in onViewCreated and then calls the show/hide methods here to switch between the order
 * list, the empty-state block, the progress bar and the progress dialog. The search button opens a
 * SearchOrderAlert with this fragment as its listener, and search() passes the book number,
 * surname and dialog on to the presenter. Tapping an order opens DetailOrderActivity. The
 * presenter is told when the view is destroyed.
 */
package ru.talledor.ui.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import ru.talledor.R
import ru.talledor.db.entitites.Order
import ru.talledor.mvp.presenters.MyOrdersFragmentPresenter
import ru.talledor.mvp.views.MyOrdersFragmentView
import ru.talledor.ui.activity.DetailOrderActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.adapter.MyOrdersAdapter
import ru.talledor.ui.fragment.dialog.SearchOrderAlert
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class MyOrdersFragment : BaseFragment<MyOrdersFragmentPresenter>(), MyOrdersFragmentView, SearchOrderAlert.OnSearchClickListener {

    /**
     * Set only in showProgressDialog, so dismissProgressDialog must not run before a dialog has
     * been shown, or the lateinit access throws.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun instantiatePresenter(): MyOrdersFragmentPresenter = MyOrdersFragmentPresenter(this)

    override fun layoutId(): Int = R.layout.fragment_my_orders

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendEventYandexMetrica("bSearchOrders")
        presenter.onViewCreated(arguments)
    }

    override fun onStart() {
        super.onStart()
        // The title view belongs to the host activity's layout, not to this fragment, so it is
        // written again on every start.
        appCompatActivity().findViewById<TextView>(R.id.text_screen_title).text =
                getString(R.string.nav_menu_orders)
    }

    override fun search(bookNumber: String, surname: String, dialog: DialogFragment) {
        presenter.searchOrder(bookNumber, surname, dialog)
    }

    override fun showOrderList(orders: List<Order>) {
        // The adapter calls this lambda with the tapped order as it.
        val adapter = MyOrdersAdapter {
            val intent = Intent(activity, DetailOrderActivity::class.java)
            // Orders go to DetailOrderActivity as a Serializable extra.
            intent.putExtra("DETAIL_ORDER", it)
            startActivity(intent)
            AnalyticsManager.sendEventYandexMetrica("bOrdersMore")
        }
        adapter.orderList = orders
        // Every view!! here requires a live view, so the presenter may call these methods only
        // between onViewCreated and onDestroyView.
        view!!.findViewById<RecyclerView>(R.id.rv_my_orders).apply {
            visible()
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    override fun hideOrderList() {
        view!!.findViewById<RecyclerView>(R.id.rv_my_orders).gone()
    }

    override fun showNoOrdersContent(textId: Int) {
        view!!.findViewById<TextView>(R.id.no_order_text).text = getString(textId)
        view!!.findViewById<LinearLayout>(R.id.no_orders_container).visible()
    }

    override fun hideNoOrdersContent() {
        view!!.findViewById<LinearLayout>(R.id.no_orders_container).gone()
    }

    override fun hideSearchButton() {
        view!!.findViewById<LinearLayout>(R.id.search_order_button).gone()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        view!!.findViewById<LinearLayout>(R.id.search_order_button).setOnClickListener {
            // A new alert is built on each click, and setting listener to this routes its result
            // to search().
            val alert = SearchOrderAlert()
            alert.listener = this
            alert.show(requireActivity().supportFragmentManager, "searchAlert")
        }
    }

    override fun showProgressDialog() {
        progressDialog = ProgressDialog.show(context, getString(R.string.order_searching),
                getString(R.string.search_progress_dialog_text))
    }

    override fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    override fun showProgressBar() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).visible()
    }

    override fun hideProgressBar() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).gone()
    }

    override fun onDestroyView() {
        // The presenter is told first, while the fragment's view still exists, and only then is
        // the view torn down by super.
        presenter.onViewDestroyed()
        super.onDestroyView()
    }
}
