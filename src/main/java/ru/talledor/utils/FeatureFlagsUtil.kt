/*
 * Answers whether each app feature is switched on, with every public check passing its own fixed
 * key to one private lookup. By default the lookup asks Varioqub for that key. When
 * isConfigLocalOverrided is true, it reads the matching local field instead. All state lives in
 * the companion object, so the override switch and local values are shared by the whole process,
 * and setting them takes effect on the next check.
 */
package ru.talledor.utils

import com.yandex.varioqub.config.Varioqub

class FeatureFlagsUtil {

    companion object {
        /**
         * Read on every lookup, so flipping it moves all later checks to the other source at once.
         */
        var isConfigLocalOverrided = false

        //Local values, used instead of Varioqub when isConfigLocalOverrided is set:
        var FEATURE_EXCHANGES = false
        var FEATURE_REFUNDS = false
        var FEATURE_THROUGH_CHECK_IN = false
        var FEATURE_TARIFF_UPGRADE = false
        var FEATURE_SPECIAL_SERVICE = false
        var FEATURE_AUTO_REGISTER = false
        var FEATURE_NP_CITIZENSHIP = false
        var FEATURE_JIVO_CHAT = false

        fun isExchangesEnabled(): Boolean {
            val featureName = "exchanges"
            return isFeatureEnabled(featureName)
        }

        fun isRefundsEnabled(): Boolean {
            val featureName = "refunds"
            return isFeatureEnabled(featureName)
        }

        fun isThroughCheckInEnabled(): Boolean {
            val featureName = "through_check_in"
            return isFeatureEnabled(featureName)
        }

        fun isTariffUpgradeEnabled(): Boolean {
            val featureName = "tariff_upgrade"
            return isFeatureEnabled(featureName)
        }

        fun isSpecialServiceEnabled(): Boolean {
            val featureName = "special_service"
            return isFeatureEnabled(featureName)
        }

        fun isAutoRegisterEnabled(): Boolean {
            val featureName = "auto_register"
            return isFeatureEnabled(featureName)
        }

        fun isNPCitizenshipEnabled(): Boolean {
            val featureName = "np_citizenship"
            return isFeatureEnabled(featureName)
        }

        fun isJivoEnabled(): Boolean {
            val featureName = "jivo_chat"
            return isFeatureEnabled(featureName)
        }


        /**
         * Each key string here must match both the wrapper that passes it and a branch in the when
         * below, or the local override silently reads false.
         */
        private fun isFeatureEnabled(featureName: String): Boolean {
            return if (!isConfigLocalOverrided) {
                // The false default applies when the remote config holds no value for the key.
                Varioqub.getBoolean(featureName, false)
            } else {
                when (featureName) {
                    "exchanges" -> FEATURE_EXCHANGES
                    "refunds" -> FEATURE_REFUNDS
                    "through_check_in" -> FEATURE_THROUGH_CHECK_IN
                    "tariff_upgrade" -> FEATURE_TARIFF_UPGRADE
                    "special_service" -> FEATURE_SPECIAL_SERVICE
                    "auto_register" -> FEATURE_AUTO_REGISTER
                    "np_citizenship" -> FEATURE_NP_CITIZENSHIP
                    "jivo_chat" -> FEATURE_JIVO_CHAT
                    else -> {
                        // Unknown keys count as disabled, matching the remote default.
                        false
                    }
                }
            }
        }

    }
}
