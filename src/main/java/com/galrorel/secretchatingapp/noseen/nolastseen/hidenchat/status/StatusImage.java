/*
 * Full-screen viewer for one status image, whose file path comes in the launching Intent, with a
 * banner ad and a speed-dial menu to delete, save or share the image. Callers go through start,
 * which also stores the adapter in a static callback so that a confirmed delete can report the
 * item's list position back. Delete and share first show an interstitial and go on only from its
 * close callback, while save runs at once. Saving copies the file through Common.copyImage and
 * then asks the media scanner to index the copy.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.LoadIntrestialAd;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.Adapter;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.interfaces.DeleteInterface;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import java.io.File;

public class StatusImage extends LocaleAwareCompatActivity {
  private String path;
  ImageView image;
  /**
   * Static, so it bridges the gap between start and the new activity instance; it holds whichever
   * adapter was last passed to start.
   */
  static DeleteInterface deleteInterface;
  public static void start(Context context, File path, int position, Adapter deleteInterface) {
    Intent intentPhotoView = new Intent(context, StatusImage.class);
    intentPhotoView.putExtra(Common.PATH, path.getPath());
    intentPhotoView.putExtra("Position", position);

    // Set before startActivity, so the callback is in place by the time this screen can delete
    // anything.
    setDeleteInterface(deleteInterface);
    context.startActivity(intentPhotoView);
  }
  public static void setDeleteInterface(DeleteInterface delete) {
    deleteInterface = delete;
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_status_image);

    AdView mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    SpeedDialView speedDialView = findViewById(R.id.speedDial);
    speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
      @Override
      public boolean onActionSelected(SpeedDialActionItem actionItem) {
        // path is read at click time, so assigning it later in onCreate, after the listener is
        // registered, still gives the listener the right file.
        final File file = new File(path);
        switch (actionItem.getId()) {
          case R.id.delete:
            LoadIntrestialAd.Builder.build(R.string.interstitial_ad, StatusImage.this).showAds(new LoadIntrestialAd() {
              @Override
              public void onAdClose() {
                deleteDialog(file);
              }
            });
            return true;
          case R.id.save:
            downloadFile();
            return false;
          case R.id.re_post:
            LoadIntrestialAd.Builder.build(R.string.interstitial_ad, StatusImage.this).showAds(new LoadIntrestialAd() {
              @Override
              public void onAdClose() {
                shareImageFile(path);
              }
            });
            return true;
          default:
            return false;
        }
      }
    });

    speedDialView.inflate(R.menu.menu_context_status);
    // Extra put there by start; Glide loads the thumbnail straight from this file path.
    path=getIntent().getStringExtra(Common.PATH);
    Glide.with(this).load(path).into((ImageView) findViewById(R.id.imageView_thumbnail));
  }
  public void deleteDialog(final File file) {
    AlertDialog.Builder builder;
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(StatusImage.this, android.R.style.Theme_Material_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(StatusImage.this);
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
    // Whatever delete returns, the activity closes and the list is notified.
    file.delete();
    finish();
    // Position falls back to -1 when the Intent lacks it; finish only schedules closing, so
    // getIntent still returns the launching Intent here.
    if (deleteInterface!=null) deleteInterface.onDelete(getIntent().getIntExtra("Position",-1));
  }
  public void shareImageFile(String filePath) {
    File file = new File(filePath);

    if (file.exists()) {
      // The authority must match a FileProvider declared for this package, and the file must lie
      // under its configured paths, or getUriForFile throws IllegalArgumentException.
      Uri myUrl= FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("image/*");
      intent.putExtra(Intent.EXTRA_STREAM, myUrl);
      startActivity(Intent.createChooser(intent, "Share Image"));
    }
  }
  public void downloadFile(){
    File file=new File(path);
    int i = Common.copyImage(new File(path));
    // Return code 1 gives the saved toast, closes the screen and rescans the gallery; 2 gives the
    // already-downloaded toast; any other value shows nothing and leaves the screen open.
    if (i==1){
      Toast.makeText(StatusImage.this, "Image Saved", Toast.LENGTH_SHORT).show();
      finish();
      refreshGallery(file);
    }else if (i==2){
      Toast.makeText(StatusImage.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
    }
  }
  private void refreshGallery(File file) {
    // Scans the copy's location, the same file name under Common.Statusbackupfolder, not the
    // original path, so the gallery picks up the saved file.
    MediaScannerConnection.scanFile(this, new String[] { new File(  Common.Statusbackupfolder,file.getName()).getPath() }, new String[] { "image/jpeg" }, null);

  }
}
