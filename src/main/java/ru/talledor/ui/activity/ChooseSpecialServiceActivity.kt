/*
 * Offers three special services as switches, each tied to a fixed code string. The presenter
 * restores earlier choices through setTumbler, and when saving it reads them back through
 * isSomeChecked and getCheckedList. Back and save are both handled by the presenter.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseSpecialServicePresenter
import ru.talledor.mvp.views.ChooseSpecialServiceView
import ru.talledor.ui.activity.base.BaseActivity

class ChooseSpecialServiceActivity : BaseActivity<ChooseSpecialServicePresenter>(), ChooseSpecialServiceView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_special_service)
        backButton.setImageResource(R.drawable.ic_arrow_back)

        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter() = ChooseSpecialServicePresenter(this)

    override fun setTitle(string: String) = setScreenTitle(string)

    /**
     * True when at least one of the three switches is on; false when none are.
     */
    override fun isSomeChecked(): Boolean =
        findViewById<SwitchCompat>(R.id.service_switch_1).isChecked
                || findViewById<SwitchCompat>(R.id.service_switch_2).isChecked
                    || findViewById<SwitchCompat>(R.id.service_switch_3).isChecked

    /**
     * Codes are added in switch order, not by code value. For example, with switches 1 and 3 on
     * the result is ["2336", "2334"]. With none on, the list is empty.
     */
    override fun getCheckedList(): List<String> {
        val list = mutableListOf<String>()
        if(findViewById<SwitchCompat>(R.id.service_switch_1).isChecked) list.add("2336")
        if(findViewById<SwitchCompat>(R.id.service_switch_2).isChecked) list.add("2337")
        if(findViewById<SwitchCompat>(R.id.service_switch_3).isChecked) list.add("2334")
        return list
    }

    /**
     * Uses the same switch-to-code mapping as getCheckedList. It only turns switches on: an
     * unknown id is ignored, and switches that are already checked stay checked.
     */
    override fun setTumbler(id:String) {
        when(id) {
            "2334" -> findViewById<SwitchCompat>(R.id.service_switch_3).isChecked = true
            "2336" -> findViewById<SwitchCompat>(R.id.service_switch_1).isChecked = true
            "2337" -> findViewById<SwitchCompat>(R.id.service_switch_2).isChecked = true
        }
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener { presenter.onBackPressed() }
        findViewById<Button>(R.id.service_save_button).setOnClickListener { presenter.saveService() }
    }
}
