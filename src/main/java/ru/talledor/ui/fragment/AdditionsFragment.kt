/*
 * Shows the additions menu: rows that open the flight board, several web pages, the schedules
 * screen and, in the dev section, the logs screen. Setup runs in onActivityCreated once the view
 * exists. It first relabels the host activity's toolbar and then wires each row. Web rows reuse
 * WebViewActivity and pass a title and a URL under the TARIFF_TITLE and TARIFF_URL extras. Four of
 * the rows also send a named analytics event when clicked.
 */
package ru.talledor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import ru.talledor.R
import ru.talledor.ui.activity.AirSchedulesActivity
import ru.talledor.ui.activity.LogsActivity
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.prefs.CommonPrefs

class AdditionsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_additions, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Every later call uses requireView(), which works here because onCreateView has already
        // returned the inflated view.
        setToolbar()
        showAdditions()
        setOnAdditionClick()
        showDevTools()

        AnalyticsManager.sendEventYandexMetrica("pMoreOpen")
    }

    /**
     * Reuses the host activity's toolbar views: sets the title and turns the back button into a
     * logo with no click action.
     */
    private fun setToolbar() {
        requireActivity().findViewById<TextView>(R.id.text_screen_title).text = getString(R.string.additions_title)
        val image_back_button = requireActivity().findViewById<ImageButton>(R.id.image_back_button)
        image_back_button.setImageResource(R.drawable.logo48px)
        image_back_button.setOnClickListener(null)
    }

    /**
     * Makes the dev section visible on every call, with its logs row opening LogsActivity.
     */
    fun showDevTools() {
        requireView().findViewById<View>(R.id.dev_wrapper).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.dev_api_logs).setOnClickListener { showDevToolsClick(this, it) }
    }

    // Opens the logs screen from the dev tools' logs row
    private fun showDevToolsClick(fragment: AdditionsFragment, view: View) {
        fragment.startActivity(Intent(fragment.context, LogsActivity::class.java))
    }

    fun showAdditions() {
        // Only the exact value "Y" shows the flight board row. Any other stored value hides it
        // with GONE, so the row takes no space.
        if(CommonPrefs(requireContext()).isSchedulesShows == "Y") {
            requireView().findViewById<ConstraintLayout>(R.id.flight_board).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.flight_board).visibility = View.GONE
        }
    }

    private fun setOnAdditionClick() {
        // Opens the flight board, as the search tab's row does.
        requireView().findViewById<ConstraintLayout>(R.id.flight_board).setOnClickListener {
            // Navigates to a destination in the navigation graph instead of starting an activity,
            // unlike the other rows.
            findNavController().navigate(R.id.flightBoardFragment)
            AnalyticsManager.sendEventYandexMetrica("bOnBoardOpen")
        }

        requireView().findViewById<ConstraintLayout>(R.id.faq).setOnClickListener {
            // The title extra is the row's label string and the URL is fixed for each row. The
            // FAQ, special offers and about company rows differ only in these and in the event
            // name.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("TARIFF_TITLE", getString(R.string.faq))
            intent.putExtra("TARIFF_URL", "https://airline.example/ru/faq")
            startActivity(intent)

            AnalyticsManager.sendEventYandexMetrica("bFaqOpen")
        }

        requireView().findViewById<ConstraintLayout>(R.id.special_offers).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("TARIFF_TITLE", getString(R.string.special_offers))
            intent.putExtra("TARIFF_URL", "https://airline.example/ru/special/subsidized")
            startActivity(intent)

            AnalyticsManager.sendEventYandexMetrica("bSpecialOffersOpen")
        }

        requireView().findViewById<ConstraintLayout>(R.id.about_company).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("TARIFF_TITLE", getString(R.string.about_company))
            intent.putExtra("TARIFF_URL", "https://airline.example/ru/about/company")
            startActivity(intent)

            AnalyticsManager.sendEventYandexMetrica("bAboutCompanyOpen")
        }

        requireView().findViewById<ConstraintLayout>(R.id.schedules).setOnClickListener {
            // Starts the schedules screen with no extras and sends no analytics event.
            val intent = Intent(context, AirSchedulesActivity::class.java)
            startActivity(intent)
        }
    }
}
