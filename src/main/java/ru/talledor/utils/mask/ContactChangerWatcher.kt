/*
 * Text watcher that, on each change, may call visible() on the given view. It never hides that
 * view, and only onTextChanged does any work.
 */
package ru.talledor.utils.mask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import ru.talledor.utils.visible

class ContactChangerWatcher(
    private var checkBox: CheckBox,
    private var newContactBtn: View,
    private var hideBtn: Boolean
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Any text except exactly "+" passes the last test, and an empty field counts too. A
        // checked box or hideBtn set to true blocks the call.
        if (!hideBtn && !checkBox.isChecked && (charSequence.isEmpty() || charSequence.toString() != "+")) {
            newContactBtn.visible()
        }
    }
}
