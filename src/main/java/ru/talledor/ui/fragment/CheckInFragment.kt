/*
 * Reports an analytics event on opening, hands setup to its presenter and writes the activity's
 * title each time the tab starts. The search button sends one event, then the raw booking number
 * and surname to the presenter; the rules link opens WebViewActivity. showError marks the
 * booking-number field, and any later edit in either field clears that mark.
 */
package ru.talledor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import kotlinx.android.synthetic.main.fragment_check_in.view.*

import ru.talledor.R
import ru.talledor.mvp.presenters.CheckInFragmentPresenter
import ru.talledor.mvp.views.CheckInFragmentView
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.afterTextChanged

/**
 * Check-in tab: finds a booking by its number and a passenger's surname.
 */
class CheckInFragment : BaseFragment<CheckInFragmentPresenter>(), CheckInFragmentView {

    override fun instantiatePresenter() = CheckInFragmentPresenter(this)

    override fun layoutId() = R.layout.fragment_check_in

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendEventYandexMetrica(AnalyticsManager.P_CHECK_IN_OPEN)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so the activity's title view is rewritten whenever this tab starts
        // again.
        appCompatActivity().findViewById<TextView>(R.id.text_screen_title).text = getString(R.string.check_in_title)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        // Texts are read at click time, not when the listener is set.
        requireView().check_in_start.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica(AnalyticsManager.B_CHECK_IN_FIND)
            presenter.startCheckIn(
                requireView().edit_book_number.text.toString(),
                requireView().edit_passenger_surname.text.toString()
            )
        }
        requireView().check_in_rule_link.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica(AnalyticsManager.B_CHECK_IN_LINK)
            val intent = Intent(context, WebViewActivity::class.java)
            // The two extras carry the page title and the address to open.
            intent.putExtra("TARIFF_TITLE", getString(R.string.check_in_title))
            intent.putExtra("TARIFF_URL", "https://airline.example/ru/check-in")
            startActivity(intent)
        }
    }

    /**
     * The search button is enabled only while both the booking number and the surname are filled.
     */
    override fun setButtonValidation() {
        // Ignores its argument and re-reads both fields, so editing either one re-evaluates the
        // button; it also clears the booking-number error.
        val validate: (String) -> Unit = {
            requireView().input_book_number.error = null
            requireView().check_in_start.isEnabled = requireView().edit_book_number.text.toString().isNotBlank() &&
                    requireView().edit_passenger_surname.text.toString().isNotBlank()
        }
        requireView().edit_book_number.afterTextChanged(validate)
        requireView().edit_passenger_surname.afterTextChanged(validate)
        // Runs once at setup so the button matches the fields before any edit, e.g. disabled when
        // both start empty.
        validate("")
    }

    override fun showError() {
        requireView().input_book_number.error = getString(R.string.success_bad_pnr)
    }

    override fun showLoadingAlert() {
        showProgressDialog()
    }

    override fun hideLoadingAlert() {
        dismissProgressDialog()
    }

    override fun onDestroyView() {
        // The presenter is told before the view hierarchy is torn down.
        presenter.onViewDestroyed()
        super.onDestroyView()
    }
}
