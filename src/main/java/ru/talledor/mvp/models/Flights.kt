/*
 * Carries a duration and an optional segment list between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and each
 * segment is stored as a Java-serialized object.
 */
package ru.talledor.mvp.models

import android.os.Parcel
import android.os.Parcelable
import ru.talledor.db.entitites.Segment

data class Flights (val duration: String?, val segments: List<Segment>?):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        // A flag int tells null apart from empty. Two segments write 1, 2 and then both objects,
        // while an empty list writes 1, 0 and reads back as empty.
        if (segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segments.size)
            for (i in segments){
                parcel.writeSerializable(i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flights> {
        override fun createFromParcel(parcel: Parcel): Flights {
            val duration = parcel.readString()
            var segments: MutableList<Segment>? = null

            // Mirrors the flag, so a zero leaves segments null.
            if(parcel.readInt()!=0) {
                segments = mutableListOf()
                val segmentsSize = parcel.readInt()
                var i = 0
                while (i < segmentsSize) {
                    segments.add(parcel.readSerializable() as Segment)
                    i++
                }
            }
            return Flights(duration, segments)
        }

        override fun newArray(size: Int): Array<Flights?> {
            return arrayOfNulls(size)
        }
    }
}
