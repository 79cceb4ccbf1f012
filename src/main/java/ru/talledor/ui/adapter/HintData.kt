/*
 * Immutable pair of a hint's title text and its description text.
 */
package ru.talledor.ui.adapter

data class HintData(
    val name: String,
    val desc: String
)
