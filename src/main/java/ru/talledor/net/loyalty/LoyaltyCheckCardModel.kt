/*
 * Holds a loyalty card check result and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same five-field order, or the values
 * land in the wrong fields.
 */
package ru.talledor.net.loyalty

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyCheckCardModel(val balance: String,
                                 val ak: String,
                                 val cardnumber: String,
                                 val name: String,
                                 val level: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCheckCardModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(balance)
        writeString(ak)
        writeString(cardnumber)
        writeString(name)
        writeString(level)
    }

    class Creator : Parcelable.Creator<LoyaltyCheckCardModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! throws if the parcel holds a null string where a field was expected.
            LoyaltyCheckCardModel(readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<LoyaltyCheckCardModel>(size)
    }
}
