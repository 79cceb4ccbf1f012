/*
 * Shows the Jivo chat fragment with placeholder contact details that are registered with Jivo
 * before the fragment is added. On every start, if the fragment's view model has no chat items
 * yet, it sends a "Меню" text message as the client.
 */
package ru.talledor.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.model.pojo.message.ClientMessage
import com.jivosite.sdk.support.builders.ContactInfo
import com.jivosite.sdk.ui.chat.JivoChatFragment
import ru.talledor.R

class JivoChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jivo_chat)
        ContactInfo.Builder().apply {
            setName("noname")
            setEmail("empty@empty.ru")
            setPhone("+79999999999")
            setDescription("empty")
        }.also { Jivo.setContactInfo(it.build()) }
        supportFragmentManager.beginTransaction().replace(R.id.jivo_view_container, JivoChatFragment()).replace(R.id.jivo_view_container, JivoChatFragment()).commit()
    }

    /**
     * Only the first fragment in the manager is checked. A fragment that is missing, or whose
     * viewModel is null, means nothing is sent.
     */
    override fun onStart() {
        super.onStart()
        (supportFragmentManager.fragments.firstOrNull() as JivoChatFragment?)?.let {
            it.viewModel?.let {
                // A null items value counts as an empty chat, so the message is sent both when
                // items are null and when the list is empty. It is sent only once the chat has no
                // history.
                if (it.items.value != null && it.items.value!!.isNotEmpty()) return
                it.sendMessage(ClientMessage.createText("Меню"))
            }
        }
    }
}
