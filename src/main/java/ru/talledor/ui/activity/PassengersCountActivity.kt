/*
 * Lets the user set the number of adult, child and infant passengers, while all counting rules
 * stay in the presenter. onCreate passes the launch intent to the presenter. The presenter then
 * sets the title, the counter texts and the plus and minus enabled states through this view. Each
 * button only forwards its passenger type to the presenter. Leaving through the close button or
 * system back returns RESULT_CANCELED, and the ready item leaves the outcome to the presenter.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import kotlinx.android.synthetic.main.activity_set_passenger_count.*

import ru.talledor.R
import ru.talledor.mvp.models.PassengersType
import ru.talledor.mvp.presenters.PassengersCountPresenter
import ru.talledor.mvp.views.PassengersCountView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.gone

class PassengersCountActivity : BaseActivity<PassengersCountPresenter>(), PassengersCountView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_passenger_count)
        backButton.setImageResource(R.drawable.ic_close_header)
        // Hides the right image button because this screen uses the text menu item instead.
        imageItemRightButton.gone()
        presenter.onViewCreated(intent)
    }

    override fun setHeaderTitle(title: Int) {
        setScreenTitle(title)
    }

    /**
     * The presenter enables or disables each minus button by passenger type, which blocks clicks
     * the presenter rejects.
     */
    override fun setMinusButtonEnabled(isActive: Boolean, type: PassengersType) {
        when (type) {
            PassengersType.ADULT -> imageButtonMinusAdults.isEnabled = isActive
            PassengersType.CHILD -> imageButtonMinusChild.isEnabled = isActive
            PassengersType.INFANT -> imageButtonMinusInfant.isEnabled = isActive
        }
    }

    override fun setPlusButtonEnabled(isActive: Boolean, type: PassengersType) {
        when (type) {
            PassengersType.ADULT -> imageButtonPlusAdults.isEnabled = isActive
            PassengersType.CHILD -> imageButtonPlusChild.isEnabled = isActive
            PassengersType.INFANT -> imageButtonPlusInfant.isEnabled = isActive
        }
    }

    /**
     * The count arrives already formatted as text, so no number formatting happens here.
     */
    override fun passengersCount(count: String, type: PassengersType) {
        when (type) {
            PassengersType.ADULT -> textViewAdultsCounter.text = count
            PassengersType.CHILD -> textViewChildCounter.text = count
            PassengersType.INFANT -> textViewInfantCounter.text = count
        }
    }

    override fun instantiatePresenter(): PassengersCountPresenter {
        return PassengersCountPresenter(this)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener {
            // Sends a cancelled result with an empty intent so that the caller gets no new counts.
            this.setResult(Activity.RESULT_CANCELED, Intent())
            this.finish()
        }
        // Turns the text menu item into a "ready" action, and the presenter decides what result to
        // return.
        textMenuItem.visibility = View.VISIBLE
        textMenuItem.text = getString(R.string.ready)
        textMenuItem.setOnClickListener {
            presenter.onClickReady()
        }
        imageButtonPlusAdults.setOnClickListener {
            presenter.onPlusClick(PassengersType.ADULT)
        }
        imageButtonPlusChild.setOnClickListener {
            presenter.onPlusClick(PassengersType.CHILD)
        }
        imageButtonPlusInfant.setOnClickListener {
            presenter.onPlusClick(PassengersType.INFANT)
        }
        imageButtonMinusAdults.setOnClickListener {
            presenter.onMinusClick(PassengersType.ADULT)
        }
        imageButtonMinusChild.setOnClickListener {
            presenter.onMinusClick(PassengersType.CHILD)
        }
        imageButtonMinusInfant.setOnClickListener {
            presenter.onMinusClick(PassengersType.INFANT)
        }
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        this.setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }
}
