// Stand-in for the Jivo SDK chat screen: a plain chat listing the messages the user sends (no operator side here).
package com.jivosite.sdk.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.jivosite.sdk.Jivo;
import com.jivosite.sdk.model.pojo.message.ClientMessage;

public class JivoChatFragment extends Fragment {
    private JivoChatViewModel viewModel;

    public JivoChatViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(JivoChatViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = requireContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (Jivo.getConfig() != null && Jivo.getConfig().welcomeMessage != 0) {
            TextView welcome = new TextView(c);
            welcome.setText(Jivo.getConfig().welcomeMessage);
            welcome.setPadding(24, 24, 24, 24);
            root.addView(welcome);
        }
        ScrollView scroll = new ScrollView(c);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(c);
        EditText input = new EditText(c);
        input.setContentDescription("message");
        Button send = new Button(c);
        send.setText("Send");
        send.setContentDescription("send");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            viewModel.sendMessage(ClientMessage.createText(text));
            input.setText("");
        });
        viewModel.getItems().observe(getViewLifecycleOwner(), items -> {
            list.removeAllViews();
            for (ClientMessage message : items) {
                TextView line = new TextView(c);
                line.setText(message.text);
                line.setGravity(Gravity.END);
                line.setPadding(24, 12, 24, 12);
                list.addView(line);
            }
            scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
        });
        return root;
    }
}
