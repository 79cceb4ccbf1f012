package ru.talledor.ui.adapter

/**
 * No-argument callback. Each implementer decides what update() does.
 */
interface UpdateRecyclerAdapter {
    fun update()
}
