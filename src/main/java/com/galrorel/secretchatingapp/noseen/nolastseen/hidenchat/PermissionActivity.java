/*
 * Offers two buttons: one opens the system's notification-listener settings, the other asks for
 * read and write storage. Both grants are checked again whenever the screen resumes or a
 * permission result arrives. Only when Splash reports the listener enabled and write storage is
 * granted does it start MainActivity and finish itself, so Back does not come back here.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrorel.secretchatingapp.R;

/**
 * Asks for notification access and storage; once both are granted it opens MainActivity.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Ties the storage request to its result; the result handler ignores the code and just checks
     * again.
     */
    private static final int STORAGE_REQUEST = 213;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.notification_access).setOnClickListener(
                v -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        // Both storage permissions are requested together, though openMainWhenGranted checks only
        // the write one.
        findViewById(R.id.storage_access).setOnClickListener(v -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                STORAGE_REQUEST));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notification access is granted in the system's settings, so it is checked on coming back.
        openMainWhenGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks again as soon as the storage dialog is answered, whatever the request code or
        // outcome.
        openMainWhenGranted();
    }

    private void openMainWhenGranted() {
        // Both conditions must hold; with either missing, the screen stays and waits for the next
        // resume or result.
        if (Splash.isNotificationServiceEnabled(this) && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
