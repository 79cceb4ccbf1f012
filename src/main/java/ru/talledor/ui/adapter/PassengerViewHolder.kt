/*
 * Binds one passenger row of the booking form to a PassengerViewData item and writes the user's
 * choices back into that item. bind is the entry point: it fills every field from the item,
 * attaches text watchers through textWatcherNames, and calls setValidation to pick the
 * document-number mask and validator for item.docType. Popups (showDocTypes, showCountry) and date
 * pickers (showDatePicker, falling back to showOldDatePicker) also change the item, then call
 * activity.enablePayment or update.update. Each holder keeps its reusable masks and its
 * nameWatchers between binds, while PassengerAdapter's companion members are shared by all rows.
 * Birth-date limits are computed from departDate.
 */
package ru.talledor.ui.adapter

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.InputFilter
import android.text.TextWatcher
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.view.Menu
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TextView.BufferType
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date
import ru.talledor.R
import ru.talledor.mvp.models.PassengersModel
import ru.talledor.mvp.models.UserProfilePassenger
import ru.talledor.mvp.presenters.PassengersPresenter
import ru.talledor.ui.activity.ChooseSpecialServiceActivity
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.fragment.dialog.PassengerDataDialog
import ru.talledor.utils.AgeUtils
import ru.talledor.utils.CHANGE_SPECIAL_SERVICES
import ru.talledor.utils.DateUtils
import ru.talledor.utils.DocTypeUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.Passcat
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils.Companion.validatePassport
import ru.talledor.utils.afterTextChanged
import ru.talledor.utils.gone
import ru.talledor.utils.hideSoftKeyboard
import ru.talledor.utils.showSoftKeyboard
import ru.talledor.utils.visible
import ru.talledor.utils.db.Country
import ru.talledor.utils.mask.EditTextMask
import ru.talledor.utils.prefs.CommonPrefs

