/*
 * Holds one saved passenger's profile and document data as strings and lets it be passed between
 * Android components as a Parcelable. writeToParcel writes the twelve fields in a fixed order, and
 * the nested Creator reads them back in that same order. Android finds the Creator through the
 * static CREATOR field.
 */
package ru.talledor.mvp.models

import android.os.Parcel
import android.os.Parcelable

data class UserProfilePassenger(
        val profileId: String,
        val name: String,
        val surname: String,
        val secondName: String,
        val datebirth: String,
        val doctype: String,
        val doccountry: String,
        val docnumber: String,
        val docexpiration: String,
        val gender: String,
        val type: String,
        val ffNumber: String
) : Parcelable {
    /**
     * The order here must match createFromParcel exactly, so adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileId)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(secondName)
        parcel.writeString(datebirth)
        parcel.writeString(doctype)
        parcel.writeString(doccountry)
        parcel.writeString(docnumber)
        parcel.writeString(docexpiration)
        parcel.writeString(gender)
        parcel.writeString(type)
        parcel.writeString(ffNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserProfilePassenger> {
        /**
         * Reads in write order. The !! holds because every field is a non-null String when
         * written.
         */
        override fun createFromParcel(parcel: Parcel): UserProfilePassenger {
            return UserProfilePassenger(
                    profileId = parcel.readString()!!,
                    name = parcel.readString()!!,
                    surname = parcel.readString()!!,
                    secondName = parcel.readString()!!,
                    datebirth = parcel.readString()!!,
                    doctype = parcel.readString()!!,
                    doccountry = parcel.readString()!!,
                    docnumber = parcel.readString()!!,
                    docexpiration = parcel.readString()!!,
                    gender = parcel.readString()!!,
                    type = parcel.readString()!!,
                    ffNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserProfilePassenger?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfilePassenger> = Creator()
    }
}
