/*
 * Runs logcat as a child process on a background thread and passes each output line to the main
 * thread through publishProgress. onProgressUpdate reports any line containing "JivoSDK" to
 * YandexMetrica as an error. The finally block closes the reader and destroys the process on every
 * exit path after the process starts. stopTask dereferences logprocess with !!, so it must run
 * only after doInBackground has created the process.
 */
package ru.talledor.utils

import android.content.Context
import android.os.AsyncTask
import com.yandex.metrica.YandexMetrica
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class LogReaderTask(val context: Context) : AsyncTask<Void?, String?, Void?>() {
    private val LOGCAT_CMD = arrayOf("logcat")
    private val BUFFER_SIZE = 1024
    private var logprocess: Process? = null
    private var reader: BufferedReader? = null
    /**
     * stopTask writes this flag on its caller's thread while the background loop reads it.
     */
    @Volatile
    private var isRunning = true
    private var line: Array<String?>? = null

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            logprocess = Runtime.getRuntime().exec(LOGCAT_CMD)
        } catch (e: IOException) {
            e.printStackTrace()
            isRunning = false
            return null
        }
        try {
            // If this fails, isRunning becomes false, so the loop is skipped and reader stays
            // null.
            reader = BufferedReader(InputStreamReader(logprocess!!.inputStream), BUFFER_SIZE)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            isRunning = false
        }
        // One slot is reused for every line read.
        line = arrayOfNulls(1)
        try {
            // Ends when stopTask clears isRunning, the stream ends or readLine throws.
            while (isRunning) {
                line!![0] = reader!!.readLine()
                // A null line is published too, before the loop breaks.
                publishProgress(line!![0])
                if (line!![0] == null) break
            }
        } catch (e: IOException) {
            e.printStackTrace()
            isRunning = false
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            logprocess?.destroy()
        }
        return null
    }

    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(values[0])
        // A null line arrives when the logcat stream ends
        if (values[0]?.contains("JivoSDK") == true) {
            YandexMetrica.reportError("JivoSDK", values[0].toString()) }
    }

    fun stopTask() {
        isRunning = false
        // Destroying the process unblocks a pending readLine, which ends the loop either through
        // null or through an IOException.
        logprocess!!.destroy()
    }


}
