package ru.talledor.mvp.presenters

import ru.talledor.net.common.SoapResponse

/**
 * Fills a required response callback, and the body ignores the response.
 */
internal object RemoveUserProfileResponseHandler : (SoapResponse) -> Unit {

    override fun invoke(it: SoapResponse) {
        // The response is not used.
    }
}
