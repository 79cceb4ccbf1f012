/*
 * Shows the support contacts screen. Tapping the e-mail or phone row starts the matching action,
 * and a long press copies the address or number instead. The chat row opens JivoChatActivity, and
 * it is made visible only when the presenter, started from onCreate with the intent, calls
 * enableJivo.
 */
package ru.talledor.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import ru.talledor.R
import ru.talledor.mvp.presenters.ContactsPresenter
import ru.talledor.mvp.views.ContactsView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ContactsActivity : BaseActivity<ContactsPresenter>(), ContactsView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        presenter.onViewCreated(intent)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.contacts)
        // Hides the right-hand toolbar image on this screen.
        imageItemRightButton.gone()
    }

    override fun enableJivo() {
        findViewById<ConstraintLayout>(R.id.jivo_view).visible()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener {
            onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.email_view).setOnClickListener {
            onEmail()
        }
        findViewById<ConstraintLayout>(R.id.email_view).setOnLongClickListener {
            onCopy(getString(R.string.support_mail_adress))
            // Returning true marks the long press as handled, so the row's tap action does not
            // also run after it.
            true
        }
        findViewById<ConstraintLayout>(R.id.phone_view).setOnClickListener {
            onCall()
        }
        findViewById<ConstraintLayout>(R.id.phone_view).setOnLongClickListener {
            onCopy(getString(R.string.support_phone))
            true
        }
        findViewById<ConstraintLayout>(R.id.jivo_view).setOnClickListener {
            startJivo()
        }
    }

    private fun startJivo() {
        val intent = Intent(this, JivoChatActivity::class.java)
        startActivity(intent)
    }

    override fun instantiatePresenter(): ContactsPresenter {
        return ContactsPresenter(this)
    }
}
