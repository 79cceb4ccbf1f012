/*
 * Parcelable payment-method entry; @Parcelize generates its parcel code, and every field defaults
 * to empty.
 */
package ru.talledor.net.getorderpaymethods

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayMethod(
    var payMethodId: String = "",
    var code: String = "",
    var name: String = "",
    var groupName: String = "",
    var orderPrice: String = ""
): Parcelable
