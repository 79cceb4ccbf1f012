/*
 * Screen for a mobile tax option that shows one switch labelled with a price and reports its
 * opening to YandexMetrica. The presenter fills in the switch label. Both the save and back
 * buttons just close the screen.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.Switch
import com.yandex.metrica.YandexMetrica
import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseMobileTaxPresenter
import ru.talledor.mvp.views.ChooseMobileTaxView
import ru.talledor.ui.activity.base.BaseActivity

class ChooseMobileTaxActivity : BaseActivity<ChooseMobileTaxPresenter>(), ChooseMobileTaxView  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_mobile_tax)

        backButton.setImageResource(R.drawable.ic_arrow_back)

        // title.let(::setTitle) resolves to this class's setTitle(String), which forwards to
        // setScreenTitle.
        val title = getCurrentContext().getString(R.string.mobile_tax_service_text_bar)
        title.let(::setTitle)

        // Neither button reads the switch in this class; both simply finish the activity.
        findViewById<Button>(R.id.service_save_button).setOnClickListener { finish() }
        findViewById<ImageButton>(R.id.image_back_button).setOnClickListener { finish() }

        // Reported on every onCreate, so recreating the activity after a configuration change
        // reports it again.
        YandexMetrica.reportEvent("pMobileTaxOpen")

        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter() = ChooseMobileTaxPresenter(this)

    override fun setNameAndPrice(name: String, price: String) {
        // Only the price reaches the switch label; the switch text is set to it.
        findViewById<Switch>(R.id.service_switch_1).text = price
    }

    /**
     * Overload taking String, so a String argument picks this method over
     * Activity.setTitle(CharSequence).
     */
    fun setTitle(string: String) {
        setScreenTitle(string)
    }
}
