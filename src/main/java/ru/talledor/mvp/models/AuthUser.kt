/*
 * A Parcelable pair of user id and user params, with parceling written by hand.
 */
package ru.talledor.mvp.models

import android.os.Parcel
import android.os.Parcelable

data class AuthUser(val userId: String, val userParams: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order, id then params, must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userParams)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuthUser> = object : Parcelable.Creator<AuthUser> {
            override fun createFromParcel(source: Parcel): AuthUser {
                // Reads in write order. The !! throws if either string comes back null.
                return AuthUser(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<AuthUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
