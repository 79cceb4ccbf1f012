/*
 * Fills a dialog list with either saved passengers or saved contacts, chosen once by isDocs, and
 * copies a tapped entry into the booking form held in view. In passenger mode, a tap writes name,
 * gender, birth date, document and loyalty number into form fields. It also updates item and the
 * presenter's selectedPassengers, then calls setInput to adapt the document section and rebind the
 * form's PassengerViewHolder. In contact mode, a tap fills the contact and email fields and stores
 * selectedContact on the presenter. The remove icon asks the presenter to delete the profile,
 * drops it from the backing list and closes the dialog once that list is empty.
 */
package ru.talledor.ui.adapter

import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import ru.talledor.R
import ru.talledor.mvp.models.UserProfileContact
import ru.talledor.mvp.models.UserProfilePassenger
import ru.talledor.mvp.presenters.PassengersPresenter
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.utils.DateUtils
import ru.talledor.utils.DocTypeUtils
import ru.talledor.utils.Passcat
import ru.talledor.utils.afterTextChanged
import ru.talledor.utils.db.Countries
import ru.talledor.utils.db.Country
import ru.talledor.utils.gone
import ru.talledor.utils.mask.EditTextMask

/**
 * Only one of list and contactList is read, according to isDocs. view is the form that picked
 * entries are written into, not a row. The passenger tap path dereferences item and
 * passengersPresenter with !!, so both must be set whenever isDocs is true and a row can be
 * tapped.
 */
