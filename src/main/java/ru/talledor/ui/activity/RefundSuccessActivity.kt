/*
 * Shows the refund confirmation that the presenter builds from the launch intent. The OK button
 * opens MainActivity and closes this screen.
 */
package ru.talledor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import ru.talledor.R
import ru.talledor.mvp.presenters.RefundSuccessPresenter
import ru.talledor.mvp.views.RefundSuccessView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.activity.common.MainActivity

class RefundSuccessActivity : BaseActivity<RefundSuccessPresenter>(), RefundSuccessView {
    override fun instantiatePresenter() =
        RefundSuccessPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_success)

        presenter.onViewCreated(intent)
    }

    override fun showData(order: String, date: String, refundNumber: String, email: String) {
        findViewById<TextView>(R.id.text_view_refund_final).text =
            String.format(
                getCurrentContext().resources.getString(R.string.refund_success_desc),
                order.substring(0, order.indexOf("/")), date, refundNumber, email
            )
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        findViewById<Button>(R.id.button_ok_refund).setOnClickListener {
            startActivity(
                Intent(
                    getCurrentContext(),
                    MainActivity::class.java
                )
            )
            // Finishing removes the confirmation screen, so back from MainActivity cannot return
            // to it.
            finish()
        }
    }
}
