/*
 * Shows a list of additional-service codes as tappable cards. The adapter hands each string to
 * ServicesHolder, which wraps it in a ServiceDecorator to choose the card's title, subtitle, icon
 * and tint. A tap sends the same raw string to the presenter's showAdditionalServices.
 * ServiceDecorator keeps nothing but the string and compares it with ServiceType values in four
 * parallel when blocks, so a new service type needs a branch in each of them or the else defaults
 * apply. The list, context and presenter are fixed at construction and shared by every holder, and
 * nothing here redraws the rows if the list's contents change.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_menu_service.view.*

import ru.talledor.R
import ru.talledor.mvp.presenters.MainFragmentPresenter
import ru.talledor.utils.inflate

/**
 * services is read by adapter position, so its order is the on-screen order, and a duplicate
 * string produces a duplicate card.
 */
class MenuServicesAdapter(val services: List<String>,
                          val context: Context,
                          val presenter: MainFragmentPresenter) :
        RecyclerView.Adapter<MenuServicesAdapter.ServicesHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesHolder {
        // Every row uses the same layout, and viewType is not read because the adapter has only
        // one kind of item.
        return ServicesHolder(parent.inflate(R.layout.item_menu_service))
    }

    override fun onBindViewHolder(holder: ServicesHolder, position: Int) {
        // The context given to the adapter, not the parent's, is passed down and is used only to
        // resolve the tint color.
        holder.bind(services[position], context, presenter)
    }

    override fun getItemCount(): Int = services.size

    class ServicesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs again whenever a recycled holder is reused, so every view property, including the
         * click listener, is overwritten rather than added to.
         */
        fun bind(service: String, context: Context, presenter: MainFragmentPresenter) {
            // A fresh decorator is built on each bind; it holds only the string, so the four
            // getters below re-run their comparisons on each call.
            val serviceDecorator = ServiceDecorator(service)
            itemView.menu_service_name.text = serviceDecorator.getName()
            itemView.menu_service_description.text = serviceDecorator.getDescription()
            // getColor() returns a color resource id, which is resolved to a color value here
            // before tinting. The layout must give menu_service_bg a background drawable, or
            // mutate is called on null and throws.
            itemView.menu_service_bg.background.mutate().setTint(context.resources.getColor(serviceDecorator.getColor()))
            // Takes a drawable resource id from getIcon, which never falls through to an empty
            // value, so the icon is always set.
            itemView.service_icon.setImageResource(serviceDecorator.getIcon())
            // The lambda captures this bind's service string, so a tap reports the item currently
            // shown, not one from an earlier use of the recycled holder.
            itemView.setOnClickListener {
                presenter.showAdditionalServices(service)
            }
        }
    }

    /**
     * Maps a service code string to its display attributes. Each getter tests its branches from
     * the top and returns on the first equal type, so if two ServiceType entries shared a type
     * string, only the earlier one would ever match.
     */
    class ServiceDecorator(val service: String) {
        /**
         * Titles contain explicit line breaks, so the title starts a new line at those points.
         * INSURANCE and INSURANCE_MOMENTAL return the same title, and an unknown code returns an
         * empty title.
         */
        fun getName(): String =
                when {
                    // Example: a string equal to INSURANCE_MOMENTAL.type fails this test, goes on
                    // to the next branch and gets the same two-line title.
                    service == ServiceType.INSURANCE.type ->{
                        "Страхование\nпассажира"
                    }
                    service == ServiceType.INSURANCE_MOMENTAL.type -> {
                        "Страхование\nпассажира"
                    }
                    service == ServiceType.COVID.type -> {
                        "Страхование от\nCOVID-19"
                    }
                    service == ServiceType.BAGGAGE.type -> {
                        "Дополнительный\nбагаж"
                    }
                    service == ServiceType.CABIN_BAGGAGE.type -> {
                        "Ручная\nкладь"
                    }
                    service == ServiceType.BGO_PET.type -> {
                        "Перевозка\nживотного\nв багажном\nотсеке"
                    }
                    service == ServiceType.CANCEL_INSURACNE.type -> {
                        "Страхование\nна случай\nотмены\nпоездки"
                    }
                    service == ServiceType.PET.type -> {
                        "Перевозка\nживотного\nв салоне"
                    }
                    service == ServiceType.SMS.type -> {
                        "СМС\nинформирование"
                    }
                    service == ServiceType.MEAL.type -> {
                        "Выбор\nпитания"
                    }
                    service == ServiceType.SEAT.type -> {
                        "Выбор места\nв салоне"
                    }
                    service == ServiceType.MEDICINE.type -> {
                        "Врач\nв дорогу"
                    }
                    else -> {
                        ""
                    }

                }

        /**
         * Only some types have a subtitle. The rest, and unknown codes, return an empty string,
         * and bind still assigns it, so the description view is left empty rather than hidden.
         */
        fun getDescription(): String =
                when {
                    service == ServiceType.INSURANCE.type -> {
                        "Защитит вас от непредвиденных трат"
                    }
                    service == ServiceType.INSURANCE_MOMENTAL.type -> {
                        "Защитит вас от непредвиденных трат"
                    }
                    service == ServiceType.COVID.type -> {
                        "Защитит вас от непредвиденных трат"
                    }
                    service == ServiceType.BAGGAGE.type -> {
                        "Добавьте багаж со скидкой"
                    }
                    service == ServiceType.CABIN_BAGGAGE.type -> {
                        ""
                    }
                    service == ServiceType.BGO_PET.type -> {
                        ""
                    }
                    service == ServiceType.CANCEL_INSURACNE.type -> {
                        ""
                    }
                    service == ServiceType.PET.type -> {
                        ""
                    }
                    service == ServiceType.SMS.type -> {
                        ""
                    }
                    service == ServiceType.MEAL.type -> {
                        "Выберите меню на ваш вкус"
                    }
                    service == ServiceType.SEAT.type -> {
                        "Удобные места для вашего комфорта"
                    }
                    service == ServiceType.MEDICINE.type -> {
                        ""
                    }
                    else -> {
                        ""
                    }

                }

        /**
         * Returns a drawable resource id for setImageResource. An unknown code falls back to the
         * same file icon used by both insurance types and by CANCEL_INSURACNE, so it can't be told
         * apart from them by its icon.
         */
        fun getIcon(): Int =
                when {
                    service == ServiceType.INSURANCE.type -> {
                        R.drawable.ic_service_file
                    }
                    service == ServiceType.INSURANCE_MOMENTAL.type -> {
                        R.drawable.ic_service_file
                    }
                    service == ServiceType.COVID.type -> {
                        R.drawable.ic_service_covid
                    }
                    service == ServiceType.BAGGAGE.type -> {
                        R.drawable.ic_service_bag
                    }
                    service == ServiceType.CABIN_BAGGAGE.type -> {
                        R.drawable.ic_service_hand_bag
                    }
                    service == ServiceType.BGO_PET.type -> {
                        R.drawable.ic_service_pet
                    }
                    service == ServiceType.CANCEL_INSURACNE.type -> {
                        R.drawable.ic_service_file
                    }
                    service == ServiceType.PET.type -> {
                        R.drawable.ic_service_pet
                    }
                    service == ServiceType.SMS.type -> {
                        R.drawable.ic_service_sms
                    }
                    service == ServiceType.MEAL.type -> {
                        R.drawable.ic_service_food
                    }
                    service == ServiceType.SEAT.type -> {
                        R.drawable.ic_service_seats
                    }
                    service == ServiceType.MEDICINE.type -> {
                        R.drawable.ic_service_doctor
                    }
                    else -> {
                        R.drawable.ic_service_file
                    }

                }

        /**
         * Returns a color resource id, not a color value; bind resolves it through the resources.
         * CANCEL_INSURACNE reuses the baggage color and unknown codes reuse the insurance color,
         * so two different cards can have the same tint.
         */
        fun getColor(): Int =
                when {
                    service == ServiceType.INSURANCE.type -> {
                        R.color.color_service_insurance
                    }
                    service == ServiceType.INSURANCE_MOMENTAL.type -> {
                        R.color.color_service_insurance
                    }
                    service == ServiceType.COVID.type -> {
                        R.color.color_service_covid
                    }
                    service == ServiceType.BAGGAGE.type -> {
                        R.color.color_service_bag
                    }
                    service == ServiceType.CABIN_BAGGAGE.type -> {
                        R.color.color_service_hand_bag
                    }
                    service == ServiceType.BGO_PET.type -> {
                        R.color.color_service_pet_bag
                    }
                    service == ServiceType.CANCEL_INSURACNE.type -> {
                        R.color.color_service_bag
                    }
                    service == ServiceType.PET.type -> {
                        R.color.color_service_hand_pet
                    }
                    service == ServiceType.SMS.type -> {
                        R.color.color_service_sms
                    }
                    service == ServiceType.MEAL.type -> {
                        R.color.color_service_food
                    }
                    service == ServiceType.SEAT.type -> {
                        R.color.color_service_seats
                    }
                    service == ServiceType.MEDICINE.type -> {
                        R.color.color_service_doctor
                    }
                    else -> {
                        R.color.color_service_insurance
                    }

                }
    }

}
