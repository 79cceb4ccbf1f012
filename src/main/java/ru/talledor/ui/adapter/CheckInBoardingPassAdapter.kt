/*
 * Shows one row per boarding pass, each with its segment title and a download button. The button
 * passes that pass to the hosting check-in success screen, which handles the download.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_check_in_boarding_pass.view.*
import ru.talledor.R
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.utils.inflate

class CheckInBoardingPassAdapter(private val boardingPasses: List<CheckInBoardingPass>) : RecyclerView.Adapter<CheckInBoardingPassAdapter.BoardingPassViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingPassViewHolder =
            BoardingPassViewHolder(parent.inflate(R.layout.item_check_in_boarding_pass))

    override fun getItemCount(): Int = boardingPasses.size

    override fun onBindViewHolder(holder: BoardingPassViewHolder, position: Int) {
        holder.bind(boardingPasses[position])
    }

    class BoardingPassViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(pass: CheckInBoardingPass) {
            itemView.boarding_pass_segment_title.text = pass.segmentTitle
            // The cast assumes the row's context is a `CheckInSuccessActivity`. With any other
            // host, tapping the button throws a ClassCastException.
            itemView.boarding_pass_download.setOnClickListener {
                (itemView.context as CheckInSuccessActivity).onBoardingPassDownload(pass)
            }
        }
    }
}
