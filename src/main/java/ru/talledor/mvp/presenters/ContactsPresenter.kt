/*
 * Sets up the contacts screen's click handlers and calls enableJivo only when
 * FeatureFlagsUtil.isJivoEnabled() is true and AzimuthApp.isHuaweiDevice() is false.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import ru.talledor.AzimuthApp
import ru.talledor.mvp.views.ContactsView
import ru.talledor.utils.FeatureFlagsUtil

class ContactsPresenter(
    private val mvpView: ContactsView
) : BasePresenter<ContactsView>(mvpView) {

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        mvpView.setOnClickListeners()
        if (FeatureFlagsUtil.isJivoEnabled() && !AzimuthApp.isHuaweiDevice()) {
            mvpView.enableJivo()
        }
    }
}
