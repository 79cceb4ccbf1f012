/*
 * Hosts the seat selection fragment and a bottom bar showing the final price with a save button.
 * The fragment's callbacks for price updates, seat-service removal and segment changes are
 * forwarded unchanged to ChooseSeatPresenter, which decides what to show. Both the toolbar back
 * button and the system back key go through presenter.onBackClick. The presenter is told when the
 * activity is destroyed.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import ru.talledor.R
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.presenters.ChooseSeatPresenter
import ru.talledor.mvp.views.ChooseSeatView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.fragment.ChooseSeatFragment
import ru.talledor.ui.fragment.dialog.ChooseSeatInformationDialog
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ChooseSeatActivity : BaseActivity<ChooseSeatPresenter>(), ChooseSeatView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_seat)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        // The right toolbar button is used as an info button. Its listener, set in
        // setOnClickListeners, opens ChooseSeatInformationDialog.
        imageItemRightButton.visible()
        imageItemRightButton.setImageResource(R.drawable.ic_information_alert)

        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter() = ChooseSeatPresenter(this)

    override fun setTitle(text: String) = setScreenTitle(text)

    override fun showFragment(fragment: ChooseSeatFragment) {
        // replace removes any fragment already in choose_seat_content, so the container holds at
        // most one seat fragment. commit only schedules the transaction.
        supportFragmentManager.beginTransaction().replace(R.id.choose_seat_content, fragment).commit()
    }

    /**
     * The save layout is made visible and nothing in this class hides it again. The button's
     * listener is rebound on each call, so it always runs the latest onClick.
     */
    override fun showFinalPrice(price: Int, onClick: () -> Unit) {
        findViewById<View>(R.id.layout_service_save).visible()
        // The integer price is formatted into the service_price string resource.
        findViewById<TextView>(R.id.service_save_price).text = getString(R.string.service_price, price)
        findViewById<Button>(R.id.service_save_button).setOnClickListener {
            onClick()
        }
    }

    override fun setButtonText(text: String) {
        findViewById<Button>(R.id.service_save_button).text = text
    }

    override fun onUpdateFinalPrice(seatServices: List<SeatService>, seatPrice: Int) = presenter.updateFinalPrice(seatServices, seatPrice)

    fun updateSegmentIndex(index: Int) = presenter.updateSegmentIndex(index)

    override fun onRemoveSeatService(seatService: SeatService) = presenter.removeSeatService(seatService)

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.loadingBar).visible()
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.loadingBar).gone()
    }

    /**
     * super is not called, so only these two listeners are set for this screen.
     */
    override fun setOnClickListeners() {
        backButton.setOnClickListener { presenter.onBackClick() }

        imageItemRightButton.setOnClickListener {
            ChooseSeatInformationDialog().show(fragmentManager, "dialog")
        }
    }

    /**
     * super.onBackPressed is not called, so the activity closes only if the presenter makes it
     * close.
     */
    override fun onBackPressed() = presenter.onBackClick()

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is notified after the base class has done its own teardown.
        presenter.onViewDestroyed()
    }
}
