/*
 * Draws a seat map with one RecyclerView row per SeatLine, turning the child TextViews of each row
 * into seats. In each row, child 0 and child 3 are not seats. Children 1–2 map to seats[0..1] and
 * children 4 and up map to seats[i-2], so child 5 shows seats[3]. Each seat takes one of three
 * states. If the model's chosenSeats holds it for the current segment, it is drawn as a previous
 * seat and a click shows a toast. If it is available, it is drawn active or inactive and a click
 * goes to itemClick. Otherwise it is drawn as booked and a click shows a toast.
 */
package ru.talledor.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.models.CheckInChooseSeatModel
import ru.talledor.mvp.models.Seat
import ru.talledor.mvp.models.SeatLine
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.presenters.CheckInChooseSeatPresenter
import ru.talledor.ui.activity.CheckInChooseSeatActivity
import ru.talledor.utils.inflate

class SeatLinesAdapter(
    private var chosenSeatNumbers: List<String>,
    private var presenter: CheckInChooseSeatPresenter? = null,
    var activity: CheckInChooseSeatActivity?,
    var model: CheckInChooseSeatModel?,
    private val itemClick: ((Seat) -> Unit)
) :

    RecyclerView.Adapter<SeatLinesAdapter.SeatLinesViewHolder>() {
    /**
     * Setting seatLines replaces the whole map and redraws every row. This setter is the only
     * refresh path in the adapter.
     */
    var seatLines: List<SeatLine> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holders receive the model and activity references held at creation time. Assigning new ones
     * to the adapter later does not reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatLinesViewHolder {


        return SeatLinesViewHolder(

            parent.inflate(R.layout.item_seat_line, false),
            chosenSeatNumbers,
            presenter,
            activity,
            model,
            itemClick

        )
    }

    override fun getItemCount(): Int = seatLines.size

    override fun onBindViewHolder(holder: SeatLinesViewHolder, position: Int) {

        holder.bind(seatLines[position], position)
    }

    class SeatLinesViewHolder(
        itemView: View,
        private var chosenSeatNumbers: List<String>,
        private var presenter: CheckInChooseSeatPresenter?,
        var activity: CheckInChooseSeatActivity?,
        var model: CheckInChooseSeatModel?,
        val itemClick: ((Seat) -> Unit)
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(seatLine: SeatLine, position: Int) {
            // The row label is the 1-based list position, so row 0 shows "1".
            itemView.findViewById<TextView>(R.id.line_number).text = (position + 1).toString()

            // The row layout must have enough seat children for the SeatLine. A row whose seats
            // list has fewer than childCount − 2 entries would throw on the lookup below.
            for (i in 1 until (itemView as ViewGroup).childCount) {
                if (i == 3) {
                    continue
                }
                val seatView: TextView =
                    (itemView as ViewGroup).getChildAt(i) as TextView
                // Keep the layout's own text colour so a booked seat can be drawn with it again.
                if (seatView.tag == null) seatView.tag = seatView.textColors

                val seat = if (i < 4) seatLine.seats[i - 1] else seatLine.seats[i - 2]

                // A seat counts as already taken by a passenger only if both its freeText and the
                // current segment's id match an entry. A null model or null chosenSeats means no
                // match.
                val passengerService: SeatService? = model?.chosenSeats?.firstOrNull {
                    it.seatNumber == seat.freeText && it.segmentId == model?.currentSegment?.segmentId
                }
                if (passengerService != null) {
                    seatView.setBackgroundResource(R.drawable.background_seat_previous)
                    seatView.text = passengerService.seatNumber
                    seatView.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.blueButtonHover
                        )
                    )
                    // Every branch sets the background, text colour, text and click listener, so a
                    // recycled seat view keeps nothing from the row it showed before.
                    seatView.setOnClickListener {
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.choose_seat_booked),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (seat.isAvailable) {
                    // The seat's isChosen flag decides the drawing: active style when set,
                    // inactive style otherwise.
                    if (seat.isChosen) {
                        seatView.setBackgroundResource(R.drawable.background_seat_active)
                        seatView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorAccent
                            )
                        )
                    } else if (!seat.isChosen) {
                        seatView.setBackgroundResource(R.drawable.background_seat_inactive)
                        seatView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_choose_flight
                            )
                        )
                    }

                    seatView.text = seat.freeText


                    seatView.setOnClickListener {

                        // The click only reports the seat. The map changes on screen only after
                        // seatLines is set again or the adapter is notified.
                        itemClick.invoke(seat)


                    }

                } else {
                    seatView.setBackgroundResource(R.drawable.background_seat_booked)
                    // The tag always holds a ColorStateList here, because it is filled earlier in
                    // the same pass the first time this view is bound.
                    seatView.setTextColor(seatView.tag as ColorStateList)
                    seatView.text = seat.freeText
                    seatView.setOnClickListener {
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.choose_seat_booked),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
