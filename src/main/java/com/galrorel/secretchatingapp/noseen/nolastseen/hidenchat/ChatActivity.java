/*
 * Opens one chat, named by its title and source package as intent extras, and shows its stored
 * messages through a MessageAdapter given to the layout's list by data binding. The list follows a
 * live query, and markAsRead is then called on both DAOs for the same title and package.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.MessageAdapter;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.databinding.ActivityChatBinding;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.Repository;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

/**
 * One chat's messages, as read from the notifications; opening it marks the chat read.
 */
public class ChatActivity extends LocaleAwareCompatActivity {
    private static final String TITLE = "title";
    private static final String PACK = "pack";

    /**
     * Title and package together name a chat; onCreate reads the same pair back and uses it as the
     * key for every query.
     */
    public static void start(Context context, String title, String pack) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(PACK, pack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(TITLE);
        String pack = getIntent().getStringExtra(PACK);
        setTitle(title);
        ActivityChatBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        MessageAdapter adapter = new MessageAdapter();
        binding.setAdapter(adapter);
        // Observed with this activity as owner, so each new list reaches setMessages only while
        // the screen is started, and the observer goes away when it is destroyed.
        Repository.INSTANCE.getHiddenMessageDao().getAllSocialMessageLive(title, pack)
                .observe(this, adapter::setMessages);
        Repository.INSTANCE.getHiddenMessageDao().markAsRead(title, pack);
        Repository.INSTANCE.getLastMessageDao().markAsRead(title, pack);
    }
}
