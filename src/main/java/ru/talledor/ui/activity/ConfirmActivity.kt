/*
 * Confirmation screen that lists the chosen flights and tariff details in two RecyclerViews. It
 * can also show an optional limits block and the total sum, all supplied by ConfirmationPresenter.
 * The confirm button calls presenter.selectOffer. Leaving by either back path finishes the screen
 * with RESULT_OK. onConditionClick is a public entry point that passes a fare rule key and tariff
 * name on to the presenter.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.presenters.ConfirmationPresenter
import ru.talledor.mvp.views.ConfirmationView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ConfirmationFlightAdapter
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.TariffInfoAdapter
import ru.talledor.ui.adapter.TariffInfoData
import ru.talledor.utils.visible

class ConfirmActivity : BaseActivity<ConfirmationPresenter>(), ConfirmationView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm)

        setScreenTitle(R.string.confirmation_title)
        backButton.setImageResource(R.drawable.ic_arrow_back)

        // post delays the scroll until after layout, when first_child_view.top holds its measured
        // position; before layout that value would still be 0.
        findViewById<NestedScrollView>(R.id.root_view).post {
            findViewById<NestedScrollView>(R.id.root_view)
                .scrollTo(0, findViewById<LinearLayout>(R.id.first_child_view).top)
        }

        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter() = ConfirmationPresenter(this)

    override fun showFlights(data: ArrayList<ConfirmationFlightData>) {
        // A new layout manager and adapter are set on each call, so repeated calls replace the
        // list instead of appending to it.
        findViewById<RecyclerView>(R.id.flight_list_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.flight_list_view).adapter = ConfirmationFlightAdapter(data)
    }

    override fun showLimits(text: String) {
        // The limits block appears only once the presenter sends text, and nothing here hides it
        // again.
        findViewById<ConstraintLayout>(R.id.limits_wrapper).visible()

        findViewById<TextView>(R.id.limits_text).text = text
    }

    override fun setTotalSum(sum: String) {
        findViewById<TextView>(R.id.total_sum_view).text = sum
    }

    override fun showTariffInfo(data: ArrayList<TariffInfoData>) {
        findViewById<RecyclerView>(R.id.tariff_info_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.tariff_info_list).adapter = TariffInfoAdapter(data)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        // The toolbar button goes through onBackPressed, so it returns the same result as the
        // system back key.
        backButton.setOnClickListener { onBackPressed() }

        findViewById<Button>(R.id.buttonConfirm).setOnClickListener { presenter.selectOffer() }
    }

    override fun onBackPressed() {
        // RESULT_OK is returned on every back exit, whether or not the offer was confirmed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Public, so code that holds this activity can pass a condition tap on to the presenter.
     */
    fun onConditionClick(fareRuleKey: String, tariffInfoName: String) = presenter.onConditionClick(fareRuleKey, tariffInfoName)
}
