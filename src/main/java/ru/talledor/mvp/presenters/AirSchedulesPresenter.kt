/*
 * Drives the schedule search form: it restores saved cities and dates, launches pickers for
 * cities, dates and passengers, and opens the schedule details screen. onViewCreated logs
 * analytics events, warns when offline, resets the view to defaults and then reapplies whatever
 * saved state is still usable. Picker results come back through setCityInfo, setDateInfo and
 * setPassengersCountInfo, and each one updates the model before the view. A date of 0 is treated
 * as unset throughout, and search only goes ahead once the model reports the data as valid.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.yandex.metrica.YandexMetrica
import ru.talledor.R
import ru.talledor.mvp.models.MainActivityModel
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.mvp.views.AirSchedulesView
import ru.talledor.ui.activity.AirSchedulesDetailsActivity
import ru.talledor.ui.activity.ChooseCityActivity
import ru.talledor.ui.activity.ChooseDateActivity
import ru.talledor.ui.activity.PassengersCountActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CHOOSE_CITY_CODE
import ru.talledor.utils.CHOOSE_DATE_CODE
import ru.talledor.utils.SET_PASSENGERS_COUNT_CODE
import java.util.Date

class AirSchedulesPresenter(private val mainView: AirSchedulesView) : BasePresenter<AirSchedulesView>(mainView) {
    /**
     * Holds the selected cities, dates and passenger counts, plus the saved values read back on
     * startup.
     */
    private val model = MainActivityModel(mainView.getCurrentContext())

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        AnalyticsManager.sendEventYandexMetrica("pSearchOpen")
        // The offline warning is only a toast; setup continues either way.
        if (!isInternetConnected(model.context)) {
            mainView.showToast(R.string.error_soap_no_internet)
        }
        // Defaults are applied first so that saved values set below overwrite them.
        mainView.setDefaultsCityInfo()
        mainView.setDefaultsDateInfo()
        // A saved city is restored only if its name is not blank; otherwise the default from
        // setDefaultsCityInfo stays.
        if (model.savedDepartCity.cityName.isNotBlank()) {
            mainView.setDepartCity(model.savedDepartCity)
            setDepartCity(model.savedDepartCity)
        }
        if (model.savedArriveCity.cityName.isNotBlank()) {
            mainView.setArriveCity(model.savedArriveCity)
            setArriveCity(model.savedArriveCity)
        }
        val dateDepart = model.dateDepart
        val dateArrive = model.dateArrive
        // Date() includes the current time, so a saved departure from earlier today counts as
        // past. For example, a date saved for yesterday is reset to 0 and is not shown.
        if (dateDepart != 0L && Date(dateDepart) >= Date()) {
            model.setDepartDate(dateDepart)
            mainView.setDepartDate(Date(dateDepart))
        } else {
            model.setDepartDate(0)
        }
        if (dateArrive != 0L && Date(dateDepart) >= Date()) {
            model.setArriveDate(dateArrive)
            mainView.setArriveDate(Date(dateArrive))
        } else {
            model.setArriveDate(0)
        }
        setPassCountView()
        YandexMetrica.reportEvent("bSchedules")
        mainView.setOnClickListeners()
    }

    /**
     * When offline, only the toast is shown and no picker opens. The tab resource tells the picker
     * which city is being chosen, and both current cities are passed along.
     */
    fun chooseCity(isDepart: Boolean, activity: AppCompatActivity) {
        if (!isInternetConnected(model.context)) {
            mainView.showToast(R.string.error_soap_no_internet)
        } else {
            val intent = Intent(activity, ChooseCityActivity::class.java)
            if (isDepart) {
                intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.choose_city_depart)
            } else {
                intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.choose_city_arrive)
            }
            intent.putExtra("DEPART_CITY", model.departCity)
            intent.putExtra("ARRIVE_CITY", model.arriveCity)
            (mainView as Activity).startActivityForResult(intent, CHOOSE_CITY_CODE)
        }
    }

    /**
     * Both extras must be CityItem objects or the casts throw. Each city is shown and persisted
     * only when the model reports it as set, so an unset result does not overwrite the saved city.
     */
    fun setCityInfo(intent: Intent) {
        setDepartCity(intent.getSerializableExtra("DEPART_CITY") as CityItem)
        if (model.isDepartSet()) {
            mainView.setDepartCity(model.departCity)
            model.saveDepartCity(model.departCity)
        }

        setArriveCity(intent.getSerializableExtra("ARRIVE_CITY") as CityItem)
        if (model.isArriveSet()) {
            mainView.setArriveCity(model.arriveCity)
            model.saveArriveCity(model.arriveCity)
        }
    }

    /**
     * A missing or 0 departure keeps the current departure date. A 0 arrival clears the return
     * date in both model and view, which is how a one-way choice is applied.
     */
    fun setDateInfo(intent: Intent) {
        val departDate = intent.getLongExtra("DEPART_DATE", 0)
        val arriveDate = intent.getLongExtra("ARRIVE_DATE", 0)
        if (departDate != 0L) {
            model.setDepartDate(departDate)
            mainView.setDepartDate(Date(departDate))
        }
        if (arriveDate != 0L) {
            model.setArriveDate(arriveDate)
            mainView.setArriveDate(Date(arriveDate))
        } else {
            clearArriveDate()
        }
    }

    fun setPassengersCountInfo(intent: Intent) {
        model.passengersCountInfo = intent.getSerializableExtra("PASS_COUNT_INFO") as PassengersCountInfo
        setPassCountView()
    }

    /**
     * Same mapping as the details screen. For example, adults 1, children 0 and infants 2 give "1
     * <adult_one label>, 2 <infant_two_four label>". Adult counts outside 1..9 show "1", and child
     * or infant counts of 0 or above 9 add nothing.
     */
    private fun setPassCountView() {
        val res = mainView.appCompatActivity().resources
        //Set PassengersCountText
        val adultPassCountText = when (model.passengersCountInfo.adultCount == 1) {
            true -> "1 " + res.getString(R.string.search_adult_one)
            else -> when (model.passengersCountInfo.adultCount in 2..9) {
                true -> "${model.passengersCountInfo.adultCount} " + res.getString(R.string.search_adult_two_nine)
                else -> "1 " + res.getString(R.string.search_adult_one)
            }
        }

        val childPassCountText = when (model.passengersCountInfo.childCount == 1) {
            true -> ", 1 " + res.getString(R.string.search_child_one)
            else -> when (model.passengersCountInfo.childCount in 2..4) {
                true -> ", ${model.passengersCountInfo.childCount} " + res.getString(R.string.search_child_two_four)
                else -> when (model.passengersCountInfo.childCount in 5..9) {
                    true -> ", ${model.passengersCountInfo.childCount} " + res.getString(R.string.search_adult_five_nine)
                    else -> ""
                }
            }
        }

        val infantPassCountText = when (model.passengersCountInfo.infantCount == 1) {
            true -> ", 1 " + res.getString(R.string.search_infant_one)
            else -> when (model.passengersCountInfo.infantCount in 2..4) {
                true -> ", ${model.passengersCountInfo.infantCount} " + res.getString(R.string.search_infant_two_four)
                else -> when (model.passengersCountInfo.infantCount in 5..9) {
                    true -> ", ${model.passengersCountInfo.infantCount} " + res.getString(R.string.search_infant_five_nine)
                    else -> ""
                }
            }
        }

        val passCountText = adultPassCountText + childPassCountText + infantPassCountText
        mainView.setPassengersCount(passCountText)
    }

    fun clearArriveDate() {
        model.setArriveDate(0)
        mainView.clearArriveDate()
    }

    /**
     * Does nothing unless both cities are set. The departure is copied into tmpCity first because
     * setDepartCity replaces model.departCity before the arrival is assigned.
     */
    fun reverseDirection() {
        if (model.isDepartSet() && model.isArriveSet()) {
            val tmpCity = model.departCity.copy()
            setDepartCity(model.arriveCity)
            setArriveCity(tmpCity)
            model.saveDepartCity(model.departCity)
            model.saveArriveCity(model.arriveCity)
            mainView.setDepartCity(model.departCity)
            mainView.setArriveCity(model.arriveCity)
        }
    }

    /**
     * Checks run in order: both cities are required even for the departure picker, and a return
     * date needs a departure date first. The picker gets the city codes and both current dates, 0
     * meaning unset.
     */
    fun chooseDate(isDepart: Boolean) {
        when {
            model.departCity.cityName.isBlank() || model.arriveCity.cityName.isBlank() -> mainView.errorAlert(R.string.search_error_select_city)
            !isDepart && model.dateDepart == 0L -> mainView.errorAlert(R.string.search_error_select_date_depart)
            else -> {
                val intent = Intent(mainView.getCurrentContext(), ChooseDateActivity::class.java)
                if (isDepart) {
                    intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.search_date_from)
                } else {
                    intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.search_date_back)
                }
                intent.putExtra("DEPART_CITY", model.departCity.cityCodeEn)
                intent.putExtra("ARRIVE_CITY", model.arriveCity.cityCodeEn)
                intent.putExtra("DEPART_DATE", model.dateDepart)
                intent.putExtra("ARRIVE_DATE", model.dateArrive)
                (mainView as Activity).startActivityForResult(intent, CHOOSE_DATE_CODE)
            }
        }
    }

    fun onPassengersCountClick() {
        val intent = Intent(mainView.getCurrentContext(), PassengersCountActivity::class.java)
        intent.putExtra("PASS_COUNT_INFO", model.passengersCountInfo)
        (mainView as Activity).startActivityForResult(intent, SET_PASSENGERS_COUNT_CODE)
    }

    //Private methods

    private fun setDepartCity(departCity: CityItem) {
        // Stores a copy() of the item rather than the passed instance.
        model.departCity = departCity.copy()
    }

    private fun setArriveCity(arriveCity: CityItem) {
        model.arriveCity = arriveCity.copy()
    }

    /**
     * Validation and the error text both come from the model; the details screen receives the form
     * it builds as SEARCH_FORM, the key that screen's presenter reads.
     */
    fun search() {
        when {
            model.isValidDataForSearch() -> {
                val intent = Intent(mainView.getCurrentContext(), AirSchedulesDetailsActivity::class.java)
                intent.putExtra("SEARCH_FORM", model.buildSearchFrom())
                mainView.getCurrentContext().startActivity(intent)
            }
            else -> mainView.showToast(model.getErrorDescription())
        }
    }
}
