/*
 * Lists the entries from LogUtils.getLogs() through a LogsAdapter, which is also given code_view
 * and this activity. The adapter is rebuilt in onResume, so coming back to the screen shows a
 * fresh copy of the logs.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_logs.*
import ru.talledor.R
import ru.talledor.ui.adapter.LogsAdapter
import ru.talledor.utils.LogUtils

class LogsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logs)
    }

    override fun onResume() {
        super.onResume()
        initLogs()
    }

    fun initLogs(){
        logs_rv.adapter = LogsAdapter(LogUtils.getLogs().toMutableList(), code_view,this)
    }
}
