/*
 * Translates identity document types between Russian display names, Cyrillic codes and Latin
 * codes. Two lookups turn a display name into a Latin code and differ in what they cover and in
 * what they return for unknown input, and a third turns either code form back into a display name.
 * The when branches use string literals rather than the constants above, so editing a constant
 * does not change any mapping.
 */
package ru.talledor.utils

class DocTypeUtils {
    companion object {
        const val BIRTH_CERTIFICATE_ENG_CODE = "SR"
        private const val BIRTH_CERTIFICATE_RU_CODE = "СР"
        private const val IDENTITY_CARD_ENG_CODE = "UDL"
        const val IDENTITY_CARD_RU_CODE = "УДЛ"
        const val INTERIM_CERTIFICATE_ENG_CODE = "VUL"
        const val INTERIM_CERTIFICATE_RU_CODE = "ВУЛ"
        const val INTERNATIONAL_PASSPORT_ENG_CODE = "PSP"
        private const val INTERNATIONAL_PASSPORT_RU_CODE = "ПСП"
        const val MILITARY_CARD_ENG_CODE = "VB"
        private const val MILITARY_CARD_RU_CODE = "ВБ"
        const val NATIONAL_PASSPORT_ENG_CODE = "PS"
        private const val NATIONAL_PASSPORT_RU_CODE = "ПС"
        private const val NON_SELECTED = "NON_SELECTED"
        const val PASSPORT_ANOTHER_COUNTRY_ENG_CODE = "NP"
        private const val PASSPORT_ANOTHER_COUNTRY_RU_CODE = "НП"

        /**
         * "Национальный паспорт" maps to NP and there is no UDL entry, and any unknown name
         * returns "NON_SELECTED".
         */
        fun getCodeDocTypeRu(typeName: String): String {
            return when(typeName) {
                "Паспорт РФ" -> "PS"
                "Национальный паспорт" -> "NP"
                "Свидетельство о рождении" -> "SR"
                "Временное удостоверение" -> "VUL"
                "Загранпаспорт РФ" -> "PSP"
                "Военный билет" -> "VB"
                else -> "NON_SELECTED"
            }
        }

        /**
         * Unknown input comes back unchanged, so a value that is already a code passes through.
         */
        fun getCodeDocTypeFromUserProfilesRequest(typeName: String): String {
            return when(typeName) {
                "Паспорт РФ" -> "PS"
                "Свидетельство о рождении" -> "SR"
                "Временное удостоверение" -> "VUL"
                "Удостоверение личности" -> "UDL"
                "Загранпаспорт РФ" -> "PSP"
                "Паспорт другой страны" -> "NP"
                "Военный билет" -> "VB"
                else -> typeName
            }
        }

        /**
         * Accepts either the Cyrillic or the Latin code, and UDL and УДЛ have no entry, so they
         * and any unknown input give an empty string.
         */
        fun getNameDocTypeRu(typeName: String): String {
            return when(typeName) {
                "ПС" -> "Паспорт РФ"
                "СР" -> "Свидетельство о рождении"
                "ВУЛ" -> "Временное удостоверение"
                "НП" -> "Национальный паспорт"
                "ПСП" -> "Загранпаспорт РФ"
                "ВБ" -> "Военный билет"
                "PS" -> "Паспорт РФ"
                "SR" -> "Свидетельство о рождении"
                "VUL" -> "Временное удостоверение"
                "NP" -> "Национальный паспорт"
                "PSP" -> "Загранпаспорт РФ"
                "VB" -> "Военный билет"
                else -> ""
            }
        }
    }
}
