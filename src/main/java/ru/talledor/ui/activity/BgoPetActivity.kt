/*
 * Lets the user set BgoPet choices per passenger, shown either as a single page or as two tabbed
 * pages. The presenter chooses the layout by calling showOwView or showRtView, which hide each
 * other's containers. It updates the total through showFinalPrice and gets each passenger toggle
 * through onUpdateBgoPet. Saving is left to the presenter as well.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.talledor.R
import ru.talledor.mvp.presenters.BgoPetPresenter
import ru.talledor.mvp.views.BgoPetView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.PagerAdapter
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class BgoPetActivity: BaseActivity<BgoPetPresenter>(), BgoPetView {
    override fun instantiatePresenter(): BgoPetPresenter {
        return BgoPetPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bgo_pet)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        presenter.onViewCreated(intent)
    }

    /**
     * The title is set only when setTitle is called, not in onCreate.
     */
    override fun setTitle() {
        setScreenTitle(R.string.bgo_pet_title)
    }

    override fun showRtView(fragments: List<Fragment>) {
        findViewById<View>(R.id.ow_container).gone()
        findViewById<View>(R.id.ow_container_scroll).gone()
        findViewById<View>(R.id.tabs_wrapper).visible()

        // Only the first two fragments are used, so the list must hold at least two or indexing
        // throws. The first fragment goes under the ТУДА tab and the second under ОБРАТНО.
        val adapter = PagerAdapter(supportFragmentManager)
        adapter.addFragment(fragments[0], "ТУДА")
        adapter.addFragment(fragments[1], "ОБРАТНО")
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.view_pager))
    }

    override fun showOwView(fragment: Fragment) {
        findViewById<View>(R.id.tabs_wrapper).gone()
        findViewById<View>(R.id.ow_container).visible()
        findViewById<View>(R.id.ow_container_scroll).visible()

        // Replacing rather than adding keeps a single fragment in the container if this is called
        // more than once.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.ow_container, fragment)
            .commit()
    }

    override fun showFinalPrice(price: Int) {
        findViewById<TextView>(R.id.service_save_price).text = getString(R.string.service_price, price)
    }

    override fun onUpdateBgoPet(passengerIndex: Int, isChecked: Boolean, direction: String) {
        presenter.updateBgoPet(passengerIndex, isChecked, direction)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.service_save_button).setOnClickListener { presenter.saveBgoPets() }
    }
}
