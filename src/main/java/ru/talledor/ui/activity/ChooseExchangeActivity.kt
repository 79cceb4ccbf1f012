/*
 * Shows a list of exchange offers and the route titles, and lets the user pick an offer and
 * confirm it. The activity only draws what ChooseExchangePresenter hands it through the
 * ChooseExchangeView methods. A tap on an offer is passed to presenter.saveIdAndPrice, and the
 * exchange button calls presenter.confirmChange. The presenter gets the launching intent once the
 * layout is set.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.models.GetOptimalFaresOffer
import ru.talledor.mvp.presenters.ChooseExchangePresenter
import ru.talledor.mvp.views.ChooseExchangeView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ExchangeOfferAdapter
import ru.talledor.utils.visible

class ChooseExchangeActivity : BaseActivity<ChooseExchangePresenter>(), ChooseExchangeView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_choose_exchange)

        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.choose_exchange_title)

        // The view methods below look up views with findViewById, which only finds them after
        // setContentView has run, so the presenter is started last.
        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter() = ChooseExchangePresenter(this)

    override fun showOffers(list: List<GetOptimalFaresOffer>?) {
        findViewById<RecyclerView>(R.id.rv_exchange_offers).apply {
            visible()
            layoutManager = LinearLayoutManager(this@ChooseExchangeActivity)
            // A new layout manager and adapter are built on every call, so any earlier list is
            // replaced rather than merged. The adapter's click lambda passes the tapped offer to
            // the presenter.
            adapter = ExchangeOfferAdapter {presenter.saveIdAndPrice(it)} .also {
                it.submitList(list)
            }
        }
    }

    override fun setPrice(price: String) {
        findViewById<Button>(R.id.button_exchange).apply {
            // The price string fills the format argument of exchange_button_text.
            text = getString(R.string.exchange_button_text, price)
        }
    }

    override fun showTitles(toTitle: String, backTitle: String?) {
        findViewById<TextView>(R.id.exchange_cities).apply {
            text = toTitle
        }

        // The return row is made visible only when backTitle is non-null; otherwise it keeps
        // whatever state the layout gives it.
        backTitle?.let {
            findViewById<TextView>(R.id.exchange_cities_back).apply {
                visible()
                text = it
            }
        }
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        // setOnClickListener keeps a single listener, so any back listener set by the base class
        // is replaced here.
        backButton.setOnClickListener { finish() }

        findViewById<Button>(R.id.button_exchange).setOnClickListener { presenter.confirmChange() }
    }
}
