/*
 * Downloads a URL with the system DownloadManager into the app's external files directory, and can
 * then open the saved file in a viewer app. downloadFile registers a one-shot completion receiver
 * before it enqueues the request. That receiver matches the download by id, asks the manager where
 * the file was saved, and hands that path to openFile.
 */
package ru.talledor.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

fun openFile(context: Context, file: File, mimeType: String) {
    // From API 24 on, file URIs may not leave the app in an intent, so a content URI is built
    // through FileProvider; the authority must match a provider declared for the app.
    val uri = if (Build.VERSION.SDK_INT >= 24) {
        FileProvider.getUriForFile(context, "ru.talledor.provider", file)
    } else {
        Uri.fromFile(file)
    }
    Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        // Lets the receiving app read the content URI without holding storage permission itself.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }.also { context.startActivity(it) }
}

fun downloadFile(
    downloadContext: Context,
    url: String,
    fileName: String,
    mimeType: String,
    openFile: Boolean = true
) {
    val downloadManager = downloadContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalFilesDir(
            downloadContext,
            null,
            fileName
        )

    // The receiver captures this variable, so it compares against the real id once enqueue assigns
    // it below.
    var downloadId = -1L
    downloadContext.registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // React only to this download, then stop listening
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
            // Unregistering first makes the receiver act on a single completion only.
            downloadContext.unregisterReceiver(this)
            // A missing row or a failed status ends here without opening anything.
            downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
                if (!cursor.moveToFirst() ||
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
                ) return
                // The manager may save under a changed name if fileName is taken, so use the path it reports.
                val path = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).path ?: return
                val file = File(path)
                if (openFile) openFile(downloadContext, file, mimeType)
            }
        }
    }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    // Enqueued only after the receiver is registered, so a fast completion broadcast is not
    // missed.
    downloadId = downloadManager.enqueue(request)
}
