/*
 * Shows the seat-selection screen for one passenger during check-in and leaves every decision to
 * CheckInChooseSeatPresenter, which drives the screen through the CheckInChooseSeatView callbacks.
 * onCreate loads the layout, sends an analytics event and hands the launching Intent to
 * presenter.onViewCreated. setPassenger builds the SeatLinesAdapter and sends its seat taps back
 * to presenter::seatClick. The presenter then pushes the seat lines, the chosen seat, the price
 * and the button state, and asks for a redraw through notifyAdapter.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.mvp.models.CheckInChooseSeatModel
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.Seat
import ru.talledor.mvp.models.SeatLine
import ru.talledor.mvp.presenters.CheckInChooseSeatPresenter
import ru.talledor.mvp.views.CheckInChooseSeatView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.SeatLinesAdapter
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class CheckInChooseSeatActivity : BaseActivity<CheckInChooseSeatPresenter>(), CheckInChooseSeatView {

    /**
     * Created only in setPassenger, and setSeatLines and notifyAdapter both read it, so calling
     * either of them before setPassenger throws UninitializedPropertyAccessException.
     */
    private lateinit var seatAdapter: SeatLinesAdapter

    override fun instantiatePresenter(): CheckInChooseSeatPresenter {
        return CheckInChooseSeatPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_choose_seat)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        AnalyticsManager.sendEventYandexMetrica("pCheck-inPlaceOpen")
        presenter.onViewCreated(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The name is shown as surname then name. The adapter gets the presenter's current seat for
     * this passenger, the model and presenter::seatClick as its click callback, so each seat tap
     * goes back to the presenter.
     */
    override fun setPassenger(passenger: PassengerCheckInData, model: CheckInChooseSeatModel) {
        findViewById<TextView>(R.id.item_choose_seat_passenger_name).text = "${passenger.surname} ${passenger.name}"
        seatAdapter = SeatLinesAdapter(
            presenter.getPassengersSeat(),
            presenter.presenter,
            this,
            model,
            presenter::seatClick
        )
        findViewById<RecyclerView>(R.id.rv_seat_lines).apply {
            adapter = seatAdapter
            layoutManager = LinearLayoutManager(this@CheckInChooseSeatActivity)
        }
    }

    override fun setPassengerSeat(seat: Seat?) {
        // With no seat yet, the not-chosen text is drawn in the accent colour with an orange dot.
        // A chosen seat shows its freeText in the other colour with a check icon.
        if (seat == null) {
            val text = getString(R.string.choose_seat_not_chosen)
            setContentAndStyle(text, R.color.colorAccent, R.drawable.ic_dot_orange)
        } else {
            setContentAndStyle(seat.freeText, R.color.color_search_person, R.drawable.ic_check)
        }
    }

    override fun setSeatLines(seatLines: List<SeatLine>) {
        // This only swaps the data, and the list is not redrawn until notifyAdapter is also
        // called.
        seatAdapter.seatLines = seatLines
    }

    override fun notifyAdapter() {
        seatAdapter.notifyDataSetChanged()
    }

    override fun updateToolbarTitle(title: String) {
        setScreenTitle(title)
    }

    override fun setPrice(price: Int) {
        findViewById<TextView>(R.id.seat_price).text = getString(R.string.service_price, price)
    }

    /**
     * Both flags come from the presenter. With no seat chosen the next button is disabled and not
     * clickable, and on the last segment it reads as save instead of next.
     */
    override fun setButton(isSeatChosen: Boolean, isLastSegment: Boolean) {
        findViewById<Button>(R.id.seat_next_button).isEnabled = isSeatChosen
        findViewById<Button>(R.id.seat_next_button).isClickable = isSeatChosen

        val textId = if (isLastSegment) {
            R.string.save_caps
        } else {
            R.string.next
        }
        findViewById<Button>(R.id.seat_next_button).text = getString(textId)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        findViewById<Button>(R.id.seat_next_button).setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bCheck-inPlaceNext")
            presenter.nextButtonClick()
        }
        // Closes the screen directly after reporting the event, without going through the
        // presenter.
        backButton.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bCheck-inPlaceBack")
            finish()
        }
    }

    override fun showProgressDialog() {
        findViewById<ProgressBar>(R.id.progress_bar).visible()
    }

    override fun dismissProgressDialog() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
    }

    /**
     * The method sets the seat number text and the color of the seat number and passenger name
     * @param text - desired text
     * @param color - a color resource id
     * @param rightDrawable - drawable resource id shown after the seat number text
     */
    private fun setContentAndStyle(text: String?, color: Int, rightDrawable: Int) {
        findViewById<TextView>(R.id.item_choose_seat_seat_number).text = text

        // The same colour goes to the seat number and the passenger name, so the whole row shows
        // whether a seat is picked.
        findViewById<TextView>(R.id.item_choose_seat_seat_number)
            .setTextColor(ContextCompat.getColor(this, color))
        findViewById<TextView>(R.id.item_choose_seat_passenger_name)
            .setTextColor(ContextCompat.getColor(this, color))

        // The drawable is set in the right slot only, and zero clears the left, top and bottom
        // slots.
        findViewById<TextView>(R.id.item_choose_seat_seat_number).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            rightDrawable,
            0
        )
    }


    override fun onDestroy() {
        // The presenter is detached before the activity's own teardown runs.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

}
