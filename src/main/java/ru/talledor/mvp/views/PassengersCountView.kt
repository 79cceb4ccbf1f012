package ru.talledor.mvp.views

import ru.talledor.mvp.models.PassengersType

interface PassengersCountView : BaseView {
    fun setHeaderTitle(title: Int)
    /**
     * The count arrives as text and is tagged with the passenger type it belongs to.
     */
    fun passengersCount(count: String, type: PassengersType)
    /**
     * The minus and plus buttons are enabled per passenger type, independently of each other.
     */
    fun setMinusButtonEnabled(isActive: Boolean, type: PassengersType)
    fun setPlusButtonEnabled(isActive: Boolean, type: PassengersType)
}
