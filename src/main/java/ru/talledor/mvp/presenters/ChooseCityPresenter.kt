/*
 * Runs a two-tab city picker for departure and arrival. It starts from the cities passed in the
 * intent and loads the selectable city list by starting a session and then fetching points on a
 * background thread. model.isDepart records the active tab and decides which city a tapped item
 * replaces. Search filters the loaded list by prefix, and once both cities are set the pair goes
 * back as the activity result. The load subscription is kept so that onViewDestroyed can cancel
 * it.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import ru.talledor.R
import ru.talledor.mvp.models.ChooseCityModel
import ru.talledor.mvp.views.ChooseCityView
import ru.talledor.net.exception.SessionError
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.adapter.CityItem

class ChooseCityPresenter(private val cityView: ChooseCityView) : BasePresenter<ChooseCityView>(cityView) {

    /**
     * Handle of the city load, disposed by stopDisposable when the view is destroyed.
     */
    private var getCities: Disposable? = null

    private val model = ChooseCityModel(cityView.getCurrentContext())

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        cityView.setEditTextDrawables()
        cityView.setOnClickListeners()

        // If the extra is absent the departure tab opens.
        val tabId = intent.getIntExtra("CHOOSE_CITY_TAB_ID", R.string.choose_city_depart)
        model.departCity = (intent.getSerializableExtra("DEPART_CITY") as CityItem).copy()
        model.arriveCity = (intent.getSerializableExtra("ARRIVE_CITY") as CityItem).copy()

        if (tabId == R.string.choose_city_depart) {
            cityView.apply {
                setHeaderTitle(R.string.choose_city_header_title_depart)
                setDepartTabActive(model.departCity, model.arriveCity)
            }
            model.isDepart = true
        } else {
            cityView.apply {
                setHeaderTitle(R.string.choose_city_header_title_arrive)
                setArriveTabActive(model.departCity, model.arriveCity)
            }
            model.isDepart = false
        }

        showCityList()
    }

    private fun showCityList() {
        cityView.showLoadingBar()

        // The session token must be stored before getPoints runs, which is why the two calls are
        // chained with flatMap rather than started separately.
        getCities = model.startSession(StartSession(false), cityView.getCurrentContext()).flatMap {
            model.setSessionToken(it)
            model.getPoints()
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { error ->
                YandexMetrica.reportError("Error while getting cities", error)

                if (error is SessionError) {
                    // A session error leaves the screen open with a snackbar whose action goes to
                    // the main screen; any other error shows a toast, returns RESULT_CANCELED and
                    // closes.
                    cityView.hideLoadingBar()
                    cityView.showSnackbar(error.message ?: "") {
                        cityView.navigateToMainScreen()
                    }
                } else {
                    view.showToast(error.message.toString())
                    cityView.appCompatActivity().setResult(AppCompatActivity.RESULT_CANCELED, Intent())
                    cityView.appCompatActivity().finish()
                }
            },
            onNext = { response ->
                cityView.showCityList(true)
                model.getCities(response)
                cityView.setCityList(model.cities)
                cityView.hideLoadingBar()
            }
        )
    }

    fun onDepartTabClick() {
        cityView.setHeaderTitle(R.string.choose_city_header_title_depart)
        cityView.setDepartTabActive(model.departCity, model.arriveCity)
        model.isDepart = true
    }

    fun onArriveTabClick() {
        cityView.setHeaderTitle(R.string.choose_city_header_title_arrive)
        cityView.setArriveTabActive(model.departCity, model.arriveCity)
        model.isDepart = false
    }

    /**
     * Queries shorter than two characters restore the full list. Longer ones match
     * case-insensitively as a prefix of the city name or English code, since both sides are
     * uppercased with Locale.ROOT; "led" matches any entry starting with "LED".
     */
    fun searchCity(searchIn: String) {
        if (searchIn.length < 2) {
            cityView.showCityList(true)
            cityView.setCityList(model.cities)
            return
        }

        val searchInUpperCase = searchIn.uppercase(Locale.ROOT)
        val citiesFiltered = model.cities
            .filter { it.cityName.uppercase(Locale.ROOT).startsWith(searchInUpperCase) || it.cityCodeEn.uppercase(Locale.ROOT).startsWith(searchInUpperCase) }

        if (citiesFiltered.isEmpty()) {
            // An empty match calls showCityList(false), and the last list set in the view is kept.
            cityView.showCityList(false)
        } else {
            cityView.showCityList(true)
            cityView.setCityList(ArrayList(citiesFiltered))
        }
    }

    fun onSelectCity(cityItem: CityItem, activity: AppCompatActivity) {
        // Choosing a departure moves straight to the arrival tab without returning.
        if (model.isDepart) {
            model.departCity = cityItem.copy()
            cityView.setArriveTabActive(model.departCity, model.arriveCity)
            model.isDepart = false
        } else {
            // Data-class equality compares every field, so only an item equal to the departure in
            // all fields is rejected.
            if (cityItem == model.departCity) {
                cityView.errorAlert(R.string.choose_city_error_same)
            } else {
                model.arriveCity = cityItem.copy()

                // With a departure already named, picking the arrival finishes at once; otherwise
                // the user is sent to the departure tab.
                if (!model.departCity.cityName.isBlank()) {
                    onReadyCLicked(activity)
                } else {
                    cityView.setDepartTabActive(model.departCity, model.arriveCity)
                }
            }
        }
    }

    /**
     * Returns both cities as they stand, even if one was never chosen on this screen.
     */
    fun onReadyCLicked(activity: AppCompatActivity) {
        val intent = Intent().apply {
            putExtra("DEPART_CITY", model.departCity)
            putExtra("ARRIVE_CITY", model.arriveCity)
        }

        activity.setResult(AppCompatActivity.RESULT_OK, intent)
        activity.finish()
    }

    private fun stopDisposable() {
        // Disposes only a live subscription; the safe calls make this a no-op when loading never
        // started.
        if (getCities?.isDisposed == false) {
            getCities?.dispose()
        }
    }

    override fun onViewDestroyed() {
        stopDisposable()
    }
}
