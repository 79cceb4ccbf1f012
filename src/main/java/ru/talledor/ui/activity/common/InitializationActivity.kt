/*
 * Splash screen that hides its toolbar and action bar and waits for the intro motion to end before
 * passing its intent to the presenter. The presenter's call to dismissProgressDialog is what moves
 * the user on to the main screen.
 */
package ru.talledor.ui.activity.common

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import ru.talledor.R
import ru.talledor.mvp.presenters.InitializationPresenter
import ru.talledor.mvp.views.InitializationView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.MotionUtils.Companion.doOnEnd

class InitializationActivity : BaseActivity<InitializationPresenter>(), InitializationView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        setContentView(R.layout.activity_initialization)
        // Start initialization once the intro animation has finished
        findViewById<MotionLayout>(R.id.rootMotionLayout).doOnEnd { presenter.onViewCreated(intent) }
        supportActionBar?.hide()
    }


    override fun showProgressDialog() {

    }

    /**
     * Starts the main screen in a fresh, cleared task and finishes this one, so pressing back
     * never returns to the splash.
     */
    override fun dismissProgressDialog() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun finish() {
        super.finish()
    }

    override fun instantiatePresenter(): InitializationPresenter {
        return InitializationPresenter(this)
    }

}
