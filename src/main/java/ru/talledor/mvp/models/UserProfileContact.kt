/*
 * Immutable Parcelable contact record tied to a profile id, with parceling code generated by
 * @Parcelize.
 */
package ru.talledor.mvp.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileContact (
        val profileId: String,
        val email: String,
        val phone: String,
        val name: String,
        val lastName: String
): Parcelable
