/*
 * Builds a debug screen where feature flags kept as mutable fields on FeatureFlagsUtil can be
 * switched by hand. A master switch stores isConfigLocalOverrided and enables or disables the
 * eight per-flag switches, and each per-flag switch writes its checked state straight into its
 * matching FeatureFlagsUtil field. setFlags goes the other way: it reloads every field from the
 * FeatureFlagsUtil getters and then copies those values onto the switches. All listeners are
 * attached before any initial state is applied, so setting isChecked in code runs the same
 * handlers a user tap would.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import ru.talledor.R
import ru.talledor.utils.FeatureFlagsUtil

class FeatureFlagsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature_flags)

        // The master switch's handler does both jobs: it persists the override choice and updates
        // which flag switches can be used.
        findViewById<SwitchCompat>(R.id.flags_override_switch).setOnCheckedChangeListener { _, isChecked ->
            swapFlags(isChecked)
        }
        // Each flag handler changes only the in-memory field; nothing is written back through the
        // getters that setFlags reads.
        findViewById<SwitchCompat>(R.id.flag_exchanges_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_EXCHANGES = isChecked
        }
        findViewById<SwitchCompat>(R.id.flag_refunds_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_REFUNDS = isChecked
        }
        findViewById<SwitchCompat>(R.id.flag_cross_checkin_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_THROUGH_CHECK_IN = isChecked
        }
        findViewById<SwitchCompat>(R.id.flag_tariff_upgrade_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_TARIFF_UPGRADE = isChecked
        }
        findViewById<SwitchCompat>(R.id.flag_special_service_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_SPECIAL_SERVICE = isChecked
        }

        findViewById<SwitchCompat>(R.id.flag_auto_register_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_AUTO_REGISTER = isChecked
        }
        findViewById<SwitchCompat>(R.id.flag_np_citizenship_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_NP_CITIZENSHIP = isChecked
        }

        findViewById<SwitchCompat>(R.id.flag_jivo_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            FeatureFlagsUtil.FEATURE_JIVO_CHAT = isChecked
        }
        // Because the listeners already exist, checking the master switch here runs
        // swapFlags(true) and enables the flag switches. When there is no override, the master
        // switch keeps its layout state, no listener runs, and the flag switches keep whatever
        // enabled state the layout gives them.
        if (FeatureFlagsUtil.isConfigLocalOverrided) {
            findViewById<SwitchCompat>(R.id.flags_override_switch).isChecked = true
        }
        // This runs last so that every field and every switch start from the getters' values,
        // whatever the override state is.
        setFlags()
    }

    /**
     * Turning the override on keeps the current values and only unlocks the switches. Turning it
     * off locks them and calls setFlags, which throws away any hand-set values and reloads them
     * from the getters.
     */
    fun swapFlags(isChecked: Boolean) {
        FeatureFlagsUtil.isConfigLocalOverrided = isChecked

        if (isChecked) {
            findViewById<SwitchCompat>(R.id.flag_exchanges_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_refunds_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_cross_checkin_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_tariff_upgrade_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_special_service_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_auto_register_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_np_citizenship_switch).isEnabled = true
            findViewById<SwitchCompat>(R.id.flag_jivo_switch).isEnabled = true

        } else {
            findViewById<SwitchCompat>(R.id.flag_exchanges_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_refunds_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_cross_checkin_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_tariff_upgrade_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_special_service_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_auto_register_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_np_citizenship_switch).isEnabled = false
            findViewById<SwitchCompat>(R.id.flag_jivo_switch).isEnabled = false
            setFlags()
        }
    }

    /**
     * Fields are assigned before the switches. Setting isChecked notifies a listener only when the
     * state actually changes, and that listener writes back the same value it was given. For
     * example, if isRefundsEnabled() returns true while the switch is off, the switch turns on and
     * its handler stores true again, so fields and switches end up matching.
     */
    fun setFlags() {
        FeatureFlagsUtil.FEATURE_EXCHANGES = FeatureFlagsUtil.isExchangesEnabled()
        FeatureFlagsUtil.FEATURE_REFUNDS = FeatureFlagsUtil.isRefundsEnabled()
        FeatureFlagsUtil.FEATURE_THROUGH_CHECK_IN = FeatureFlagsUtil.isThroughCheckInEnabled()
        FeatureFlagsUtil.FEATURE_TARIFF_UPGRADE = FeatureFlagsUtil.isTariffUpgradeEnabled()
        FeatureFlagsUtil.FEATURE_SPECIAL_SERVICE = FeatureFlagsUtil.isSpecialServiceEnabled()
        FeatureFlagsUtil.FEATURE_AUTO_REGISTER = FeatureFlagsUtil.isAutoRegisterEnabled()
        FeatureFlagsUtil.FEATURE_NP_CITIZENSHIP = FeatureFlagsUtil.isNPCitizenshipEnabled()
        FeatureFlagsUtil.FEATURE_JIVO_CHAT = FeatureFlagsUtil.isJivoEnabled()

        findViewById<SwitchCompat>(R.id.flag_refunds_switch).isChecked = FeatureFlagsUtil.FEATURE_REFUNDS
        findViewById<SwitchCompat>(R.id.flag_exchanges_switch).isChecked = FeatureFlagsUtil.FEATURE_EXCHANGES
        findViewById<SwitchCompat>(R.id.flag_cross_checkin_switch).isChecked = FeatureFlagsUtil.FEATURE_THROUGH_CHECK_IN
        findViewById<SwitchCompat>(R.id.flag_tariff_upgrade_switch).isChecked = FeatureFlagsUtil.FEATURE_TARIFF_UPGRADE
        findViewById<SwitchCompat>(R.id.flag_special_service_switch).isChecked = FeatureFlagsUtil.FEATURE_SPECIAL_SERVICE
        findViewById<SwitchCompat>(R.id.flag_auto_register_switch).isChecked = FeatureFlagsUtil.FEATURE_AUTO_REGISTER
        findViewById<SwitchCompat>(R.id.flag_np_citizenship_switch).isChecked = FeatureFlagsUtil.FEATURE_NP_CITIZENSHIP
        findViewById<SwitchCompat>(R.id.flag_jivo_switch).isChecked = FeatureFlagsUtil.FEATURE_JIVO_CHAT
    }
}
