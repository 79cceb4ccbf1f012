/*
 * Checks user-entered strings (passport number, name, phone, login) and reports the result as a
 * TextValidationErrors value instead of throwing. Each check is a String extension declared in the
 * companion object, so it must be imported from ValidationUtils.Companion to be called. Most
 * checks rest on a regular expression matched against the whole string.
 */
package ru.talledor.utils

class ValidationUtils {
    companion object {
        /**
         * Domain suffixes, each kept with its leading "@".
         */
        val avaliableDomains = arrayListOf("@mail.ru", "@internet.ru", "@bk.ru", "@inbox.ru", "@list.ru", "@myoffice.ru", "@yandex.ru", "@ya.ru", "@tegu.online")
        fun String.validatePassport(length: Int): TextValidationErrors {
            // Digit runs, each optionally followed by one space; the empty string also matches.
            val p = Regex("^([0-9]+ ?)*$")
            if (!p.matches(this))
                return TextValidationErrors.WRONG_DATA
            if (this.length < length)
                return TextValidationErrors.WRONG_LENGTH
            // Requires length ≥ 1. For length 11, "1234567890 " fails here as WRONG_DATA, while
            // "1234 567890" returns OK.
            if (this[length - 1] == ' ')
                return TextValidationErrors.WRONG_DATA
            if (this.length > length)
                return TextValidationErrors.WRONG_LENGTH

            return TextValidationErrors.OK
        }

        fun String.validateName(): TextValidationErrors {
            // First character must be a Cyrillic or Latin letter, the rest letters or apostrophes;
            // the whole group is optional, so "" returns OK.
            val p = Regex("^([а-яёa-z]|[а-яёa-z][\\x27а-яёa-z]+|[а-яёa-z][\\x27а-яёa-z]{1,}\\-([а-яёa-z][\\x27а-яa-z]{1,}|(оглы)|(кызы)))?$")
            val word = this.lowercase()
            // Input with more than one '-' (as countOccurrences reports) is rejected; a single
            // hyphen is removed before matching, so "анна-мария" is checked as "аннамария".
            if (word.countOccurrences('-') > 1)
                return TextValidationErrors.WRONG_DATA
            if (!p.matches(if (word.countOccurrences('-') != 0) word.replace("-", "")
                else word
                )
            )
                return TextValidationErrors.WRONG_DATA
            return TextValidationErrors.OK
        }

        fun String.validatePhoneNumber(): TextValidationErrors {
            // Needs 10–14 digits, each with at most one separator from "- _():=+" on either side.
            // "+7 (912) 345-67-89" has 11 digits and passes.
            val p =
                Regex(
                    "^(\\s*)?(\\+)?([- _():=+]?\\d[- _():=+]?){10,14}(\\s*)?\$"
                )
            if (!p.matches(this))
                return TextValidationErrors.WRONG_DATA
            return TextValidationErrors.OK
        }

        fun String.validateLogin(): TextValidationErrors {
            // matches() tests the whole string: 3–50 Latin letters, digits or ._%@+-.
            val p = Regex("[A-Z0-9a-z._%@+-]{3,50}")
            if (!p.matches(this))
                return TextValidationErrors.WRONG_DATA
            return TextValidationErrors.OK
        }
    }
}
