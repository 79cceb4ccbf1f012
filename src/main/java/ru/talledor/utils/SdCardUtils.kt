/*
 * Writes a string to a file with the given name at the root of external storage, replacing any
 * existing contents. An IOException is swallowed, so callers cannot tell whether the write
 * succeeded.
 */
package ru.talledor.utils

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

class SdCardUtils {

    companion object {

        fun saveTextToFile(text: String, fileName: String) {
            try {
                val root = Environment.getExternalStorageDirectory()
                val file = File(root.absolutePath, fileName)
                val writer = OutputStreamWriter(FileOutputStream(file))
                try {
                    writer.write(text)
                    writer.flush()
                } finally {
                    writer.close()
                }
            } catch (e: IOException) {

            }
        }
    }
}
