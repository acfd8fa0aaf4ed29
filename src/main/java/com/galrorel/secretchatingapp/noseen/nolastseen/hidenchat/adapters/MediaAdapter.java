/*
 * Shows the files of a FileModel in a RecyclerView, using Glide thumbnails, a play overlay for
 * videos and an icon-plus-name row for documents. A native ad can take slot 1 instead of a file.
 * The caller's int type picks both the row look in onBindViewHolder and the activity a tap opens
 * in MyHolder. getItemViewType chooses the holder, onCreateViewHolder inflates the matching
 * layout, and only content rows are bound. Adapter positions index straight into list.files, so
 * the ad placeholder counts as a position like any file.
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

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.ImagePreviewActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.VideoPreviewActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusImage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusVideo;

import java.io.File;

public class MediaAdapter extends RecyclerView.Adapter {
    Context context;
    FileModel list;
    /**
     * Mode code from the caller: 1, 2, 6, 7 and 9 show media thumbnails, 4 shows documents, and 6
     * and 7 also send taps to the status viewers.
     */
    int type;
    /**
     * CONTENT and NATIVE are only tags for the two row kinds, so they just need to differ.
     */
    private static final int CONTENT = 13;
    private static final int NATIVE = 21;

    LayoutInflater inflater;

    public MediaAdapter(Context context, FileModel list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CONTENT gets the ad layout.
        if (viewType == CONTENT) {
            return new MyHolder(inflater.inflate(R.layout.media_item, parent, false));
        }
        return new NativeAdViewHolder(inflater.inflate(R.layout.native_layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 becomes an ad, and only where the list holds the empty placeholder that
        // VideoFragment puts there when it has a network connection; otherwise every row is a file.
        return ((position == 1) && list.files.get(1).getPath().isEmpty()) ? NATIVE : CONTENT;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are not bound here; their content comes from the loader started in the
        // NativeAdViewHolder constructor.
        if (getItemViewType(position) == CONTENT) {
            final File file = list.files.get(position);
            MyHolder h = (MyHolder) holder;
            // Glide gets the path for every type, before the type checks, so document rows also
            // request an image.
            Glide.with(context).load(file.getPath()).into(h.image);

            // Holders are recycled, so each branch sets visibility itself; here a file that is
            // neither image nor video keeps the play overlay state the holder last had.
            if ((type == 1) || (type == 2) || type == 9 || type == 6 || type == 7) {
                h.music_item.setVisibility(View.GONE);
                h.image.setVisibility(View.VISIBLE);
                if (Common.isImageFile(file.getPath())) {
                    h.play.setVisibility(View.GONE);
                } else if (Common.isVideoFile(file.getPath())) {
                    h.play.setVisibility(View.VISIBLE);
                }
            } else if (type == 4) {
                h.play.setVisibility(View.GONE);
                h.image.setVisibility(View.VISIBLE);
                // The suffix check is case-sensitive: "a.pdf" gets the PDF icon, while "A.PDF"
                // falls through to the document icon.
                if (file.getName().endsWith(".pdf")) {
                    h.music_icon.setImageResource(R.drawable.ic_pdf_104818);
                } else {
                    h.music_icon.setImageResource(R.drawable.ic_doc_a_104861);
                }

                h.music_item.setVisibility(View.VISIBLE);
                h.name.setText(file.getName());
            }
        }

    }


    @Override
    public int getItemCount() {
        return list.files.size();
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
            // Hidden by default; onBindViewHolder shows it only for type 4.
            music_item.setVisibility(View.GONE);
            name = itemView.findViewById(R.id.name);
            music_icon = itemView.findViewById(R.id.music_icon);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.i("TAG", "clicked");

            // getAdapterPosition gives the holder's current position, so a tap resolves to the
            // file now shown in that row.
            File file = list.files.get(getAdapterPosition());
            // Video is tested before image, and these tests ignore type, so a video in a type 4
            // list still opens VideoPreviewActivity; only type 7 uses StatusVideo and only type 6
            // uses StatusImage, and each gets the path under Common.PATH.
            if (Common.isVideoFile(file.getPath())) {
                if (type == 7) {
                    Intent i = new Intent(context, StatusVideo.class);
                    i.putExtra(Common.PATH, file.getPath());
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, VideoPreviewActivity.class);
                    i.putExtra(Common.PATH, file.getPath());
                    context.startActivity(i);
                }
            } else if (Common.isImageFile(file.getPath())) {
                if (type == 6) {
                    Intent i = new Intent(context, StatusImage.class);
                    i.putExtra(Common.PATH, file.getPath());
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ImagePreviewActivity.class);
                    i.putExtra(Common.PATH, file.getPath());
                    context.startActivity(i);
                }
            } else if (type == 4) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Log.e("TAG", " " + Common.getMimType(file.getPath()));
                i.setDataAndType(Uri.fromFile(file), Common.getMimType(file.getPath()));
                i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Relax the VM policy so a file:// Uri can be passed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // When no app can open the file, the exception is swallowed and the tap has no
                // effect.
                try {
                    context.startActivity(Intent.createChooser(i, "Open File"));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    /**
     * One ad request is made per holder creation rather than per bind, so a recycled ad holder
     * keeps the ad it already loaded.
     */
    class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdViewHolder(View view) {
            super(view);
            // The ad unit id comes from the native_id string resource.
            AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // Show the loaded ad in the native template
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                            // A default-built style, so the template keeps its own layout look.
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                            TemplateView template = view.findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                        }
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }
}
