/*
 * Fills a flight board list in which each Flight becomes one row with its number, cities, optional
 * status and terminals, and departure and arrival times. Replacing flights redraws the whole list
 * through the observable delegate. Binding runs the holder's setters in a fixed sequence and ends
 * by fading the row in. The status and terminal setters hide their view when the text is blank and
 * show it otherwise, so visibility is set again on every bind of a reused row.
 */
package ru.talledor.ui.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.item_flight_board.view.*
import ru.talledor.R
import ru.talledor.mvp.models.Flight
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * Адаптер списка рейсов табло
 */
class FlightBoardFlightAdapter : RecyclerView.Adapter<FlightBoardFlightAdapter.FlightBoardHolder>() {
    /**
     * Список рейсов [Flight]; при изменении список перерисовывается
     */
    var flights: List<Flight> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightBoardHolder =
        FlightBoardHolder(parent.inflate(R.layout.item_flight_board))

    override fun onBindViewHolder(holder: FlightBoardHolder, position: Int) {
        holder.bind(flights[position])
    }

    override fun getItemCount(): Int = flights.size

    /**
     * Holder элемента табло, заполняющий данные рейса
     */
    class FlightBoardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(flight: Flight) {
            itemView.flight_number_text.text = flight.flightNumber
            itemView.flight_departure_city.text = flight.departureCity
            itemView.flight_arrival_city.text = flight.arrivalCity
            setStatus(flight.flightStatus)
            setTerminals(flight.departureTerminal, flight.arrivalTerminal)
            setDepartureTime(flight.departurePlan, flight.departureFact)
            setArrivalTime(flight.arrivalPlan, flight.arrivalFact)
            // Called last, so the fade starts after all texts and visibilities are set.
            setAnimation(itemView)

        }

        /**
         * Title and value are shown or hidden together. The text is cleared when hidden so the row
         * holds no status from the flight bound before.
         */
        private fun setStatus(status: String) {
            if (status.isBlank()) {
                itemView.flight_status_title.gone()
                itemView.flight_status.gone()
                itemView.flight_status.text = ""
            } else {
                itemView.flight_status_title.visible()
                itemView.flight_status.visible()
                itemView.flight_status.text = translateStatus(status)

            }

        }

        /**
         * Maps the six known status codes to localized strings. Any other value, for example
         * "delayed", is returned unchanged and shown as is.
         */
        private fun translateStatus(status: String): String {
            var text: String = status
            when (status) {
                "arrived" -> text = itemView.context.getString(R.string.flight_arrived)
                "airborne" -> text = itemView.context.getString(R.string.flight_airborne)
                "canceled" -> text = itemView.context.getString(R.string.flight_canceled)
                "leaving" -> text = itemView.context.getString(R.string.flight_leaving)
                "check-in" -> text = itemView.context.getString(R.string.flight_check_in)
                "boarding" -> text = itemView.context.getString(R.string.flight_boarding)
            }

            return text
        }

        /**
         * Each terminal is handled on its own, so a flight can show a departure terminal while the
         * arrival one is gone. A non-blank value such as "B" is formatted through terminal_number.
         */
        private fun setTerminals(departureTerminal: String, arrivalTerminal: String) {
            if (departureTerminal.isBlank()) {
                itemView.flight_departure_terminal.gone()
            } else {
                itemView.flight_departure_terminal.visible()
                itemView.flight_departure_terminal.text =
                    itemView.context.getString(R.string.terminal_number, departureTerminal)
            }
            if (arrivalTerminal.isBlank()) {
                itemView.flight_arrival_terminal.gone()
            } else {
                itemView.flight_arrival_terminal.visible()
                itemView.flight_arrival_terminal.text =
                    itemView.context.getString(R.string.terminal_number, arrivalTerminal)
            }
        }

        /**
         * The actual time wins when known. With departureFact null the planned time is shown, and
         * once a fact is present it replaces the plan on the next bind.
         */
        private fun setDepartureTime(departurePlan: Date, departureFact: Date?) {
            if (departureFact == null) {
                itemView.flight_departure_time.text = DateUtils.getTime(departurePlan)
            } else {
                itemView.flight_departure_time.text = DateUtils.getTime(departureFact)
            }
        }

        /**
         * Same rule as departure: arrivalFact, when not null, replaces arrivalPlan.
         */
        private fun setArrivalTime(arrivalPlan: Date, arrivalFact: Date?) {
            if (arrivalFact == null) {
                itemView.flight_arrival_time.text = DateUtils.getTime(arrivalPlan)
            } else {
                itemView.flight_arrival_time.text = DateUtils.getTime(arrivalFact)
            }
        }

        /**
         * Метод, настраивающий анимацию появления элемента
         */
        private fun setAnimation(itemView: View) {
            val animatorSet = AnimatorSet()
            // Alpha goes 0, 0.5, 1 over 700 ms. Because bind calls this every time, a row fades in
            // again whenever it is rebound while scrolling.
            val alphaAnimator =
                ObjectAnimator.ofFloat(itemView, "alpha", 0f, 0.5f, 1f)
            alphaAnimator.duration = 700
            animatorSet.play(alphaAnimator);
            alphaAnimator.start()
        }
    }
}
