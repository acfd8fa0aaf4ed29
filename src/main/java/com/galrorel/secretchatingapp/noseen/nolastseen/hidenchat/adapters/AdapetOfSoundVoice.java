/*
 * RecyclerView adapter for audio and voice backup files. Each row shows the file's name, its
 * last-modified date, the text from Common.getDuration, and an icon chosen by extension. Tapping a
 * row starts VideoPlayerActivity with the file path under the extra "image". The list is held by
 * reference, so changes the caller makes show after a notify call.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.SharedPref;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.VideoPlayerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapetOfSoundVoice extends RecyclerView.Adapter<AdapetOfSoundVoice.MyHolder> {

    private Context context;
    private List<File> list;
    private LayoutInflater inflater;
    /**
     * A scratch field overwritten on each bind; clicks read the list by adapter position and do
     * not use this field.
     */
    private File file;
    int playPosition = -1;

    SharedPref sharedPref;

    public AdapetOfSoundVoice(Context context, List<File> arrayList) {
        this.context = context;
        this.list = arrayList;
        inflater = LayoutInflater.from(context);
        sharedPref = new SharedPref(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.voice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        file = list.get(position);
        // hh together with a gives 12-hour time with an AM/PM marker; MM is the month and mm the
        // minutes. The pattern is formatted in the default locale.
        holder.date.setText(new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date(file.lastModified())));
        // This uses contains, not endsWith, so a name like a.mp3.bak also gets the audio icon;
        // every other name gets the voice icon.
        if (file.getName().contains(".mp3"))
            holder.play.setImageResource(R.drawable.ic_audio_primary);
        else
            holder.play.setImageResource(R.drawable.ic_voice_primary);

        // A failure reading the duration is only printed, and the row still gets its name below.
        try {
            holder.length.setText(Common.getDuration(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.name.setText(file.getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView play;
        TextView date, name, length;

        MyHolder(final View itemView) {
            super(itemView);
            play = itemView.findViewById(R.id.voice_image);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            length = itemView.findViewById(R.id.length);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("image", list.get(getAdapterPosition()).getPath());
                    context.startActivity(intent);
                }
            });
        }
    }

}
