/*
 * Shows an exchange offer for confirmation before it is carried out. onCreate gives the launching
 * intent to the presenter, which then pushes data back through the ConfirmExchangeView methods:
 * the flight directions with their products, the passengers, the contact details and the price for
 * the button. The exchange button can only be pressed after the agreement box is ticked, and its
 * click passes control to the presenter's exchangeOffer. The back button finishes the activity,
 * and the presenter is released only when the activity is really finishing.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.mvp.models.GetOptimalFareDirection
import ru.talledor.mvp.presenters.ConfirmExchangePresenter
import ru.talledor.mvp.views.ConfirmExchangeView
import ru.talledor.net.selectoffer.Products
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ConfirmExchangeAdapter
import ru.talledor.ui.adapter.DetailOrderPassengerAdapter

class ConfirmExchangeActivity : BaseActivity<ConfirmExchangePresenter>(), ConfirmExchangeView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_exchange)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.confirm_exchange_title)
        presenter.onViewCreated(intent)
    }

    override fun showDirections(
        direction: List<GetOptimalFareDirection>,
        products: List<Products>
    ) {
        val directionRecycler: RecyclerView = findViewById(R.id.rv_order_flights)
        // Each call builds a new adapter. Products go in through the constructor and stay fixed,
        // while the direction list goes in through submitList, so a later call replaces both
        // instead of updating the list already shown.
        val directionAdapter = ConfirmExchangeAdapter(products)
        directionAdapter.submitList(direction)
        directionRecycler.adapter = directionAdapter
        directionRecycler.layoutManager = LinearLayoutManager(this)
    }

    override fun showPassengers(passengers: List<PassengerData>) {
        val passengerRecycler: RecyclerView = findViewById(R.id.rv_order_passengers)
        val passengerAdapter = DetailOrderPassengerAdapter(passengers)
        passengerRecycler.adapter = passengerAdapter
        passengerRecycler.layoutManager = LinearLayoutManager(this)
    }

    override fun showContactInfo(email: String, phone: String) {
        val phoneNumber: TextView = findViewById(R.id.order_contact_phone)
        phoneNumber.text = phone
        val emailText: TextView = findViewById(R.id.order_contact_email)
        emailText.text = email
    }

    override fun setButtonText(offerPrice: String) {
        val button: Button = findViewById(R.id.exchange_button)
        button.text = getString(R.string.exchange_button_text, offerPrice)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        val agreement: CheckBox = findViewById(R.id.checkbox_confirm)
        // This listener runs only when the box changes, so the button's state before the first
        // tick comes from the layout. Unticking the box disables the button again.
        agreement.setOnCheckedChangeListener { _, isChecked ->
            findViewById<Button>(R.id.exchange_button).isEnabled = isChecked
        }
        findViewById<Button>(R.id.exchange_button).setOnClickListener {
            presenter.exchangeOffer()
        }
        // This is set after the super call, so it replaces any back listener the base class set,
        // because a view keeps only one click listener.
        backButton.setOnClickListener {
            finish()
        }
    }

    override fun instantiatePresenter(): ConfirmExchangePresenter {
        return ConfirmExchangePresenter(this)
    }

    override fun onDestroy() {
        // Only a screen that is left stops the exchange. A turned screen lets it go on to the
        // payment, as the booking it has made can't be made again from the new screen.
        if (isFinishing) {
            presenter.onViewDestroyed()
        }
        super.onDestroy()
    }

}
