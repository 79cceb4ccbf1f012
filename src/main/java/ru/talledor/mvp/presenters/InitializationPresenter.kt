/*
 * Decides, when the view is created, whether the user is sent to a new app or continues startup. A
 * remote config is checked for a new-app entry. If one is found, the update prompt opens an app
 * store page. Otherwise, or if that request fails, the model starts a session; a failure shows a
 * maintenance message with retry, and success leads to fetching and activating Varioqub config and
 * then loading and saving the schedule config. Every subscription goes into one
 * CompositeDisposable, which is disposed in onViewDestroyed.
 */
package ru.talledor.mvp.presenters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.AzimuthApp
import ru.talledor.mvp.models.InitializationModel
import ru.talledor.mvp.views.InitializationView
import ru.talledor.net.common.RestApi
import ru.talledor.utils.LogUtils

class InitializationPresenter(view: InitializationView):
    BasePresenter<InitializationView>(view) {

    /**
     * Built once from the view's context; both the session start and the schedule config load go
     * through it.
     */
    var model = InitializationModel(view.getCurrentContext())

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // Every startup begins with the new-app check; the session check runs only after it, never
        // alongside it.
        checkForNewApp()
    }

    /**
     * Holds every subscription made here, so onViewDestroyed cancels all pending requests in one
     * call; anything added after disposal is disposed at once.
     */
    private val disposable = CompositeDisposable()

    /**
     * Проверка на работу сервиса
     */
    internal fun checkServiceIsUnavailable(): Boolean =
        model
                .startSession()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            LogUtils.logADB(LogUtils.LogType.DEBUG, it.localizedMessage)
                            view.showApiError("В данный момент ведутся регламентные работы.\n" +
                                    "Приносим свои извинения.\n" +
                                    "Мы ждём вас позже.", false) {
                                // The retry action re-runs the whole session check, so the dialog
                                // can appear again on each failed attempt.
                                checkServiceIsUnavailable()
                            }
                        },
                        onNext = {
                            getRestConfig()
                        }
                ).also { disposable.add(it) }
                .let { true }

    /**
     * Проверка наличия нового приложения
     */
    private fun checkForNewApp() {
        // Runs the request on the io scheduler and delivers the result on the main thread, because
        // both branches call into the view.
        RestApi.getNewAppConfigApi(!AzimuthApp.isProductionServer)
                .getNewAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            LogUtils.logADB(LogUtils.LogType.ERROR, "Ошибка при проверке нового приложения: ${it.localizedMessage}")
                            checkServiceIsUnavailable()
                        },
                        onNext = { body ->
                            val packageNameGoogle = body["new_app_url_android"] as? String
                            LogUtils.logADB(LogUtils.LogType.ERROR, packageNameGoogle.toString())

                            if (!packageNameGoogle.isNullOrEmpty()) {
                                // Only a non-empty String under new_app_url_android leads here; a
                                // missing key, a non-String value (as? gives null) or an empty
                                // string goes to the session check. On this path no session is
                                // started, and startup waits on the prompt.
                                view.showTSH2Update("Мы сделали новое приложение!") {
                                    openAppStore(packageNameGoogle.toString())
                                }
                            }
                            else {
                                checkServiceIsUnavailable()
                            }
                        }
                ).also { disposable.add(it) }
    }

    private fun openAppStore(appPackageName: String) {
        try {
            if (AzimuthApp.isHuaweiDevice()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$appPackageName"))
                view.getCurrentContext().startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                view.getCurrentContext().startActivity(intent)
            }
        } catch (anfe: ActivityNotFoundException) {
            // Reached when no installed app handles the store scheme; opens the same package page
            // as a web URL instead.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
            view.getCurrentContext().startActivity(intent)
        }
    }

    /**
     * Runs only after a session has started, as the onNext step of checkServiceIsUnavailable.
     */
    private fun getRestConfig() {
        // проверка на наличие интернета
        if (isInternetConnected(view.getCurrentContext())) {

            // Отображаем крутилку
            view.showProgressDialog()

            // Получение данных условий использования сервиса с
            //Варьюкуба
            Varioqub.fetchConfig(object: OnFetchCompleteListener {
                // The schedule request is started inside activateConfig's callback, so it begins
                // only after the fetched values are activated.
                override fun onSuccess() {
                    Varioqub.activateConfig {
                        // получение условий с сервера сообщений
                        model
                                .getScheduleConfig()
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = {
                                            // Прячем крутилку
                                            view.dismissProgressDialog()
                                        },
                                        onNext = {
                                            //Сохраняем данные
                                            model.setScheduleConfig(it)
                                            // Прячем крутилку
                                            view.dismissProgressDialog()
                                        }
                                ).also { disposable.add(it) }
                    }
                }
                // A failed fetch only hides the spinner; no schedule request is made and nothing
                // is saved.
                override fun onError(message: String, error: FetchError) {
                    // Прячем крутилку
                    view.dismissProgressDialog()
                }
            })

        } else {
            // Прячем крутилку
            view.dismissProgressDialog()
        }
    }

    /**
     * Disposes subscriptions before the base class tears down, so late responses are not delivered
     * to a destroyed view.
     */
    override fun onViewDestroyed() {
        disposable.dispose()
        super.onViewDestroyed()
    }
}
