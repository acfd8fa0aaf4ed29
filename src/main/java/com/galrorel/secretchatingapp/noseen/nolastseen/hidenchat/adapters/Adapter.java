/*
 * RecyclerView adapter for a FileModel whose numeric type decides both how each row looks and what
 * a tap opens. Types 1, 2, 6, 7 and 9 load the file through Glide with a spinner placeholder,
 * types 3 and 5 show a named row, and type 4 adds a PDF or document icon to the name. A tap stores
 * the position in Common.POSITION and, by type, opens a preview activity or hands the file to
 * another app. Image and status previews receive this adapter, whose onDelete removes a position
 * from the model.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.interfaces.DeleteInterface;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.ImagePreviewActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.VideoPreviewActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusImage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusVideo;

import java.io.File;

public class Adapter extends RecyclerView.Adapter<Adapter.MyHolder> implements DeleteInterface {
    private Context context;
    /**
     * The caller's FileModel: files supplies the rows and type supplies the behaviour, so a
     * removal here is seen by anyone holding the same model.
     */
    private FileModel list;
    private LayoutInflater inflater;

    public Adapter(Context context, FileModel list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.media_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        File file = list.files.get(position);

        // image and video types show a thumbnail, audio/voice and document types show a named row
        if (list.type == 1 || list.type == 2 || list.type == 9 || list.type == 6 || list.type == 7) {
            holder.music_item.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            if (file.getName().contains(".")) {
                CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
                progressDrawable.setStrokeWidth(4f);
                progressDrawable.setCenterRadius(50f);
                // centerCrop fills the image view, and the spinner (4 px stroke, 50 px radius)
                // shows until Glide delivers the image or video frame.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(progressDrawable)
                        .priority(Priority.HIGH);
                Glide.with(context).load(file.getPath()).apply(options).into(holder.image);
            }
            // Image paths hide the play overlay and video paths show it; other paths leave the
            // overlay as it was.
            if (Common.isImageFile(file.getPath())) {
                holder.play.setVisibility(View.GONE);
            } else if (Common.isVideoFile(file.getPath())) {
                holder.play.setVisibility(View.VISIBLE);
            }
        } else if (list.type == 3 || list.type == 5) {
            holder.play.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.music_item.setVisibility(View.VISIBLE);
            holder.name.setText(file.getName());
        } else if (list.type == 4) {
            holder.play.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // endsWith is case-sensitive, so a name ending in .PDF gets the generic document icon.
            if (file.getName().endsWith(".pdf")) {
                holder.music_icon.setImageResource(R.drawable.ic_pdf_104818);
            } else {
                holder.music_icon.setImageResource(R.drawable.ic_doc_a_104861);
            }
            holder.music_item.setVisibility(View.VISIBLE);
            holder.name.setText(file.getName());
        }
    }

    @Override
    public int getItemCount() {
        return list.files.size();
    }

    @Override
    public void onDelete(int position) {
        try {
            Log.e("TAG", "DELEETE " + position);
            if (position != -1) {
                list.files.remove(position);
                notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image, play;
        LinearLayout music_item;
        TextView name;
        ImageView music_icon;

        public MyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play_item);
            music_item = itemView.findViewById(R.id.music_layout);
            // Hidden by default; onBindViewHolder shows it only for types 3, 4 and 5.
            music_item.setVisibility(View.GONE);
            name = itemView.findViewById(R.id.name);
            music_icon = itemView.findViewById(R.id.music_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Stored before the check below. getAdapterPosition returns NO_POSITION (-1) while the
            // item is being removed or is not yet laid out, and the check rejects that value.
            Common.POSITION = getAdapterPosition();

            if (Common.POSITION < 0 || list.files.size() <= Common.POSITION) {
                Log.i("list", "List file size is : " + list.files.size());
                return;
            }

            File item = list.files.get(getAdapterPosition());
            // Types 1, 6 and 7 pass this adapter and the position to their start methods. Types 2
            // and 9 send only the path under Common.PATH, and type 9 picks the video preview when
            // the path contains .mp4.
            if (list.type == 1) {
                ImagePreviewActivity.start(context, item, getAdapterPosition(), Adapter.this);
            } else if (list.type == 6) {
                StatusImage.start(context, item, getAdapterPosition(), Adapter.this);
            } else if (list.type == 7) {
                StatusVideo.start(context, item, getAdapterPosition(), Adapter.this);
            } else if (2 == list.type) {
                Intent intent = new Intent(context, VideoPreviewActivity.class);
                intent.putExtra(Common.PATH, item.getPath());
                context.startActivity(intent);
            } else if (9 == list.type) {
                if (item.getPath().contains(".mp4")) {
                    Intent intent = new Intent(context, VideoPreviewActivity.class);
                    intent.putExtra(Common.PATH, item.getPath());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra(Common.PATH, item.getPath());
                    context.startActivity(intent);
                }
            } else if (list.type == 4) {
                // Type 4 opens the file in another app through a chooser, using the MIME type from
                // Common.getMimType and carrying the read and write grant flags.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                Log.e("TAG", " " + Common.getMimType(item.getPath()));
                intent.setDataAndType(Uri.fromFile(item), Common.getMimType(item.getPath()));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // relaxed VM policy so a file:// uri can be handed to another app
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // A policy from an empty builder has no detections. It replaces the process-wide
                // VM policy for all later code, not just for this call.
                StrictMode.setVmPolicy(builder.build());
                // If no app can open the type, the exception is swallowed and the tap does
                // nothing.
                try {
                    context.startActivity(Intent.createChooser(intent, "Open File"));
                } catch (ActivityNotFoundException ex) {
                }
            }
        }
    }
}
