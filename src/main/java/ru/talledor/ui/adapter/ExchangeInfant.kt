/*
 * Value pair of an infant's id and name, compared field by field.
 */
package ru.talledor.ui.adapter

data class ExchangeInfant(val id: String, val name: String)
