/*
 * Robolectric tests of account flows against the stub server's Account and State records:
 * register, sign out, sign in and edit the profile; keep the password reset dialog across a screen
 * turn; refuse bad sign-ins. Screens are reached from the main menu's login and profileLink views,
 * and results are checked on screen, in CommonPrefs and in the stub user record.
 */
package ru.talledor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.RegisterAcitivity
import ru.talledor.ui.activity.UserAuthActivity
import ru.talledor.ui.activity.UserProfileActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.utils.prefs.CommonPrefs
import stubserver.Account
import stubserver.State

class AccountTest : AppTest() {

    @Before
    fun online() = goOnline()

    private fun prefs() = CommonPrefs(RuntimeEnvironment.getApplication())

    /**
     * Appends one character at a time, so text watchers see each keystroke as typing would, unlike
     * a single setText.
     */
    private fun type(edit: EditText, text: String) = text.forEach { edit.append(it.toString()) }

    /**
     * Waits until the view is shown; the wait label uses the id's entry name, e.g. view
     * surname_view.
     */
    private fun <T : View> Activity.shown(id: Int): T = view<T>(id).also { v -> waitFor("view ${resources.getResourceEntryName(id)}") { v.isShown } }

    private fun signInScreen(main: Activity): UserAuthActivity {
        main.shown<View>(R.id.login).performClick()
        return follow(main) as UserAuthActivity
    }

    private fun profileScreen(main: Activity): UserProfileActivity {
        main.view<View>(R.id.profileLink).performClick()
        return follow(main) as UserProfileActivity
    }

    /**
     * Depth-first search in child order; returns the first Button met, or null if the tree has
     * none.
     */
    private fun button(v: View): Button? = when (v) {
        is Button -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun registerSignOutSignInAndChangeTheEmailAndTheDocumentNumber() {
        val login = "u" + System.nanoTime() % 1000000
        val email = "$login@mail.ru"
        val reg = signInScreen(follow(launch())).let { auth ->
            auth.view<View>(R.id.auth_sign_up_button).performClick()
            follow(auth) as RegisterAcitivity
        }
        type(reg.view(R.id.mobile_name_view), "+79123456789")
        reg.view<EditText>(R.id.password_view).setText("secret1")
        reg.view<EditText>(R.id.password_again_name_view).setText("secret1")
        type(reg.view(R.id.email_name_view), email)
        // the login last: the value that completes the form turns the button on
        reg.view<EditText>(R.id.login_view).setText(login)
        assertTrue(reg.view<Button>(R.id.register_continue_button).isEnabled)
        reg.view<Button>(R.id.register_continue_button).performClick()
        reg.shown<EditText>(R.id.surname_view).setText("Иванов")
        reg.view<EditText>(R.id.name_view).setText("Иван")
        reg.view<View>(R.id.birth_view).performClick()
        // Opens the birthday picker and presses the first Button found in the latest dialog's
        // window.
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        reg.view<View>(R.id.doc_type_view).performClick()
        // The appcompat popup menu of document types: the first one, Паспорт РФ.
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        reg.shown<EditText>(R.id.doc_number_view).setText("4510123456")
        reg.view<Button>(R.id.register_finish_button).performClick()
        // Finishing registration returns to the main screen, and the stub's account for this login
        // must match the stored user id and document number.
        var main = follow(reg) as MainActivity
        val user = Account.find(login)
        assertEquals(user.id, prefs().userId)
        assertEquals("4510123456", user.docNum)

        val profile = profileScreen(main)
        profile.shown<Button>(R.id.user_logout_button).performClick()
        main = follow(profile) as MainActivity
        // Logging out leaves an empty user id in the prefs.
        assertEquals("", prefs().userId)

        val auth = signInScreen(main)
        auth.view<EditText>(R.id.auth_login_edit).setText(login)
        auth.view<EditText>(R.id.auth_password_edit).setText("secret1")
        auth.view<View>(R.id.auth_sign_in_button).performClick()
        main = follow(auth) as MainActivity
        assertEquals(user.id, prefs().userId)
        // Signing in again stores the same id and the stub user's password hash.
        assertEquals(user.passwordHash, prefs().userPasswordHash)

        val shown = profileScreen(main)
        // Polls until the e-mail, loyalty block and edit entry are all present.
        waitFor("the profile") { shown.view<TextView>(R.id.user_email).text == email && shown.view<View>(R.id.loyalty_wrapper).isShown && shown.view<View>(R.id.profile_edit_wrapper).isShown }
        // The loyalty card whose holder is the user: number, Standard level and balance.
        assertTrue(texts(shown).containsAll(listOf("Карта № 1000123456", "Standard", "Баланс: 1250")))
        // Opens the edit menu; its item 0 leads to the e-mail screen checked next.
        shown.view<View>(R.id.profile_edit_wrapper).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val edit = follow(shown) as RegisterAcitivity
        val emailEdit = edit.shown<EditText>(R.id.edit_email_name_view)
        assertEquals(email, emailEdit.text.toString())
        emailEdit.setText("new.$email")
        edit.view<Button>(R.id.edit_save_button).performClick()
        waitFor("the edit screen to close") { edit.isFinishing }
        // The save reaches the stub: its user record now holds the new e-mail.
        assertEquals("new.$email", user.email)
        val again = profileScreen(main)
        waitFor("the new e-mail") { again.view<TextView>(R.id.user_email).text == "new.$email" && again.view<View>(R.id.profile_edit_wrapper).isShown }

        // Documents: only the passport number changes; the names, birthday and document type stay.
        val birthday = user.birthday
        // A non-empty birthday keeps the final check from passing on two blanks.
        assertTrue(birthday.isNotEmpty())
        // Opens the edit menu again and picks item 3, which leads to document editing.
        again.view<View>(R.id.profile_edit_wrapper).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 3)
        val docs = follow(again) as RegisterAcitivity
        val number = docs.shown<EditText>(R.id.edit_doc_number_view)
        // Waits for the stored number to load before overwriting it.
        waitFor("the stored number") { number.text.toString() == "4510123456" }
        number.setText("4510654321")
        docs.view<Button>(R.id.edit_save_button).performClick()
        waitFor("the edit screen to close") { docs.isFinishing }
        // The document type stays PS, the code stored from the popup entry chosen at registration.
        assertEquals(listOf("Иванов", "Иван", birthday, "PS", "4510654321"), listOf(user.lastName, user.name, user.birthday, user.docType, user.docNum))
    }

