/*
 * Requests a password reset in two chained calls. A session is started first, and only then is the
 * reset sent for the email. Work starts on a new thread and results arrive on the main thread.
 * There the auth activity's progress dialog is hidden and a toast is shown, and on success the
 * reset dialog is also dismissed.
 */
package ru.talledor.mvp.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.mvp.models.ResetPasswordModel
import ru.talledor.ui.activity.UserAuthActivity
import ru.talledor.ui.fragment.dialog.ResetPasswordDialog

class ResetPasswordPresenter(val view: ResetPasswordDialog) {
    val model = ResetPasswordModel(view.requireContext())

    private val disposable = CompositeDisposable()

    fun resetPassword(email: String, authView: UserAuthActivity) {
        authView.showProgressDialog()

        val disposable = model.startSession(false)
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    // The token is stored on the model before resetPassword runs inside the same
                    // flatMap.
                    model.sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.resetPassword(email)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            authView.dismissProgressDialog()
                            authView.showToast("Проверьте правильность почты")
                        },
                        onNext = {
                            authView.dismissProgressDialog()
                            view.dismiss()
                            authView.showToast("Проверьте письмо, поступившее на вашу почту")
                        }
                )

        // The subscription is kept in the presenter's CompositeDisposable.
        this.disposable.add(disposable)
    }
}
