/*
 * Declares the widest contract here. Besides showing passengers, pay methods, taxes, tickets,
 * loyalty values, rules and services, it hands adapter and contact data back to the caller and
 * manages field errors, focus and a register view.
 */
package ru.talledor.mvp.views

import android.view.View

import ru.talledor.mvp.models.UserProfile
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.selectoffer.Products
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.adapter.ConfirmRule
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType

interface PassengersView : BaseView {
    /**
     * Returns the passenger list held by the view, and getContactData returns the contact input as
     * UserProperties, so data also flows from the view back to its caller.
     */
    fun getAdapterData(): ArrayList<PassengerViewData>
    fun getContactData(): UserProperties
    fun showPassengerList(data: ArrayList<PassengerViewData>)
    fun updateBaseAdapterWithPassengers(data: ArrayList<PassengerViewData>)
    /**
     * showPayMethods takes the isFixedPrice flag as well, so both calls receive it.
     */
    fun changeFixedPriceState(isFixedPrice: Boolean)
    fun showPayMethods(payMethods: ArrayList<PayMethod>, isFixedPrice: Boolean)
    fun showTaxes(taxes: Int)
    /**
     * hasNoCheckedServices comes with the price in the same call.
     */
    fun showFinalPrice(price: Int, hasNoCheckedServices: Boolean)
    fun showTickets(tickets: List<Products>)
    fun showLoyaltySlider(value: Int)
    fun showLoyaltyPrice(value: Int)
    fun showConfirmRule(dataRules: ArrayList<ConfirmRule>, dataClickRules: ArrayList<ConfirmRule>)
    fun setTitle(firstText: String, secondText: String, isAnotherCountry: Boolean)
    fun showService(serviceType: ServiceType, isAvailable: Boolean)
    fun showAddPassengerButton()
    fun showAddContactsButton()
    fun changeTextForServiceButton(serviceType: ServiceType, resID: Int)
    fun showServiceCountPriceList(data: List<ServicePriceCountItem>)
    fun hideAdvices()
    fun enablePayment()
    fun disablePayment()
    fun showUseUserPropertiesCheckBox()
    fun showPriceService(isShow: Boolean, buttonText: String)
    /**
     * One overload takes only an id for a single field, while the other adds a position for a
     * field in a list. clearErrors follows the same pattern.
     */
    fun showEditTextError(resId: Int)
    fun clearErrors(resId: Int)
    fun showEditTextError(position: Int, resId: Int)
    fun clearErrors(position: Int, resId: Int)
    /**
     * The flag decides whether text change listeners are added after name, phone and email are
     * written.
     */
    fun writeToContactFields(name: String, phone: String, email: String, addTextChangedListeners: Boolean)
    fun showRegisterView()
    fun hideRegisterView()
    /**
     * Takes an Android View, so the caller must hold a reference to the widget it wants focused.
     */
    fun focusOnView(view: View)
    /**
     * The isSeatsChosen flag comes with the service list.
     */
    fun setChangeServiceContainers(services: List<Service>, isSeatsChosen: Boolean)
    fun setProfileContent(userProfile: UserProfile)
}
