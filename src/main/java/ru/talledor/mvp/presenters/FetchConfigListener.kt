/*
 * Turns the Varioqub config-fetch callbacks into two plain lambdas and drops the failure's message
 * and FetchError.
 */
package ru.talledor.mvp.presenters

import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener

class FetchConfigListener(
    val onError: () -> Unit,
    val onSuccess: () -> Unit
) : OnFetchCompleteListener {

    override fun onError(message: String, error: FetchError) {
        onError.invoke()
    }

    override fun onSuccess() {
        onSuccess.invoke()
    }
}
