/*
 * Declares a BaseView screen with an error display, button validation and a loading alert toggle.
 */
package ru.talledor.mvp.views

interface CheckInFragmentView : BaseView {

  fun showError()
  fun setButtonValidation()
  fun showLoadingAlert()
  fun hideLoadingAlert()

}
