/*
 * Holds a user's profile, document and loyalty fields and carries them between Android components
 * as a Parcelable. writeToParcel writes all fifteen fields as strings in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field added, removed or moved
 * must therefore change both places together.
 */
package ru.talledor.net.userProperties

import android.os.Parcel
import android.os.Parcelable

data class UserProperties (
        val last_name: String,
        val name: String,
        val second_name: String,
        val email: String,
        val personal_mobile: String,
        val cardNumber: String? = null,
        val ffstatus: String? = null,
        val ffdeeplink: String? = null,
        val ffAk: String? = null,
        val personal_birthday: String? = null,
        val personal_country: String? = null,
        val uf_personal_doctype: String? = null,
        val uf_personal_docnum: String? = null,
        val uf_personal_docexp: String? = null,
        val user_id: String? = null

    ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(last_name)
        parcel.writeString(name)
        parcel.writeString(second_name)
        parcel.writeString(email)
        parcel.writeString(personal_mobile)
        parcel.writeString(cardNumber)
        parcel.writeString(ffstatus)
        parcel.writeString(ffdeeplink)
        parcel.writeString(ffAk)
        parcel.writeString(personal_birthday)
        parcel.writeString(personal_country)
        parcel.writeString(uf_personal_doctype)
        parcel.writeString(uf_personal_docnum)
        parcel.writeString(uf_personal_docexp)
        parcel.writeString(user_id)

    }

    companion object CREATOR : Parcelable.Creator<UserProperties> {

        override fun createFromParcel(parcel: Parcel): UserProperties {
            // Arguments are positional and must follow the write order. The first five are
            // required and use !!, so a parcel holding null in any of those slots throws
            // NullPointerException; the remaining ten stay nullable.
            return UserProperties(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserProperties?> {
            return arrayOfNulls(size)
        }

    }


}
