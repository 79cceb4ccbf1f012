package ru.talledor.db.entitites

import java.io.Serializable

/**
 * id may be null while passengerId is always required; equals compares both.
 */
data class PassengerData(val id:String?,
                         val passengerId: String,// id пассажира как таковой
                         val name: String,//фио
                         val birthDate: String,//датарожд
                         val type: String   //тип пассажира
                         ):Serializable