class PassengerViewHolder(
    val view: View,
    val data: List<PassengerViewData>,
    context: Context,
    private val update: UpdateRecyclerAdapter,
    val departDate: Date,
    var activity: PassengersActivity,
    var model: PassengersModel,
    val presenter: PassengersPresenter
) : RecyclerView.ViewHolder(view) {
    /**
     * Kept as fields so bind can remove these exact instances before setValidation adds masks
     * again; psMask is added for docType "PS", and defaultMask for an empty docType and by the
     * clear button.
     */
    private val psMask: EditTextMask = EditTextMask("##########")
    private val pspMask: EditTextMask = EditTextMask("#########")
    private val defaultMask: EditTextMask = EditTextMask("#########################")

    /**
     * The name watchers of the passenger bound last, by field. bind removes them before it fills
     * the fields, so a recycled holder doesn't write the new passenger into the previous one.
     */
    private val nameWatchers = HashMap<EditText, TextWatcher>()

    /**
     * A tap makes the field focusable in touch mode, then asks for focus and the keyboard.
     * onFocusChange turns the flag off again, so a field only takes focus after an explicit tap.
     */
    private val editClick = OnClickListener { v ->
        v.isFocusableInTouchMode = true
        // Posting runs requestFocus on a later turn of the message loop, after the focusable flag
        // and the current click have been handled.
        v.post {
            v.requestFocus()
            v.showSoftKeyboard(v, v.context)
        }
    }

    /**
     * Reverses editClick once focus leaves: the field stops taking touch focus and the keyboard is
     * hidden.
     */
    private val onFocusChange = OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            v.isFocusableInTouchMode = false
            v.hideSoftKeyboard(v, v.context)
        }
    }

    /**
     * Holders are recycled, so every field, visibility and listener that depends on the item is
     * set again here. Listeners capture this call's item and position.
     */
    @SuppressLint("SetTextI18n", "RestrictedApi")
    fun bind(
        item: PassengerViewData,
        data: List<PassengerViewData>,
        position: Int,
        countries: ArrayList<Country>,
        context: Context,
        fragmentManager: FragmentManager
    ) {
        // Drops any focus left over from the row this holder showed before, so the keyboard
        // doesn't stay up for a field that now belongs to another passenger.
        view.clearFocus()
        // A tap on the row background hides the keyboard.
        view.findViewById<RelativeLayout>(R.id.root_view).setOnClickListener {
            view.findViewById<RelativeLayout>(R.id.root_view).hideSoftKeyboard(
                it,
                view.findViewById<RelativeLayout>(R.id.root_view).context
            )
        }

        // Every call to bind appends this row's add button and shimmer to collections shared by
        // all rows.
        PassengerAdapter.buttonsList.add(view.findViewById<TextView>(R.id.passenger_add_view))
        PassengerAdapter.shimmerList.add(view.findViewById(R.id.addContactsShimmer))
        // hasUserId is checked again below as one of the conditions for the loyalty hint.
        val hasUserId = CommonPrefs(view.context).userId.isNotBlank()
        if (!hasUserId) {
            view.findViewById<ShimmerFrameLayout>(R.id.addContactsShimmer).gone()
        }
        // Builds the header from a format string, a one-based number and the age-group word.
        // Position 0 gives "1" as the number, with the plural form chosen by AgeUtils for the
        // item's type.
        view.findViewById<TextView>(R.id.passenger_type_view).text = String.format(
            view.context.getString(R.string.passenger_type_format),
            (position + 1).toString(),
            AgeUtils.getRussianAgeNamePluralForm(
                view.findViewById<TextView>(R.id.passenger_type_view).context,
                item.passengerType.value
            )
        )

        // Must run before the setText calls below. Because nameWatchers holds the watchers for all
        // six fields that textWatcherNames handles, the doc-number, loyalty and custom-country
        // watchers are also detached before their fields are refilled.
        nameWatchers.forEach { (edit, watcher) -> edit.removeTextChangedListener(watcher) }
        view.findViewById<TextInputEditText>(R.id.surname_view).setText(item.surname)
        view.findViewById<TextInputEditText>(R.id.name_view).setText(item.name)
        view.findViewById<TextInputEditText>(R.id.middle_name_view).setText(item.middleName)

        view.findViewById<TextInputEditText>(R.id.surname_view).setOnClickListener(editClick)
        view.findViewById<TextInputEditText>(R.id.name_view).setOnClickListener(editClick)
        view.findViewById<TextInputEditText>(R.id.middle_name_view).setOnClickListener(editClick)

        view.findViewById<TextInputEditText>(R.id.surname_view).onFocusChangeListener = onFocusChange
        view.findViewById<TextInputEditText>(R.id.name_view).onFocusChangeListener = onFocusChange
        view.findViewById<TextInputEditText>(R.id.middle_name_view).onFocusChangeListener = onFocusChange

        // Once saved passengers exist, the add button is shown and its shimmer placeholder hidden.
        if (presenter.savedPassengers.isNotEmpty()) {
            view.findViewById<TextView>(R.id.passenger_add_view).visibility = View.VISIBLE
            view.findViewById<ShimmerFrameLayout>(R.id.addContactsShimmer).gone()
        }

        // Type codes that filter savedPassengers for the add dialog below. The when has no else
        // and still covers every Passcat value, so Passcat has exactly these three cases.
        val passengerType: String = when (item.passengerType) {
            Passcat.ADULT -> "ADT"
            Passcat.CHILD -> "CHD"
            Passcat.INFANT -> "INF"
        }

        // The flag only ever makes the block visible. The infant check further down hides it
        // again.
        if (FeatureFlagsUtil.isSpecialServiceEnabled()) {
            view.findViewById<LinearLayout>(R.id.item_special_service).visible()
        }

        val isLoyaltyHintShown = CommonPrefs(view.context).isLoyaltyHintShown

        // The hint is shown only for the row with passengerId "ADT1" and only when all of these
        // hold: a user id is present, the hint flag is still blank, and the profile has a loyalty
        // card number. Tapping any of the four views below hides the hint and stores "true", so
        // later binds skip it.
        if (item.passengerId == "ADT1" && hasUserId && isLoyaltyHintShown.isBlank()
            && presenter.model.profileLoyaltyCardNumber.isNotBlank()
        ) {
            view.findViewById<View>(R.id.loyalty_card_hint).visible()
            view.findViewById<View>(R.id.loyalty_card_hint).setOnClickListener {
                view.findViewById<View>(R.id.loyalty_card_hint).gone()
                CommonPrefs(view.context).isLoyaltyHintShown = "true"
            }
            view.findViewById<RelativeLayout>(R.id.wrapper_ff_number_view).setOnClickListener {
                view.findViewById<View>(R.id.loyalty_card_hint).gone()
                CommonPrefs(view.context).isLoyaltyHintShown = "true"
            }
            view.findViewById<TextInputLayout>(R.id.input_ff_number_view).setOnClickListener {
                view.findViewById<View>(R.id.loyalty_card_hint).gone()
                CommonPrefs(view.context).isLoyaltyHintShown = "true"
            }
            view.findViewById<TextInputEditText>(R.id.ff_number_view).setOnClickListener {
                view.findViewById<View>(R.id.loyalty_card_hint).gone()
                CommonPrefs(view.context).isLoyaltyHintShown = "true"
            }
        }

        // Opens the saved-passenger dialog, offering only entries whose type matches this row's
        // code. For example, a CHILD row offers only entries of type "CHD". The bind arguments are
        // packed into PassengersAutoCompliteBindObject for the dialog.
        view.findViewById<TextView>(R.id.passenger_add_view).setOnClickListener {
            activity.focusOnView(view)
            val dialog = PassengerDataDialog.createDialog(
                presenter.savedPassengers.filter { it.type == passengerType } as ArrayList<UserProfilePassenger>,
                presenter.savedContacts, true, item, item.passengerType,
                view, activity, this,
                PassengersAutoCompliteBindObject(
                    item,
                    data,
                    position,
                    countries,
                    context,
                    fragmentManager
                ),
                presenter
            )
            dialog.show(fragmentManager, "PassengerDataDialog")
        }

        // Empties the row's fields and hides the clear button. Of the item's fields, only country
        // is set here, to Russia/RU. The document number gets defaultMask, the mask setValidation
        // uses when docType is empty.
        view.findViewById<TextView>(R.id.passenger_clear_view).setOnClickListener {
            view.findViewById<TextInputEditText>(R.id.surname_view).text!!.clear()
            view.findViewById<TextInputEditText>(R.id.name_view).text!!.clear()
            view.findViewById<TextInputEditText>(R.id.middle_name_view).text!!.clear()
            view.findViewById<TextInputEditText>(R.id.birth_view).text!!.clear()
            view.findViewById<TextInputEditText>(R.id.doc_type_view).text!!.clear()
            view.findViewById<TextInputEditText>(R.id.country_view).visibility = View.GONE
            view.findViewById<TextInputEditText>(R.id.doc_date_view).text!!.clear()
            item.country = Country("Россия", "RU")
            view.findViewById<TextInputEditText>(R.id.doc_number_view).text!!.clear()
            view.findViewById<TextInputEditText>(R.id.doc_number_view).addTextChangedListener(defaultMask)
            view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
            view.findViewById<TextView>(R.id.passenger_clear_view).visibility = View.GONE
            view.findViewById<TextInputEditText>(R.id.ff_number_view).text?.clear()
            activity.focusOnView(view)
        }

        // The third argument tells PassengerNameTextWatcher which field it serves: 0 surname, 1
        // name, 2 middle name, 3 document number, 4 loyalty number, 5 custom country.
        textWatcherNames(
            view.findViewById<RelativeLayout>(R.id.surname_wrapper_view),
            view.findViewById<TextInputEditText>(R.id.surname_view),
            0,
            item,
            view.findViewById<TextView>(R.id.surname_view_error),
            context
        )
        textWatcherNames(
            view.findViewById<RelativeLayout>(R.id.name_wrapper_view),
            view.findViewById<TextInputEditText>(R.id.name_view),
            1,
            item,
            view.findViewById<TextView>(R.id.name_view_error),
            context
        )
        textWatcherNames(
            view.findViewById<RelativeLayout>(R.id.middle_wrapper_view),
            view.findViewById<TextInputEditText>(R.id.middle_name_view),
            2,
            item,
            view.findViewById<TextView>(R.id.mid_name_view_error),
            context
        )

        // Any value other than FEMALE, including an unset one, shows male as checked.
        if (item.sex.value == Sex.FEMALE.value) {
            view.findViewById<RadioButton>(R.id.female_view).isChecked = true
            view.findViewById<RadioButton>(R.id.male_view).isChecked = false
        } else {
            view.findViewById<RadioButton>(R.id.female_view).isChecked = false
            view.findViewById<RadioButton>(R.id.male_view).isChecked = true
        }
        // The two buttons exclude each other by hand: when one becomes checked it sets item.sex
        // and unchecks the other.
        view.findViewById<RadioButton>(R.id.male_view).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                item.sex = Sex.MALE
                view.findViewById<RadioButton>(R.id.female_view).isChecked = false
            }
        }
        view.findViewById<RadioButton>(R.id.female_view).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                item.sex = Sex.FEMALE
                view.findViewById<RadioButton>(R.id.male_view).isChecked = false
            }
        }

        // A null birthday shows an empty field. Otherwise the date is shown in DateUtils' request
        // format, the same format the pickers write.
        if (item.birthday != null) {
            view.findViewById<TextInputEditText>(R.id.birth_view).setText(
                DateUtils.getSoapDateRequestFormat(
                    item.birthday!!
                )
            )
        } else {
            view.findViewById<TextInputEditText>(R.id.birth_view).setText("")
        }
        // Opens the picker in birth-date mode (false), which limits the range by passenger type.
        view.findViewById<View>(R.id.layout_birth_view).setOnClickListener {
            showDatePicker(
                view.findViewById(R.id.birth_view),
                view.findViewById(R.id.birth_view_error),
                false,
                item
            )
        }

        // The stored code is shown by its Russian name, and an empty code shows an empty field.
        if (item.docType != "") {
            view.findViewById<TextInputEditText>(R.id.doc_type_view).setText(
                DocTypeUtils.getNameDocTypeRu(item.docType)
            )
        } else {
            view.findViewById<TextInputEditText>(R.id.doc_type_view).setText("")
        }

        // The keyboard is hidden first so the popup isn't covered.
        view.findViewById<View>(R.id.layout_doc_type_view).setOnClickListener {
            view.hideSoftKeyboard(
                view.findViewById<View>(R.id.layout_doc_type_view),
                view.context
            )
            showDocTypes(
                item.passengerType,
                view.findViewById<View>(R.id.layout_doc_type_view),
                item,
                view.findViewById<TextInputEditText>(R.id.doc_type_view),
                position,
                view.findViewById<TextView>(R.id.doc_type_view_error)
            )
        }
        // Only "PSP" has an expiry-date field. Its picker opens in document mode (true), which
        // allows only future dates.
        if (item.docType == "PSP") {
            view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility = View.VISIBLE
            view.findViewById<View>(R.id.layout_doc_date_view).setOnClickListener {
                showDatePicker(
                    view.findViewById(R.id.doc_date_view),
                    view.findViewById(R.id.doc_number_date_view_error),
                    true,
                    item
                )
            }
            if (item.docDate != null) {
                view.findViewById<TextInputEditText>(R.id.doc_date_view).setText(
                    DateUtils.getSoapDateRequestFormat(
                        item.docDate!!
                    )
                )
            } else {
                view.findViewById<TextInputEditText>(R.id.doc_date_view).setText("")
            }
        } else {
            view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility = View.GONE
        }

        // With the feature flag on, the country field shows for "NP". setValidation runs later in
        // bind and also reveals the field for "SR" through validateCV. In every other case the
        // custom-country wrapper is hidden as well.
        if(item.docType == "NP" && FeatureFlagsUtil.isNPCitizenshipEnabled()) {
            view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility = View.VISIBLE
        } else {
            view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.wrapper_doc_country_custom_view).gone()
        }

        if (item.docNumber != "") {
            view.findViewById<TextInputEditText>(R.id.doc_number_view).setText(item.docNumber)
        } else {
            view.findViewById<TextInputEditText>(R.id.doc_number_view).setText("")
        }

        // typeView 3 is the document number. The custom-country watcher below, with typeView 5,
        // gets no error view.
        textWatcherNames(
            view.findViewById<RelativeLayout>(R.id.wrapper_doc_number_view),
            view.findViewById<TextInputEditText>(R.id.doc_number_view),
            3,
            item,
            view.findViewById<TextView>(R.id.doc_number_view_view_error),
            context
        )
        textWatcherNames(
            view.findViewById<RelativeLayout>(R.id.wrapper_doc_country_custom_view),
            view.findViewById<TextInputEditText>(R.id.doc_country_custom_view),
            5,
            item,
            null,
            context
        )

        // A tap is treated as a tap on the end icon when the release point's rawX is at least the
        // field's right edge minus the width of compoundDrawables[2], the right-hand drawable. For
        // example, with right 1000 and an icon 48 wide, any x from 952 counts. Returning true
        // consumes the event; returning false lets the normal click handling run.
        view.findViewById<TextInputEditText>(R.id.ff_number_view).setOnTouchListener { _, event ->
            if (event.action == ACTION_UP) {
                if (event.rawX >= view.findViewById<TextInputEditText>(R.id.ff_number_view).right - view.findViewById<TextInputEditText>(
                        R.id.ff_number_view
                    ).compoundDrawables[2].bounds.width()
                ) {
                    // There are three outcomes: the profile's card number is filled in, a toast
                    // asks the user to join the loyalty programme, or a toast asks the user to
                    // sign in.
                    if (presenter.model.getUserId().isNotBlank()) {
                        if (presenter.model.profileLoyaltyCardNumber.isNotBlank()) {
                            view.findViewById<TextInputEditText>(R.id.ff_number_view).setText(
                                presenter.model.profileLoyaltyCardNumber
                            )
                        } else {
                            activity.showToast("Для автоматического заполнения, зарегистрируйтесь в программе лояльности")
                        }
                    } else {
                        activity.showToast("Для автоматического заполнения, необходимо войти в аккаунт")
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }

        if (item.ffNumber != "") {
            view.findViewById<TextInputEditText>(R.id.ff_number_view).setText(item.ffNumber)
        } else {
            view.findViewById<TextInputEditText>(R.id.ff_number_view).setText("")
        }

        textWatcherNames(
            view.findViewById<RelativeLayout>(R.id.wrapper_ff_number_view),
            view.findViewById<TextInputEditText>(R.id.ff_number_view),
            4,
            item,
            view.findViewById<TextView>(R.id.ff_number_view_format_error),
            context
        )

        view.findViewById<TextInputEditText>(R.id.doc_number_view).setOnClickListener(editClick)
        view.findViewById<TextInputEditText>(R.id.ff_number_view).setOnClickListener(editClick)
        view.findViewById<TextInputEditText>(R.id.doc_country_custom_view)
            .setOnClickListener(editClick)
        // Shows a label that depends on how many special services this passenger has chosen; see
        // getSpecialServiceText.
        view.findViewById<TextView>(R.id.special_service_text)
            .text = getSpecialServiceText(item.passengerId, item.services)

        // Stores this row's label in the shared PassengerAdapter.specialServiceButton before
        // launching, so the field always holds the label of the row tapped last.
        view.findViewById<LinearLayout>(R.id.item_special_service).setOnClickListener {
            PassengerAdapter.specialServiceButton = view.findViewById<TextView>(R.id.special_service_text)
            val intent = Intent(
                activity.getCurrentContext(),
                ChooseSpecialServiceActivity::class.java
            )
            // Both extras are cast to ArrayList so they can be put into the Intent. The result
            // comes back to the activity under request code CHANGE_SPECIAL_SERVICES.
            intent.putExtra("SERVICES", model.orderServices as ArrayList<Service>)
            intent.putExtra("PASSENGERS", data as ArrayList<PassengerViewData?>)
            intent.putExtra("PASSENGER_ID", item.passengerId)
            ActivityCompat.startActivityForResult(activity, intent, CHANGE_SPECIAL_SERVICES, null)
        }
        // Infants never see the special-service block, whatever the feature flag says.
        if (item.passengerType === Passcat.INFANT) {
            view.findViewById<LinearLayout>(R.id.item_special_service).gone()
        }

        view.findViewById<TextInputEditText>(R.id.doc_number_view).onFocusChangeListener =
            onFocusChange
        view.findViewById<TextInputEditText>(R.id.ff_number_view).onFocusChangeListener =
            onFocusChange

        // Only these three field masks can be removed by reference. The masks and afterTextChanged
        // validators that the validate* methods create are new objects on each call. Filters are
        // reset before setValidation applies the rules for the current docType.
        view.findViewById<TextInputEditText>(R.id.doc_number_view).removeTextChangedListener(psMask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .removeTextChangedListener(pspMask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .removeTextChangedListener(defaultMask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view).filters = arrayOf<InputFilter>()
        setValidation(item)
        // The loyalty number and its divider are shown only for adults.
        if (item.passengerType != Passcat.ADULT) {
            view.findViewById<RelativeLayout>(R.id.wrapper_ff_number_view).gone()
            view.findViewById<View>(R.id.ff_divider_view).gone()
        }
        view.findViewById<View>(R.id.layout_country_view)
            .setOnClickListener {
                showCountry(
                    view.findViewById<View>(R.id.wrapper_country_view),
                    item,
                    view.findViewById<TextInputEditText>(R.id.country_view),
                    position,
                    countries,
                    view.findViewById<TextView>(R.id.country_view_error)
                )
            }
        // Any change to the custom country text asks the activity to re-evaluate payment.
        view.findViewById<TextInputEditText>(R.id.doc_country_custom_view)
            .afterTextChanged {
                activity.enablePayment()
            }


        // A non-empty country code shows that country's name. With no code, the field is left
        // empty when the citizenship flag is on, and otherwise shows "Россия" without changing
        // item.country.
        if (item.country.code != "") {
            view.findViewById<TextInputEditText>(R.id.country_view).setText(item.country.name)
        } else {
            if(FeatureFlagsUtil.isNPCitizenshipEnabled()) {
                view.findViewById<TextInputEditText>(R.id.country_view).setText("")
            } else {
                view.findViewById<TextInputEditText>(R.id.country_view).setText("Россия")
            }
        }
    }

    /**
     * Holds the arguments bind received so PassengerDataDialog can be given them as one value.
     */
    data class PassengersAutoCompliteBindObject(
        val item: PassengerViewData,
        val data: List<PassengerViewData>,
        val position: Int,
        val countries: ArrayList<Country>,
        val context: Context,
        val fragmentManager: FragmentManager
    )



    /**
     * Counts this passenger's checked SPECIAL services whose segmentId is "0" or "ALL". For
     * example, two matches give the "selected 2" text. Zero matches, or more than three, give the
     * default text.
     */
    private fun getSpecialServiceText(
        passengerId: String,
        services: List<Service>
    ): String {
        val res = activity.getCurrentContext().resources

        val chosenServices = services.filter {
            it.type == ServiceType.SPECIAL.type &&
                    it.passengerId == passengerId && it.isChecked &&
                    (it.segmentId == "0" || it.segmentId == "ALL")
        }

        return when (chosenServices.size) {
            1 -> {
                res.getText(R.string.item_special_service_selected_1_text).toString()
            }
            2 -> {
                res.getText(R.string.item_special_service_selected_2_text).toString()
            }
            3 -> {
                res.getText(R.string.item_special_service_selected_3_text).toString()
            }
            else -> res.getText(R.string.item_special_service_text).toString()
        }
    }

    /**
     * Chooses the input type, mask and validator for the document number from docType. Codes not
     * listed get none of these. The loyalty number is validated for every docType.
     */
    @SuppressLint("ResourceType")
    fun setValidation(item: PassengerViewData) {
        when (item.docType) {
            "NP" -> {
                validateNP(view)
            }
            "SR" -> {
                validateCV(view, item)
            }
            "PS", "" -> {
                view.findViewById<TextInputEditText>(R.id.doc_number_view).inputType =
                    TYPE_CLASS_PHONE
                if (item.docType == "") {
                    view.findViewById<TextInputEditText>(R.id.doc_number_view)
                        .addTextChangedListener(defaultMask)
                } else if (item.docType == "PS") {
                    view.findViewById<TextInputEditText>(R.id.doc_number_view)
                        .addTextChangedListener(psMask)
                }
                view.findViewById<TextInputEditText>(R.id.doc_number_view).afterTextChanged {
                    // OK hides the message. WRONG_DATA shows the bad-value text in the error
                    // colour. WRONG_LENGTH shows the length text in the search-text colour. Any
                    // other result leaves the message as it is.
                    when (it.validatePassport(10)) {
                        TextValidationErrors.OK -> {
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(
                                view.resources.getColor(
                                    R.color.color_error
                                )
                            )
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
                        }
                        TextValidationErrors.WRONG_DATA -> {
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).text =
                                view.context.getString(R.string.passenger_wrong_passport_value)
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(
                                view.resources.getColor(
                                    R.color.color_error
                                )
                            )
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
                        }
                        TextValidationErrors.WRONG_LENGTH -> {
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).text =
                                view.context.getString(R.string.passenger_wrong_passport_value_length)
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(
                                view.resources.getColor(
                                    R.color.color_search_text
                                )
                            )
                            view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
                        }
                        else -> {
                        }
                    }
                }
            }
            "PSP" -> {
                validatePSP(view)
            }
            "VUL" -> {
                validateVUL(view)
            }
            "VB" -> {
                validateVB(view)
            }
        }
        validateFF(view)
    }

    /**
     * Text input with a long mask and NpTextValidator. With the citizenship flag on, the country
     * field is also shown.
     */
    fun validateNP(view: View) {
        val mask = EditTextMask("####################")
        view.findViewById<TextInputEditText>(R.id.doc_number_view).inputType = TYPE_CLASS_TEXT
        if(FeatureFlagsUtil.isNPCitizenshipEnabled()) {
            view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visible()
        }
        view.findViewById<TextInputEditText>(R.id.doc_number_view).addTextChangedListener(mask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .afterTextChanged(NpTextValidator(view))
    }

    /**
     * Same as validateNP except that the validator also receives the item.
     */
    fun validateCV(view: View, item: PassengerViewData) {
        val mask = EditTextMask("####################")
        view.findViewById<TextInputEditText>(R.id.doc_number_view).inputType =
            TYPE_CLASS_TEXT
        if(FeatureFlagsUtil.isNPCitizenshipEnabled()) {
            view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visible()
        }
        view.findViewById<TextInputEditText>(R.id.doc_number_view).addTextChangedListener(mask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .afterTextChanged(CvTextValidator(view, item))
    }

    /**
     * Phone input, a new mask with the same pattern as pspMask, and PspTextValidator.
     */
    fun validatePSP(view: View) {
        val mask = EditTextMask("#########")
        view.findViewById<TextInputEditText>(R.id.doc_number_view).inputType = TYPE_CLASS_PHONE
        view.findViewById<TextInputEditText>(R.id.doc_number_view).addTextChangedListener(mask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .afterTextChanged(PspTextValidator(view))
    }

    /**
     * Phone input, a longer mask, and VulTextValidator.
     */
    fun validateVUL(view: View) {
        val mask = EditTextMask("###############")
        view.findViewById<TextInputEditText>(R.id.doc_number_view).inputType = TYPE_CLASS_PHONE
        view.findViewById<TextInputEditText>(R.id.doc_number_view).addTextChangedListener(mask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .afterTextChanged(VulTextValidator(view))
    }

    /**
     * Text input, a nine-slot pattern, and VbTextValidator.
     */
    fun validateVB(view: View) {
        val mask = EditTextMask("#########")
        view.findViewById<TextInputEditText>(R.id.doc_number_view).inputType = TYPE_CLASS_TEXT
        view.findViewById<TextInputEditText>(R.id.doc_number_view).addTextChangedListener(mask)
        view.findViewById<TextInputEditText>(R.id.doc_number_view)
            .afterTextChanged(VbTextValidator(view))
    }

    /**
     * Runs on every setValidation call, whatever the docType.
     */
    private fun validateFF(view: View) {
        val mask = EditTextMask("##########")
        view.findViewById<TextInputEditText>(R.id.ff_number_view).inputType = TYPE_CLASS_TEXT
        view.findViewById<TextInputEditText>(R.id.ff_number_view).addTextChangedListener(mask)
        view.findViewById<TextInputEditText>(R.id.ff_number_view)
            .afterTextChanged(FfNumberTextValidator(view))
    }

    /**
     * Records the new watcher in nameWatchers before attaching it, which replaces any earlier
     * entry for the same field. This is what lets bind detach it on the next bind.
     */
    private fun textWatcherNames(
        rl: View,
        edit: EditText,
        typeView: Int,
        item: PassengerViewData,
        errorView: TextView?,
        context: Context
    ) {
        edit.addTextChangedListener(
            PassengerNameTextWatcher(
                rl,
                errorView,
                typeView,
                item,
                context
            ).also { nameWatchers[edit] = it }
        )
    }


    // Called by PassengerViewHolderClickListener: opens the row's saved-passengers dialog.
    fun onItemClick(v: View, data: PassengerViewData, items: List<PassengerViewData>, position: Int, selected: ArrayList<*>, context: Context, fragmentManager: FragmentManager?, title: String) {
        // Every parameter is ignored; the call simply replays a tap on the add button, whose
        // listener is set in bind. It therefore does nothing useful before bind has run.
        view.findViewById<TextView>(R.id.passenger_add_view).performClick()
    }

    //для новых версий
    fun showDatePicker(
        textViewToShowDate: EditText,
        birth_view_error: TextView,
        isDateDocumentExpiration: Boolean,
        item: PassengerViewData
    ) {
        // The new picker calls Context.getColor, which exists only from API 23 (M); older devices
        // use the platform DatePickerDialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For a birth date the picker's upper limit, and its starting date, are the latest
            // allowed birth date. Unlike the old picker, the lower limit is not applied here.
            val datesBirth = makeMinAndMaxDatesBirthday(item.passengerType)
            val defaultDate = Calendar.getInstance()
            SingleDateAndTimePickerDialog.Builder(
                this.activity.getCurrentContext()
            )
                .bottomSheet()
                .mainColor(activity.getCurrentContext().getColor(R.color.colorPrimary))
                .titleTextColor(activity.getCurrentContext().getColor(R.color.colorPrimary))
                .curved()
                .displayMinutes(false)
                .displayHours(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .displayListener(
                    DatePickerDisplayListener(
                        textViewToShowDate,
                        birth_view_error,
                        isDateDocumentExpiration,
                        item
                    )
                )
                .title(
                    if (isDateDocumentExpiration) "Срок действия документа" else "Дата рождения"
                )
                .listener { date ->
                    val dateString = DateUtils.getSoapDateRequestFormat(date)
                    // The chosen date is formatted into the field and then parsed back from that
                    // string, so the item stores the same value the field shows.
                    textViewToShowDate.setText(dateString)
                    birth_view_error.visibility = View.GONE
                    if (isDateDocumentExpiration) {
                        item.docDate = DateUtils.getDateFromSoapRequest(dateString)
                    } else {
                        item.birthday = DateUtils.getDateFromSoapRequest(dateString)
                    }
                }.let { when {
                    isDateDocumentExpiration -> {
                        it.mustBeOnFuture()
                    }
                    datesBirth != null -> {
                        it.maxDateRange(datesBirth[1].time)
                        it.defaultDate(datesBirth[1].time)
                    }
                    else -> {
                        it.maxDateRange(Date(defaultDate.timeInMillis))
                    }
                }
                }.display()
        } else {
            showOldDatePicker(
                textViewToShowDate,
                birth_view_error,
                isDateDocumentExpiration,
                item
            )
        }
    }

    //для старых версий
    @Deprecated("Deprecated")
    fun showOldDatePicker(
        textViewToShowDate: EditText,
        birth_view_error: TextView,
        isDateDocumentExpiration: Boolean,
        item: PassengerViewData
    ) {
        // Expects the field text as day.month.year, the shape this method's listener writes. For
        // example, "05.03.1990" gives day 5, zero-based month 2, year 1990. Text of any other
        // shape makes the parsing throw.
        val calendar = Calendar.getInstance()
        textViewToShowDate.requestFocus()
        val dateText = textViewToShowDate.text.toString()
        var day = calendar[Calendar.DAY_OF_MONTH]
        var month = calendar[Calendar.MONTH]
        var year = calendar[Calendar.YEAR]
        if (dateText.isNotEmpty()) {
            val subString = dateText.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            day = subString[0].toInt()
            month = subString[1].toInt() - 1
            year = subString[2].toInt()
        }
        val listener = OnDateSetListener { view, year1, monthOfYear, dayOfMonth ->
            val dateString = DateUtils.getValueFromDate(
                dayOfMonth
            ) + "." + DateUtils.getValueFromDate(monthOfYear + 1) + "." + year1
            textViewToShowDate.setText(dateString)
            birth_view_error.visibility = View.GONE
            if (isDateDocumentExpiration) {
                item.docDate = DateUtils.getDateFromSoapRequest(dateString)
            } else {
                item.birthday = DateUtils.getDateFromSoapRequest(dateString)
            }
        }
        val dialog = DatePickerDialog(
            textViewToShowDate.context,
            R.style.DatePickerDialog_Spinner,
            listener,
            year,
            month,
            day
        )
        // The title feature is removed before the dialog is shown, and the title is set to empty
        // below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Document expiry must be today or later. A birth date gets both type limits, or only a
        // cap at today when there are no limits.
        if (isDateDocumentExpiration) {
            dialog.datePicker.minDate = calendar.timeInMillis
        } else {
            val datePicker = dialog.datePicker
            val minAndMaxDates = makeMinAndMaxDatesBirthday(item.passengerType)
            if (minAndMaxDates != null) {
                datePicker.minDate = minAndMaxDates[0].timeInMillis
                datePicker.maxDate = minAndMaxDates[1].timeInMillis
            } else {
                datePicker.maxDate = calendar.timeInMillis
            }
        }
        dialog.setTitle("")
        dialog.show()
    }

    /**
     * Both limits start at departDate, so age is judged on the day of travel. With departure D: an
     * adult gets min = D with the year set to 1900 and max = D − 12 years; a child gets min = D −
     * 12 years + 1 day and max = D − 2 years; an infant gets min = D − 24 months + 1 day and max =
     * D.
     */
    private fun makeMinAndMaxDatesBirthday(typePassenger: Passcat): Array<Calendar>? {

        val minDate = Calendar.getInstance()
        minDate.timeInMillis = departDate.time

        val maxDate = Calendar.getInstance()
        maxDate.timeInMillis = departDate.time

        when (typePassenger) {
            Passcat.ADULT -> {
                minDate[Calendar.YEAR] = 1900
                maxDate.add(Calendar.YEAR, -12)
            }
            Passcat.CHILD -> {
                minDate.add(Calendar.YEAR, -12)
                // Adding to DAY_OF_WEEK moves the date forward one day, which keeps the exact
                // twelfth birthday out of the child range.
                minDate.add(Calendar.DAY_OF_WEEK, 1)
                maxDate.add(Calendar.YEAR, -2)
            }
            Passcat.INFANT -> {
                minDate.add(Calendar.MONTH, -24)
                minDate.add(Calendar.DAY_OF_WEEK, 1)
                maxDate.add(Calendar.MONTH, 0)
            }
            else -> return null
        }
        return arrayOf(minDate, maxDate)
    }

    /**
     * The popup lists one string array for adults, and the child array for both children and
     * infants. Each menu item's id and order is its index in the array.
     */
    private fun showDocTypes(
        type: Passcat,
        view: View,
        itemView: PassengerViewData,
        editText: EditText,
        position: Int,
        errorView: TextView
    ) {
        val popup = PopupMenu(view.context, view)
        val items = when (type) {
            Passcat.ADULT -> {
                view.context.resources.getStringArray(R.array.doc_types_adult)
            }

            Passcat.CHILD -> {
                view.context.resources.getStringArray(R.array.doc_types_child)
            }

            Passcat.INFANT -> {
                view.context.resources.getStringArray(R.array.doc_types_child)
            }
        }
        for (i in items.indices) {
            popup.menu.add(Menu.NONE, i, i, items[i])
        }
        popup.show()
        // Choosing a type stores its code and clears the document number and date. The country
        // becomes Russia/RU for any type except "NP", which gets an empty Country(). For row
        // "ADT1", showRegisterView is called whichever type was chosen. update.update() runs last,
        // after the item has changed.
        popup.setOnMenuItemClickListener { item ->
            itemView.docType = DocTypeUtils.getCodeDocTypeRu(item.title.toString())
            editText.setText(item.title.toString())
            itemView.docNumber = ""
            itemView.docDate = null
            errorView.visibility = View.GONE
            activity.enablePayment()

            if (itemView.docType != "NP") {
                itemView.country = Country("Россия", "RU")
            } else {
                itemView.country = Country()
            }
            if (itemView.passengerId == "ADT1") {
                if (itemView.docType != "NP" && itemView.docType != "PS") {
                    this@PassengerViewHolder.activity.showRegisterView()
                } else {
                    this@PassengerViewHolder.activity.showRegisterView()
                }
            }
            update.update()
            true
        }
    }

    /**
     * Each country's menu id and order is its index, so item.order looks the country up again in
     * the same list.
     */
    private fun showCountry(
        countryView: View,
        itemView: PassengerViewData,
        editText: EditText,
        position: Int,
        countries: ArrayList<Country>,
        errorView: TextView
    ) {
        val popup = PopupMenu(countryView.context, countryView)
        for ((i, country) in countries.withIndex()) {
            popup.menu.add(Menu.NONE, i, i, country.name)
        }
        popup.show()
        popup.setOnMenuItemClickListener { item ->
            itemView.country = countries[item.order]
            editText.setText(itemView.country.name)
            // Only the "OTHER" code shows the free-text country field.
            if (countries[item.order].code == "OTHER") {
                view.findViewById<RelativeLayout>(R.id.wrapper_doc_country_custom_view).visible()
            } else {
                view.findViewById<RelativeLayout>(R.id.wrapper_doc_country_custom_view).gone()
            }
            errorView.visibility = View.GONE
            activity.enablePayment()
            view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
            // Clearing the document number fires the text watchers attached to that field, so any
            // number typed for the previous country is discarded.
            view.findViewById<TextInputEditText>(R.id.doc_number_view).setText("", BufferType.EDITABLE)
            true
        }
    }

}
