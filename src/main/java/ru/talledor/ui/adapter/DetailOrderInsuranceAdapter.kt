/*
 * Shows insurance policies as tappable owner names, one row per InsurancePolicy in the given list.
 * Tapping a row sends an ACTION_VIEW intent with the policy link, so the system chooses the app
 * that handles that URI.
 */
package ru.talledor.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.utils.inflate

class DetailOrderInsuranceAdapter(private val policies: List<InsurancePolicy>) :
        RecyclerView.Adapter<DetailOrderInsuranceAdapter.DetailOrderInsuranceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderInsuranceHolder {
        return DetailOrderInsuranceHolder(
                parent.inflate(R.layout.item_insurance_link)
        )
    }

    override fun getItemCount(): Int = policies.size

    override fun onBindViewHolder(holder: DetailOrderInsuranceHolder, position: Int) =
            holder.bind(policies[position])

    class DetailOrderInsuranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(policy: InsurancePolicy) {
            itemView.findViewById<TextView>(R.id.order_insurance_owner).text = policy.policyOwner
            // The listener is replaced on each bind, so a recycled row opens the policy it
            // currently shows.
            itemView.findViewById<TextView>(R.id.order_insurance_owner).setOnClickListener {
                // The link is parsed at tap time, not bind time. If no activity handles the URI,
                // startActivity throws ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(policy.policyLink))
                itemView.context.startActivity(intent)
            }
        }
    }
}
