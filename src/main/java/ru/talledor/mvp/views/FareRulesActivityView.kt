/*
 * Declares a text screen whose caller builds TextView widgets and appends them through addText.
 */
package ru.talledor.mvp.views

import android.widget.TextView

interface FareRulesActivityView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun setHeaderTitle(title: String)

    fun addText(text: TextView)
}
