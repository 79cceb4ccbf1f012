/*
 * Asks the user for a one-to-five star rating in a dialog that cannot be cancelled, then acts on
 * the result. Star taps set selectedStar and repaint the stars. The rate button then reads
 * isRatingSelected, selectedStar and isBadRate to decide what happens. High ratings send an
 * analytics event, mark the app as rated and start a store review chosen by what the device
 * offers. Low ratings first swap in a review text box, and the report is sent on the next press.
 */
package ru.talledor.ui.fragment.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.LogUtils
import ru.talledor.utils.gone
import ru.talledor.utils.visible
import ru.talledor.utils.prefs.CommonPrefs

class RateAppDialog : DialogFragment() {
	// The activity the dialog is shown on, also after the system recreates both.
	val ownerActivity: Activity get() = requireActivity()
	/**
	 * Set by the first star tap; until then the rate button only shows an error toast.
	 */
	var isRatingSelected = false
	/**
	 * Zero-based star index from 0 to 4. Analytics reports it plus one, so star_5 sends rate 5.
	 */
	var selectedStar = 0
	/**
	 * Becomes true when a rating of 1 to 3 stars swaps in the review box. The next rate press then
	 * sends the text and closes the dialog.
	 */
	var isBadRate = false

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layoutInflater = requireActivity().layoutInflater

		val alertView = layoutInflater.inflate(R.layout.fragment_rate_app_dialog, null)

		setOnButtonsClickListener(alertView)
		setOnStarClickListener(alertView)

		return AlertDialog.Builder(ownerActivity, R.style.AlertDialogTheme).apply {
			setView(alertView)
			setCancelable(false)
		}.create()
	}

	private fun setOnButtonsClickListener(alertView: View) {
		alertView.findViewById<Button>(R.id.rate_button).setOnClickListener {
			if (isRatingSelected) {
				if (isBadRate) {
					AnalyticsManager.sendEventYandexMetrica(
						"bRateBad", mapOf("rate" to(selectedStar + 1), "description" to
								alertView.findViewById<TextInputEditText>(R.id.review_text).text.toString())
					)

					Toast.makeText(
						alertView.context,
						alertView.context.getString(R.string.bad_rating_thanks),
						Toast.LENGTH_SHORT
					).show()

					doNotShowRateAfter()
					dismiss()
				}


				// Indexes 3 and 4 mean four or five stars; lower ratings take the else branch.
				if(selectedStar in 3..4) {
					inAppReview(alertView)
					AnalyticsManager.sendEventYandexMetrica(
						"bRateGood", mapOf("rate" to(selectedStar + 1))
					)
					doNotShowRateAfter()
				}
				else {
					alertView.findViewById<TextView>(R.id.rate_app_header).text =
						alertView.context.getString(R.string.bad_rating_desc)

					// Hiding the close button leaves the rate button as the only way out of the
					// review step.
					alertView.findViewById<LinearLayout>(R.id.stars).gone()
					alertView.findViewById<Button>(R.id.button_close).gone()

					alertView.findViewById<RelativeLayout>(R.id.review_wrapper_view).visible()

					isBadRate = true
				}
			}
			else {
				Toast.makeText(
					alertView.context,
					alertView.context.getString(R.string.not_rated_error),
					Toast.LENGTH_SHORT
				).show()
			}
		}

		alertView.findViewById<Button>(R.id.button_close).setOnClickListener {
			dismiss()
		}
	}

	fun isGooglePlayServicesAvailable(context: Context): Boolean {
		val googleApiAvailability = GoogleApiAvailability.getInstance()
		val status = googleApiAvailability.isGooglePlayServicesAvailable(context)

		return status == ConnectionResult.SUCCESS
	}

	/**
	 * Tries Google Play first, then the Huawei store. If neither is available, inAppReviewOther
	 * runs and the dialog stays open.
	 */
	private fun inAppReview(view: View) {
		val context = view.context

		if (isGooglePlayServicesAvailable(context)) {
			LogUtils.logADB(LogUtils.LogType.DEBUG, "Google services installed")
			inAppReviewGoogle(view)
		}
		else if (AzimuthApp.isHuaweiDevice()) {
			LogUtils.logADB(LogUtils.LogType.DEBUG, "Huawei")
			inAppReviewHuawei(view)
		}
		else {
			LogUtils.logADB(LogUtils.LogType.DEBUG, "Unknown market")
			inAppReviewOther()
		}
	}

	private fun inAppReviewGoogle(view: View) {
		val manager: ReviewManager = ReviewManagerFactory.create(view.context)
		val request: Task<ReviewInfo> = manager.requestReviewFlow()

		// If the review info request fails, nothing else happens and the dialog stays open.
		request.addOnCompleteListener { request ->
			if (request.isSuccessful) {
				val reviewInfo: ReviewInfo = request.result
				val flow: Task<Void> = manager.launchReviewFlow(ownerActivity, reviewInfo)

				flow.addOnCompleteListener { _ ->
					// The flow has finished; no matter the result, we continue our app flow.
					ownerActivity.runOnUiThread {
						Toast.makeText(
							view.context,
							view.context.getString(R.string.rating_thanks),
							Toast.LENGTH_SHORT
						).show()

						dismiss()
					}
				}
			}
		}
	}

	private fun inAppReviewHuawei(view: View) {
		val intent = Intent("com.huawei.appmarket.intent.action.guidecomment")
		intent.setPackage("com.huawei.appmarket")
		// Started from the activity rather than this fragment, so any result goes to the activity.
		// This path does not dismiss the dialog.
		ownerActivity.startActivityForResult(intent, 1001)
	}

	private fun inAppReviewOther() {
	}

	private fun setOnStarClickListener(view: View) {
		view.findViewById<ImageView>(R.id.star_1).setOnClickListener {
			selectedStar = 0
			onStarClicked(view)
		}

		view.findViewById<ImageView>(R.id.star_2).setOnClickListener {
			selectedStar = 1
			onStarClicked(view)
		}

		view.findViewById<ImageView>(R.id.star_3).setOnClickListener {
			selectedStar = 2
			onStarClicked(view)
		}

		view.findViewById<ImageView>(R.id.star_4).setOnClickListener {
			selectedStar = 3
			onStarClicked(view)
		}

		view.findViewById<ImageView>(R.id.star_5).setOnClickListener {
			selectedStar = 4
			onStarClicked(view)
		}
	}

	private fun onStarClicked(view: View) {
		isRatingSelected = true

		// Fills stars 0 through selectedStar and clears the rest. For example, tapping star_4 sets
		// 3, so children 0 to 3 get the filled drawable and child 4 the unselected one. For
		// star_5, the second range, 4 downTo 5, is empty.
		for (i in 0..selectedStar)
			view.findViewById<LinearLayout>(R.id.stars).getChildAt(i).setBackgroundResource(R.drawable.star)

		for (i in 4 downTo selectedStar + 1)
			view.findViewById<LinearLayout>(R.id.stars).getChildAt(i).setBackgroundResource(R.drawable.star_unselected)
	}

	private fun doNotShowRateAfter() {
		// Stored as the string "true" in CommonPrefs; both the good and the bad rating paths set
		// this same flag.
		CommonPrefs(requireContext()).isAppRated = "true"
	}

	companion object {
		private const val RATE_APP_DIALOG = "RATE_APP_DIALOG"

		fun createRateAppDialog(text: String): DialogFragment =
			RateAppDialog().apply {
				arguments = Bundle().apply {
					putString(RATE_APP_DIALOG, text)
				}
			}
	}
}
