package ru.talledor.utils

import android.content.Context
import android.widget.Toast

/**
 * Toast manager for showing toast notifications
 */
class ToastManager(private val context: Context) {

    // Store toast if for canceling when new one shows
    private var currentToast: Toast? = null

    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Cancelling the previous toast first keeps rapid calls from queueing, so only the latest
        // message stays visible.
        currentToast?.cancel()
        currentToast = Toast.makeText(context, message, duration)
        currentToast?.show()
    }

    fun showToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        currentToast?.cancel()
        currentToast = Toast.makeText(context, resId, duration)
        currentToast?.show()
    }
}
