/*
 * Lets the user toggle special services for one selected passenger. On start, it switches on the
 * view's tumblers for that passenger's checked services. On save, it writes the view's checked ids
 * back onto the passenger list, modifying it in place, and returns the whole list as the activity
 * result.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent

import ru.talledor.R
import ru.talledor.mvp.models.ChooseSpecialServiceModel
import ru.talledor.mvp.views.ChooseSpecialServiceView
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType

class ChooseSpecialServicePresenter(
  private val mvpView: ChooseSpecialServiceView
) : BasePresenter<ChooseSpecialServiceView>(mvpView) {

  val model = ChooseSpecialServiceModel()

  override fun onViewCreated(intent: Intent) {
    super.onViewCreated(intent)
    model.passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
    // The selected id filters services across all passengers, not within one passenger entry.
    model.selectedPassengerId = intent.getSerializableExtra("PASSENGER_ID") as String
    val title = mvpView.getCurrentContext().getString(R.string.special_service_bar_text)
    mvpView.setTitle(title)
    mvpView.setOnClickListeners()

    // Each passenger's service list is scanned, and matches are made by passengerId rather than by
    // list position.
    for (passenger in model.passengers) {
      val activeSpecialServices = passenger.services
        .filter { it.passengerId == model.selectedPassengerId && it.isChecked }
      setTumblers(activeSpecialServices)
    }
  }

  private fun setTumblers(specialServices: List<Service>) {
    specialServices.forEach { mvpView.setTumbler(it.id) }
  }

  fun onBackPressed() {
    mvpView.appCompatActivity().finish()
  }

  fun saveService() {
    saveSpecialService()
    mvpView.appCompatActivity().finish()
  }

  private fun getCheckedTumblers() = mvpView.getCheckedList()

  /**
   * Сохраняет активные чекбоксы в intent
   * */
  private fun saveSpecialService() {
    val data = Intent()
    val checkedServices = getCheckedTumblers()
    for (passenger in model.passengers) {
      val passengerSpecialServices = passenger.services
        .filter { it.type == ServiceType.SPECIAL.type && it.passengerId == model.selectedPassengerId }
      passengerSpecialServices.forEach {
        // A service ends up checked exactly when its id is in the view's checked list, and any
        // service not in that list becomes unchecked.
        it.isChecked = it.id in checkedServices
      }
    }
    // The ArrayList copy gives putExtra a Serializable list.
    data.putExtra("PASSENGERS", ArrayList(model.passengers))
    mvpView.appCompatActivity().setResult(Activity.RESULT_OK, data)
    mvpView.appCompatActivity().finish()
  }
}
