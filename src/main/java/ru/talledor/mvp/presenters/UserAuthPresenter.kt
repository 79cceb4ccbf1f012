/*
 * Checks the login locally, then chains two requests on a new thread: start a session, keep its
 * token, then sign in. Results come back on the main thread. An authorization error shows the form
 * error and any other error shows a toast, while success saves the user data and login and opens
 * MainActivity with CLEAR_TOP. The progress dialog is dismissed on both paths. The subscription is
 * held in a CompositeDisposable that is disposed when the view is destroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.talledor.R
import ru.talledor.mvp.models.UserAuthModel
import ru.talledor.mvp.views.UserAuthView
import ru.talledor.net.exception.UserAuthorizationError
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils

class UserAuthPresenter(view: UserAuthView) : BasePresenter<UserAuthView>(view) {
    private val model = UserAuthModel(view.getCurrentContext())
    /**
     * Once disposed, this container disposes any subscription added later at once, so a sign-in
     * started after onViewDestroyed never delivers results.
     */
    private val disposable = CompositeDisposable()
    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        view.setOnClickListeners()
    }

    private fun validateLogin(login: String): Boolean {
        // with brings the validateLogin extension into scope. Any result other than OK counts as
        // invalid.
        val result = with(ValidationUtils) { login.validateLogin() }
        return result == TextValidationErrors.OK
    }

    fun signIn(login: String, password: String) {
        // Clears an error left from the previous attempt before validating again.
        view.hideError()
        if (!validateLogin(login)) {
            view.showError()
        } else {
            view.showProgressDialog()
            val stream = model.startSession(view.getCurrentContext())
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    model.sessionToken = it.response.getPrimitivePropertySafelyAsString(
                        "session_token"
                    )
                    model.signInUser(login, password, view.getCurrentContext())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    when (it) {
                        is UserAuthorizationError -> view.showError()
                        else -> view.showToast(it.message ?: "")
                    }
                    view.dismissProgressDialog()
                },
                    onNext = {
                        model.parseUserData(it.response)
                        model.saveUserData()
                        model.saveLogin(login)
                        view.dismissProgressDialog()
                        view.showToast(R.string.success_auth)
                        Intent(view.getCurrentContext(), MainActivity::class.java).also {
                            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            view.getCurrentContext().startActivity(it)
                        }
                    })
            // Kept so that onViewDestroyed can cancel the chain and drop its callbacks to the
            // view.
            disposable.add(stream)
        }
    }

    override fun onViewDestroyed() {
        // Cancels pending requests before the base presenter tears down the view.
        disposable.dispose()
        super.onViewDestroyed()
    }
}
