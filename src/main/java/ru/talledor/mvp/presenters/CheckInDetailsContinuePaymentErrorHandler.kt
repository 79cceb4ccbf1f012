package ru.talledor.mvp.presenters

/**
 * Swallows every error, so continuing payment never surfaces failures.
 */
internal object CheckInDetailsContinuePaymentErrorHandler : (Throwable) -> Unit {

    // Errors are deliberately ignored
    override fun invoke(e: Throwable) {
    }

}
