/*
 * Display contract for a two-step registration screen that can also be filled with existing user
 * properties to update.
 */
package ru.talledor.mvp.views

import ru.talledor.net.userProperties.UserProperties

interface RegisterActivityView : BaseView {
    fun showFirstStep()
    fun showSecondStep()
    fun showDataToUpdate(type: Int, data: UserProperties)
}
