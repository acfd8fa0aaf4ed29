/*
 * Shows one image and can delete it. start puts the path and the row's position in the intent and
 * stores the caller's Adapter as the static deleteInterface. onCreate loads the file with Glide
 * and wires the delete button to a confirm dialog. Confirming deletes the file, passes the stored
 * position to deleteInterface.onDelete so the list drops that row, then closes the screen.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.DismissDialogListener;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.Adapter;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.interfaces.DeleteInterface;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import java.io.File;

/**
 * Shows the image under Common.PATH; delete asks first, deletes the file and has the list that
 * opened it drop its row.
 */
public class ImagePreviewActivity extends LocaleAwareCompatActivity {
    /**
     * Static because an Adapter cannot travel in an intent; it holds whichever listener was set
     * last, shared by every instance.
     */
    static DeleteInterface deleteInterface;

    public static void start(Context context, File path, int position, Adapter deleteInterface) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(Common.PATH, path.getPath());
        // The key "Position" must match the one read in deleteFile, which falls back to -1 when it
        // is missing.
        intent.putExtra("Position", position);
        // Set before the activity starts, so the listener is in place by the time delete can be
        // pressed.
        setDeleteInterface(deleteInterface);
        context.startActivity(intent);
    }

    public static void setDeleteInterface(DeleteInterface delete) {
        deleteInterface = delete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        File file = new File(getIntent().getStringExtra(Common.PATH));
        // Glide decodes the image away from the main thread and ties the load to this activity's
        // lifecycle.
        Glide.with(this).load(file.getPath()).into((ImageView) findViewById(R.id.imageView_thumbnail));
        findViewById(R.id.delete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to delete this entry?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> deleteFile(file))
                .setNegativeButton(android.R.string.no, DismissDialogListener.INSTANCE)
                .show());
    }

    public void deleteFile(File file) {
        file.delete();
        // Passes the position the row had when start was called.
        if (deleteInterface != null) deleteInterface.onDelete(getIntent().getIntExtra("Position", -1));
        // Closes the preview and returns to the list that opened it.
        finish();
    }
}
