/*
 * Display contract for the user profile, which fills in personal fields and a loyalty block and
 * can show or hide the whole content area.
 */
package ru.talledor.mvp.views

interface UserProfileView : BaseView {
    fun setProfileContent(
            name: String,
            lastName: String,
            secondName: String,
            email: String,
            phoneNumber: String
    )

    /**
     * Every argument except isRegistered is nullable, so implementations must handle a missing
     * loyalty type, number, balance or deeplink.
     */
    fun setLoyaltyStatus(
            isRegistered: Boolean,
            loyaltyType: String?,
            loyaltyNumber: String?,
            loyaltyBalance: String?,
            deeplink: String?
    )

    fun showProfileContent()
    fun hideProfileContent()
}
