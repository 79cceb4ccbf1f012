/*
 * Runs the baggage selection screen as the view half of a presenter pair. The launch intent goes
 * to the presenter once the layout is inflated, and the presenter calls back to set the title and
 * the price and to show either one fragment or two tabbed fragments. Baggage toggles from the
 * fragments arrive through onUpdateBaggage and are passed on unchanged. The save button hands off
 * to presenter.save, and the close button logs an analytics event and finishes. The presenter is
 * told when the screen is destroyed.
 */
package ru.talledor.ui.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlinx.android.synthetic.main.activity_choose_baggage.*

import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseBaggagePresenter
import ru.talledor.mvp.views.ChooseBaggageView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.PagerAdapter
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ChooseBaggageActivity : BaseActivity<ChooseBaggagePresenter>(), ChooseBaggageView {

    override fun instantiatePresenter() = ChooseBaggagePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_baggage)
        // Runs after setContentView, so any view callback the presenter makes at once already
        // finds the synthetic views inflated.
        presenter.onViewCreated(intent)
        backButton.setImageResource(R.drawable.ic_close_header)
    }

    override fun setTitle(isCabinBaggage: Boolean) {
        if (isCabinBaggage)
            setScreenTitle(R.string.cabin_baggage_service_title)
        else
            setScreenTitle(R.string.choose_baggage_service_title)
    }

    /**
     * One-way layout: the tabs are hidden, and replace puts the single fragment into ow_container,
     * so a second call swaps the fragment rather than stacking another.
     */
    override fun showOwView(fragment: Fragment) {
        tabs_wrapper.gone()
        ow_container.visible()
        supportFragmentManager.beginTransaction().replace(R.id.ow_container, fragment).commit()
    }

    /**
     * Round-trip layout needs at least two fragments: index 0 becomes the outbound tab and index 1
     * the return tab. A shorter list throws, and any extra fragments are ignored.
     */
    override fun showRtView(fragments: List<Fragment>) {
        ow_container.gone()
        tabs_wrapper.visible()
        val adapter = PagerAdapter(supportFragmentManager)
        adapter.addFragment(fragments[0], "ТУДА")
        adapter.addFragment(fragments[1], "ОБРАТНО")
        view_pager.adapter = adapter
        tabs.setupWithViewPager(view_pager)
    }

    override fun showFinalPrice(price: Int) {
        // The Int price is formatted through the service_price string resource.
        service_save_price.text = getString(R.string.service_price, price)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        backButton.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bBaggageClose")
            finish()
        }

        service_save_button.setOnClickListener {
            presenter.save()
        }
    }

    override fun onUpdateBaggage(passengerIndex: Int, isChecked: Boolean, direction: String) {
        presenter.updateBaggage(passengerIndex, isChecked, direction)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }
}
