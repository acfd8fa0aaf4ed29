/*
 * Plays one status video from the file path in its launching Intent with standard playback
 * controls, under a banner ad, and offers a speed-dial menu to delete, save or share it. Every
 * menu action first shows an interstitial and runs only from its close callback, and pressing back
 * likewise closes the screen only after the ad. Delete removes the file and closes the screen.
 * Saving copies the file through Common.copyImage and then asks the media scanner to index the
 * copy.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.LoadIntrestialAd;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.Adapter;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import java.io.File;

public class StatusVideo extends LocaleAwareCompatActivity {
  private String path;
  private VideoView videoView;
  public static void start(Context context, File path, int position, Adapter deleteInterface) {
    Intent intentPhotoView = new Intent(context, StatusVideo.class);
    // onCreate reads this path extra back.
    intentPhotoView.putExtra(Common.PATH, path.getPath());
    intentPhotoView.putExtra("Position", position);
    context.startActivity(intentPhotoView);
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_preview);

    AdView mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    path=getIntent().getStringExtra(Common.PATH);

    final File file = new File(path);
    // A missing file is only logged; the screen still opens, and the menu below is still set up.
    if (!file.exists()) {
      Log.i("TAG", "Video doesn't exists");
    } else {
      try {
        MediaController mediaController = new MediaController(this);
        videoView = findViewById(R.id.videoView);
        // The controller is anchored to the video view so its controls show over it, and the path
        // is set before start so playback has a source.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(file.getPath());
        videoView.requestFocus();
        videoView.start();

      } catch (NullPointerException e) {
        // A NullPointerException here, for example from a layout without this view id, is printed
        // and the screen stays open without playback.
        e.printStackTrace();
      }
    }
    SpeedDialView speedDialView = findViewById(R.id.speedDial);
    speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
      @Override
      public boolean onActionSelected(SpeedDialActionItem actionItem) {
        // Rebuilt from path each time an action is chosen.
        final File file = new File(path);
        switch (actionItem.getId()) {
          case R.id.delete:
          LoadIntrestialAd.Builder.build(R.string.interstitial_ad, StatusVideo.this).showAds(new LoadIntrestialAd() {
            @Override
            public void onAdClose() {
              deleteVideoDialog(file);
            }
          });
            return true;
          case R.id.save:
            LoadIntrestialAd.Builder.build(R.string.interstitial_ad, StatusVideo.this).showAds(new LoadIntrestialAd() {
              @Override
              public void onAdClose() {
                downloadFile();
              }
            });
            return true;
          case R.id.re_post:
            LoadIntrestialAd.Builder.build(R.string.interstitial_ad, StatusVideo.this).showAds(new LoadIntrestialAd() {
              @Override
              public void onAdClose() {
                shareVideoFile(path);
              }
            });
            return true;
          default:
            return false;
        }
      }
    });
    speedDialView.inflate(R.menu.menu_context_status);
  }

  public void deleteVideoDialog(final File file) {
    AlertDialog.Builder builder;
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(StatusVideo.this, android.R.style.Theme_Material_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(StatusVideo.this);
    }
    builder.setTitle("Delete entry")
            .setMessage("Are you sure you want to delete this entry?")
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                deleteFile(file);
              }
            })
            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {

              }
            })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
  }
  public void deleteFile(File file){
    // The result of delete is not checked; the screen closes either way.
    file.delete();
    finish();
  }
  public void downloadFile(){
    File file=new File(path);
    // Same copy helper as for images: 1 gives the saved toast, closes and rescans, 2 gives the
    // already-downloaded toast, other values do nothing.
    int i = Common.copyImage(new File(path));
    if (i==1){
      Toast.makeText(StatusVideo.this, "Video Saved", Toast.LENGTH_SHORT).show();
      finish();
      refreshGallery(file);
    }else if (i==2){
      Toast.makeText(StatusVideo.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
    }
  }
  private void refreshGallery(File file) {
    // Indexes the copy under Common.Statusbackupfolder with the original file name, declared to
    // the scanner as MP4 video.
    MediaScannerConnection.scanFile(this, new String[] { new File(  Common.Statusbackupfolder,file.getName()).getPath() }, new String[] { "video/mp4" }, null);
  }
  public void shareVideoFile(String filePath){

    File file = new File(filePath);

    if (file.exists()) {
      // The authority must match a FileProvider declared for this package, with the file under its
      // configured paths, or getUriForFile throws.
      Uri myUrl= FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("video/*");
      intent.putExtra(Intent.EXTRA_STREAM, myUrl);
      startActivity(Intent.createChooser(intent, "Share Video"));
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes the screen only from the interstitial's close callback.
    LoadIntrestialAd.Builder.build(R.string.interstitial_ad, this).showAds(new LoadIntrestialAd() {
      @Override
      public void onAdClose() {
        finish();
      }
    });
  }
}
