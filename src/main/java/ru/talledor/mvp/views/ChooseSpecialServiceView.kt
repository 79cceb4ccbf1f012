/*
 * Declares a toggle screen that reports back whether anything is checked and which string ids are.
 */
package ru.talledor.mvp.views

interface ChooseSpecialServiceView : BaseView {
    fun setTitle(text: String)
    fun setTumbler(id: String)
    fun isSomeChecked(): Boolean
    fun getCheckedList(): List<String>
}
