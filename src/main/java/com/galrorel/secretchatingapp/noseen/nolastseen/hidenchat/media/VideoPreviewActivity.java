/*
 * Plays one video full screen: it reads a file path from the Common.PATH extra of the launching
 * intent, hands it to the VideoView with a MediaController for play, pause and seeking, and starts
 * playback at once, with the layout's speedDial control hidden.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

/**
 * Plays the file under Common.PATH.
 */
public class VideoPreviewActivity extends LocaleAwareCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        // The layout is StatusVideo's too; its actions are StatusVideo's alone.
        findViewById(R.id.speedDial).setVisibility(View.GONE);
        VideoView videoView = findViewById(R.id.videoView);
        // The controller's bar is drawn over the view it is anchored to, so it appears over the
        // playing video.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(getIntent().getStringExtra(Common.PATH));
        videoView.start();
    }
}
