/*
 * Display contract for user authentication that only toggles an error state on and off.
 */
package ru.talledor.mvp.views

interface UserAuthView : BaseView {
    fun showError()
    fun hideError()
}
