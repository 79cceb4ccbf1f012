/*
 * Serves as an error callback: it first stops the loading state of the adapter's buttons when an
 * adapter is present. Only a SessionError then shows a critical error dialog on the presenter's
 * activity, and other errors end there.
 */
package ru.talledor.mvp.presenters

import ru.talledor.R
import ru.talledor.net.exception.SessionError
import ru.talledor.ui.adapter.PassengerAdapter
import ru.talledor.ui.fragment.dialog.CriticalErrorAlert

internal class UserProfileErrorHandler(
    private val adapter: PassengerAdapter?,
    private val presenter: PassengersPresenter,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        adapter?.addButtonsLoadingOff()

        when (error) {
            is SessionError -> CriticalErrorAlert(R.string.error_session_error)
                .show(presenter.view.appCompatActivity().supportFragmentManager, "dialog")
        }
    }
}
