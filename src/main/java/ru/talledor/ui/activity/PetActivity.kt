/*
 * Shows fragments for choosing pets and the resulting price, then saves the choice through the
 * presenter. The presenter picks the layout. showRtView puts two fragments in a tabbed pager, and
 * showOwView puts one fragment in a plain container. Each call hides the other layout, so only one
 * is visible at a time.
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
import ru.talledor.mvp.presenters.PetPresenter
import ru.talledor.mvp.views.PetView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.PagerAdapter
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class PetActivity : BaseActivity<PetPresenter>(), PetView {
    override fun instantiatePresenter() =
        PetPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet)

        backButton.setImageResource(R.drawable.ic_arrow_back)

        presenter.onViewCreated(intent)
    }

    override fun setTitle() {
        super.setScreenTitle(R.string.pet_title)
    }

    /**
     * The list needs at least two fragments: index 0 is the first tab and index 1 the second.
     * Extra fragments are ignored, and a shorter list throws.
     */
    override fun showRtView(fragments: List<Fragment>) {
        findViewById<FrameLayout>(R.id.ow_container).gone()
        findViewById<ConstraintLayout>(R.id.tabs_wrapper).visible()

        val adapter = PagerAdapter(supportFragmentManager)

        adapter.addFragment(fragments[0], "ТУДА")
        adapter.addFragment(fragments[1], "ОБРАТНО")

        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // The tabs take their labels from the page titles given to the adapter.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
    }

    override fun showOwView(fragment: Fragment) {
        findViewById<ConstraintLayout>(R.id.tabs_wrapper).gone()
        findViewById<FrameLayout>(R.id.ow_container).visible()

        // replace drops whatever fragment the container already held, so repeated calls never
        // stack fragments.
        supportFragmentManager.beginTransaction().replace(R.id.ow_container, fragment)
            .commit()
    }

    override fun showFinalPrice(price: Int) {
        // The integer is placed into the service_price format string, for example 500 becomes that
        // string with 500 filled in.
        findViewById<TextView>(R.id.service_save_price).text =
            getString(R.string.service_price, price)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        findViewById<Button>(R.id.service_save_button).setOnClickListener { presenter.savePets() }
        // Back closes the screen directly, without asking the presenter, so unsaved choices are
        // dropped.
        backButton.setOnClickListener { finish() }
    }

    /**
     * Each pet check goes to the presenter to update the price.
     */
    override fun onPetChecked() {
        presenter.setPetPrice()
    }
}
