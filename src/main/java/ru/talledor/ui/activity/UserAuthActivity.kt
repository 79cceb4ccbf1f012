/*
 * Sign-in screen driven by UserAuthPresenter: the presenter gets the intent once the layout is set
 * and receives the typed login and password on sign-in, while showError and hideError toggle the
 * error text. Other buttons open the password reset dialog, the registration screen, or close the
 * screen.
 */
package ru.talledor.ui.activity

import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_user_auth.*
import ru.talledor.R
import ru.talledor.mvp.presenters.UserAuthPresenter
import ru.talledor.mvp.views.UserAuthView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.fragment.dialog.ResetPasswordDialog
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class UserAuthActivity : BaseActivity<UserAuthPresenter>(), UserAuthView {

    override fun instantiatePresenter(): UserAuthPresenter = UserAuthPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        // The layout is set before presenter.onViewCreated, so the synthetic view references used
        // here resolve once the presenter starts.
        setContentView(R.layout.activity_user_auth)
        presenter.onViewCreated(intent)
    }

    override fun showError() {
        auth_error_text.visible()
    }

    override fun hideError() {
        auth_error_text.gone()
    }

    override fun setOnClickListeners() {
        auth_sign_in_button.setOnClickListener {
            presenter.signIn(auth_login_edit.text.toString(), auth_password_edit.text.toString())
        }
        auth_password_reset.setOnClickListener {
            // The tag resetPassword lets the fragment manager, and the tests, find the dialog
            // again after recreation.
            ResetPasswordDialog().show(supportFragmentManager, "resetPassword")
        }
        auth_sign_up_button.setOnClickListener {
            startActivity(Intent(this, RegisterAcitivity::class.java))
        }
        button_close.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }
}
