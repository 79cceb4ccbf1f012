/*
 * Runs the main flight-search screen as the view side of a presenter pair. MainFragmentPresenter
 * decides what to show and calls the override methods here, which swap shimmer placeholders for
 * content, fill text and set tints in the fragment_main layout. Taps on the route, date, passenger
 * and search controls are handed to the presenter from setOnClickListeners. Results from the city,
 * date and passenger pickers come back through onActivityResult and go to the presenter to parse.
 * Each onResume refreshes the presenter, starts hint rotation and rebinds the additions panel, and
 * onPause cancels the hint job.
 */
package ru.talledor.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Date
import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.mvp.models.DetailOrderModel
import ru.talledor.mvp.presenters.MainFragmentPresenter
import ru.talledor.mvp.views.MainFragmentView
import ru.talledor.ui.activity.AirSchedulesActivity
import ru.talledor.ui.activity.ContactsActivity
import ru.talledor.ui.activity.FeatureFlagsActivity
import ru.talledor.ui.activity.LogsActivity
import ru.talledor.ui.activity.UserAuthActivity
import ru.talledor.ui.activity.UserProfileActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.adapter.MenuServicesAdapter
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CHOOSE_CITY_CODE
import ru.talledor.utils.CHOOSE_DATE_CODE
import ru.talledor.utils.DateUtils
import ru.talledor.utils.HintsShuffle
import ru.talledor.utils.SET_PASSENGERS_COUNT_CODE
import ru.talledor.utils.getNoun
import ru.talledor.utils.gone
import ru.talledor.utils.invisible
import ru.talledor.utils.visible
import ru.talledor.utils.prefs.CommonPrefs

/**
 * Every view lookup goes through requireView, so the presenter must call these view methods only
 * while the fragment's view exists; the presenter comes from instantiatePresenter and the layout
 * from layoutId.
 */
class MainFragment : BaseFragment<MainFragmentPresenter>(), MainFragmentView {

    /**
     * Holds the check-in label's text colours as the layout first defined them. They are captured
     * on the first setCheckInStatus call, so a later status can undo the grey set for the
     * not-available case. The field is null until then.
     */
    private var checkInTextColors: ColorStateList? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the host activity's launch intent to the presenter, not a fragment argument
        // bundle.
        presenter.onViewCreated(requireActivity().intent)

