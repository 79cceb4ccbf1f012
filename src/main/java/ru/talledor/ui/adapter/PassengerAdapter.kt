/*
 * Lists passenger forms, one PassengerViewHolder per PassengerViewData entry. Each holder shares
 * the adapter's data list, activity, model and presenter. Its bind gets the item, the full list,
 * the position, the country list and the fragment manager. The list changes only through update
 * and updateSpecialServicePassenger, and each of them redraws every row. Add buttons and their
 * loading shimmers sit in companion lists.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import ru.talledor.R
import ru.talledor.mvp.models.PassengersModel
import ru.talledor.mvp.presenters.PassengersPresenter
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.utils.db.Country
import ru.talledor.utils.inflate

class PassengerAdapter(
    val data: ArrayList<PassengerViewData> = ArrayList(),
    private val update: UpdateRecyclerAdapter,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val departDate: Date,
    var activity: PassengersActivity,
    var model: PassengersModel,
    val presenter: PassengersPresenter
) :
    RecyclerView.Adapter<PassengerViewHolder>() {

    /**
     * Filled once in init, so countries added to the model later are not shown.
     */
    private val countries = ArrayList<Country>()

    init {
        for (item in model.avaliableCountries) {
            countries.add(Country(item.nameRu, item.countryCode))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        return PassengerViewHolder(
            parent.inflate(R.layout.item_passenger_view, false),
            data,
            context,
            update,
            departDate,
            activity,
            model,
            presenter
        )
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        holder.bind(data[position], data, position, countries, context, fragmentManager)
    }

    /**
     * Only selectedSpecialServices of the entry with a matching passengerId is replaced; with no
     * match nothing changes, yet every row is still redrawn.
     */
    fun updateSpecialServicePassenger(passenger: PassengerViewData) {
        this.data.find { it.passengerId == passenger.passengerId }?.selectedSpecialServices =
            passenger.selectedSpecialServices
        notifyDataSetChanged()
    }

    fun update(data: ArrayList<PassengerViewData>) {
        // Clear runs before the copy, so passing this same list as data leaves it empty.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Companion lists are static, so views stored by one adapter are toggled by any other
         * adapter instance.
         */
        var buttonsList: MutableList<View> = ArrayList()
        var shimmerList: MutableList<View> = ArrayList()
        var specialServiceButton: TextView? = null
    }
    fun setAddButtons() {
        buttonsList.forEach {
            it.visibility = View.VISIBLE
        }
        addButtonsLoadingOff()
    }

    fun setAddButtonsLoading(){
        shimmerList.forEach {
            it.visibility = View.VISIBLE
        }
    }

    fun addButtonsLoadingOff() {
        shimmerList.forEach {
            it.visibility = View.GONE
        }
    }
}
