/*
 * Maps a Passcat passenger category to two forms: a three-letter code for user-profile requests,
 * and a localized plural label from string resources for the confirmation screen.
 */
package ru.talledor.utils

import android.content.Context
import ru.talledor.R

class AgeUtils {

    companion object {
        /**
         * Any category other than CHILD or INFANT, including ADULT, yields ADT.
         */
        fun getPassCatForUserProfilesRequest(passcat: Passcat): String =
            when (passcat) {
                Passcat.CHILD -> "CHD"
                Passcat.INFANT -> "INF"
                else -> "ADT"
            }

        fun getRussianAgeNamePluralForm(context: Context, passcat: String): String {
            // A string matching no category's value is returned unchanged.
            var res = passcat
            if (passcat == Passcat.ADULT.value) {
                res = context.getString(R.string.confirmation_adults)
            } else if (passcat == Passcat.CHILD.value) {
                res = context.getString(R.string.confirmation_children)
            } else if (passcat == Passcat.INFANT.value) {
                res = context.getString(R.string.confirmation_infants)
            }
            return res
        }
    }
}
