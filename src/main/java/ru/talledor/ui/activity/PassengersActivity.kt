/*
 * The passenger-details and checkout screen of a booking flow, run as the view half of a presenter
 * pair: PassengersPresenter is created with this activity, gets the launching intent in onCreate,
 * and then calls back through PassengersView to fill the passenger list, contact fields,
 * extra-service blocks, loyalty slider, price breakdown and pay buttons. The PassengerAdapter in
 * the adapter field is the shared state: its data list is what service buttons, both pay buttons
 * and service results hand back to the presenter, so showPassengerList must have run before any of
 * those handlers fire. Service sub-screens opened with startActivityForResult report back through
 * onActivityResult, which asks the presenter to update service content and then the change-service
 * containers. User input flows out through click, check and text listeners that mostly just
 * forward to the presenter.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_passengers.*
import ru.talledor.R
import ru.talledor.mvp.models.UserProfile
import ru.talledor.mvp.models.UserProfileContact
import ru.talledor.mvp.models.UserProfilePassenger
import ru.talledor.mvp.presenters.PassengersPresenter
import ru.talledor.mvp.views.PassengersView
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.selectoffer.Products
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.ConfirmRule
import ru.talledor.ui.adapter.ConfirmRulesAdapter
import ru.talledor.ui.adapter.OnRecyclerItemClickListener
import ru.talledor.ui.adapter.PassengerAdapter
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServicePriceCountAdapter
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.adapter.UpdateRecyclerAdapter
import ru.talledor.ui.fragment.dialog.ErrorAlert
import ru.talledor.ui.fragment.dialog.PassengerDataDialog
import ru.talledor.ui.fragment.dialog.SelectPayMethodDialogFragment
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CHANGE_CANCEL_INSURANCE
import ru.talledor.utils.CHANGE_COVID_INSURANCE
import ru.talledor.utils.CHANGE_INSURANCE
import ru.talledor.utils.CHANGE_MEDICINE_INSURANCE
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.Passcat
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils.Companion.validatePhoneNumber
import ru.talledor.utils.delayedOnClick
import ru.talledor.utils.afterTextChanged
import ru.talledor.utils.contactWatcher
import ru.talledor.utils.gone
import ru.talledor.utils.hideSoftKeyboard
import ru.talledor.utils.showSoftKeyboard
import ru.talledor.utils.visible
import ru.talledor.utils.mask.ContactChangerWatcher
import ru.talledor.utils.mask.EditTextMask

/**
 * Besides PassengersView, the activity is the UpdateRecyclerAdapter whose update() rebuilds the
 * passenger adapter and the OnRecyclerItemClickListener that forwards item clicks to the
 * presenter; both roles are handed to PassengerAdapter when it is created.
 */
