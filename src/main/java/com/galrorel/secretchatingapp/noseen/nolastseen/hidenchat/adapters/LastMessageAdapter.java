/*
 * Feeds the chat list. ChatListFragment pushes each new list of LastMessage rows through setChats,
 * which replaces the list and redraws every row. Each row shows the chat's title, latest text and
 * unread count, and a tap opens ChatActivity with that chat's title and package.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.ChatActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a chat: its title, last message and unread count; a tap opens the chat.
 */
public class LastMessageAdapter extends RecyclerView.Adapter<LastMessageAdapter.MyHolder> {
    /**
     * Starts empty, so the count is 0 before the first list arrives.
     */
    private List<LastMessage> chats = new ArrayList<>();

    /**
     * The given list is kept as it is, not copied; with no diff worked out, notifyDataSetChanged
     * binds every row again.
     */
    public void setChats(List<LastMessage> chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        LastMessage chat = chats.get(position);
        holder.name.setText(chat.getMsgTitle());
        holder.message.setText(chat.getMsgContent());
        // A count of 0 shows blank text rather than "0"; a count of 3 shows "3".
        holder.unread.setText(chat.getUnread() > 0 ? String.valueOf(chat.getUnread()) : "");
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * An inner class, so the click listener can read the adapter's current chats list.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView name, message, unread;

        MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
            unread = itemView.findViewById(R.id.unread);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition gives the row's position now, so after setChats has swapped
                // the list a tap still reads the chat the row shows.
                LastMessage chat = chats.get(getAdapterPosition());
                ChatActivity.start(v.getContext(), chat.getMsgTitle(), chat.pack);
            });
        }
    }
}
