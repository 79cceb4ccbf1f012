/*
 * Drives a two-step registration screen and, in edit mode, a profile editor that shows only the
 * field group for one update type. The presenter is given the launch intent and switches the
 * screen between modes and steps through showFirstStep, showSecondStep and showDataToUpdate. Each
 * text field gets a watcher that checks its value, shows or hides its error label and re-checks
 * whether the continue button may be enabled. Document type, country and picked dates are stored
 * in the presenter's shared PassengerViewData by popup menus and date pickers. That data is read
 * back when the final registration or save call sends every field to the presenter.
 */
package ru.talledor.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.textfield.TextInputEditText
import com.yandex.metrica.YandexMetrica
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_register_acitivity.*
import ru.talledor.R
import ru.talledor.mvp.models.RegisterActivityModel
import ru.talledor.mvp.presenters.RegisterActivityPresenter
import ru.talledor.mvp.views.RegisterActivityView
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.utils.DateUtils
import ru.talledor.utils.DocTypeUtils
import ru.talledor.utils.Passcat
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils
import ru.talledor.utils.db.Countries
import ru.talledor.utils.db.Country
import ru.talledor.utils.gone
import ru.talledor.utils.mask.EditTextMask
import ru.talledor.utils.visible

/**
 * Serves as the view for RegisterActivityPresenter. Every widget named below is a synthetic
 * property looked up in the activity_register_acitivity layout.
 */
