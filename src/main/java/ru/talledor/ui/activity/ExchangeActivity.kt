/*
 * Lets the user choose which passengers and flight segments of an order to exchange. The
 * presenter, started from onCreate with the intent, calls showPassengers and showSegments. Each of
 * these turns the entities into list items and builds an adapter whose checkbox callback adds the
 * choice to the presenter or removes it. The selection is kept in the presenter, not in this
 * activity, and the search button asks the presenter to find exchange fares from it.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment
import ru.talledor.mvp.presenters.ExchangeActivityPresenter
import ru.talledor.mvp.views.ExchangeActivityView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ExchangeInfant
import ru.talledor.ui.adapter.ExchangePassengerAdapter
import ru.talledor.ui.adapter.ExchangePassengerItem
import ru.talledor.ui.adapter.ExchangeSegmentAdapter
import ru.talledor.ui.adapter.ExchangeSegmentItem

class ExchangeActivity : BaseActivity<ExchangeActivityPresenter>(),
    ExchangeActivityView {

    override fun instantiatePresenter(): ExchangeActivityPresenter {
        return ExchangeActivityPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange)
        presenter.onViewCreated(intent)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.exchange)
    }

    override fun showPassengers(passengers: List<PassengerData>) {
        // Passengers without an id are dropped. Infants are not listed on their own; each is
        // attached to the adult with the same element 3 of PassengerData.passengerId.
        val items = passengers
            .filter { it.id != null } // Фильтруем пассажиров с непустым id
            .filter { it.type != "Младенец" } // Исключаем младенцев
            .map { passenger ->
                // Ищем младенца, привязанного к взрослому пассажиру по тому же passengerId[3]
                val passengerId = passenger.id!!
                val name = passenger.name
                val type = passenger.type
                // This search runs over the full list, so infants removed by the filter above are
                // still found. Only a passenger of type "Взрослый" can get an infant. Because find
                // keeps the first match, an adult carries at most one infant, and two adults with
                // the same element 3 would both get the same infant.
                val infant = passengers.find {
                    it.id != null && it.type == "Младенец"
                            && passenger.type == "Взрослый"
                            && it.passengerId[3] == passenger.passengerId[3]
                }?.let {
                    ExchangeInfant(
                        it.id!!, it.name
                    )
                }
                ExchangePassengerItem(
                    passengerId,
                    name,
                    type,
                    infant
                )
            }

        val passengerRecycler: RecyclerView = findViewById(R.id.rv_exchange_passengers)
        passengerRecycler.layoutManager = LinearLayoutManager(this)
        // When a passenger is ticked, its id and its type are both added to the presenter. When it
        // is unticked, both are removed.
        val passengerAdapter = ExchangePassengerAdapter { passengerId, type, isChecked ->
            if (isChecked) {
                presenter.addPassengerId(passengerId)
                presenter.addType(type)
            } else {
                presenter.removePassengerId(passengerId)
                presenter.removeType(type)
            }

        }
        passengerAdapter.submitList(items)
        passengerRecycler.adapter = passengerAdapter
    }

    override fun showSegments(segments: List<Segment>) {
        // Segments without an id are dropped. Each label joins the two cities with a dash, so a
        // departure of "Moscow" and an arrival of "Sochi" give "Moscow - Sochi".
        val segments = segments
            .filter { it.id != null } //Фильтруем сегменты с непустым id
            .map { segment ->
                ExchangeSegmentItem(
                    segment.id!!,
                    "${segment.departureCity} - ${segment.arrivalCity}",
                    segment.departureDate,
                    segment.direction
                )
            }

        val segmentRecycler: RecyclerView = findViewById(R.id.rv_exchange_segments)
        segmentRecycler.layoutManager = LinearLayoutManager(this)
        val segmentAdapter = ExchangeSegmentAdapter { segmentId, exchangeDate, isChecked ->

            if (isChecked) {
                // If a segment is ticked before a date has been picked, only a toast is shown and
                // nothing is sent to the presenter. Unticking always calls removeExchangeSegments,
                // whether or not the segment was ever added.
                if (exchangeDate == null) {
                    showToast(getString(R.string.no_exchange_date_chosen))
                    return@ExchangeSegmentAdapter
                }
                presenter.addExchangeSegments(segmentId, exchangeDate)
            } else {
                presenter.removeExchangeSegments(segmentId)
            }

        }
        segmentAdapter.submitList(segments)
        segmentRecycler.adapter = segmentAdapter
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        val searchButton: Button = findViewById(R.id.button_exchange_search)
        searchButton.setOnClickListener {
            presenter.findExchangeFares()
        }
        backButton.setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        // Unlike the confirm screen, this screen releases the presenter on every destroy,
        // including rotation, not only when it is finishing.
        presenter.onViewDestroyed()
        super.onDestroy()
    }
}
