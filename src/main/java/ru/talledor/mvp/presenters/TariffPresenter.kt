/*
 * Holds the tariff and page number taken from the dialog arguments. It forwards the tariff to the
 * view when it is chosen or its conditions are opened, and sends an analytics event when the
 * dialog closes.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle
import ru.talledor.mvp.models.TariffModel
import ru.talledor.mvp.views.TariffView
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.utils.AnalyticsManager

class TariffPresenter(private val mvpView: TariffView){

    /**
     * Set only when onCreateDialog gets non-null arguments. A click or close handler called before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var model: TariffModel

    fun onCreateDialog(args: Bundle?) {
        args?.also {
            val item = args.getSerializable("SEARCH_RESULT_TARIFF") as TariffItem
            val number = args.getInt("PAGE_NUMBER", 0)
            model = TariffModel(item, number)
        }

    }




    fun onSetTariffClick() {
        mvpView.setTariff(model.tariffItem)
    }

    fun onConditionsClick() {
    mvpView.setConditionClickTariff(model.tariffItem)
    }

    fun onClose() {
        // Only page 1 sends the first event name. Any other number, including the default 0, sends
        // the RT variant.
        if (model.pageNumber == 1) {
            AnalyticsManager.sendEventYandexMetrica("bDetailClose")
        } else {
            AnalyticsManager.sendEventYandexMetrica("bDetailRTClose")
        }
    }
}