class PassengersActivity : BaseActivity<PassengersPresenter>(), PassengersView,
    UpdateRecyclerAdapter, OnRecyclerItemClickListener {

    /**
     * One watcher instance is attached to all three contact fields at once in
     * writeToContactFields, and the same reference is what gets removed from them when that method
     * is called with addTextChangedListeners false.
     */
    private var contactTextWatcher: ContactChangerWatcher? = null

    /**
     * Stays null until showPassengerList runs; most handlers below dereference it with !! and so
     * expect the list to have been shown first.
     */
    var adapter: PassengerAdapter? = null

    /**
     * The content view must be set before any synthetic view accessor is touched, and the
     * presenter is started last so that every view it calls into already exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passengers)
        backButton!!.setImageResource(R.drawable.ic_arrow_back)
        presenter!!.onViewCreated(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the presenter with this activity as its view.
     */
    override fun instantiatePresenter(): PassengersPresenter {
        return PassengersPresenter(this)
    }

    override fun hideAdvices() {
        autoCompleteAdvice.gone()
    }

    override fun setProfileContent(userProfile: UserProfile) {}

    /**
     * The another-country notice is appended to whatever document_alert already shows, on a new
     * line, so each call with isAnotherCountry true adds it again.
     */
    override fun setTitle(firstText: String, secondText: String, isAnotherCountry: Boolean) {
        setScreenTwoLineTitle(firstText, secondText)
        if (isAnotherCountry) document_alert!!.text =
            document_alert!!.text.toString() + "\n" + resources.getString(R.string.passenger_alert_documents_another_country)
    }

    /**
     * Creates a fresh adapter over the given list, passing the activity in three argument
     * positions and the presenter both as itself and through its model; smooth-scrollbar sizing is
     * turned off on the layout manager.
     */
    override fun showPassengerList(data: ArrayList<PassengerViewData>) {
        root_view.visible()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = false
        adapter = PassengerAdapter(data, this, this, supportFragmentManager, presenter!!.getDepartDate(), this, presenter!!.model, presenter!!)
        passenger_list.layoutManager = layoutManager
        passenger_list.adapter = adapter
    }

    /**
     * Shows an error view inside one passenger row; findViewHolderForAdapterPosition returns null
     * for a row that is not currently laid out, so the row at position must be bound when this is
     * called.
     */
    override fun showEditTextError(position: Int, resId: Int) {
        val itemView = passenger_list.findViewHolderForAdapterPosition(position)!!.itemView
        if (position > 0) passenger_list.findViewHolderForAdapterPosition(position - 1)?.itemView?.height
        val textView = itemView.findViewById<TextView>(resId)
        textView!!.visibility = View.VISIBLE
        showToast("Пожалуйста, исправьте отмеченные поля")
        root_view!!.post { textView.bottom }
    }

    /**
     * Same precondition as showEditTextError: the row at position must currently have a bound view
     * holder.
     */
    override fun clearErrors(position: Int, resId: Int) {
        val itemView = passenger_list.findViewHolderForAdapterPosition(position)!!.itemView
        val textView = itemView.findViewById<TextView>(resId)
        textView!!.visibility = View.GONE
    }

    /**
     * Contact-block variant: the error view is found in the activity layout rather than in a
     * passenger row, and the scroll view is then moved so the contacts block is at the top.
     */
    override fun showEditTextError(resId: Int) {
        val textView = findViewById<TextView>(resId)
        textView.visibility = View.VISIBLE
        showToast("Пожалуйста, исправьте отмеченные поля")
        val root_view = findViewById<NestedScrollView>(R.id.root_view)
        // Posting defers the scroll until after the pending layout pass, so the top of the
        // contacts block is measured with the newly visible error view in place.
        root_view?.post {
            val root_view = findViewById<NestedScrollView>(R.id.root_view)
            val super_contact_container = findViewById<View>(R.id.included_contacts)
            root_view?.scrollTo(0, super_contact_container.top)

        }
    }

    override fun clearErrors(resId: Int) {
        val textView = findViewById<TextView>(resId)
        textView.visibility = View.GONE
    }

    /**
     * Refreshes every row by building a new adapter rather than notifying the old one; the list is
     * copied into a new ArrayList so the new adapter owns its own list object, while the passenger
     * items themselves are shared.
     */
    override fun update() {
        if (adapter != null) {
            val data = ArrayList<PassengerViewData>()
            data.addAll(adapter!!.data)
            adapter = PassengerAdapter(data, this, this, supportFragmentManager, presenter!!.getDepartDate(), this, presenter!!.model, presenter!!)
            passenger_list.adapter = adapter
        }
    }

    /**
     * Item clicks from the adapter go straight to the presenter; nothing happens if the presenter
     * is null.
     */
    override fun onItemClick(item: Any) {
        presenter?.onItemClick(item)
    }

    override fun showAddContactsButton() {
        passenger_add_contact_view!!.visibility = View.VISIBLE
    }

    /**
     * Does nothing when the passenger list has not been shown yet.
     */
    override fun showAddPassengerButton() {
        if (adapter != null) {
            adapter!!.setAddButtons()
        }
    }

    /**
     * Collapsed state shows only dataRules[0], so dataRules needs at least one element; expanding
     * shows all of dataRules plus dataClickRules in a second list with a clickable item layout.
     * The add and clear handlers of the contacts block are also bound here, each call replacing
     * the previous ones.
     */
    override fun showConfirmRule(dataRules: ArrayList<ConfirmRule>, dataClickRules: ArrayList<ConfirmRule>) {
        confirm_click_list.gone()
        confirm_detail_button.visible()
        confirm_detail_button!!.text = getString(R.string.detail)
        confirm_list!!.layoutManager = LinearLayoutManager(this)
        confirm_list!!.adapter = ConfirmRulesAdapter(arrayListOf(dataRules[0]), this, R.layout.item_confirm)
        val context = this
        // Opens the passenger-data dialog over the presenter's saved passengers and contacts,
        // giving it the included contacts view and the presenter so a picked contact can be
        // written into that block.
        included_contacts.findViewById<TextView>(R.id.passenger_add_contact_view).setOnClickListener {
            val savedPassengers: ArrayList<UserProfilePassenger> = presenter!!.savedPassengers
            val savedContacts: ArrayList<UserProfileContact> = presenter!!.savedContacts


            PassengerDataDialog.createDialog(savedPassengers, savedContacts, false, null, null, included_contacts, context, null, null, presenter!!).
                    show(this.supportFragmentManager, "PassengerDataDialog")
        }
        // Clears the name, email and phone fields of the contacts block and then hides the clear
        // button itself.
        included_contacts.findViewById<TextView>(R.id.passenger_clear_contact_view).setOnClickListener {

            included_contacts.findViewById<TextInputEditText>(R.id.contact_view).text!!.clear()
            included_contacts.findViewById<TextInputEditText>(R.id.email_view).text!!.clear()
            included_contacts.findViewById<TextInputEditText>(R.id.phone_view).text!!.clear()
            included_contacts.findViewById<TextView>(R.id.passenger_clear_contact_view).visibility = View.GONE
        }
        confirm_detail_button!!.setOnClickListener {
            // The visibility of confirm_click_list is the only record of expanded versus
            // collapsed: GONE means collapsed, so this tap expands.
            if (confirm_click_list!!.visibility == View.GONE) {
                AnalyticsManager.sendEventYandexMetrica("bPurchaseMoreConditions")
                confirm_detail_button!!.text = getString(R.string.hide)
                confirm_detail_button!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_blue_24dp, 0, 0, 0)
                confirm_list!!.adapter = ConfirmRulesAdapter(dataRules, this, R.layout.item_confirm)
                confirm_click_list.visible()
                confirm_click_list!!.layoutManager = LinearLayoutManager(this)
                confirm_click_list!!.adapter = ConfirmRulesAdapter(dataClickRules, this, R.layout.item_click_confirm)
            } else {
                confirm_detail_button!!.text = getString(R.string.detail)
                confirm_detail_button!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                confirm_click_list.gone()
                confirm_list!!.adapter = ConfirmRulesAdapter(arrayListOf(dataRules[0]), this, R.layout.item_confirm)
            }
        }
    }

    /**
     * Inside with, adapter and layoutManager resolve to the RecyclerView's own properties, not to
     * the activity's adapter field, which stays untouched; the explicit this@PassengersActivity is
     * needed because this is the RecyclerView there, and a layout manager needs a Context.
     */
    override fun showServiceCountPriceList(data: List<ServicePriceCountItem>) {
        with(service_count_price_list) {
            val priceAdapter = ServicePriceCountAdapter()
            priceAdapter.data = data
            adapter = priceAdapter
            layoutManager = LinearLayoutManager(this@PassengersActivity)
        }
    }

    /**
     * Only the listed service types have a button here; any other type, such as MOBILE_TAX or
     * INSURANCE_MOMENTAL, falls to the empty else and no text changes.
     */
    override fun changeTextForServiceButton(serviceType: ServiceType, resID: Int) {
        when (serviceType) {
            ServiceType.INSURANCE -> insurance_change_button.text = getString(resID)
            ServiceType.COVID -> covid_insurance_change_button.text = getString(resID)
            ServiceType.CANCEL_INSURACNE -> cancel_insurance_change_button.text = getString(resID)
            ServiceType.MEAL -> meal_change_button.text = getString(resID)
            ServiceType.BAGGAGE -> choose_baggage_change_button.text = getString(resID)
            ServiceType.CABIN_BAGGAGE -> cabin_baggage_change_button.text = getString(resID)
            ServiceType.BGO_PET -> bgo_pet_change_button.text = getString(resID)
            ServiceType.PET -> pet_change_button.text = getString(resID)
            ServiceType.SMS -> sms_change_button.text = getString(resID)
            ServiceType.SEAT -> choose_seat_change_button.text = getString(resID)
            ServiceType.MEDICINE -> medicine_change_button.text = getString(resID)
            else -> {}
        }
    }

    override fun showService(serviceType: ServiceType, isAvailable: Boolean) {
        // SEAT is handled here but not by the change-container helpers. Any other type leaves the
        // layout untouched.
        val serviceContainer = when (serviceType) {
            ServiceType.INSURANCE -> insurance_service_container
            ServiceType.COVID -> covid_insurance_container
            ServiceType.CANCEL_INSURACNE -> cancel_insurance_container
            ServiceType.MEAL -> meal_service_container
            ServiceType.BAGGAGE -> baggage_service_container
            ServiceType.CABIN_BAGGAGE -> cabin_baggage_service_container
            ServiceType.BGO_PET -> bgo_pet_service_container
            ServiceType.PET -> pet_service_container
            ServiceType.SMS -> sms_container
            ServiceType.SEAT -> choose_seat_root
            ServiceType.MEDICINE -> medicine_container
            ServiceType.MOBILE_TAX -> mobile_tax_container
            else -> return
        }
        // gone() takes the container out of the layout entirely, so the space it used closes up
        // rather than staying blank.
        if (isAvailable) {
            serviceContainer.visible()
        } else {
            serviceContainer.gone()
        }
    }

    /**
     * Keeps the edit text and the slider in step in both directions and reports every accepted
     * value to the presenter. The text is set to "0" before the watcher is added, so that first
     * value is not reported. Each call adds one more watcher to the edit text.
     */
    override fun showLoyaltySlider(max: Int) {
        loyalty_wrapper.visible()
        loyalty_max_sum.text = max.toString()
        loyalty_edit_text.text = Editable.Factory.getInstance().newEditable("0")
        loyalty_slider.min = 0
        loyalty_slider.max = max
        loyalty_slider.step = 1
        loyalty_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example with max 500: typing 700 makes count 700, so the text is replaced with
            // "500"; that replacement runs this method again with 500, which moves the thumb and
            // reports 500, while the outer call, still holding 700, is outside 0..max and changes
            // nothing. Empty or non-numeric text gives a null count and is replaced with "0" the
            // same way. A negative number parses, but it is outside 0..max, so neither the thumb
            // nor the presenter change.
            override fun afterTextChanged(s: Editable?) {
                val thumb = loyalty_slider.getThumb(0)
                val count = s.toString().toIntOrNull()
                if (count != null && count > max) {
                    loyalty_edit_text.text = Editable.Factory.getInstance().newEditable(max.toString())
                }
                if (count == null || count.toString() == "00") {
                    loyalty_edit_text.text = Editable.Factory.getInstance().newEditable("0")
                }
                // The thumb and the presenter change only when the value differs from the thumb's;
                // this stops the loop with the slider listener, whose own text update arrives here
                // already equal to the thumb's value.
                if (count !== null && count in 0..max) if (thumb.value != count) {
                    thumb.value = count
                    presenter!!.updateLoyaltyValue(count)
                }
                // Replacing the text puts the cursor at the start, so it is moved back to the end
                // after every change.
                loyalty_edit_text.setSelection(loyalty_edit_text.length())

            }
        })
        // Dragging writes the value into the edit text and reports it here; the resulting
        // afterTextChanged finds the thumb already at that value and does not report it a second
        // time.
        loyalty_slider.setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
            loyalty_edit_text.text = Editable.Factory.getInstance().newEditable(value.toString())
            presenter!!.updateLoyaltyValue(value)
        }
    }

    /**
     * Shows or hides the fixed-price block as a whole and sets the label of its button.
     */
    override fun showPriceService(isShow: Boolean, buttonText: String) {
        cl_wrapper_fixed_price.visibility = if (isShow) View.VISIBLE else View.GONE
        button_price_service.text = buttonText
    }

    override fun changeFixedPriceState(isEnable: Boolean) {
        button_price_service.isEnabled = isEnable
    }

    /**
     * Uses the first product of each passenger category found with find; a category with no
     * product has its row hidden. The cost line takes the count and the fare rounded to a whole
     * number, so a fare of 1234.5 prints as 1235 and 1234.4 as 1234.
     */
    override fun showTickets(tickets: List<Products>) {
        val adult = tickets.find { it.passcat == Passcat.ADULT.value }
        val children = tickets.find { it.passcat == Passcat.CHILD.value }
        val infantData = tickets.find { it.passcat == Passcat.INFANT.value }

        // The let block ends with an assignment, so it returns Unit, which is not null; the elvis
        // branch therefore runs only when no adult product was found.
        adult?.let {
            final_price_adult_ticket.visible()
            final_price_adult_ticket_cost.text = getString(R.string.final_price_cost, it.count.toInt(), it.fare.toDouble().roundToInt())
        }
            ?: final_price_adult_ticket.gone()

        children?.let {
            final_price_child_ticket_cost.text = getString(R.string.final_price_cost, it.count.toInt(), it.fare.toDouble().roundToInt())
            final_price_child_ticket.visible()
        } ?: final_price_child_ticket.gone()

        infantData?.let {
            final_price_infant_ticket_cost.text = getString(R.string.final_price_cost, it.count.toInt(), it.fare.toDouble().roundToInt())
            final_price_infant_ticket.visible()
        } ?: final_price_infant_ticket.gone()
    }

    override fun showTaxes(taxes: Int) {
        final_price_taxes_cost.text = getString(R.string.service_price, taxes)
    }

    /**
     * Shows the loyalty discount row; nothing in this class hides it again.
     */
    override fun showLoyaltyPrice(value: Int) {
        final_price_loyalty.visible()
        final_price_loyalty_cost.text = getString(R.string.loyalty_price, value)
    }

    /**
     * The price-breakdown toggle is offered only when at least one service is checked.
     */
    override fun showFinalPrice(price: Int, hasNoCheckedServices: Boolean) {
        passenger_final_price.text = getString(R.string.service_price, price)
        if (hasNoCheckedServices) {
            final_price_detail_button.gone()
        } else {
            final_price_detail_button.visible()
        }
    }

    /**
     * First hides the containers of every checked type, then picks a mode. Nothing checked and no
     * seats: neither toggle is shown. Every counted type checked and seats chosen: containers are
     * shown with no toggle. Otherwise the detail toggle lets the user expand them. The click
     * handlers capture this call's services and isSeatsChosen and are replaced by the next call.
     * Containers of unchecked types are not touched here; their visibility comes from showService.
     */
    override fun setChangeServiceContainers(services: List<Service>, isSeatsChosen: Boolean) {
        hideChangeServiceContainers(services, isSeatsChosen)
        if (services.any { it.isChecked }.not() && isSeatsChosen.not()) {
            services_detail_button.gone()
            services_hide_button.gone()
        } else if (isAllServiceTypesChecked(services, isSeatsChosen)) {
            services_detail_button.gone()
            services_hide_button.gone()
            showChangeServiceContainers(services, isSeatsChosen)
        } else {
            services_detail_button.visible()
            services_hide_button.gone()
        }

        services_detail_button.setOnClickListener {
            showChangeServiceContainers(services, isSeatsChosen)
            services_hide_button.visible()
            services_detail_button.gone()
        }


        services_hide_button.setOnClickListener {
            hideChangeServiceContainers(services, isSeatsChosen)
            services_detail_button.visible()
            services_hide_button.gone()
        }
    }

    /**
     * A service matches an enum value when Service.type equals the enum's type string and it is
     * checked; seat selection comes only from the isSeatsChosen flag.
     */
    private fun hideChangeServiceContainers(services: List<Service>, isSeatsChosen: Boolean) {
        for (type in ServiceType.values()) {
            if (services.any { it.type == type.type && it.isChecked }) {
                hideChangeServiceContainer(type)
            }
        }
        if (isSeatsChosen) {
            choose_seat_root.gone()
        }
    }

    /**
     * Mirror of hideChangeServiceContainers with the same matching rule, making the same
     * containers visible.
     */
    private fun showChangeServiceContainers(services: List<Service>, isSeatsChosen: Boolean) {
        for (type in ServiceType.values()) {
            if (services.any { it.type == type.type && it.isChecked }) {
                showChangeServiceContainer(type)
            }
        }
        if (isSeatsChosen) {
            choose_seat_root.visible()
        }
    }

    /**
     * Returns true only when every remaining distinct type has at least one checked entry and
     * seats are chosen. Example: meal checked, baggage unchecked, insurance checked, seats chosen
     * gives false, since insurance is excluded and baggage fails; checking baggage as well gives
     * true. When every type is excluded the loop never runs, isChecked stays false and the result
     * is false even with seats chosen.
     */
    private fun isAllServiceTypesChecked(services: List<Service>, isSeatsChosen: Boolean): Boolean {
        // These service types are left out of the check
        val serviceTypes = services.map { it.type }
            .filter {
                it != "medicine" && it != "seat" && it != "gp"
                        && it != "checkin" && it != "life"
                        && it != "special_services" && it != "price"
                        && it != "lounge" && it != "insurance"
            }
            .distinct()
        var isChecked = false
        for (serviceType in serviceTypes) {
            isChecked = services.any { it.type == serviceType && it.isChecked }
            if (!isChecked) {
                return false
            }
        }
        return isChecked && isSeatsChosen
    }

    /**
     * INSURANCE_MOMENTAL shares the same container as INSURANCE, so either of them being checked
     * shows it.
     */
    private fun showChangeServiceContainer(serviceType: ServiceType) {
        val serviceContainer = when (serviceType) {
            ServiceType.INSURANCE -> insurance_service_container
            ServiceType.COVID -> covid_insurance_container
            ServiceType.CANCEL_INSURACNE -> cancel_insurance_container
            ServiceType.MEAL -> meal_service_container
            ServiceType.BAGGAGE -> baggage_service_container
            ServiceType.CABIN_BAGGAGE -> cabin_baggage_service_container
            ServiceType.BGO_PET -> bgo_pet_service_container
            ServiceType.PET -> pet_service_container
            ServiceType.SMS -> sms_container
            ServiceType.MEDICINE -> medicine_container
            ServiceType.MOBILE_TAX -> mobile_tax_container
            ServiceType.INSURANCE_MOMENTAL -> insurance_service_container
            else -> return
        }
        serviceContainer.visible()
    }

    /**
     * Uses the same type-to-container mapping as showChangeServiceContainer, hiding instead of
     * showing.
     */
    private fun hideChangeServiceContainer(serviceType: ServiceType) {
        val serviceContainer = when (serviceType) {
            ServiceType.INSURANCE -> insurance_service_container
            ServiceType.COVID -> covid_insurance_container
            ServiceType.CANCEL_INSURACNE -> cancel_insurance_container
            ServiceType.MEAL -> meal_service_container
            ServiceType.BAGGAGE -> baggage_service_container
            ServiceType.CABIN_BAGGAGE -> cabin_baggage_service_container
            ServiceType.BGO_PET -> bgo_pet_service_container
            ServiceType.PET -> pet_service_container
            ServiceType.SMS -> sms_container
            ServiceType.MEDICINE -> medicine_container
            ServiceType.MOBILE_TAX -> mobile_tax_container
            ServiceType.INSURANCE_MOMENTAL -> insurance_service_container
            else -> return
        }
        serviceContainer.gone()
    }

    /**
     * Reads the three contact fields as they stand, with the phone text still in its masked form;
     * the second and third UserProperties arguments are always empty strings here.
     */
    override fun getContactData(): UserProperties {
        return UserProperties(contact_view.text.toString(), "", "", email_view.text.toString(), phone_view.text.toString())
    }

    /**
     * hideRegisterView unchecks register_view, which fires whichever checked-change listener
     * register_view holds at that moment, if it was checked.
     */
    override fun showUseUserPropertiesCheckBox() {
        personal_wrapper_view!!.visibility = View.VISIBLE
        hideRegisterView()
    }

    /**
     * Does nothing unless the auto-register flag is on. The box is checked before the new listener
     * is set, so that change still reaches the listener from setOnClickListeners
     * (setRegisterData); after this, the new listener replaces it and reports changes through
     * setRegistrationAgreement instead.
     */
    override fun showRegisterView() {
        if (FeatureFlagsUtil.isAutoRegisterEnabled())
        {
            personal_wrapper_view!!.visibility = View.GONE
            register_view!!.isChecked = true
            register_wrapper_view!!.visibility = View.VISIBLE
            register_view!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    isInRussia_wrapper_view!!.visibility = View.VISIBLE
                    presenter!!.setRegistrationAgreement(true)
                } else {
                    // Unchecking is_in_russia_view fires its own listener, so the presenter also
                    // learns that the country flag is now false.
                    isInRussia_wrapper_view!!.visibility = View.GONE
                    is_in_russia_view!!.isChecked = false
                    presenter!!.setRegistrationAgreement(false)
                }
            }
            isInRussia_wrapper_view!!.visibility = View.VISIBLE
        }
    }

    /**
     * Unchecking register_view fires its current checked-change listener if the box was checked;
     * both wrappers are then hidden.
     */
    override fun hideRegisterView() {
        register_view!!.isChecked = false
        register_wrapper_view!!.visibility = View.GONE
        isInRussia_wrapper_view!!.visibility = View.GONE
    }

    /**
     * The phone is written one character at a time with '+', '(', ')' and '-' dropped, so
     * "+7(999)123-45-67" is appended as "79991234567", and every text watcher on the field, the
     * phone mask included, sees each character. The fields are filled before the contact watcher
     * is added and while an existing one is still attached, so filling never fires a newly added
     * watcher but does fire one that is about to be removed.
     */
    override fun writeToContactFields(name: String, phone: String, email: String, addTextChangedListeners: Boolean) {
        contact_view.setText(Editable.Factory.getInstance().newEditable(name))
        email_view.setText(Editable.Factory.getInstance().newEditable(email))
        phone_view.setText(Editable.Factory.getInstance().newEditable(""))
        phone.forEach { char ->
            if (char != '+' && char != '(' && char != ')' && char != '-') {
                phone_view.text!!.append(char)
            }
        }
        val noData = name.isEmpty() && phone.isEmpty() && email.isEmpty()
        if (addTextChangedListeners) {
            // A new watcher is made on every call with true; noData tells it whether all three
            // values arrived empty.
            contactTextWatcher = ContactChangerWatcher(personal_view, passenger_clear_contact_view, noData)
            contact_view.addTextChangedListener(contactTextWatcher)
            email_view.addTextChangedListener(contactTextWatcher)
            phone_view.addTextChangedListener(contactTextWatcher)
        } else {
            contact_view.removeTextChangedListener(contactTextWatcher)
            email_view.removeTextChangedListener(contactTextWatcher)
            phone_view.removeTextChangedListener(contactTextWatcher)
        }
        // With nothing written there is nothing to clear, so the clear button is hidden whatever
        // the watcher does.
        if (noData) {
            passenger_clear_contact_view.gone()
        }

    }

    /**
     * Binds every listener of the screen after the base class binds its own; clickCount is a local
     * captured by the header tap listener and lives as long as that listener.
     */
    override fun setOnClickListeners() {
        super.setOnClickListeners()
        var clickCount = 0
        // Any phone text that fails validation shows the wrong-number message under the field;
        // text that passes hides it and runs contactWatcher on the field again.
        phone_view.afterTextChanged {
            if (it.validatePhoneNumber() != TextValidationErrors.OK) {
                phone_view_error.text = applicationContext.getString(R.string.passenger_wrong_phone_number)
                phone_view_error.visibility = View.VISIBLE
            } else {
                phone_view_error.visibility = View.GONE
                phone_view.contactWatcher(phone_wrapper_view, phone_view, phone_view_error)
            }
        }
        // Checking asks the presenter to fill the contact fields and hides the clear button;
        // unchecking asks it to put back the earlier contact data.
        personal_view!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                included_contacts.findViewById<TextView>(R.id.passenger_clear_contact_view).visibility = View.GONE
                presenter!!.writeContactData()
            } else presenter!!.restoreDataForContacts()
        }
        register_view!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> presenter!!.setRegisterData(isChecked) }
        // A change of country also hides any email error left by a previous pay attempt.
        is_in_russia_view!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            presenter!!.setCountryIsInRussia(isChecked)
            email_view_error.gone()
        }
        // Together with closeKeyboard this gives tap-to-type fields: a tap makes the field
        // focusable in touch mode and, after the click has been handled, focuses it and opens the
        // keyboard. Losing focus turns that off again, so a field that is focusable in touch mode
        // takes focus on the next tap instead of running this click listener only while it keeps
        // focus.
        val openKeyboard = View.OnClickListener { view: View? ->
            view!!.isFocusableInTouchMode = true
            view.post {
                view.requestFocus()
                view.showSoftKeyboard(view, view.context)
            }
        }
        val closeKeyboard = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                view!!.isFocusableInTouchMode = false
                view.hideSoftKeyboard(view, view.context)
            }
        }
        // The button's current text is the toggle state: if it reads the detail label, the
        // breakdown list is expanded.
        final_price_detail_button.setOnClickListener {
            if (final_price_detail_button.text == getString(R.string.detail)) {
                AnalyticsManager.sendEventYandexMetrica("bPurchaseMoreCost")
                final_price_detail_button.text = getString(R.string.hide)
                final_price_detail_button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_blue_24dp, 0, 0, 0)
                service_count_price_list.visible()
            } else {
                final_price_detail_button.text = getString(R.string.detail)
                final_price_detail_button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                service_count_price_list.gone()
            }
        }
        // Hidden message after 30 taps on the contact header
        passenger_contact_view.setOnClickListener {
            if (++clickCount == 30)
                showToast(applicationContext.getString(R.string.easter))
        }
        meal_change_button!!.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bPurchaseFood")
            // Service buttons pass the current passenger rows to the presenter, or to the
            // sub-screen through the intent extras.
            presenter!!.showMealSelectionPage(adapter!!.data)
        }
        insurance_change_button!!.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bPurchaseInsurance")
            val intent = Intent(this, PassengerInsuranceActivity::class.java)
            intent.putExtra("PASSENGERS", adapter!!.data)
            intent.putExtra("SERVICE_TYPE", ServiceType.INSURANCE)
            // The request code comes back to onActivityResult and is passed to the presenter. Each
            // insurance kind has its own code, and these must match what updateServiceContent expects.
            startActivityForResult(intent, CHANGE_INSURANCE)
        }
        covid_insurance_change_button.setOnClickListener {
            val intent = Intent(this, PassengerInsuranceActivity::class.java)
            intent.putExtra("PASSENGERS", adapter!!.data)
            intent.putExtra("SERVICE_TYPE", ServiceType.COVID)
            startActivityForResult(intent, CHANGE_COVID_INSURANCE)
        }
        cancel_insurance_change_button.setOnClickListener {
            val intent = Intent(this, PassengerInsuranceActivity::class.java)
            intent.putExtra("PASSENGERS", adapter!!.data)
            intent.putExtra("SERVICE_TYPE", ServiceType.CANCEL_INSURACNE)
            startActivityForResult(intent, CHANGE_CANCEL_INSURANCE)
        }
        // Unlike the other insurance kinds, medicine also passes the service name that the
        // presenter supplies.
        medicine_change_button.setOnClickListener {
            val intent = Intent(this, PassengerInsuranceActivity::class.java)
            intent.putExtra("PASSENGERS", adapter!!.data)
            intent.putExtra("SERVICE_TYPE", ServiceType.MEDICINE)
            intent.putExtra("SERVICE_NAME", presenter!!.getMedicineName())
            startActivityForResult(intent, CHANGE_MEDICINE_INSURANCE)
        }
        choose_seat_change_button!!.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bPurchasePlace")
            presenter!!.changeSeats(false)
        }
        choose_baggage_change_button!!.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bPurchaseBaggage")
            presenter!!.changeBaggage(adapter!!.data)
        }
        // Same baggage entry point as the baggage button, with the extra flag set for cabin
        // baggage.
        cabin_baggage_change_button!!.setOnClickListener {
            presenter!!.changeBaggage(adapter!!.data, true)
        }
        mobile_tax_button.setOnClickListener {
            presenter!!.showMobileTaxPage(adapter!!.data)
        }
        bgo_pet_change_button!!.setOnClickListener {
            presenter!!.changeBgoPet(adapter!!.data)
        }
        pet_change_button!!.setOnClickListener {
            presenter!!.changePet(adapter!!.data)
        }
        checkbox_register_passenger.setOnCheckedChangeListener { _, isChecked ->
            presenter!!.setRegistrationAgreement(isChecked)
        }
        backButton!!.setOnClickListener { presenter!!.onBackPressed() }
        imageItemRightButton!!.visibility = View.VISIBLE
        imageItemRightButton!!.setImageResource(R.drawable.ic_call)
        imageItemRightButton!!.setOnClickListener { onCall() }
        // The fixed price is dropped first, then the names are checked against the document type,
        // then the trimmed email through the presenter; only if both pass are the trimmed email,
        // the raw phone text, the passenger rows, the contact name and the selected contact sent
        // to onPay. The email error text is reset to the general message first and only the failed
        // presenter check switches it to the country message and shows it. A null presenter counts
        // as a failed email check.
        button_pay.delayedOnClick(500) {
            presenter!!.removeFixedPrice()
            email_view_error.text = resources.getString(R.string.passenger_wrong_email_value)
            if (adapter!!.data.any { isWrongDataEnter(it) }) {
                val errorText = this.getString(R.string.data_enter_error)
                ErrorAlert.createErrorAlert(errorText).show(supportFragmentManager, "Error")
            } else if (presenter?.validateEmail(email_view.text.toString().trimEnd()) == true) {
                presenter!!
                    .onPay(email_view.text.toString().trimEnd(), phone_view.text.toString(),
                        adapter!!.data, contact_view.text.toString(), presenter!!.selectedContact)
            } else {
                email_view_error.text = resources.getString(R.string.register_country_emails)
                email_view_error.visible()
                showApiError(resources.getString(R.string.register_country_emails_popup))
            }
        }
        sms_change_button!!.setOnClickListener { presenter!!.changeSmsInfo() }
        email_view.setOnClickListener(openKeyboard)
        phone_view.setOnClickListener(openKeyboard)
        contact_view.setOnClickListener(openKeyboard)
        email_view.onFocusChangeListener = closeKeyboard
        phone_view.onFocusChangeListener = closeKeyboard
        contact_view.onFocusChangeListener = closeKeyboard
        contact_view.contactWatcher(contact_wrapper_view, contact_view, contact_view_error)
        phone_view.contactWatcher(phone_wrapper_view, phone_view, phone_view_error)
        email_view.contactWatcher(email_wrapper_view, email_view, email_view_error)
        // Masks phone input to the "+#(###)###-##-##" pattern as it is typed.
        phone_view.addTextChangedListener(EditTextMask("+#(###)###-##-##"))

        main_wrapper.setOnClickListener { main_wrapper.hideSoftKeyboard(it, this) }

        // Same checks and the same email-error handling as the pay button, but payment goes
        // through onPayByFixedPrice and the fixed price is not removed first.
        button_price_service.delayedOnClick(500) {
            val data = adapter!!.data
            email_view_error.text = resources.getString(R.string.passenger_wrong_email_value)
            if (data.any { isWrongDataEnter(it) }) {
                val errorText = getString(R.string.data_enter_error)
                ErrorAlert.createErrorAlert(errorText).show(supportFragmentManager, "Error")
            } else if (presenter?.validateEmail(email_view.text.toString().trimEnd()) == true) {
                presenter?.onPayByFixedPrice(email_view.text.toString().trimEnd(),
                        phone_view.text.toString(),
                        adapter!!.data, contact_view.text.toString(),
                        presenter!!.selectedContact)
            } else {
                email_view_error.text = resources.getString(R.string.register_country_emails)
                email_view_error.visible()
                showApiError(resources.getString(R.string.register_country_emails_popup))
            }
        }

        // Opens the fixed-price rules page in the in-app web view, taking the title and address
        // from string resources.
        tv_fixed_price_rules.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("TARIFF_TITLE", getString(R.string.fixed_price_title))
            intent.putExtra("TARIFF_URL", getString(R.string.fixed_price_service_rules_url))
            startActivity(intent)
        }
    }

    /**
     * Both payment paths are always switched together, here and in enablePayment.
     */
    override fun disablePayment() {
        button_pay.isEnabled = false
        button_price_service.isEnabled = false
    }

    override fun enablePayment() {
        button_pay.isEnabled = true
        button_price_service.isEnabled = true
    }

    /**
     * Requires the passenger list to have been shown.
     */
    override fun getAdapterData(): ArrayList<PassengerViewData> {
        return adapter!!.data
    }

    /**
     * Only RESULT_OK results are forwarded, so a cancelled sub-screen changes nothing. The request
     * code tells the presenter which service screen answered, and the containers are refreshed
     * afterwards from the current passenger rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            presenter!!.updateServiceContent(requestCode, data)
            presenter!!.updateChangeServiceContainers(adapter!!.data)
        }
    }

    /**
     * After the current adapter takes the new rows, update() swaps in a fresh adapter built from a
     * copy of them, so every row is rebound.
     */
    override fun updateBaseAdapterWithPassengers(data: ArrayList<PassengerViewData>) {
        adapter!!.update(data)
        update()
    }

    /**
     * The chosen method goes to continuePayment; dismissing through the second callback calls
     * abortPayment.
     */
    override fun showPayMethods(payMethods: ArrayList<PayMethod>, isFixedPrice: Boolean) {
        SelectPayMethodDialogFragment.newInstance(payMethods, isFixedPrice,
            { presenter!!.continuePayment(it) }, { presenter!!.abortPayment() })
            .show(supportFragmentManager, "pay")
    }

    // Name letters must match the alphabet expected for the document type
    private fun isWrongDataEnter(passenger: PassengerViewData): Boolean {
        // True when any of name, surname or middle name contains a Latin letter while docType is
        // "PS", or a Cyrillic letter while docType is "PSP" or "NP"; any other docType is never
        // flagged. Example: surname "Smith" with "PS" returns true, and either pay button then
        // shows the data error instead of paying.
        return ((("[a-zA-Z]".toRegex().containsMatchIn(passenger.name)
                || "[a-zA-Z]".toRegex().containsMatchIn(passenger.surname)
                || "[a-zA-Z]".toRegex().containsMatchIn(passenger.middleName))
                && passenger.docType == "PS")
                || (("[а-яА-Я]".toRegex().containsMatchIn(passenger.name)
                || "[а-яА-Я]".toRegex().containsMatchIn(passenger.surname)
                || "[а-яА-Я]".toRegex().containsMatchIn(passenger.middleName))
                && (passenger.docType == "PSP" || passenger.docType == "NP")))
    }

    /**
     * super is not called, so the back key does not close the screen on its own; the presenter
     * decides what happens.
     */
    override fun onBackPressed() {
        presenter!!.onBackPressed()
    }

    /**
     * The presenter is told the view is gone only after the base class has finished its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onViewDestroyed()
    }

    override fun focusOnView(view: View) {}

}
