/*
 * Unpacks the SMS services, one direction's segment cities and the round-trip flag from the
 * fragment arguments. The view then renders those segments with the services and attaches its
 * click listeners.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle
import ru.talledor.mvp.models.SmsInfoFragmentModel
import ru.talledor.mvp.views.SmsInfoFragmentView
import ru.talledor.ui.adapter.Service

class SmsInfoFragmentPresenter(val mvpView: SmsInfoFragmentView) : BasePresenter<SmsInfoFragmentView>(mvpView) {

    private val model = SmsInfoFragmentModel()

    fun onViewCreated(args: Bundle?) {

        // With null arguments the model keeps its defaults, and those are still passed to
        // showSegments.
        args?.let {
            model.smsServices = args.get("SERVICES") as ArrayList<Service>
            model.segmentCities = args.get("CITIES") as ArrayList<Pair<Int, String>>
            model.isRt = args.getBoolean("IS_RT")
        }

        mvpView.showSegments(model.segmentCities, model.smsServices)
        mvpView.setOnClickListeners()
    }
}
