/*
 * Builds the pages of an insurance offer, each carrying a passenger list adapter, a title, and a
 * rules link that logs an analytics event before opening a document in a custom tab. The
 * serviceType chosen at construction decides which branch bind takes. Cancellation insurance fills
 * its own texts and header image and hides the third feature and the description button. Other
 * types attach a click listener that shows an insurer info dialog and pick the passenger adapter
 * by position. The passenger adapters are handed in already built and are only attached here.
 */
package ru.talledor.ui.adapter

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_insurance.view.*
import ru.talledor.R
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone

/**
 * momentalAdapter is optional; when it is null, the first page falls back to insuranceAdapter and
 * the regular insurance title.
 */
class InsuranceAdapter(
    val insuranceAdapter: PassengerInsuranceAdapter,
    val momentalAdapter: PassengerInsuranceAdapter?,
    val serviceType: ServiceType
) : RecyclerView.Adapter<InsuranceAdapter.PagerVH>() {

    inner class PagerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Every listener here is set again on each bind, replacing any listener left on a
            // reused view.
            if (serviceType == ServiceType.CANCEL_INSURACNE) {
                itemView.insurance_passengers.adapter = insuranceAdapter
                itemView.service_name.text = itemView.resources.getString(R.string.cancel_insurance_title)
                itemView.service_rules.setOnClickListener {
                    AnalyticsManager.sendEventYandexMetrica("bInsuranceLink")
                    MainActivity.customTabLauncher?.launch("https://www.alfastrah.ru/docs/Offer_azimut_284_nsp.pdf")
                }

                itemView.feature_1.text = itemView.resources.getString(R.string.cancel_insurance_feature_1)
                itemView.feature_2.text = itemView.resources.getString(R.string.cancel_insurance_feature_2)
                itemView.medicine_desc_button.gone()
                itemView.insurance_header_img.setImageDrawable(itemView.resources.getDrawable(R.drawable.cancel_insurance_header))
                itemView.feature_3.gone()

            } else {
                itemView.medicine_desc_button.setOnClickListener {
                    // The dialog is built on each click from the view's context, and its OK button
                    // only cancels it.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(itemView.context)
                    builder.setTitle("Информация о страховщике")
                        .setMessage(itemView.context.getString(R.string.insurance_desc))
                        .setPositiveButton("ОК") { dialog, _ ->
                            dialog.cancel()
                        }
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                }

                when (position) {
                    0 -> {
                        itemView.service_rules.setOnClickListener {
                            AnalyticsManager.sendEventYandexMetrica("bInsuranceLink")
                            MainActivity.customTabLauncher?.launch("https://www.alfastrah.ru/docs/Offer_azimut_284_own.pdf")
                        }
                        // When an instant-payment adapter is present, the page shows it under the
                        // instant payment title instead of the regular passenger list.
                        if (momentalAdapter != null) {
                            itemView.insurance_passengers.adapter = momentalAdapter
                            itemView.service_name.text = itemView.resources.getString(R.string.instant_payment_title)
                        } else {
                            itemView.insurance_passengers.adapter = insuranceAdapter
                            itemView.service_name.text = itemView.resources.getString(R.string.insurance_activity_title)
                        }
                    }
                    1 -> {
                        itemView.insurance_passengers.adapter = insuranceAdapter
                        itemView.service_name.text = itemView.resources.getString(R.string.insurance_activity_title)

                        itemView.service_rules.setOnClickListener {
                            AnalyticsManager.sendEventYandexMetrica("bInsuranceLink")
                            MainActivity.customTabLauncher?.launch("https://www.alfastrah.ru/docs/Offer_azimut_284.pdf")
                        }
                    }
                }


            }
        }
    }

    override fun onBindViewHolder(holder: PagerVH, position: Int) {
        holder.bind(position)
    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the page itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH =
        PagerVH(LayoutInflater.from(parent.context).inflate(R.layout.item_insurance, parent, false))

    /**
     * Only one page is shown.
     */
    override fun getItemCount(): Int = 1
}