        // Sets the screen title in the activity's toolbar; the ?. call leaves it untouched when
        // the host layout has no text_screen_title view.
        appCompatActivity().findViewById<TextView>(R.id.text_screen_title)?.text =
            getString(R.string.search_header)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // A new HintsShuffle is created on every resume, bound to the hints view and the
        // fragment's lifecycleScope; onPause cancels HintsShuffle.job, so rotation runs only while
        // the screen is resumed.
        HintsShuffle(requireView().findViewById(R.id.hints), resources, lifecycleScope)
        presenter.onResumeUpdate()
        // Runs on every resume so the flight board's visibility follows the schedules preference
        // each time the screen returns, and the switches show the current stored values.
        setAdditions()
    }

    /**
     * Hides the active-flight card and also the additions title, services shimmer and services
     * list; hideActiveFlightServices hides only those last three and keeps the card.
     */
    override fun hideActiveFlight() {
        requireView().findViewById<View>(R.id.activeFlight)?.gone()
        requireView().findViewById<LinearLayout>(R.id.activeFlightWrapper)?.gone()
        requireView().findViewById<LinearLayout>(R.id.additions_title)?.gone()
        requireView().findViewById<ShimmerFrameLayout>(R.id.active_flight_services_shimmer)
            ?.gone()
        requireView().findViewById<RecyclerView>(R.id.active_flight_services_rv)
            ?.gone()
    }

    override fun hidePreviousFlight() {
        requireView().findViewById<View>(R.id.previousFlight)?.gone()
    }

    /**
     * Fills the previous-flight card with a fixed header and the presenter's string as subtitle,
     * then replaces the shimmer with the content. Listeners are set again on every call, and each
     * new one replaces the old. A tap on the card asks the presenter to find the same flight, and
     * the "all orders" link uses a nav-graph action to reach the orders list.
     */
    override fun updatePreviousFlight(string: String) {
        val flight = requireView().findViewById<View>(R.id.previousFlight)
        flight?.findViewById<TextView>(R.id.menu_previous_flight_textView)?.text =
            getString(R.string.text_menu_previous_search_header)
        flight?.findViewById<TextView>(R.id.menu_previous_flight_textView2)?.text = string
        flight?.findViewById<ShimmerFrameLayout>(R.id.previousFlightShimmer)?.gone()
        flight?.findViewById<ConstraintLayout>(R.id.menu_previous_content)?.visible()
        requireView().findViewById<TextView>(R.id.allOrdersLink)
            ?.setOnClickListener {
                findNavController().navigate(R.id.action_mainFragment_to_myOrdersFragment)
            }
        flight?.setOnClickListener {
            presenter.findSameFlight()
        }
    }

    /**
     * Shows the active-flight content in place of its shimmer and fills direction and date. Both
     * the add-services button and the allServicesLink text lead to
     * presenter.showAdditionalServices. A tap on the content block opens the order details through
     * the presenter.
     */
    override fun updateActiveFlight(status: String, direction: String, date: String) {
        val flight = requireView().findViewById<View>(R.id.activeFlight)
        flight?.findViewById<ConstraintLayout>(R.id.active_flight_content)?.visible()
        flight?.findViewById<ShimmerFrameLayout>(R.id.activeFlightShimmer)?.gone()
        flight?.findViewById<TextView>(R.id.menu_active_flight_direction_textView)?.text = direction
        flight?.findViewById<TextView>(R.id.menu_active_flight_date_textView)?.text = date
        flight?.findViewById<Button>(R.id.buttonAddServices)
            ?.setOnClickListener {
                presenter.showAdditionalServices()
            }
        requireView().findViewById<TextView>(R.id.allServicesLink)
            ?.setOnClickListener { presenter.showAdditionalServices() }

        flight?.findViewById<ConstraintLayout>(R.id.active_flight_content)
            ?.setOnClickListener { presenter.showDetailOrder() }
        // Tints allServicesLink each time the active flight is shown, so the link looks active
        // only once a flight is present.
        requireView().findViewById<TextView>(R.id.allServicesLink)
            ?.setTextColor(
                resources.getColor(
                    R.color.color_bottom_line_choose_city
                )
            )
    }

    /**
     * Swaps the logged-in block for the login block; the login view starts UserAuthActivity as a
     * separate activity and does not wait for a result.
     */
    override fun showRegisterButton() {
        requireView().findViewById<LinearLayout>(R.id.logged_in_wrapper)?.gone()
        requireView().findViewById<LinearLayout>(R.id.login_wrapper)?.visible()
        requireView().findViewById<View>(R.id.login)?.setOnClickListener {
            val intent = Intent(context, UserAuthActivity::class.java)
            startActivity(intent)
        }
    }

    override fun hideActiveFlightServices() {
        requireView().findViewById<LinearLayout>(R.id.additions_title)?.gone()
        requireView().findViewById<ShimmerFrameLayout>(R.id.active_flight_services_shimmer)
            ?.gone()
        requireView().findViewById<RecyclerView>(R.id.active_flight_services_rv)
            ?.gone()
    }

    /**
     * Only lastName and name are shown, surname first with a single space between them.
     * secondName, email and phoneNumber are accepted to match the view interface but are not
     * displayed.
     */
    override fun setProfileContent(
        name: String,
        lastName: String,
        secondName: String,
        email: String,
        phoneNumber: String
    ) {
        requireView().findViewById<View>(R.id.profile)
            ?.findViewById<TextView>(R.id.menu_profile_name)?.text = "$lastName $name"
    }

    /**
     * Shows the profile content and then picks one of two blocks. For a registered user it shows
     * the loyalty balance. Otherwise it shows a register link that opens a web page. The profile
     * shimmer is hidden after either branch, so the placeholder goes away in both cases.
     */
    override fun setLoyaltyStatus(
        isRegistered: Boolean,
        loyaltyType: String?,
        loyaltyNumber: String?,
        loyaltyBalance: String?,
        deeplink: String?
    ) {
        requireView().findViewById<View>(R.id.profile)?.findViewById<ConstraintLayout>(R.id.menu_profile_content)
            ?.visible()
        if (isRegistered) {
            requireView().findViewById<View>(R.id.profile)?.findViewById<TextView>(R.id.menu_profile_loyalty_register)
                ?.gone()
            requireView().findViewById<View>(R.id.profile)
                ?.findViewById<ConstraintLayout>(R.id.loyalty_wrapper)?.visible()
            // Builds "<balance> <word>", where getNoun gets the balance as an Int and three
            // resource variants to choose from. For example, "125" gives "125 " plus getNoun(125,
            // var1, var2, var3). A null balance becomes "0 " plus getNoun(0, …).
            requireView().findViewById<View>(R.id.profile)
                ?.findViewById<TextView>(R.id.menu_profile_loyalty_value)?.text =
                (loyaltyBalance ?: "0") + " " + getNoun(
                    loyaltyBalance?.toInt() ?: 0,
                    resources.getString(R.string.menu_a_value_var1),
                    resources.getString(R.string.menu_a_value_var2),
                    resources.getString(R.string.menu_a_value_var3)
                )

        } else {
            requireView().findViewById<View>(R.id.profile)
                ?.findViewById<ConstraintLayout>(R.id.loyalty_wrapper)?.gone()
            requireView().findViewById<View>(R.id.profile)
                ?.findViewById<TextView>(R.id.menu_profile_loyalty_register)?.visible()
            // The listener is attached only in the unregistered branch, on the same view that is
            // made visible just above it.
            requireView().findViewById<View>(R.id.profile)
                ?.findViewById<TextView>(R.id.menu_profile_loyalty_register)
                ?.setOnClickListener {
                    val intent = Intent(getCurrentContext(), WebViewActivity::class.java)
                    intent.putExtra("TARIFF_TITLE", getString(R.string.loyalty_profile_title))
                    // The host is chosen when the user taps, not when the listener is set, so a
                    // later change of the server switch affects the next tap. A null deeplink adds
                    // nothing to the base address.
                    if (AzimuthApp.isProductionServer) {
                        intent.putExtra("TARIFF_URL", "https://booking.airline.example${deeplink.orEmpty()}")
                    } else {
                        intent.putExtra("TARIFF_URL", "http://test-booking.example/${deeplink.orEmpty()}")
                    }
                    startActivity(intent)
                }
        }
        requireView().findViewById<View>(R.id.profile)
            ?.findViewById<ShimmerFrameLayout>(R.id.profileShimmer)?.gone()
    }

    /**
     * Hides the check-in shimmer and shows the icon area and label. It restores the label's
     * original colour and hides both static icons first. The when block then turns on only the
     * parts for this status, so icons left from an earlier call never stay visible.
     */
    override fun setCheckInStatus(status: DetailOrderModel.CheckInStatus) {
        val flight = requireView().findViewById<View>(R.id.activeFlight)
        flight?.findViewById<ShimmerFrameLayout>(R.id.checkInStatusShimmer)?.gone()
        flight?.findViewById<ConstraintLayout>(R.id.icon_wrapper)?.visible()
        flight?.findViewById<TextView>(R.id.check_in_status_text)?.visible()
        // The label is looked up from the root view, while the icons and animation are looked up
        // inside the activeFlight card.
        val statusText = requireView().findViewById<TextView>(R.id.check_in_status_text)
        // Captured only once, before any setTextColor in this method has run. Restoring it before
        // the when means a grey set by the else branch does not stay. For example, after a
        // not-available call and then a CHECKED_IN call, the label gets the layout colour back.
        if (checkInTextColors == null) checkInTextColors = statusText?.textColors
        checkInTextColors?.let { statusText?.setTextColor(it) }
        flight?.findViewById<ImageView>(R.id.checkin_early_icon)?.gone()
        flight?.findViewById<ImageView>(R.id.checked_in_icon)?.gone()
        when (status) {
            // Check-in is open, so the animation is shown with the "available" text.
            DetailOrderModel.CheckInStatus.CHECK_IN -> {
                flight?.findViewById<LottieAnimationView>(R.id.check_in_anim)?.visible()
                requireView().findViewById<TextView>(R.id.check_in_status_text)?.text =
                    getString(R.string.check_in_available)

            }
            DetailOrderModel.CheckInStatus.CHECKED_IN -> {
                // invisible, not gone, so the animation view keeps its place in the layout while
                // the checked-in icon is shown.
                flight?.findViewById<LottieAnimationView>(R.id.check_in_anim)?.invisible()
                flight?.findViewById<ImageView>(R.id.checked_in_icon)?.visible()
                requireView().findViewById<TextView>(R.id.check_in_status_text)?.text =
                    getString(R.string.checked_in)
            }
            else -> {
                flight?.findViewById<LottieAnimationView>(R.id.check_in_anim)?.invisible()
                flight?.findViewById<ImageView>(R.id.checkin_early_icon)?.visible()
                requireView().findViewById<TextView>(R.id.check_in_status_text)?.text =
                    getString(R.string.check_in_not_available_menu)
                requireView().findViewById<TextView>(R.id.check_in_status_text)
                    ?.setTextColor(Color.parseColor("#666666"))
            }
        }


    }

    /**
     * Replaces the services shimmer with the list and builds a new MenuServicesAdapter from the
     * given strings on every call. The presenter is passed to the adapter together with the
     * context.
     */
    override fun setActiveFlightServices(services: List<String>) {
        requireView().findViewById<ShimmerFrameLayout>(R.id.active_flight_services_shimmer)
            ?.gone()
        requireView().findViewById<RecyclerView>(R.id.active_flight_services_rv)
            ?.also {
                it.visible()
                it.adapter = MenuServicesAdapter(services, getCurrentContext(), presenter)
            }
    }

    /**
     * The unused View parameter lets this method match the click-listener signature, so it can be
     * passed as ::openLogs.
     */
    private fun openLogs(v: View) {
        startActivity(Intent(context, LogsActivity::class.java))
    }

    /**
     * Same signature trick as openLogs, used as a method reference by the feature-flags row.
     */
    private fun openFeatureFlags(v: View) {
        startActivity(Intent(context, FeatureFlagsActivity::class.java))
    }

    /**
     * Sets up the additions panel and the developer rows. The flight board is visible only when
     * the schedules preference is exactly "Y"; any other value hides it. These lookups have no ?.,
     * so every id used here must exist in the additions layout. The web links go through
     * MainActivity.customTabLauncher and do nothing while it is null.
     */
    fun setAdditions() {
        if (CommonPrefs(requireContext()).isSchedulesShows == "Y"){
            requireView().findViewById<View>(R.id.additions)
                .findViewById<ConstraintLayout>(R.id.flight_board).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.additions)
                .findViewById<ConstraintLayout>(R.id.flight_board).visibility = View.GONE
        }
        requireView().findViewById<View>(R.id.additions)
            .findViewById<ConstraintLayout>(R.id.flight_board).setOnClickListener {
            // Navigates with a nav-graph action and then sends an analytics event named after the
            // tapped item; the FAQ, offers, company and contacts rows below follow the same
            // pattern.
            findNavController().navigate(R.id.action_mainFragment_to_flightBoardFragment)
            AnalyticsManager.sendEventYandexMetrica("bOnBoardOpen")
        }
        requireView().findViewById<View>(R.id.additions)
            .findViewById<ConstraintLayout>(R.id.faq).setOnClickListener {
            MainActivity.customTabLauncher?.launch("https://airline.example/ru/faq")
            AnalyticsManager.sendEventYandexMetrica("bFaqOpen")
        }
        requireView().findViewById<View>(R.id.additions)
            .findViewById<ConstraintLayout>(R.id.special_offers).setOnClickListener {
                MainActivity.customTabLauncher?.launch("https://airline.example/ru/special/subsidized")
                AnalyticsManager.sendEventYandexMetrica("bSpecialOffersOpen")
            }
        requireView().findViewById<View>(R.id.additions)
            .findViewById<ConstraintLayout>(R.id.about_company).setOnClickListener {
                MainActivity.customTabLauncher?.launch("https://airline.example/ru/about/company")
                AnalyticsManager.sendEventYandexMetrica("bAboutCompanyOpen")
            }
        requireView().findViewById<View>(R.id.additions)
            .findViewById<ConstraintLayout>(R.id.contacts).setOnClickListener {
                startActivity(Intent(context, ContactsActivity::class.java))
                AnalyticsManager.sendEventYandexMetrica("bContactsOpen")
            }
        // Opens AirSchedulesActivity and, unlike the other rows, sends no analytics event.
        requireView().findViewById<View>(R.id.additions)
            .findViewById<ConstraintLayout>(R.id.schedules)
            .setOnClickListener {
                startActivity(Intent(context, AirSchedulesActivity::class.java))
            }
        // Developer tools
        val additions = requireView().findViewById<View>(R.id.additions)
        // Both log rows open the same LogsActivity.
        additions.findViewById<View>(R.id.dev_api_logs).setOnClickListener(::openLogs)
        additions.findViewById<View>(R.id.dev_api_logs_menu).setOnClickListener(::openLogs)
        additions.findViewById<View>(R.id.dev_ff_wrapper).setOnClickListener(::openFeatureFlags)
        // One CommonPrefs instance is shared by both switch listeners below and outlives this
        // method through their closures.
        val prefs = CommonPrefs(requireContext())
        // isChecked is set before this call attaches its listener. A CompoundButton reports only
        // real state changes, so running this again on resume with the same value does not fire
        // the listener from the earlier pass.
        additions.findViewById<CompoundButton>(R.id.server_switch).apply { isChecked = AzimuthApp.isProductionServer }
            .setOnCheckedChangeListener { button, check -> onProductionServerChanged(prefs, button, check) }
        additions.findViewById<CompoundButton>(R.id.precheck_switch)
            .apply { isChecked = prefs.isAllServicesPreChecked.toBooleanStrictOrNull() ?: false }
            .setOnCheckedChangeListener { button, check -> onAllServicesPreCheckedChanged(prefs, button, check) }
    }


    /**
     * Stores the switch state as "true" or "false", the exact strings the strict parse in
     * setAdditions reads back.
     */
    private fun onAllServicesPreCheckedChanged(
        prefs: CommonPrefs,
        compoundBut: CompoundButton,
        check: Boolean
    ) {
        prefs.isAllServicesPreChecked = check.toString()
    }

    /**
     * Updates the in-memory server flag first, then clears the stored session token so none from
     * the earlier setting is kept, then saves the flag as a string and shows a fixed toast. The
     * saved string comes from AzimuthApp.isProductionServer after the assignment, so memory and
     * prefs agree.
     */
    private fun onProductionServerChanged(
        prefs: CommonPrefs,
        compoundBut: CompoundButton,
        check: Boolean
    ) {
        AzimuthApp.isProductionServer = check
        prefs.clearSessionToken()
        prefs.isProductionServer = AzimuthApp.isProductionServer.toString()
        showToast("Обязательно перезапусти приложение")
    }

    /**
     * Resets both route points. Each one shows its placeholder text, hides its info block and
     * tints its icon with the neutral search colour. setDepartCity and setArriveCity do the
     * reverse.
     */
    override fun setDefaultsCityInfo() {
        requireView().findViewById<TextView>(R.id.textViewPointFrom).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.departInfoWrapper).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.imageViewDeparturePoint).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.color_search_text
            )
        )
        requireView().findViewById<TextView>(R.id.textViewPointTo).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.arriveInfoWrapper).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.imageViewArrivalPoint).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.color_search_text
            )
        )
    }

    /**
     * Hides the departure placeholder, tints the icon with the accent colour and fills code, city
     * and country from the CityItem; cityCodeEn supplies the code text.
     */
    override fun setDepartCity(departItem: CityItem) {
        requireView().findViewById<View>(R.id.textViewPointFrom).visibility = View.GONE
        requireView().findViewById<View>(R.id.departInfoWrapper).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imageViewDeparturePoint).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.colorAccent
            )
        )
        requireView().findViewById<TextView>(R.id.departCodeView).text = departItem.cityCodeEn
        requireView().findViewById<TextView>(R.id.departCityView).text = departItem.cityName
        requireView().findViewById<TextView>(R.id.departCountryView).text = departItem.country
    }

    /**
     * Mirror of setDepartCity for the arrival point, using the arrival views and the same three
     * CityItem fields.
     */
    override fun setArriveCity(arriveItem: CityItem) {
        requireView().findViewById<View>(R.id.textViewPointTo).visibility = View.GONE
        requireView().findViewById<View>(R.id.arriveInfoWrapper).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imageViewArrivalPoint).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.colorAccent
            )
        )
        requireView().findViewById<TextView>(R.id.arriveCodeView).text = arriveItem.cityCodeEn
        requireView().findViewById<TextView>(R.id.arriveCityView).text = arriveItem.cityName
        requireView().findViewById<TextView>(R.id.arriveCountryView).text = arriveItem.country
    }

    /**
     * Resets the departure date slot to its placeholder and neutral tint, then calls
     * clearArriveDate, so resetting the departure also resets the return slot.
     */
    override fun setDefaultsDateInfo() {
        requireView().findViewById<ImageView>(R.id.imageViewDepartureDate).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.color_search_text
            )
        )
        requireView().findViewById<TextView>(R.id.textViewDepartureDate).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.departDateViewWrapper).visibility = View.GONE
        clearArriveDate()
    }

    /**
     * Shows the date in two lines, with the primary tint on the icon. The first is day and month
     * from DateUtils. The second is the choose_city_item_name format string filled with the short
     * weekday and the year, in that order.
     */
    override fun setDepartDate(date: Date) {
        requireView().findViewById<ImageView>(R.id.imageViewDepartureDate).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.colorPrimary
            )
        )
        requireView().findViewById<TextView>(R.id.textViewDepartureDate).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.departDateViewWrapper).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.departDayMonthView).text = DateUtils.getDayWithMonth(date)
        requireView().findViewById<TextView>(R.id.departWeekYearView).text = String.format(
            getString(R.string.choose_city_item_name),
            DateUtils.getShortDayOfWeek(date),
            DateUtils.getYear(date)
        )
    }

    /**
     * Same display as setDepartDate for the return slot. It also shows the deleteDateReturn
     * button, which clearArriveDate hides again.
     */
    override fun setArriveDate(date: Date) {
        requireView().findViewById<ImageView>(R.id.imageViewReturnDate).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.colorPrimary
            )
        )
        requireView().findViewById<TextView>(R.id.textViewReturnDate).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.arriveDateViewWrapper).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.arriveDayMonthView).text =
            DateUtils.getDayWithMonth(date)
        requireView().findViewById<TextView>(R.id.arriveWeekYearView).text = String.format(
            getString(R.string.choose_city_item_name),
            DateUtils.getShortDayOfWeek(date),
            DateUtils.getYear(date)
        )
        requireView().findViewById<RelativeLayout>(R.id.deleteDateReturn).visibility = View.VISIBLE
    }

    /**
     * Undoes setArriveDate: neutral tint, placeholder text shown, date block and delete button
     * hidden.
     */
    override fun clearArriveDate() {
        requireView().findViewById<ImageView>(R.id.imageViewReturnDate).setColorFilter(
            ContextCompat.getColor(
                getCurrentContext(),
                R.color.color_search_text
            )
        )
        requireView().findViewById<TextView>(R.id.textViewReturnDate).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.arriveDateViewWrapper).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.deleteDateReturn).visibility = View.GONE
    }

    /**
     * Calls super first so the base fragment's listeners stay in place, then sends the taps to the
     * presenter. The boolean in chooseCity and chooseDate is true for departure and false for
     * arrival or return.
     */
    override fun setOnClickListeners() {
        super.setOnClickListeners()
        requireView().findViewById<TextView>(R.id.profileLink).setOnClickListener {
            val intent = Intent(context, UserProfileActivity::class.java)
            startActivity(intent)
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutPointFrom).setOnClickListener {
            presenter.chooseCity(true, appCompatActivity())
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutPointTo).setOnClickListener {
            presenter.chooseCity(false, appCompatActivity())
        }
        requireView().findViewById<ImageButton>(R.id.imageButtonChangePoint)
            .setOnClickListener {
                // The rotate animation is loaded again on each tap and played on the swap button,
                // while reverseDirection is asked of the presenter in the same tap.
                val anim: Animation = AnimationUtils.loadAnimation(
                    appCompatActivity().applicationContext,
                    R.anim.button_rotate
                )
                requireView().findViewById<ImageButton>(R.id.imageButtonChangePoint)
                    .startAnimation(anim)
                presenter.reverseDirection()
            }
        requireView().findViewById<RelativeLayout>(R.id.layoutDepartureDate)
            .setOnClickListener { presenter.chooseDate(true) }
        requireView().findViewById<RelativeLayout>(R.id.layoutReturnDate)
            .setOnClickListener { presenter.chooseDate(false) }
        requireView().findViewById<RelativeLayout>(R.id.deleteDateReturn)
            .setOnClickListener { presenter.clearArriveDate() }
        requireView().findViewById<LinearLayout>(R.id.wrapperPassCountView)
            .setOnClickListener { presenter.onPassengersCountClick() }
        requireView().findViewById<Button>(R.id.buttonSearch)
            .setOnClickListener { presenter.search() }
    }

    /**
     * Shows a ready-made passenger summary string exactly as the presenter built it.
     */
    override fun setPassengersCount(countInfo: String) {
        requireView().findViewById<TextView>(R.id.textViewCountPassengers).text = countInfo
    }

    /**
     * Tells BaseFragment to inflate fragment_main; all ids used in this class come from that
     * layout and its includes.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_main
    }

    /**
     * Ignores results that were cancelled or carry no data, then sends the data by request code.
     * For example, RESULT_OK with CHOOSE_CITY_CODE goes to presenter.setCityInfo. An unknown
     * request code falls through the when block and nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            CHOOSE_CITY_CODE -> presenter.setCityInfo(data)
            CHOOSE_DATE_CODE -> presenter.setDateInfo(data)
            SET_PASSENGERS_COUNT_CODE -> presenter.setPassengersCountInfo(data)
        }
    }

    /**
     * The presenter gets this fragment as its MainFragmentView, which is how its calls reach the
     * override methods above.
     */
    override fun instantiatePresenter(): MainFragmentPresenter {
        return MainFragmentPresenter(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the hint rotation started in onResume; the ?. makes this a no-op when no job was
        // created.
        HintsShuffle.job?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Runs in onDestroy, after super. Any Exception from the presenter's cleanup is caught
            // and dropped, so onDestroy still returns normally.
            presenter.onViewDestroyed()
        } catch (e: Exception) {
        }
    }
}
