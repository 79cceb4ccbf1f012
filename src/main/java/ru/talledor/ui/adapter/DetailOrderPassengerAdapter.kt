/*
 * Shows a fixed list of PassengerData as RecyclerView rows built from item_order_passenger, one
 * row per passenger. onCreateViewHolder inflates a row, and onBindViewHolder picks the passenger
 * at that position and hands it to the holder, which copies name, birth date and type into the
 * row's three text views.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_order_passenger.view.*

import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.utils.inflate

class DetailOrderPassengerAdapter(
        private val passList: List<PassengerData>) : RecyclerView.Adapter<DetailOrderPassengerAdapter.MyOrdersPassengerHolder>() {

    class MyOrdersPassengerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * All three fields are written on every bind, so a recycled row never shows text left over
         * from the passenger it held before.
         */
        fun bind(passenger: PassengerData) = with(itemView) {
            order_pass_name.text = passenger.name
            order_pass_birthday.text = passenger.birthDate
            order_pass_type.text = passenger.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrdersPassengerHolder {
        return MyOrdersPassengerHolder(parent.inflate(R.layout.item_order_passenger))
    }

    override fun getItemCount() = passList.size

    override fun onBindViewHolder(holder: MyOrdersPassengerHolder, position: Int) {
        holder.bind(passList[position])
    }
}
