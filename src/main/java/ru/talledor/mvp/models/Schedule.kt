/*
 * Carries one schedule entry across Android Parcel boundaries. writeToParcel writes the four
 * strings and then the flights list in a fixed order, and createFromParcel must read them back in
 * exactly that order.
 */
package ru.talledor.mvp.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Class for schedule
 */
data class Schedule(
        val date_max: String?,
        val date_min: String?,
        val direction: String?,
        val weekdays: String?,
        val flights: List<Flights>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.apply {
            writeString(date_max)
            writeString(date_min)
            writeString(direction)
            writeString(weekdays)
            // A 0 flag marks a null list. Otherwise a 1 is followed by the size and each flight,
            // so an empty list comes back empty rather than null.
            if (flights == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(flights.size)
                flights.forEach {
                    it.writeToParcel(this, p1)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return parcel.run {
                val date_max = readString()
                val date_min = readString()
                val direction = readString()
                val weekdays = readString()
                // The presence flag is read first and then the count. For example, flag 1 and size
                // 2 build a list by calling Flights.createFromParcel twice.
                val flights =
                        if (readInt() == 0) null
                        else MutableList(readInt()) { Flights.createFromParcel(parcel) }
                Schedule(date_max, date_min, direction, weekdays, flights)
            }
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
