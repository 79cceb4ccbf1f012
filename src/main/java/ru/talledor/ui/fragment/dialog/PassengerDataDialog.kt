/*
 * Shows a list of saved passengers or contacts in a frameless dialog, used to fill a row of the
 * passenger form. createDialog passes the live views, activity and presenter to the secondary
 * constructor, and puts the lists, selected item, type and isDocs flag in the arguments. Lifecycle
 * order matters here: onCreateDialog inflates dialogPassengerView, onStart clears the window
 * background, and onResume reads the arguments. onResume then attaches a PassengerDataAdapter that
 * gets all of these values plus this dialog.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.models.UserProfileContact
import ru.talledor.mvp.models.UserProfilePassenger
import ru.talledor.mvp.presenters.PassengersPresenter
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.adapter.PassengerDataAdapter
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.PassengerViewHolder
import ru.talledor.utils.Passcat

/**
 * Views, activity and presenter come in through the constructor. Only the lists, the selected
 * item, the type and the mode flag go in the arguments bundle. The system recreates the dialog
 * without them, when the row it fills is gone, so that copy closes at once.
 */
class PassengerDataDialog() : DialogFragment() {
	/**
	 * Set only by the secondary constructor; onCreate checks it to detect an instance the system
	 * created without that constructor.
	 */
	private lateinit var passengerView: View
	private lateinit var passengersActivity: PassengersActivity
	/**
	 * These three may be null and are handed to the adapter unchanged.
	 */
	private var passengersViewHolder: PassengerViewHolder? = null
	private var passengersAutoCompliteBindObject: PassengerViewHolder.PassengersAutoCompliteBindObject? = null
	private var passengersPresenter: PassengersPresenter? = null

	constructor(
		passengerView: View,
		passengersActivity: PassengersActivity,
		passengersViewHolder: PassengerViewHolder?,
		passengersAutoCompliteBindObject: PassengerViewHolder.PassengersAutoCompliteBindObject?,
		passengersPresenter: PassengersPresenter?
	) : this() {
		this.passengerView = passengerView
		this.passengersActivity = passengersActivity
		this.passengersViewHolder = passengersViewHolder
		this.passengersAutoCompliteBindObject = passengersAutoCompliteBindObject
		this.passengersPresenter = passengersPresenter
	}

	/**
	 * Assigned in onCreateDialog, which the framework runs before onStart and onResume, so both
	 * can use it safely.
	 */
	lateinit var dialogPassengerView: View

	override fun onStart() {
		super.onStart()
		// Made transparent so the layout's own background shows instead of the window's default
		// one.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// No frame and theme 0, which keeps the default theme, so only the inflated layout is
		// drawn.
		setStyle(STYLE_NO_FRAME, 0)
		if (!this::passengerView.isInitialized) {
			dismiss()
		}
	}

	override fun onResume() {
		super.onResume()

		// These reads run on every resume, so the adapter is rebuilt each time the dialog returns
		// to the foreground.
		val userData = arguments?.getParcelableArrayList<UserProfilePassenger>(USER_DATA)
		val userContacts = arguments?.getParcelableArrayList<UserProfileContact>(USER_CONTACTS)

		val passViewData =
			arguments?.getParcelable<PassengerViewData>(PASSENGER_VIEW_DATA)
		val passType = arguments?.getParcelable<Passcat>(PASSENGER_TYPE)
		val isDocs = arguments?.getBoolean(IS_DOCS)

		dialogPassengerView.findViewById<RecyclerView>(R.id.passenger_list_rv).layoutManager = LinearLayoutManager(context)
		// The !! calls rely on createDialog having put both lists and the flag in the arguments;
		// an instance built any other way throws here.
		dialogPassengerView.findViewById<RecyclerView>(R.id.passenger_list_rv).adapter = PassengerDataAdapter(userData!!, userContacts!!, isDocs!!, this, passViewData, passengerView, passengersActivity, passengersViewHolder, passengersAutoCompliteBindObject, passengersPresenter)

		dialogPassengerView.findViewById<ImageView>(R.id.passenger_data_close_btn).setOnClickListener {
			dismiss()
		}

		// The isDocs!! above smart-casts isDocs to Boolean, so it works as the condition here:
		// true picks the passengers title and false the contacts title.
		dialogPassengerView.findViewById<TextView>(R.id.passenger_dialog_title).text = if(isDocs)
		"Мои пассажиры" else "Мои контакты"
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layoutInflater = requireActivity().layoutInflater
		dialogPassengerView = layoutInflater.inflate(R.layout.dialog_passenger_data, null)

		return AlertDialog.Builder(activity).apply {
			setView(dialogPassengerView)
		}.create()
	}

	companion object {
		const val TAG = "PassengerDataDialog"
		private const val USER_DATA = "USERDATA"
		private const val PASSENGER_VIEW_DATA = "PASSVIEWDATA"
		private const val PASSENGER_TYPE = "PASSTYPE"
		private const val USER_CONTACTS = "USERCONTACTS"
		private const val IS_DOCS = "ISDOCS"
        /**
         * Builds the dialog for a tapped row. item and type may be null, and are then stored as
         * null in the bundle.
         */
        fun createDialog(
			list: ArrayList<UserProfilePassenger>,
			contactList: ArrayList<UserProfileContact>,
			isDocs: Boolean,
			item: PassengerViewData?,
			type: Passcat?,
			view: View,
			passengersActivity: PassengersActivity,
			passengersViewHolder: PassengerViewHolder?,
            passengersAutoCompliteBindObject: PassengerViewHolder.PassengersAutoCompliteBindObject?,
            passengersPresenter: PassengersPresenter?
		): DialogFragment =
			PassengerDataDialog(view, passengersActivity, passengersViewHolder, passengersAutoCompliteBindObject, passengersPresenter).apply {
				arguments = Bundle().apply {
					putParcelableArrayList(USER_DATA, list)
					putParcelableArrayList(USER_CONTACTS, contactList)
					putParcelable(PASSENGER_VIEW_DATA, item)
					putParcelable(PASSENGER_TYPE, type)
					putBoolean(IS_DOCS, isDocs)
				}
			}
	}
}
