/*
 * Holds one passenger's editable form data and moves it between Android components through a
 * Parcel. writeToParcel writes every field in a fixed order, and the nested Creator reads them
 * back in that same order to rebuild the object. Lists are written as a count followed by their
 * elements. The companion's CREATOR is what the platform looks up to unparcel.
 */
package ru.talledor.ui.adapter

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.Date

import ru.talledor.utils.Passcat
import ru.talledor.utils.db.Country

/**
 * Defaults let an instance be built from only the two ids, giving an adult, male passenger with
 * empty text fields and the default country.
 */
data class PassengerViewData(
    var profileId: String?,
    val passengerId: String,
    var passengerType: Passcat = Passcat.ADULT,
    val services: MutableList<Service> = mutableListOf(),
    var name: String = "",
    var surname: String = "",
    var middleName: String = "",
    var sex: Sex = Sex.MALE,
    var birthday: Date? = null,
    var docType: String = "",
    var docNumber: String = "",
    var docDate: Date? = null,
    var selectedSpecialServices: List<Int> = mutableListOf(),
    var country: Country = Country("Россия", "RU"),
    val departDate: Date = Date(),
    var ffNumber: String = ""
) : Serializable, Parcelable {

    /**
     * The write order is the format: any new field must be added at the matching position in
     * createFromParcel. Otherwise every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileId)
        parcel.writeString(passengerId)
        passengerType.writeToParcel(parcel, flags)
        // Count prefix: with two services this writes 2 and then two serialized objects, and the
        // reader repeats that many reads.
        parcel.writeInt(services.size)
        services.forEach { parcel.writeSerializable(it) }
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(middleName)
        // Sex travels as its name string and comes back through Sex.valueOf, so the name must
        // match a constant.
        parcel.writeString(sex.name)
        parcel.writeSerializable(birthday)
        parcel.writeString(docType)
        parcel.writeString(docNumber)
        parcel.writeSerializable(docDate)
        parcel.writeInt(selectedSpecialServices.size)
        selectedSpecialServices.forEach { parcel.writeInt(it) }
        parcel.writeSerializable(country)
        parcel.writeSerializable(departDate)
        parcel.writeString(ffNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PassengerViewData> {
        /**
         * The !! reads throw if a null string arrives where a non-null field is expected.
         */
        override fun createFromParcel(parcel: Parcel): PassengerViewData {
            // Fields are read in the same order writeToParcel writes them
            return PassengerViewData(
                parcel.readString(),
                parcel.readString()!!,
                Passcat.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    mutableListOf<Service>().apply {
                        // A count of 0 runs no reads and yields an empty list.
                        repeat(size) {
                            add(parcel.readSerializable() as Service)
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Sex.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readInt().let { size ->
                    mutableListOf<Int>().apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readSerializable() as Country,
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PassengerViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerViewData> = Creator()
    }

}
