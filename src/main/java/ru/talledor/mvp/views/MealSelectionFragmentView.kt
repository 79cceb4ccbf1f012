/*
 * Declares one call that receives a mutable list of meal page data.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.MealPageAdapterData

interface MealSelectionFragmentView : BaseView {
    fun showDirectionList(data: ArrayList<MealPageAdapterData>)
}
