/*
 * Serializable pair of passenger and segment lists that a service applies to, each starting empty
 * and mutable.
 */
package ru.talledor.net.selectoffer

import java.io.Serializable
import java.util.ArrayList

data class Applicability(var passengers: ArrayList<ServiceApplicabilityPassenger> = ArrayList(),
                         var segments: ArrayList<ServiceApplicabilitySegment> = ArrayList()) : Serializable
