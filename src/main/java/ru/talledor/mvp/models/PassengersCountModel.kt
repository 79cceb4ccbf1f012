/*
 * Holds adult, child and infant counts, reports when their sum reaches the nine-passenger cap, and
 * converts to and from PassengersCountInfo.
 */
package ru.talledor.mvp.models

class PassengersCountModel(var adultCount: Int = 1, var childCount: Int = 0,
                           var infantCount: Int = 0) {
    private val MAX_PASSENGERS_COUNT = 9

    private val countAllPassengers: Int
        get() = adultCount + childCount + infantCount

    /**
     * True only when the total equals exactly nine, for example 5+3+1.
     */
    val isFull: Boolean
        get() = countAllPassengers == MAX_PASSENGERS_COUNT

    val passCountInfo: PassengersCountInfo
        get() = PassengersCountInfo(adultCount, childCount, infantCount)

    fun setPassCount(itemInfo: PassengersCountInfo) {
        adultCount = itemInfo.adultCount
        childCount = itemInfo.childCount
        infantCount = itemInfo.infantCount
    }

}
