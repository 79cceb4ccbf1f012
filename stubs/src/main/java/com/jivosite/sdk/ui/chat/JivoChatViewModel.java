// Stand-in for the Jivo SDK chat view model: the list of messages sent in this chat.
package com.jivosite.sdk.ui.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.jivosite.sdk.model.pojo.message.ClientMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JivoChatViewModel extends ViewModel {
    private final MutableLiveData<List<ClientMessage>> items = new MutableLiveData<>(Collections.emptyList());

    public LiveData<List<ClientMessage>> getItems() {
        return items;
    }

    public void sendMessage(ClientMessage message) {
        List<ClientMessage> next = new ArrayList<>(items.getValue());
        next.add(message);
        items.setValue(Collections.unmodifiableList(next));
    }
}
