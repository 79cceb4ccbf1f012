/*
 * Drives the registration and profile-edit screen: it reads launch extras into a shared
 * RegisterActivityModel, then either wires the registration form or loads the user's properties
 * for editing. Registration runs catchUserData, which validates locally, opens a session, adds the
 * user and then calls signIn, which stores the user data and opens MainActivity. Editing needs
 * getUserProperties to have filled model.userProperties before saveChangedData runs, because
 * saveChangedData reads the user id from it. Every network chain subscribes on a new thread,
 * updates the view on the main thread and is added to one CompositeDisposable, while the validate
 * methods attach text watchers to the document-number field.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import ru.talledor.R
import ru.talledor.mvp.models.RegisterActivityModel
import ru.talledor.mvp.views.RegisterActivityView
import ru.talledor.net.exception.UserAuthorizationError
import ru.talledor.ui.activity.UserAuthActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils
import ru.talledor.utils.afterTextChanged
import ru.talledor.utils.gone
import ru.talledor.utils.visible
import ru.talledor.utils.mask.EditTextMask

class RegisterActivityPresenter(private val mvpView: RegisterActivityView) : BasePresenter<RegisterActivityView>(mvpView) {

    /**
     * Collects every network subscription made by this presenter; each method declares a local val
     * with the same name, so adding to it needs this.disposable.
     */
    private val disposable = CompositeDisposable()

    /**
     * Holds the state shared between calls: the update flags, session token, user id, chosen dates
     * and the parsed user properties that the edit flow reads back later.
     */
    var model = RegisterActivityModel(mvpView.getCurrentContext())

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // Missing extras fall back to defaults: registration mode, the PASSWORD update type's
        // ordinal, and empty strings for the token and the user id.
        model.isUpdate = intent.getBooleanExtra("IS_UPDATE", false)
        model.updateType = intent.getIntExtra("UPDATE_TYPE", RegisterActivityModel.UpdateType.PASSWORD.ordinal)
        model.sessionToken = intent.getStringExtra("PASSENGER_SESSION_TOKEN") ?: ""
        model.userId = intent.getStringExtra("USER_ID") ?: ""
        // Click listeners are only wired in registration mode; in update mode the screen first
        // waits for the loaded properties.
        if (!model.isUpdate) {
            mvpView.setOnClickListeners()
        } else {
            getUserProperties()
        }
    }

    /**
     * Shows the progress dialog before the request starts; each outcome of the chain dismisses it
     * again.
     */
    fun getUserProperties() {
        view.showProgressDialog()
        // On error the dialog is dismissed and the error is shown; on success the parsed
        // properties are stored before showDataToUpdate reads them back.
        val disposable = model.getUserProperties(model.userId, view.getCurrentContext())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    view.dismissProgressDialog()
                    view.showApiError(it)
                },
                        onNext = {
                            model.userProperties = model.parseUserProperties(it.response)
                            view.dismissProgressDialog()
                            mvpView.showDataToUpdate(model.updateType, model.userProperties!!)
                        })
        this.disposable.add(disposable)
    }

    /**
     * These setters only store values on the model; nothing in this presenter reads docDate,
     * birthDate or passViewData back, except through getPassViewData.
     */
    fun setDocDate(date: Date) {
        model.docDate = date
    }

    fun setBirthDate(date: Date) {
        model.birthDate = date
    }

    fun setPassViewData(data: PassengerViewData) {
        model.passViewData = data
    }

    fun getPassViewData(): PassengerViewData = model.passViewData

    fun catchUserData(login: String,
                      password: String,
                      confirmPassword: String,
                      email: String,
                      lastName: String,
                      name: String,
                      secondName: String,
                      personalBirthday: String,
                      personalMobile: String,
                      personalCountry: String,
                      ufPersonalDoctype: String,
                      ufPersonalDocnum: String,
                      ufPersonalDocexp: String) {
        // Local check first; if it fails, no request is made and only the bad-fields toast is
        // shown.
        if (finalValidation(personalBirthday, personalMobile, personalCountry, ufPersonalDoctype, ufPersonalDocnum, ufPersonalDocexp)) {
            view.showProgressDialog()
            // A new session is opened for each registration attempt, and addUser is chained with
            // flatMap so it only runs after the session response has arrived.
            val disposable = model.startSession(view.getCurrentContext())
                    .subscribeOn(Schedulers.newThread())
                    .flatMap {
                        // The token from the session response is stored on the model before
                        // addUser is called, which replaces any token passed in the launch intent.
                        model.sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                        // The mobile number keeps only digits and plus signs, so "+7 (912) 000" is
                        // sent as "+7912000".
                        model.addUser(login,
                                password,
                                confirmPassword,
                                email,
                                lastName,
                                name,
                                secondName,
                                personalBirthday,
                                personalMobile.filter { it.isDigit() || it == '+' },
                                personalCountry,
                                ufPersonalDoctype,
                                ufPersonalDocnum,
                                ufPersonalDocexp)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        if (it !is UserAuthorizationError) {
                            // A UserAuthorizationError is not shown here; other errors are, and
                            // the dialog is dismissed in both cases.
                            view.showApiError(it)
                        }
                        view.dismissProgressDialog()
                    },
                            onNext = {
                                view.dismissProgressDialog()
                                view.showToast(R.string.success_register)
                                signIn(login, password)
                            })
            this.disposable.add(disposable)
        } else {
            view.showToast(R.string.bad_fields)
        }
    }

    /**
     * Called after a successful registration with the same credentials. The success path parses
     * the response, saves the user data and the login, and then opens MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    fun signIn(login: String, password: String) {
        view.showProgressDialog()
        val disposable = model.signInUser(login, password, view.getCurrentContext())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            if (it is UserAuthorizationError) {
                                view.showApiError(it)
                                // The error message text decides whether the form returns to its
                                // first step: a message containing "e-mail" or "логин" does, and
                                // any other authorization error only shows the error.
                                if (it.message?.contains("e-mail") == true) {
                                    view.showFirstStep()
                                }
                                else if (it.message?.contains("логин") == true) {
                                    view.showFirstStep()
                                }
                            } else {
                                // Errors of any other type become a toast; a null message gives an
                                // empty toast.
                                view.showToast(it.message ?: "")
                            }
                            view.dismissProgressDialog()
                        },
                        onNext = {
                            model.parseUserData(it.response)
                            model.saveUserData()
                            model.saveLogin(login)
                            view.dismissProgressDialog()
                            val intent = Intent(view.getCurrentContext(), MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            view.getCurrentContext().startActivity(intent)
                        }
                )
        this.disposable.add(disposable)
    }

    /**
     * Adds a mask and an after-change watcher to the document-number field; isEdit switches to the
     * edit layout's field and error view ids.
     */
    fun validatePSP(view: View, isEdit: Boolean = false) {
        val psMask = EditTextMask("####################")
        val docNumberView = view.findViewById<TextInputEditText>(if (!isEdit) R.id.doc_number_view else R.id.edit_doc_number_view)
        val errorView = view.findViewById<TextView>(if (!isEdit) R.id.doc_number_view_format_error else R.id.edit_doc_number_view_format_error)
        // This variant uses the phone input type, while validatePS and validateNP use plain text
        // input.
        docNumberView.inputType = InputType.TYPE_CLASS_PHONE
        docNumberView.addTextChangedListener(psMask)
        docNumberView.afterTextChanged {
            // ValidationUtils is applied as an extension on the current text; each of its three
            // results maps to one branch below.
            val psResult = with(ValidationUtils) { it.validatePassport(9) }
            when (psResult) {
                TextValidationErrors.OK -> {
                    errorView.setTextColor(view.resources.getColor(R.color.color_error))
                    errorView.gone()
                }
                // Wrong data uses the error colour, while a wrong length uses the search-text
                // colour, so a length problem shows in a different colour from invalid characters.
                TextValidationErrors.WRONG_DATA -> {
                    errorView.text = view.context.getString(R.string.passenger_wrong_international_passport_value)
                    errorView.setTextColor(view.resources.getColor(R.color.color_error))
                    errorView.visible()
                }
                TextValidationErrors.WRONG_LENGTH -> {
                    errorView.text = view.context.getString(R.string.passenger_wrong_international_passport_value_length)
                    errorView.setTextColor(view.resources.getColor(R.color.color_search_text))
                    errorView.visible()
                }
            }
        }
    }

    /**
     * Has the same structure as validatePSP, but uses text input, passes 10 to validatePassport
     * and shows the passport message strings.
     */
    fun validatePS(view: View, isEdit: Boolean = false) {
        val psMask = EditTextMask("####################")
        val docNumberView = view.findViewById<TextInputEditText>(if (!isEdit) R.id.doc_number_view else R.id.edit_doc_number_view)
        val errorView = view.findViewById<TextView>(if (!isEdit) R.id.doc_number_view_format_error else R.id.edit_doc_number_view_format_error)
        docNumberView.inputType = InputType.TYPE_CLASS_TEXT
        docNumberView.addTextChangedListener(psMask)
        docNumberView.afterTextChanged {
            val psResult = with(ValidationUtils) { it.validatePassport(10) }
            when (psResult) {
                TextValidationErrors.OK -> {
                    errorView.setTextColor(view.resources.getColor(R.color.color_error))
                    errorView.gone()
                }
                TextValidationErrors.WRONG_DATA -> {
                    errorView.text = view.context.getString(R.string.passenger_wrong_passport_value)
                    errorView.setTextColor(view.resources.getColor(R.color.color_error))
                    errorView.visible()
                }
                TextValidationErrors.WRONG_LENGTH -> {
                    errorView.text = view.context.getString(R.string.passenger_wrong_passport_value_length)
                    errorView.setTextColor(view.resources.getColor(R.color.color_search_text))
                    errorView.visible()
                }
            }
        }
    }

    /**
     * Has no ValidationUtils call; the check is done inline below on the length and the
     * characters.
     */
    fun validateNP(view: View, isEdit: Boolean = false) {
        val psMask = EditTextMask("####################")
        val docNumberView = view.findViewById<TextInputEditText>(if (!isEdit) R.id.doc_number_view else R.id.edit_doc_number_view)
        val errorView = view.findViewById<TextView>(if (!isEdit) R.id.doc_number_view_format_error else R.id.edit_doc_number_view_format_error)
        docNumberView.inputType = InputType.TYPE_CLASS_TEXT
        docNumberView.addTextChangedListener(psMask)
        docNumberView.afterTextChanged {
            // Text longer than 20 characters always gets the length message, before the character
            // check.
            if (it.length <= 20) {
                val pspRegex = """[a-zA-Z0-9]+$""".toRegex()
                // A blank field counts as valid, so clearing the field hides the error; otherwise
                // the whole text must be letters and digits, so "AB12" passes and "AB-12" shows
                // the value error.
                val psResult = pspRegex.matches(it) || it.isBlank()
                if (!psResult) {
                    errorView.text = view.context.getString(R.string.passenger_wrong_np_value)
                    errorView.setTextColor(view.resources.getColor(R.color.color_error))
                    errorView.visible()
                } else {
                    errorView.gone()
                    errorView.setTextColor(view.resources.getColor(R.color.color_error))
                }
            } else {
                errorView.setTextColor(view.resources.getColor(R.color.color_error))
                errorView.text = view.context.getString(R.string.passenger_wrong_np_length)
                errorView.visible()
            }
        }
    }

    /**
     * Returns true only when the birthday and the document type are non-empty and the document
     * rule below passes.
     */
    fun finalValidation(personalBirthday : String, personalMobile : String, personalCountry : String, ufPersonalDoctype : String, ufPersonalDocnum : String, ufPersonalDocexp : String) : Boolean {
        // PSP needs a number of at least 9 characters and an expiry date, PS needs at least 10
        // characters, and NP needs any number. Any other type passes, so "PSP" with "12345678"
        // fails but an unknown type with an empty number passes.
        val documentValidation = when (ufPersonalDoctype) {
            "PSP" -> (ufPersonalDocnum.isNotEmpty()
                    && ufPersonalDocnum.length >= 9
                    && ufPersonalDocexp.isNotEmpty())
            "PS" -> (ufPersonalDocnum.isNotEmpty()
                    && ufPersonalDocnum.length >= 10)
            "NP" -> ufPersonalDocnum.isNotEmpty()
            else -> true
        }
        return (personalBirthday.isNotEmpty()
                && ufPersonalDoctype.isNotEmpty()
                && (
                    documentValidation
                )
                )
    }

    /**
     * This method depends on getUserProperties having run successfully, because
     * model.userProperties and its user_id are force-unwrapped and throw if absent.
     */
    fun saveChangedData(type: Int,
                        password: String,
                        confirmPassword: String,
                        email: String,
                        lastName: String,
                        name: String,
                        secondName: String,
                        personalBirthday: String,
                        personalMobile: String,
                        personalCountry: String,
                        ufPersonalDoctype: String,
                        ufPersonalDocnum: String,
                        ufPersonalDocexp: String) {
        view.showProgressDialog()
        // The number is only filtered when it is longer than 2 characters, so "+7" becomes ""
        // while "+7 912" becomes "+7912".
        val phoneNumber = if (personalMobile.length > 2) personalMobile.filter { it.isDigit() || it == '+' }  else ""
        // As in registration, a fresh session token is stored before setUserProperties is chained
        // with flatMap.
        val disposable = model.startSession(view.getCurrentContext())
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    model.sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.setUserProperties(type,
                            model.userProperties!!.user_id!!,
                            password,
                            confirmPassword,
                            email,
                            lastName,
                            name,
                            secondName,
                            personalBirthday,
                            phoneNumber,
                            personalCountry,
                            ufPersonalDoctype,
                            ufPersonalDocnum,
                            ufPersonalDocexp)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    val message = view.getCurrentContext().resources.getString(R.string.register_server_error)
                    view.showApiError(message)
                    view.dismissProgressDialog()
                },
                        onNext = {
                            view.dismissProgressDialog()
                            view.showToast(R.string.success_edit)
                            if (type == RegisterActivityModel.UpdateType.PASSWORD.ordinal) {
                                // A password change ends the session through logOut, while other
                                // edits just close this activity.
                                logOut()
                            } else {
                                view.appCompatActivity().finish()
                            }
                        })
        this.disposable.add(disposable)
    }

    /**
     * Clears the stored user data before starting the auth screen; CLEAR_TASK with NEW_TASK
     * removes the current task's activities, so back does not return here.
     */
    fun logOut() {
        model.clearUserData()
        val intent = Intent(view.getCurrentContext(), UserAuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        view.getCurrentContext().startActivity(intent)
    }

}
