/*
 * Serializable error record holding a flag, position and resource id.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

data class PassengerError(var isError:Boolean = false, var position: Int = 0, var resId: Int = 0): Serializable
