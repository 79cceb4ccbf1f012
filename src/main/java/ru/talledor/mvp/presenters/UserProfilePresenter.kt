/*
 * Drives the user profile screen by chaining network calls through UserProfileModel on a new
 * background thread and delivering the results to UserProfileView on the main thread. getUserAuth
 * is the public entry point: it starts a session, authenticates and then calls getUserData, which
 * fetches and parses the profile and calls loyaltyCheck when ffstatus is "Y". Each chain hides the
 * content and shows a progress dialog first. On error it shows a toast, except for
 * IndexOutOfBoundsException, and then restores the content. All subscriptions share one
 * CompositeDisposable, which is disposed when the view is destroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.mvp.models.AuthUser
import ru.talledor.mvp.models.UserProfileModel
import ru.talledor.mvp.views.UserProfileView
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.activity.RegisterAcitivity
import ru.talledor.ui.activity.common.MainActivity

class UserProfilePresenter(view: UserProfileView) : BasePresenter<UserProfileView>(view) {

    val model = UserProfileModel(view.getCurrentContext())

    /**
     * Holds every subscription started here so that onViewDestroyed can cancel them together. Once
     * it is disposed, RxJava disposes any subscription added to it afterwards straight away.
     */
    private val disposable = CompositeDisposable()


    override fun onViewCreated(intent: Intent) {
        getView().setOnClickListeners()
    }


    /**
     * Starts a new session and authentication before the profile request, overwriting
     * model.sessionToken, which is the token editData later forwards.
     */
    private fun getUserData(auth: AuthUser) {
        getView().hideProfileContent()
        getView().showProgressDialog()
        disposable.add(
            model.startSession()
                .subscribeOn(Schedulers.newThread())
                .flatMap { response ->
                    model.sessionToken = response.response.getPrimitivePropertySafelyAsString("session_token")
                    // The token is stored before authUser is invoked, so the model already holds
                    // it when that request is built.
                    model.authUser()
                }
                .flatMap { model.getUserProperties() }
                .map { model.parseUserProperties(it.response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    if (it !is IndexOutOfBoundsException) getView().showToast(it.message.orEmpty())
                    getView().dismissProgressDialog()
                    getView().showProfileContent()
                }, onNext = { userProperties ->
                    getView().apply {
                        // The progress dialog is dismissed but the content stays hidden when
                        // loyaltyCheck follows, since that method shows its own progress and
                        // reveals the content when it finishes.
                        dismissProgressDialog()
                        setProfileContent(
                            userProperties.name,
                            userProperties.last_name,
                            userProperties.second_name,
                            userProperties.email,
                            userProperties.personal_mobile
                        )
                    }

                    if (userProperties.ffstatus == "Y") loyaltyCheck(userProperties)
                    else {
                        // Non-members get a false status with no level, card or balance, only
                        // ffdeeplink. Content is shown here because no further call follows.
                        getView().setLoyaltyStatus(false, null, null, null, userProperties.ffdeeplink)

                        getView().showProfileContent()
                    }
                })
        )
    }

    /**
     * Parses the auth response and, on success, calls getUserData, which repeats the session and
     * auth steps before reading the properties.
     */
    fun getUserAuth() {
        getView().hideProfileContent()
        getView().showProgressDialog()
        disposable.add(
            model.startSession()
                .subscribeOn(Schedulers.newThread())
                .flatMap { response ->
                    model.sessionToken = response.response.getPrimitivePropertySafelyAsString("session_token")
                    model.authUser()
                }
                .map { model.parseAuth(it.response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    if (it !is IndexOutOfBoundsException) getView().showToast(it.message.orEmpty())
                    getView().dismissProgressDialog()
                    getView().showProfileContent()
                }, onNext = { auth ->
                    getUserData(auth)
                })
        )
    }

    /**
     * Uses a separate session (startSession(true)) whose token goes into loyaltySessionToken,
     * leaving sessionToken untouched. A null cardNumber makes the !! throw inside flatMap, and Rx
     * delivers that to onError as a toast.
     */
    private fun loyaltyCheck(userProperties: UserProperties) {
        getView().hideProfileContent()
        getView().showProgressDialog()
        disposable.add(
            model.startSession(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap { response ->
                    model.loyaltySessionToken = response.response.getPrimitivePropertySafelyAsString("session_token")
                    model.loyaltyCheckCard(userProperties.last_name, userProperties.name, userProperties.cardNumber!!)
                }
                .map { model.parseLoyaltyCheckCard(it.response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    if (it !is IndexOutOfBoundsException) getView().showToast(it.message.orEmpty())
                    getView().dismissProgressDialog()
                    getView().showProfileContent()
                }, onNext = { bonusesModel ->

                    getView().setLoyaltyStatus(true, bonusesModel.level, bonusesModel.cardnumber, bonusesModel.balance,
                            null)

                    getView().dismissProgressDialog()
                    getView().showProfileContent()
                })
        )
    }

    /**
     * Clears the stored user data, then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so if
     * MainActivity is already in the task, the activities above it are finished.
     */
    fun logOut() {
        model.clearUserData()

        val intent = Intent(getView().getCurrentContext(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        getView().getCurrentContext().startActivity(intent)
    }


    override fun onViewDestroyed() {
        // Disposal happens before super, so no pending onNext or onError callback reaches the view
        // during teardown.
        disposable.dispose()
        super.onViewDestroyed()
    }

    /**
     * Opens RegisterAcitivity in update mode with the given type, passing whatever sessionToken
     * and userId the model holds at that moment.
     */
    fun editData(type: Int) {
        val intent = Intent(getView().appCompatActivity(), RegisterAcitivity::class.java)
        intent.putExtra("IS_UPDATE",true)
        intent.putExtra("UPDATE_TYPE", type)
        intent.putExtra("PASSENGER_SESSION_TOKEN", model.sessionToken)
        intent.putExtra("USER_ID", model.userId)
        getView().getCurrentContext().startActivity(intent)
    }
}
