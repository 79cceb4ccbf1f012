/*
 * Two travel directions, each carrying its own name as text.
 */
package ru.talledor.net.getavailability

enum class DIRECTION(val value: String) {TO ("TO"), BACK ("BACK")}
