/*
 * Declares the members that every other view interface here inherits: its activity and context,
 * alerts, snackbars, toasts, progress dialogs, API error display and navigation. Each
 * implementation must therefore supply all of these as well as its own screen calls.
 */
package ru.talledor.mvp.views

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

interface BaseView {
  /**
   * Every screen answers both with its own activity and context.
   */
  fun appCompatActivity(): AppCompatActivity
  fun getCurrentContext(): Context
  /**
   * Takes an Int identifier for the text rather than the text itself, as both warningAlert
   * overloads do.
   */
  fun errorAlert(errorTextRes: Int)
  /**
   * The callback has the shape of Android's DialogInterface click listener, receiving the dialog
   * and the Int of the pressed button.
   */
  fun warningAlert(warningTextRes: Int, warningButtonPositiveTextRes: Int, warningButtonNegativeTextRes: Int, positiveButtonClick: (DialogInterface, Int) -> Unit)
  /**
   * Shorter overload with one Int for the text and no button texts.
   */
  fun warningAlert(warningTextRes: Int, positiveButtonClick: (DialogInterface, Int) -> Unit)
  fun hideToolbar()
  fun navigateToMainScreen()

  fun setOnClickListeners()

  /**
   * The three overloads take plain text, text with an isInfo flag and a click callback, or a
   * Throwable.
   */
  fun showApiError(text: String)
  fun showApiError(text: String, isInfo: Boolean, onClick: () -> Unit)
  fun showApiError(throwable: Throwable)
  /**
   * The click callback receives the Snackbar itself, so it can act on the bar that was tapped.
   */
  fun showSnackbar(text: String, onClick: (snackbar: Snackbar) -> Unit)
  fun showSnackbar(resId: Int, onClick: (snackbar: Snackbar) -> Unit)
  fun showSnackbar(text: String, actionText: String, onClick: (snackbar: Snackbar) -> Unit)
  fun showTSH2Update(text: String, onClick: () -> Unit)
  fun showProgressDialog()
  fun dismissProgressDialog()
  /**
   * Takes the Fragment the dialog belongs to and pairs with dismissProgressDialogInFragment.
   */
  fun showProgressDialogInFragment(fragment: Fragment)
  fun dismissProgressDialogInFragment(fragment: Fragment)
  fun showToast(text: String)
  fun showToast(resId: Int)
}
