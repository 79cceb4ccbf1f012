/*
 * Passenger category enum that can be put in a Parcel. It is written as its constant name and read
 * back with valueOf, so CHILD travels as "CHILD", not "child". A missing or unknown name throws on
 * reading.
 */
package ru.talledor.utils

import android.os.Parcel
import android.os.Parcelable

enum class Passcat(val value: String) : Parcelable {

    ADULT("adult"),
    CHILD("child"),
    INFANT("infant");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Passcat> {
        override fun createFromParcel(parcel: Parcel): Passcat {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Passcat?> {
            return arrayOfNulls(size)
        }
    }
}
