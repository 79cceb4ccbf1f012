/*
 * Keeps adult, child and infant counts for a passenger picker and keeps the view's counters and
 * plus and minus buttons in step with them. onViewCreated loads the starting counts from the
 * intent. Every click then changes the model, redraws all three counters and recomputes which
 * buttons are enabled. The click handlers check only the adult decrement, so the enabled button
 * states are what hold the other counts within bounds. onClickReady sends the model's counts back
 * with RESULT_OK.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import ru.talledor.R
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.mvp.models.PassengersCountModel
import ru.talledor.mvp.models.PassengersType
import ru.talledor.mvp.views.PassengersCountView

class PassengersCountPresenter(val mvpView: PassengersCountView) : BasePresenter<PassengersCountView>(mvpView) {

    private val model = PassengersCountModel()

    override fun onViewCreated(intent: Intent) {

        model.setPassCount(intent.getSerializableExtra("PASS_COUNT_INFO") as PassengersCountInfo)
        mvpView.setHeaderTitle(R.string.select_passengers_title)
        mvpView.setOnClickListeners()
        initPassCount()
        setEnableCalcButton()
    }

    private fun initPassCount() {
        mvpView.passengersCount(model.adultCount.toString(), PassengersType.ADULT)
        mvpView.passengersCount(model.childCount.toString(), PassengersType.CHILD)
        mvpView.passengersCount(model.infantCount.toString(), PassengersType.INFANT)
    }

    /**
     * Minus is disabled for children and infants at zero, and the adult minus is never changed
     * here. All plus buttons are re-enabled first. They are then all turned off when the model
     * reports full, or else only the infant plus is turned off when infants equal adults, so
     * infants never exceed adults. Example: 2 adults, 2 infants, not full gives adult and child
     * plus on and infant plus off.
     */
    private fun setEnableCalcButton() {
        //для минуса
        if (model.childCount == 0) {
            mvpView.setMinusButtonEnabled(false, PassengersType.CHILD)
        } else {
            mvpView.setMinusButtonEnabled(true, PassengersType.CHILD)
        }
        if (model.infantCount == 0) {
            mvpView.setMinusButtonEnabled(false, PassengersType.INFANT)
        } else {
            mvpView.setMinusButtonEnabled(true, PassengersType.INFANT)
        }
        //для плюса
        mvpView.setPlusButtonEnabled(true, PassengersType.ADULT)
        mvpView.setPlusButtonEnabled(true, PassengersType.CHILD)
        mvpView.setPlusButtonEnabled(true, PassengersType.INFANT)
        if (model.isFull) {
            mvpView.setPlusButtonEnabled(false, PassengersType.ADULT)
            mvpView.setPlusButtonEnabled(false, PassengersType.CHILD)
            mvpView.setPlusButtonEnabled(false, PassengersType.INFANT)
        } else {
            if (model.infantCount == model.adultCount) {
                mvpView.setPlusButtonEnabled(false, PassengersType.INFANT)
            }
        }
    }

    /**
     * No limit is checked here; disabled plus buttons stop clicks past the limits, and the toast
     * appears when this addition made the model full.
     */
    fun onPlusClick(type: PassengersType) {
        when (type) {
            PassengersType.ADULT -> model.adultCount = model.adultCount + 1
            PassengersType.CHILD -> model.childCount = model.childCount + 1
            PassengersType.INFANT -> model.infantCount = model.infantCount + 1
        }
        initPassCount()
        setEnableCalcButton()
        if (model.isFull) {
            mvpView.showToast(R.string.select_passengers_info_1)
        }
    }

    fun onMinusClick(type: PassengersType) {
        when (type) {
            PassengersType.ADULT -> {
                // Adults never drop below one or below the infant count. With 2 adults and 2
                // infants the click does nothing, and with 3 adults and 2 infants it goes to 2.
                if (model.adultCount > 1 && model.adultCount > model.infantCount) {
                    model.adultCount = model.adultCount - 1
                }
            }
            // These decrements have no check of their own and rely on the minus buttons being
            // disabled at zero.
            PassengersType.CHILD -> model.childCount = model.childCount - 1
            PassengersType.INFANT -> model.infantCount = model.infantCount - 1
        }
        initPassCount()
        setEnableCalcButton()
    }

    fun onClickReady() {
        val intent = Intent()
        intent.putExtra("PASS_COUNT_INFO", model.passCountInfo)
        mvpView.appCompatActivity().setResult(Activity.RESULT_OK, intent)
        mvpView.appCompatActivity().finish()
    }
}
