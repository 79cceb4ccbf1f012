/*
 * Input filter that rejects any edit whose resulting full text fails the regex and shows a
 * non-cancelable alert with the given message. Matching edits pass through unchanged.
 */
package ru.talledor.utils.mask

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import java.util.regex.Pattern
import ru.talledor.R

class InputFilterEditText(
    private val context: Context,
    private val patternWithDialog: String,
    private val message: String) : InputFilter {

    private var alertDialogInfo: AlertDialog? = null

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Builds the text as it would look after the edit: dest before dstart, then the new source
        // slice, then dest after dend. For example, dest "12" with "a" inserted at 1 gives "1a2".
        val resultText = StringBuilder(dest.subSequence(0, dstart))
            .append(source.subSequence(start, end))
            .append(dest.subSequence(dend, dest.length))
        val filtered = resultText.toString()

        val matchesPattern = Pattern.matches(patternWithDialog, filtered)

        if (!matchesPattern) {
            //Если диалог уже показан, просто отклоняем ввод
            if (alertDialogInfo?.isShowing == true)
                // While the earlier alert is still showing, further failing edits are dropped
                // without opening a second one.
                return ""
            alertDialogInfo = context.let {
                AlertDialog.Builder(it)
                    .setTitle("Внимание!")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.caps_ok,
                        null
                    )
                    .create()
            }

            alertDialogInfo?.show()
            return ""
        }
        // Null tells the framework to accept the source as is.
        return null
    }

}
