/*
 * Renders one row per passenger, with a name and a collapsible nested list of that passenger's pet
 * services for a single flight direction. bind keeps only PET-type services. setPetsRv then keeps
 * those whose segmentId matches the direction and passes them to a new PetAdapter. The show button
 * and the arrow both toggle that list. Each row has its own PetAdapter, so single-pet selection
 * holds within one passenger, while every nested adapter reports changes through the same
 * onPetChecked.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_pet_passenger.view.*
import ru.talledor.R
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

class PetPassengerAdapter(
    private val passengers: List<PassengerViewData>,
    private val direction: String,
    private val onPetChecked: () -> Unit
) : RecyclerView.Adapter<PetPassengerAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.item_pet_passenger))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val passenger = passengers[position]
        holder.bind(passenger, position)
    }

    override fun getItemCount() = passengers.size

    inner class Holder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(passenger: PassengerViewData, position: Int) = with(passenger) {
            val petsFiltered =
                services.filter { it.type == ServiceType.PET.type }
            setName(surname, name, position)
            setPetsRv(petsFiltered)
            setShowButton()
        }

        private fun setName(
            surname: String,
            name: String,
            position: Int
        ) {
            val fullName = "$surname $name"
            // When surname and name are both blank, the joined string is a single space, which is
            // also blank, so a numbered label is shown instead. Position 0 is shown as passenger
            // 1.
            itemView.passenger_name_view.text = fullName.ifBlank {
                itemView.context.getString(
                    R.string.insurance_activity_passenger,
                    position + 1
                )
            }
        }

        /**
         * The button and the arrow share one toggle, so either one flips the same state.
         */
        private fun setShowButton() = with(itemView) {
            show_button.setOnClickListener {
                showPets()
            }

            drop_down.setOnClickListener {
                showPets()
            }
        }

        private fun showPets() = with(itemView) {
            val showButton = show_button
            val dropDownImageView = drop_down
            // The state is read from the button's text. Only this exact literal counts as
            // collapsed, and any other text, including R.string.hide, collapses the list.
            if (showButton.text == "Показать") {
                show_button.text = resources.getString(R.string.hide)
                drop_down.setImageResource(R.drawable.ic_arrow_drop_up_blue)
                rv_pets.visible()
            } else {
                showButton.text = resources.getString(R.string.show)
                dropDownImageView.setImageResource(R.drawable.ic_arrow_drop_down_blue)
                rv_pets.gone()
            }
        }

        private fun setPetsRv(petServices: List<Service>) = with(itemView) {
            val petsFiltered =
                if (direction == DIRECTION.TO.value) petServices.filter { it.segmentId == DIRECTION.TO.value }
                else {
                    petServices.filter { it.segmentId == DIRECTION.BACK.value }
                }
            // A fresh PetAdapter is made on each bind and starts with no remembered checked box.
            // Checked pets are picked up again from isChecked as their rows bind.
            rv_pets.adapter = PetAdapter(petsFiltered, onPetChecked)
            rv_pets.layoutManager = LinearLayoutManager(context)
        }
    }


}
