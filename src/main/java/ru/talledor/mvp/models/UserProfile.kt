/*
 * Parcelable bundle of a profile's passengers and contacts, with parceling code generated by
 * @Parcelize.
 */
package ru.talledor.mvp.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfile(
        val passengers: List<UserProfilePassenger>,
        val contacts: List<UserProfileContact>
) : Parcelable
