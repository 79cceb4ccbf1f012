/*
 * Shows an SMS service screen for either a one-way or a round trip, with its price and a save
 * button. The presenter receives the intent in onCreate and chooses showOwView or showRtView.
 * Checking the SMS option calls onSmsChecked, which asks the presenter to set the price; the
 * presenter reports the result through showFinalPrice, and saving goes through presenter.saveSms.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.talledor.R
import ru.talledor.mvp.presenters.SmsInfoActivityPresenter
import ru.talledor.mvp.views.SmsInfoActivityView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.PagerAdapter
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class SmsInfoActivity : BaseActivity<SmsInfoActivityPresenter>(), SmsInfoActivityView {

    override fun instantiatePresenter(): SmsInfoActivityPresenter {
        return SmsInfoActivityPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_info)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.sms_info_title)
        presenter.onViewCreated(intent)
    }

    /**
     * The one-way container is hidden so only the tabs show. The list needs at least two
     * fragments: the first fills the first tab and the second fills the other, and any more are
     * ignored.
     */
    override fun showRtView(fragments: List<Fragment>) {
        findViewById<FrameLayout>(R.id.ow_container).gone()
        findViewById<ConstraintLayout>(R.id.tabs_wrapper).visible()
        val adapter = PagerAdapter(supportFragmentManager).apply {
            addFragment(fragments[0], "ТУДА")
            addFragment(fragments[1], "ОБРАТНО")
        }
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
    }

    override fun showOwView(fragment: Fragment) {
        findViewById<ConstraintLayout>(R.id.tabs_wrapper).gone()
        findViewById<FrameLayout>(R.id.ow_container).visible()
        // replace swaps out whatever fragment the one-way container already holds instead of
        // stacking another on top.
        supportFragmentManager.beginTransaction().replace(R.id.ow_container, fragment).commit()
    }

    override fun showFinalPrice(price: Int) {
        // The price is inserted into the service_price format string.
        findViewById<TextView>(R.id.service_save_price).text = getString(R.string.service_price, price)
    }

    override fun onSmsChecked() {
        presenter.setSmsPrice()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        findViewById<Button>(R.id.service_save_button).setOnClickListener { presenter.saveSms() }
        backButton.setOnClickListener { finish() }
    }

}