    @Test
    fun thePasswordResetDialogOutlivesTurningTheScreen() {
        val auth = signInScreen(follow(launch()))
        auth.view<View>(R.id.auth_password_reset).performClick()
        // turn gives back the recreated activity; the dialog fragment is looked up there by its
        // tag.
        val turned = turn(auth) as UserAuthActivity
        val dialog = (turned.supportFragmentManager.findFragmentByTag("resetPassword") as DialogFragment).requireDialog()
        dialog.findViewById<View>(R.id.pass_reset_button_send).performClick()
        // Pressing send on the dialog found after the turn shows the reset_password_error toast,
        // so its handlers survive recreation.
        assertEquals(turned.getString(R.string.reset_password_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signInRefusesAnEmptyLoginLocallyAndAWrongPasswordWithTheAuthorizationError() {
        // The user goes straight into the stub's State with password secret12, skipping
        // registration.
        val user = Account.User().apply { login = "p" + System.nanoTime() % 1000000; email = "$login@mail.ru"; password("secret12") }
        State.users[user.id] = user
        val auth = signInScreen(follow(launch()))
        val error = auth.view<TextView>(R.id.auth_error_text)
        auth.view<View>(R.id.auth_sign_in_button).performClick()
        // Shown at once, before the main looper runs anything: no request was made.
        assertTrue(error.isShown)
        auth.supportFragmentManager.executePendingTransactions()
        // Pending fragment transactions are flushed first, so a queued loader dialog would be
        // found; none is.
        assertNull(auth.supportFragmentManager.findFragmentByTag("loaderDialog"))

        auth.view<EditText>(R.id.auth_login_edit).setText(user.login)
        // A password one character off the stored secret12.
        auth.view<EditText>(R.id.auth_password_edit).setText("secret13")
        auth.view<View>(R.id.auth_sign_in_button).performClick()
        // The click hides the earlier error at once; the server's refusal shows it again later.
        assertTrue(!error.isShown)
        waitFor("the authorization error") { error.isShown }
        // No screen was started and no user id was stored.
        assertNull(shadowOf(auth).nextStartedActivity)
        assertEquals("", prefs().userId)
    }
}
