/*
 * Wraps a nullable list of Schedule so it can be parcelled, using the same flag-then-size layout
 * that Schedule uses for its flights.
 */
package ru.talledor.mvp.models

import android.os.Parcel
import android.os.Parcelable

data class Schedules(
        val schedules: List<Schedule>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.apply {
            if (schedules == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(schedules.size)
                schedules.forEach {
                    it.writeToParcel(this, p1)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Schedules> {
        override fun createFromParcel(parcel: Parcel): Schedules {
            return parcel.run {
                // Reading mirrors writing: the flag, then the count, then that many Schedule
                // records. A 0 flag restores null rather than an empty list.
                val res =
                        if (readInt() == 0) null
                        else MutableList(readInt()) { Schedule.createFromParcel(parcel) }
                Schedules(res)
            }
        }

        override fun newArray(size: Int): Array<Schedules?> {
            return arrayOfNulls(size)
        }
    }
}
