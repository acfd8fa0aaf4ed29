/*
 * Feeds ChatActivity's list: setMessages swaps in each list from the live query and redraws, and
 * each row shows a message's text and the time it arrived.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.HiddenMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The messages of one chat, each with the time it arrived.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyHolder> {
    /**
     * Empty until the live query delivers its first list.
     */
    private List<HiddenMessage> messages = new ArrayList<>();

    /**
     * The list is kept as given, not copied, and every row is bound again.
     */
    public void setMessages(List<HiddenMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        HiddenMessage message = messages.get(position);
        holder.message.setText(message.getMsgContent());
        // getTime holds epoch milliseconds; getTimeFormat follows the device's 12- or 24-hour
        // setting and shows only the time of day, so messages from different days can show the
        // same time.
        holder.date.setText(DateFormat.getTimeFormat(holder.itemView.getContext()).format(new Date(message.getTime())));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Static because the holder needs nothing from the adapter; rows take no clicks.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView message, date;

        MyHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
        }
    }
}
