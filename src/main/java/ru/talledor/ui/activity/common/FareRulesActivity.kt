/*
 * Shows a fare rules screen whose content comes from the presenter. The activity inflates its
 * layout and passes its launch intent to the presenter. The presenter then calls back through the
 * view methods to set the title, add text views and show or hide the loading panel. The presenter
 * is told when the view is destroyed.
 */
package ru.talledor.ui.activity.common

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.talledor.R
import ru.talledor.mvp.presenters.FareRulesActivityPresenter
import ru.talledor.mvp.views.FareRulesActivityView
import ru.talledor.ui.activity.base.BaseActivity

class FareRulesActivity : BaseActivity<FareRulesActivityPresenter>(), FareRulesActivityView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fare_rules)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        // This runs after setContentView, so the views used by the presenter's callbacks already
        // exist.
        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter(): FareRulesActivityPresenter {
        return FareRulesActivityPresenter(this)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener { onBackPressed() }
    }

    override fun setHeaderTitle(title: String) {
        setScreenTitle(title)
    }

    /**
     * Each call appends below the earlier ones, so texts appear in the order the presenter adds
     * them.
     */
    override fun addText(text: TextView) {
        findViewById<LinearLayout>(R.id.main_wrapper)
                .addView(text)
    }

    override fun showLoading() {
        findViewById<LinearLayout>(R.id.loading_wrapper).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.loading_wrapper).visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }
}