class RegisterAcitivity: BaseActivity<RegisterActivityPresenter>(), RegisterActivityView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated before backButton or any other synthetic view is used, and
        // before the presenter can call back into the view.
        setContentView(R.layout.activity_register_acitivity)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        presenter.onViewCreated(intent)
    }

    override fun onBackPressed() {
        // When the second registration step is showing, back returns to the first step instead of
        // closing the activity.
        if (second_step.visibility == View.VISIBLE){
            showFirstStep()
        } else{
            super.onBackPressed()
        }
    }

    override fun instantiatePresenter() = RegisterActivityPresenter(this)

    override fun showFirstStep() {
        first_step.visible()
        second_step.gone()
    }

    override fun showSecondStep() {
        first_step.gone()
        second_step.visible()
    }

    /**
     * type is compared with the ordinals of RegisterActivityModel.UpdateType, and only the
     * matching group is made visible and wired. The save button always sends every edit field,
     * including hidden ones with their current text. Country code and document type are taken from
     * the presenter's PassengerViewData.
     */
    override fun showDataToUpdate(type: Int, data: UserProperties) {
        edit_data.visible()
        setScreenTitle(R.string.edit_screen)
        YandexMetrica.reportEvent("bProfileEdit")
        edit_save_button.setOnClickListener {
            presenter.saveChangedData(
                type,
                                    edit_password_view.text.toString(),
                                    edit_password_again_name_view.text.toString(),
                                    edit_email_name_view.text.toString(),
                                    edit_surname_view.text.toString(),
                                    edit_name_view.text.toString(),
                                    edit_middle_name_view.text.toString(),
                                    edit_birth_view.text.toString(),
                                    edit_mobile_name_view.text.toString(),
                                    presenter.getPassViewData().country.code,
                                    presenter.getPassViewData().docType,
                                    edit_doc_number_view.text.toString(),
                                    edit_doc_date_view_second.text.toString()
            )
        }
        backButton.setOnClickListener {
            onBackPressed()
        }
        if (type == RegisterActivityModel.UpdateType.PASSWORD.ordinal){
            edit_password_wrapper_view.visible()
            edit_password_again_wrapper_view.visible()
            // isEdit = true makes the cross-check in textWatcher compare against the edit_*
            // password fields rather than the registration ones.
            textWatcher(edit_password_wrapper_view, edit_password_view, 1, edit_password_view_error, getCurrentContext(), isEdit = true)
            textWatcher(edit_password_again_wrapper_view, edit_password_again_name_view, 2, edit_password_again_view_error, getCurrentContext(), isEdit = true)
        }
        else if (type == RegisterActivityModel.UpdateType.EMAIL.ordinal){
            edit_email_wrapper_view.visible()
            textWatcher(edit_email_wrapper_view, edit_email_name_view, 4, edit_email_view_error, getCurrentContext())
            // The watcher is attached before the stored value is written, so the prefilled email
            // is checked at once.
            fieldWriter(data.email, edit_email_name_view)
        }
        else if (type == RegisterActivityModel.UpdateType.PHONE.ordinal) {
            edit_mobile_wrapper_view.visible()
            textWatcher(edit_mobile_wrapper_view, edit_mobile_name_view, 3, edit_mobile_view_error, getCurrentContext())
            // The order is watcher, then mask, then fieldWriter, so the stored number passes
            // through the mask one character at a time, as if typed.
            edit_mobile_name_view.addTextChangedListener(EditTextMask("+#(###)###-##-##"))
            fieldWriter(data.personal_mobile, edit_mobile_name_view)
        }
        else if (type == RegisterActivityModel.UpdateType.DOCUMENTS.ordinal){
            edit_name_wrapper_view.visible()
            edit_surname_wrapper_view.visible()
            edit_middle_wrapper_view.visible()
            fieldWriter(data.name, edit_name_view)
            fieldWriter(data.last_name, edit_surname_view)
            fieldWriter(data.second_name, edit_middle_name_view)
            // A null stored birthday is written as an empty field.
            fieldWriter(data.personal_birthday.orEmpty(), edit_birth_view)
            edit_input_doc_type_view_wrapper.visible()

            edit_birth_view.setOnClickListener{
                showDatePicker(edit_birth_view, edit_birth_view_error, false)
            }

            edit_doc_date_view_second.setOnClickListener {
                showDatePicker(edit_doc_date_view_second, edit_doc_number_date_view_error_second, true)
            }

            edit_doc_type_view.setOnClickListener {
                showDocTypes(Passcat.ADULT, presenter.getPassViewData(), edit_doc_type_view, edit_doc_type_view_error, edit_wrapper_country_view, edit_doc_date_wrapper_view, edit_wrapper_doc_number_view, isEdit = true)
            }

            edit_country_view.setOnClickListener {
                // Builds a fresh country list on every click, and the popup maps the picked item
                // back through this same list.
                showCountry(edit_wrapper_country_view, presenter.getPassViewData(), edit_country_view, Countries(this).countries as ArrayList<Country>, edit_country_view_error)
            }
            // Restores the saved document type, number and, for PSP, its expiry date, and sets the
            // matching wrappers and validation.
            savedDocumentWriter(type, data, edit_wrapper_country_view, edit_doc_date_wrapper_view, edit_wrapper_doc_number_view)
        }
    }

    /**
     * The document number wrapper is always shown. The stored type code goes into the shared
     * PassengerViewData, or an empty code if it is null. Only PSP, PS and NP change wrapper
     * visibility and call the presenter's validator with the edit flag set; any other code leaves
     * the wrappers as they are. The document number is written last, after the per-type branch,
     * for every type.
     */
    fun savedDocumentWriter(type: Int, data: UserProperties, wrapperCountry: View, wrapperDocDate: View, wrapperDocNumber: View){
        wrapperDocNumber.visible()

        edit_doc_type_view.text = Editable.Factory.getInstance().newEditable(DocTypeUtils.getNameDocTypeRu(data.uf_personal_doctype.toString()))
        // This must match what the type popup would store, because the save button reads docType
        // from this shared object.
        presenter.getPassViewData().docType = data.uf_personal_doctype.orEmpty()
        when(data.uf_personal_doctype){
            "PSP" -> {
                wrapperCountry.gone()
                wrapperDocDate.visible()
                presenter.validatePSP(root_view, true)
                fieldWriter(data.uf_personal_docexp.toString(), edit_doc_date_view_second)
            }
            "PS" -> {
                wrapperCountry.gone()
                wrapperDocDate.gone()
                presenter.validatePS(root_view, true)
            }
            "NP" -> {
                wrapperCountry.gone()
                wrapperDocDate.gone()
                // Fills the country field by looking up the stored country code, which only the NP
                // branch does.
                presenter.validateNP(root_view, true)
                // The country field stays empty if no country in the list has the stored personal_country code.
                fieldWriter(Countries(this).countries.firstOrNull { it.code == data.personal_country.toString() }?.name.orEmpty(), edit_country_view)
            }
        }
        fieldWriter(data.uf_personal_docnum.toString(), edit_doc_number_view)

    }

    /**
     * typeView picks the check: 0 login, 1 password, 2 repeated password, 3 phone, 4 email. isEdit
     * picks which counterpart field the password checks compare against. A valid value hides the
     * error and returns early, so the second enable update below is skipped. An invalid value
     * falls through to show the error and recompute the button state.
     */
    private fun textWatcher(view: View, edit: EditText, typeView: Int, errorView: TextView, context: Context, isEdit: Boolean = false){
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val lengthOfString = p0.toString().length
                // An empty field only gets the inactive background. Its error label keeps its
                // current visibility until the check below runs.
                if (lengthOfString.equals(0)) {
                    view.setBackgroundResource(R.drawable.background_edit_text_passenger_credit)
                } else {
                    view.setBackgroundResource(R.drawable.background_edit_text_active)
                    errorView.visibility = View.GONE
                }
                // the continue button is updated first, then a valid value hides the error
                register_continue_button.isEnabled = isFieldsNotEmpty()
                when(typeView){
                    0 -> {
                        // A login is valid only when ValidationUtils reports OK for it.
                        if (with(ValidationUtils) { p0.toString().validateLogin() } == TextValidationErrors.OK){
                            errorView.visibility = View.GONE
                            return
                        }
                        errorView.text = context.getString(R.string.passenger_wrong_np_value)
                    }
                    3 -> {
                        // The mask "+#(###)###-##-##" produces 16 characters for a full number,
                        // and that masked text is what gets validated.
                        if (with(ValidationUtils) { p0.toString().validatePhoneNumber() } == TextValidationErrors.OK){
                            errorView.visibility = View.GONE
                            return
                        }
                        errorView.text = context.getString(R.string.passenger_wrong_phone_number)
                        errorView.visibility = View.VISIBLE
                    }
                    4 -> {
                        // The email must be non-empty and match Android's Patterns.EMAIL_ADDRESS.
                        if (p0.toString().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(p0.toString()).matches()){
                            errorView.visibility = View.GONE
                            return
                        }
                        errorView.text = context.getString(R.string.passenger_wrong_email_value)
                    }
                    1 -> {
                        var password: TextInputEditText
                        if (isEdit){
                            password = edit_password_again_name_view
                        } else {
                            password = password_again_name_view
                        }
                        // The password needs at least 6 characters and must equal the repeat
                        // field. For example, "abc12" is 5 characters and shows password_hint even
                        // if both fields match.
                        if (p0.toString().length >= 6 && p0.toString() == password.text.toString()){
                            errorView.visibility = View.GONE
                            return
                        }
                        errorView.text = context.getString(R.string.password_hint)
                    }
                    2 -> {
                        var password: TextInputEditText
                        if (isEdit){
                            password = edit_password_view
                        } else {
                            password = password_view
                        }
                        // The repeat field is only checked for equality with the first password,
                        // with no length rule.
                        if (p0.toString() == password.text.toString()){
                            errorView.visibility = View.GONE
                            return
                        }
                        errorView.text = context.getString(R.string.password_not_match)
                    }
                }
                // Reached for every invalid value and for any typeView outside 0–4.
                errorView.visibility = View.VISIBLE
                register_continue_button.isEnabled = isFieldsNotEmpty()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    /**
     * Wires registration mode. The screen starts on step one, and continue stays disabled until
     * isFieldsNotEmpty passes in a watcher.
     */
    override fun setOnClickListeners(){
        super.setOnClickListeners()
        setScreenTitle(R.string.register)
        YandexMetrica.reportEvent("bRegister")
        showFirstStep()
        backButton.setOnClickListener {
            onBackPressed()
        }
        register_continue_button.isEnabled = false
        register_continue_button.setOnClickListener {
            // Step two opens only when the email passes the domain check. Otherwise the
            // country-email message replaces the email error text.
            if (validateEmail()) {
                showSecondStep()
            } else{
                email_view_error.text = resources.getString(R.string.register_country_emails)
                email_view_error.visible()
            }
        }

        //textWatcher
        textWatcher(login_wrapper_view, login_view, 0, login_view_error, getCurrentContext())
        // The login watcher above uses code 0. These four use codes 1 to 4, matching the branches
        // in textWatcher.
        textWatcher(password_wrapper_view, password_view, 1, password_view_error, getCurrentContext())
        textWatcher(password_again_wrapper_view, password_again_name_view, 2, password_again_view_error, getCurrentContext())
        textWatcher(mobile_wrapper_view, mobile_name_view, 3, mobile_view_error, getCurrentContext())
        textWatcher(email_wrapper_view, email_name_view, 4, email_view_error, getCurrentContext())


        // This mask is added after the phone watcher, so each formatted change also runs the phone
        // check.
        mobile_name_view.addTextChangedListener(EditTextMask("+#(###)###-##-##"))
        // Объект dateAndTimePickerDialog
        birth_view.setOnClickListener{
            showDatePicker(birth_view, birth_view_error, false)
        }

        doc_date_view_second.setOnClickListener {
            showDatePicker(doc_date_view_second, doc_number_date_view_error_second, true)
        }

        doc_type_view.setOnClickListener {
            showDocTypes(Passcat.ADULT, presenter.getPassViewData(), doc_type_view, doc_type_view_error, wrapper_country_view, doc_date_wrapper_view, wrapper_doc_number_view)
        }

        country_view.setOnClickListener {
            showCountry(wrapper_country_view, presenter.getPassViewData(), country_view, Countries(this).countries as ArrayList<Country>, country_view_error)
        }

        register_finish_button.setOnClickListener {
            // Registration is blocked while the document number format error is visible. That
            // label is not set anywhere in this class.
            if (doc_number_view_format_error.visibility == View.VISIBLE){
                showToast("Неверный формат номера документа")
            }
            else {
                // Sends the raw text of every field to the presenter. Country code and document
                // type come from PassengerViewData, which the popups fill.
                presenter.catchUserData(login_view.text.toString(),
                                        password_view.text.toString(),
                                        password_again_name_view.text.toString(),
                                        email_name_view.text.toString(),
                                        surname_view.text.toString(),
                                        name_view.text.toString(),
                                        middle_name_view.text.toString(),
                                        birth_view.text.toString(),
                                        mobile_name_view.text.toString(),
                                        presenter.getPassViewData().country.code,
                                        presenter.getPassViewData().docType,
                                        doc_number_view.text.toString(),
                                        doc_date_view_second.text.toString()
                )
            }
        }

        // Lets links inside the rules text respond to taps.
        rules_text_register.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * The mobile field must have more than 13 characters, that is at least 14 of the 16 a full
     * masked number has. The other four fields only need to be non-empty.
     */
    fun isFieldsNotEmpty() = login_view.text.toString().count() > 0 && password_view.text.toString().count() > 0 && password_again_name_view.text.toString().count() > 0 && mobile_name_view.text.toString().count() > 13 && email_name_view.text.toString().count() > 0

    fun fieldWriter(string: String, field: TextInputEditText){
        //сначала мы очищаем поле, чтобы ввод был корректным
        field.text?.clear()
        //далее, происходит помещение данных в это поле, а после - обработка в функции afterTextChanged
        for (i in string.indices) {
            // Appending one character at a time fires every TextWatcher, including EditTextMask,
            // once per character, so the mask formats stored text as typing would.
            field.text?.append(string[i])
        }
    }

    /**
     * Only when is_in_russia is checked must the email text contain one of
     * ValidationUtils.avaliableDomains, and this is a substring match anywhere in the text.
     * Unchecked, any email passes here.
     */
    fun validateEmail(): Boolean{
        if (is_in_russia.isChecked){
            ValidationUtils.avaliableDomains.forEach {
                if (email_name_view.text!!.contains(it)){
                    return true
                }
            }
            return false
        }
        return true
    }
    /**
     * On API 23 and above it shows a bottom-sheet date picker, because getColor(int) needs that
     * level; older devices use showOldDatePicker. The picked date is written to the field in the
     * SOAP request format and parsed back to a Date. That Date goes to setDocDate when
     * isDateDocumentExpiration is true, and to setBirthDate otherwise.
     */
    fun showDatePicker(textViewToShowDate: EditText, birth_view_error: TextView, isDateDocumentExpiration: Boolean){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With Passcat.ADULT this is always a two-element array, and index 1 is today minus 12
            // years.
            var selectedDate = makeMinAndMaxDatesBirthday(Passcat.ADULT)
            val minDate = Calendar.getInstance()
            val single = SingleDateAndTimePickerDialog.Builder(this)
                    .bottomSheet()
                    .mainColor(getColor(R.color.colorPrimary))
                    .titleTextColor(getColor(R.color.colorPrimary))
                    .curved()
                    .displayListener(object : SingleDateAndTimePickerDialog.DisplayListener{
                        override fun onDisplayed(picker: SingleDateAndTimePicker) {
                        }
                        // onClosed also writes the date currently shown, so closing the sheet
                        // without confirming still fills the field. picker!! requires a non-null
                        // picker.
                        override fun onClosed(picker: SingleDateAndTimePicker?) {
                            val soapDate = DateUtils.getSoapDateRequestFormat(picker!!.date)
                            val date = DateUtils.getDateFromSoapRequest(soapDate)
                            textViewToShowDate.setText(soapDate)
                            birth_view_error.visibility = View.GONE
                            if (isDateDocumentExpiration){
                                presenter.setDocDate(date)
                            }
                            else {
                                presenter.setBirthDate(date)
                            }
                        }
                    })
                    .displayMinutes(false)
                    .displayHours(false)
                    .displayDays(false)
                    .displayMonth(true)
                    .displayYears(true)
                    .displayDaysOfMonth(true)
                    .title(if (isDateDocumentExpiration) "Срок действия документа" else "Дата рождения")
                    .listener {
                        val soapDate = DateUtils.getSoapDateRequestFormat(it)
                        val date = DateUtils.getDateFromSoapRequest(soapDate)
                        textViewToShowDate.setText(soapDate)
                        birth_view_error.visibility = View.GONE
                        if (isDateDocumentExpiration){
                            presenter.setDocDate(date)
                        }
                        else {
                            presenter.setBirthDate(date)
                        }
                    }
            if (isDateDocumentExpiration){
                // Expiry dates are limited to the future.
                single.mustBeOnFuture()
            }
            else {
                if (selectedDate != null) {
                    // Birth dates are capped at, and opened on, the same day twelve years ago. For
                    // example, a picker opened on 10 June opens on 10 June twelve years earlier.
                    single.maxDateRange(selectedDate[1].time)
                    single.defaultDate(selectedDate[1].time)
                }
                else {
                    single.maxDateRange(Date(minDate.timeInMillis))
                }
            }
            single.display()
        } else {
            showOldDatePicker(textViewToShowDate, birth_view_error, isDateDocumentExpiration)
        }
    }

    /**
     * Platform DatePickerDialog fallback. It opens on the date already in the field, or on today
     * if the field is empty.
     */
    @Deprecated("Deprecated")
    fun showOldDatePicker(textViewToShowDate: EditText, birth_view_error: TextView, isDateDocumentExpiration: Boolean){
        val cal = Calendar.getInstance()
        textViewToShowDate.requestFocus()
        val fill = textViewToShowDate.text.toString()
        var day: Int = cal.get(Calendar.DAY_OF_MONTH)
        var month: Int = cal.get(Calendar.MONTH)
        var year: Int = cal.get(Calendar.YEAR)
        if (fill.isNotEmpty()) {
            // The field holds "dd.MM.yyyy", so for "05.03.1990" this gives day = 5, month = 2
            // (Calendar months start at zero) and year = 1990.
            day = fill.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            month =fill.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt() - 1
            year = fill.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()[2].toInt()
        }
        var mDatePicker = DatePickerDialog(textViewToShowDate.context, R.style.DatePickerDialog_Spinner, DatePickerDialog.OnDateSetListener { datePicker, _year, _month, _day ->
            val d = DateUtils.getValueFromDate(_day)+"."+DateUtils.getValueFromDate(_month+1) +"."+_year

            textViewToShowDate.setText(d)
            birth_view_error.visibility = View.GONE
            if (isDateDocumentExpiration){
                presenter.setDocDate(DateUtils.getDateFromSoapRequest(d))
            }
            else {
                presenter.setBirthDate(DateUtils.getDateFromSoapRequest(d))
            }
        }, year, month, day)
        mDatePicker.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isDateDocumentExpiration){
            // Expiry must not be before the moment the dialog was built.
            mDatePicker.datePicker.minDate = cal.timeInMillis
        }
        else {
            val dateBypassenger = makeMinAndMaxDatesBirthday(Passcat.ADULT)
            if (dateBypassenger != null) {
                // For ADULT the range runs from today's day and month in 1900 up to today twelve
                // years ago.
                mDatePicker.datePicker.minDate = dateBypassenger[0].timeInMillis
                mDatePicker.datePicker.maxDate = dateBypassenger[1].timeInMillis
            } else {
                mDatePicker.datePicker.maxDate = cal.timeInMillis
            }
        }
        // Together with FEATURE_NO_TITLE, this keeps the dialog without a title bar.
        mDatePicker.setTitle("")

        mDatePicker.show()
    }



    /**
     * Returns [min, max] birth dates. ADULT: today's day and month in 1900 to 12 years ago. CHILD:
     * 12 years ago plus one day to 2 years ago. INFANT: 24 months ago plus one day to today.
     * Adding to DAY_OF_WEEK moves the date by whole days. A null category gives null.
     */
    private fun makeMinAndMaxDatesBirthday(typePassenger: Passcat?): Array<Calendar>? {
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()

        if (typePassenger == null) {
            return null
        }
        when (typePassenger) {
            Passcat.ADULT -> {
                minDate[Calendar.YEAR] = 1900
                maxDate.add(Calendar.YEAR, -12)
            }
            Passcat.CHILD -> {
                minDate.add(Calendar.YEAR, -12)
                minDate.add(Calendar.DAY_OF_WEEK, 1)
                maxDate.add(Calendar.YEAR, -2)
            }
            Passcat.INFANT -> {
                minDate.add(Calendar.MONTH, -24)
                minDate.add(Calendar.DAY_OF_WEEK, 1)
                maxDate.add(Calendar.MONTH, 0)
            }
        }
        return arrayOf(minDate, maxDate)
    }
    /**
     * Uses the register or edit string array depending on isEdit. A click stores the code for the
     * picked title and clears the document number and date in the shared data. It sets the
     * country, shows the number wrapper and calls the presenter's validator for PSP, PS or NP.
     */
    private fun showDocTypes(type: Passcat, itemView: PassengerViewData, editText: EditText, errorView: TextView, wrapperCountry: View, wrapperDocDate: View, wrapperDocNumber: View, isEdit: Boolean = false
    ) {
        val menu = PopupMenu(this, editText)
        val docGuideTypeArray = resources.getStringArray(if (!isEdit)R.array.doc_types_register else R.array.doc_types_edit)
        var i = 0
        for (docGuideType in docGuideTypeArray) {
            // Item id and order both equal the array index.
            menu.menu.add(0, i, i, docGuideType)
            i++
        }
        menu.show()
        menu.setOnMenuItemClickListener {
            itemView.docType = DocTypeUtils.getCodeDocTypeRu(it.title.toString())
            editText.setText(it.title.toString())
            itemView.docNumber = ""
            itemView.docDate = null
            errorView.visibility = View.GONE
            // Every type except NP is bound to Russia. NP starts with an empty Country until one
            // is picked from the country popup.
            if (itemView.docType != "NP"){
                itemView.country = Country("Россия", "RU")
            } else {
                itemView.country = Country()
            }
            wrapperDocNumber.visible()
            when(itemView.docType){
                "PSP" -> {
                    wrapperCountry.gone()
                    wrapperDocDate.visible()
                    presenter.validatePSP(root_view, isEdit)
                }
                "PS" -> {
                    wrapperCountry.gone()
                    wrapperDocDate.gone()
                    presenter.validatePS(root_view, isEdit)
                }
                "NP" -> {
                    wrapperDocDate.gone()
                    presenter.validateNP(root_view, isEdit)
                }
            }
            // Returning true marks the click as handled.
            true
        }
    }

    /**
     * Shows the countries in list order and uses the clicked item's order to take the Country back
     * from the same list.
     */
    private fun showCountry(
            countryView: View, itemView: PassengerViewData, editText: EditText, countries: ArrayList<Country>,
            errorView: TextView
    ) {
        val menu = PopupMenu(countryView.context, countryView)
        var i = 0
        for (countryTemp in countries) {
            menu.menu.add(0, i, i, countryTemp.name)
            i++
        }
        menu.show()
        menu.setOnMenuItemClickListener {
            itemView.country = countries[it.order]
            editText.setText(itemView.country.name)
            errorView.visibility = View.GONE
            // The document number is cleared in the edit form or the registration form, depending
            // on which country field opened the popup, because the number rules may depend on the
            // country.
            if (editText == edit_country_view) {
                edit_doc_number_view.setText("", TextView.BufferType.EDITABLE)
            } else {
                doc_number_view.setText("", TextView.BufferType.EDITABLE)
            }
            true
        }
    }
}
