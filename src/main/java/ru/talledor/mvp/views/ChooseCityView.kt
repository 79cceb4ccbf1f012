/*
 * Declares a city picker that fills and shows a CityItem list and switches between depart and
 * arrive tabs. It writes the chosen codes and names and toggles a loading bar.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.CityItem

interface ChooseCityView : BaseView {
  fun setHeaderTitle(title: Int)
  fun setCityList(cityList: ArrayList<CityItem>)
  fun showCityList(isShow: Boolean)
  fun showLoadingBar()
  fun setDepartValue(cityCode: String, cityName: String)
  fun setArriveValue(cityCode: String, cityName: String)
  fun setEditTextDrawables()
  /**
   * Both tab setters take both the depart and the arrive item.
   */
  fun setDepartTabActive(departInfo: CityItem, arriveInfo: CityItem)
  fun setArriveTabActive(departInfo: CityItem, arriveInfo: CityItem)
  fun hideLoadingBar()
}
