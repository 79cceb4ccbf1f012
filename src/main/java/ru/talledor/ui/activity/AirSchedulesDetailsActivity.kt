/*
 * Shows schedule results in a RecyclerView and lets the user pick a passenger count and start a
 * search. The launching intent is handed to the presenter in onViewCreated, and the schedule data
 * reaches this screen through setAdatper. Passenger count results come back through
 * onActivityResult and go to the presenter, which then updates the label through
 * setPassengersCount.
 */
package ru.talledor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.presenters.AirSchedulesDetailsPresenter
import ru.talledor.mvp.views.AirSchedulesDetailsView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ScheduleDirectionAdapter
import ru.talledor.ui.adapter.SchedulesDetailsData
import ru.talledor.utils.SET_PASSENGERS_COUNT_CODE
import ru.talledor.utils.visible

class AirSchedulesDetailsActivity : BaseActivity<AirSchedulesDetailsPresenter>(),
    AirSchedulesDetailsView {
    override fun instantiatePresenter(): AirSchedulesDetailsPresenter {
        return AirSchedulesDetailsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_air_schedules_details)
        presenter.onViewCreated(intent)
        setScreenTitle(R.string.schedules)

        backButton.setImageResource(R.drawable.ic_arrow_back)
    }

    override fun setAdatper(schedules: SchedulesDetailsData) {
        // The adapter is built with the presenter, the data and this activity. getSchedulesList is
        // called on it before it is attached to the list.
        val adapter = ScheduleDirectionAdapter(presenter, schedules, this)
        adapter.getSchedulesList()
        findViewById<RecyclerView>(R.id.direction_rv).adapter = adapter
        // The passenger count and search button are revealed only here, once schedule data has
        // been supplied.
        findViewById<View>(R.id.wrapperPassCountView).visible()
        findViewById<View>(R.id.buttonSearch).visible()
    }

    override fun setPassengersCount(countInfo: String) {
        findViewById<TextView>(R.id.textViewCountPassengers).setText(countInfo)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        // Back finishes the activity directly, without involving the presenter.
        backButton.setOnClickListener() {
            finish()
        }

        findViewById<View>(R.id.wrapperPassCountView).setOnClickListener { presenter.onPassengersCountClick() }
        findViewById<View>(R.id.wrapperPassCountView).setOnClickListener { presenter.onPassengersCountClick() }
        findViewById<Button>(R.id.buttonSearch).setOnClickListener { presenter.search() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code SET_PASSENGERS_COUNT_CODE is handled, which routes to the passenger
        // count. Cancelled results and results without data are ignored.
        if (data != null && resultCode == RESULT_OK && requestCode == SET_PASSENGERS_COUNT_CODE)
            presenter.setPassengersCountInfo(data)
    }
}
