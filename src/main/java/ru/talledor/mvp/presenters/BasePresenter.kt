/*
 * Base for presenters typed by their view: it keeps the view it was built with and offers empty
 * lifecycle hooks that subclasses override.
 */
package ru.talledor.mvp.presenters

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import ru.talledor.mvp.views.BaseView

/**
 * Base of every presenter: holds its view and the lifecycle hooks the screens call.
 */
abstract class BasePresenter<V : BaseView>(@JvmField val view: V) {

    fun getView(): V = view

    open fun onViewCreated(intent: Intent) {
    }

    open fun onViewDestroyed() {
    }

    /**
     * Answers false for a null context, a missing manager or no active network; from API 23 it
     * reads the active network's internet capability, earlier the deprecated connected flag.
     */
    fun isInternetConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