class PassengerDataAdapter(
        val list: ArrayList<UserProfilePassenger>,
        private var contactList: ArrayList<UserProfileContact>,
        private val isDocs: Boolean,
        val dialog: DialogFragment,
        val item: PassengerViewData?,
        val view: View,
        private val passengersActivity: PassengersActivity,
        private val passengersAdapterViewHolder: PassengerViewHolder?,
        private val passengersAutoCompliteBindObject: PassengerViewHolder.PassengersAutoCompliteBindObject?,
        private val passengersPresenter: PassengersPresenter?
) :
        RecyclerView.Adapter<PassengerDataAdapter.PassengerDataVH>() {
    /**
     * Both modes share the single item_passenger_data layout and one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerDataVH {
        return PassengerDataVH(LayoutInflater.from(parent.context).inflate(R.layout.item_passenger_data, parent, false))
    }

    /**
     * Visibility is reset first because the remove handler hides the row view, and a recycled
     * holder would otherwise stay hidden.
     */
    override fun onBindViewHolder(holder: PassengerDataVH, position: Int) {
        // A fresh mask object is created on every bind, so each bind gives the form field a new
        // listener instance.
        val mask = EditTextMask("####################")
        holder.itemView.visibility = View.VISIBLE

        if (isDocs) {
            val passenger = list[position]
            // Only "F" shows the female label here. Any other value, including empty, shows the
            // male label, as the form at the click below checks female only for "F".
            holder.name.text =
                "${if (passenger.gender != "F") {
                    dialog.getString(R.string.passenger_auto_male)
                } else {
                    dialog.getString(R.string.passenger_auto_female)
                }} ${passenger.surname} ${passenger.name}"

            // Shows birth date, the Russian name of the document type and its number, joined by a
            // middle dot.
            holder.data.text =
                "${passenger.datebirth} · ${DocTypeUtils.getNameDocTypeRu(passenger.doctype)} ${passenger.docnumber}"

            // Only the last bound mask stays on doc_number_view. The previous mask is kept as a
            // tag under the field's own id, detached, then replaced, so binding many rows does not
            // stack listeners.
            val docNumberView = view.findViewById<TextInputEditText>(R.id.doc_number_view)
            (docNumberView.getTag(R.id.doc_number_view) as? EditTextMask)?.let {
                docNumberView.removeTextChangedListener(it)
            }
            docNumberView.setTag(R.id.doc_number_view, mask)
            docNumberView.addTextChangedListener(mask)

            // Tapping a row copies that passenger into the form and closes the dialog.
            holder.itemView.setOnClickListener {
                view.findViewById<TextView>(R.id.passenger_clear_view).visibility = View.VISIBLE

                view.findViewById<TextInputEditText>(R.id.surname_view).text =
                    stringToEditable(passenger.surname)

                view.findViewById<TextInputEditText>(R.id.name_view).text =
                    stringToEditable(passenger.name)

                view.findViewById<TextInputEditText>(R.id.middle_name_view).text =
                    stringToEditable(passenger.secondName)

                if (passenger.gender == "F") view.findViewById<RadioButton>(R.id.female_view).isChecked =
                    true else view.findViewById<RadioButton>(R.id.male_view).isChecked = true

                view.findViewById<TextInputEditText>(R.id.birth_view).text =
                    stringToEditable(passenger.datebirth)

                // Both dates are parsed from the SOAP-style strings on the profile. docDate is
                // reused below to refill doc_date_view in the form's display format.
                item!!.birthday = DateUtils.getDateFromSoapRequest(passenger.datebirth)

                item!!.docDate = DateUtils.getDateFromSoapRequest(passenger.docexpiration)

                // item.docType is written three times on this path: first a Russian display name,
                // then the DocTypeUtils code, then the Latin code inside setInput. For the six
                // known types the Latin code is the value that remains.
                item!!.docType = when (passenger.doctype) {
                    "PS", "ПС" -> "Паспорт РФ"
                    "NP", "НП" -> "Национальный паспорт"
                    "SR", "СР" -> "Свидетельство о рождении"
                    "VB", "ВБ" -> "Военный билет"
                    "PSP", "ПСП" -> "Загранпаспорт РФ"
                    else -> ""
                }

                // The map is keyed by profileId, so picking the same passenger again replaces the
                // earlier entry rather than adding one.
                passengersPresenter!!.selectedPassengers.put(passenger.profileId, passenger)

                item?.profileId = passenger.profileId

                item!!.docType = DocTypeUtils.getCodeDocTypeRu(passenger.doctype)

                // Latin and Cyrillic spellings of a code map to the same localized label. An
                // unrecognized code clears the field.
                view.findViewById<TextInputEditText>(R.id.doc_type_view).text =
                    when (passenger.doctype) {
                        "PS", "ПС" -> stringToEditable(dialog.getString(R.string.document_ps))
                        "NP", "НП" -> stringToEditable(dialog.getString(R.string.document_np))
                        "SR", "СР" -> Editable.Factory.getInstance()
                            .newEditable(dialog.getString(R.string.document_sr))
                        "VB", "ВБ" -> stringToEditable(dialog.getString(R.string.document_vb))
                        "PSP", "ПСП" -> stringToEditable(dialog.getString(R.string.document_psp))
                        else -> stringToEditable("")
                    }

                // setInput runs before the country check below, because that check reads the
                // docType it writes.
                setInput(passenger.doctype)

                view.findViewById<TextInputEditText>(R.id.ff_number_view).text =
                    stringToEditable(passenger.ffNumber)

                // The country name is looked up by code in Countries. When no code matches, the
                // lookup gives null and stringToEditable turns it into empty text. An empty
                // doccountry leaves the field as it was.
                if (passenger.doccountry.isNotEmpty()) view.findViewById<TextInputEditText>(R.id.country_view).text =
                    stringToEditable(
                        Countries(view.context).countries.firstOrNull { it.code == passenger.doccountry }?.name
                    )

                //doc_date_view
                DateUtils.getDateFromSoapRequest(passenger.docexpiration)
                // When docexpiration is empty, doc_date_view keeps whatever text it already had.
                if (passenger.docexpiration.isNotEmpty()) view.findViewById<TextInputEditText>(R.id.doc_date_view).text =
                    Editable.Factory.getInstance()
                        .newEditable(DateUtils.getSoapDateRequestFormat(item?.docDate!!))

                // Only "NP" clears the country; every other value, including an unknown type, sets
                // Russia. For example, doctype "НП" becomes "NP" in setInput and leads to an empty
                // Country().
                if (item?.docType != "NP") {
                    item?.country = Country("Россия", "RU")
                } else {
                    item?.country = Country()
                }

                // Types other than ADT, CHD and INF leave passengerType unchanged.
                when (passenger.type) {
                    "ADT" -> item?.passengerType = Passcat.ADULT
                    "CHD" -> item?.passengerType = Passcat.CHILD
                    "INF" -> item?.passengerType = Passcat.INFANT
                }

                // Format errors left from an earlier entry are hidden, so the newly filled values
                // start clean.
                val docNumErr = view.findViewById<TextView>(R.id.doc_number_view_format_error)
                docNumErr.gone()

                val ffErr = view.findViewById<TextView>(R.id.ff_number_view_format_error)
                ffErr.gone()

                removeErrors()

                // The form is focused before the dialog closes, so the user lands on the filled
                // fields.
                passengersActivity.focusOnView(view)
                dialog.dismiss()
            }

            // An empty contact id tells the presenter to remove only the passenger profile.
            holder.remove.setOnClickListener {
                passengersPresenter?.removeUserProfile(passenger.profileId, "")

                list.removeAt(position)
                notifyItemRemoved(position)
                // Rows after the removed one are rebound, so their click handlers capture their
                // shifted positions. Without this, a later tap or removal would use a stale index.
                notifyItemRangeChanged(position, list.size)
                holder.itemView.visibility = View.GONE

                // When the last saved passenger is removed, the add button is hidden, since the
                // dialog would have nothing to show.
                if (list.size == 0) {
                    view.findViewById<TextView>(R.id.passenger_add_view).visibility = View.GONE
                    passengersActivity.focusOnView(view)
                    dialog.dismiss()
                }
            }
        } else {
            // Contact mode indexes contactList with the same position.
            val contact = contactList[position]

            holder.name.text = contact.lastName

            holder.data.text = "${contact.phone} · ${contact.email}"

            // Picking a contact fills the contact name and email and records the contact's id on
            // the presenter.
            holder.itemView.setOnClickListener {
                // Picking a contact unchecks personal_view first: its listener restores the typed
                // contact data, which the picked contact then overwrites.
                view.findViewById<CheckBox>(R.id.personal_view).isChecked = false

                view.findViewById<TextView>(R.id.passenger_clear_contact_view).visibility =
                    View.VISIBLE

                view.findViewById<TextInputEditText>(R.id.contact_view).text =
                    stringToEditable(contact.lastName)

                view.findViewById<TextInputEditText>(R.id.email_view).text =
                    stringToEditable(contact.email)

                // Only the profile id is stored; the field values above are what the form shows.
                passengersPresenter?.selectedContact = contact.profileId

                passengersActivity.focusOnView(view)
                dialog.dismiss()
            }

            holder.remove.setOnClickListener {
                // Mirrors the passenger removal: an empty passenger id and the contact's id.
                passengersPresenter?.removeUserProfile("", contact.profileId)

                contactList.removeAt(position)
                notifyItemRemoved(position)
                // Rebinding the following rows keeps their captured positions in step with
                // contactList after the removal.
                notifyItemRangeChanged(position, contactList.size)
                holder.itemView.visibility = View.GONE

                if (contactList.size == 0) {
                    view.findViewById<TextView>(R.id.passenger_add_contact_view).visibility =
                        View.GONE
                    passengersActivity.focusOnView(view)
                    dialog.dismiss()
                }
            }
        }

    }

    /**
     * A null string becomes an empty Editable, so fields are cleared rather than left unchanged.
     */
    private fun stringToEditable(string: String?) =
        Editable.Factory.getInstance().newEditable(string ?: "")


    /**
     * The count follows the same isDocs switch as binding, so positions always index the list
     * being shown.
     */
    override fun getItemCount(): Int {
        return if (isDocs) {
            list.size
        } else {
            contactList.size
        }
    }

    /**
     * The three row views are looked up once, when the holder is created, and reused on every
     * bind.
     */
    class PassengerDataVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.passenger_name_text)
        val data = itemView.findViewById<TextView>(R.id.passenger_data_text)
        val remove = itemView.findViewById<ImageView>(R.id.passenger_remove)
    }

    /**
     * Setting error to null removes the error message and icon from each of these eight form
     * fields.
     */
    private fun removeErrors() {
        view.findViewById<TextInputEditText>(R.id.country_view).error = null
        view.findViewById<TextInputEditText>(R.id.doc_type_view).error = null
        view.findViewById<TextInputEditText>(R.id.doc_date_view).error = null
        view.findViewById<TextInputEditText>(R.id.doc_number_view).error = null
        view.findViewById<TextInputEditText>(R.id.name_view).error = null
        view.findViewById<TextInputEditText>(R.id.surname_view).error = null
        view.findViewById<TextInputEditText>(R.id.middle_name_view).error = null
        view.findViewById<TextInputEditText>(R.id.ff_number_view).error = null
    }

    /**
     * For each known type, given in Latin or Cyrillic, this stores the Latin code in item.docType
     * and sets the number keyboard. PS, PSP and VUL get digits; the others get text. The country
     * row shows only for NP and SR, and the expiry-date section only for PSP. Most types also run
     * their own validator on the form holder. An unrecognized code changes none of these.
     */
    private fun setInput(doctype: String) {
        when (doctype) {
            "NP", "НП" -> {
                item!!.docType = "NP"

                view.findViewById<TextInputEditText>(R.id.doc_number_view)
                    .setInputType(InputType.TYPE_CLASS_TEXT)

                view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility =
                    View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility =
                    View.GONE
                view.findViewById<View>(R.id.layout_doc_date_view).visibility = View.GONE
            }
            "PS", "ПС" -> {
                item!!.docType = "PS"


                view.findViewById<TextInputEditText>(R.id.doc_number_view)
                    .setInputType(InputType.TYPE_CLASS_NUMBER)


                view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility =
                    View.GONE
                view.findViewById<View>(R.id.layout_doc_date_view).visibility = View.GONE
            }
            "SR", "СР" -> {
                item!!.docType = "SR"

                view.findViewById<TextInputEditText>(R.id.doc_number_view)
                    .setInputType(InputType.TYPE_CLASS_TEXT)


                view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility =
                    View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility =
                    View.GONE
                view.findViewById<View>(R.id.layout_doc_date_view).visibility = View.GONE

                // The birth-certificate case swaps in its own format-error message before
                // validateCV runs.
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text =
                    view.context.getString(R.string.passenger_birth_certificate_error)

                passengersAdapterViewHolder?.validateCV(view, item)
            }
            "VB", "ВБ" -> {
                item!!.docType = "VB"

                view.findViewById<TextInputEditText>(R.id.doc_number_view)
                    .setInputType(InputType.TYPE_CLASS_TEXT)

                view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility =
                    View.GONE
                view.findViewById<View>(R.id.layout_doc_date_view).visibility = View.GONE

                passengersAdapterViewHolder?.validateVB(view)
            }
            "PSP", "ПСП" -> {
                item!!.docType = "PSP"

                view.findViewById<TextInputEditText>(R.id.doc_number_view)
                    .setInputType(InputType.TYPE_CLASS_NUMBER)

                view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility =
                    View.VISIBLE
                // Only the foreign-passport case wires the date row to open a date picker for
                // doc_date_view, with its error view and item.
                view.findViewById<View>(R.id.layout_doc_date_view).setOnClickListener {
                    passengersAdapterViewHolder?.showDatePicker(
                        view.findViewById(R.id.doc_date_view),
                        view.findViewById(R.id.doc_number_date_view_error),
                        true,
                        item
                    )
                }
                view.findViewById<View>(R.id.layout_doc_date_view).visibility = View.VISIBLE

                passengersAdapterViewHolder?.validatePSP(view)
            }
            "VUL", "ВУЛ" -> {
                item!!.docType = "VUL"

                view.findViewById<TextInputEditText>(R.id.doc_number_view)
                    .setInputType(InputType.TYPE_CLASS_NUMBER)

                view.findViewById<RelativeLayout>(R.id.wrapper_country_view).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.doc_date_wrapper_view).visibility =
                    View.GONE
                view.findViewById<View>(R.id.layout_doc_date_view).visibility = View.GONE

                passengersAdapterViewHolder?.validateVUL(view)
            }
        }

        // Every later edit of the document number re-validates item through the form holder.
        view.findViewById<TextInputEditText>(R.id.doc_number_view).afterTextChanged {
            passengersAdapterViewHolder?.setValidation(
                item!!
            )
        }

        // When a form holder is given, its bind data must be given as well, because its fields are
        // read with !!. The form is then rebound with them.
        if (passengersAdapterViewHolder != null)
            passengersAdapterViewHolder.bind(
                passengersAutoCompliteBindObject!!.item,
                passengersAutoCompliteBindObject.data,
                passengersAutoCompliteBindObject.position,
                passengersAutoCompliteBindObject.countries,
                passengersAutoCompliteBindObject.context,
                passengersAutoCompliteBindObject.fragmentManager
            )
    }
}
