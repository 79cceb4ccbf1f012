/*
 * Shows a list of pet services, each with a name, a formatted price and a checkbox, and tries to
 * keep only one checked. Two adapter fields shared by all holders track the selection: the last
 * checked box and its list position. Each Service's isChecked flag is changed in place, so the
 * caller sees the selection through its own list. Every check change ends by calling onPetChecked.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.android.synthetic.main.item_pet.view.*
import ru.talledor.R
import ru.talledor.utils.inflate

class PetAdapter(
    private val pets: List<Service>,
    private val onPetChecked: () -> Unit
) : RecyclerView.Adapter<PetAdapter.Holder>() {
    private var lastCheckedBox: MaterialCheckBox? = null
    /**
     * -1 means nothing is checked yet. It is only read while lastCheckedBox is non-null, and both
     * fields are always set together.
     */
    private var lastCheckedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.item_pet))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pet = pets[position]
        holder.bind(pet, position)
    }

    override fun getItemCount() = pets.size

    override fun onViewRecycled(holder: Holder) {
        // Removing the listener stops the next bind's isChecked assignment from firing the old
        // row's handler against its old pet.
        holder.itemView.findViewById<MaterialCheckBox>(R.id.pet_checkbox)?.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }

    inner class Holder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            pet: Service,
            position: Int
        ) = with(itemView) {
            pet_name.text = pet.name
            pet_price.text = resources.getString(R.string.baggage_price, pet.price)
            // The state is restored before the new listener is attached on the next line, so
            // binding does not count as a user check.
            pet_checkbox.isChecked = pet.isChecked

            if (pet.isChecked) {
                lastCheckedBox = pet_checkbox
                lastCheckedPosition = position
            }
            pet_checkbox.setOnCheckedChangeListener { _, isChecked ->
                // Only one pet can stay checked: uncheck the previously checked one
                if (lastCheckedBox != null && lastCheckedBox != pet_checkbox) {
                    lastCheckedBox?.isChecked = false
                    pets[lastCheckedPosition].isChecked = false
                }

                pet.isChecked = isChecked
                lastCheckedBox = pet_checkbox
                lastCheckedPosition = position
                onPetChecked.invoke()
            }
        }
    }
}
