/*
 * When the snackbar action is tapped, it sends the presenter's view to the main screen.
 */
package ru.talledor.mvp.presenters

import com.google.android.material.snackbar.Snackbar

internal class CheckInDetailsUpdateEmailSnackbarAction(private val presenter: CheckInDetailsPresenter) : (Snackbar) -> Unit {

    override fun invoke(snackbar: Snackbar) = presenter.view.navigateToMainScreen()

}
