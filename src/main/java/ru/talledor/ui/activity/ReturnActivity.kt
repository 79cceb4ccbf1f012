/*
 * Shows an order's passengers for a refund, lets the user pick passengers and a voluntary or
 * forced refund, and passes each choice to ReturnActivityPresenter. The presenter gets the
 * launching intent in onCreate and calls back showPassengers, showContactInfo and
 * hideVoluntaryRefund. Checkbox listeners then keep the presenter's passenger ids and types in
 * step with the list. The two refund-type checkboxes work as a pair that can't both be cleared,
 * and the start button only calls presenter.confirmRefund.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.mvp.presenters.ReturnActivityPresenter
import ru.talledor.mvp.views.ReturnActivityView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ExchangeInfant
import ru.talledor.ui.adapter.ExchangePassengerAdapter
import ru.talledor.ui.adapter.ExchangePassengerItem
import ru.talledor.utils.gone

class ReturnActivity : BaseActivity<ReturnActivityPresenter>(), ReturnActivityView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return)
        // The layout is set before the presenter gets the intent, so findViewById in any view
        // callback it makes can find the screen's views.
        presenter.onViewCreated(intent)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.return_order)
    }

    override fun instantiatePresenter() = ReturnActivityPresenter(this)

    override fun showPassengers(passengers: List<PassengerData>) {
        // Passengers without an id are dropped and infants get no row of their own; each remaining
        // passenger becomes one item, and only adults can carry an infant.
        val returnPassengers = passengers
            .filter { it.id != null }
            .filter { it.type != "Младенец" }
            .map { data ->
                // An infant belongs to the adult whose passengerId has the same 4th character
                val infant = passengers
                    .filter { it.id != null && it.type == "Младенец" }
                    .firstOrNull { data.type == "Взрослый" && it.passengerId[3] == data.passengerId[3] }
                    ?.let {
                        // The !! can't throw, because the filter above keeps only infants with an
                        // id; if two infants match one adult, only the first is attached.
                        ExchangeInfant(id = it.id!!, name = it.name)
                    }
                ExchangePassengerItem(
                    id = data.id!!,
                    name = data.name,
                    type = data.type,
                    infant = infant
                )
            }

        findViewById<RecyclerView>(R.id.rv_return_passengers).apply {
            layoutManager = LinearLayoutManager(this@ReturnActivity)
            // Checking a row adds that passenger's id and type in the presenter, and unchecking
            // removes them, so the presenter's selection follows the list.
            adapter = ExchangePassengerAdapter { passengerId, passType, isChecked ->
                if (isChecked) {
                    presenter.addPassengerId(passengerId)
                    presenter.addType(passType)
                } else {
                    presenter.removePassengerId(passengerId)
                    presenter.removeType(passType)
                }
            }.apply {
                submitList(returnPassengers)
            }
        }

        // The rules text is built from a format string and the presenter's tariff info each time
        // passengers are shown.
        findViewById<AppCompatCheckBox>(R.id.rules_return_checkbox).text = String.format(
                getCurrentContext().getString(R.string.return_rules_checkbox_text),
                presenter.getTariffsInfo()
        )
    }

    override fun showContactInfo(phone: String, email: String) {
        findViewById<TextView>(R.id.return_contact_info).text = "$phone\n$email"
    }

    override fun hideVoluntaryRefund() {
        // With the voluntary option hidden, forced becomes the checked refund type, since only one
        // of the two may be checked.
        findViewById<ConstraintLayout>(R.id.voluntary_wrapper).gone()
        findViewById<AppCompatCheckBox>(R.id.voluntary_return_checkbox).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.forced_return_checkbox).isChecked = true
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        findViewById<Button>(R.id.button_start_refund).setOnClickListener { presenter.confirmRefund() }
        findViewById<AppCompatCheckBox>(R.id.rules_return_checkbox).setOnCheckedChangeListener { _, checked ->
            presenter.changeRulesAccept(checked, findViewById<Button>(R.id.button_start_refund))
        }
        // Trace: clearing forced while voluntary is clear shows a toast and re-checks forced. That
        // re-check runs this listener again with checked true, which clears voluntary and calls
        // changeRefundType(false).
        findViewById<AppCompatCheckBox>(R.id.forced_return_checkbox).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                findViewById<AppCompatCheckBox>(R.id.voluntary_return_checkbox).isChecked = false
                presenter.changeRefundType(false)
            } else {
                if (!findViewById<AppCompatCheckBox>(R.id.voluntary_return_checkbox).isChecked) {
                    showToast(R.string.refund_type_not_selected_error)
                    findViewById<AppCompatCheckBox>(R.id.forced_return_checkbox).isChecked =
                        true
                }
            }
        }
        // LinkMovementMethod makes the links in these description texts clickable.
        findViewById<TextView>(R.id.voluntary_return_desc).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.involuntary_return_desc).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.rules_text).movementMethod = LinkMovementMethod.getInstance()
        // Mirrors the forced listener: checking voluntary clears forced and selects the voluntary
        // type, and clearing it alone is refused with the same toast.
        findViewById<AppCompatCheckBox>(R.id.voluntary_return_checkbox).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                findViewById<AppCompatCheckBox>(R.id.forced_return_checkbox).isChecked = false
                presenter.changeRefundType(true)
            } else {
                if (!findViewById<AppCompatCheckBox>(R.id.forced_return_checkbox).isChecked) {
                    showToast(R.string.refund_type_not_selected_error)
                    findViewById<AppCompatCheckBox>(R.id.voluntary_return_checkbox).isChecked =
                        true
                }
            }
        }
        backButton.setOnClickListener { finish() }
    }

}
