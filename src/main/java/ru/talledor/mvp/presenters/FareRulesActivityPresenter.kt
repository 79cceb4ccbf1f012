/*
 * Loads the fare rules for the key and token passed in the launching intent and shows each
 * returned category as a title view followed by a text view. onViewCreated fills the model from
 * the intent extras, sets the header and click listeners, and then starts the request. The network
 * call runs on a new thread, and results come back on the main thread, where the views are built
 * and added. One Disposable holds the request so that onViewDestroyed can cancel it. On failure,
 * loading is hidden, the error is reported to AppMetrica, and a snackbar or toast is chosen by the
 * error's type.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import ru.talledor.R
import ru.talledor.mvp.models.FareRulesActivityModel
import ru.talledor.mvp.views.FareRulesActivityView
import ru.talledor.net.exception.SessionError
import ru.talledor.net.exception.SoapException
import ru.talledor.net.getfarerules.GetFareRules

class FareRulesActivityPresenter(private val mvpView: FareRulesActivityView) :
    BasePresenter<FareRulesActivityView>(mvpView) {

    private val model = FareRulesActivityModel()

    private var getFareRulesDis: Disposable? = null

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        // The key and token must be in the model before getFareRules runs, because the request
        // object is built from those two fields.
        model.fareRulesKey = intent.getStringExtra("FARE_RULES_KEY").toString()
        model.token = intent.getStringExtra("TOKEN").toString()
        model.fareRulesCode = intent.getStringExtra("FARE_RULES_CODE").toString()
        mvpView.setHeaderTitle(model.fareRulesCode)
        mvpView.setOnClickListeners()

        getFareRules()
    }

    private fun getFareRules() {
        mvpView.showLoading()
        // The handle is kept in a field so stopDisposable can cancel this request later.
        getFareRulesDis = model.getFareRules(
            GetFareRules(model.token, model.fareRulesKey),
            mvpView.getCurrentContext()
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.hideLoading()
                    YandexMetrica.reportError("Error while getting fare rules", it)
                    it.printStackTrace()
                    when (it) {
                        is SessionError -> {
                            // A session error shows its message in a snackbar, and the snackbar's
                            // action navigates to the main screen; a null message shows as empty
                            // text.
                            mvpView.showSnackbar(it.message ?: "") {
                                mvpView.navigateToMainScreen()
                            }
                        }
                        is SoapException -> {
                            mvpView.showToast(it.message!!)
                        }
                        is UnknownHostException -> {
                            // A host that cannot be resolved is reported with the no-internet
                            // string rather than the exception text.
                            mvpView.showToast(R.string.error_soap_no_internet)
                        }
                        else -> {
                            mvpView.showToast(it.message ?: "")
                        }
                    }
                },
                onNext = {
                    model.parseGetFareRules(it.response)
                    mvpView.hideLoading()
                    val inflater = LayoutInflater.from(mvpView.getCurrentContext())
                    model.getFareRulesResponse.categories.forEach {
                        // Both views are inflated with no parent, and each category adds its title
                        // first and its text second, so they appear in pairs in the order of the
                        // response.
                        val fareRuleTitle = inflater.inflate(R.layout.layout_fare_rule_title, null) as TextView
                        val fareRuleText = inflater.inflate(R.layout.layout_fare_rule_desc, null) as TextView
                        fareRuleTitle.text = it.name
                        fareRuleText.text = it.text
                        mvpView.addText(fareRuleTitle)
                        mvpView.addText(fareRuleText)
                    }
                }
            )
    }

    /**
     * This does nothing when no request has been started.
     */
    private fun stopDisposable() {
        getFareRulesDis?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * Cancelling here stops the callbacks from updating a view that has already been destroyed.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        stopDisposable()
    }
}
